/*
 * Hosts the live room's activity entries (first recharge, turntable, red packet countdown, jackpot
 * banner) and routes their taps. The owner calls init first to supply the FragmentManager and
 * Lifecycle that the dialogs and the first-recharge countdown need. It then drives visibility
 * through the update and set methods, and onDestroy releases those references. First-recharge
 * state is kept in MmkvStore under first_recharge_close, first_recharge_dialog_close and
 * first_recharge_open, so the same-day checks outlast the view. The anchor flag decides whether
 * taps are handled here or forwarded to LiveRoomListenerManager.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.jalvedex.R
import app.ui.binding5.LivePacketCountdownBinding
import com.hoho.base.ext.withUserParams
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.TimeUtils
import com.module.live.model.TurntableInitVo
import com.module.live.dialog.turntable.TurntableDialog
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.dialog.RechargeDialog2

class LiveVoiceActiveLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver {
    private val binding = LivePacketCountdownBinding.inflate(LayoutInflater.from(context), this, true)
    var fManager: FragmentManager? = null
    /**
     * Set by init and setAnchor. It decides how turntable and banner taps are handled and whether
     * the automatic first-recharge countdown starts.
     */
    private var anchor = false
    var mLifecycle: Lifecycle? = null
    /**
     * Filled by updateTurntable together with turntableUrl. An audience tap on the turntable icon
     * sends a URL only when this is non-null and non-zero.
     */
    var mRoomId: Long? = null
    var turntableUrl: String? = null// 转盘url

    interface LiveActiveListener {
        fun onAction(action: String)
    }

    private var liveActiveListener: LiveActiveListener? = null

    init {
        binding.coinIcon.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.packetIcon.setOnClickListener(this)
        binding.bannerImage.setOnClickListener(this)
    }

    /**
     * Returns without starting anything when init has not supplied a Lifecycle. The countdown runs
     * in that lifecycle's coroutine scope, so it is cancelled with it, and onFinish does nothing.
     * All the work happens on the tick whose value is 0: it records first_recharge_open and shows
     * the dialog forced, but only if a FragmentManager is still held.
     */
    private fun startFirstRechargeCountdown() {
        val lifecycle: Lifecycle = mLifecycle ?: return
        FlowCountDownUtil.startCountDown(
            total = 30,
            onTick = { t ->
                if (t == 0) {
                    MmkvStore.putBoolean("first_recharge_open", true)
                    val rechargeDialog2 = RechargeDialog2.newInstance(true)
                    // Dismissing the dialog only hides the entry in this view; nothing is written
                    // to storage here.
                    rechargeDialog2.setDismissCallback {
                        setVisibilityFirstCharge(false)
                    }
                    fManager?.let {
                        rechargeDialog2.showForced(it)
                    }
                }

            },
            onFinish = {
            },
            scope = lifecycle.coroutineScope
        )
    }

    /**
     * Must run before updateFirstRecharge, openFirstRecharge or the turntable tap, since they all
     * read fManager or mLifecycle. For an anchor the first-recharge container is hidden here.
     */
    fun init(isAnchor: Boolean, fm: FragmentManager, lf: Lifecycle) {
        fManager = fm
        mLifecycle = lf
        lf.addObserver(this)
        anchor = isAnchor
        if (isAnchor) {
            binding.iconContainer.isVisible = false
        }
    }

    fun isAnchor(): Boolean {
        return anchor
    }

    fun setAnchor(isAnchor: Boolean) {
        anchor = isAnchor
    }

    /**
     * 首充计时
     */
    fun updateFirstRecharge(init: Boolean) {
        val firstRechargeCloseTime = MmkvStore.getLong("first_recharge_close")
        val firstRechargeDialogCloseTime = MmkvStore.getLong("first_recharge_dialog_close")
        // isOpen is true when the entry was closed today, so the entry shows only if the stored
        // close time is from another day (closed yesterday, shown today). isDialogOpen is the same
        // test for the dialog close time.
        val isOpen = TimeUtils.isSameDay(firstRechargeCloseTime, TimeUtils.now())
        val isDialogOpen = TimeUtils.isSameDay(firstRechargeDialogCloseTime, TimeUtils.now())
        // With init false the method reads storage but changes nothing.
        if (init) {
            setVisibilityFirstCharge(isOpen.not())
            // 今日未关闭过首充弹窗时，倒计时后弹出
            if (isDialogOpen.not()) {
                MmkvStore.putBoolean("first_recharge_open", false)
                // first_recharge_open is reset for anchors too, but only audience members get the
                // automatic popup.
                if (anchor.not()) {
                    startFirstRechargeCountdown()
                }
            }
        }
    }

    /**
     * 添加倒计时红包
     */
    fun addRedPacket(data: LiveRoomRedPacketVo) {
        // Passes the packet straight to the countdown view, without the reset that
        // setRedPacketList does first.
        binding.countDownView.setData(data)

    }

    /**
     * 清空倒计时红包
     */
    fun resetRedPacket() {
        // Also hides the turntable icon and the first-recharge container, which share this layout.
        // Callers must show them again through updateTurntable, setVisibilityTurntable or
        // setVisibilityFirstCharge.
        binding.countDownView.reset()
        binding.packetIcon.isVisible = false
        binding.iconContainer.isVisible = false
        binding.countDownView.isVisible = false
    }

    fun showHiddenView() {
        binding.bannerImage.isVisible = true
    }

    /**
     * 更新红包个数
     */
    fun updateRedPacketCount(totalCount: Int) {
        binding.countDownView.updatePacketNumber(totalCount)
    }

    /**
     * 首冲
     */
    fun openFirstRecharge() {
        // Does nothing if init was never called or onDestroy has cleared the manager.
        fManager?.let {
            val rechargeDialog2 = RechargeDialog2.newInstance(true)
            rechargeDialog2.setDismissCallback {
                setVisibilityFirstCharge(false)
            }
            rechargeDialog2.showForced(it)
        }

    }

    /**
     * 更新转盘
     */
    fun updateTurntable(show: Boolean?, url: String?, roomId: Long) {
        turntableUrl = url
        mRoomId = roomId
        // show == true treats null as hidden, but only an explicit false closes an open
        // TurntableDialog, which is looked up by the tag TurntableDialog.
        binding.packetIcon.isVisible = show == true
        if (show == false) {
            fManager?.findFragmentByTag("TurntableDialog")?.apply {
                if (this is TurntableDialog) {
                    dismiss()
                }
            }
        }
    }

    /**
     * 更新转盘次数
     */
    fun updateTurntableCount(show: Boolean, data: TurntableInitVo?) {
        if (show) {
            binding.actionButton.isVisible = true
            binding.messageText.apply {
                isVisible = true
                // Shows num over maxNum, e.g. num 2 and maxNum 5 give 2/5.
                text = "${data?.num}/${data?.maxNum}"
            }
        } else {
            binding.actionButton.isVisible = false
            binding.messageText.isVisible = false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.coin_icon -> {// 打开首充
                // Clears two cached bundles around opening the dialog and sets first_recharge_open
                // to true, the same flag the countdown sets when it shows the dialog.
                AppUtils.removeCachedBundle("Recharge_first_time_Click")
                MmkvStore.putBoolean("first_recharge_open", true)
                openFirstRecharge()
                AppUtils.removeCachedBundle("live_room_first_recharge_entrance_click")
            }

            R.id.close_icon -> {// 隐藏首冲
                // Stores the current time, so updateFirstRecharge keeps the entry hidden for the
                // rest of that day.
                MmkvStore.putLong("first_recharge_close", TimeUtils.now())
                setVisibilityFirstCharge(false)
            }

            R.id.packet_icon -> { // turntable
                // The anchor opens the turntable through the shared listener manager. An audience
                // member needs a turntable URL, a non-zero room id and a held FragmentManager; the
                // URL, with user parameters added for that room, is then sent through the same
                // manager.
                if (anchor) {
                    LiveRoomListenerManager.getInstance().openTurntable()
                } else {
                    turntableUrl?.let {
                        if ((mRoomId ?: 0L) != 0L && fManager != null) {
                            val url = it.withUserParams(false, mRoomId ?: 0L)
                            LiveRoomListenerManager.getInstance().sendTurntableUrl(url)
                        }
                    }
                }
            }

            R.id.banner_image -> {// 超级大奖
                // Audience members open the jackpot page directly with their access token. For the
                // anchor the same page goes to the listener manager, without a token.
                if (anchor.not()) {
                    AppRouter.openWeb(
                        "https://www.streamhost.example/h5/super-jackpot",
                        UserManager.getDefault().getAccessToken()
                    )
                } else {
                    LiveRoomListenerManager.getInstance().openUrl("https://www.streamhost.example/h5/super-jackpot")
                }

            }
        }
    }

    /**
     * After this fManager and mLifecycle are null, so dialogs and the countdown no longer start
     * unless init runs again.
     */
    fun onDestroy() {
        mLifecycle?.removeObserver(this)
        fManager = null
        binding.countDownView.onDestroy()
        mLifecycle = null
    }

    fun setLiveActiveListener(liveActiveListener: LiveActiveListener) {
        this.liveActiveListener = liveActiveListener
    }

    fun setRedPacketList(dataList: ArrayList<LiveRoomRedPacketVo>) {
        binding.countDownView.reset()
        binding.countDownView.setData(dataList)
    }

    fun setRedPacketList(dataList: LiveRoomRedPacketVo) {
        binding.countDownView.reset()
        binding.countDownView.setData(dataList)
    }

    fun setVisibilityFirstCharge(show: Boolean) {
        // iconContainer is also toggled by init, resetRedPacket and the dialog dismissal
        // callbacks, so the last caller wins.
        binding.iconContainer.isVisible = show
    }

    /** The super-jackpot entry shows (the room's necessary data switched it on). */
    fun showSuperJackpot() = showHiddenView()

    fun setVisibilityTurntable(show: Boolean) {
        binding.packetIcon.isVisible = show
    }

}
