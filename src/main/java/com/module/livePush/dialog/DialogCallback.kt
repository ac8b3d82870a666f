/*
 * Declares a listener with two callbacks: one for a dismissal, and one for a result given as an
 * integer code and a message.
 */
package com.module.livePush.dialog

interface DialogCallback {
    fun onDismissed()

    fun onResult(code: Int, msg: String)
}
