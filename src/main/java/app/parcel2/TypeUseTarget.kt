/*
 * Marker for type usages, stored in class files but unreadable by reflection.
 */
package app.parcel2

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

@Target(TYPE)
@Retention(BINARY)
annotation class TypeUseTarget
