/*
 * Extension helpers that put compound drawables, colours, tag styling and inline face images onto
 * TextViews. The drawable setters pass resource ids, where 0 leaves that side empty, and change
 * the padding only when it is positive, so passing 0 keeps the view's current padding. setFaceText
 * scans the text with one four-group pattern (an @ mention, a #topic#, a [face] token, an http
 * link) and replaces only [face] tokens that FaceHelper can resolve with image spans. The private
 * helpers each take a matcher already positioned on a match and style the span of one capture
 * group: 3 for faces, 2 for topics and 4 for links.
 */
package com.hoho.base.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import app.core.AppUtils
import com.base.ui.shape.ShapeTextView
import com.jalvedex.R
import com.hoho.base.utils.AppContextHolder
import com.hoho.yy.im.component.face.FaceHelper
import richtext.ColorClickableSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

fun TextView.setDrawableBottom(drawableRes: Int, compoundDrawablePadding: Int = 0) {
  this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableRes)
  if (compoundDrawablePadding > 0) {
    this.compoundDrawablePadding = compoundDrawablePadding
  }
}

fun TextView.setDrawableEnd(drawableRes: Int, compoundDrawablePadding: Int = 0) {
  this.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
  if (compoundDrawablePadding > 0) {
    this.compoundDrawablePadding = compoundDrawablePadding
  }
}

fun TextView.clearDrawables() {
  // Passing 0 for every slot removes all four compound drawables.
  this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.setDrawableStart(drawableRes: Int, compoundDrawablePadding: Int = 0) {
  this.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
  if (compoundDrawablePadding > 0) {
    this.compoundDrawablePadding = compoundDrawablePadding
  }
}

fun TextView.setDrawableStartWith(start: Drawable, compoundDrawablePadding: Int = 0) {
  this.setCompoundDrawablesWithIntrinsicBounds(start, null, null, null)
  if (compoundDrawablePadding > 0) {
    this.compoundDrawablePadding = compoundDrawablePadding
  }
}

fun TextView.setDrawableLeftRight(left: Int, right: Int, compoundDrawablePadding: Int = 0) {
  this.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0)
  if (compoundDrawablePadding > 0) {
    this.compoundDrawablePadding = compoundDrawablePadding
  }
}

fun TextView.setDrawableTop(drawableRes: Int, compoundDrawablePadding: Int = 0) {
  this.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
  if (compoundDrawablePadding > 0) {
    this.compoundDrawablePadding = compoundDrawablePadding
  }
}

/**
 * The colour covers the whole string, and the result replaces any text already set.
 */
fun TextView.setColoredText(source: String, color: Int = Color.parseColor("#FF7579DD")) {
  val spannable = SpannableString(source)
  spannable.setSpan(ForegroundColorSpan(color), 0, source.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
  this.text = spannable
}

/**
 * Text colour, icon and background all come from application resources; the icon is skipped if it
 * cannot be loaded.
 */
fun TextView.applyTagStyle(inputText: String?) {
  text = inputText
  val app = AppUtils.getInstance()
  setTextColor(app.getColor(R.color.tag_text))
  app.getDrawable(R.drawable.tag_icon)?.let {
    setDrawableStartWith(it, 5)
  }
  setBackgroundResource(R.drawable.tag_background)
}

fun TextView.applyDefaultTextColor() {
  setTextColor(AppUtils.getInstance().getColor(R.color.default_text))
}


fun ShapeTextView.setFaceText(text: String?) {
  if (text == null) return
  try {
    val pattern =
      Pattern.compile("(@[\u4e00-\u9fa5\\w]+)|(#[\u4e00-\u9fa5\\w]+#)|(\\[[\u4e00-\u9fa5\\w]+\\])|(http://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|])")
    val matcher = pattern.matcher(text)
    val spannable = SpannableStringBuilder.valueOf(text)
    // A successful find moves the matcher past the first match, so it is rewound here; otherwise
    // the while loop would skip that match.
    if (matcher.find()) {
      matcher.reset()
    }
    while (matcher.find()) {
      // 第3组为表情占位文本，如 [xxx]
      val faceText = matcher.group(3)
      if (faceText != null) {
        val start = matcher.start(3)
        // This is the same as matcher.end(3); for "hi [smile]", start is 3 and the length is 7, so
        // end is 10.
        val end = start + faceText.length
        val bitmap = FaceHelper.getFaceBitmap(faceText)
        // If no bitmap matches the token, the bracketed text stays as plain characters.
        if (bitmap != null) {
          val drawable: Drawable = BitmapDrawable(
            AppContextHolder.getApplication().resources, bitmap
          )
          // The image span takes its size from the drawable's bounds, which start out empty, so
          // this gives it the bitmap's scaled size.
          drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
          spannable.setSpan(
            CenterImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }
    }
    // This is skipped if anything above throws, because the catch leaves the view's previous text
    // in place.
    setText(spannable)
  } catch (e: Exception) {
    //ignore
  }
}

private fun TextView.setFaceImageSpan(
  text: String?,
  matcher: Matcher,
  builder: SpannableString
) {
  if (text == null) return
  val start = matcher.start(3)
  val end = start + text.length
  val faceBitmap = FaceHelper.getFaceBitmap(text) ?: return
  // The face is scaled to a square the size of the text in pixels; a 42-pixel text size gives a
  // 42×42 bitmap.
  val textSize = getTextSize().toInt()
  val reBitmap = Bitmap.createScaledBitmap(
    faceBitmap, textSize, textSize, true
  )
  builder.setSpan(
    ImageSpan(context, reBitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
  )
}


private fun TextView.applyTopicSpan(
  topic: String?,
  matcher: Matcher,
  color: Int,
  builder: SpannableString
) {
  if (topic == null) return
  // Group 2 includes both # marks, so the span runs from the opening # through the closing #.
  val start = matcher.start(2)
  val end = start + topic.length
  builder.setSpan(object : ColorClickableSpan(color) {
    override fun onClick(widget: View) {

    }
  }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}


private fun TextView.applyUrlClickSpan(
  url: String?,
  matcher: Matcher,
  color: Int,
  builder: SpannableString
) {
  if (url == null) return
  val start = matcher.start(4)
  val end = start + url.length
  builder.setSpan(object : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
    }
  }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
