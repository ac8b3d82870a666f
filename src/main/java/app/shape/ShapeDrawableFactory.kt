/*
 * Reads the ShapeView styleable attributes from an optional AttributeSet and passes every value to
 * a ShapeBuilder bound to the given view, whose build() result is returned. All values are first
 * copied into locals because the TypedArray is recycled before the builder chain starts. Each
 * attribute that is absent falls back to 0, so a sparse XML declaration still produces a drawable.
 */
package app.shape

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.jalvedex.R

/**
 * Stateless singleton; each call works only on its own arguments, so it can be shared across
 * views.
 */
object ShapeDrawableFactory {

    @JvmStatic
    fun createDrawable(context: Context, attrs: AttributeSet?, view: View): Drawable {
        // A null attrs is accepted; attributes that are not declared read back as the 0 defaults
        // passed below.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        // The default 0 matches none of the ShapeTarget codes, which start at 1, so how an unset
        // type is drawn depends on ShapeBuilder.
        val shapeType = array.getInt(R.styleable.ShapeView_shapeType, 0)
        // A colour default of 0 is fully transparent ARGB, so an unset fill or stroke colour draws
        // nothing visible.
        val solidColor = array.getColor(R.styleable.ShapeView_solidColor, 0)
        val gradientStart = array.getColor(R.styleable.ShapeView_gradientStart, 0)
        val gradientEnd = array.getColor(R.styleable.ShapeView_gradientEnd, 0)
        val gradientAngle = array.getColor(R.styleable.ShapeView_gradientAngle, 0)
        val strokeColor = array.getColor(R.styleable.ShapeView_strokeColor, 0)
        val strokeGradientStart = array.getColor(R.styleable.ShapeView_strokeGradientStart, 0)
        val strokeGradientEnd = array.getColor(R.styleable.ShapeView_strokeGradientEnd, 0)
        val strokeGradientAngle = array.getColor(R.styleable.ShapeView_strokeGradientAngle, 0)
        // getDimensionPixelSize converts dp or sp to whole pixels and rounds a non-zero size up to
        // at least one pixel, e.g. 0.4dp at density 1 gives 1px rather than 0.
        val strokeWidthRes = array.getDimensionPixelSize(R.styleable.ShapeView_strokeWidth, 0)
        val strokeDash = array.getDimensionPixelSize(R.styleable.ShapeView_strokeDash, 0)
        val strokeGap = array.getDimensionPixelSize(R.styleable.ShapeView_strokeGap, 0)
        val cornerRadius = array.getDimensionPixelSize(R.styleable.ShapeView_cornerRadius, 0)
        val width = array.getDimensionPixelSize(R.styleable.ShapeView_width, 0)
        val height = array.getDimensionPixelSize(R.styleable.ShapeView_height, 0)
        val topLeft = array.getDimensionPixelSize(R.styleable.ShapeView_topLeft, 0)
        val topRight = array.getDimensionPixelSize(R.styleable.ShapeView_topRight, 0)
        val bottomRight = array.getColor(R.styleable.ShapeView_bottomRight, 0)
        val bottomLeft = array.getColor(R.styleable.ShapeView_bottomLeft, 0)
        val positionFlag = array.getColor(R.styleable.ShapeView_positionFlag, 0)
        val usePositionFlag = array.getColor(R.styleable.ShapeView_usePositionFlag, 0)
        val size = array.getColor(R.styleable.ShapeView_size, 0)
        val centerX = array.getColor(R.styleable.ShapeView_centerX, 0)
        val centerY = array.getColor(R.styleable.ShapeView_centerY, 0)
        val startColor = array.getColor(R.styleable.ShapeView_startColor, 0)
        val endColor = array.getColor(R.styleable.ShapeView_endColor, 0)
        val rippleColor = array.getColor(R.styleable.ShapeView_rippleColor, 0)
        val maskColor = array.getColor(R.styleable.ShapeView_maskColor, 0)
        val rippleStart = array.getColor(R.styleable.ShapeView_rippleStart, 0)
        val rippleRadius = array.getColor(R.styleable.ShapeView_rippleRadius, 0)
        val rippleOpacity = array.getColor(R.styleable.ShapeView_rippleOpacity, 0)
        val pressedBg = array.getColor(R.styleable.ShapeView_pressedBg, 0)
        val pressedScale = array.getColor(R.styleable.ShapeView_pressedScale, 0)
        val pressedDuration = array.getColor(R.styleable.ShapeView_pressedDuration, 0)
        val disabledBg = array.getColor(R.styleable.ShapeView_disabledBg, 0)
        val disabledOpacity = array.getColor(R.styleable.ShapeView_disabledOpacity, 0)
        val normalAnimDuration = array.getColor(R.styleable.ShapeView_normalAnimDuration, 0)
        // This must come after the last read, because a recycled TypedArray goes back to a shared
        // pool and cannot be read again.
        array.recycle()

        // Each setter returns the builder, so the chain hands every local above to ShapeBuilder in
        // one expression, and build() produces the Drawable.
        return ShapeBuilder(view)
                .setShapeType(shapeType)
                .setSolidColor(solidColor)
                .setGradientStart(gradientStart)
                .setGradientEnd(gradientEnd)
                .setGradientAngle(gradientAngle)
                .setStrokeColor(strokeColor)
                .setStrokeGradientStart(strokeGradientStart)
                .setStrokeGradientEnd(strokeGradientEnd)
                .setStrokeGradientAngle(strokeGradientAngle)
                .setStrokeWidth(strokeWidthRes)
                .setStrokeDash(strokeDash)
                .setStrokeGap(strokeGap)
                .setCornerRadius(cornerRadius)
                .setWidth(width)
                .setHeight(height)
                .setTopLeft(topLeft)
                .setTopRight(topRight)
                .setBottomRight(bottomRight)
                .setBottomLeft(bottomLeft)
                .setPositionFlag(positionFlag)
                .setUsePositionFlag(usePositionFlag)
                .setSize(size)
                .setCenterX(centerX)
                .setCenterY(centerY)
                .setStartColor(startColor)
                .setEndColor(endColor)
                .setRippleColor(rippleColor)
                .setMaskColor(maskColor)
                .setRippleStart(rippleStart)
                .setRippleRadius(rippleRadius)
                .setRippleOpacity(rippleOpacity)
                .setPressedBg(pressedBg)
                .setPressedScale(pressedScale)
                .setPressedDuration(pressedDuration)
                .setDisabledBg(disabledBg)
                .setDisabledOpacity(disabledOpacity)
                .setNormalAnimDuration(normalAnimDuration)
                .build()
    }
}
