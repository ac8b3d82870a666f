/*
 * Serializable room state: status, link state, PK video size defaulting to 720 by 642, and
 * optional sticker data.
 */
package com.module.live.trtcroom

import java.io.Serializable

data class IMRoomInfo(val roomStatus: Int? = 0,  //直播状态
                      val linkState: Int? = 0,  //房间是否PK状态
                      val pkVideoWidth: Int? = 720,  //pk视频宽
                      val pkVideoHeight: Int? = 642, //pk视频高
                      val stickerInfo: RoomStickerInfo ?= null// 贴纸数据
) : Serializable
