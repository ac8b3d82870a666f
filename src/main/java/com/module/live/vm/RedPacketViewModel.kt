/*
 * Exposes red packet data to the UI: each public request method passes one repository call and its
 * matching LiveData to launchResult, which is handed the ViewModel and that LiveData. Observers
 * read results from the LiveData fields rather than from return values, since every method returns
 * Unit. Only requestRedPacket checks its arguments before calling the repository.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.module.live.model.CharitableRecordVo
import com.module.live.model.RedPacketGrabListVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.model.RedPacketListVo
import com.module.live.model.RedPacketStatVo
import com.module.live.repo.RedPacketRepository

class RedPacketViewModel : BaseViewModel() {

    /**
     * One repository instance per ViewModel, shared by every request method.
     */
    private val repository = RedPacketRepository()

    val redPacketList = MutableLiveData<ApiResult<RedPacketListVo>>()

    val liveRoomRedPacket = MutableLiveData<ApiResult<LiveRoomRedPacketVo>>()

    val redPacketGrab = MutableLiveData<ApiResult<RedPacketGrabVo>>()

    val redPacketGrabList = MutableLiveData<ApiResult<List<RedPacketGrabListVo>>>()

    /**
     * rpPage and userPage have the same type, so a page list lands in one or the other only by
     * which method was called.
     */
    val rpPage = MutableLiveData<ApiResult<PageResponseVo<List<CharitableRecordVo>>>>()

    val userPage = MutableLiveData<ApiResult<PageResponseVo<List<CharitableRecordVo>>>>()

    val redPacketStat = MutableLiveData<ApiResult<RedPacketStatVo>>()


    //获取直播间红包，房间ID和配置ID都不能为0
    fun requestRedPacket(roomId: Long, settingId: Long) {
        // If either ID is zero, a toast is shown and nothing is launched, so liveRoomRedPacket
        // gets no new value for that call.
        if (roomId == 0L || settingId == 0L) {
            ToastUtils.showMessage("Request data error")
            return
        }
        launchResult(this, liveRoomRedPacket) {
            repository.requestRedPacket(roomId, settingId)
        }
    }

    //领取红包
    fun requestRedPacketGrab(redPacketId: Long) {
        launchResult(this, redPacketGrab) {
            repository.requestRedPacketGrab(redPacketId)
        }
    }

    //获取红包的抢红包列表
    fun requestRedPacketGrabList(
        redPacketId: Long,
        recordId: Long? = null,
        size: Int
    ) {
        // recordId defaults to null and is forwarded as is, while size has no default.
        launchResult(this, redPacketGrabList) {
            repository.requestRedPacketGrabList(redPacketId, recordId, size)
        }
    }

    fun requestRedPacketList() {
        launchResult(this, redPacketList) {
            repository.requestRedPacketList()
        }
    }

    //获取RP记录
    fun requestRedPacketRpList(page: Int, size: Int = 15) {
        // With no size given, pages hold 15 entries.
        launchResult(this, rpPage) {
            repository.requestRedPacketRpList(page, size)
        }
    }

    //获取红包统计数据
    fun requestRedPacketStat() {
        launchResult(this, redPacketStat) {
            repository.requestRedPacketStat()
        }
    }

    //获取用户RP分页列表
    fun requestRedPacketUserPageList(page: Int, size: Int = 15) {
        // Uses the same default size of 15 as the RP record list.
        launchResult(this, userPage) {
            repository.requestRedPacketUserPageList(page, size)
        }
    }

}
