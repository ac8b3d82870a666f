/*
 * Shows a bottom-anchored, undimmed grid of More entries and reports the tapped one to a
 * caller-supplied lambda. The list travels in the fragment arguments under DATA_KEY, set by
 * newInstance and read back in setupViews, while bindViews gives the RecyclerView a 4-column grid
 * and matching spacing. Each item's title runs callBack and then dismisses the dialog. Because
 * callBack lives only in a field, the caller must attach it with addCallBack or
 * setOnItemClickListener, and onDestroyView resets it to a no-op.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvedex.R
import app.core.AppUtils
import app.ui.binding5.ConstraintRecyclerBinding
import decoration.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeView
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.More

class LiveMoreDialog : BaseDialog<ConstraintRecyclerBinding>() {

    /**
     * Defaults to an empty lambda, so a tap with no listener set only dismisses; unlike the item
     * list, it is not written into the arguments bundle.
     */
    var callBack: (More) -> Unit = {}
    var items: ArrayList<More>? = null

    companion object {
        /**
         * These are plain vals rather than const. ITEM_1 through ITEM_13 receive the type aliases
         * below, while ITEM_14 through ITEM_18 have no named alias in this class.
         */
        val ITEM_1 = 1
        val ITEM_2 = 2
        val ITEM_3 = 3
        val ITEM_4 = 4
        val ITEM_5 = 5
        val ITEM_6 = 6
        val ITEM_7 = 7
        val ITEM_8 = 8
        val ITEM_9 = 9
        val ITEM_10 = 10
        val ITEM_11 = 11
        val ITEM_12 = 12
        val ITEM_13 = 13
        val ITEM_14 = 14
        val ITEM_15 = 15
        val ITEM_16 = 16
        val ITEM_17 = 17
        val ITEM_18 = 18
        val DATA_KEY: String = "DATA"
        /** The anchor's push menu items (MoreMenuProvider.getPushMoreList). */
        val typeVoiceMute = ITEM_1
        val typeSwitchCamera = ITEM_2
        val typeBeauty = ITEM_3
        val typeCall = ITEM_4
        val typeShare = ITEM_5
        val typeMusic = ITEM_6
        val typePushConfig = ITEM_7
        val typeRevokeAdmin = ITEM_8
        val typeBannedList = ITEM_9
        val typeMirror = ITEM_10
        val typeProps = ITEM_11
        val typeBackpack = ITEM_12
        val typeSettings = ITEM_13

        /**
         * The list is stored as a parcelable list in the arguments rather than in the items field,
         * so setupViews can read it back from the bundle.
         */
        fun newInstance(list: ArrayList<More>): LiveMoreDialog {
            val dialog = LiveMoreDialog()
            val args = Bundle()
            args.putParcelableArrayList(DATA_KEY, list)
            dialog.arguments = args
            return dialog
        }
    }

    override fun setupViews() {
        try {
            arguments?.let {
                // Copies the bundled list into items. A missing bundle or key leaves items null,
                // so no adapter is attached and the grid stays empty.
                items = it.getParcelableArrayList(DATA_KEY)
            }
            items?.let {
                val adapter = MoreAdapter()
                binding.recyclerView.adapter = adapter
                adapter.addData(it)
            }
        } catch (e: Exception) {
            // Any exception while reading arguments or filling the adapter closes the dialog
            // instead of showing a partial grid.
            dismiss()
        }
    }

    override fun bindViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        // The span count of 4 matches the GridLayoutManager above, and the 20dp gap is converted
        // to pixels before it is passed in.
        binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(4, AppUtils.dp2px(20f), false)
        )
    }

    /**
     * This is an alias of addCallBack that returns the same dialog, so calls can be chained after
     * newInstance.
     */
    fun setOnItemClickListener(back: (More) -> Unit) = addCallBack(back)

    fun addCallBack(back: (More) -> Unit = {}): LiveMoreDialog {
        callBack = back
        return this
    }

    override fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): ConstraintRecyclerBinding {
        return ConstraintRecyclerBinding.inflate(layoutInflater)
    }

    inner class MoreAdapter : BaseQuickAdapter<More, BaseViewHolder>(R.layout.item_live_more) {
        override fun convert(holder: BaseViewHolder, item: More) {
            val title = holder.getView<TextView>(R.id.tvMoreName)
            val tip = holder.getView<ShapeView>(R.id.moreTip)
            title.text = item.name
            // isVisible set to false means GONE, so a hidden badge takes no space, unlike the
            // INVISIBLE badge in the pull dialog.
            tip.isVisible = item.isTip
            // The icon goes in the top slot of the TextView's compound drawables, which places it
            // above the name.
            title.setCompoundDrawables(null, AppUtils.getDrawable(item.res), null, null)
            // Only the title view is clickable. The callback runs before dismiss, so the listener
            // sees the item while the dialog is still attached.
            title.setOnClickListener {
                callBack(item)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Drops the caller's lambda so the destroyed view no longer holds a reference to it.
        callBack = {}
        super.onDestroyView()
    }

    override fun getDimAmount(): Float {
        // A dim amount of 0 leaves the screen behind the bottom sheet at full brightness.
        return 0.0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun isFullScreen(): Boolean = true


}
