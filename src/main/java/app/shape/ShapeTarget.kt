/*
 * Source-only annotation for marking shape-type integers, with the codes 1 to 4 defined in its
 * companion.
 */
package app.shape

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
)
@Retention(AnnotationRetention.SOURCE)
annotation class ShapeTarget {

    companion object {
        const val RECTANGLE = 1
        const val OVAL = 2
        const val RING = 3
        const val LINE = 4
    }

}
