/*
 * Lists payment channels as rows; a selected row expands into a three-column grid of recharge
 * items shown by a nested RechargeSettingAdapter2. Selection is stored in each item's isSelect. A
 * tap records the row in mSelectedPos and calls notifyItemChanged, and the next convert for that
 * row flips its state, so each tap toggles only that row and several rows can be open at once. The
 * highlight and network flags are read during binding, so they only affect rows bound after they
 * are set. Grid item taps and empty-state retries are passed to the registered listener.
 */
package com.hoho.base.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.layout.MultiStateView
import com.jalvedex.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.RechargeSettingItems
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.ui.widget.dialog.StateViewHelper
import app.image.ImageSource

class RechargeDiamondV2Adapter : BaseQuickAdapter<RechargeSettingV2Vo, BaseViewHolder>(
    R.layout.item_recharge_diamond_v2
) {

    /**
     * Chooses the container background for each row as it is bound; it is set through
     * setHighlighted.
     */
    private var mTab: Boolean = false
    /**
     * Set through setEmpty; when true, rows with the state-view pay type show the no-network state
     * instead of their grid.
     */
    private var mNetworkError: Boolean = false
    private var mChargeItemListener: RechargeDiamondListener? = null
    /**
     * A value of -1 means no toggle is pending; a click stores a position here and convert uses it
     * and resets it.
     */
    private var mSelectedPos: Int = -1
    /**
     * Only the first time position 0 is bound is its item forced to selected; later binds, even of
     * a new list, do not repeat this.
     */
    private var mFirstSelect: Boolean = true
    /**
     * Pay type whose rows get their grid visibility from showStateView.
     */
    private val rechargePayType = 3
    override fun convert(holder: BaseViewHolder, item: RechargeSettingV2Vo) {
        val rcvSettingItems: RecyclerView = holder.getView(R.id.rcv_setting_items)
        val imgBg: ImageView = holder.getView(R.id.img_bg)
        val clContainer: ConstraintLayout = holder.getView(R.id.cl_container)
        val imgIcon: ImageView = holder.getView(R.id.img_icon)
        val imgLabel: ImageView = holder.getView(R.id.img_label)
        val imageSelect: View = holder.getView(R.id.image_select)
        val msvContent: MultiStateView = holder.getView(R.id.msv_content)
        // A fresh nested adapter and grid manager are attached on every bind of a selected row.
        val rcdAdapter = RechargeSettingAdapter2()
        if (holder.layoutPosition == 0 && mFirstSelect) {
            // 第一次加载选中第一个
            item.isSelect = true
            mFirstSelect = false
        }
        // Example: tapping unselected row 2 sets mSelectedPos to 2 and rebinds row 2, isSelect
        // flips to true, and the position resets to -1 so later rebinds leave it alone.
        if (mSelectedPos == holder.layoutPosition) {
            // 改变当前选中的状态
            item.isSelect = !item.isSelect
            mSelectedPos = -1
        }
        if (mTab) {
            clContainer.setBackgroundResource(R.drawable.bg_recharge_channel_highlight)
        } else if (!mTab) {
            clContainer.setBackgroundResource(R.drawable.bg_recharge_channel_normal)
        }

        if (item.isSelect) {
            //选中状态更新为3个
            imgBg.setBackgroundResource(R.drawable.bg_recharge_item_selected)
            imageSelect.visibility = View.VISIBLE
            // For the state-view pay type, grid visibility depends on the network flag; for any
            // other pay type, the grid is simply shown.
            if (item.payType != null && item.payType == rechargePayType) {
                //处理占位、空布局状态
                showStateView(rcvSettingItems, msvContent)
            } else {
                rcvSettingItems.visibility = View.VISIBLE
            }
            rcvSettingItems.adapter = rcdAdapter
            rcvSettingItems.layoutManager = GridLayoutManager(rcvSettingItems.context, 3)
            rcdAdapter.setList(item.items)
            rcdAdapter.setItemClickListener(object : RechargeSettingAdapter2.ItemClickListener {
                override fun onItemClick(item: RechargeSettingItems, index: Int) {
                    // parentPos is the channel row's position when the click happens, and childPos
                    // is the index inside the grid.
                    mChargeItemListener?.onRechargeItemSelected(item, holder.layoutPosition, index)
                }
            })
        } else {
            imgBg.setBackgroundResource(R.drawable.bg_recharge_item_unselected)
            // Collapsing hides the grid but keeps its adapter, which is replaced on the next
            // selected bind.
            rcvSettingItems.visibility = View.GONE
            imageSelect.visibility = View.GONE
        }
        holder.setText(R.id.tv_channel_name, item.channelName)
        if (item.iconImg.isNullOrBlank()) {
            // INVISIBLE keeps the icon's space so the row layout does not shift.
            imgIcon.visibility = View.INVISIBLE
        } else {
            imgIcon.visibility = View.VISIBLE
            imgIcon.loadImageWithCallback(ImageSource.resolveUrl(item.iconImg))
        }

        if (item.labelImg.isNullOrBlank()) {
            imgLabel.visibility = View.INVISIBLE
        } else {
            imgLabel.visibility = View.VISIBLE
            imgLabel.loadImageWithCallback(ImageSource.resolveUrl(item.labelImg))
        }
        // Tapping either the whole row or its background toggles that row in the same way.
        holder.itemView.setOnClickListener {
            mSelectedPos = holder.layoutPosition
            notifyItemChanged(mSelectedPos)
        }
        imgBg.setOnClickListener {
            mSelectedPos = holder.layoutPosition
            notifyItemChanged(mSelectedPos)
        }
    }

    //展示占位图。空布局状态
    private fun showStateView(rcyList: RecyclerView, msvState: MultiStateView) {
        // A helper is made around the row's MultiStateView each time a state is shown.
        val stateViewHelper = StateViewHelper(msvState)
        if (mNetworkError) {
            rcyList.visibility = View.GONE
            stateViewHelper.showNoNetwork()
            // Retry only notifies the listener; reloading data and clearing the flag are left to
            // the caller.
            stateViewHelper.setReloadState {
                mChargeItemListener?.onEmptyStateRetry()
            }
        } else {
            rcyList.visibility = View.VISIBLE
            stateViewHelper.showContent()
        }
    }

    /**
     * Call notifyDataSetChanged or a similar notify afterwards so that rows already on screen pick
     * up the new background.
     */
    fun setHighlighted(isPlay: Boolean) {
        mTab = isPlay
    }

    fun setEmpty(isEmpty: Boolean) {
        mNetworkError = isEmpty
    }


    /**
     * onEmptyStateRetry has an empty default body, so implementers only need to handle item
     * selection.
     */
    interface RechargeDiamondListener {
        // 点击列表中的充值项时候
        fun onRechargeItemSelected(currItem: RechargeSettingItems, parentPos: Int, childPos: Int)

        // 空布局，重试按钮的点击事件
        fun onEmptyStateRetry() {}
    }

    fun setRechargeListener(rechargeDiamondListener: RechargeDiamondListener) {
        mChargeItemListener = rechargeDiamondListener
    }


}
