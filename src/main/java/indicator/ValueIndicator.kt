/*
 * Source-retained marker annotation applicable to value parameters and fields, with no members and
 * no runtime presence.
 */
package indicator

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class ValueIndicator
