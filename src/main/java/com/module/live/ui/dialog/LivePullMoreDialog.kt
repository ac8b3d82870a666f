/*
 * Presents a 4-column bottom grid of LivePullMore entries and hands the chosen one to callBack.
 * newInstance packs the list into the arguments under DATA_KEY, setupViews unpacks it into a
 * PullMoreAdapter, and bindViews sets up the grid layout and spacing. Tapping an entry's icon or
 * its name fires the callback and then closes the dialog.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvedex.R
import app.core.AppUtils
import app.ui.binding5.RecyclerListBinding
import decoration.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeView
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.LivePullMore

class LivePullMoreDialog : BaseDialog<RecyclerListBinding>() {

    /**
     * This is held only in a field and set through addCallBack, so it is not part of the saved
     * arguments.
     */
    var callBack: (LivePullMore) -> Unit = {}

    companion object {
        /**
         * These are compile-time constants, unlike the plain vals in LiveMoreDialog.
         */
        const val ITEM_1 = 1
        const val ITEM_2 = 2
        const val ITEM_3 = 3
        const val ITEM_4 = 4


        /**
         * The key differs from LiveMoreDialog's "DATA", so the two bundles do not share a key.
         */
        const val DATA_KEY: String = "LivePullData"

        fun newInstance(data: ArrayList<LivePullMore>): LivePullMoreDialog {
            val args = Bundle()
            args.putParcelableArrayList(DATA_KEY, data)
            val dialog = LivePullMoreDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun setupViews() {
        // Runs the base dialog's setup before the adapter is attached.
        super.setupViews()
        try {
            val items = arguments?.getParcelableArrayList<LivePullMore>(DATA_KEY)
            // If there are no arguments or no list under the key, the grid stays empty. A failure
            // while reading or binding dismisses the dialog.
            if (items != null) {
                val adapter = PullMoreAdapter()
                binding.listView.adapter = adapter
                adapter.addData(items)
            }
        } catch (e: Exception) {
            dismiss()
        }
    }

    override fun bindViews() {
        binding.listView.layoutManager = GridLayoutManager(context, 4)
        binding.listView.addItemDecoration(
                GridSpacingItemDecoration(4, AppUtils.dp2px(20f), false)
        )
    }

    fun addCallBack(back: (LivePullMore) -> Unit = {}): LivePullMoreDialog {
        callBack = back
        return this
    }

    override fun inflateBinding(
            inflater: LayoutInflater, container: ViewGroup?
    ): RecyclerListBinding {
        return RecyclerListBinding.inflate(layoutInflater)
    }


    inner class PullMoreAdapter : BaseQuickAdapter<LivePullMore, BaseViewHolder>(R.layout.item_live_pull_more) {
        override fun convert(holder: BaseViewHolder, item: LivePullMore) {
            val image = holder.getView<AppCompatImageView>(R.id.ivPullMoreIcon)
            val title = holder.getView<AppCompatTextView>(R.id.tvPullMoreName)
            val tip = holder.getView<ShapeView>(R.id.pullMoreTip)
            image.setImageResource(item.res)
            title.text = item.name
            // INVISIBLE keeps the badge's space in the layout, so cells with and without a tip
            // keep the same size.
            tip.visibility = if (item.tip) View.VISIBLE else View.INVISIBLE

            // The icon and the name get identical handlers, so either one selects the item. Each
            // runs the callback first and then dismisses.
            image.setOnClickListener {
                callBack(item)
                dismiss()
            }
            title.setOnClickListener {
                callBack(item)
                dismiss()
            }
        }
    }


    /**
     * With a dim amount of 0, the content behind the dialog is not darkened.
     */
    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun isFullScreen(): Boolean = true


}
