/*
 * Broadcasts the badge count along with the app's package and launcher activity class, so the
 * launcher can match it to an icon. Failures are logged, not rethrown.
 */
package badge

import android.content.Context
import android.content.Intent
import app.log2.Logger

/** Samsung launchers take the standard BADGE_COUNT_UPDATE broadcast, sent through BroadcastHelper. */
class SamsungBadge : BadgeHandler {
    override fun updateCount(context: Context, count: Int) {
        try {
            val intent = Intent(BadgeActions.ANDROID_BADGE_ACTION)
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context.packageName)
            // This is null when the package has no launch intent; the extra is then sent as null
            // and nothing fails.
            intent.putExtra("badge_count_class_name", context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className)
            BroadcastHelper.sendBadgeBroadcast(context, intent)
        } catch (e: Exception) {
            Logger.logError("Samsung Badge error: set Badge failed : " + e.message)
        }
    }
}
