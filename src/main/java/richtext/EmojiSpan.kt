/*
 * Builds a Spannable whose text is the emoji name, covered by an image span made from the bitmap
 * FaceHelper returns for that name.
 */
package richtext

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.hoho.yy.im.component.face.FaceHelper

class EmojiSpan(private val context: Context, private val emojiName: String) : SpannableSupplier<String> {

    override fun build(): Spannable {
        val spannable = SpannableString(emojiName)
        val bitmap = FaceHelper.getBitmap(emojiName)
        val imageSpan = if (bitmap == null) null else ImageSpan(context, bitmap)
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the image span.
        spannable.setSpan(imageSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun getEmojiName() = emojiName
}
