/*
 * A link-mic panel for a live room: it shows a status label, a link button and three audio seats,
 * and reacts to anchor events from the CallRoomTRTCService singleton. bindLiveRoom stores the
 * player manager, room info, loading view and re-pull callback, then makes this view the service's
 * anchor listener. Join and update callbacks feed the seat helper, and when the anchor is the
 * logged-in user they start or tear down the call room and update the status UI. On detach the
 * view clears its callback, unregisters itself only if it is still the service's listener, and
 * drops its references.
 */
package com.module.livepull.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import anchor.RoomListener
import binding.LiveRoomLinkBinding
import app.log2.Logger
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.manager.LivePlayerManager
import com.module.live.trtcroom.IMAnchorInfo
import com.module.live.ui.TCAudioView
import com.module.live.ui.widget.TCAudioViewHelper
import res.R

class LiveRoomLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RoomListener {

    companion object {
        const val TAG = "LiveRoomLinkView"
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this ConstraintLayout.
     */
    private val binding: LiveRoomLinkBinding = LiveRoomLinkBinding.inflate(LayoutInflater.from(context), this, true)

    private var linkManager: LivePlayerManager? = null

    private var liveInfo: LiveInfoVo? = null

    private var firstAudioView: TCAudioView? = null
    private var secondAudioView: TCAudioView? = null
    private var thirdAudioView: TCAudioView? = null
    private var audioController: TCAudioViewHelper? = null

    /**
     * Starts as a no-op so onAnchorUpdated can call it safely before bindLiveRoom, and is reset to
     * a no-op on detach.
     */
    private var onRegeneratePull: () -> Unit = {}
    private var loadingView: LiveLoadingView? = null

    init {
        firstAudioView = binding.firstAudio
        secondAudioView = binding.secondAudio
        thirdAudioView = binding.thirdAudio

        // The panel stays hidden until setLinkMicUi receives 1 or 2; INVISIBLE keeps its layout
        // space.
        setPanelVisible(false)

        val firstAudio = firstAudioView
        val secondAudio = secondAudioView
        val thirdAudio = thirdAudioView
        // The helper is built only when all three seat views exist; otherwise audioController
        // stays null and every later audioController call is skipped.
        if (firstAudio != null && secondAudio != null && thirdAudio != null) {
            // The callback does not toggle anything itself: it reads the service's audioEnabled
            // flag and mirrors it into the seat state and the local mute setting.
            val micCallback = object : TCAudioView.OperateMicListener {
                override fun onOperate(userId: String?) {
                    if (!CallRoomTRTCService.getInstance().audioEnabled) {
                        audioController?.setUserOpenState(userId, false)
                        CallRoomTRTCService.getInstance().setLocalAudioMuted(true)
                    } else {
                        audioController?.setUserOpenState(userId, true)
                        CallRoomTRTCService.getInstance().setLocalAudioMuted(false)
                    }
                }
            }
            val showList: MutableList<TCAudioView>
            showList = ArrayList()
            showList.add(firstAudio)
            showList.add(secondAudio)
            showList.add(thirdAudio)
            // The seats are handed to the helper in first, second, third order.
            audioController = TCAudioViewHelper(showList, micCallback)
        }

    }

    /**
     * Nothing reacts to anchor events until this runs, because the service only calls the listener
     * set here.
     */
    fun bindLiveRoom(linkManager: LivePlayerManager?, liveInfo: LiveInfoVo?, loadingView: LiveLoadingView? = null, onRegeneratePull: () -> Unit) {
        this.linkManager = linkManager
        this.liveInfo = liveInfo
        this.loadingView = loadingView
        this.onRegeneratePull = onRegeneratePull

        CallRoomTRTCService.getInstance().setAnchorListener(this)
    }

    /**
     * Only the manager, the helper and the seat views are cleared, so later callbacks fall through
     * their null-safe calls; liveInfo and loadingView are kept.
     */
    fun release() {
        this.linkManager = null
        this.audioController = null

        this.firstAudioView = null
        this.secondAudioView = null
        this.thirdAudioView = null
    }

    /**
     * Type 1 shows the failure text, type 2 the success text, and any other value hides the panel.
     * Only type 2 gets the connected background and color; type 1 uses the normal ones.
     */
    fun setLinkMicUi(type: Int) {
        val statusText = when(type) {
            1 -> {
                setPanelVisible(true)
                R.string.live_link_failed
            }
            2 -> {
                setPanelVisible(true)
                R.string.live_link_success
            }
            else -> {
                setPanelVisible(false)
                R.string.error_base_006
            }
        }

        val statusBg = when(type) {
            2 -> {
                R.drawable.bg_link_mic_connected
            }
            else -> {
                R.drawable.bg_link_mic_normal
            }
        }
        binding.linkButton.setBackgroundResource(statusBg)

        val colorResource = if (type == 2) {
            R.color.link_mic_connected
        } else {
            R.color.link_mic_normal
        }
        // The rounded 8dp background is rebuilt on every call so its fill follows the chosen
        // color.
        binding.statusView
            .shapeBuilder
            .setCornerRadius(ScreenUtils.dpToPxInt(dp = 8f))
            .setSolidColor(ResourceUtils.getColor(colorResource))
            .build()

        binding.statusView.text = ResourceUtils.getFormattedString(statusText)
    }

    private fun setPanelVisible(visible: Boolean) {
        binding.linkButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.statusView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Leaves the call room and shows the loading overlay.
     */
    private fun resetLinkState() {
        linkManager?.exitCallRoom()
        loadingView?.show()
    }

    /**
     * Starts the call room on the given stream id, which onAnchorJoined passes as the host's
     * userId, then hides the loading overlay.
     */
    private fun startLinking(streamId: String?) {
        linkManager?.startCallRoom(streamId)
        loadingView?.hide()
    }

    override fun onDetachedFromWindow() {
        // Cleared before anything else so no re-pull can be triggered once the view leaves the
        // window.
        onRegeneratePull = {}

        super.onDetachedFromWindow()

        // Only drop the service's listener if no newer view has been bound since.
        if (CallRoomTRTCService.getInstance().anchorListener === this) {
            CallRoomTRTCService.getInstance().setAnchorListener(null)
        }

        release()
    }

    override fun onUserMicChanged(userId: String?, mute: Boolean) {
        // Forwards the per-user mic change to the seat helper and logs it at error level.
        audioController?.setUserOpenState(userId, mute)
        Logger.logError("onUserAudioAvailable" + userId + "::isMute:" + mute, TAG)
    }

    override fun onAnchorJoined(anchor: IMAnchorInfo?) {
        // Null anchors, null stream ids and the room host itself, whose stream id equals
        // liveInfo.userId, are ignored.
        val streamId = anchor?.streamId ?: return
        if (streamId == liveInfo?.userId) return

        // A non-null result from bindAnchor means a seat was bound; only then is the logged-in
        // user checked.
        val pickField = audioController?.bindAnchor(anchor)
        //当前用户为上麦用户
        if (pickField != null) {
            val userInfo = UserManager.getDefault()
            if (userInfo.getUserId() == anchor.streamId) {
                startLinking(liveInfo?.userId)
                setLinkMicUi(2)
            }
        }
    }

    override fun onAnchorLeft(anchor: IMAnchorInfo?) {
        anchor ?: return

        // A leaving anchor only has its seat state updated here; the seat itself is not released.
        audioController?.updateAnchorState(anchor)
    }

    override fun onRoomClosed2() {
        //调用trtc结束连麦msg
        CallRoomTRTCService.getInstance().exitTRTCRoom2()
    }

    override fun onAnchorUpdated(anchor: IMAnchorInfo?) {
        val streamId = anchor?.streamId ?: return
        if (streamId == liveInfo?.userId) return

        // The seat is released for every non-host anchor update, whoever the anchor is.
        audioController?.releaseUser(anchor.streamId)

        //关闭连麦部分功能
        val userInfo = UserManager.getDefault()
        if (userInfo.getUserId() == anchor.streamId) {
            // Teardown runs only for the logged-in user and only while roomState equals 3: hide
            // the panel, request a new pull, show loading, and exit the call room.
            if (CallRoomTRTCService.getInstance().roomState == 3) {
                setLinkMicUi(0)
                onRegeneratePull()
                loadingView?.show()
                resetLinkState()
            }
        }
    }
}
