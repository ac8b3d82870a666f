/*
 * Declares a singleton object that has no members.
 */
package app.holder2

object Holder
