/*
 * Registered with ARouter under a fixed path, and it forwards four of the room service calls to
 * the two float window singletons. openRoomPage attaches the live room window to the given
 * activity and jumpToRoom removes it from its parent. finishRoomPage and closeRoomPage attach and
 * detach the voice room window for that activity. Every other override throws
 * UnsupportedOperationException, so this class keeps no state of its own.
 */
package com.module.livepull.floatlayout

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.internal.LinkedTreeMap
import com.hoho.base.model.GiftVo
import com.hoho.base.model.RankingHomeVo
import com.hoho.base.model.RoomDataVo
import com.hoho.base.service.IRoomService
import com.hoho.net.ApiResult

/**
 * The room service that every screen (BaseActivity) calls as it resumes and pauses: it carries the
 * minimised live room's window (LiveFloatManager) and the voice room's (NewVoiceRoomFloatManager)
 * onto the resumed screen and off the paused one; nothing else attaches them. The other members
 * are reached only from view-model methods that nothing calls.
 */
@Route(path = "/room/main/service")
class RoomFloatService : IRoomService {
    /**
     * Needs no setup, because both managers are reached through getInstance on each call.
     */
    override fun init(context: Context?) {}
    /**
     * The attach and remove for one window must arrive as a pair for each activity, or the window
     * stays on the screen it last joined.
     */
    override fun openRoomPage(currentActivity: Activity) = LiveFloatManager.getInstance().attachTo(currentActivity)
    override fun jumpToRoom(mContext: Activity) = LiveFloatManager.getInstance().removeFromParent()
    override fun finishRoomPage(currentActivity: Activity) = NewVoiceRoomFloatManager.getInstance().attachToActivity(currentActivity)
    override fun closeRoomPage(currentActivity: Activity) = NewVoiceRoomFloatManager.getInstance().detachFromActivity(currentActivity)

    /**
     * Any call from here down fails at runtime, and the suspend ones throw inside the calling
     * coroutine rather than returning an ApiResult.
     */
    override fun serviceDestoryRoom(unregister: Boolean, onResult: () -> Unit) = throw UnsupportedOperationException("no caller")
    override fun requestSeatMicSync(mode: Int, index: Int, imMsg: String?, roomId: Long) = throw UnsupportedOperationException("no caller")
    override suspend fun requestRoomTags(categoryIds: List<String>): ApiResult<LinkedTreeMap<String, String>> = throw UnsupportedOperationException("no caller")
    override suspend fun requestRanking(): ApiResult<RankingHomeVo> = throw UnsupportedOperationException("no caller")
    override fun showRankDialog(supportFragmentManager: FragmentManager) = throw UnsupportedOperationException("no caller")
    override suspend fun requestRoomGifts(roomId: String): ApiResult<List<GiftVo>> = throw UnsupportedOperationException("no caller")
    override fun getRoomCapacity(): Int = throw UnsupportedOperationException("no caller")
    override fun showRoomDialog(supportFragmentManager: FragmentManager, roomId: String) = throw UnsupportedOperationException("no caller")
    override fun serviceShowPay(supportFragmentManager: FragmentManager, scene: String?) = throw UnsupportedOperationException("no caller")
    override fun observeRoomSeats() = throw UnsupportedOperationException("no caller")
    override suspend fun requestRoomDetail(uid: Long, token: String?): ApiResult<RoomDataVo> = throw UnsupportedOperationException("no caller")
    override fun showRoomMenu(roomId: Long, supportFragmentManager: FragmentManager, function1: (String) -> Unit) = throw UnsupportedOperationException("no caller")
}
