/*
 * Runtime-retained type annotation listing module classes, empty by default, plus nested factory
 * and builder markers for types.
 */
package inject;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModulesSpec {

    Class<?>[] modules() default {};

    /**
     * These nested markers are distinct types from the same-named ones inside ComponentDef.
     */
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface FactoryMarker {
    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface BuilderMarker {
    }
}
