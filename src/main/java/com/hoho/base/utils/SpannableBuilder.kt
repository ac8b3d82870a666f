package com.hoho.base.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.AbsoluteSizeSpan
import android.text.style.ReplacementSpan
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView

/**
 * Chained rich-text builder. Each append starts a segment; the style calls that follow
 * (color, size, bold, click) apply to the last appended segment. The builder is itself the text.
 */
class SpannableBuilder private constructor() : SpannableStringBuilder() {
    private var segmentStart = 0
    /** When set (SpanHelper.spanOf / spanWith), create() and build() also put the text on this view. */
    private var target: TextView? = null

    override fun append(text: CharSequence?): SpannableBuilder {
        segmentStart = length
        super.append(text ?: "")
        return this
    }

    private fun style(span: Any): SpannableBuilder {
        setSpan(span, segmentStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun color(color: Int) = style(ForegroundColorSpan(color))
    fun setForegroundColor(color: Int) = color(color)
    fun foregroundColor(color: Int) = color(color)
    fun appendColor(color: Int) = color(color)

    fun relativeSize(proportion: Float) = style(RelativeSizeSpan(proportion))
    fun setRelativeSize(proportion: Float) = relativeSize(proportion)
    fun size(proportion: Float) = relativeSize(proportion)

    fun bold() = style(StyleSpan(Typeface.BOLD))

    fun setFontSize(size: Int, isDp: Boolean = false) = style(AbsoluteSizeSpan(size, isDp))

    /** A blank gap of the given width in px. */
    fun appendSpace(width: Int): SpannableBuilder {
        append(" ")
        return style(object : ReplacementSpan() {
            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = width
            override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}
        })
    }

    fun click(span: ClickableSpan) = style(span)
    fun setClickSpan(span: ClickableSpan) = click(span)

    /** The next append starts a new segment anyway; kept for the chained form. */
    fun startSpan() = this

    fun build(): SpannableBuilder = create()
    fun create(): SpannableBuilder {
        target?.text = this
        return this
    }
    fun toCharSequence(): CharSequence = this

    /** Clickable text that keeps the colour given by the builder and has no underline. */
    abstract class ClickSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    companion object {
        fun create(text: Any?): SpannableBuilder = SpannableBuilder().append(text?.toString() ?: "")
        fun span(text: Any?) = create(text)
        fun from(text: Any?) = create(text)
        fun with(text: Any?) = create(text)
        fun start(text: Any?) = create(text)
        fun newBuilder(text: Any?) = create(text)
        fun append(text: Any?) = create(text)
        fun on(view: TextView): SpannableBuilder = SpannableBuilder().also { it.target = view }
    }
}
