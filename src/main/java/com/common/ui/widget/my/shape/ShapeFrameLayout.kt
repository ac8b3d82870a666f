/*
 * When built, the frame's background is replaced by the drawable ShapeDrawableFactory makes from
 * its XML attributes and itself. Each shapeBuilder() call returns a new ShapeBuilder.
 */
package com.common.ui.widget.my.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.shape.ShapeBuilder
import app.shape.ShapeDrawableFactory

/** 可配置背景 shape 的 FrameLayout。 */
open class ShapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        applyShape(attrs)
    }

    private fun applyShape(attrs: AttributeSet?) {
        background = ShapeDrawableFactory.createDrawable(context, attrs, this)
    }

    /**
     * Java callers see this as shapeBuilderFun.
     */
    @JvmName("shapeBuilderFun") fun getShapeBuilder(): ShapeBuilder = shapeBuilder()

    fun shapeBuilder(): ShapeBuilder {
        return ShapeBuilder(this)
    }
}
