/*
 * Live permission flags: canCall and canLive default to false, and the four mode authorities
 * default to true.
 */
package com.module.live.model

class LiveAuthorityVo(
    val canCall: Boolean = false,
    val canLive: Boolean = false,
    val privateLiveAuthority: Boolean = true,
    val passwordLiveAuthority: Boolean = true,
    val partyLiveAuthority: Boolean = true,
    val callLiveAuthority: Boolean = true,
    val pkPlayAuthority:Boolean?=false
) {
    /**
     * True only when canLive and all four mode authorities are false; canCall and pkPlayAuthority
     * are not checked.
     */
    val isAllNoAuthority: Boolean
        get() = !canLive && !privateLiveAuthority && !passwordLiveAuthority && !partyLiveAuthority && !callLiveAuthority
}
