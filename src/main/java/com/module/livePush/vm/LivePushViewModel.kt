/*
 * Backs the broadcaster's live push screen by exposing MutableLiveData results that the UI
 * observes, filled by two lazily created repositories. Invite requests go through launchResult
 * into ApiResult LiveData. The IM calls (mute, send and join) take success and error callbacks
 * from response(...), which report into a ResponseBean LiveData. enterGroup logs in to IM again
 * and rejoins when the join fails with certain error codes.
 */
package com.module.livePush.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.BaseApp
import com.hoho.base.ext.launchResult
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toKeyValueString
import com.hoho.base.model.ResponseBean
import com.hoho.base.model.UserManager
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.im.ImSdk
import com.module.live.model.LiveMsgVo
import com.module.live.model.LiveRoomInviteUserVo
import com.module.livePush.repo.LivePushRepository
import com.module.livePush.repo.PushImRepository

class LivePushViewModel : BaseViewModel() {


    /**
     * Handles the IM group calls (join, quit, send, group attributes). It is created on first use.
     */
    private val mRepository: PushImRepository by lazy {
        PushImRepository()
    }

    /**
     * Handles the invite list and invite submission requests. It is created on first use.
     */
    private val mLivePushRepository: LivePushRepository by lazy { LivePushRepository() }

    /**直播开启结果*/
    val pushResult: MutableLiveData<ResponseBean<Any?>> = MutableLiveData()

    /**直播加载Loading*/
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**进入聊天群组结果*/
    val enterGroupResult: MutableLiveData<ResponseBean<Any?>> = MutableLiveData()

    /**禁言人*/
    val banResult: MutableLiveData<ResponseBean<Any?>> = MutableLiveData()

    /**主推消息返回*/
    val msgResult: MutableLiveData<ResponseBean<LiveMsgVo>> = MutableLiveData()

    /**获取群自定义属性返回*/
    val muteResult: MutableLiveData<ResponseBean<Any?>> = MutableLiveData()

    /**设置直播间人数*/
    val intResult: MutableLiveData<Int> = MutableLiveData()

    /**
     * 邀请弹窗
     * */
    val invitePageResult: MutableLiveData<ApiResult<PageResponseVo<List<LiveRoomInviteUserVo>>>> =
        MutableLiveData()
    val postInviteResult: MutableLiveData<ApiResult<String>> = MutableLiveData()

    /**
     * On the JVM these functions are renamed so they don't clash with the property getters of the
     * same name; Kotlin callers still write getInvitePageResult().
     */
    @JvmName("invitePageResultOf") fun getInvitePageResult() = invitePageResult
    @JvmName("postInviteResultOf") fun getPostInviteResult() = postInviteResult
    /**
     * Plain alias that passes its arguments unchanged to invitePage.
     */
    fun loadInvitePage(roomId: Long, relationType: Int, page: Int) = invitePage(roomId, relationType, page)

    fun invitePage(roomId: Long, relationType: Int, page: Int) {
        // The repository call runs through launchResult, and its ApiResult is delivered to
        // invitePageResult for the given page.
        launchResult(invitePageResult, {
            mLivePushRepository.requestInvitePage(
                roomId, relationType, page
            )
        })
    }

    /**
     * Passes the room id and the success callback straight to fetchGroupAttributes; no error
     * callback is supplied.
     */
    fun removeRoomUser(id: Long, success: () -> Unit) {
        mRepository.fetchGroupAttributes(id, success)
    }

    fun postInvite(
        all: Boolean, relationType: Int, roomId: Long, userIds: MutableList<Long>
    ) {
        launchResult(postInviteResult, {
            mLivePushRepository.postInvite(
                all, relationType, roomId, userIds
            )
        })
    }
    /**禁言*/
    fun muteUser(id: Long) {
        // The quitGroup outcome for this id is reported through banResult.
        val status = response(banResult)
        mRepository.quitGroup(id, status.success, status.error)
    }

    /**发送消息*/
    fun sendMessage(roomId: Long, msg: LiveMsgVo) {
        val status = response(msgResult)
        mRepository.sendMessage(roomId, msg, status.success, status.error)
    }

    /**进入聊天群组*/
    fun enterGroup(roomId: Long) {
        // One status pair serves both the first join and any retry, so every outcome lands in
        // enterGroupResult.
        val status = response(enterGroupResult)
        // A successful join posts the string "OK".
        mRepository.joinGroup(roomId, success = {
            logDebug("主播----->进群成功")
            status.success.invoke("OK")
        }, error = { code, message ->
            logDebug("主播----->失败")
            when (code) {
                // 重新登录IM后再次进群
                6014, 6026 -> {
                    // If no register info is stored, nothing is posted to enterGroupResult.
                    val registerVo = UserManager.default.getRegisterVo()
                    registerVo?.apply {
                        ImSdk.login(userId, userSig, {
                            // The retry uses the plain status callbacks. If it fails again, for
                            // example with 6014, the error is posted and no second login is tried.
                            mRepository.joinGroup(roomId, status.success, status.error)
                        }, { imCode, msg ->
                            this@LivePushViewModel.toKeyValueString("IM_ERROR", "ERROR")
                                .toKeyValueString("code", imCode)
                                .logWithMode("msg", msg, TAG_NAME)
                            // A login failure reports the IM code, not the original join code.
                            status.error.invoke(imCode, msg)
                        })
                    }
                }

                // For 6206 the app-level signature expiry handler runs and no error is posted
                // here.
                6206 -> {
                    logWithMode("IM_ERROR", "6206", TAG_NAME)
                    BaseApp.instance.onUserImSigExpired()
                }

                else -> {
                    toKeyValueString("IM_ERROR", "ERROR")
                        .toKeyValueString("code", code)
                        .logWithMode("msg", message, TAG_NAME)
                    // Any other code, such as 10007, is logged with its message and forwarded
                    // unchanged.
                    status.error.invoke(code, message)
                }
            }
        })
    }

    /**房间离开或销毁回调*/
    fun onRoomLeft(roomId: Long) {
    }

    /**收到消息回调*/
    fun onMessageReceived(roomId: Long, userInfo: String?, type: Int) {}

    /**
     * Text fields for a title, content and hint, set and read by observers.
     */
    val titleLive: MutableLiveData<String> = MutableLiveData()
    val contentLive: MutableLiveData<String> = MutableLiveData()
    val hintLive: MutableLiveData<String> = MutableLiveData()

    /**禁聊状态*/
    val inviteStatus: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()


    /**禁麦状态*/
    val joinStatus: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()

    companion object {

        const val TAG = "LivePushViewModel"

        // Same value as TAG; this is the tag passed to logWithMode.
        const val TAG_NAME = "LivePushViewModel"
    }
}
