/*
 * Picks a badge handler by the device manufacturer and passes count updates to it. Handlers are
 * created lazily on first use and kept for the manager's lifetime. Xiaomi devices take a separate
 * path through XiaomiBadge, which also offers a way to write the count into a notification.
 */
package badge

import android.content.Context
import android.os.Build

class BadgeManager(private val context: Context) {

    companion object Factory {
        fun create(context: Context): BadgeManager {
            return BadgeManager(context)
        }
    }

    /**
     * Set on the first call from an OPPO, vivo or Samsung device and reused on every later call.
     */
    private var handler: BadgeHandler? = null
    private var xiaomiBadge: XiaomiBadge? = null
 
    fun updateCount(count: Int) {
        val manufacturer=Build.MANUFACTURER
            when {
            // Matching ignores case, so "XIAOMI" still selects this branch; for a manufacturer not
            // listed here, handler stays null and the call does nothing.
            manufacturer.equals(Brands.XIAOMI,true) -> {
                // 为小米手机使用特殊处理
                if (xiaomiBadge == null) {
                    xiaomiBadge = XiaomiBadge()
                }
                xiaomiBadge?.updateCount(context, count)
            }
            manufacturer.equals(Brands.OPPO,true) -> {
                if (handler == null) handler = OppoBadge()
            }
            manufacturer.equals(Brands.VIVO,true) -> {
                if (handler == null) handler = VivoBadge()
            }
            manufacturer.equals(Brands.SAMSUNG,true) -> {
                if (handler == null) handler = SamsungBadge()
            }
            }
        handler?.updateCount(context, count)
    }
    
    // 专门为小米设计，用于在通知栏更新角标
    fun updateNotificationCount(notification: android.app.Notification, count: Int) {
        when {
            Brands.XIAOMI.equals(Build.MANUFACTURER,true)  -> {
                if (xiaomiBadge == null) {
                    xiaomiBadge = XiaomiBadge()
                }
                xiaomiBadge?.setNotificationCount(notification, count)
            }
        }
    }
}
