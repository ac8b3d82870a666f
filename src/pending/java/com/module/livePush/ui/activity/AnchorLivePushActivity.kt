package com.module.livePush.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.ui.binding6.LiveRoomBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logWithTag
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.TipDialog
import com.jalvedex.base.base.BaseViewBindingActivity
import com.module.live.vm.LiveViewModel
import com.module.livePush.service.LivePushDelegate
import com.module.livePush.service.TxLivePushService
import com.module.livePush.vm.LivePushViewModel
import com.hoho.base.utils.ToastUtils
import android.text.TextUtils
import app.log.Logger

/**
 * Broadcaster screen of a video room (P2), opened by the preview through
 * AppRouter.LiveRouter.openPush with the room's LiveInfoVo ("data") and room type list ("data_1").
 * Pushes the camera to the room's stream, joins the room's IM group, and closes the room through
 * the server, then shows the live-ended summary.
 */
@Route(path = "/anchor/Push")
class AnchorLivePushActivity : BaseViewBindingActivity<LiveRoomBinding>() {

    companion object {
        const val TAG = "AnchorLivePushActivity"

        /**
         * Close result of the room. A null result (close failed) still ends the screen; a result
         * opens the live-ended summary first.
         */
        fun handleLiveClosed(activity: AnchorLivePushActivity, vo: LiveCloseVo?) {
            activity.pushDelegate?.stopPush()
            vo?.let { AppRouter.LiveRouter.openLiveEnd(activity.roomId, it) }
            activity.finish()
        }
    }

    /** Injected from "data". */
    var mLiveInfo: LiveInfoVo? = null

    /** Injected from "data_1". */
    var mRoomTypeList: ArrayList<LiveRoomTypeVo?>? = null

    /** Latest room info; refreshed by requestLiveInfo. */
    var liveInfo: LiveInfoVo? = null

    var roomId = 0L

    var liveTitle: String? = null

    /** Stream the camera is pushed to. */
    var pushUrl: String? = null

    var isRequestingLiveInfo = false

    var pushDelegate: LivePushDelegate? = null

    val liveViewModel: LiveViewModel by lazy { ViewModelProviders.of(this)[LiveViewModel::class.java] }

    val livePushViewModel: LivePushViewModel by lazy { ViewModelProviders.of(this)[LivePushViewModel::class.java] }

    override fun createBinding(): LiveRoomBinding = LiveRoomBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        @Suppress("UNCHECKED_CAST")
        mRoomTypeList = intent.getSerializableExtra("data_1") as? ArrayList<LiveRoomTypeVo?>
        mLiveInfo = intent.getSerializableExtra("data") as? LiveInfoVo
        liveInfo = mLiveInfo
        roomId = mLiveInfo?.roomId ?: 0L
        liveTitle = mLiveInfo?.roomName
        pushUrl = mLiveInfo?.streamId
        logWithTag("$liveTitle-->开播 roomId=$roomId", saveToFile = true, tag = TAG)

        mLiveInfo?.let { binding.previewView.updateLiveInfo(it) }
        pushDelegate = LivePushDelegate(
            TxLivePushService(this, false, binding.previewView.mTXCloudVideoView, null)
        ).also { lifecycle.addObserver(it) }
        pushUrl?.let { pushDelegate?.joinRoom(it) }

        initObserve()
        livePushViewModel.enterGroup(roomId)
    }

    private fun initObserve() {
        liveViewModel.getLiveClose().observe(this) {
            it.dispatchResultWithClientErrorDefaults(
                InitObserve2Handler(this),
                InitObserve2ServerErrorHandler(this),
                InitObserve2ServiceErrorHandler(this),
                InitObserve2CloseAction(this)
            )
        }
        liveViewModel.getLiveInfo().observe(this) {
            it.dispatchResultWithClientErrorDefaults(
                AnchorLivePushActivityLiveInfoCallback(this),
                InitObserve17ErrorHandler(this)
            )
        }
        livePushViewModel.enterGroupResult.observe(this) {
            logWithTag("直播界面-->进群 code=${it.code} msg=${it.msg}", saveToFile = true, tag = TAG)
        }
    }

    /** Loading dialog over the live screen. */
    override fun showLoading() {
        showDialog()
    }

    /** Pushes again to the stream of a refreshed room info (private rooms). */
    fun restartLivePush(vo: LiveInfoVo) {
        pushUrl = vo.streamId
        pushUrl?.let { pushDelegate?.joinRoom(it) }
    }

    /** Asks before closing; confirming closes the room on the server. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        TipDialog.factory.create()
            .setContent("Are you sure you want to end the live broadcast?")
            .setRight {
                liveViewModel.requestCloseLive(roomId)
                false
            }
            .showForced(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        pushDelegate?.release()
        pushDelegate?.let { lifecycle.removeObserver(it) }
    }

    // From InitObserve2Handler.kt.
    internal class InitObserve2Handler(private val activity: AnchorLivePushActivity) : (LiveCloseVo?) -> Unit {
        override fun invoke(it: LiveCloseVo?) {
            // Loading ends before the close result, which may be null, is handled.
            activity.dismissLoading()
            AnchorLivePushActivity.handleLiveClosed(activity, it)
        }
    }

    // From InitObserve2ServerErrorHandler.kt.
    internal class InitObserve2ServerErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(firstInt: Int?, errMsg: String?) {
            errMsg?.let { ToastUtils.showToast(it) }
            activity.dismissLoading()
            // The server error path logs its code, then still closes the room.
            activity.logWithTag("${activity.liveTitle}-->关闭直播间失败--服务端错误--code->$firstInt",
                saveToFile = true, tag = "AnchorLivePushActivity")
            // Even on failure the room is treated as closed, with no close data.
            AnchorLivePushActivity.handleLiveClosed(activity, null)
        }
    }

    // From InitObserve2ServiceErrorHandler.kt.
    internal class InitObserve2ServiceErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(firstInt: Int?, errMsg: String?) {
            errMsg?.let { ToastUtils.showToast(it) }
            activity.dismissLoading()
            // Only the log text differs from the server error path.
            activity.logWithTag("${activity.liveTitle}-->关闭直播间失败--客服端错误--code->$firstInt",
                saveToFile = true, tag = "AnchorLivePushActivity")
            // The close still goes ahead, with null close data.
            AnchorLivePushActivity.handleLiveClosed(activity, null)
        }
    }

    // From InitObserve2CloseAction.kt.
    internal class InitObserve2CloseAction(private val activity: AnchorLivePushActivity) : () -> Unit {
        override fun invoke() {
            // Shows loading, which the close handler and both error handlers hide.
            activity.showLoading()
        }
    }

    // From AnchorLivePushActivityLiveInfoCallback.kt.
    internal class AnchorLivePushActivityLiveInfoCallback(private val activity: AnchorLivePushActivity) :
        Function1<LiveInfoVo?, Unit> {
        override fun invoke(p1: LiveInfoVo?) {
            with(activity) {
                dismissLoading()
                // Cleared before the streamId check, so a failed response still allows a new request.
                isRequestingLiveInfo = false
                if (TextUtils.isEmpty(p1?.streamId)) {
                    // On failure, liveInfo keeps its previous value.
                    ToastUtils.showToast(
                        "service error",
                    )
                } else {
                    Logger.debug(p1.toString(), "LiveInfo")
                    this.liveInfo = p1

                    // Private rooms restart the push with the new live info
                    if (p1?.isPrivateLive() == true) {
                        // Reads back the field that was just set, so restartLivePush gets this
                        // response.
                        liveInfo?.run {
                            restartLivePush(this)
                        }
                    }
                }
            }
        }


    }

    // From InitObserve17ErrorHandler.kt.
    internal class InitObserve17ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            activity.dismissLoading()
            // The code is ignored, and a null message skips the toast.
            msg?.let { ToastUtils.showToast(it) }
        }
    }
}
