/*
 * Sets a message count on a notification by reflection, reading its extraNotification field and
 * calling setMessageCount(int) on that object; updateCount does nothing.
 */
package badge

import android.app.Notification
import android.content.Context
import app.log2.Logger

class XiaomiBadge :BadgeHandler {
    override fun updateCount(context: Context, count: Int) {
        // 小米角标通过通知设置，见 setNotificationCount
    }
    
    // 为小米特别添加的方法，用于在通知栏显示角标
    fun setNotificationCount(notification: Notification, count: Int) {
        try {
            val field = notification.javaClass.getDeclaredField("extraNotification")
            val extraNotification = field.get(notification)
            val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.java)
            method.invoke(extraNotification, count)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError("XIAOMI Badge error: set Badge failed : " + e.message)
        }
    }
}
