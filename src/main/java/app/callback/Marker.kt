/*
 * Declares an interface that extends Tracker and adds no members of its own.
 */
package app.callback

interface Marker : Tracker
