/*
 * When built, the checkbox gets a background drawable made by ShapeDrawableFactory from its XML
 * attributes and itself. shapeBuilder() returns a new ShapeBuilder on this view on each call.
 */
package com.common.ui.widget.my.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.shape.ShapeBuilder
import app.shape.ShapeDrawableFactory

/** 可配置背景 shape 的 CheckBox。 */
class ShapeCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * init runs after the superclass constructor, so this replaces any android:background that was
     * set there.
     */
    init {
        applyShape(attrs)
    }

    private fun applyShape(attrs: AttributeSet?) {
        background = ShapeDrawableFactory.createDrawable(context, attrs, this)
    }

    @JvmName("shapeBuilderFun") fun getShapeBuilder(): ShapeBuilder = shapeBuilder()

    fun shapeBuilder(): ShapeBuilder {
        return ShapeBuilder(this)
    }
}
