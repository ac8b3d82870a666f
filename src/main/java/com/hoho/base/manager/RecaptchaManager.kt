package com.hoho.base.manager

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import com.hoho.base.utils.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the reCAPTCHA check for an action ("send_sms", "third_register") and hands its token to the
 * request, which the server verifies. No token is given unless the check is passed: a closed check
 * calls onUserClosed, any other failure onFailure.
 */
object RecaptchaManager {
    private const val TIMEOUT_MS = 60_000L
    private var client: RecaptchaClient? = null

    fun execute(
        scope: CoroutineScope,
        action: String,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit = {},
        onUserClosed: () -> Unit = {}
    ) {
        scope.launch {
            val c = client ?: AppContextHolder.application.let { Recaptcha.getClient(it, it.packageName) }
                .onSuccess { client = it }.getOrNull()
            val result = c?.execute(RecaptchaAction.custom(action), TIMEOUT_MS)
            when {
                result?.isSuccess == true -> onSuccess(result.getOrThrow())
                (result?.exceptionOrNull() as? RecaptchaException)?.userClosed == true -> onUserClosed()
                else -> onFailure()
            }
        }
    }

    fun verify(scope: CoroutineScope, action: String, success: (String) -> Unit, error: () -> Unit) =
        execute(scope, action, success, error, error)

    fun getToken(scope: CoroutineScope, action: String, onSuccess: (String) -> Unit, onFailure: () -> Unit) =
        execute(scope, action, onSuccess, onFailure, onFailure)
}
