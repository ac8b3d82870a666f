/*
 * Shows a centered dialog that lists guide gifts, lets the user pick one and passes the chosen
 * gift to a callback. setGifts fills the list, registers the callback and preselects the first
 * gift until the user has tapped one. A tap moves the isSelect flag to the tapped item, records
 * its position and relabels the send button; sending hands the current gift to the callback and
 * dismisses. Showing, closing and sending each call AppUtils.removeCachedBundle with their own
 * key, and onDestroy always invokes the callback with null, which includes the dismiss after a
 * send.
 */
package com.module.live.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.lib.utils.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.GuidePresentVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.AppUtils
import databinding.GuideSendGiftBinding
import app.image.ImageSource
import com.jalvedex.R
import app.core.AppUtils as DisplayUtils

class LiveGuideSendGiftDialog : BaseDialog<GuideSendGiftBinding>() {

    private val mAdapter by lazy { GiftAdapter() }

    private var selectedGift: GuidePresentVo? = null

    /**
     * Position of the last tapped item; it picks which send key is cleared, and stays 0 when the
     * preselected first gift is sent without a tap.
     */
    private var selectedIndex = 0

    /**
     * Stays -1 until the first tap, which stops setGifts from overriding the user's choice.
     */
    private var selectedPosition = -1

    companion object {
        fun newInstance(): LiveGuideSendGiftDialog {
            val fragment = LiveGuideSendGiftDialog()
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): GuideSendGiftBinding {
        return GuideSendGiftBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, view, position ->
            selectedGift = mAdapter.getItem(position)
            val list = mAdapter.data
            // Flags are cleared only when a different row is tapped; tapping the selected row
            // again just sets its flag to true once more.
            if (position != selectedPosition) {
                list.forEach { vo ->
                    if (vo.isSelect) {
                        vo.isSelect = false
                    }
                }
            }
            selectedGift!!.isSelect = true
            selectedPosition = position
            // The adapter's own data list goes back in so every row is redrawn with the updated
            // flags.
            mAdapter.setList(list)
            selectedIndex = position
            // A present id of 0 switches the button to its alternative label
            if (selectedGift!!.presentId == 0L) {
                binding.sendButton.text = ResourceUtils.instance.getFormattedString(R.string.send_free_gift)
            } else {
                binding.sendButton.text = ResourceUtils.instance.getFormattedString(R.string.send_gift)
            }
        }

        binding.closeButton.setOnClickListener {
            AppUtils.removeCachedBundle("live_room_boot_gift_no_click")
            dismiss()
        }
        binding.sendButton.setOnClickListener {
            AppUtils.removeCachedBundle("live_room_boot_gift_send_click")

            // Positions 0 and 1 have their own keys, and any other position clears the free key;
            // for example, tapping the third row (position 2) and sending clears
            // live_room_boot_gift_free_send_click.
            when (selectedIndex) {
                0 -> {
                    AppUtils.removeCachedBundle("live_room_boot_gift_1_send_click")
                }

                1 -> {
                    AppUtils.removeCachedBundle("live_room_boot_gift_2_send_click")
                }

                else -> {
                    AppUtils.removeCachedBundle("live_room_boot_gift_free_send_click")
                }
            }

            // With no gift (null or empty list), sending only clears the keys and leaves the
            // dialog open.
            selectedGift?.let { item ->
                sendGiftCallback.invoke(item)
                dismiss()
            }
        }

        AppUtils.removeCachedBundle("live_room_boot_gift_exposure")
    }

    /**
     * Starts as a no-op, so nothing is called before setGifts runs.
     */
    private var sendGiftCallback: (GuidePresentVo?) -> Unit = {}

    fun setGifts(gifts: List<GuidePresentVo>?, callback: (GuidePresentVo?) -> Unit) {
        sendGiftCallback = callback
        mAdapter.setList(gifts)
        // Preselect the first gift only while the user has not picked one
        if (selectedPosition == -1) {
            // A null or empty list leaves selectedGift null.
            selectedGift = gifts?.firstOrNull()
            selectedGift?.let {
                it.isSelect = true
            }
        }
    }

    override fun onDestroy() {
        sendGiftCallback.invoke(null)
        // Replaced with a no-op so this instance cannot reach the caller again.
        sendGiftCallback = {}
        super.onDestroy()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        // The width is the screen width minus 64dp, converted through dpToPxRounded.
        return ScreenUtils.getScreenWidth() - DisplayUtils.instance.dpToPxRounded(64f)
    }

    inner class GiftAdapter : BaseQuickAdapter<GuidePresentVo, BaseViewHolder>(R.layout.item_live_guide_send_gift) {

        override fun convert(
            holder: BaseViewHolder,
            item: GuidePresentVo,
        ) {
            val coverImage = holder.getView<ImageView>(R.id.iv_gift_cover)
            val imageSelect = holder.getView<ImageView>(R.id.iv_gift_select)
            val coinImage = holder.getView<ImageView>(R.id.iv_gift_coin)

            coverImage.loadImageWithCallback(ImageSource.FACTORY.resolveUrl(item.icon))
            holder.setText(R.id.tv_gift_name, item.presentName)
            if (item.isSelect) {
                imageSelect.visibility = View.VISIBLE
            } else {
                imageSelect.visibility = View.GONE
            }

            // A null or zero price shows the free label and hides the coin; a price of 50 shows
            // "50" with the coin icon.
            if ((item.price ?: 0) != 0) {
                holder.setText(R.id.tv_gift_price, item.price.toString())
                coinImage.visibility = View.VISIBLE
            } else {
                holder.setText(R.id.tv_gift_price, ResourceUtils.instance.getFormattedString(R.string.gift_free))
                coinImage.visibility = View.GONE
            }
        }
    }
}
