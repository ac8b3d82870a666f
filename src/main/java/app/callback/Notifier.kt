/*
 * Declares an interface extending Callback, with a nested Listener that also extends Callback.
 */
package app.callback

interface Notifier : Callback {
    interface Listener : Callback
}
