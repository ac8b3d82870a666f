// Stand-in for the reCAPTCHA client library (com.google.android.recaptcha), which no registry here
// serves. There is no real reCAPTCHA: execute() opens a challenge that only the user can pass, and the
// user's answer comes from RecaptchaChallenges.pass() or close() (a test acting as the user). Until
// then the challenge waits; past its timeout it fails. Only a passed challenge yields a token: single
// use, bound to the site key and action, valid for two minutes. The backend checks it with
// RecaptchaChallenges.verify, the service's site-verify step.
package com.google.android.recaptcha

import android.app.Application
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.util.UUID

class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(action: String) = RecaptchaAction(action)
    }
}

/** Why no token came: the user closed the challenge, it timed out, or the client was set up wrongly. */
class RecaptchaException(val userClosed: Boolean, message: String) : Exception(message)

object Recaptcha {
    fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(RecaptchaException(false, "invalid site key"))
        else Result.success(RecaptchaClient(siteKey))
}

class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction, timeout: Long): Result<String> {
        val challenge = RecaptchaChallenges.open(siteKey, action.action)
        return try {
            withTimeout(timeout) { challenge.answer.await() }
        } catch (e: TimeoutCancellationException) {
            RecaptchaChallenges.drop(challenge)
            Result.failure(RecaptchaException(false, "challenge timed out"))
        }
    }
}

object RecaptchaChallenges {
    class Challenge(val siteKey: String, val action: String) {
        internal val answer = CompletableDeferred<Result<String>>()
    }

    private class Issued(val siteKey: String, val action: String, val at: Long)

    const val TOKEN_LIFETIME_MS = 120_000L
    private val open = mutableListOf<Challenge>()
    private val issued = mutableMapOf<String, Issued>()

    @Synchronized
    internal fun open(siteKey: String, action: String) = Challenge(siteKey, action).also { open.add(it) }

    @Synchronized
    internal fun drop(challenge: Challenge) {
        open.remove(challenge)
    }

    /** The challenges now waiting for the user, oldest first. */
    @Synchronized
    fun pending(): List<Challenge> = open.toList()

    /** The user passes the oldest waiting challenge; false when none waits. */
    @Synchronized
    fun pass(): Boolean {
        val c = open.removeFirstOrNull() ?: return false
        val token = UUID.randomUUID().toString()
        issued[token] = Issued(c.siteKey, c.action, System.currentTimeMillis())
        c.answer.complete(Result.success(token))
        return true
    }

    /** The user closes the oldest waiting challenge without passing it; false when none waits. */
    @Synchronized
    fun close(): Boolean {
        val c = open.removeFirstOrNull() ?: return false
        c.answer.complete(Result.failure(RecaptchaException(true, "closed by the user")))
        return true
    }

    /** Site verify: true once for a token issued for this action and not yet expired. */
    @Synchronized
    fun verify(token: String?, action: String): Boolean {
        val t = issued.remove(token ?: return false) ?: return false
        return t.action == action && System.currentTimeMillis() - t.at <= TOKEN_LIFETIME_MS
    }
}
