/*
 * Sends the launcher broadcast that sets an app's notification number, naming the app's package
 * and its launcher activity class.
 */
package badge

import android.content.Context
import android.content.Intent
import app.log2.Logger

class VivoBadge : BadgeHandler {
    override fun updateCount(context: Context, count: Int) {
        try {
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra(
                "className",
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
            )
            intent.putExtra("notificationNum", count)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError("VIVO Badge error: set Badge failed : " + e.message)
        }
    }
}
