/*
 * Builds a state-dependent background for one view and, when the view is a TextView, a matching
 * text colour list, then installs both on that view. Chained setters only store values. build()
 * reads them all at once, so setter order does not matter, but every setter must run before
 * build(). Inside build(), one array of state specs indexes both the text ColorStateList and the
 * StateListDrawable. Four GradientDrawables (normal, pressed, disabled, checked) each get a fill,
 * corners and a stroke, and the result is assigned to view.background and returned.
 */
package app.annotation

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

class SelectorDrawableBuilder(private val view: View) {
    /**
     * Every field starts at 0. build() reads 0 as unset for the fill, text, enabled-gradient and
     * uniform corner values, and then picks a fallback or skips a step. Shape, stroke width,
     * stroke colours, dash sizes and the other gradient colours go to GradientDrawable as stored.
     */
    private var solidColor = 0
    private var pressedColor = 0
    private var checkedColor = 0
    private var disabledColor = 0
    private var gradientEnabledTop = 0
    private var gradientEnabledBottom = 0
    private var gradientPressedTop = 0
    private var gradientPressedBottom = 0
    private var gradientDisabledTop = 0
    private var gradientDisabledBottom = 0
    private var gradientCheckedTop = 0
    private var gradientCheckedBottom = 0
    private var gradientEnabledLeft = 0
    private var gradientEnabledRight = 0
    private var gradientPressedLeft = 0
    private var gradientPressedRight = 0
    private var gradientDisabledLeft = 0
    private var gradientDisabledRight = 0
    private var gradientCheckedLeft = 0
    private var gradientCheckedRight = 0
    private var textColorDisabled = 0
    private var textColorPressed = 0
    private var textColorNormal = 0
    private var textColorChecked = 0
    private var cornerRadius = 0
    private var cornerTopLeft = 0
    private var cornerTopRight = 0
    private var cornerBottomLeft = 0
    private var cornerBottomRight = 0
    private var strokeWidth = 0
    private var strokeColor = 0
    private var strokeColorPressed = 0
    private var strokeColorDisabled = 0
    private var strokeColorChecked = 0
    private var dashWidth = 0
    private var dashGap = 0
    private var shape = 0

    /**
     * Like every setter here, this stores one value and returns the same builder so calls chain; 0
     * keeps the view's own checked text colour.
     */
    fun setTextColorChecked(value: Int): SelectorDrawableBuilder {
        textColorChecked = value
        return this
    }

    fun setTextColorPressed(value: Int): SelectorDrawableBuilder {
        textColorPressed = value
        return this
    }

    fun setTextColorDisabled(value: Int): SelectorDrawableBuilder {
        textColorDisabled = value
        return this
    }

    fun setTextColorNormal(value: Int): SelectorDrawableBuilder {
        textColorNormal = value
        return this
    }

    /**
     * Passed to GradientDrawable.shape on the four drawables created at the start of build(); 0 is
     * GradientDrawable.RECTANGLE.
     */
    fun setShape(value: Int): SelectorDrawableBuilder {
        shape = value
        return this
    }

    fun build(): StateListDrawable {
        // Shared state specs: 0 is pressed, 1 checked, 2 enabled, 3 not enabled and 4 empty. The
        // text colour list and the addState calls below both use these indices, so reordering this
        // array changes which colour goes with which state.
        val allStates = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val background = view.background
        // Only a plain ColorDrawable background yields a colour to inherit; any other background,
        // or none, makes the inherited colour 0.
        val colorDrawable = if (background is ColorDrawable) background else null
        val stateDrawable = StateListDrawable()
        var drawableNormal = GradientDrawable()
        var drawablePressed = GradientDrawable()
        var drawableDisabled = GradientDrawable()
        var drawableChecked = GradientDrawable()
        drawableNormal.shape = shape
        drawablePressed.shape = shape
        drawableDisabled.shape = shape
        drawableChecked.shape = shape
        // Normal fill is solidColor if set, else the view's ColorDrawable colour, else 0. Example:
        // solidColor 0 on a view whose background is a ColorDrawable of 0xFF336699 gives
        // 0xFF336699.
        var normalColorVar = solidColor
        if (normalColorVar == 0) {
            normalColorVar = colorDrawable?.color ?: 0
        }
        // Pressed has no fallback. Left at 0, it also drops the pressed entry added near the end,
        // so a press falls through to the checked or enabled entry.
        val pressedColorVar = pressedColor
        // Checked and disabled fills reuse the resolved normal fill when unset, so setting only
        // solidColor gives one colour in every state.
        var checkedColorVar = checkedColor
        if (checkedColorVar == 0) {
            checkedColorVar = normalColorVar
        }
        var disabledColorVar = disabledColor
        if (disabledColorVar == 0) {
            disabledColorVar = normalColorVar
        }
        // The cast holds in both cases because CheckBox extends TextView.
        if (view is TextView || view is CheckBox) {
            val textView = view as TextView
            val colorStateList = textView.textColors
            // Each default is the view's existing colour for that state spec, or currentTextColor
            // when nothing matches, so an unset text colour keeps what the view already showed.
            var normalTextColor =
                colorStateList.getColorForState(allStates[2], textView.currentTextColor)
            val defaultPressedTextColor =
                colorStateList.getColorForState(allStates[0], textView.currentTextColor)
            val defaultDisabledTextColor =
                colorStateList.getColorForState(allStates[3], textView.currentTextColor)
            val defaultCheckedTextColor =
                colorStateList.getColorForState(allStates[1], textView.currentTextColor)
            // A configured text colour wins only when nonzero, so fully transparent (0) cannot be
            // chosen here.
            var disabledTextColor = textColorDisabled
            if (disabledTextColor == 0) {
                disabledTextColor = defaultDisabledTextColor
            }
            if (textColorNormal != 0) {
                normalTextColor = textColorNormal
            }
            val pressedTextColor =
                if (textColorPressed != 0) textColorPressed else defaultPressedTextColor
            val checkedTextColor =
                if (textColorChecked != 0) textColorChecked else defaultCheckedTextColor
            // Colors are matched to allStates in order; the last entry has no state.
            val colors = intArrayOf(
                pressedTextColor,
                checkedTextColor,
                normalTextColor,
                disabledTextColor,
                normalTextColor,
                disabledTextColor
            )
            // This replaces the view's text colours. The first matching spec wins, so a view that
            // is both pressed and checked shows pressedTextColor.
            textView.setTextColor(ColorStateList(allStates, colors))
        }
        // Gradient mode needs both enabled colours nonzero. Each state then gets a vertical
        // gradient from its own pair, and a pair never set gives 0 and 0, which is fully
        // transparent. Solid fill colours are ignored in this mode.
        if (gradientEnabledTop != 0 && gradientEnabledBottom != 0) {
            drawableNormal = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(gradientEnabledTop, gradientEnabledBottom)
            )
            drawablePressed = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(gradientPressedTop, gradientPressedBottom)
            )
            drawableDisabled = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(gradientDisabledTop, gradientDisabledBottom)
            )
            drawableChecked = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(gradientCheckedTop, gradientCheckedBottom)
            )
        } else if (gradientEnabledLeft != 0 && gradientEnabledRight != 0) {
            // Horizontal gradients apply only when the vertical enabled pair is incomplete, so
            // vertical wins if both are configured.
            drawableNormal = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(gradientEnabledLeft, gradientEnabledRight)
            )
            drawablePressed = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(gradientPressedLeft, gradientPressedRight)
            )
            drawableDisabled = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(gradientDisabledLeft, gradientDisabledRight)
            )
            drawableChecked = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(gradientCheckedLeft, gradientCheckedRight)
            )
        } else {
            drawableNormal.setColor(normalColorVar)
            drawablePressed.setColor(pressedColorVar)
            drawableDisabled.setColor(disabledColorVar)
            drawableChecked.setColor(checkedColorVar)
        }
        // A nonzero uniform radius overrides all four per-corner values.
        if (cornerRadius != 0) {
            drawableNormal.cornerRadius = cornerRadius.toFloat()
            drawablePressed.cornerRadius = cornerRadius.toFloat()
            drawableDisabled.cornerRadius = cornerRadius.toFloat()
            drawableChecked.cornerRadius = cornerRadius.toFloat()
        } else {
            // cornerRadii takes an x and a y radius per corner, in the order top-left, top-right,
            // bottom-right, bottom-left. Example: cornerTopLeft 12 with the rest 0 gives
            // [12,12,0,0,0,0,0,0]. All four drawables share this one array.
            val radii = FloatArray(8)
            radii[0] = cornerTopLeft.toFloat()
            radii[1] = cornerTopLeft.toFloat()
            radii[2] = cornerTopRight.toFloat()
            radii[3] = cornerTopRight.toFloat()
            radii[4] = cornerBottomRight.toFloat()
            radii[5] = cornerBottomRight.toFloat()
            radii[6] = cornerBottomLeft.toFloat()
            radii[7] = cornerBottomLeft.toFloat()
            drawableNormal.cornerRadii = radii
            drawablePressed.cornerRadii = radii
            drawableDisabled.cornerRadii = radii
            drawableChecked.cornerRadii = radii
        }
        // Each state uses its own stroke colour with no fallback here. A dashWidth of 0 draws a
        // solid line; otherwise dashes of dashWidth are separated by dashGap.
        drawableNormal.setStroke(strokeWidth, strokeColor, dashWidth.toFloat(), dashGap.toFloat())
        drawablePressed.setStroke(strokeWidth, strokeColorPressed, dashWidth.toFloat(), dashGap.toFloat())
        drawableDisabled.setStroke(strokeWidth, strokeColorDisabled, dashWidth.toFloat(), dashGap.toFloat())
        drawableChecked.setStroke(strokeWidth, strokeColorChecked, dashWidth.toFloat(), dashGap.toFloat())
        // StateListDrawable uses the first entry whose spec matches, so this order sets
        // precedence, with the empty spec as a catch-all. A view that is checked and also disabled
        // therefore shows drawableChecked.
        if (pressedColorVar != 0) {
            stateDrawable.addState(allStates[0], drawablePressed)
        }
        stateDrawable.addState(allStates[1], drawableChecked)
        stateDrawable.addState(allStates[2], drawableNormal)
        stateDrawable.addState(allStates[3], drawableDisabled)
        stateDrawable.addState(allStates[4], drawableNormal)
        // After this line the background is no longer a ColorDrawable. A second build() with
        // solidColor 0 therefore resolves the normal fill to 0, and it reads the text colours set
        // by the first call.
        view.background = stateDrawable
        return stateDrawable
    }

    fun setCheckedColor(value: Int): SelectorDrawableBuilder {
        checkedColor = value
        return this
    }

    /**
     * 0 falls back to the view's current ColorDrawable colour.
     */
    fun setSolidColor(value: Int): SelectorDrawableBuilder {
        solidColor = value
        return this
    }

    /**
     * 0 removes the pressed entry from the built drawable.
     */
    fun setPressedColor(value: Int): SelectorDrawableBuilder {
        pressedColor = value
        return this
    }

    fun setDisabledColor(value: Int): SelectorDrawableBuilder {
        disabledColor = value
        return this
    }

    fun setCornerBottomLeft(value: Int): SelectorDrawableBuilder {
        cornerBottomLeft = value
        return this
    }

    fun setCornerBottomRight(value: Int): SelectorDrawableBuilder {
        cornerBottomRight = value
        return this
    }

    fun setCornerTopLeft(value: Int): SelectorDrawableBuilder {
        cornerTopLeft = value
        return this
    }

    fun setCornerTopRight(value: Int): SelectorDrawableBuilder {
        cornerTopRight = value
        return this
    }

    fun setGradientCheckedRight(value: Int): SelectorDrawableBuilder {
        gradientCheckedRight = value
        return this
    }

    fun setGradientDisabledTop(value: Int): SelectorDrawableBuilder {
        gradientDisabledTop = value
        return this
    }

    fun setGradientPressedTop(value: Int): SelectorDrawableBuilder {
        gradientPressedTop = value
        return this
    }

    fun setGradientPressedBottom(value: Int): SelectorDrawableBuilder {
        gradientPressedBottom = value
        return this
    }

    /**
     * Gradient mode starts only when this and the enabled bottom colour are both nonzero.
     */
    fun setGradientEnabledTop(value: Int): SelectorDrawableBuilder {
        gradientEnabledTop = value
        return this
    }

    fun setGradientEnabledBottom(value: Int): SelectorDrawableBuilder {
        gradientEnabledBottom = value
        return this
    }

    fun setGradientCheckedTop(value: Int): SelectorDrawableBuilder {
        gradientCheckedTop = value
        return this
    }

    fun setGradientCheckedBottom(value: Int): SelectorDrawableBuilder {
        gradientCheckedBottom = value
        return this
    }

    /**
     * A nonzero value overrides the four per-corner setters.
     */
    fun setCornerRadius(value: Int): SelectorDrawableBuilder {
        cornerRadius = value
        return this
    }

    fun setStrokeWidth(value: Int): SelectorDrawableBuilder {
        strokeWidth = value
        return this
    }

    fun setStrokeColor(value: Int): SelectorDrawableBuilder {
        strokeColor = value
        return this
    }

    fun setStrokeColorPressed(value: Int): SelectorDrawableBuilder {
        strokeColorPressed = value
        return this
    }

    fun setStrokeColorDisabled(value: Int): SelectorDrawableBuilder {
        strokeColorDisabled = value
        return this
    }

    fun setStrokeColorChecked(value: Int): SelectorDrawableBuilder {
        strokeColorChecked = value
        return this
    }

    fun setDashGap(value: Int): SelectorDrawableBuilder {
        dashGap = value
        return this
    }

    /**
     * 0 gives a solid stroke.
     */
    fun setDashWidth(value: Int): SelectorDrawableBuilder {
        dashWidth = value
        return this
    }

    fun setGradientDisabledBottom(value: Int): SelectorDrawableBuilder {
        gradientDisabledBottom = value
        return this
    }

    fun setGradientCheckedLeft(value: Int): SelectorDrawableBuilder {
        gradientCheckedLeft = value
        return this
    }

    /**
     * Used only when the vertical enabled pair is not fully set.
     */
    fun setGradientEnabledLeft(value: Int): SelectorDrawableBuilder {
        gradientEnabledLeft = value
        return this
    }

    fun setGradientEnabledRight(value: Int): SelectorDrawableBuilder {
        gradientEnabledRight = value
        return this
    }

    fun setGradientPressedLeft(value: Int): SelectorDrawableBuilder {
        gradientPressedLeft = value
        return this
    }

    fun setGradientPressedRight(value: Int): SelectorDrawableBuilder {
        gradientPressedRight = value
        return this
    }

    fun setGradientDisabledLeft(value: Int): SelectorDrawableBuilder {
        gradientDisabledLeft = value
        return this
    }

    fun setGradientDisabledRight(value: Int): SelectorDrawableBuilder {
        gradientDisabledRight = value
        return this
    }
}
