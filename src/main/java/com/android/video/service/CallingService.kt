/*
 * Runs a foreground service that keeps an ongoing-call notification while a call is active. start
 * packs the participants' ids, names and pictures into Intent extras, and onStartCommand reads
 * them back into fields. showCallNotification then uses those fields to build a notification whose
 * tap opens CallActivity. Each start command replaces the stored values and reposts the
 * notification under one fixed id, stop ends the service, and onDestroy removes the notification.
 */
package com.android.video.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import api.R
import com.android.video.ui.CallActivity
import com.hoho.base.ui.notice.NotificationHelper2

class CallingService : Service() {
    /**
     * These defaults are replaced on every start command, and if the command arrives with a null
     * intent, every field becomes null.
     */
    private var callType: Int? = -1
    private var mySelfId: String? = ""
    private var otherId: String? = ""
    private var myPortrait: String? = ""
    private var otherAvatar: String? = ""
    private var nickName: String? = ""
    private var otherName: String? = ""

    companion object {
        /**
         * The extra keys written here, such as "userId" and "callUserId", must match the ones
         * onStartCommand reads, or the fields come back null.
         */
        fun start(
            context: Context,
            callType: Int,
            mySelfId: String?,
            otherId: String?,
            myPortrait: String?,
            otherAvatar: String?,
            nickName: String?,
            otherName: String?,
        ) {
            val intent = Intent(context, CallingService::class.java)
            intent.putExtra("callType", callType)
            intent.putExtra("userId", mySelfId)
            intent.putExtra("callUserId", otherId)
            intent.putExtra("portrait", myPortrait)
            intent.putExtra("callUserAvatar", otherAvatar)
            intent.putExtra("nickName", nickName)
            intent.putExtra("callName", otherName)
            // From Android O on, a service started this way must call startForeground shortly
            // afterwards, and onStartCommand does so through showCallNotification.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * A null context is ignored; otherwise stopService leads to onDestroy, which clears the
         * notification.
         */
        fun stop(activity: Context?) {
            if (activity != null) {
                val intent = Intent(activity, CallingService::class.java)
                activity.stopService(intent)
            }
        }
    }

    private fun showCallNotification() {
        // CallActivity receives the same values under its own key names, such as "selfUserId" and
        // "callAvatar", which differ from the keys the service itself reads.
        val intent = Intent(this, CallActivity::class.java)
        intent.putExtra("callType", callType)
        intent.putExtra("selfUserId", mySelfId)
        intent.putExtra("callUserId", otherId)
        intent.putExtra("selfAvatar", myPortrait)
        intent.putExtra("callAvatar", otherAvatar)
        intent.putExtra("selfName", nickName)
        intent.putExtra("callName", otherName)
        // NEW_TASK is set because the activity is launched from a notification, outside any
        // existing activity task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        var pendingIntent: PendingIntent? = null
        // On Android M and later, the PendingIntent is immutable and updates any existing one with
        // request code 0, so repeated starts refresh its extras. Older versions get only
        // FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val builder = NotificationHelper2.newBuilder(this)
            .setChannelId(CallingService::class.java.simpleName + "_1")
            .setChannelName(CallingService::class.java.simpleName)
            .setTitle(otherName)
            .setText("Calling")
            .setShowNotification(false)
            .setHighPriority()
            .setContentIntent(pendingIntent)
        val drawable = R.drawable.n9
        val notice = builder.setLargeIcon2(drawable).setSmallIcon2(drawable).build()
        // The fixed non-zero id 0x1011 makes each repost replace the same notification, and
        // Android does not accept id 0 for startForeground.
        startForeground(0x1011, notice.getNotification())
    }


    /**
     * Returns null, so the service can only be started and never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        // Passing true removes the notification along with the foreground state.
        stopForeground(true)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        callType = intent?.getIntExtra("callType", -1)
        mySelfId = intent?.getStringExtra("userId")
        otherId = intent?.getStringExtra("callUserId")
        myPortrait = intent?.getStringExtra("portrait")
        otherAvatar = intent?.getStringExtra("callUserAvatar")
        nickName = intent?.getStringExtra("nickName")
        otherName = intent?.getStringExtra("callName")
        showCallNotification()
        // The base implementation's return value decides the restart behaviour if the process is
        // killed.
        return super.onStartCommand(intent, flags, startId)
    }
}
