/*
 * Serializable holder for an invitee id, which defaults to 0 when omitted.
 */
package com.module.live.model

import java.io.Serializable

data class PkInviteVo (
    val inviteeId: Long? =0,
): Serializable
