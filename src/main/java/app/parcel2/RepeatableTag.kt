/*
 * Marker usable several times on one class or property, kept only in source.
 */
package app.parcel2

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

@Repeatable
@Target(CLASS, PROPERTY)
@Retention(SOURCE)
annotation class RepeatableTag
