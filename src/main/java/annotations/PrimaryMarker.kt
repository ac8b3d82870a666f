/*
 * Marker annotation for annotation classes only, retained at runtime for reflection.
 */
package annotations

@TargetSpec(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class PrimaryMarker
