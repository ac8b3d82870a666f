/*
 * Mutable payload for a gift-send request, addressed to recipients and seats within the scene
 * given by sceneType and relationId.
 */
package com.hoho.base.model

import java.util.ArrayList

/**
 * Only sceneType lacks a default, so every caller must pass it; count starts at one and both lists
 * start empty.
 */
data class GiftGivePostData constructor(
    /**
     * 礼物 id
     */
    var presentId: Long = 0,

    /**
     * 收礼人 id
     */
    var toUserIds: List<Long> = ArrayList(),

    /**
     * 守护位置
     */
    var micSeats: List<Int> = ArrayList(),

    /**
     * 是否是背包礼物
     */
    var isBackpack: Boolean = false,

    /**
     * 礼物的个数
     */
    var count: Int = 1,

    /**
     * 场景类型（1:派对房,2:直播间，3:交友房，4:1v1，5:相亲房派对房，6:相亲房交友房）
     */
    var sceneType: Int,

    /**
     * 关联id（直播类型：livecast；派对房--セパーティ--房间ID；交友房--MiミーティングームRoomCode；相亲房交友房-roomCode；相亲房派对房通过logic接口返参返回，前端利用这个参数即可；1v1---loveId）
     */
    var relationId: String? = null,

    var roomId: Long? = null,
)
