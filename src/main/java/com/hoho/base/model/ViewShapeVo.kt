package com.hoho.base.model

/**
 * All fields are var and part of equals, so changing one changes hashCode.
 */
data class ViewShapeVo(
    var radius:Int,
    var GradientLrStartColor:Int,
    var GradientLrEndColor:Int
)
