/*
 * Singleton callback that takes a nullable code and message and ignores both.
 */
package com.module.livePush.ui.activity

object Observe5NoopCallback : Function2<Int?, String?, Unit> {
    override fun invoke(code: Int?, msg: String?) {
    }
}
