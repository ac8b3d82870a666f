package com.android.lib.utils

import android.graphics.drawable.GradientDrawable

object ShapeUtils {

    /**
     * 创建Shape
     */
    fun createShapeWithRadii(
        fillColor: Int,
        strokeWidth: Int = 0,
        leftTopRadius: Float = 0.0f,
        rightTopRadius: Float = 0.0f,
        rightBottomRadius: Float = 0.0f,
        leftBottomRadius: Float = 0.0f,
        strokeColor: Int = 0,
        shape: Int = GradientDrawable.RECTANGLE
    ): GradientDrawable {
        // Fill, corner radii and stroke are set on a new drawable each call, so results can be
        // changed independently.
        return GradientDrawable().apply {
            setColor(fillColor)
            // Eight values, an x/y radius pair per corner in the order top-left, top-right,
            // bottom-right, bottom-left. The same value twice gives circular corners.
            cornerRadii = floatArrayOf(
                leftTopRadius,
                leftTopRadius,  // 左上
                rightTopRadius,
                rightTopRadius, //右上
                rightBottomRadius,
                rightBottomRadius, //右下
                leftBottomRadius,
                leftBottomRadius // 左下
            )
            setStroke(strokeWidth, strokeColor)
            setShape(shape)
        }
    }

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
            // A single radius for all four corners. Like cornerRadii, it only has an effect on
            // RECTANGLE shapes.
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
        // The colors run along the orientation, left to right by default.
        return GradientDrawable(orientation, colors).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setShape(shape)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = radius
        }
    }
}
