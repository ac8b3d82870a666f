/*
 * Pushes the badge count to the setAppBadgeCount call of the com.android.badge content provider.
 * If the call throws, for example because no such provider exists, the error is logged and the
 * count is dropped.
 */
package badge

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.log2.Logger

/** OPPO launchers take the count through their badge content provider. */
class OppoBadge : BadgeHandler {
    override fun updateCount(context: Context, count: Int) {
        try {
            val extras = Bundle().apply { putInt("app_badge_count", count) }
            context.contentResolver.call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras)
        } catch (e: Exception) {
            Logger.logError("OPPO Badge error: set Badge failed : " + e.message)
        }
    }
}
