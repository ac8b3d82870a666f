/*
 * A button whose background is a rounded shape built from styled attributes: either one solid
 * color or a left-to-right gradient of two or three stops. The init block reads all attributes,
 * sets centred text in pixel units, then picks solid or gradient and hands the choice to
 * setSolidBackground or setGradientBackground. Both setters store the colour, radius and stroke in
 * fields, so a later call can leave out arguments and keep the current values. A colour attribute
 * of 0 means it was not given.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatButton
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.hoho.base.R

class CommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.borderlessButtonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = CommonButton::class.java.simpleName
        /**
         * Fallback two-stop gradient used when no background or gradient colour is set.
         */
        private val DEFAULT_COLORS = intArrayOf(0xFF936DDE.toInt(), 0xFF6A7DDC.toInt())
    }

    /**
     * Holds a colour int, not a resource id; nonzero means a solid fill is drawn.
     */
    private var backgroundResId: Int = 0

    /**
     * Replaced in init by whichever gradient stops are nonzero.
     */
    private var gradientColors: IntArray = DEFAULT_COLORS
    private var cornerRadius: Float = 0f
    private var strokeWidth: Int = 0
    private var strokeColor: Int = 0

    private var textColor = 0
    private var textSize = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonButton)
        backgroundResId =
            typedArray.getColor(R.styleable.CommonButton_common_background_resId, 0)

        val colorStart = typedArray.getInteger(R.styleable.CommonButton_gradientColorStart, 0)
        val colorCenter = typedArray.getInteger(R.styleable.CommonButton_gradientColorCenter, 0) //可为0，不传递
        val colorEnd = typedArray.getInteger(R.styleable.CommonButton_gradientColorEnd, 0)

        // Defaults to 22 dp in pixels, which gives a pill shape on a 44 dp tall button.
        cornerRadius = typedArray.getDimension(
            R.styleable.CommonButton_corner_radius,
            ScreenUtils.dpToPx(dp = 22f)
        )
        strokeWidth =
            typedArray.getDimensionPixelOffset(R.styleable.CommonButton_stroke_width, 0)
        strokeColor = typedArray.getColor(R.styleable.CommonButton_stroke_color, 0)

        textColor = typedArray.getColor(R.styleable.CommonButton_common_textColor, Color.WHITE)
        textSize = typedArray.getDimension(
            R.styleable.CommonButton_common_textSize,
            ScreenUtils.dpToPx(dp = 16f)
        )
        typedArray.recycle()
        gravity = Gravity.CENTER
        setTextColor(textColor)
        // The size is in raw pixels because getDimension already converted it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // The gradient branches only run when no solid colour was set. For example, start A,
        // centre 0 and end B give the gradient [A, B], and start A alone gives a solid fill of A.
        if (backgroundResId == 0) {
            if (colorStart != 0 && colorCenter != 0 && colorEnd != 0) {
                gradientColors = intArrayOf(colorStart, colorCenter, colorEnd)
            } else if (colorStart != 0 && colorEnd != 0) {
                gradientColors = intArrayOf(colorStart, colorEnd)
            } else if (colorStart != 0 && colorCenter != 0) {
                gradientColors = intArrayOf(colorStart, colorCenter)
            } else if (colorEnd != 0 && colorCenter != 0) {
                gradientColors = intArrayOf(colorCenter, colorEnd)
            } else if (colorStart != 0) {
                // A single color gives a solid fill rather than a one-stop gradient.
                // backgroundResId holds a color int.
                backgroundResId = colorStart
            } else if (colorCenter != 0) {
                backgroundResId = colorCenter
            } else if (colorEnd != 0) {
                backgroundResId = colorEnd
            }
        }
        // If no colour at all was given, gradientColors is still DEFAULT_COLORS here and the
        // default gradient is drawn.
        if (backgroundResId != 0) {
            setSolidBackground(
                backgroundResId,
                cornerRadius,
                strokeWidth,
                strokeColor
            )
        } else {
            setGradientBackground(
                gradientColors,
                cornerRadius,
                strokeWidth,
                strokeColor
            )
        }
    }

    private fun invokeOnClick(callback: (() -> Unit)?, view: View) {
        callback?.invoke()
    }

    /**
     * Unset arguments fall back to the stored fields, so only the colour needs to be passed to
     * change the fill.
     */
    fun setSolidBackground(
        @ColorInt colorResId: Int,
        radius: Float = cornerRadius,
        strokeWidth: Int = this.strokeWidth,
        strokeColor: Int = this.strokeColor
    ) {
        this.backgroundResId = colorResId
        this.cornerRadius = radius
        this.strokeWidth = strokeWidth
        this.strokeColor = strokeColor
        background =
            ShapeUtils.createShape(
                colorResId, strokeWidth, radius,
                strokeColor
            )
    }

    /**
     * Replaces any solid fill with a gradient shape, always oriented left to right.
     */
    fun setGradientBackground(
        @ColorInt gradientColor: IntArray,
        radius: Float = this.cornerRadius,
        strokeWidth: Int = this.strokeWidth,
        strokeColor: Int = this.strokeColor
    ) {
        this.gradientColors = gradientColor
        this.cornerRadius = radius
        this.strokeWidth = strokeWidth
        this.strokeColor = strokeColor
        background =
            ShapeUtils.createGradientShape(
                gradientColor, strokeWidth, radius,
                strokeColor, orientation = GradientDrawable.Orientation.LEFT_RIGHT
            )
    }

    /**
     * Passes Dimension.SP as the unit, unlike init, which uses pixels.
     */
    fun setBtnTextSize(size: Float) {
        textSize = size
        setTextSize(Dimension.SP, size)
    }

    /**
     * A null listener still installs a click handler, which then does nothing.
     */
    fun setOnClick(listener: (() -> Unit)?) {
        setOnClickListener { view: View ->
            invokeOnClick(listener, view)
        }
    }

    fun setText(text: String) {
        super.setText(text)
    }
}
