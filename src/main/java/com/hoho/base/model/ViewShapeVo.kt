package com.hoho.base.model

/**
 * All fields are var and part of equals, so changing one changes hashCode.
 */
data class ViewShapeVo(
    var radius:Int,
    var gradientLrStartColor:Int,
    var gradientLrEndColor:Int
) {
    /** A button of a height (its corners round to it) from one colour to another. */
    constructor(height: Float, color: Int, colorEnd: Int) : this(height.toInt(), color, colorEnd)
}
