/*
 * Collects background settings through chainable setters, many of them aliases of one another, and
 * turns them into a drawable in build. build makes a GradientDrawable from the stored shape, fill,
 * gradient, stroke, corners and size, wraps it in a StateListDrawable when pressed or disabled
 * colours are set and in a RippleDrawable when a ripple colour is set, then sets the result as the
 * view's background. Each setter returns the builder, so calls chain up to build or one of its
 * aliases.
 */
package app.shape

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * Builds the background of a shape view (ShapeTextView, ShapeView...) from its XML attributes
 * (ShapeDrawableFactory) or from code (view.shapeBuilder()...). build() makes the drawable and
 * sets it as the view's background. Written from its callers.
 */
class ShapeBuilder(private val view: View) {
    /**
     * Every setting starts at 0 and shape and build read 0 as not set, so a colour of 0 cannot be
     * picked as a gradient, pressed, disabled or ripple colour.
     */
    private var shapeType = 0
    private var solidColor = 0
    private var gradientStart = 0
    private var gradientEnd = 0
    private var gradientAngle = 0
    private var strokeColor = 0
    private var strokePressedColor = 0
    private var strokeGradientStart = 0
    private var strokeGradientEnd = 0
    private var strokeGradientAngle = 0
    private var strokeWidth = 0
    private var strokeDash = 0f
    private var strokeGap = 0f
    private var cornerRadius = 0f
    private var width = 0
    private var height = 0
    private var topLeft = 0f
    private var topRight = 0f
    private var bottomRight = 0f
    private var bottomLeft = 0f
    private var positionFlag = 0
    private var usePositionFlag = 0
    private var size = 0
    private var centerX = 0
    private var centerY = 0
    private var rippleColor = 0
    private var maskColor = 0
    private var rippleStart = 0
    private var rippleRadius = 0
    private var rippleOpacity = 0
    private var pressedBg = 0
    private var pressedScale = 0
    private var pressedDuration = 0
    private var disabledBg = 0
    private var disabledOpacity = 0
    private var normalAnimDuration = 0

    fun setShapeType(v: Int) = apply { shapeType = v }
    fun setSolidColor(v: Int) = apply { solidColor = v }
    fun solidColor(v: Int) = setSolidColor(v)
    /**
     * Text colour and style go straight to the view when it is a TextView instead of into the
     * builder; other views ignore them and build does not touch them.
     */
    fun textColor(v: Int) = apply { (view as? android.widget.TextView)?.setTextColor(v) }
    fun accentColor(v: Int) = textColor(v)
    fun setTextColorChecked(v: Int) = textColor(v)
    fun setTextStyle(v: Int) = apply { (view as? android.widget.TextView)?.setTypeface(null, v) }
    fun color(v: Int) = setSolidColor(v)
    fun setGradientStart(v: Int) = apply { gradientStart = v }
    fun setGradientEnd(v: Int) = apply { gradientEnd = v }
    fun setStartColor(v: Int) = setGradientStart(v)
    fun setEndColor(v: Int) = setGradientEnd(v)
    fun startColor(v: Int) = setGradientStart(v)
    fun endColor(v: Int) = setGradientEnd(v)
    fun gradientStartColor(v: Int) = setGradientStart(v)
    fun gradientEndColor(v: Int) = setGradientEnd(v)
    /** The gradient's end colour; it starts from the start colour, or the solid colour when none is set. */
    fun setGradientColor(v: Int) = setGradientEnd(v)
    fun setGradientAngle(v: Int) = apply { gradientAngle = v }
    fun setStrokeColor(v: Int) = apply { strokeColor = v }
    fun setBorderColor(v: Int) = setStrokeColor(v)
    fun setBackgroundColor(v: Int) = setSolidColor(v)
    fun setStrokePressedColor(v: Int) = apply { strokePressedColor = v }
    fun strokeColor(v: Int) = setStrokeColor(v)
    fun setStrokeGradientStart(v: Int) = apply { strokeGradientStart = v }
    fun setStrokeGradientEnd(v: Int) = apply { strokeGradientEnd = v }
    fun setStrokeGradientAngle(v: Int) = apply { strokeGradientAngle = v }
    /**
     * Number setters accept any numeric type; strokeWidth truncates to whole pixels, so 1.8
     * becomes 1, while dash, gap and radii keep fractions.
     */
    fun setStrokeWidth(v: Number) = apply { strokeWidth = v.toInt() }
    fun strokeWidth(v: Number) = setStrokeWidth(v)
    fun setStrokeDash(v: Number) = apply { strokeDash = v.toFloat() }
    fun setStrokeGap(v: Number) = apply { strokeGap = v.toFloat() }
    fun setCornerRadius(v: Number) = apply { cornerRadius = v.toFloat() }
    fun setRadius(v: Number) = setCornerRadius(v)
    fun setCornersRadius(v: Number) = setCornerRadius(v)
    fun radius(v: Number) = setCornerRadius(v)
    fun cornerRadius(v: Number) = setCornerRadius(v)
    fun setWidth(v: Int) = apply { width = v }
    fun setHeight(v: Int) = apply { height = v }
    fun setTopLeft(v: Number) = apply { topLeft = v.toFloat() }
    fun setTopRight(v: Number) = apply { topRight = v.toFloat() }
    fun setBottomRight(v: Number) = apply { bottomRight = v.toFloat() }
    fun setBottomLeft(v: Number) = apply { bottomLeft = v.toFloat() }
    fun topLeftRadius(v: Number) = setTopLeft(v)
    fun topRightRadius(v: Number) = setTopRight(v)
    fun bottomRightRadius(v: Number) = setBottomRight(v)
    fun bottomLeftRadius(v: Number) = setBottomLeft(v)
    fun setPositionFlag(v: Int) = apply { positionFlag = v }
    fun setUsePositionFlag(v: Int) = apply { usePositionFlag = v }
    fun setSize(v: Int) = apply { size = v }
    fun setCenterX(v: Int) = apply { centerX = v }
    fun setCenterY(v: Int) = apply { centerY = v }
    fun setRippleColor(v: Int) = apply { rippleColor = v }
    fun setMaskColor(v: Int) = apply { maskColor = v }
    fun setRippleStart(v: Int) = apply { rippleStart = v }
    fun setRippleRadius(v: Int) = apply { rippleRadius = v }
    fun setRippleOpacity(v: Int) = apply { rippleOpacity = v }
    fun setPressedBg(v: Int) = apply { pressedBg = v }
    fun setPressedScale(v: Int) = apply { pressedScale = v }
    fun setPressedDuration(v: Int) = apply { pressedDuration = v }
    fun setDisabledBg(v: Int) = apply { disabledBg = v }
    fun setDisabledOpacity(v: Int) = apply { disabledOpacity = v }
    fun setNormalAnimDuration(v: Int) = apply { normalAnimDuration = v }

    /** The shape filled with [fill] (a solid colour, or the gradient when one is set). */
    private fun shape(fill: Int, useGradient: Boolean, stroke: Int = strokeColor): GradientDrawable = GradientDrawable().apply {
        shape = when (shapeType) {
            ShapeTarget.OVAL -> GradientDrawable.OVAL
            ShapeTarget.RING -> GradientDrawable.RING
            ShapeTarget.LINE -> GradientDrawable.LINE
            else -> GradientDrawable.RECTANGLE
        }
        // The gradient runs from gradientStart, or from fill when only gradientEnd is set: solid
        // red plus gradientEnd blue gives red to blue. With useGradient false only the flat fill
        // is used.
        if (useGradient && (gradientStart != 0 || gradientEnd != 0)) {
            colors = intArrayOf(if (gradientStart != 0) gradientStart else fill, gradientEnd)
            // The angle is brought into 0..359 and split into 45-degree steps turning
            // counter-clockwise from left-to-right: -90 gives 270 / 45 = 6, TOP_BOTTOM, and 100
            // gives 2, BOTTOM_TOP, the same as 90.
            orientation = when (((gradientAngle % 360) + 360) % 360 / 45) {
                1 -> GradientDrawable.Orientation.BL_TR
                2 -> GradientDrawable.Orientation.BOTTOM_TOP
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.RIGHT_LEFT
                5 -> GradientDrawable.Orientation.TR_BL
                6 -> GradientDrawable.Orientation.TOP_BOTTOM
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
            // Centre values are percentages of the bounds: centerX 50 becomes 0.5.
            if (centerX != 0 || centerY != 0) setGradientCenter(centerX / 100f, centerY / 100f)
        } else {
            setColor(fill)
        }
        // No stroke is drawn unless strokeWidth is above 0; dash and gap only count then.
        if (strokeWidth > 0) setStroke(strokeWidth, stroke, strokeDash, strokeGap)
        // Any non-zero corner switches to per-corner radii and cornerRadius is then ignored; each
        // corner fills an x,y pair in the order top-left, top-right, bottom-right, bottom-left.
        if (topLeft != 0f || topRight != 0f || bottomRight != 0f || bottomLeft != 0f) {
            cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        } else {
            cornerRadius = this@ShapeBuilder.cornerRadius
        }
        // An intrinsic size is set when either side is positive; an unset side is passed as 0.
        if (width > 0 || height > 0) setSize(width, height)
    }

    /** build() under the name the room-info form calls. */
    fun apply() = build()

    /** Makes the background (pressed and disabled colours as states, ripple on top) and sets it on the view. */
    fun build(): Drawable {
        var drawable: Drawable = shape(solidColor, true)
        if (pressedBg != 0 || disabledBg != 0 || strokePressedColor != 0) {
            drawable = StateListDrawable().apply {
                if (disabledBg != 0) addState(intArrayOf(-android.R.attr.state_enabled), shape(disabledBg, false))
                // The pressed shape uses pressedBg as a flat colour or, when only
                // strokePressedColor is set, the normal fill with its gradient, outlined in
                // strokePressedColor when that is set.
                if (pressedBg != 0 || strokePressedColor != 0) addState(intArrayOf(android.R.attr.state_pressed), shape(if (pressedBg != 0) pressedBg else solidColor, pressedBg == 0, if (strokePressedColor != 0) strokePressedColor else strokeColor))
                // StateListDrawable uses the first state set that matches, and the empty set
                // matches every state, so the default entry has to be added last or it would hide
                // the disabled and pressed ones.
                addState(intArrayOf(), drawable)
            }
        }
        if (rippleColor != 0) {
            // The mask, in maskColor or else rippleColor, has the same shape and corners, so the
            // ripple stays inside them instead of covering the whole view.
            drawable = RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, shape(if (maskColor != 0) maskColor else rippleColor, false))
        }
        // Each call makes new drawables and replaces the view's background; commit,
        // applyBackground and intoBackground do the same.
        view.background = drawable
        return drawable
    }

    fun commit() = build()
    fun applyBackground() = build()
    fun intoBackground() = build()

    /** The static helpers the user card calls it by: a drawable by id, dp to whole pixels. */
    companion object {
        fun getDrawable(id: Int) = app.core.AppUtils.getDrawable(id)
        fun dpToPx(dp: Float) = app.core.AppUtils.dpToPxRounded(dp)
    }
}
