/*
 * Runtime-retained type annotation listing module and dependency classes, both empty by default,
 * with two nested element-less type markers.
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
public @interface ComponentDef {

    Class<?>[] modules() default {};

    Class<?>[] dependencies() default {};

    /**
     * Separate type from the same-named marker nested in ModulesSpec.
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
