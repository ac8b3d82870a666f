/*
 * A singleton callback that accepts a nullable code and message and ignores both.
 */
package com.module.livePush.ui.activity

internal object MicGiftValueNoOp : (Int?, String?) -> Unit {
    override fun invoke(errCode: Int?, msg: String?) {
    }
}
