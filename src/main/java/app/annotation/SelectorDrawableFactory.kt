/*
 * Turns a view's Selector XML attributes into a configured SelectorDrawableBuilder and builds it,
 * so the view's background, and text colours for text views, are replaced as a side effect. Every
 * attribute is read first and the TypedArray is recycled; only then is the builder chained and
 * built. The factory supplies the per-state fallbacks for fills and strokes, and the builder
 * handles the remaining zero values.
 */
package app.annotation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import ui.R

object SelectorDrawableFactory {

    @JvmStatic
    fun create(context: Context, attrs: AttributeSet?, view: View): Drawable {
        // Each read below returns its default argument when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Selector)
        val shape = typedArray.getInt(R.styleable.Selector_shape, 0)
        // Pressed, disabled and checked default to solidColor, not 0. With solidColor set and
        // pressedColor absent, the builder still adds a pressed entry in the solid colour. With
        // solidColor absent, all four are 0: the pressed entry is dropped, and checked and
        // disabled take the view's existing ColorDrawable colour.
        val solidColor = typedArray.getColor(R.styleable.Selector_solidColor, 0)
        val pressedColor = typedArray.getColor(R.styleable.Selector_pressedColor, solidColor)
        val disabledColor = typedArray.getColor(R.styleable.Selector_disabledColor, solidColor)
        val checkedColor = typedArray.getColor(R.styleable.Selector_checkedColor, solidColor)
        // Text colours default to 0, which the builder reads as keeping the view's own colour for
        // that state.
        val textColorDisabled = typedArray.getColor(R.styleable.Selector_textColorDisabled, 0)
        val textColorPressed = typedArray.getColor(R.styleable.Selector_textColorPressed, 0)
        val textColorNormal = typedArray.getColor(R.styleable.Selector_textColorNormal, 0)
        val textColorChecked = typedArray.getColor(R.styleable.Selector_textColorChecked, 0)
        // Dimensions become whole pixels. When absent they stay 0, which means per-corner radii of
        // 0, a zero-width stroke and solid rather than dashed lines.
        val cornerRadius = typedArray.getDimensionPixelSize(R.styleable.Selector_cornerRadius, 0)
        val cornerBottomLeft = typedArray.getDimensionPixelSize(R.styleable.Selector_cornerBottomLeft, 0)
        val cornerBottomRight = typedArray.getDimensionPixelSize(R.styleable.Selector_cornerBottomRight, 0)
        val cornerTopLeft = typedArray.getDimensionPixelSize(R.styleable.Selector_cornerTopLeft, 0)
        val cornerTopRight = typedArray.getDimensionPixelSize(R.styleable.Selector_cornerTopRight, 0)
        val strokeWidth = typedArray.getDimensionPixelSize(R.styleable.Selector_strokeWidth, 0)
        val dashWidth = typedArray.getDimensionPixelSize(R.styleable.Selector_dashWidth, 0)
        val dashGap = typedArray.getDimensionPixelSize(R.styleable.Selector_dashGap, 0)
        // Per-state stroke colours default to strokeColor, so a single strokeColor outlines every
        // state alike.
        val strokeColor = typedArray.getColor(R.styleable.Selector_strokeColor, 0)
        val strokeColorPressed = typedArray.getColor(R.styleable.Selector_strokeColorPressed, strokeColor)
        val strokeColorDisabled = typedArray.getColor(R.styleable.Selector_strokeColorDisabled, strokeColor)
        val strokeColorChecked = typedArray.getColor(R.styleable.Selector_strokeColorChecked, strokeColor)
        // Gradients default to 0. The builder uses vertical gradients when both enabled top and
        // bottom are set, else horizontal when both enabled left and right are, else solid fills.
        val gradientEnabledTop = typedArray.getColor(R.styleable.Selector_gradientEnabledTop, 0)
        val gradientEnabledBottom = typedArray.getColor(R.styleable.Selector_gradientEnabledBottom, 0)
        val gradientPressedTop = typedArray.getColor(R.styleable.Selector_gradientPressedTop, 0)
        val gradientPressedBottom = typedArray.getColor(R.styleable.Selector_gradientPressedBottom, 0)
        val gradientDisabledTop = typedArray.getColor(R.styleable.Selector_gradientDisabledTop, 0)
        val gradientDisabledBottom = typedArray.getColor(R.styleable.Selector_gradientDisabledBottom, 0)
        val gradientCheckedTop = typedArray.getColor(R.styleable.Selector_gradientCheckedTop, 0)
        val gradientCheckedBottom = typedArray.getColor(R.styleable.Selector_gradientCheckedBottom, 0)
        val gradientEnabledLeft = typedArray.getColor(R.styleable.Selector_gradientEnabledLeft, 0)
        val gradientEnabledRight = typedArray.getColor(R.styleable.Selector_gradientEnabledRight, 0)
        val gradientPressedLeft = typedArray.getColor(R.styleable.Selector_gradientPressedLeft, 0)
        val gradientPressedRight = typedArray.getColor(R.styleable.Selector_gradientPressedRight, 0)
        val gradientDisabledLeft = typedArray.getColor(R.styleable.Selector_gradientDisabledLeft, 0)
        val gradientDisabledRight = typedArray.getColor(R.styleable.Selector_gradientDisabledRight, 0)
        val gradientCheckedLeft = typedArray.getColor(R.styleable.Selector_gradientCheckedLeft, 0)
        val gradientCheckedRight = typedArray.getColor(R.styleable.Selector_gradientCheckedRight, 0)
        // Recycled after the last read and before building; the array must not be read after this.
        typedArray.recycle()
        // Setter order is irrelevant because build() reads every field at once; the returned
        // drawable is already the view's background.
        return SelectorDrawableBuilder(view)
            .setShape(shape)
            .setSolidColor(solidColor)
            .setPressedColor(pressedColor)
            .setDisabledColor(disabledColor)
            .setCheckedColor(checkedColor)
            .setTextColorDisabled(textColorDisabled)
            .setTextColorPressed(textColorPressed)
            .setTextColorNormal(textColorNormal)
            .setTextColorChecked(textColorChecked)
            .setCornerRadius(cornerRadius)
            .setCornerTopLeft(cornerTopLeft)
            .setCornerTopRight(cornerTopRight)
            .setCornerBottomRight(cornerBottomRight)
            .setCornerBottomLeft(cornerBottomLeft)
            .setStrokeWidth(strokeWidth)
            .setDashGap(dashGap)
            .setDashWidth(dashWidth)
            .setStrokeColor(strokeColor)
            .setStrokeColorPressed(strokeColorPressed)
            .setStrokeColorDisabled(strokeColorDisabled)
            .setStrokeColorChecked(strokeColorChecked)
            .setGradientEnabledTop(gradientEnabledTop)
            .setGradientEnabledBottom(gradientEnabledBottom)
            .setGradientPressedTop(gradientPressedTop)
            .setGradientPressedBottom(gradientPressedBottom)
            .setGradientDisabledTop(gradientDisabledTop)
            .setGradientDisabledBottom(gradientDisabledBottom)
            .setGradientCheckedTop(gradientCheckedTop)
            .setGradientCheckedBottom(gradientCheckedBottom)
            .setGradientEnabledLeft(gradientEnabledLeft)
            .setGradientEnabledRight(gradientEnabledRight)
            .setGradientPressedLeft(gradientPressedLeft)
            .setGradientPressedRight(gradientPressedRight)
            .setGradientDisabledLeft(gradientDisabledLeft)
            .setGradientDisabledRight(gradientDisabledRight)
            .setGradientCheckedLeft(gradientCheckedLeft)
            .setGradientCheckedRight(gradientCheckedRight)
            .build()
    }
}
