/*
 * Singleton error handler whose only action is printing the throwable's stack trace.
 */
package com.base.login.core

object ClearDatabaseOnError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
