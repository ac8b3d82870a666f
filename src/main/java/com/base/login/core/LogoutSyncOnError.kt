/*
 * Singleton error handler that accepts a throwable and does nothing with it.
 */
package com.base.login.core

object LogoutSyncOnError :(Throwable) -> Unit{
    override fun invoke(it: Throwable) {

    }
}
