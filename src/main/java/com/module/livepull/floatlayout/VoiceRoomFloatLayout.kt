/*
 * A floating voice-room window: it inflates its binding, drags the float via the dispatch
 * listener, plays the room's stream into the video view with a live player, and closes or updates
 * the float from IM events for the current room. The manager singleton supplies the room id and
 * cover and handles closing or leaving. Call startPlay to load the cover and begin playback, and
 * call release when the float goes away so the IM listener is removed and the player stopped.
 */
package com.module.livepull.floatlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.log2.Logger
import com.common.ui.manager.window.FloatWindowLayout
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.yy.im.ImSdkImpl
import com.hoho.yy.im.callback.ImEventListener
import com.module.live.liveroom.voice.VoiceRoomIMManager
import com.module.live.model.LiveMsgVo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import app.core.AppUtils
import app.binding2.CloudVideoFloatBinding
import drag.DragController as DragHelper
import app.image.ImageSource
import live.text.LiveMsgFactory
import res.R
import java.lang.ref.WeakReference

class VoiceRoomFloatLayout @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, FloatWindowLayout.OnDispatchListener {
    companion object {
        const val TAG = "VoiceRoomFloatLayout"

        /**
         * Registered with the IM SDK, so it holds the layout only through a weak reference, which
         * does not keep the view reachable.
         */
        class LayoutCallback(layout: VoiceRoomFloatLayout) : ImEventListener() {
            var layoutRef: WeakReference<VoiceRoomFloatLayout>? = null

            init {
                layoutRef = WeakReference(layout)
            }

            override fun onLogin(code: Int, desc: String?) {

            }

            override fun onRecvGroupCustomMessage(msgID: String?, groupID: String?, sender: V2TIMGroupMemberInfo?, customData: ByteArray?) {
                customData?.let {
                    // Events from any group other than the manager's current room id are ignored.
                    if (groupID == NewVoiceRoomFloatManager.getInstance().roomId.toString()) {
                        val msg = LiveMsgFactory.parseCustomMsg(msgID, groupID, sender, it)
                        when (msg?.code) {
                            LiveMsgVo.MSG_TYPE_PAUSE -> {
                                // pausing leaves the float window open
                            }
                            // Both the close and banned codes tear the float down; any other code,
                            // including pause, changes nothing.
                            LiveMsgVo.MSG_TYPE_CLOSE -> {
                                //房间关闭
                                NewVoiceRoomFloatManager.getInstance().onCloseFloat()
                            }
                            LiveMsgVo.MSG_TYPE_BANNED -> {
                                NewVoiceRoomFloatManager.getInstance().onCloseFloat()
                            }
                        }
                    }
                }
            }

            override fun onGroupAttributeChanged(groupID: String?, attributeMap: MutableMap<String, String>?) {
                groupID?.let { id ->
                    if (id == NewVoiceRoomFloatManager.getInstance().roomId.toString()) {
                        attributeMap?.let { attrs ->
                            Logger.logDebug("AAA---------->$attrs")
                            // Group attributes for this room are handed to the IM manager to
                            // refresh seat state, even while only the float is showing.
                            VoiceRoomIMManager.getInstance().updateSeatsFromAttrs(attrs, 8)
                        }
                    }
                }

            }

        }
    }

    private val binding = CloudVideoFloatBinding.inflate(LayoutInflater.from(context), this, true)
    private var touchHelper: DragHelper? = null
    private var player: TXLivePlayer? = null
    private var imCallback: ImEventListener? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.float_layout -> {
                // Tapping the float leaves float mode for the current room; nothing happens if no
                // room id is set.
                NewVoiceRoomFloatManager.getInstance().roomId?.let {
                    Logger.logError(NewVoiceRoomFloatManager.getInstance().roomId.toString(), TAG)
                    NewVoiceRoomFloatManager.getInstance().exitFloatRoom(it)
                }
            }
        }
    }

    init {
        binding.floatLayout.setOnDispatchListener(this)
        binding.floatLayout.setOnClickListener(this)
        // The drag helper moves the float layout and is given two rounded 82dp sizes and an
        // unrounded 90dp value.
        touchHelper = DragHelper(binding.floatLayout, AppUtils.dpToPxRounded(82f), AppUtils.dpToPxRounded(82f), AppUtils.dpToPx(90f))
        player = TXLivePlayer(context)
        val liveConfig = TXLivePlayConfig()
        // The player's cache time auto-adjusts between 1 and 5 seconds.
        liveConfig?.setMinAutoAdjustCacheTime(1f)
        liveConfig?.setMaxAutoAdjustCacheTime(5f)
        liveConfig?.setAutoAdjustCacheTime(true)
        player?.setConfig(liveConfig)
        player?.setPlayerView(binding?.videoView)
        // The listener stays registered until release() removes it.
        imCallback = LayoutCallback(this)
        ImSdkImpl.addListener(imCallback!!)
        binding.floatLayout.setOnClickListener(this)
    }

    /**
     * Every event from the float's dispatch listener goes to the drag helper, and returning true
     * consumes it.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        touchHelper?.onTouchEvent(event)
        return true
    }

    fun startPlay(streamUrl: String) {
        binding.VoiceFloatImage.loadImageWithCallback(ImageSource.FACTORY.of(NewVoiceRoomFloatManager.getInstance().cover))
        // Playback starts only when the room type is 21; for any other type only the cover image
        // loads.
        if (VoiceRoomIMManager.getInstance().getRoomType() == 21) {
            player?.startLivePlay(streamUrl, 1)
        }

        Logger.logDebug("startPull-------------->")
    }

    /**
     * The listener is removed before the player stops, so room events no longer reach this view.
     * Clearing the player afterwards makes later startPlay calls do nothing.
     */
    fun release() {
        imCallback?.let {
            ImSdkImpl.removeListener(it)
        }
        player?.stopPlay(true)
        player?.setPlayListener(null)
        player = null
    }


}
