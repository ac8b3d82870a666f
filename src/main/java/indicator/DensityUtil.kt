package indicator

import android.content.Context

/** dp → px for the tab-strip views. */
object DensityUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()
}
