/*
 * A singleton callback that takes a code and message and discards both.
 */
package com.module.livePush.ui.activity

internal object GiftValueMessageIgnore : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
