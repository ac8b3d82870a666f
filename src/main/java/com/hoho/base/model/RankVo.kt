/*
 * Links a start-to-end level range to a rank image, with a changeable background and line flag.
 */
package com.hoho.base.model

data class RankVo(
    val endLevel : Int,
    val startLevel : Int,
    val rankImage : String,
    var bg : Int,
    var isLine : Boolean
)
