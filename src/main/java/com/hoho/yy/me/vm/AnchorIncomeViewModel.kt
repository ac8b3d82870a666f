/*
 * Fetches an anchor's paged earnings records, live-time records and contribution-ranking records
 * through one lazily created EarningsRepository. Each request method passes launchResult a
 * LiveData holder and a block that calls the repository, so screens observe the matching holder
 * for each ApiResult. The requests are independent, and each one writes only its own holder.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.EarningsRecord
import com.hoho.base.model.LiveTimeVo
import com.hoho.base.model.RankingGiverRecordVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.EarningsRepository

class AnchorIncomeViewModel : BaseViewModel(){
    /**
     * Created on the first request, then shared by all three queries.
     */
    private val earningsRepository by lazy { EarningsRepository() }

    /**
     * 查询收益记录
     */
    private val earningsData = MutableLiveData<ApiResult<PageResponseVo<List<EarningsRecord>>>>()
    /**
     * Same instance as earningsData, exposed as MutableLiveData, so callers can also write to it.
     */
    val earnings: MutableLiveData<ApiResult<PageResponseVo<List<EarningsRecord>>>> = earningsData

    fun requestWithdrawRecord(
        page: Int,
        type: String,
        sourceType: Int,
        startTime: String,
        endTime: String,
        zoneTime: String
    ) {
        launchResult(earningsData) {
            earningsRepository.requestWithdrawRecord(
                page,
                type,
                sourceType,
                startTime,
                endTime,
                zoneTime
            )
        }
    }

    /**
     * 查询直播时长记录
     */
    private val liveTimeData = MutableLiveData<ApiResult<PageResponseVo<List<LiveTimeVo>>>>()
    val liveTimes: MutableLiveData<ApiResult<PageResponseVo<List<LiveTimeVo>>>> = liveTimeData

    /**
     * Arguments reach the repository in the order startTime, endTime, page, size, which differs
     * from the other requests' parameter order.
     */
    fun requestLiveTime(startTime: String, endTime: String,page:Int,size:Int) {
        launchResult(liveTimeData) {
            earningsRepository.requestLiveTime(startTime, endTime,page,size)
        }
    }

    /**
     * 查询贡献榜记录
     */
    val rankingGiverRecords = MutableLiveData<ApiResult<PageResponseVo<List<RankingGiverRecordVo>>>>()

    /**
     * 查询贡献榜记录
     */
    fun loadGiverRecords(date: String, type: Int, price: String, page: Int, size: Int) = requestRankingGiverRecord(date, type, price, page, size)

    /**
     * Results are written to rankingGiverRecords, which is public and has no separate private
     * backing field.
     */
    fun requestRankingGiverRecord(date: String, type: Int, anchorId: String,page:Int,size:Int) {
        launchResult(rankingGiverRecords) {
            earningsRepository.requestRankingGiverRecord(date, type, anchorId,page,size)
        }
    }
}
