/*
 * Marker for type usages, kept only in source and dropped when compiled.
 */
package app.parcel2

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.TYPE

@Target(TYPE)
@Retention(SOURCE)
annotation class TypeUseSourceTarget
