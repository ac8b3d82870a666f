package com.module.livePush.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.ui.binding6.LiveVoiceRoomBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logWithTag
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.ToastUtils
import com.jalvedex.base.base.BaseViewBindingActivity
import com.module.live.vm.LiveViewModel
import com.module.livePush.manager.TrtcManager
import com.module.livePush.repo.PushImRepository
import com.module.livePush.vm.LivePushViewModel
import com.tencent.trtc.TRTCCloudDef
import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toKeyValueString

/**
 * Broadcaster screen of a voice (party) room (P3), opened by the preview through
 * AppRouter.LiveRouter.openAnchorVoice with the room's LiveInfoVo ("data"). The anchor joins the
 * room's audio (TRTC, anchor role) and IM group, and closes the room through the server, then sees
 * the live-ended summary.
 */
@Route(path = "/anchor/anchorVoice")
class AnchorVoicePushActivity : BaseViewBindingActivity<LiveVoiceRoomBinding>() {

    var liveInfo: LiveInfoVo? = null

    var roomId2 = 0L

    var roomTitle: String? = null

    /** Result of closing the room, shown by the live-ended summary. */
    var closeInfo: LiveCloseVo? = null

    val anchorViewModel: LiveViewModel by lazy { ViewModelProviders.of(this)[LiveViewModel::class.java] }

    private val livePushViewModel: LivePushViewModel by lazy { ViewModelProviders.of(this)[LivePushViewModel::class.java] }

    private val imRepository by lazy { PushImRepository() }

    override fun createBinding(): LiveVoiceRoomBinding = LiveVoiceRoomBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        liveInfo = intent.getSerializableExtra("data") as? LiveInfoVo
        roomId2 = liveInfo?.roomId ?: 0L
        roomTitle = liveInfo?.roomName
        logWithTag("$roomTitle-->语音房开播 roomId=$roomId2", saveToFile = true, tag = "AnchorVoicePushActivity")

        anchorViewModel.getLiveClose().observe(this) {
            it.dispatchResultWithClientErrorDefaults(
                Observe4CloseCallback(this),
                Observe4ErrorCallback(this),
                Observe4CustomerErrorCallback(this),
                Observe4Callback4(this)
            )
        }
        imRepository.enterRoom(roomId2, UserManager.getDefault().userId, TRTCCloudDef.TRTCRoleAnchor)
        TrtcManager.getInstance().muteLocalAudio(false)
        livePushViewModel.enterGroup(roomId2)
    }

    /** Loading dialog over the room. */
    override fun showLoading() {
        showDialog()
    }

    /** Leaves the room's audio and shows the live-ended summary of [closeInfo]. */
    fun forwardCloseLive() {
        TrtcManager.getInstance().exitRoom3(roomId2)
        closeInfo?.let { AppRouter.LiveRouter.openLiveEnd(roomId2, it) }
        finish()
    }

    /** Asks before closing; confirming closes the room on the server. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        TipDialog.factory.create()
            .setContent("Are you sure you want to end the live broadcast?")
            .setRight {
                anchorViewModel.requestCloseLive(roomId2)
                false
            }
            .showForced(supportFragmentManager)
    }

    /** Stops the gift combo (hides and resets the combo view). */
    fun stopGiftCombo() {
        binding.giftComboView.reset()
    }

    // From GiftErrorHandler.2.kt (gift send error of this screen).
    internal class GiftErrorHandler(private val activity: AnchorVoicePushActivity) :
        (Int?, String?) -> Unit {
        /** 错误码 508014 时弹出充值弹窗并停止连送，随后提示错误信息。 */
        override fun invoke(code: Int?, message: String?) {
            // Only 508014 opens recharge and stops the combo, and this happens before the toast.
            if (code != null && 508014 == code) {
                RechargeDialog.newInstance().showForced(activity.supportFragmentManager)
                activity.stopGiftCombo()
            }
            // The toast shows for every code; a null message appears as the text "null".
            ToastUtils.show(message.toString())
        }
    }

    // From Observe4CloseCallback.kt.
    class Observe4CloseCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function1<LiveCloseVo?, Unit> {
        override fun invoke(vo: LiveCloseVo?) {
            activity.hideLoading()
            // Set before forwardCloseLive so the stored value is current when it runs.
            activity.closeInfo = vo
            activity.forwardCloseLive()
        }
    }

    // From Observe4ErrorCallback.kt.
    class Observe4ErrorCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Int?, String?, Unit> {
        override fun invoke(p1: Int?, p2: String?) {
            activity.hideLoading()
            // Toast only when a message exists; the log still records both values, null included.
            if (p2 != null) {
                ToastUtils.show(p2)
            }
            activity.toKeyValueString("code", p1.toString()).toKeyValueString("msg", p2.toString()).logWithMode("requestCloseLiveData",
                "服务端错误", "AnchorVoicePushActivity")
        }
    }

    // From Observe4CustomerErrorCallback.kt.
    class Observe4CustomerErrorCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Int?, String?, Unit> {
        /**
         * Same steps as Observe4ErrorCallback; only the log label differs.
         */
        override fun invoke(p1: Int?, p2: String?) {
            activity.hideLoading()
            if (p2 != null) {
                ToastUtils.show(p2)
            }
            activity.toKeyValueString("code", p1.toString()).toKeyValueString("msg", p2.toString()).logWithMode("requestCloseLiveData", "客服端错误", "AnchorVoicePushActivity")
        }
    }

    // From Observe4Callback4.kt.
    class Observe4Callback4(
        private val activity: AnchorVoicePushActivity
    ) : Function0<Unit> {
        /**
         * Runs when the close request starts; all three Observe4 handlers hide it.
         */
        override fun invoke() {
            activity.showLoading()
        }
    }
}
