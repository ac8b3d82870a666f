/*
 * Describes an emoji by code, name and optional bitmap; width and height default to 32 dp
 * converted to pixels, truncated to Int.
 */
package face

import android.graphics.Bitmap
import com.hoho.yy.im.util.AppUtil2

data class ImEmoji(
    var width: Int = defaultSize.toInt(),
    var height: Int = defaultSize.toInt()
) {
    var code: String? = null
    var name: String? = null
    var bitmap: Bitmap? = null

    companion object {
        private val defaultSize: Float = AppUtil2.dpToPx(32f)
    }
}
