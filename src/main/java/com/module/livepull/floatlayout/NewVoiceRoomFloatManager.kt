/*
 * Keeps one floating voice-room window alive after the room screen closes, and holds the room id,
 * cover, stream URL and seat index for it. startFloat2 records that state, registers an IM
 * listener for the room and sets floatShowing. showFloat or attachToActivity then puts the layout
 * into the top activity's content frame and plays the stream. onCloseFloat leaves the seat when
 * the room type needs it, then quits the IM group; the quit callback exits TRTC and reset clears
 * every field and releases the layout.
 */
package com.module.livepull.floatlayout

import android.app.Activity
import android.widget.FrameLayout
import com.hoho.base.BaseApp
import com.hoho.base.ext.logDebug
import com.hoho.base.model.UserManager
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.MarkerInterface
import com.hoho.base.utils.LogReporter
import com.hoho.yy.im.ImSdkImpl
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.liveroom.voice.VoiceRoomIMManager
import com.module.live.liveroom.voice.VoiceRoomTRTCService
import com.module.live.model.TrtcCmdMsgVo
import com.module.live.observer.LiveRoomListener
import com.module.live.utils.LiveImEventListener
import app.log.Logger
import room.LiveRoomDelegate as LiveRoomTRTCDelegate

internal class NewVoiceRoomFloatManager {


    /**
     * Set by startFloat2 and set to null by reset; only this class can write it.
     */
    var roomId: Long? = 0L
        private set
    var cover: String? = null
        private set
    private var streamUrl: String? = null
    private var floatLayout: VoiceRoomFloatLayout? = null
    /**
     * -1 means no seat is held; in room type 20, onCloseFloat returns without quitting while it
     * stays -1.
     */
    private var seatIndex = -1
    private var floatShowing = false
    private var imCallback: LiveImEventListener? = null
    // 21: 普通语音房, 20: 上麦语音房
    private var liveType = 21


    companion object {

        private const val TAG = "NewVoiceRoomFloatManager"

        /**
         * Created once, under a lock, on first access; getInstance hands back this same object.
         */
        val sInstance: NewVoiceRoomFloatManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NewVoiceRoomFloatManager() }
        fun getInstance(): NewVoiceRoomFloatManager = sInstance
    }

    private fun reportLog(msg: String) {
        LogReporter.getInstance().sendLog(TAG, msg)
    }

    /**
     * The group-quit callback ignores its result, so TRTC exit and reset run whatever the quit
     * outcome.
     */
    private fun quitRoom(roomIdText: String) {
        logDebug("quitRoom--->")
        VoiceRoomIMManager.getInstance()
            .quitGroup(roomIdText) { data, msg ->
                leaveVoiceRoom()
                reset()
            }
    }

    private fun detachLayout() {
        // Only a FrameLayout parent is handled, matching the content frame that attachToActivity
        // adds to.
        if (floatLayout?.parent != null && (floatLayout?.parent is FrameLayout)) {
            val parent = floatLayout?.parent as FrameLayout
            parent.removeView(floatLayout)
        }
    }

    /**
     * Does nothing until startFloat2 has set floatShowing; MarkerInterface activities close the
     * float instead of hosting it.
     */
    fun attachToActivity(activity: Activity) {
        if (!floatShowing) {
            return
        }
        if (activity is MarkerInterface) {
            logDebug("onCloseVoiceFloat-------->")
            onCloseFloat()
            return
        }
        try {
            val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
            // The layout is built once and reused, so detachLayout must pull it from the previous
            // activity before addView adds it again.
            if (floatLayout == null) {
                floatLayout = VoiceRoomFloatLayout(activity)
            }
            detachLayout()
            contentView.addView(floatLayout)
            // A null or empty stream URL closes the float rather than showing a window with
            // nothing to play.
            if (streamUrl?.isNotEmpty() == true) { //开始播放远端流
                floatLayout?.startPlay(streamUrl!!)
                return
            }
            logDebug("ILiveFilter----onCloseVoiceFloat->")
            onCloseFloat()
        } catch (e: Exception) {
        }
    }

    fun detachFromActivity(activity: Activity? = null) {
        try {
            // A null activity, as passed by reset, always detaches; MarkerInterface activities
            // never get the layout, so they are skipped.
            if (activity == null || (activity !is MarkerInterface)){
                detachLayout()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * reset drops listeners and the layout without leaving the seat or group, then the full room
     * screen opens for the same id.
     */
    fun exitFloatRoom(roomId: Long) {
        floatShowing = false
        reset()
        AppRouter.LiveRouter.openLiveRoom(roomId = roomId)
    }

    /**
     * Closing is asynchronous, and state is cleared only in quitRoom's callback. A liveType other
     * than 20 or 21 does nothing.
     */
    fun onCloseFloat() {
        if (!floatShowing) return
        when (liveType) {
            20 -> {
                if (seatIndex == -1) {
                    return
                }
                VoiceRoomIMManager.getInstance().leaveSeat(seatIndex) { code, msg ->
                    quitRoom(roomId.toString())
                    Logger.debug("NewVoiceRoomFloatManager----->onCloseVoiceFloat-->code:${code}--msg-->${msg}")
                }
            }

            21 -> {
                quitRoom(roomId.toString())
                logDebug("onCloseVoiceFloat-->quitRoom")
            }
        }
    }

    /** The room screen has closed into the float: it shows over the activity now on top. */
    fun showFloat() = BaseApp.getInstance().getTopActivity()?.let { attachToActivity(it) }

    /**
     * Does not exit TRTC or the IM group itself; quitRoom does that first, and exitFloatRoom hands
     * the room back instead.
     */
    fun reset() {
        detachFromActivity()
        CallRoomTRTCService.getInstance().setAnchorListener(null)
        imCallback?.apply {
            setListener(null)
            ImSdkImpl.removeListener(this)
        }
        imCallback = null
        roomId = null
        cover = null
        streamUrl = null
        seatIndex = -1
        floatShowing = false
        floatLayout?.release()
        floatLayout = null
    }

    fun leaveVoiceRoom() {
        VoiceRoomTRTCService.getInstance().exitRoom2()
        // Restores type 21, so the next startFloat2 reads a plain room unless it is changed again.
        VoiceRoomIMManager.getInstance().setRoomType(21)
    }

    /**
     * Kick-out events reach this class only after this call; startFloat2 does not register the
     * delegate.
     */
    fun registerTrtcDelegate() {
        VoiceRoomTRTCService.getInstance().setDelegate(mLiveRoomTRTCDelegate)
    }

    //im 房间回调 退出房间时关闭悬浮窗
    private val liveRoomObserver: LiveRoomListener = object : LiveRoomListener {

        override fun onLiveDestroy() {
            logDebug("onLiveIMQuitRoom----onCloseVoiceFloat->")
            onCloseFloat()
        }
    }

    private val mLiveRoomTRTCDelegate = object : LiveRoomTRTCDelegate, LiveRoomListener {

        // Acts only when the current user is kicked while seated; it leaves the seat and TRTC but
        // keeps the float state and IM listener.
        override fun onUserKickOut(data: TrtcCmdMsgVo) {
            if (data.toUserId == UserManager.getDefault().getUserId()) {
                if (seatIndex != -1) {
                    VoiceRoomIMManager.getInstance().leaveSeat(seatIndex) { _, _ ->
                        leaveVoiceRoom()
                    }
                }
            }
        }
    }

    /*
    * 开启悬浮窗
    * */
    fun startFloat2(
        brokerRoomId: Long,
        streamUrl: String,
        cover: String?,
        vo: VoiceRoomSeatVo?,
    ) {
        this.roomId = brokerRoomId
        this.streamUrl = streamUrl
        this.cover = cover

        // liveRoomObserver is handed to the listener so onLiveDestroy closes the float; reset
        // removes it again.
        imCallback = LiveImEventListener(brokerRoomId).also {
            it.setListener(liveRoomObserver)
            ImSdkImpl.addListener(it)
        }

        liveType = VoiceRoomIMManager.getInstance().getRoomType()
        if (liveType == 20) {
            // For example, vo.index 3 makes onCloseFloat leave seat 3 before quitting; a null vo
            // leaves -1.
            seatIndex = vo?.index ?: -1
        }
        floatShowing = true
        Logger.debug("NewVoiceRoomFloatManager-----startFloat()--添加监听---->${seatIndex}")
        reportLog("startFloat()--添加监听---->${seatIndex}")
    }

}
