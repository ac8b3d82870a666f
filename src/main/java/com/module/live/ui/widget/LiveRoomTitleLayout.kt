/*
 * A live-room header view that shows the host's avatar, frame, name, online count, hot count,
 * earnings, top-viewer avatars and tasks, and turns taps into dialogs or room-listener actions. A
 * caller passes in a Lifecycle, a LiveInfoVo and a LiveDialogManager through bind. bind stores
 * them, registers the view as a lifecycle observer and runs initData, which fills the fixed fields
 * and then calls updateStats. updateStats can be called again later with fresh info until
 * onDestroy sets isDestroyed. For viewers, onCreate starts two timers on the lifecycle's coroutine
 * scope: a once-a-second duration counter and a 5-second live-state check.
 */
package com.module.live.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvedex.R
import app.image.ImageSource
import app.ui.binding5.LiveRoomTitleBinding
import app.core.AppUtils as ResUtils
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.NumberFormatUtils
import com.module.live.manager.LiveDialogManager
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.adapter.LiveRoomTopAdapter
import java.text.DecimalFormat

/**
 * Anchor mode comes from the isAnchor XML attribute and defaults to true; it decides which views
 * are shown, which are clickable, and whether the timers run.
 */
class LiveRoomTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver, View.OnClickListener {
    companion object {
        const val TAG = "LiveRoomTitleLayout"
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this ConstraintLayout.
     */
    private val binding: LiveRoomTitleBinding = LiveRoomTitleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val mAdapter by lazy {
        LiveRoomTopAdapter()
    }
    private var manager: LiveDialogManager? = null
    private var liveInfo: LiveInfoVo? = null
    private var lifecycle: Lifecycle? = null
    private var isAnchor: Boolean = true
    /**
     * Starts at 1, so a first updateStatus(1) returns early and leaves the giftText label as the
     * layout set it.
     */
    var currentStatus: Int = 1
    /**
     * isAnchor must be read before initViews runs, because initViews decides from it whether
     * subtitleText is clickable or hidden.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LiveRoomTitleLayout
        )

        isAnchor = typedArray.getBoolean(R.styleable.LiveRoomTitleLayout_isAnchor, true)
        typedArray.recycle()
        initViews()
        currentStatus = 1
    }

    private val timeFormat = DecimalFormat("00")

    /**
     * time is in seconds; for example, 3725 gives 62 total minutes, so hour 1, minute 2 and second
     * 5, formatted as "01:02:05".
     */
    private fun formatDuration(time: Long): String {
        val timeSecond = time.div(60)
        val hour = timeSecond.div(60)
        val minute = timeSecond.rem(60)
        val second = time.rem(60)
        return "${timeFormat.format(hour)}:${timeFormat.format(minute)}:${
            timeFormat.format(second)
        }"
    }

    private fun initViews() {
        binding.apply {
            // With no item animator, resubmitting the top list on every stats update does not
            // animate the rows.
            avatarRecycler.itemAnimator = null
            avatarRecycler.layoutManager =
                LinearLayoutManager(avatarRecycler.context, LinearLayoutManager.HORIZONTAL, false)
            avatarRecycler.adapter = mAdapter
            titleText.setOnClickListener(this@LiveRoomTitleLayout)
            hotCountText.setOnClickListener(this@LiveRoomTitleLayout)
            taskShapeLayout.setOnClickListener(this@LiveRoomTitleLayout)
            followText.setOnClickListener(this@LiveRoomTitleLayout)
            coverIcon.setOnClickListener(this@LiveRoomTitleLayout)
            if (isAnchor) {
                subtitleText.setOnClickListener(this@LiveRoomTitleLayout)
            } else {
                subtitleText.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing until bind has set liveInfo, and does nothing again after onDestroy clears it.
     */
    fun initData() {
        liveInfo?.let { info ->
            pushStat = info.pushStat
            binding.ivAvatar.loadCircleImageSafe(
                ImageSource.url(info.portrait), placeholderRes = R.drawable.default_avatar, errorRes = R.drawable.default_avatar,
                width = ResUtils.dpToPxRounded(36f), height = ResUtils.dpToPxRounded(36f)
            )
            // With no frame the view becomes INVISIBLE rather than GONE, so it still takes up
            // space in the layout.
            if (info.frame != null) {
                binding.LiveTitleSVG.visibility = View.VISIBLE
                binding.LiveTitleSVG.loadImageWithCallback(
                    ImageSource.url(info.frame)
                )
            } else {
                binding.LiveTitleSVG.visibility = View.INVISIBLE
            }
            //判断是否特殊ID
            if (AppUtils.isUserIdMissing(info.specialUserNo, info.specialUserNoExpireTime)) {
                // This default colour is used when isUserIdMissing holds for the special number
                // and its expiry; otherwise the name gets the nick_name_color.
                binding.tvName.applyDefaultTextColor()
            } else {
                binding.tvName.setTextColor(ResUtils.getColor(R.color.nick_name_color))
            }
            binding.tvName.text = info.nickName
            // The anchor hides the duration and status labels, and the viewer hides coverIcon, so
            // setFollowVisible can later show it again.
            if (isAnchor) {
                binding.shareText.visibility = View.GONE
                binding.giftText.visibility = View.GONE
            } else {
                binding.giftText.visibility = View.VISIBLE
                binding.coverIcon.visibility = View.GONE
            }
            updateStats(info)
            // The exposure event is saved only when there is at least one task; the click handler
            // below is set even when the list is null or empty.
            if (!info.tasks.isNullOrEmpty()) {
                binding.taskLayout?.visibility = View.VISIBLE
                trackEvent("live_start_exposure")
            }
            // Each task click opens a dialog for the task's relative url appended to a fixed host,
            // then saves a click event.
            binding.taskLayout?.setTasksWithClick(info.tasks) { url, id ->
                manager?.showUrlDialog("http://www.streamhost.example$url", id)
                trackEvent("live_start_click")
            }
        }
    }

    private var displayedInfo: LiveInfoVo? = null;
    private var isDestroyed = false
    /**
     * lifecycle must be assigned before addObserver, because adding an observer to an
     * already-created lifecycle delivers ON_CREATE at once, and onCreate reads this field for its
     * coroutine scope.
     */
    fun bind(lifecycle: Lifecycle, data: LiveInfoVo, manager: LiveDialogManager?) {
        this.liveInfo = data
        displayedInfo = data
        this.lifecycle = lifecycle
        this.manager = manager
        lifecycle.addObserver(this)
        initData()
    }

    /**
     * Passing true hides coverIcon, whose click exits the room; passing false shows it.
     */
    fun setFollowVisible(isFollow: Boolean) {
        binding.coverIcon.visibility = if (isFollow) View.GONE else View.VISIBLE
    }

    /**
     * Repeating the current status is ignored. Statuses 1 and 2 share the primary icon and text, 3
     * uses the secondary ones, and any other value, such as 4, falls back to the defaults.
     */
    fun updateStatus(status: Int) {
        if (currentStatus == status) return
        currentStatus = status
        var drawableId: Int =
            R.drawable.status_icon_default
        binding.giftText.text =
            context.resources.getString(R.string.status_text_default)
        when (status) {
            1, 2 -> {
                drawableId =
                    R.drawable.status_icon_primary
                binding.giftText.text = context.resources.getString(R.string.status_text_primary)
            }

            3 -> {
                drawableId =
                    R.drawable.status_icon_secondary
                binding.giftText.text = context.resources.getString(R.string.status_text_secondary)
            }

            else -> {
                binding.giftText.text = context.resources.getString(R.string.status_text_default)
            }
        }
        binding.giftText.setCompoundDrawables(
            ResUtils.getDrawable(drawableId), null, null, null
        )
    }

    /**
     * Ignored after onDestroy. A null info still replaces displayedInfo and clears titleText,
     * while the counts show the formatted value of 0.
     */
    fun updateStats(info: LiveInfoVo?) {
        // 已销毁，不更新
        if (isDestroyed) return
        this.displayedInfo = info
        binding.titleText.text = info?.onlineCount
        // An empty task list leaves the tasks that were shown before.
        info?.tasks?.run {
            if (isNotEmpty()) {
                binding.taskLayout?.setTasks(this)
            }
        }
        // If formatting throws, the exception is dropped and any text not yet set keeps its
        // previous value.
        try {
            binding.hotCountText.text =
                NumberFormatUtils.formatCountWithSuffix(info?.hotCount ?: 0)
            binding.nameText.text =
                NumberFormatUtils.formatCountWithSuffix(info?.earning ?: 0)
        } catch (e: Exception) {

        }
        if (info != null) {
            try {
                // An entry is marked when the one before it has a non-empty frame. For tops [A
                // with a frame, B without, C], only B is marked. Flags are only ever set to true
                // here, never reset.
                info.tops?.run {
                    if (size > 1) {
                        for (i in 1 until size) {
                            val previousStats = get(i - 1)
                            val currentStats = get(i)
                            if (previousStats.frame.isNullOrEmpty().not()) currentStats.isPreviousSVG = true
                        }
                    }
                    mAdapter.submitItems(this)
                }
            } catch (e: Exception) {
                LogReporter.getInstance().sendLogWithFlag(
                    TAG, "add--notifyDataSetChanged-->${e.message}"
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The anchor opens the settings dialog, passing false as the first argument; a viewer
            // opens the anchor card instead.
            R.id.live_title_title -> {
                if (isAnchor) {
                    manager?.showLiveSettingDialog(!isAnchor, liveInfo)
                } else {
                    LiveRoomListenerManager.getInstance().showAnchorCard()
                }
            }

            R.id.userInfoButton -> {
                manager?.showUserInfoDialog()
            }

            R.id.live_title_cover_icon -> {
                LiveRoomListenerManager.getInstance().exitRoom(false)
            }

            R.id.followButton -> {
                LiveRoomListenerManager.getInstance().followUser(liveInfo?.userId)
                // After a follow request, the cached bundle saved under "follow_button" is
                // removed.
                AppUtils.removeCachedBundle("follow_button")
            }

            R.id.rankButton -> {
                manager?.showRoomRankDialog(!isAnchor, liveInfo)
            }

            R.id.live_title_subtitle -> {
                LiveRoomListenerManager.getInstance().onMoreClick()
            }
        }
    }

    /**
     * Copied from the bound info in initData and read by the 5-second timer.
     */
    private var pushStat: Boolean = false;
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Only viewers run the timers; for the anchor, onCreate does nothing.
        if (!isAnchor) {
            val scope = lifecycle?.coroutineScope
            // Without a bound lifecycle there is no scope, so neither timer starts.
            if (scope == null) return


            // 每秒刷新直播时长
            FlowCountDownUtil.timer(periodTime = 1000, scope = scope, timerListener = { finish ->
                liveInfo?.run {
                    // The current liveTime is shown first and then increased by one second. For
                    // example, a starting value of 0 shows 00:00:00 on the first tick. Once
                    // onDestroy clears liveInfo, ticks do nothing.
                    val formatDuration = formatDuration(liveTime)
                    binding.shareText?.text =
                        ResourceUtils.getFormattedString(R.string.live_duration_format, formatDuration)
                    liveTime += 1L
                }
            })
            // 每5秒检查一次直播状态
            FlowCountDownUtil.timer(periodTime = 5000L, scope = scope, timerListener = { finish ->
                if (pushStat) {
                    if (!isAnchor) LiveRoomListenerManager.getInstance().checkLiveState()
                } else {
                    LiveRoomListenerManager.getInstance().checkLiveState()
                }
            })
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The flag stops later updateStats calls, clearing liveInfo stops the duration ticks and
        // makes initData a no-op, and the observer is removed so no further events arrive.
        isDestroyed = true
        liveInfo = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * Saves a bundle under the event label, holding the app's anchor-mode flag and the current
     * user's id.
     */
    private fun trackEvent(label: String) {
        val bundle = Bundle().apply {
            putBoolean("isAnchor", AppUtils.isAnchorMode())
            putString("uid", UserManager.getDefault().userId)
        }
        AppUtils.saveBundle(label, bundle)
    }
}
