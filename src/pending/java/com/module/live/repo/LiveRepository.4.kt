package com.module.live.repo

import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.RainingRedPacketAward
import com.hoho.base.model.TicketBuyVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ILiveService
import com.hoho.net.ApiResult
import com.module.live.model.DailyAwards
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveRemoteSource
import com.module.live.model.LiveTicketVo
import com.module.live.model.MicUpVo

/**
 * ARouter finds this class by this path string when ILiveService is requested, so changing the
 * path breaks every lookup that uses it.
 */
@Route(path = "/live/main/service")
class LiveRepository : BaseRepository(), ILiveService {

    private val userService by lazy { LiveRemoteSource() }

    suspend fun getLiveTag(type: Int): ApiResult<List<AppraisalTag>> = runInIO {
        remoteSource.getLiveTag(type).toApiResult()
    }

    /**
     * 系统关播房间
     * @param roomId 房间id
     */
    suspend fun requestSystemCloseLive(roomId: Long): ApiResult<LiveCloseVo> = runInIO {
        remoteSource.requestSystemCloseLive(roomId).toApiResult()
    }

    /**
     * 获取直播间关注列表
     * @param page 页码
     */
    suspend fun getMainLiveFollow(page: Int): ApiResult<PageResponseVo<List<LiveHomeVo>>> = runInIO {
        // List endpoints go through toPagedResult so the result comes back wrapped in
        // PageResponseVo, while single-object calls use toApiResult.
        remoteSource.getMainLiveFollow(page).toPagedResult()
    }

    /**
     * 请求上麦
     * @param roomId 房间id
     * @param micSeat 麦位
     */
    suspend fun requestTakeSeat(roomId: Long, micSeat: Int): ApiResult<MicUpVo> = runInIO {
        // micSeat is passed on as given with no range check here, so the server decides whether
        // the seat is valid or taken.
        remoteSource.requestTakeSeat(roomId, micSeat).toApiResult()
    }

    /**
     * 门票任务
     * @param roomId 房间id
     */
    suspend fun requestTicket(roomId: Long): ApiResult<TicketBuyVo> = runInIO {
        remoteSource.requestTicket(roomId).toApiResult()
    }


    //region 历史回放================================

    /**
     * 请求历史回放直播列表
     * @param page Int 页码
     * @return [ApiResult]<[PageResponseVo]<List<[LiveOfflineVo]>>>
     */
    suspend fun getOfflineLive(page: Int): ApiResult<PageResponseVo<List<LiveOfflineVo>>> = runInIO {
        remoteSource.getOfflineLive(page).toPagedResult()
    }

    //endregion

    //region 门票任务================================

    /**
     * 分页获取门票列表
     * @param roomId 房间id
     * @param page 页码
     * @return [ApiResult]<[PageResponseVo]<List<[LiveTicketVo]>>>
     */
    suspend fun requestTicketPage(roomId: Long, page: Int): ApiResult<PageResponseVo<List<LiveTicketVo>>> = runInIO {
        // roomId and page are both passed on unchanged, so page numbering follows whatever the
        // server expects.
        remoteSource.requestTicketPage(roomId, page).toPagedResult()
    }

    //endregion

    //region 红包奖励================================

    /**
     * 获取红包奖励
     * @param redPacketId 红包id
     */
    suspend fun getRainingRedPacketAward(redPacketId: Long): ApiResult<RainingRedPacketAward> = runInIO {
        remoteSource.getRainingRedPacketAward(redPacketId).toApiResult()
    }

    /**
     * 获取每日奖励
     * @return [ApiResult]<[DailyAwards]>
     */
    suspend fun requestTurnDayTotalAct(): ApiResult<DailyAwards> = runInIO {
        remoteSource.requestTurnDayTotalAct().toApiResult()
    }

    //endregion

}
