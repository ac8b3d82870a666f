/*
 * Keeps a foreground service alive during live pushing and tracks whether it runs through a flag
 * in the companion object. onCreate sets the flag, then startForegroundNotification creates the
 * channel on API 26 and above, builds an ongoing high-priority notification and promotes the
 * service with it. onDestroy cancels that notification, leaves the foreground state and clears the
 * flag. Other code can read the flag through isRunning before starting or stopping the service.
 */
package com.module.livePush.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.hoho.base.ext.logDebug
import com.hoho.base.utils.AppUtils
import com.jalvedex.R

/**
 * 推流直播前台Service
 */
class LivPushService : Service() {

    companion object {
        private const val TAG = "LivPushService"

        /**
         * Shared by every instance in the process and held only in memory, so it starts false
         * after a process restart; setRunning lets callers overwrite it apart from onCreate and
         * onDestroy.
         */
        private var isRunning = false
        private const val NOTIFICATION_ID = 1111
        /**
         * The builder and the channel must use this same id, or on API 26 and above the
         * notification has no channel to be posted to.
         */
        private const val CHANNEL_ID = "notification_channel_id_01"

        fun isRunning(): Boolean = isRunning
        fun setRunning(value: Boolean) {
            isRunning = value
        }
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the notification work, so isRunning already reads true while startForeground
        // runs.
        isRunning = true
        startForegroundNotification()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug(this, TAG, "onDestroy")
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Removes only this service's notification, NOTIFICATION_ID.
        notificationManager.cancel(NOTIFICATION_ID)
        // Passing true also asks the system to drop the foreground notification as the service
        // leaves the foreground state.
        stopForeground(true)
        isRunning = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    private fun createNotification(): Notification {
        val builder =
            NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.small_icon)
                .setContentTitle(if (AppUtils.isAlwaysEnabled()) "Tuktak" else "papaya")
                .setContentText(if (AppUtils.isAlwaysEnabled()) "Tuktak Live" else "Papaya Live")
                .setWhen(System.currentTimeMillis()) // 设置通知时间
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)

        return builder.build()
    }

    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // SDK V26 以后适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps its earlier settings, so changes to
            // importance or vibration here do not reach installed apps.
            val notificationChannel =
                NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Notification",
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationChannel.description = "Channel description"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            // Read as wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    private fun startForegroundNotification() {
        // The channel has to exist before startForeground posts a notification that names
        // CHANNEL_ID.
        createNotificationChannel()
        val notification = createNotification()
        startForeground(NOTIFICATION_ID, notification)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Posting again under the same id replaces the shown notification instead of adding a
        // second one.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }
}
