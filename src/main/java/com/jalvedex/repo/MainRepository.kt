/*
 * Registers this repository as an ARouter route that implements IMainService. Each suspend method
 * runs a MainRemoteSource request inside runInIO and passes the raw response to
 * coverResultVo2RequestState.
 */
package com.jalvedex.repo

import android.content.Context
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.model.AppMsgCountNoticeVo
import com.hoho.base.model.NewcomerRewardVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.service.IMainService
import com.hoho.msg.MsgManager
import com.hoho.net.ApiResult
import com.jalvedex.module.MainRemoteSource

@Route(path = "/main/main/service")
class MainRepository : BaseRepository(), IMainService {

    /**
     * Does nothing, so no setup is needed before the other members are used.
     */
    override fun init(context: Context?) {

    }

    private val remoteSource = MainRemoteSource()

    suspend fun getVersionCheck(channel: Int, version: Long) = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestVersionCheck(channel, version)
        )
    }

    suspend fun getNewcomerReward(
        order: Int,
    ): ApiResult<List<NewcomerRewardVo>> = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestNewcomerReward(order)
        )
    }

    /**
     * Sends the same request as getVersionCheck; this is the entry point reached through
     * IMainService.
     */
    override suspend fun checkAppVersion(channel: Int, version: Long) = runInIO {
        coverResultVo2RequestState(
            remoteSource.requestVersionCheck(channel, version)
        )
    }

    /**
     * Each read of this property fetches the LiveData from the MsgManager singleton; the
     * repository keeps no reference of its own.
     */
    val appMsgCountNotice: LiveData<AppMsgCountNoticeVo>
        get() = MsgManager.getInstance().appMsgCountLiveData

}
