/*
 * Singleton callback taking an integer code and optional message; it ignores both.
 */
package com.base.login.core

object AccountLoginOnError : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
    }
}
