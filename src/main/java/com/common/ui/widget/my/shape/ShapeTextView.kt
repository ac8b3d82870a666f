/*
 * When built, the text view's background becomes the drawable ShapeDrawableFactory makes from its
 * XML attributes and itself. Several entry points lead to shapeBuilder().
 */
package com.common.ui.widget.my.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.shape.ShapeBuilder
import app.shape.ShapeDrawableFactory

/** 可配置背景 shape 的 TextView。 */
open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyShape(attrs)
    }

    private fun applyShape(attrs: AttributeSet?) {
        background = ShapeDrawableFactory.createDrawable(context, attrs, this)
    }

    /**
     * The JvmName avoids a clash with the JVM getter getShapeBuilder of the property below.
     */
    @JvmName("shapeBuilderFun") fun getShapeBuilder(): ShapeBuilder = shapeBuilder()
    val shapeBuilder: ShapeBuilder get() = shapeBuilder()

    /**
     * backgroundBuilder, shape and the property all forward to shapeBuilder, so each use gets a
     * separate builder.
     */
    fun backgroundBuilder() = shapeBuilder()

    fun shape(): ShapeBuilder = shapeBuilder()
    fun shapeBuilder(): ShapeBuilder {
        return ShapeBuilder(this)
    }
}
