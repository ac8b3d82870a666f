/*
 * Holds which providers and phone number an account is linked to, with the linked account names.
 */
package com.hoho.base.model

data class AccountBindInfoVo(
    var bindApple: Boolean,
    var bindFacebook: Boolean,
    var bindGoogle: Boolean,
    var bindPhone: Boolean,

    var phone: String,
    // 是否进行过证件认证 0 没有 1 有
    var idCheck: Int?,
    var googleAccountName: String?,
    var facebookAccountName: String?,
    var appleAccountName: String?
)
