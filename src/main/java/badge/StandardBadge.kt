/*
 * Sends the standard badge-update broadcast with the count, the app's package and its launcher
 * activity, and reports whether any receiver on the device handles it.
 */
package badge

import android.content.Context
import android.content.Intent
import android.os.Build

class StandardBadge : BadgeHandler {
    companion object {
        private const val ACTION_BADGE_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
        private const val EXTRA_COUNT = "badge_count"
        private const val EXTRA_PACKAGE = "badge_count_package_name"
        private const val EXTRA_CLASS = "badge_count_class_name"
    }

    override fun updateCount(context: Context, count: Int) {
        val intent = Intent(ACTION_BADGE_UPDATE)
        intent.putExtra(EXTRA_COUNT, count)
        intent.putExtra(EXTRA_PACKAGE, context.getPackageName())
        intent.putExtra(
            EXTRA_CLASS,
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
        )
        context.sendBroadcast(intent)
    }

    fun isSupported(context: Context): Boolean {
        val intent = Intent(ACTION_BADGE_UPDATE)
        // Since && binds tighter than ||, the custom action is checked only on API 26 and later;
        // for example, on API 25 with no standard receiver the result is false.
        return BroadcastHelper.queryReceivers(context, intent).isNotEmpty()
                || Build.VERSION.SDK_INT>= Build.VERSION_CODES.O&&BroadcastHelper.queryReceivers(context, Intent(BadgeActions.CUSTOM_BADGE_ACTION)).isNotEmpty()

    }
}
