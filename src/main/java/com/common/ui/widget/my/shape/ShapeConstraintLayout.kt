/*
 * When built, the layout gets a background drawable made by ShapeDrawableFactory from its
 * attributes and itself. The property and both functions each return a new ShapeBuilder.
 */
package com.common.ui.widget.my.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.shape.ShapeBuilder
import app.shape.ShapeDrawableFactory

/** 可配置背景 shape 的 ConstraintLayout。 */
open class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        applyShape(attrs)
    }

    private fun applyShape(attrs: AttributeSet?) {
        background = ShapeDrawableFactory.createDrawable(context, attrs, this)
    }

    val shapeBuilder: ShapeBuilder get() = shapeBuilder()
    /**
     * The JvmName avoids a clash with the shapeBuilder property's JVM getter, which is already
     * named getShapeBuilder.
     */
    @JvmName("shapeBuilderFun") fun getShapeBuilder(): ShapeBuilder = shapeBuilder()

    fun shapeBuilder(): ShapeBuilder {
        return ShapeBuilder(this)
    }
}
