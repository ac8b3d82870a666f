/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token goes to
 * AppPushManager as the offline-push token. An incoming message only has its notification body
 * logged.
 */
package com.hoho.base.offlinepush

import app.log.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.hoho.base.push.AppPushManager

class GoogleFirebaseMessagingService : FirebaseMessagingService(){
    private val TAG:String = "GoogleFirebaseMessagingService"

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val notification = message.notification
        // notification is null for data-only messages, so the log then reads "null".
        Logger.error("${notification?.body}",TAG)
    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppPushManager.instance.setOfflinePushToken(token)
        Logger.error(token,TAG)
    }
}
