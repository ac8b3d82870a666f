package com.hoho.base.model

/**
 * All fields are var and part of equals, so changing one changes hashCode.
 */
data class ViewShapeVo(
    var radius:Int,
    var gradientLrStartColor:Int,
    var gradientLrEndColor:Int
)
