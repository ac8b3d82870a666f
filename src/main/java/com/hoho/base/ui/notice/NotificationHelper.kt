/*
 * Builds and posts system notifications for chat and subscribe events, and registers the channels
 * they use. On Android 8 and later, createNotificationChannels has to run before posting, since
 * the show methods post to the IM or subscribe channel by id. Each show method builds an Intent
 * for a target Activity and hands it to postNotification. postNotification checks the push switch,
 * wraps the intent in a PendingIntent, then builds and posts the notice. All calls share one
 * NotificationManagerCompat, which initManager creates on first use.
 */
package com.hoho.base.ui.notice

import android.annotation.TargetApi
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import badge.BadgeManager
import com.android.lib.utils.ResourceUtils
import com.hoho.base.R
import com.hoho.base.utils.SpUtils
import com.hoho.yy.im.chat.model.ChatVo
import kotlin.reflect.KClass

object NotificationHelper {

    /**
     * Public so callers outside this object can post to the silent download channel that
     * createNotificationChannels registers.
     */
    const val CHANNEL_DOWNLOAD = "download"

    private const val CHANNEL_IM = "miwan_im"
    private const val  CHANNEL_SUBSCRIBE = "subscribe"

    /**
     * Set by the first initManager call, and later contexts do not replace it. Methods reach it
     * through ?., so any use before initManager does nothing.
     */
    private var manager: NotificationManagerCompat? = null


    private fun initManager(context: Context) {
        if (manager == null) {
            manager = NotificationManagerCompat.from(context)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(channelID: String, channelNAME: String, level: Int = NotificationManager.IMPORTANCE_DEFAULT): NotificationChannel {
        val name = channelNAME
        val importance: Int = level
        // Every channel made here vibrates and shows in full on the lock screen; callers choose
        // only the importance.
        val mChannel = NotificationChannel(channelID, name, importance)
        mChannel.enableVibration(true)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        manager?.createNotificationChannel(mChannel)
        return mChannel
    }

    private fun postNotification(context: Context, vo: NotificationVo, intent: Intent,
                                 channelId: String, id: Int,
    ) {

        // Reads the saved push switch and treats a missing value as on. When the switch is false,
        // nothing is posted.
        if (!SpUtils.getBoolean("push_open_status", true)) {
            // 关闭状态

            return
        }

        initManager(context)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Android 12 and later require an explicit mutability flag on PendingIntent. Earlier
        // versions use a one-shot intent. Chat notices all share id 1, so the sender tag keeps one
        // intent per sender.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Kotlin's nullable hashCode gives 0 for a null tag, so all tagless notices share
            // request code 0. FLAG_UPDATE_CURRENT then replaces the extras with those of the
            // newest intent.
            PendingIntent.getActivity(context, vo.tag.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, vo.tag.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        }



        val builder = NotificationCompat.Builder(context, channelId).apply {
            setAutoCancel(true)
            setContentTitle(vo.title)
            setContentText(vo.content)
            setWhen(vo.timestamp)

            // 这里是设置小图标， setSmallIcon()
            setSmallIcon(vo.icon)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setLargeIcon(vo.avatar)

            setContentIntent(pendingIntent)
        }

        // Priority matters only below Android 8. On later versions the channel importance decides
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.priority = NotificationCompat.PRIORITY_HIGH
        } else {
            builder.priority = NotificationCompat.PRIORITY_DEFAULT
        }
        val build: Notification = builder.build()
        // The id argument goes only to the badge update. The notice itself is keyed by vo.tag and
        // vo.id, so a second notice with the same pair replaces the first.
        BadgeManager.create(context).updateNotificationCount(build, id)
        manager?.notify(vo.tag, vo.id, build)

    }



    fun createNotificationChannels(context: Context): Unit {
        initManager(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val res = ResourceUtils
            // Create channel to show notifications.
            val nameIM = res.getFormattedString(R.string.channel_im)
            createChannel(CHANNEL_IM, nameIM, NotificationManager.IMPORTANCE_HIGH)

            val nameSubscribe = res.getFormattedString(R.string.subscribe)
            createChannel(CHANNEL_SUBSCRIBE, nameSubscribe, NotificationManager.IMPORTANCE_HIGH)

            // 下载通道
            val name = res.getFormattedString(R.string.channel_download)
            // Built directly rather than through createChannel, because that helper always enables
            // vibration. Downloads need low importance with no sound, lights or vibration.
            val mChannel = NotificationChannel(CHANNEL_DOWNLOAD, name, NotificationManager.IMPORTANCE_LOW)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            mChannel.setSound(null, null)
            mChannel.enableLights(false)
            mChannel.enableVibration(false)
            manager?.createNotificationChannel(mChannel)

        }
    }


    fun <T : Activity> showChatNotification(context: Context, targetClass: KClass<T>,
        notificationVo: NotificationVo, id: Int,
    ) {
        initManager(context)

        // The sender's title and userId travel to the opened screen as a ChatVo under key_chat.
        val intent = Intent(context, targetClass.java)

        intent.putExtra(
            "key_chat", ChatVo(
                notificationVo.title,
                notificationVo.userId
            )
        )
        postNotification(context, notificationVo, intent, CHANNEL_IM, id)

    }



    fun <T : Activity> showSubscribeNotification(context: Context, targetClass: KClass<T>,
        notificationVo: NotificationVo, id: Int ) {
        initManager(context)
        // Unlike the chat path, this intent carries no extras.
        val intent = Intent(context, targetClass.java)

        postNotification(context, notificationVo, intent, CHANNEL_SUBSCRIBE, id)


    }



}
