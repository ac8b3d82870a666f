/*
 * A singleton callback that takes an integer index and ignores it.
 */
package com.module.livePush.ui.activity

internal object GiftValueIndexIgnore : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}
