/*
 * A gift name and count, with mIsAnimScale defaulting to false and isAction defaulting to true.
 */
package com.module.live.model

data class FloatGiftVo(
    var name:String,
    var num:Int,
    var mIsAnimScale: Boolean=false,
    var isAction:Boolean=true)
