/*
 * Delivers a badge broadcast to every receiver that resolves it, sending each one a copy addressed
 * to that receiver's package. On Android 8.0 and later the custom action is tried first, and the
 * caller's action is the fallback.
 */
package badge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

object BroadcastHelper {
    @Throws(Exception::class)
    fun sendBadgeBroadcast(context: Context, intent: Intent) {
        var success = false
        if (Build.VERSION.SDK_INT >= 26) {// 对于 Android 8.0+ 先使用自定义 action
            try {
                // Copied so the caller's intent keeps its own action for the fallback.
                val modifiedIntent = Intent(intent)
                modifiedIntent.action = BadgeActions.CUSTOM_BADGE_ACTION
                broadcastToReceivers(context, modifiedIntent)
                success = true
            } catch (e: Exception) {
                // 抑制错误，尝试回退方法
            }
        }

        if (!success) {     // 尝试原始标准操作
            broadcastToReceivers(context, intent)
        }
    }

    @Throws(Exception::class)
    fun broadcastToReceivers(context: Context, intent: Intent) {
        val receivers = queryReceivers(context, intent)
        // This throw is what makes sendBadgeBroadcast fall back; when it comes from the fallback
        // call, it reaches the caller.
        if (receivers.isEmpty()) {
            throw Exception("unable to resolve intent: $intent")
        }

        for (receiver in receivers) {
            val intentToSend = Intent(intent)
            // Naming the package makes the broadcast explicit, which Android 8.0 and later
            // requires for most manifest-declared receivers.
            intentToSend.setPackage(receiver.resolvePackageName)
            context.sendBroadcast(intentToSend)
        }
    }

    fun queryReceivers(context: Context, intent: Intent):List<ResolveInfo> {
        val pm: PackageManager = context.packageManager
        return pm.queryBroadcastReceivers(intent, 0)
    }

}
