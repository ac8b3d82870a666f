package com.module.live.repo

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.FirstRechargeVo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ILiveService
import com.hoho.base.service.IUserService
import com.hoho.net.ApiResult
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveRechargeRecordVo

/**
 * Registers this class with ARouter under this path, so other modules can get it through the
 * ILiveService interface without depending on this module directly.
 */
@Route(path = "/live/main/service")
class LiveRepository : BaseRepository(), ILiveService {

  /**
   * The ARouter lookup runs once, on first access rather than at construction, so ARouter only
   * needs to be initialized by the time the service is first used.
   */
  private val userService by lazy {
    ARouter.getInstance().navigation(IUserService::class.java)
  }

  suspend fun requestAlbumPage(type: Int): ApiResult<PageResponseVo<List<AlbumVo>>> {
    return runInIO {
      remoteSource.requestAlbumPage(type).handlePagedResult()
    }
  }

  suspend fun requestAuthority(): ApiResult<LiveAuthorityVo?> {
    return runInIO {
      remoteSource.requestAuthority().handleResult()
    }
  }

  suspend fun requestAwardRecordPage(page: Int): ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>> {
    return runInIO {
      remoteSource.requestAwardRecordPage(page).handlePagedResult()
    }
  }

  /**
   * roomId is a String here but a Long in requestCloseLive and requestCloseTurntable, so callers
   * must convert.
   */
  suspend fun requestBannedList(
      roomId: String,
      page: Int,
      banType: Int
  ): ApiResult<PageResponseVo<List<LiveMemberVo>>> {
    return runInIO {
      remoteSource.requestBannedList(roomId, page, banType).handlePagedResult()
    }
  }

  suspend fun requestBannerActive(opOrder: Int): ApiResult<List<LiveListBannerVo>?> {
    return runInIO {
      remoteSource.requestBannerActive(opOrder).handleResult()
    }
  }

  suspend fun requestCloseLive(roomId: Long): ApiResult<LiveCloseVo?> {
    return runInIO {
      remoteSource.requestCloseLive(roomId).handleResult()
    }
  }

  suspend fun requestCloseTurntable(roomId: Long): ApiResult<Any?> {
    return runInIO {
      remoteSource.requestCloseTurntable(roomId).handleResult()
    }
  }

  suspend fun requestDayTotalAct(): ApiResult<LiveDailyTotalActVo?> {
    return runInIO {
      remoteSource.requestDayTotalAct().handleResult()
    }
  }

  suspend fun requestFirstRecharge(): ApiResult<List<FirstRechargeVo>?> {
    return runInIO {
      remoteSource.requestFirstRecharge().handleResult()
    }
  }

}
