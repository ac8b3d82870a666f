/*
 * Holds one withdrawal account record; all four fields are read-only and non-null.
 */
package com.hoho.base.model

data class WithdrawAccountVo(
    val account: String,
    val channelType: Int,
    val realName: String,
    val verifyCode: String
)
