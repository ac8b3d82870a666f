package com.hoho.base.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.DrawableMarginSpan
import android.text.style.ForegroundColorSpan
import android.text.style.IconMarginSpan
import android.text.style.LeadingMarginSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.hoho.base.model.UserManager
import com.hoho.base.utils.DensityUtils
import com.hoho.base.utils.LocalUtils

/**
 * SpannableString扩展函数，用于丰富文本样式
 */

/**
 * 将字符串转换为SpannableString
 * @return SpannableString实例
 */
fun String.toSpannableString(): SpannableString {
  // SpannableString text cannot change after creation. The INCLUSIVE/EXCLUSIVE flags used below
  // only matter if these spans are later copied into editable text.
  return SpannableString(this)
}

/**
 * 应用前景色
 * @param color 颜色值
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyForegroundColor(color: Int = android.graphics.Color.parseColor("#FFE600"), start: Int = 0, end: Int = this.length): SpannableString {
  // start and end must satisfy 0 <= start <= end <= length, or setSpan throws
  // IndexOutOfBoundsException. The defaults cover the whole text, so an empty string gives an
  // empty 0..0 span.
  this.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用背景色
 * @param color 颜色值
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyBackgroundColor(color: Int, start: Int = 0, end: Int = this.length): SpannableString {
  this.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用点击事件
 * @param textView 需要设置文本高亮的TextView
 * @param highlightColor 高亮颜色
 * @param action 点击事件回调
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyClickable(
  textView: TextView,
  action: () -> Unit,
  start: Int = 0,
  end: Int = this.length,
  highlightColor: Int
): SpannableString {
  // The default ClickableSpan drawing paints the range in the TextView's link color and underlines
  // it.
  val clickableSpan = object : ClickableSpan() {
    override fun onClick(widget: View) {
      action.invoke()
    }
  }
  // This span is INCLUSIVE_INCLUSIVE, unlike the other helpers, so in editable text it would also
  // grow with text typed at either edge.
  this.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
  // 设置高亮颜色和移动方式
  textView.highlightColor = highlightColor
  // Clicks reach ClickableSpan and URLSpan only through LinkMovementMethod. highlightColor belongs
  // to the whole TextView, so the last call sets it for every link.
  textView.movementMethod = LinkMovementMethod.getInstance()
  return this
}

/**
 * 应用删除线
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyStrikethrough(start: Int = 0, end: Int = this.length): SpannableString {
  this.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用下划线
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyUnderline(start: Int = 0, end: Int = this.length): SpannableString {
  this.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用上标
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applySuperscript(start: Int = 0, end: Int = this.length): SpannableString {
  this.setSpan(SuperscriptSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用下标
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applySubscript(start: Int = 0, end: Int = this.length): SpannableString {
  this.setSpan(SubscriptSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用绝对大小
 * @param size 文字大小，单位dp
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyAbsoluteSize(size: Float, start: Int = 0, end: Int = this.length): SpannableString {
  // dp2px turns the size into pixels and AbsoluteSizeSpan takes it as pixels, so the system
  // font-scale setting does not change it.
  this.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(size)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用相对大小
 * @param proportion 相对于正常文字大小的比例
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyRelativeSize(proportion: Float, start: Int = 0, end: Int = this.length): SpannableString {
  // The proportion multiplies the surrounding size: 1.5 on 14sp text gives 21sp.
  this.setSpan(RelativeSizeSpan(proportion), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用X轴缩放
 * @param proportion X轴缩放比例
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyScaleX(proportion: Float, start: Int = 0, end: Int = this.length): SpannableString {
  // Only glyph width is scaled. 2.0 doubles the width and keeps the height.
  this.setSpan(ScaleXSpan(proportion), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用字体样式
 * @param style 字体样式，如Typeface.BOLD, Typeface.ITALIC等
 * @param start 起始位置
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyStyle(style: Int, start: Int, end: Int = this.length): SpannableString {
  // Unlike the other helpers, start has no default and must be passed.
  this.setSpan(StyleSpan(style), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用URL链接
 * @param textView 需要设置文本高亮的TextView
 * @param highlightColor 高亮颜色
 * @param url 链接地址
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyUrlSpan(
  textView: TextView,
  url: String,
  start: Int = 0,
  end: Int = this.length,
  highlightColor: Int
): SpannableString {
  val urlSpan = URLSpan(url)
  // On click URLSpan opens the url with an ACTION_VIEW intent. That only happens once the movement
  // method below is set.
  this.setSpan(urlSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  // 设置高亮颜色和移动方式
  textView.highlightColor = highlightColor
  textView.movementMethod = LinkMovementMethod.getInstance()
  return this
}

/**
 * 应用图标margin
 * @param bitmap 图标bitmap
 * @param margin 间距，单位dp
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyIconMargin(bitmap: Bitmap, margin: Float, start: Int = 0, end: Int = this.length): SpannableString {
  // Icon, drawable, alignment, bullet, quote and leading-margin spans are paragraph styles. They
  // affect every whole paragraph that the range touches.
  this.setSpan(IconMarginSpan(bitmap, DensityUtils.dp2px(margin)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用Drawable margin
 * @param drawable 图标drawable
 * @param margin 间距，单位dp
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyDrawableMargin(
  drawable: Drawable,
  margin: Float,
  start: Int = 0,
  end: Int = this.length
): SpannableString {
  this.setSpan(DrawableMarginSpan(drawable, DensityUtils.dp2px(margin)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}


/**
 * 应用对齐方式
 * @param align 对齐方式，如Layout.Alignment.ALIGN_CENTER等
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyAlignment(
  align: Layout.Alignment,
  start: Int = 0,
  end: Int = this.length
): SpannableString {
  this.setSpan(AlignmentSpan.Standard(align), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用项目符号
 * @param gapWidth 项目符号与文本之间的间隙宽度，单位dp
 * @param color 项目符号颜色
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyBullet(gapWidth: Float, color: Int, start: Int = 0, end: Int = this.length): SpannableString {
  this.setSpan(BulletSpan(DensityUtils.dp2px(gapWidth), color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  return this
}

/**
 * 应用引用样式
 * @param color 引用条颜色
 * @param gapWidth 引用条与文本之间的间隙宽度，单位dp
 * @param stripeWidth 引用条宽度，单位dp
 * @param start 起始位置，默认为0
 * @param end 结束位置，默认为文本长度
 * @return 应用样式后的SpannableString
 */
@RequiresApi(Build.VERSION_CODES.P)
fun SpannableString.applyQuote(
  color: Int,
  gapWidth: Float,
  stripeWidth: Float = 0F,
  start: Int = 0,
  end: Int = this.length
): SpannableString {
  // The three-argument QuoteSpan constructor needs API 28, hence @RequiresApi(P). With the default
  // stripeWidth of 0 the stripe is 0px wide and only the gap remains.
  this.setSpan(
    QuoteSpan(color, DensityUtils.dp2px(gapWidth), DensityUtils.dp2px(stripeWidth)),
    start,
    end,
    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
  )
  return this
}

/**
 * 应用首行和其他行的缩进
 * @param firstLineIndent 首行缩进，单位dp
 * @param otherLinesIndent 其他行缩进，单位dp
 * @return 应用样式后的SpannableString
 */
fun SpannableString.applyLeadingMargin(firstLineIndent: Float, otherLinesIndent: Float): SpannableString {
  // Always covers the whole text. The first value indents the first line of each paragraph, the
  // second indents the lines after it.
  this.setSpan(
    LeadingMarginSpan.Standard(DensityUtils.dp2px(firstLineIndent), DensityUtils.dp2px(otherLinesIndent)),
    0,
    this.length,
    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
  )
  return this
}

/**
 * 截断文本，如果超过指定长度则在末尾添加省略号
 * @param text 需要截断的文本
 * @param maxLength 最大长度，默认12
 * @return 截断后的文本
 */
fun Any.truncate(text: String?, maxLength: Int = 12): String {
  // The receiver is not used. Null gives an empty string.
  if (text == null) return ""
  // Length counts UTF-16 chars and the result can be 3 longer than maxLength. A 15-char text with
  // maxLength 12 becomes its first 12 chars plus "...", and a 12-char text is returned unchanged.
  return if (text.length > maxLength) {
    text.substring(0, maxLength) + "..."
  } else {
    text
  }
}

fun String.withUserParams(isMaster: Boolean, roomId: Long): String {
  var accessToken = UserManager.getDefault().accessToken
    ?: ""
  // Always starts the query with "?" and does not URL-encode the values. A missing token gives
  // "token=".
  return "$this?token=$accessToken&lang=${LocalUtils.getLanguageCode()}&isMaster=${if (isMaster) 1 else 0}&roomId=$roomId"

}
