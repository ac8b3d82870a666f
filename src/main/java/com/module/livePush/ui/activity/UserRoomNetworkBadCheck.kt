/*
 * A singleton check that returns false on every call.
 */
package com.module.livePush.ui.activity

internal object UserRoomNetworkBadCheck : () -> Boolean {
    override fun invoke(): Boolean = false
}
