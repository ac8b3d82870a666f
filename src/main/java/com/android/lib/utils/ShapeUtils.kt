/*
 * Builds GradientDrawable backgrounds from colours, stroke, corner radii and shape type, and each
 * call returns a new drawable. createStrokeShape and the shorter createShape overloads delegate to
 * createShapeWithRadii or the full createShape. Those fill whatever is left out with defaults: no
 * stroke, zero radius, rectangle.
 */
package com.android.lib.utils

import android.graphics.drawable.GradientDrawable

object ShapeUtils {

    /**
     * 创建Shape
     */
    /** Same radius on every corner, with a stroke. */
    fun createStrokeShape(fillColor: Int, strokeWidth: Int, radius: Int, strokeColor: Int, shape: Int): GradientDrawable =
        createShapeWithRadii(fillColor, strokeWidth, radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), strokeColor, shape)

    fun createShapeWithRadii(
        fillColor: Int,
        strokeWidth: Int = 0,
        topLeft: Float = 0.0f,
        topRight: Float = 0.0f,
        bottomRight: Float = 0.0f,
        bottomLeft: Float = 0.0f,
        strokeColor: Int = 0,
        shape: Int = GradientDrawable.RECTANGLE
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(fillColor)
            // GradientDrawable reads eight values, an x and a y radius per corner, in the order
            // top-left, top-right, bottom-right, bottom-left. Each corner gets the same value for
            // both, so its arc is circular.
            cornerRadii = floatArrayOf(
                topLeft,
                topLeft,  // 左上
                topRight,
                topRight, //右上
                bottomRight,
                bottomRight, //右下
                bottomLeft,
                bottomLeft // 左下
            )
            setStroke(strokeWidth, strokeColor)
            setShape(shape)
        }
    }

    /**
     * The Unit vararg before the other parameters makes callers name focusColor and radius, which
     * keeps this overload apart from the positional ones.
     */
    fun createShape(vararg noPositional: Unit, focusColor: Int, radius: Float) = createShape(focusColor, radius = radius)

    /** A rounded rectangle of one colour, as the rank screens ask for it. */
    fun createShape(color: Int, cornerRadius: Float) = createShape(color, radius = cornerRadius)

    /**
     * 创建Shape
     */
    fun createShape(
        fillColor: Int,
        strokeWidth: Int = 0,
        radius: Float = 0.0f,
        strokeColor: Int = 0,
        shape: Int = GradientDrawable.RECTANGLE
    ): GradientDrawable {
        return GradientDrawable().apply {
            setColor(fillColor)
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
            setShape(shape)
        }
    }

    fun createGradientShape(
        colors: IntArray,
        strokeWidth: Int = 0,
        radius: Float = 0.0f,
        strokeColor: Int = 0,
        shape: Int = GradientDrawable.RECTANGLE,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable {
        // The colours are spread along orientation, left to right by default.
        return GradientDrawable(orientation, colors).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setShape(shape)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = radius
        }
    }
}
