/*
 * Singleton factory that constructs a fresh LoginRepository on every invocation.
 */
package com.base.login.core

object LoginRepositoryFactory : () -> LoginRepository {
    override fun invoke(): LoginRepository {
        return LoginRepository()
    }
}
