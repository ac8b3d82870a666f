/*
 * Lets the user pick a stream push resolution from a three-column grid and a frame rate of 15 or
 * 10 with two buttons, then forwards the chosen PushConfigVo to LiveRoomListenerManager. The type
 * passed to newInstance decides which preset list fills the grid. The adapter and the fps buttons
 * share the dialog's pushConfig and videoFps. A grid tap copies the current videoFps into the
 * tapped config, while an fps tap writes into whichever config is already chosen. Nothing is
 * dispatched until a grid item has been tapped, because pushConfig starts null.
 */
package com.module.live.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import app.ui.binding5.ListContentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.model.PushConfigVo
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.observer.LiveRoomListenerManager
import res.R

class PushConfigDialog : BaseDialog<ListContentBinding>() {

    companion object {
        const val PUSH_DATA_KEY = "PUSH_DATA"

        const val PUSH_TYPE_ALI = 1
        const val PUSH_TYPE_TX = 2
        const val PUSH_TYPE_TRC = 3

        /**
         * The type can be put after arguments is assigned because the dialog holds the same Bundle
         * object.
         */
        fun newInstance(type: Int): PushConfigDialog {
            val data = Bundle()
            val dialog = PushConfigDialog()
            dialog.arguments = data
            data.putInt(PUSH_DATA_KEY, type)
            return dialog
        }
    }

    /// 推流配置
    var pushConfig: PushConfigVo?= null

    /// 视频互动服务器类型
    var pushType:Int = PUSH_TYPE_TRC

    /// 帧频
    var videoFps:Int = 15


    override fun bindViews() {
        // Bundle.getInt returns 0 for a missing key, so the TRC fallback only applies when
        // arguments is null; a type of 0 or any other unlisted value matches no branch below and
        // leaves the grid empty.
        pushType = arguments?.getInt(PUSH_DATA_KEY) ?: PUSH_TYPE_TRC

        val params = binding.list.layoutParams
        // The list spans the screen width minus a 10f dpToPxRounded margin on each side.
        params.width = ScreenUtils.getScreenWidth() - AppUtils.instance.dpToPxRounded(10f)*2
        binding.list.layoutParams = params

        // The decoration uses the same span count of 3 as the GridLayoutManager below, so its
        // spacing lines up with the real columns.
        val spaceDecoration = GridSpacingDecoration(
            spanCount = 3,
            spacing = AppUtils.instance.dpToPxRounded(10f)  ,
            isIncludeEdge = false
        )
        binding.list.addItemDecoration(spaceDecoration)

        binding.list.layoutManager = GridLayoutManager(context, 3)
        val adapter = ResolutionAdapter()
        binding.list.adapter = adapter
        // The adapter starts empty, so exactly one preset list is shown for a recognised type.
        when(pushType) {
            PUSH_TYPE_ALI -> {
                adapter.addData(PushConfigVo.onAliPushConfig())
            }
            PUSH_TYPE_TX -> {
                adapter.addData(PushConfigVo.onTxPushConfig())
            }
            PUSH_TYPE_TRC -> {
                adapter.addData(PushConfigVo.onTRCPushConfig())
            }
        }
        // The dialog itself is the click listener, and onClick tells the two buttons apart by view
        // id.
        binding.buttonOne.setOnClickListener(this)
        binding.buttonTwo.setOnClickListener(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListContentBinding = ListContentBinding.inflate(layoutInflater)

    override fun onClick(v: View) {
        // For id bu, buttonOne turns gray and buttonTwo takes the accent color. The 15 fps choice
        // is stored on the dialog and on any chosen config, and the config is re-dispatched.
        if (v.id == R.id.bu) {
            binding.buttonOne.shapeBuilder().radius( AppUtils.instance.dpToPxRounded(18f) ).solidColor(
                Color.parseColor("#cccccc")
            ).build()

            binding.buttonTwo.shapeBuilder().radius( AppUtils.instance.dpToPxRounded(18f) ).solidColor(
                Color.parseColor("#7F50FA")
            ).build()
            videoFps = 15
            pushConfig?.videoFps = 15
            dispatchPushConfig()

        } else if (v.id == R.id.au) {
            // For id au, this mirrors the branch above with the colors swapped and 10 fps.
            binding.buttonTwo.shapeBuilder().radius( AppUtils.instance.dpToPxRounded(18f) ).solidColor(
                Color.parseColor("#cccccc")
            ).build()

            binding.buttonOne.shapeBuilder().radius( AppUtils.instance.dpToPxRounded(18f) ).solidColor(
                Color.parseColor("#7F50FA")
            ).build()

            videoFps = 10
            pushConfig?.videoFps = 10
            dispatchPushConfig()
        }
    }

    /// 分发推流配置
    private fun dispatchPushConfig(){
        // This is skipped while no resolution has been picked, so fps taps on their own send
        // nothing.
        pushConfig?.let {
            LiveRoomListenerManager.instance.onPushConfig(it)
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isFullScreen(): Boolean = true

    /**
     * Draws the item at lastIndex in the accent color and all others in gray. Each bind rebuilds
     * the shape, so a recycled holder never keeps an old highlight.
     */
    inner class ResolutionAdapter : BaseQuickAdapter<PushConfigVo, BaseViewHolder>(
        R.layout.item_push_resolution
    ) {
        /**
         * Position 5 starts highlighted even though pushConfig stays null until a tap; with fewer
         * than six presets, no item is highlighted at first.
         */
        private var lastIndex: Int = 5

        protected override fun convert(holder: BaseViewHolder, it: PushConfigVo) {
            val button = holder.getView<ShapeTextView>(R.id.tv_resolution)
            button.setText(it.resolutionName)
            if (holder.adapterPosition == lastIndex) {
                button.shapeBuilder().solidColor(
                    Color.parseColor("#7F50FA")
                ).radius( AppUtils.instance.dpToPxRounded(18f) ).build()
            } else {
                button.shapeBuilder().solidColor(
                    Color.parseColor("#cccccc")
                ).radius( AppUtils.instance.dpToPxRounded(18f) ).build()
            }
            // The tapped item's config becomes pushConfig and takes the current videoFps, so the
            // dispatched config carries both choices. The grid then redraws with the new
            // highlight.
            button.setOnClickListener { v: View? ->
                pushConfig = it
                pushConfig?.videoFps = videoFps
                setSelectedIndex(holder.adapterPosition)
                dispatchPushConfig()
            }
        }

        /**
         * notifyDataSetChanged rebinds every item, which clears the previous highlight as well as
         * drawing the new one.
         */
        fun setSelectedIndex(position: Int) {
            this.lastIndex = position
            notifyDataSetChanged()
        }
    }
}
