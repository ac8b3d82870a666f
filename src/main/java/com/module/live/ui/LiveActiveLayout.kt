/*
 * A constraint layout that holds a live room's activity entries: a red-packet countdown, a
 * turntable button, a super jackpot button and a first-recharge prompt. setup should be called
 * first; it stores the fragment manager and lifecycle, registers the view as a lifecycle observer
 * so the destroy event runs onDestroy, and hides the frame for the anchor. Entries are shown or
 * hidden through updateTurntable, setRedPacketList, showSuperJackpot and hideLiveViews, and most
 * of these recompute start margins with updateMargins. Clicks send turntable and jackpot actions
 * either to LiveRoomListenerManager or, for a viewer tapping the jackpot, to an H5 page opened
 * through AppRouter.
 */
package com.module.live.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.withUserParams
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.TimeUtils
import com.module.live.dialog.turntable.TurntableDialog
import com.module.live.model.TurntableInitVo
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.dialog.RechargeDialog2
import app.ui.binding5.PacketBinding
import resources.R

class LiveActiveLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    LifecycleObserver {
    /**
     * Inflated with attachToParent set to true, so the packet views become direct children of this
     * layout.
     */
    private val binding = PacketBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by updateTurntable and read in onClick; a null or 0 room id makes a viewer's turntable
     * click do nothing.
     */
    var mRoomId: Long? = null
    var turntableUrl: String? = null

    /**
     * Chooses the click route and, when true, hides the frame and skips the first-recharge
     * countdown.
     */
    private var anchor: Boolean = false
    var fManager: FragmentManager? = null
    var mLifecycle: Lifecycle? = null
    private var liveActiveListener: LiveActiveListener? = null
    var SVGName: String

    /**
     * onClick acts only on the turntable and superJackpot ids; clicks on views with any other id
     * are ignored.
     */
    init {
        binding.apply {
            giftIcon.setOnClickListener(this@LiveActiveLayout)
            tagIcon.setOnClickListener(this@LiveActiveLayout)
            badgeIcon.setOnClickListener(this@LiveActiveLayout)
            SuperJackpotView.setOnClickListener(this@LiveActiveLayout)
        }
        SVGName = "jackpot.svga"
    }

    /**
     * Hides the frame only when anchor is true; passing false does not make it visible again.
     */
    fun setup(anchor: Boolean, fm: FragmentManager, lf: Lifecycle) {
        fManager = fm
        mLifecycle = lf
        mLifecycle?.addObserver(this)

        this.anchor = anchor
        if (anchor) {
            binding.frame.visibility = View.GONE
        }
    }

    fun isAnchor(): Boolean = anchor

    fun setAnchor(anchor: Boolean) {
        this.anchor = anchor
    }

    /**
     * When the flag is true, the entry state comes from whether the entry was closed today; if the
     * dialog was not closed today, the open flag is reset and, for viewers, a countdown is started
     * that shows the dialog. When the flag is false, nothing happens.
     */
    fun updateFirstRechargeVisibility(isShowFirstRecharge: Boolean) {
        val spUtils = SpUtils

        val lastFistRechargeTime = spUtils.getLong("first_recharge_close")//关闭入口时间
        val rechargeDialogTime =
            spUtils.getLong("first_recharge_dialog_close")//关闭弹窗时间

        val isSame = TimeUtils.isSameDay(lastFistRechargeTime, TimeUtils.now())
        val isDialogSame =
            TimeUtils.isSameDay(rechargeDialogTime, TimeUtils.now())

        if (isShowFirstRecharge) {
            logDebug("---------------->isShowFirstRecharge----$isShowFirstRecharge--->$isSame")
            setVisibilityFirstCharge(isSame)

            if (!isDialogSame) {
                spUtils.putBoolean("first_recharge_open", false)
                if (!anchor) {
                    //弹出第一次充值
                    countdownShowFirstRecharge()
                }
            }

        }
    }


    /**
     * The cast requires the view to be a child of a LinearLayoutCompat, otherwise it throws
     * ClassCastException; assigning layoutParams back is what applies the new margin.
     */
    fun setViewMarginStart(view: View, marginStart: Int) {
        (view.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            this.marginStart = marginStart
            view.layoutParams = this
        }
    }

    fun addRedPacket(data: LiveRoomRedPacketVo) {
        binding.countDownView.removePacket(data)
    }

    fun hideLiveViews() {
        // Margins are not recomputed here, so they keep the values from before these views were
        // hidden.
        binding.countDownView.reset()

        binding.LiveTurntableView.visibility = View.GONE
        binding.frame.visibility = View.GONE
        binding.countDownView.visibility = View.GONE
    }

    fun showSuperJackpot() {
        //super jackpot
        updateMargins()
        requestLayout()
        binding.SuperJackpotView.visibility = View.VISIBLE
    }

    fun setCountDownTime(count: Int) {
        binding.countDownView.updatePacketNumber(count)
    }

    /**
     * Each view gets a 6dp start margin unless every view before it is gone. Example: frame gone,
     * countdown visible, turntable gone gives countdown 0, turntable 6dp, jackpot 6dp.
     */
    fun updateMargins() {
        val frameG = binding.frame.isGone
        val downG = binding.countDownView.isGone
        val contentG = binding.LiveTurntableView.isGone

        if (frameG) {
            setViewMarginStart(binding.countDownView, 0)
        } else {
            setViewMarginStart(binding.countDownView, dpToPx(6))
        }

        if (frameG && downG) {
            setViewMarginStart(binding.LiveTurntableView, 0)
        } else {
            setViewMarginStart(binding.LiveTurntableView, dpToPx(6))
        }

        if (frameG && downG && contentG) {
            setViewMarginStart(binding.SuperJackpotView, 0)
        } else {
            setViewMarginStart(binding.SuperJackpotView, dpToPx(6))
        }
    }


    /**
     * Nothing is shown until a fragment manager is set; the dismiss callback only reaches
     * setVisibilityFirstCharge.
     */
    fun openFirstRecharge() {
        fManager?.let { fm ->
            RechargeDialog2.newInstance(true).apply {
                dismissCallback = {
                    setVisibilityFirstCharge(false)
                }

            }.showForced(fm)
        }

    }

    fun updateTurntable(isShow: Boolean?, url: String?, roomId: Long) {
        turntableUrl = url
        mRoomId = roomId

        // Runs before the visibility assignment below, so the jackpot margin here is based on the
        // turntable's previous visibility.
        updateMargins()
        binding.LiveTurntableView.visibility = if (isShow == true) VISIBLE else GONE

        // Only an explicit false closes an open dialog tagged "TurntableDialog"; a null flag hides
        // the button but leaves the dialog open.
        if (isShow == false) {
            fManager?.let { fm ->
                val fragment = fm.findFragmentByTag("TurntableDialog")
                if (fragment != null && fragment is TurntableDialog) {
                    fragment.dismiss()
                }
            }
        }
    }

    fun setTurntableCount(isShow: Boolean, vo: TurntableInitVo?) {
        if (isShow) {
            binding.sendButton.visibility = View.VISIBLE
            binding.countText.apply {
                visibility = View.VISIBLE
                // A null vo produces the text "null/null" through the string template.
                text = "${vo?.num}/${vo?.maxNum}"
            }
        } else {
            binding.sendButton.visibility = View.GONE
            binding.countText.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.turntable -> {
                // The anchor path calls turntable() with no checks; the viewer path needs a URL, a
                // non-zero room id and a fragment manager.
                if (anchor) {
                    LiveRoomListenerManager.getInstance().turntable()
                } else {
                    if (turntableUrl == null) return
                    if (mRoomId == null || mRoomId == 0L) return
                    if (fManager != null) {
                        // User parameters and the room id are added to the stored URL before it is
                        // passed to the listener manager.
                        var url =
                            turntableUrl!!.withUserParams(false, mRoomId!!)
                        logDebug("mUrl--------->$url")

                        LiveRoomListenerManager.getInstance().onTurntableUrl(url)
                    }
                }
            }

            R.id.superJackpot -> {
                // Viewers open the jackpot page with their access token; the anchor sends the same
                // URL through sendGift.
                if (!anchor) {
                    AppRouter.openH5(
                        "https://www.app.example/h5/super-jackpot",
                        UserManager.getDefault().accessToken
                    )
                } else {
                    LiveRoomListenerManager.getInstance()
                        .sendGift("https://www.app.example/h5/super-jackpot")
                }
            }

        }

    }

    /**
     * Removes the observer, drops the fragment manager and lifecycle references, and lets the
     * countdown view release its own state.
     */
    fun onDestroy() {
        mLifecycle?.removeObserver(this)
        fManager = null
        binding.countDownView.onDestroy()
        mLifecycle = null
    }


    /**
     * Called by the lifecycle registered in setup when it reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        onDestroy()
    }

    fun setLiveActiveListener(liveActiveListener: LiveActiveListener) {
        this.liveActiveListener = liveActiveListener
    }

    fun setRedPacketList(dataList: ArrayList<LiveRoomRedPacketVo>) {
        // The countdown is shown before updateMargins runs, so the views after it get the 6dp
        // margin.
        binding.countDownView.show()
        binding.countDownView.setData(dataList)
        updateMargins()
    }

    fun setRedPacketList(dataList: LiveRoomRedPacketVo) {
        binding.countDownView.show()
        binding.countDownView.setData(dataList)
        updateMargins()
    }

    fun setVisibilityFirstCharge(isShow: Boolean) {
        // Only logs the flag; no view is changed.
        logDebug("---------------->是否是首冲----$isShow")
    }

    fun setVisibilityTurntable(isShow: Boolean) {
        // Visibility is set before the margins are recomputed, so the jackpot margin reflects the
        // new state.
        binding.LiveTurntableView.visibility =
            if (isShow) VISIBLE else GONE
        updateMargins()
    }

    /**
     * 倒计时结束后弹出首充弹窗
     */
    private fun countdownShowFirstRecharge() {
        // Without a lifecycle from setup, no countdown starts. The countdown is given the
        // lifecycle's coroutine scope.
        mLifecycle?.let {
            FlowCountDownUtil.countDown(30, { remaining ->
                if (remaining == 0) {
                    SpUtils.putBoolean("first_recharge_open", true)
                    val dialog = RechargeDialog2.newInstance(true).apply {
                        dismissCallback = {
                            setVisibilityFirstCharge(false)
                        }
                    }
                    fManager?.let { fm -> dialog.showForced(fm) }
                }
            }, {
            }, it.coroutineScope)
        }

    }


    interface LiveActiveListener {
        fun onActiveUrl(url: String)
    }
}
