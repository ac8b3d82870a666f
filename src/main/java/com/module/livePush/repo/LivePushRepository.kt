/*
 * Implements the routed live-push service, sending invite and banner requests through one
 * LiveRemoteSource inside runInIO and returning each as an ApiResult. Stopping the stream goes
 * through the TrtcManager singleton, and chat events open a dialog in the caller's activity.
 */
package com.module.livePush.repo

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.bus.LiveChatEvent
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ILivePushService
import com.hoho.net.ApiResult
import com.module.live.model.LiveRemoteSource
import com.module.live.model.LiveRoomInviteUserVo
import com.module.live.ui.widget.LiveToAnchorChatDialog
import com.module.livePush.manager.TrtcManager

@Route(path = "/push/main/service")
class LivePushRepository : BaseRepository(), ILivePushService {
    private val remoteSource = LiveRemoteSource()

    /**
     * The raw paged response goes through handlePagedResult, while the other network calls use
     * toApiResult.
     */
    suspend fun requestInvitePage(
        roomId: Long,
        relationType: Int, page: Int
    ): ApiResult<PageResponseVo<List<LiveRoomInviteUserVo>>> =
        runInIO { handlePagedResult(remoteSource.requestInvitePage(roomId, relationType, page)) }

    override fun init(context: Context?) {

    }

    override fun stopPushStream() {
        TrtcManager.getInstance().exitRoom3()
    }

    override suspend fun fetchLiveBanners(opOrder: Int): ApiResult<List<LiveListBannerVo>> = runInIO {
        val data = remoteSource.requestBannerActive(opOrder)
        data.toApiResult()
    }

    override fun sendLiveChatEvent(chatEvent: LiveChatEvent, activity: FragmentActivity) {
        // The dialog's simple class name is passed to showInActivity and is also used as the
        // fragment tag for show.
        LiveToAnchorChatDialog.showInActivity(
            activity,
            chatEvent,
            LiveToAnchorChatDialog::class.java.simpleName
        ).show(activity.supportFragmentManager, LiveToAnchorChatDialog::class.java.simpleName)
    }

    /**
     * The all flag and the userIds list are both forwarded unchanged to the remote call.
     */
    suspend fun postInvite(
        all: Boolean,
        relationType: Int,
        roomId: Long,
        userIds: MutableList<Long>,
    ): ApiResult<String> = runInIO {
        remoteSource.postInvite(
            all,
            relationType,
            roomId,
            userIds
        ).toApiResult()
    }
}
