/*
 * Contract for a device-specific way to show an app's badge count.
 */
package badge

import android.content.Context

interface BadgeHandler {
    fun updateCount(context: Context, count: Int)
}
