/*
 * Pairs a user name with its password.
 */
package com.hoho.base.model

data class AccountInfoVo(
    val password: String,
    val userName: String
)
