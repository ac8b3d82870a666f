/*
 * Builds a row of indicator dots inside a LinearLayout and marks one of them as selected. addDot
 * creates each 5dp square dot and stores it in a list shared through the singleton. selectDot
 * repaints every dot in that list. Adding index 0 starts a new list, so each row must be built
 * from index 0 with ascending indexes.
 */
package widget

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.jalvedex.R

object DotIndicator {

    /**
     * Null until addDot first runs with a non-null layout.
     */
    private var dots: MutableList<ImageView>? = null


    fun selectDot(position: Int) {
        dots?.let { dotsList ->

            val count = dotsList.size
            // A position outside 0 until size leaves every dot with the normal drawable.
            for (i in 0 until count) {
                if (i == position) {
                    dotsList[i].setBackgroundResource(R.drawable.dot_selected)
                } else {
                    dotsList[i].setBackgroundResource(R.drawable.dot_normal)
                }
            }
        }
    }

    fun addDot(context: Context, dotLayout: LinearLayout?, index: Int) {
        // With a null layout nothing is created and the stored list stays as it was.
        if (dotLayout == null) {
            return
        }

        // Start a new list for the first dot, keep adding to it for the following ones
        if (dots == null || index == 0) {
            dots = ArrayList()
        }

    val dot = ImageView(context)
    val scale = context.resources.displayMetrics.density
    // Converts 5dp to pixels with rounding: at density 2.0, 5 * 2 + 0.5 = 10.5, which truncates to
    // 10.
    val pixels5dp = (5 * scale + 0.5f).toInt()
    val lp = LinearLayout.LayoutParams(pixels5dp, pixels5dp)
    // Side margins are raw pixels, not dp
    lp.leftMargin = 5
    lp.rightMargin = 5
    dot.scaleType = ImageView.ScaleType.FIT_XY
    dot.layoutParams = lp
    // Inserting at an index larger than the list size throws, so indexes must not skip values.
    dots?.add(index, dot)
        dots?.let { dotsList ->
            dotLayout.addView(dotsList[index])

            // The first dot starts out selected.
            if (index == 0) {
                dotsList[index].setBackgroundResource(R.drawable.dot_selected)
            } else {
                dotsList[index].setBackgroundResource(R.drawable.dot_normal)
            }
        }
    }
}
