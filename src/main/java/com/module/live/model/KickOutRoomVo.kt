/*
 * Adds mark, toUserId, roomId and type to Data; roomId defaults to 0.
 */
package com.module.live.model

class KickOutRoomVo(
    val mark: String? = null,
    val toUserId: Long? = null,
    val roomId: Long?=0,
    val type: Int?,
) : Data()
