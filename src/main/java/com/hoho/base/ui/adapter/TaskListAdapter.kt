/*
 * Lists tasks with a description, an icon, an award grid and one action button whose style and
 * click handler depend on the task status. Status 0 shows a go button that routes by followType
 * and then calls onGoClick. Status 1 shows a receive button that asks the TaskViewModel for the
 * award by taskRunId, and status 2 shows a received button. The scene passed in chooses which
 * cached bundle key each click removes first.
 */
package com.hoho.base.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageSource
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.R
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.TaskVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.GridAwardsListView
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.vm.TaskViewModel

/**
 * scene defaults to the task-center constant; a value that matches neither constant skips the
 * bundle removal but the click is still handled.
 */
class TaskListAdapter(
    private val taskViewModel: TaskViewModel,
    val onGoClick: () -> Unit = {},
    private val scene: String = SCENE_TASK_CENTER
) :
    BaseQuickAdapter<TaskVo, BaseViewHolder>(R.layout.item_task_list) {

    companion object {
        /**
         * 任务中心
         */
        const val SCENE_TASK_CENTER = "1"

        /**
         * 直播间 -- 任务弹层
         */
        const val SCENE_LIVE_ROOM = "2"
    }

    override fun convert(holder: BaseViewHolder, item: TaskVo) {
        val tvDesc = holder.getView<TextView>(R.id.tv_task_desc)
        val ivIcon = holder.getView<ImageView>(R.id.iv_task_icon)
        val btn = holder.getView<ShapeTextView>(R.id.stv_task_action)
        val awardsLayout = holder.getView<GridAwardsListView>(R.id.grid_task_awards)
        // A null name leaves description null, which clears the text. Otherwise a name "Watch"
        // with 2 of 5 done and unit "min" reads "Watch(2/5min)", and the highlight colour is set
        // right after the completed count is appended.
        val description = item.name?.let { des ->
            // name(completeCount/totalCount unitsName)
            SpannableBuilder.create(des)
                .append("(")
                .append(item.completeCount.toString()).setForegroundColor(ResourceUtils.instance.getColor(R.color.task_highlight))
                .append("/")
                .append(item.totalCount.toString())
                .append(item.unitsName ?: "")
                .append(")")
                .build()
        }
        tvDesc.text = description
        ivIcon.loadAdjustedImage(ImageSource.getFullUrl(item.image), scaleType = ImageView.ScaleType.FIT_XY)
        awardsLayout.setData(item.awards?.toList())
        // A status other than 0, 1 or 2 matches no branch, so the recycled button keeps the style,
        // text and listener it had for an earlier item.
        when (item.status) {
            0 -> {
                // Outlined style: a 1dp stroke in the highlight colour around a shape with a 15dp
                // radius.
                btn.shapeBuilder()
                    .setRadius(ScreenUtils.instance.dpToPx(dp = 15f))
                    .setStrokeWidth(ScreenUtils.instance.dpToPx(dp = 1f))
                    .setStrokeColor(ResourceUtils.instance.getColor(R.color.task_highlight))
                    .applyBackground()
                btn.text = context.getString(R.string.task_go)
                btn.setTextColor(ResourceUtils.instance.getColor(R.color.task_highlight))
                btn.setOnClickListener {
                    onFollowClick(item, it)
                }
            }
            1 -> {
                // Filled style: a gradient from the highlight colour to the receive end colour.
                btn.shapeBuilder()
                    .setRadius(ScreenUtils.instance.dpToPx(dp = 15f))
                    .setStartColor(ResourceUtils.instance.getColor(R.color.task_highlight))
                    .setEndColor(ResourceUtils.instance.getColor(R.color.task_receive_gradient_end))
                    .applyBackground()
                btn.text = context.getString(R.string.task_receive)
                btn.setTextColor(ResourceUtils.instance.getColor(R.color.task_receive_text))
                btn.setOnClickListener {
                    onReceiveClick(item, it)
                }
            }
            2 -> {
                btn.shapeBuilder()
                    .setRadius(ScreenUtils.instance.dpToPx(dp = 15f))
                    .setSolidColor(ResourceUtils.instance.getColor(R.color.task_received_bg))
                    .applyBackground()
                btn.text = context.getString(R.string.task_received)
                btn.setTextColor(ResourceUtils.instance.getColor(R.color.task_received_text))
                // Calling setOnClickListener in the other branches makes the view clickable again,
                // so a row rebound to status 0 or 1 responds to taps once more.
                btn.setClickable(false)
            }
        }
    }

    // Removes the scene's go-click cached bundle, then routes by followType: for 1, follow is
    // treated as a route string; for 2, the user named by follow is opened with the current access
    // token.
    private fun onFollowClick(item: TaskVo, view: View) {
        if (scene == SCENE_TASK_CENTER) {
            AppUtils.removeCachedBundle("task_center_go_click")
        } else if (scene == SCENE_LIVE_ROOM) {
            AppUtils.removeCachedBundle("live_room_task_center_go_click")
        }

        val follow = item.follow
        // A null or empty follow returns here, so onGoClick is not called.
        if (follow.isNullOrEmpty()) {
            return
        } else {
            // Any other followType routes nowhere but still reaches onGoClick.
            when (item.followType) {
                1 -> {
                    AppRouter.routeString(follow)
                }

                2 -> {
                    AppRouter.openFollowUser(follow, UserManager.default.accessToken)
                }
            }
        }
        onGoClick.invoke()
    }

    // Removes the scene's get-click cached bundle, then asks the view model to request the award
    // only when taskRunId is present.
    private fun onReceiveClick(item: TaskVo, view: View) {
        if (scene == SCENE_TASK_CENTER) {
            AppUtils.removeCachedBundle("task_center_get_click")
        } else if (scene == SCENE_LIVE_ROOM) {
            AppUtils.removeCachedBundle("live_room_task_center_get_click")
        }

        val taskRunId = item.taskRunId ?: return
        taskViewModel.requestAward(taskRunId)
    }

}
