/*
 * Marker annotation for value parameters and fields, retained only in source, so absent at
 * runtime.
 */
package indicator

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class FieldIndicator
