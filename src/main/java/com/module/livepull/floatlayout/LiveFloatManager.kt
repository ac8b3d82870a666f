/*
 * Keeps one process-wide floating live-player window and moves it between activities. show stores
 * the room info and a decrypted play URL, marks the window as showing and posts true on the
 * "liveMainMini" bus channel. attachTo then puts the layout into each eligible activity's content
 * frame. destroy undoes this: it fetches the room status when logged in, quits the IM group, posts
 * false, clears the state and releases the layout. Until show has run, attachTo does nothing.
 */
package com.module.livepull.floatlayout

import android.app.Activity
import android.widget.FrameLayout
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.launchCoroutine
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.ILiveService
import com.hoho.base.ui.MarkerInterface
import com.hoho.base.utils.CommonUtils
import com.module.livepull.ui.activity.LiveAudienceActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import app.log2.Logger

class LiveFloatManager {

    private var showing: Boolean = false
    private var floatLayout: LiveFloatLayout? = null
    var liveInfo: LiveInfoVo? = null
    var playUrl: String? = null

    companion object {
        const val TAG = "LiveFloatManager"

        /**
         * All three accessors return the same holder-created instance.
         */
        val getInstance: LiveFloatManager = SingletonHolder.instance
        val instance: LiveFloatManager get() = getInstance
        @JvmName("getInstanceFun")
        fun getInstance(): LiveFloatManager = getInstance

        object SingletonHolder {
            val instance = LiveFloatManager()
        }
    }

    fun isShowing(): Boolean {
        return showing
    }

    /**
     * Meant to be called as each activity comes up, so the window follows the user from screen to
     * screen.
     */
    fun attachTo(activity: Activity) {
        if (!isShowing()) {
            return
        }
        // Marked activities never host the floating window; entering the live room itself closes it
        if (activity is MarkerInterface) {
            if (activity is LiveAudienceActivity) {
                destroy()
            }
            return
        }
        try {
            val rootLayout = activity.findViewById<FrameLayout>(android.R.id.content)
            // The layout is built with the first activity it attaches to, then reused for later
            // activities, with playback restarted only at creation.
            if (floatLayout == null) {
                floatLayout = LiveFloatLayout(activity)
                floatLayout?.restartPlay()
            }
            // A view can have only one parent, so it is detached from the previous activity's
            // frame before being added here.
            if (floatLayout?.parent != null) {
                val parentLayout = floatLayout?.parent
                if (parentLayout is FrameLayout) {
                    parentLayout.removeView(floatLayout)
                }
            }
            rootLayout?.addView(floatLayout)
        } catch (_: Exception) {
        }
    }

    fun destroy() {
        // A room id of 0 counts as no room, which skips the status fetch and the group quit.
        var tmpRoomId = 0L
        if (liveInfo != null && liveInfo?.roomId != 0L) {
            tmpRoomId = liveInfo?.roomId!!
        }
        if (tmpRoomId != 0L) {
            Logger.log("--destory--" + Thread.currentThread() + "--roomId-----" + tmpRoomId + "---", "destory")
            // Only the status fetch is gated on login; the group quit below runs either way.
            launchCoroutine {
                if (UserManager.default.isLogin) {
                    val liveService by lazy { AppRouter.navigateToService(ILiveService::class.java) }
                    Logger.log("------" + Thread.currentThread() + "---roomId-----" + tmpRoomId + "---", "destory")
                    liveService.fetchLiveStatus(tmpRoomId.toString())
                }
            }
            V2TIMManager.getInstance()?.quitGroup(tmpRoomId.toString(), QuitGroupCallback())
        }
        LiveDataBus.default.with("liveMainMini").postValue(false)
        // State is cleared only after the room id has been captured above.
        showing = false
        liveInfo = null
        playUrl = null
        removeFromParent()
        floatLayout?.release()
        floatLayout = null
    }

    fun removeFromParent() {
        try {
            if (floatLayout?.parent != null) {
                val parent = floatLayout?.parent
                if (parent is FrameLayout) {
                    parent.removeView(floatLayout)
                }
            }
        } catch (_: Exception) {
        }
    }

    fun showFloat(vo: LiveInfoVo?) = show(vo)

    fun show(vo: LiveInfoVo?) {
        Logger.logDebug("LiveInfoVo----" + vo?.ticket + "---" + vo?.roomType)
        val copied = LiveInfoVo.copy(vo)
        liveInfo = copied
        // playUrl stays null when vo is null.
        playUrl = copied?.let { CommonUtils.instance.decrypt(it.pullStreamUrl, it.nonce) }
        showing = true
        LiveDataBus.default.with("liveMainMini").postValue(true)
    }

    /**
     * Both the success and the error result of quitting the group are ignored.
     */
    class QuitGroupCallback : V2TIMCallback {
        override fun onSuccess() {

        }

        override fun onError(code: Int, desc: String?) {

        }
    }

}
