/*
 * One phone list entry; code defaults to 0, and the other fields must be passed even when null.
 */
package com.hoho.base.model

data class PhoneListVo(
    val sc:String?,
    val code:Int=0,
    val pinyin:String?,
    val en:String?,
    val icon:String?
)
