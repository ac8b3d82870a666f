/*
 * Runs live-room IM group operations through ImRepository and posts each outcome as a ResponseBean
 * to its own MutableLiveData. Each operation makes a Status bound to its LiveData with
 * createStatus and passes that Status's two callbacks to the repository. The posted value carries
 * either the result or a code and message. enterGroup adds recovery: login-required codes start an
 * ImSdk login with the stored registration data and then retry the enter, while the
 * expired-signature code notifies the application.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.BaseApp
import com.hoho.base.ext.logDebug
import com.hoho.base.model.ResponseBean
import com.hoho.base.model.UserManager
import com.hoho.base.ui.BaseViewModel
import com.hoho.yy.im.ImSdk
import com.module.live.model.LiveMsgVo
import com.module.live.repo.ImRepository

class LiveImViewModel: BaseViewModel() {

    private val mRepository by lazy { ImRepository() }

    /** Posts a call's outcome to its result: success with the value, error with code and message. */
    class Status<T>(val success: (T) -> Unit, val error: (Int, String?) -> Unit)

    /**
     * postValue lets the repository callbacks publish from any thread; a null error message is
     * posted as an empty string.
     */
    private fun <T> createStatus(data: MutableLiveData<ResponseBean<T>>) =
        Status<T>({ data.postValue(ResponseBean(t = it)) }, { code, msg -> data.postValue(ResponseBean(code, msg ?: "")) })

    val createResult = MutableLiveData<ResponseBean<Any>>()


    val roomIdResult = MutableLiveData<ResponseBean<Long>>()

    /**
     * 进入房间
     */
    val enterGroupResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * 离开房间
     */
    val leaveGroupResult = MutableLiveData<ResponseBean<Any>>()

    /**
     * 发消息
     */
    val messageResult = MutableLiveData<ResponseBean<LiveMsgVo>>()

    /**
     * 解散房间
     */
    val dismissResult = MutableLiveData<ResponseBean<Any>>()

    fun leaveGroup(id: Long) {
        val state = createStatus(leaveGroupResult)
        mRepository.quitGroup(id, state.success, state.error)
    }

    /**
     * 发送消息
     */
    fun sendMessage(id: Long, msg: LiveMsgVo) {
        val state = createStatus(messageResult)
        mRepository.sendMessage(id, msg, state.success, state.error)
    }


    fun dismissGroup(id: Long) {
        val state = createStatus(dismissResult)
        mRepository.closeRoom(id, state.success, state.error)
    }

    fun enterGroup(roomId: Long) {
        val state = createStatus(enterGroupResult)
        // The first attempt posts an empty string as success, since enterGroupResult carries Any.
        mRepository.enterGroup(roomId, { state.success("") },
            { code, error ->
                when(code) {
                    // 需要登录
                    6014,
                    6026 -> {
                        // A failed login is only logged, so nothing reaches enterGroupResult in
                        // that case.
                        logDebug("--enterGroup----需要登录--->$roomId")
                        // If no registration data is stored, no login happens and observers
                        // receive no result at all.
                        UserManager.default.registerVo?.let { vo ->
                            ImSdk.login(vo.userId, vo.userSig, {
                                logDebug("--enterGroup-----登录成功重新进群--->$roomId")
                                // The retry passes the plain Status callbacks, so a second failure
                                // is posted as an error with no further login attempt.
                                mRepository.enterGroup(roomId, state.success, state.error)
                            }, { code, error ->
                                logDebug(
                                    "enterGroup---->登录失败---->$code",
                                    "IMLogin",
                                    true
                                )
                            })
                        }
                    }
                    // 票据过期
                    6206 -> {
                        logDebug(
                            "enterGroup---->票据过期",
                            "IMLogin",
                            true
                        )
                        // No error is posted for this code; recovery is left to the application's
                        // handler.
                        BaseApp.instance().onUserImSigExpired()
                    }
                    else -> {
                        // Every code other than 6014, 6026 and 6206 goes straight to the observers
                        // as an error.
                        state.error(code, error)
                    }

                }
            })
    }


    /**
     * This call has no result LiveData, so callers get no success or failure signal.
     */
    fun setMemberRole(roomId: Long, uid:Int) {
        mRepository.handleRoomStatus(roomId, uid)
    }
    

}
