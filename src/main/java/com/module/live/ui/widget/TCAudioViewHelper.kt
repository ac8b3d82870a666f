/*
 * Assigns incoming anchors to a fixed list of TCAudioView seats, matching seats to users by the
 * streamId kept in each view's mUserId. bindAnchor claims a seat, and updateAnchorState and
 * setUserOpenState update the mic display of the seat holding a given id. releaseUser and
 * releaseAll free seats again. A seat counts as taken while isUsed is true, and every public
 * method is synchronized on the helper, so two callers cannot claim the same free seat at once.
 */
package com.module.live.ui.widget

import com.hoho.base.model.UserManager
import com.module.live.trtcroom.IMAnchorInfo
import com.module.live.ui.TCAudioView

/**
 * Hands the same mic listener to every view once, at construction. The list keeps its given order,
 * and that order decides which free seat is claimed first.
 */
class TCAudioViewHelper(mAudioViews: List<TCAudioView>, operateMicListener: TCAudioView.OperateMicListener?) {
    private var audioViews: List<TCAudioView>? = null

    init {
        audioViews = mAudioViews
        if (audioViews != null) {
            for (audioView in audioViews!!) {
                audioView.operateMicListener = operateMicListener
            }
        }
    }

    @Synchronized
    fun bindAnchor(mUserInfo: IMAnchorInfo?): TCAudioView? {
        // Returns a used view whose mUserId already equals this streamId, or else the first
        // unused view. Returns null when mUserInfo is null or no view qualifies.
        var audioView: TCAudioView? = null
        // Example: seat A is used by "u1", and B and C are free. Binding "u2" passes A in the
        // first loop and claims B in the second. Binding "u1" again returns A from the first loop
        // without refreshing its name, avatar or mute state.
        if (mUserInfo != null && audioViews != null) {
            for (tempView in audioViews!!) {
                if (tempView.isUsed && tempView.mUserId != null && tempView.mUserId.equals(mUserInfo.streamId)) {
                    return tempView
                }
            }
            for (tempView in audioViews!!) {
                if (!tempView.isUsed) {
                    tempView.setIsUsed(true)
                    tempView.setShowMic(
                        com.hoho.base.model.UserManager.default.userId == mUserInfo.streamId)
                    tempView.showUserInfo(mUserInfo.name, mUserInfo.avatar)
                    //是否关闭麦克风
                    tempView.setAnchorOperateMicOpen(mUserInfo.mute)
                    //在麦状态
                    tempView.mUserId = mUserInfo.streamId
                    audioView = tempView
                    break
                } else {
                    //同一用户重复进入时复用该视图
                    if (tempView.mUserId != null && tempView.mUserId.equals(mUserInfo.streamId)) {
                        tempView.setIsUsed(true)
                        audioView = tempView
                        break
                    }
                }
            }
        }
        return audioView
    }

    @Synchronized
    fun updateAnchorState(mUserInfo: IMAnchorInfo?) {
        // Only the used seat whose mUserId equals streamId changes. Its mute flag drives both the
        // anchor mic state and the open/close display.
        if (mUserInfo != null && audioViews != null) {
            for (tempView in audioViews!!) {
                if (tempView.isUsed) {
                    if (tempView.mUserId == mUserInfo.streamId) {
                        //是否关闭麦克风
                        tempView.setAnchorOperateMicOpen(mUserInfo.mute)
                        tempView.setOpenOrClose(mUserInfo.mute)
                    }
                }
            }
        }
    }

    @Synchronized
    fun setUserOpenState(mUserId: String?, isClose: Boolean) {
        // Changes only the open/close display and leaves the anchor mic state set by bindAnchor
        // untouched. A null id, or an id no used seat holds, does nothing.
        if (mUserId != null && audioViews != null) {
            for (tempView in audioViews!!) {
                if (tempView.isUsed) {
                    if (tempView.mUserId == mUserId) {
                        tempView.setOpenOrClose(isClose)
                    }
                }
            }
        }
    }

    @Synchronized
    fun releaseUser(streamId: String?) {
        // A null streamId frees nothing, because seats with a null mUserId are passed over first.
        // A freed seat gets setOpenOrClose(true) before the next anchor claims it.
        if (audioViews != null) {
            for (audioView in audioViews!!) {
                if (audioView.mUserId != null && audioView.mUserId.equals(streamId)) {
                    //此时释放的是在麦
                    audioView.mUserId = null
                    audioView.setIsUsed(false)
                    audioView.setOpenOrClose(true)
                }
            }
        }
    }

    @Synchronized
    fun releaseAll() {
        if (audioViews != null) {
            for (audioView in audioViews!!) {
                audioView.mUserId = null
                audioView.setIsUsed(false)
            }
        }
    }
}
