/*
 * Converts dp to px using the display density, and formats badge counts clamped to 0–99.
 */
package ui.widget

import android.content.Context

/**
 * 设备尺寸相关工具方法
 */
object DimenUtil {

    /**
     * dp转成px
     */
    fun dpToPxFloat(context: Context?, dp: Float): Float {
        return if (null == context) 0f else dp * context.resources.displayMetrics.density
    }

    /**
     * dp转成px（四舍五入）
     */
    fun dpToPx(context: Context?, dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values. Example: 1dp at density 2.75 gives
        // 3.25, which becomes 3.
        return (dpToPxFloat(context, dp) + 0.5f).toInt()
    }

    /**
     * 格式化红点数量数据
     */
    fun formatBadgeCount(count: Int?): String {
        // Null or negative counts give "0", and counts above 99 give "99".
        return when {
            count == null || count < 0 -> {
                "0"
            }
            count > 99 -> {
                "99"
            }
            else -> {
                count.toString()
            }
        }
    }
}
