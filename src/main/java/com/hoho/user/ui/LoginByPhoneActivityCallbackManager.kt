/*
 * Returns a factory lambda, and each call of it creates a new Facebook CallbackManager.
 */
package com.hoho.user.ui

import com.facebook.CallbackManager

internal fun initLoginByPhoneActivityCallbackManager(): () -> CallbackManager {
    return { CallbackManager.Factory.create() }
}
