/*
 * Marker annotation for value parameters and fields, kept only at source level and never visible
 * at runtime.
 */
package indicator

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class ParamIndicator
