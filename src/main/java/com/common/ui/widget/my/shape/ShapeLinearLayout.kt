/*
 * When built, the layout's background becomes the drawable ShapeDrawableFactory makes from its XML
 * attributes and itself. shapeBuilder() returns a new ShapeBuilder each time.
 */
package com.common.ui.widget.my.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.shape.ShapeBuilder
import app.shape.ShapeDrawableFactory

/** 可配置背景 shape 的 LinearLayout。 */
open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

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
