/*
 * Singleton zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.module.livePush.ui.activity

object Observe7NoopCallback : Function0<Unit> {
    override fun invoke() {
    }
}
