/*
 * When built, the layout's background is replaced by the drawable ShapeDrawableFactory makes from
 * its XML attributes and the view. Each shapeBuilder() call returns a new ShapeBuilder.
 */
package com.common.ui.widget.my.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.shape.ShapeBuilder
import app.shape.ShapeDrawableFactory

/** 可配置背景 shape 的 RelativeLayout。 */
class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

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
