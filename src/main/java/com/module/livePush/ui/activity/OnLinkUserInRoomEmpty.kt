/*
 * Stateless singleton that can be passed as a () -> Unit and does nothing when invoked.
 */
package com.module.livePush.ui.activity

object OnLinkUserInRoomEmpty : Function0<Unit> {
    override fun invoke() {
    }
}
