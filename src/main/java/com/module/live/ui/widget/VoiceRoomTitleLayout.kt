/*
 * Title bar for a voice room: a ConstraintLayout that inflates its own binding, shows the anchor
 * portrait, frame, counters and tasks, and routes clicks to dialogs, a report screen or the shared
 * room listener. A styleable readOnly flag, read once at construction, hides two buttons and
 * changes what the settings and rank actions do. bind must come first: it stores the room info,
 * dialog manager and lifecycle, and registers as a lifecycle observer. updateStats can then
 * refresh the counters repeatedly. ON_CREATE starts a countdown in readOnly mode, and ON_DESTROY
 * drops the bound info and unregisters.
 */
package com.module.live.ui.widget

import android.annotation.SuppressLint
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
import app.R
import databinding.VoiceRoomTitleBinding
import app.image.ImageSource
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.logWithMode
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.NumberFormatUtils
import com.module.live.manager.LiveDialogManager
import com.module.live.observer.LiveRoomListenerManager

@SuppressLint("CustomViewStyleable")
class VoiceRoomTitleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver {

    private val binding: VoiceRoomTitleBinding
    /**
     * Captured once when the view is built, so a later change of the logged-in user is not
     * reflected in reports.
     */
    val localUserId: String? = UserManager.getDefault().getUserId()
    /**
     * liveInfo is set only by bind and cleared on destroy, while currentInfo also follows every
     * updateStats call; announcement, anchor and rank clicks use the former, settings the latter.
     */
    private var liveInfo: LiveInfoVo? = null
    private var currentInfo: LiveInfoVo? = null
    private var dialogManager: LiveDialogManager? = null
    private var readOnly = false
    private var pushStat = true
    private var lifecycle: Lifecycle? = null
    var mAnchorUserID: String? = null

    init {
        binding = VoiceRoomTitleBinding.inflate(LayoutInflater.from(context), this, true)
        // The attributes are recycled right after reading, so readOnly is fixed for the life of
        // the view.
        context.obtainStyledAttributes(attrs, R.styleable.fH).apply {
            readOnly = getBoolean(R.styleable.fH_gH, false)
            recycle()
        }
        binding.imageTwo.setOnClickListener(this)
        binding.button2.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        binding.shapeTextTwo.setOnClickListener(this)
        binding.imageOne.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.shapeTextOne.setOnClickListener(this)

        // setRelationVisible also checks readOnly, so these stay hidden even after bind.
        if (readOnly) {
            binding.imageTwo.visibility = GONE
            binding.closeButton.visibility = GONE
        }
    }

    private fun trackEvent(event: String) {
        // The user id is read fresh here on each call instead of using localUserId.
        val bundle = Bundle()
        bundle.putBoolean("isAnchor", AppUtils.isAnchorMode())
        bundle.putString("uid", UserManager.getDefault().getUserId())
        AppUtils.saveBundle(event, bundle)
    }

    fun setRelationVisible(hasRelation: Boolean) {
        if (!readOnly) {
            binding.imageTwo.visibility = if (hasRelation) GONE else VISIBLE
        }
    }

    fun startFrameAnimation() {
        binding.animationView?.J(true)
    }

    fun bind(data: LiveInfoVo, dialogManager: LiveDialogManager?, lifecycle: Lifecycle) {
        liveInfo = data
        currentInfo = data
        pushStat = data.pushStat
        mAnchorUserID = data.userId
        this.dialogManager = dialogManager

        this.lifecycle = lifecycle
        lifecycle.addObserver(this)

        // The portrait is loaded at 36dp square, and the same drawable serves as placeholder and
        // error image.
        binding.imageOne.loadCircleImageSafe(
            (ImageSource.FACTORY.fromCachedUrl(data.portrait)),
            width = dpToPx(36), height = dpToPx(36),
            placeholderRes = R.drawable.Rk, errorRes = R.drawable.Rk
        )
        // Any nonzero relationType counts as a relation; for example 2 gives hasRelation true and
        // hides imageTwo.
        setRelationVisible(data.relationType != 0)
        if (data.frame != null) {
            binding.animationView.visibility = VISIBLE
            binding.animationView.loadImageWithCallback(
                ImageSource.FACTORY.fromCachedUrl(
                    data.frame
                )
            )
        } else {
            // INVISIBLE rather than GONE keeps the frame's space in the layout.
            binding.animationView.visibility = INVISIBLE

        }

        binding.textTwo.text = data.nickName

        // 初始化房信息
        updateStats(data)

        // The task area is shown and the exposure event logged only for a non-empty list; nothing
        // here hides it again.
        if (!data.tasks.isNullOrEmpty()) {
            binding.taskLayout?.visibility = VISIBLE

            trackEvent("live_start_exposure")
        }

        binding.taskLayout?.setTasksWithClick { link, pop ->
            this.dialogManager?.showUrlDialog("http://www.streamapp.example" + link, pop)
            trackEvent("live_start_click")
        }


    }

    fun updateLiveInfo(data: LiveInfoVo) = updateStats(data)

    /**
     * Null hot and earning values are shown as a formatted 0, and an empty or null task list
     * leaves the previously set tasks in place.
     */
    fun updateStats(data: LiveInfoVo) {
        currentInfo = data
        binding.shapeTextTwo.text = data.onlineCount
        binding.shapeTextOne.text = NumberFormatUtils.formatCountWithSuffix(
            data.hotCount ?: 0L
        )
        binding.textOne.text = NumberFormatUtils.formatCountWithSuffix(
            data.earning ?: 0L
        )

        val tasks = data.tasks
        if (!tasks.isNullOrEmpty()) {
            binding.taskLayout?.setTasks(tasks)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The report screen opens only when both the anchor id and the local user id are
            // non-null.
            R.id.wk -> {
                mAnchorUserID?.let { anchorId ->
                    localUserId?.let { userId ->
                        AppRouter.openReport(anchorId, userId, 1)
                    }
                }
            }

            R.id.iy -> {
                liveInfo?.let {
                    dialogManager?.showAnnouncementDialog(it)
                }
            }

            R.id.jy -> {
                if (readOnly) {
                    LiveRoomListenerManager.getInstance().onMoreClick()
                } else {
                    dialogManager?.showLiveSettingDialog(vo = currentInfo)
                }
            }

            R.id.Rx -> {
                dialogManager?.showUserInfoDialog()
            }

            // The room listener is asked to close before the event is logged.
            R.id.close_button -> {
                LiveRoomListenerManager.getInstance().closeVoiceRoom(false)
                logWithMode(this, "VoiceClose", "YSE", TAG)

            }

            R.id.Wx -> {
                LiveRoomListenerManager.getInstance().onAnchorClick(liveInfo?.userId)
            }

            R.id.ay -> {
                // The rank dialog's first argument is true only for the non-readOnly layout.
                dialogManager?.showRoomRankDialog(!readOnly, liveInfo)
            }
        }
    }

    /**
     * Because bind adds the observer, a lifecycle already past creation replays ON_CREATE to it,
     * so this runs after bind either way.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (readOnly) {
            lifecycle?.coroutineScope?.let { scope ->
                // Runs once the 5 second countdown finishes
                FlowCountDownUtil.countDown(
                    5000L,
                    { _ ->
                        if (pushStat) {
                            // readOnly is already true on this path, so with pushStat true or
                            // false the callback reaches onCountDownFinish.
                            if (readOnly) {
                                LiveRoomListenerManager.getInstance().onCountDownFinish()
                            }
                        } else {
                            LiveRoomListenerManager.getInstance().onCountDownFinish()
                        }
                    },
                    scope
                )
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After this, announcement and rank clicks do nothing and the anchor click passes a null
        // id; currentInfo and dialogManager stay set.
        liveInfo = null
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    companion object {
        const val TAG = "VoiceRoomTitleLayout"
    }


}
