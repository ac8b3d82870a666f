/*
 * Stateless singleton that can be passed as a () -> Boolean and always returns false.
 */
package com.module.livePush.ui.activity

object NetworkBadFalse : Function0<Boolean> {

    override fun invoke(): Boolean {
        return false
    }
}
