/*
 * Holds three permission flags; each defaults to false when it is left out.
 */
package com.hoho.base.model

class AuthorityVo(
    val canCall: Boolean = false,
    val canLive: Boolean = false,
    val partyLiveAuthority: Boolean = false
)
