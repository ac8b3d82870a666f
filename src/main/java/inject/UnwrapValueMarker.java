/*
 * Meta-annotation, placeable only on annotation types, carrying a single unwrapValue flag.
 */
package inject;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface UnwrapValueMarker {

    // Left unset, the flag reads true.
    boolean unwrapValue() default true;
}
