/*
 * Exposes the live room red packet requests of RedPacketSource as suspend functions that return
 * ApiResult. Each method runs its source call inside runInIO and passes the response to
 * handleResult, or to handlePagedResult for the two paged record queries. All methods share one
 * source instance and need no particular call order.
 */
package com.module.live.repo

import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import com.module.live.model.CharitableRecordVo
import com.module.live.model.RedPacketGrabListVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.model.RedPacketListVo
import com.module.live.model.RedPacketStatVo

class RedPacketRepository : BaseRepository() {
    /**
     * Created once per repository and reused by every request below.
     */
    private val source = RedPacketSource()

    /**
     * 抢红包
     */
    suspend fun requestRedPacketGrab(redPacketId: Long): ApiResult<RedPacketGrabVo> = runInIO {
        handleResult(source.grabRedPacket(redPacketId))
    }

    /**
     * 已领红包列表
     */
    suspend fun requestRedPacketGrabList(redPacketId: Long, recordId: Long? = null, size: Int): ApiResult<List<RedPacketGrabListVo>> = runInIO {
        // A recordId left as its null default is forwarded unchanged along with size.
        handleResult(source.getRedPacketGrabList(redPacketId, recordId, size))
    }

    /**
     * 查询当前已存在的红包
     */
    suspend fun requestRedPacketList(): ApiResult<RedPacketListVo> = runInIO {
        handleResult(source.getRedPacketList())
    }

    /**
     * 分页查询红包记录
     */
    suspend fun requestRedPacketRpList(page: Int, size: Int): ApiResult<PageResponseVo<List<CharitableRecordVo>>> = runInIO {
        // The paged helper wraps the list in PageResponseVo, unlike the single-object calls.
        handlePagedResult(source.getCharitableRecords(page, size))
    }

    /**
     * 总计
     */
    suspend fun requestRedPacketStat(): ApiResult<RedPacketStatVo> = runInIO {
        handleResult(source.getRedPacketStat())
    }

    /**
     * 查询用户所有红包记录
     */
    suspend fun requestRedPacketUserPageList(page: Int, size: Int): ApiResult<PageResponseVo<List<CharitableRecordVo>>> = runInIO {
        // Returns the same paged type as requestRedPacketRpList but reads it from
        // getCharitableRecordPage.
        handlePagedResult(source.getCharitableRecordPage(page, size))
    }

    /**
     * 发送红包
     */
    suspend fun requestRedPacket(roomId: Long, settingId: Long): ApiResult<LiveRoomRedPacketVo> = runInIO {
        handleResult(source.sendRedPacket(roomId, settingId))
    }
}
