/*
 * Runtime-retained javax.inject scope annotation with no elements and no @Target restriction.
 */
package inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ScopeMarker {
}
