/*
 * Method annotation kept at runtime so reflection can read it. It carries one long value with no
 * default, so every use must supply it, and it is marked with UnwrapValueMarker.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import inject.UnwrapValueMarker;

@UnwrapValueMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LongParam {
    long value();
}
