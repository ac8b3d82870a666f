/*
 * Builds requests for red packets and room charity data and passes them to one LiveRoomApi
 * service, returning its results unchanged. Send and grab pack their ids into a JsonObject body.
 * The other methods hand their arguments straight to the matching service call. Every method is a
 * suspend function, so callers run it from a coroutine.
 */
package com.module.live.repo

import app.channel.LiveRoomApi
import com.google.gson.JsonObject
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine
import com.module.live.model.CharitableRecordVo
import com.module.live.model.RedPacketGrabListVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.model.RedPacketListVo
import com.module.live.model.RedPacketStatVo

/**
 * 房间红包
 */
class RedPacketSource {

    /**
     * Created on the first request, so NetEngine must be able to create services by then; after
     * that, every method on this object reuses the same instance.
     */
    private val liveApiService: LiveRoomApi by lazy {
        NetEngine.getInstance().create(LiveRoomApi::class.java)
    }

    //发送红包
    suspend fun sendRedPacket(roomId: Long, settingId: Long): ResultVo<LiveRoomRedPacketVo> {
        // The ids travel as the JSON body fields roomId and settingId, not as separate call
        // arguments.
        val bodyObj = JsonObject()
        bodyObj.addProperty("roomId", roomId)
        bodyObj.addProperty("settingId", settingId)
        return liveApiService.sendRedPacket(bodyObj)
    }

    //抢红包
    suspend fun grabRedPacket(redPacketId: Long): ResultVo<RedPacketGrabVo> {
        val bodyObj = JsonObject()
        bodyObj.addProperty("redPacketId", redPacketId)
        return liveApiService.grabRedPacket(bodyObj)
    }

    //查看抢红包信息
    suspend fun getRedPacketGrabList(roomId: Long, lastId: Long? = null, page: Int): ResultVo<List<RedPacketGrabListVo>> {
        // The service takes these in the order roomId, page, lastId. When the caller leaves out
        // lastId, null is passed.
        return liveApiService.requestRedPacketGrabList(roomId, page, lastId)
    }


    //查看红包配置信息
    suspend fun getRedPacketList(): ResultVo<RedPacketListVo> {
        return liveApiService.getRedPacketSettingList()
    }


    //查询房间公益活动信息
    suspend fun getCharitableRecords(page: Int, pageSize: Int): PagedResultVo<List<CharitableRecordVo>> {
        return liveApiService.getCharitableRecordPage(page, pageSize)
    }

    //查看房间公益总额
    suspend fun getRedPacketStat(): ResultVo<RedPacketStatVo> {
        return liveApiService.getRedPacketStat()
    }

    //查看房间公益参与用户列表
    suspend fun getCharitableRecordPage(page: Int, pageSize: Int): PagedResultVo<List<CharitableRecordVo>> {
        // Takes the same page and pageSize as getCharitableRecords, but calls the service's
        // getRedPacketUserPage instead.
        return liveApiService.getRedPacketUserPage(page, pageSize)
    }
}
