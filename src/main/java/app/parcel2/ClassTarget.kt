/*
 * Class marker annotation, stored in class files but unreadable by reflection.
 */
package app.parcel2

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

@Target(CLASS)
@Retention(BINARY)
annotation class ClassTarget
