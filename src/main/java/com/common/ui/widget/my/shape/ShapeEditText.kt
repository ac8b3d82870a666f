/*
 * When built, the edit text's background becomes the drawable ShapeDrawableFactory makes from its
 * XML attributes and the view. shapeBuilder() gives a new ShapeBuilder on every call.
 */
package com.common.ui.widget.my.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.shape.ShapeBuilder
import app.shape.ShapeDrawableFactory

/** 可配置背景 shape 的 EditText。 */
open class ShapeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        applyShape(attrs)
    }

    private fun applyShape(attrs: AttributeSet?) {
        background = ShapeDrawableFactory.createDrawable(context, attrs, this)
    }

    /**
     * Java callers see this as shapeBuilderFun, not getShapeBuilder.
     */
    @JvmName("shapeBuilderFun") fun getShapeBuilder(): ShapeBuilder = shapeBuilder()

    fun shapeBuilder(): ShapeBuilder {
        return ShapeBuilder(this)
    }
}
