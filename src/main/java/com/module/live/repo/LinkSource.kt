/*
 * Calls LiveRoomApi, created from NetEngine on first use, to fetch a room's link queue, fetch
 * several users in one request, and cancel a user's seat queue entry.
 */
package com.module.live.repo

import app.channel.LiveRoomApi
import com.google.gson.JsonObject
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine

class LinkSource {
    private val liveApiService by lazy {
        NetEngine.getLazyInstance().createService(LiveRoomApi::class.java)
    }

    /**
     * 取消座位
     */
    suspend fun deleteSeat(roomId: String, userId: String): ResultVo<Any> {
        // The cancel request body is a JSON object holding the roomId and userId properties.
        val seatInfoReq = JsonObject()
        seatInfoReq.addProperty("roomId", roomId)
        seatInfoReq.addProperty("userId", userId)
        return liveApiService.cancelSeatQueue(seatInfoReq)
    }


    suspend fun queryQueue(roomId: String) = liveApiService.getLinkQueue(roomId)

    suspend fun queryUserQueues(userIds: List<String>) = liveApiService.getUsersMulti(userIds)


}
