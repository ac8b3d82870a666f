/*
 * Property marker annotation, kept only in source and dropped when compiled.
 */
package app.parcel2

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(PROPERTY)
@Retention(SOURCE)
annotation class PropertyTarget
