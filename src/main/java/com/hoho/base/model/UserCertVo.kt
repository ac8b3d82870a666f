/*
 * Certificate fields, all mutable; strings default to empty and isCert defaults to false.
 */
package com.hoho.base.model

data class UserCertVo(
    var certName: String = "",
    var certNo: String = "",
    var isCert: Boolean = false,
    var certId: String = "",
    var token: String = "",
)
