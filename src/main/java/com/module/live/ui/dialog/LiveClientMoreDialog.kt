/*
 * Shows a bottom list of LivePullMore actions passed in through the arguments and reports the type
 * of the item the user taps. setupViews fills the adapter from the ARG_DATA list. A tap looks up
 * the item at that position, passes its type to the callback set with setOnSelectedListener, and
 * then dismisses the dialog. The callback has to be set before a tap; otherwise the tap only
 * closes the dialog.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeView
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.LivePullMore
import databinding.RecyclerListBinding
import res.R

/**
 * 更多弹窗-客户端
 */
class LiveClientMoreDialog : BaseDialog<RecyclerListBinding>() {

    companion object {
        fun newInstance(data: ArrayList<LivePullMore>): LiveClientMoreDialog {
            val args = Bundle()
            // The list is stored as a parcelable list under ARG_DATA, which is the key setupViews
            // reads it back from.
            args.putParcelableArrayList(ARG_DATA, data)
            val dialog = LiveClientMoreDialog()
            dialog.arguments = args
            return dialog
        }

        const val ARG_ROOM_ID = "roomId"

        const val ARG_DATA = "data"

        const val TYPE_1 = 1

        const val TYPE_2 = 2

        const val TYPE_3 = 3

        const val TYPE_4 = 4

        const val TYPE_5 = 5

        const val TYPE_6 = 6

        const val TYPE_7 = 7

    }

    private var roomId: String? = null

    private val mAdapter by lazy { LiveClientMoreAdapter() }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        return RecyclerListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        val data = this.arguments?.getParcelableArrayList<LivePullMore>(ARG_DATA)
        // With no list in the arguments, the adapter stays empty but is still attached.
        data?.let {
            mAdapter.setList(it)
        }
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    override fun bindViews() {
        roomId = this.arguments?.getString(ARG_ROOM_ID)
    }


    private fun onItemClick(position: Int) {
        val type = mAdapter.getItem(position).type
        // The callback runs before dismiss, so its handler can still open other UI while this
        // dialog is being closed.
        onSelected?.invoke(type)
        this.dismiss()
    }

    private var onSelected: ((type: Int) -> Unit)? = null

    /**
     * Returns the dialog itself so the call can be chained after newInstance.
     */
    fun setOnSelectedListener(back: (type: Int) -> Unit): LiveClientMoreDialog {
        onSelected = back
        return this
    }

    override fun isFullScreen() = true

    override fun getGravity() = Gravity.BOTTOM

    /**
     * A dim amount of zero leaves the screen behind the list undarkened.
     */
    override fun getDimAmount() = 0f


    inner class LiveClientMoreAdapter :
        BaseQuickAdapter<LivePullMore, BaseViewHolder>(R.layout.item_live_client_more) {
        override fun convert(holder: BaseViewHolder, item: LivePullMore) {
            val imageView = holder.getView<AppCompatImageView>(R.id.iv_more_icon)
            val textView = holder.getView<AppCompatTextView>(R.id.tv_more_name)
            val shapeView = holder.getView<ShapeView>(R.id.view_more_tip)
            imageView.setImageResource(item.res)
            textView.text = item.name
            // INVISIBLE rather than GONE keeps the dot's space reserved, so every row has the same
            // layout whether or not the tip shows.
            shapeView.visibility = if (item.tip) View.VISIBLE else View.INVISIBLE
        }
    }

}
