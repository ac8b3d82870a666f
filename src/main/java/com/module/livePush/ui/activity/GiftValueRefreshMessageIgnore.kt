/*
 * A singleton callback that accepts a code and message and does nothing with them.
 */
package com.module.livePush.ui.activity

internal object GiftValueRefreshMessageIgnore : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
