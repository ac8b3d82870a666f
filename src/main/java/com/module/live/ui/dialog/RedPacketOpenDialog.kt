/*
 * Shows a live-room red packet dialog with a countdown to when the packet can be opened, plus two
 * tabbed lists of packets that are still counting down or already openable. Arguments are read in
 * onAttach. bindViews then creates the main-thread CountdownHandler and calls setupView, which
 * derives the remaining time from the packet's local start. It re-posts a one-second tick until
 * the time reaches zero and sets canOpen. Tapping the avatar while canOpen is true plays an 800 ms
 * shake, and its end calls finishOpening, which reports the packet and dismisses. onDestroyView
 * drops any pending ticks.
 */
package com.module.live.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.BaseApp
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.AppUtils
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.adapter.AvailableAdapter
import com.module.live.ui.adapter.LiveCharityTipAdapter
import databinding.ProfileCardBinding
import app.image.ImageSource
import resource.R
import java.lang.ref.WeakReference

class RedPacketOpenDialog : BaseDialog<ProfileCardBinding>() {
    var redPacketList:ArrayList<LiveRoomRedPacketVo> = arrayListOf()
    /**
     * Null means no specific packet was chosen, so opening falls back to the first openable entry
     * of redPacketList.
     */
    var redPacket: LiveRoomRedPacketVo? = null

    // 创建一个 Handler 来处理倒计时
    var countdownHandler: CountdownHandler? = null
    var remainingSeconds: Long = 0
    val svgaCache = SvgaLruCache()
    /**
     * Gates the avatar tap and is set only once the countdown has reached zero or no target
     * exists.
     */
    var canOpen:Boolean = false
    private var state:Int = 0
    var countdownAdapter: LiveCharityTipAdapter ? = null
    var availableAdapter: AvailableAdapter ? = null

    companion object {
        const val ARG_DATA = "data"
        const val ARG_RED_PACKET_ID = "redPacketId"
        const val ARG_LOCAL_START = "LocalStart"
        const val MSG_COUNTDOWN = 1
        const val ONE_SECOND_MILLIS = 1000L
        const val TWO_MINUTES_MILLIS = 120000L
        /**
         * A null redPacket is simply left out of the bundle, so onAttach reads it back as null and
         * the dialog takes the no-target path.
         */
        fun newInstance(list: ArrayList<LiveRoomRedPacketVo>,redPacket: LiveRoomRedPacketVo?): RedPacketOpenDialog {
            val args = Bundle()
            args.putParcelableArrayList(ARG_DATA, list)
            redPacket?.let {
                args.putParcelable(ARG_RED_PACKET_ID, it)
            }
            return RedPacketOpenDialog().apply {
                arguments = args
            }
        }
    }

    // 解析控件
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileCardBinding = ProfileCardBinding.inflate(layoutInflater)

    // 获取传递的参数，同时做进图校验,如果失败，直接关闭dialog
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { arg ->
            try {
                // A missing list yields null, and casting it to the non-null ArrayList type
                // throws, which lands in the catch.
                redPacketList = arg.getParcelableArrayList<LiveRoomRedPacketVo>(ARG_DATA) as ArrayList<LiveRoomRedPacketVo>
                redPacket =  arg.getParcelable<LiveRoomRedPacketVo>(ARG_RED_PACKET_ID)
            }catch (e:Exception){
                dismiss()
            }
        }
    }

    override fun bindViews() {
        // 创建并启动 Handler
        countdownHandler = CountdownHandler(this)
        setupView()
    }

    private fun setupView(){
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        redPacket?.let {
            remainingSeconds = it.seconds
            // 计算本地参照时间
            val localNow = System.currentTimeMillis()
            // Integer division floors the elapsed time, for example seconds = 30 started 12.5 s
            // ago gives elapsed 12, remaining 18 and the label "00:18".
            val elapsed = ( localNow- it.localStartTime) / 1000
            // Clamped so a packet that started long ago gives 0 rather than a negative count.
            remainingSeconds = if (elapsed < remainingSeconds) remainingSeconds - elapsed else 0
            binding.UserImage.loadThumbnailImage(ImageSource.imageUrl(it.portrait))
            //load SVGA
            AppUtils.loadMedia(it.frame,binding.UserDecorate,svgaCache)
            binding.levelText.text = it.nickName
            if (remainingSeconds > 0) {
                binding.nameText.text = formatTime(remainingSeconds)
                scheduleTick()
            } else {
                canOpen = true
                binding.nameText.text = "OPEN"
                selectTab(1)
            }
            // The countdown path does not call selectTab, so the tab styling stays as laid out
            // while the countdown list is shown.
            if (remainingSeconds > 0) loadCountdownPackets() else loadAvailablePackets()
        }?:let {
            canOpen = true
            binding.nameText.text = "OPEN"
            selectTab(1)
            // 加载可抢红包列表
            loadAvailablePackets()
        }
        binding.apply {
            // tab点击
            genderText.setOnClickListener {
                selectTab(0)
                // 加载倒计时红包列表
                loadCountdownPackets()
            }
            ageText.setOnClickListener {
                selectTab(1)
                // 加载可抢红包列表
                loadAvailablePackets()
            }
            // 关闭页面
            badgeIcon.setOnClickListener { dismiss() }
            // 开始抽红包
            avatarImage.setOnClickListener {
                // Clearing canOpen first stops repeated taps from starting another shake, and
                // hiding the close icon keeps the dialog from being dismissed before finishOpening
                // runs.
                if (canOpen){
                    canOpen = false
                    badgeIcon.visibility = View.INVISIBLE
                    // 晃动动画
                    val bounceAnimator = ObjectAnimator.ofFloat(
                        infoLayout, "rotation",
                        0f, -10f, 0f, 10f, 0f,-10f,0f,10f,0f,-10f,0f,10f,0f,-10f,0f,10f,0f,-10f,0f,10f,0f,-10f,0f,10f,0f,-10f,0f,10f,0f
                    ).apply {
                        // The 29 keyframes form seven swings of ±10 degrees, so each of the 28
                        // segments lasts about 800 / 28 ≈ 28.6 ms.
                        this.duration = 800
                    }
                    bounceAnimator.addListener(animListener)
                    bounceAnimator.start()
                    AppUtils.removeCachedBundle("angpao_receive_button")
                }
            }
        }
    }

    /**
     * 0 highlights genderText, the countdown tab, and 1 highlights ageText, the openable tab. Any
     * other value leaves both tabs unchanged.
     */
    fun selectTab(type: Int){
        if (type == 0){
            binding.genderText.setTextColor(Color.parseColor("#ff9c4534"))
            binding.ageText.setTextColor(Color.parseColor("#FF5E8C"))
            binding.genderText.setBackgroundResource(R.drawable.bg_tab_selected)
            binding.ageText.setBackgroundResource(R.drawable.bg_tab_normal)
        }else if (type == 1){
            binding.genderText.setTextColor(Color.parseColor("#FF5E8C"))
            binding.ageText.setTextColor(Color.parseColor("#ff9c4534"))
            binding.genderText.setBackgroundResource(R.drawable.bg_tab_normal)
            binding.ageText.setBackgroundResource(R.drawable.bg_tab_selected)
        }
    }

    /**
     * Holding the dialog weakly lets a queued delayed tick run without keeping a closed dialog
     * alive. Ticks that arrive after the dialog is collected are ignored.
     */
    class CountdownHandler(mView: RedPacketOpenDialog): Handler(Looper.getMainLooper()) {
        var dialogRef: WeakReference<RedPacketOpenDialog>? = WeakReference(mView)
        override fun handleMessage(msg: Message) {
            val dialog = dialogRef?.get()
            if (dialog!=null){
                when(msg.what){
                    MSG_COUNTDOWN->dialog.onCountdownTick()
                }
            }
        }
    }

    /**
     * Each tick posts a fresh one-second message, so small delays add up rather than tracking
     * wall-clock time. Reaching zero enables opening but does not switch the tab or reload the
     * lists.
     */
    fun onCountdownTick() {
        remainingSeconds--
        binding.nameText.text = formatTime(remainingSeconds)
        // Ticks are scheduled only while the count is above zero, so the normal path stops at 0
        // and never shows a negative time.
        if (remainingSeconds > 0) {
            scheduleTick()
        } else {
            canOpen = true
            binding.nameText.text = "OPEN"
        }
    }

    /**
     * The safe call means no further ticks are queued once onDestroyView has nulled the handler.
     */
    fun scheduleTick() {
        countdownHandler?.sendEmptyMessageDelayed(MSG_COUNTDOWN, ONE_SECOND_MILLIS)
    }

    override fun onDestroyView() {
        // The queued ticks are cleared before the view is torn down, so no tick touches binding
        // afterwards.
        countdownHandler?.removeCallbacksAndMessages(null)
        countdownHandler = null
        super.onDestroyView()
    }

    /**
     * 显示在中间
     */
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    val animListener = object : AnimatorListenerAdapter(){
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // 开始抽奖:未指定红包时，取第一个可抢取的红包展示
            finishOpening()
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)

        }
    }

    fun finishOpening(){
        // Without a target, the first packet whose seconds do not exceed the elapsed whole seconds
        // is opened. If none qualifies, the dialog only closes.
        val packet = redPacket
        // An explicit target is opened without re-checking its time. It goes to both the listener
        // manager and the current presenter.
        if (packet != null) {
            LiveRoomListenerManager.getInstance().onRedPacketOpen(packet)
            BaseApp.getInstance().getCurrentPresenter()?.onRedPacketShow(packet)
        } else {
            // Uses the same floored-seconds test as loadAvailablePackets, so the packet chosen is
            // the first one that the available tab would list.
            val available = redPacketList.filter { it.seconds <= ((System.currentTimeMillis()- it.localStartTime)/ONE_SECOND_MILLIS)}
            if (available.isNotEmpty()){
                LiveRoomListenerManager.getInstance().onRedPacketOpen(available[0])
                BaseApp.getInstance().getCurrentPresenter()?.onRedPacketShow(available[0])
            }
        }
        dismiss()
    }

    /**
     * 显示有资格抢的红包列表
     */
    private fun loadAvailablePackets() {
        // Tapping a row only shows the packet through the presenter, without notifying
        // LiveRoomListenerManager, and then closes the dialog.
        availableAdapter = AvailableAdapter {
            BaseApp.getInstance().getCurrentPresenter()?.onRedPacketShow(it)
            dismiss()
        }
        binding.recyclerView.adapter = availableAdapter
        val result:ArrayList<LiveRoomRedPacketVo> = arrayListOf()
        // Packets whose seconds no longer exceed the elapsed whole seconds count as available here.
        redPacketList.filterTo(result){ it.seconds <= ((System.currentTimeMillis()- it.localStartTime)/ONE_SECOND_MILLIS)}
        availableAdapter?.setList(result)
    }

    /**
     * 显示倒计时的红包列表
     */
    private fun loadCountdownPackets() {
        // A new adapter is built on every tab click, replacing the previous one on the shared
        // RecyclerView.
        countdownAdapter = LiveCharityTipAdapter()
        binding.recyclerView.adapter = countdownAdapter
        val result:ArrayList<LiveRoomRedPacketVo> = arrayListOf()
        // This is the complement of the available filter, so at a given moment each packet falls
        // into exactly one of the two tabs.
        redPacketList.filterTo(result){ it.seconds > ((System.currentTimeMillis()- it.localStartTime)/ONE_SECOND_MILLIS)}
        countdownAdapter?.setList(result)
    }

    /**
     * The builder is reused and cleared by each formatTime call, and toString copies out the
     * result.
     */
    val timeBuilder = StringBuilder()

    /**
     * Minutes are not wrapped into hours. For example, 125 gives "02:05", and 6000 gives "100:00".
     */
    private fun formatTime(seconds: Long): String {
        timeBuilder.clear()
        val minutes = seconds / 60
        val secs = seconds % 60
        if (minutes < 10) timeBuilder.append(0).append(minutes) else timeBuilder.append(minutes)
        timeBuilder.append(":")
        if (secs < 10) timeBuilder.append(0)
        timeBuilder.append(secs)
        return timeBuilder.toString()
    }
}
