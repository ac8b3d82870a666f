/*
 * Obtains the Firebase Cloud Messaging registration token and hands it to a callback supplied by
 * the caller. fetchToken first asks Google Play services whether they are usable on the device and
 * returns silently if not. Otherwise it requests the token asynchronously and routes completion to
 * onTokenResult.
 */
package push.offline

import android.content.Context
import app.log.Logger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.hoho.base.utils.LogReporter

object OfflinePushToken{

    private fun onTokenResult(callBack: (String) -> Unit, task: Task<*>){
        // On failure the callback is never invoked; the only trace is the local log entry and the
        // LogReporter report.
        if (!task.isSuccessful) {
            Logger.error("Fetching FCM registration token failed:${task.exception}", OfflinePushConstants.TAG)
            LogReporter.getInstance().sendLogWithFlag(
                OfflinePushConstants.TAG,
                "Fetching FCM registration token failed:${task.exception}"
            )
            return
        }
        // Get new FCM registration token
        val token = task.result as String
        // The callback runs before the token is logged, so the token is logged only if the
        // callback returns normally.
        callBack.invoke(token)
        Logger.error("google fcm getToken = $token", OfflinePushConstants.TAG)
    }

    private fun isPlayServicesAvailable(context: Context): Boolean{
        // Check that Google Play services is available
        val resultCode: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        Logger.error(
            "是否支持谷歌服务, 【resultCode=$resultCode】",
            OfflinePushConstants.TAG
        )
        // Any code other than SUCCESS counts as unavailable, including codes the user could
        // resolve by updating Play services.
        return resultCode == ConnectionResult.SUCCESS
    }

    fun fetchToken(context: Context, callBack: (String) -> Unit) {
        if (!isPlayServicesAvailable(context)) {
            return
        }
        // FirebaseMessaging.getInstance throws IllegalStateException when Firebase has not been
        // initialized. The exception is caught and printed, and the callback is not called.
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
            ) { task -> onTokenResult(callBack, task) }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


}
