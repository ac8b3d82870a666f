/*
 * Declares a callback with no arguments, invoked to report success.
 */
package app.callback2

interface SuccessCallback {
    fun onSuccess()
}
