/*
 * Makes live-room operations available to other modules as the ILivePullService, registered under
 * an ARouter path. Room info is requested from LiveRemoteSource inside runInIO and passed through
 * handleResult. A game dialog can be shown on a given activity, and a URL can be handed to the
 * router to open a game. Floating players are torn down or closed through their singleton
 * managers.
 */
package com.module.livepull.repo

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.BaseRepository
import com.hoho.base.service.ILivePullService
import com.hoho.net.ApiResult
import com.module.live.model.LiveRemoteSource
import com.module.live.ui.dialog.GameDialog
import com.module.live.ui.dialog.LiveGameListDialog
import com.module.livepull.floatlayout.LiveFloatManager
import com.module.livepull.floatlayout.NewVoiceRoomFloatManager

@Route(path = "/pull/main/service")
class LivePullRepository : BaseRepository(), ILivePullService {

    /**
     * Created with the service instance and reused by every room-info request.
     */
    private val remoteSource = LiveRemoteSource()

    override fun init(context: Context?) {

    }
    /**
     * Alias that delegates to requestLiveRoomInfo, so both entry points return the same ApiResult.
     */
    override suspend fun fetchRoomInfo(roomId: Long) = requestLiveRoomInfo(roomId)
    override suspend fun requestLiveRoomInfo(roomId: Long): ApiResult<RoomInfoVo> {
        return runInIO {
            // The raw remote response goes through BaseRepository's handleResult before being
            // returned as the ApiResult.
            handleResult(
                remoteSource.requestLiveRoomInfo(roomId)
            )
        }
    }

    override fun openLivePlayer(
        layout: FragmentActivity?,
        url: String?,
        hasShortVideo: Boolean,
        defaultHeight: Int?,
        gameMaker: Int?
    ) {
        // If the activity or the url is null, nothing is shown and the call just returns.
        layout?.let {
            if (url != null) {
                GameDialog.newInstance(url, hasShortVideo, defaultHeight, gameMaker)
                        .show(it.supportFragmentManager, LiveGameListDialog::class.java.simpleName)
            }
        }
    }

    override fun openRoomByUrl(url: String) {
        AppRouter.LiveRouter.openGame(url)
    }

    /**
     * Only LiveFloatManager's floating player is destroyed here.
     */
    override fun releasePlayer() {
        LiveFloatManager.getInstance().destroy()
    }

    /**
     * Only NewVoiceRoomFloatManager is asked to close its float.
     */
    override fun resumePlayer() {
        NewVoiceRoomFloatManager.getInstance().onCloseFloat()
    }

}
