/*
 * Shows voice-room seats in a RecyclerView backed by LiveVoiceSeatAdapter and turns a seat tap
 * into either a user-info dialog or a listener callback. bind must be called first: it checks that
 * the IM room was joined, stores the activity, room info and admin flag, attaches the adapter and
 * registers this view as a lifecycle observer. Seat data arrives through setMicList and is redrawn
 * by refreshMics. On ON_DESTROY the activity and listener are dropped, after which seat taps do
 * nothing.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.utils.ToastUtils
import com.module.live.liveroom.voice.VoiceRoomIMManager
import com.module.live.ui.adapter.LiveVoiceSeatAdapter
import com.module.live.ui.dialog.LiveUserInfoDialog
import app.ui.binding5.RecyclerViewBinding
import kotlin.jvm.JvmOverloads
import app.log.Logger
import res.R

/**
 * 语音房 麦位操作布局
 */
class VoiceRoomMicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleObserver {

    private lateinit var binding: RecyclerViewBinding
    /**
     * Created on first use, so setMicList can fill it even before bind attaches it to the list.
     */
    private val micAdapter: LiveVoiceSeatAdapter by lazy { LiveVoiceSeatAdapter() }


    // 麦位点击监听
    private var micItemClickListener: MicItemClickListener? = null

    /**
     * 是否管理员
     */
    private var isAdmin: Boolean = false
    private var liveInfo: LiveInfoVo? = null
    private var activity: FragmentActivity? = null
    /**
     * Recomputed on every seat click; it is true when the tapped seat belongs to the current user.
     */
    private var isSelf = false
    /**
     * The lifecycle given to bind, kept so onDestroy can unregister this observer.
     */
    private var lifecycle: Lifecycle? = null

    init {
        binding = RecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Registers micSeat as a child click target and routes its clicks to onMicClick. It runs on
     * every successful bind.
     */
    private fun initAdapter() {
        micAdapter.addChildClickViewIds(
            R.id.micSeat
        )
        micAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * 点击麦位
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.micSeat -> {
                onMicClick(position)
            }
            else -> {
            }
        }
    }

    /**
     * 点击麦位：针对麦位点击具体事件进行监听
     * 每个麦位的用户进行权限判断控制
     */
    private fun onMicClick(position: Int) {
        val micData = micAdapter.getItem(position)
        // The current user's id is converted to a string so it can be compared with the seat's
        // userId.
        isSelf =
            micData.userId == UserManager.Companion.getDefault().getUserId().toString()
        // 麦位被占用了的
        if (micData.isUsed) {
            // 呼出弹窗
            activity?.let {
                // Occupied seat: the dialog gets management rights when the viewer is an admin or
                // sits on that seat, together with the seat position and data.
                LiveUserInfoDialog.newInstance()
                    .fromLiveInfo(liveInfo)
                    .setTargetUserId(micData.userId)
                    .withSeatInfo(isAdmin || isSelf, position, micData)
                    .show(it.supportFragmentManager)
            }
        } else {
            // Empty seat: the callback fires only while activity is set, that is after a
            // successful bind and before ON_DESTROY.
            activity?.let {
                micItemClickListener?.onMicItemClick(position, micData)
            }
        }
    }

    /**
     * 根据麦位位置获取麦位view
     * @param position 麦位
     * @return 成功：view，失败：null
     */
    fun findMicView(position: Int?): View? {
        if (position == null) {
            return null
        }
        val list = micAdapter.data
        val linearLayoutManager: RecyclerView.LayoutManager? =
            binding.recyclerView.layoutManager
        // Example: with 8 seats, position 8 returns null without asking the layout manager. A
        // position in range can still return null when its view is not currently laid out.
        return if (list.size > 0 && position < list.size) {
            linearLayoutManager?.findViewByPosition(position)
        } else {
            null
        }
    }


    /**
     * 绑定 rc
     * @param activity activity
     * @param liveInfo liveInfo
     * @param lifecycle lifecycle
     */
    fun bind(
        activity: FragmentActivity?,
        liveInfo: LiveInfoVo,
        lifecycle: Lifecycle
    ) {
        // 是否在房间
        if (!VoiceRoomIMManager.getInstance().isInRoom()) {
            ToastUtils.showToast("Failed to join the room successfully，Please exit and reenter")
            Logger.debug("未加入房间成功", TAG)
            return
        }
        this.lifecycle = lifecycle
        this.activity = activity
        this.liveInfo = liveInfo
        // 是否是管理员
        isAdmin =
            (liveInfo.userId == UserManager.Companion.getDefault().getUserId()) || liveInfo.admin
        // 添加生命周期观察者
        this.lifecycle?.addObserver(this)

        // 启用稳定 ID
        if (!micAdapter.hasObservers()) {
            micAdapter.setHasStableIds(true)
        }
        binding.recyclerView.adapter = micAdapter
        initAdapter()

    }


    /**
     * 更新麦位
     */
    fun refreshMics() {
        // Redraws every seat at once rather than updating single items.
        micAdapter.notifyDataSetChanged()
    }


    /**
     * 生命周期管理
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // liveInfo and the seat data are kept; only the activity, the observer registration and
        // the listener are released.
        activity = null
        this.lifecycle?.removeObserver(this)
        this.micItemClickListener = null
    }

    /**
     * 设置为管理员
     * @param admin true 是，false 否
     */
    fun setAdmin(admin: Boolean) {
        // Replaces the value computed in bind and takes effect on the next seat click.
        this.isAdmin = admin
    }

    fun setMicList(it: List<VoiceRoomSeatVo>?) {
        micAdapter.setList(it)
    }

    /**
     * 设置是否显示礼物值
     */
    fun setOpenGiftValue(open: Boolean) {
        micAdapter.setShowGiftValue(open)
    }

    /**
     * 麦位点击监听
     */
    fun setOperateMicItem(micItemClickListener: MicItemClickListener) {
        this.micItemClickListener = micItemClickListener
    }

    /**
     * Called only for empty seats, and only while an activity is bound.
     */
    interface MicItemClickListener {
        /**
         * @param position 点击的麦位
         * @param mic 麦位数据
         */
        fun onMicItemClick(position: Int, mic: VoiceRoomSeatVo)
    }


    companion object {
        private const val TAG = "VoiceRoomMicView"
    }
}
