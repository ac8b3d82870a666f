/*
 * Pairs a login name with an avatar URL, and neither may be null.
 */
package com.hoho.home.module

data class HomeVo(
    val login: String,
    val avatar_url: String,
)
