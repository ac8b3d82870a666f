/*
 * Documented, runtime-retained annotation for annotation classes that holds an array of
 * AnnotationTarget values and is applied to itself.
 */
package annotations

@MustBeDocumented
@PrimaryMarker
@TargetSpec(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class TargetSpec(
    val allowedTargets: Array<AnnotationTarget>,
)
