/*
 * Stateless singleton callback that answers false every time it is invoked.
 */
package com.module.livePush.ui.activity

object IsOpenGiftValueCallback : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
