/*
 * Binds a grid of GiftVo items in which one position is selected, and switches a row between
 * normal, selected and combo states. Full binds go through convert, which draws the row, marks the
 * row at selectedPosition as selected and wires the clicks. Partial updates arrive as a map
 * payload keyed by SELECT_KEY, SELECT_ANIMATOR_KEY or SEND_KEY, and onBindViewHolder routes them
 * to bindSelectionState or onGiftSend. selectedPosition is the shared state: clicks move it, and
 * notifySelected and notifySendGift target it. Send requests and combo changes leave through
 * mSendGift and mCombEnd, which callers replace with the two setters.
 */
package com.android.video.ui.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.base.ui.shape.ShapeImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.GiftVo
import com.jalvedex.base.ui.widget.gift.GiftComboHoldView
import com.jalvedex.base.ui.widget.gift.setCallbacks
import app.image.ImageSource
import com.jalvedex.R

/**
 * onClickMagic receives the gift whenever a row becomes selected, both on a click and when convert
 * binds the row at selectedPosition.
 */
class GiftItemAdapter(val onClickMagic: (GiftVo) -> Unit) :
    BaseQuickAdapter<GiftVo, BaseViewHolder>(R.layout.item_gift) {

    /**
     * Called with the gift and two flags; taps pass false, false, while the combo view's show
     * callback passes its own flag and true.
     */
    var mSendGift: (GiftVo, Boolean, Boolean) -> Unit = { _, _, _ -> }
    /**
     * Receives false when a combo starts or shows, and true when the combo view's gone callback
     * runs.
     */
    var mCombEnd: (Boolean) -> Unit = { _ -> }

    // 默认选中第一个索引
    var selectedPosition = 0

    override fun onBindViewHolder(
        holder: BaseViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // The base bind runs first, so the payload handling below only adjusts a row that is
        // already bound.
        super.onBindViewHolder(holder, position, payloads)
        val item = data[position]

        // Only the first payload is read, and only if it is a map. SELECT_KEY is checked before
        // SEND_KEY, so a map holding both is treated as a selection change.
        if (payloads.isNotEmpty()) {
            (payloads[0] as? MutableMap<String, Any?>)?.let {
                if (it.containsKey(SELECT_KEY)) {
                    val isItemSelected = it[SELECT_KEY] as Boolean
                    var needSelectedAnimator = false
                    // The animation flag is optional and defaults to false; notifySelected sets
                    // it, but the deselect payload sent on click does not.
                    if (it.containsKey(SELECT_ANIMATOR_KEY)) {
                        needSelectedAnimator = it[SELECT_ANIMATOR_KEY] as Boolean
                    }
                    bindSelectionState(holder, item, isItemSelected, needSelectedAnimator)
                } else if (it.containsKey(SEND_KEY)) {
                    val isItemSend = it[SEND_KEY] as Boolean
                    onGiftSend(holder, item, isItemSend)
                }
            }

        }
    }

    override fun convert(holder: BaseViewHolder, item: GiftVo) {
        val mItemGiftImage = holder.getView<AppCompatImageView>(R.id.iv_gift)
        var itemLayout = holder.getView<ConstraintLayout>(R.id.layout_item)
        var mGiftSendView = holder.getView<FrameLayout>(R.id.fl_gift_send)
        var giftTypeIcon = holder.getView<ShapeImageView>(R.id.iv_gift_tag)
        var giftNum = holder.getView<AppCompatTextView>(R.id.tv_gift_count)
        // Rows whose presentType equals OPEN_PRESENT_TYPE label the button "Open", and every other
        // type gets "Send".
        holder.setText(
            R.id.tv_gift_send, if (item.presentType == OPEN_PRESENT_TYPE) "Open" else "Send"
        )

        // A count of 0 hides the label, and only a positive count rewrites its text.
        giftNum.isVisible = item.count != 0

        if (item.count > 0) {
            giftNum.text = if (item.count > 9999) "X9999+" else "X" + item.count
        }

        mItemGiftImage.loadAdjustedImage(
                model = ImageSource.of(item.icon), placeholderId = R.drawable.ic_gift_placeholder
        )

        // 处理右上角角标icon
        if (!item.tagIcon.isNullOrEmpty()) {
            giftTypeIcon.isVisible = true
            giftTypeIcon.loadScaledImage(
                model = ImageSource(item.tagIcon), targetDp = 20
            )
        } else {
            giftTypeIcon.isInvisible = true
        }

        // 默认状态
        if (holder.adapterPosition == selectedPosition) {
            selectedPosition = holder.adapterPosition
            // The row at selectedPosition is drawn selected without animation and is also reported
            // through onClickMagic, so every full rebind of that row reports it again.
            bindSelectionState(holder, item, true, false)

            onClickMagic(item)
        } else {
            showUnselectedState(holder, item)
        }

        // A tap on the selected row only sends, and only while its send button is visible, which
        // is not the case during a combo. A tap on any other row selects it.
        itemLayout.setOnClickListener {
            if (selectedPosition == holder.adapterPosition) {
                if (mGiftSendView.visibility == View.VISIBLE) {
                    // 选中状态下再次点击，发送礼物
                    mSendGift(item, false, false)
                }
            } else {
                // 点击动画
                val entryGiftNumAnimator =
                    ValueAnimator.ofFloat(1f, 0.5f, 1f).setDuration(300).apply {
                            addUpdateListener { animation ->
                                val scale = animation.animatedValue as Float
                                mItemGiftImage.scaleX = scale
                                mItemGiftImage.scaleY = scale
                            }
                        }

                entryGiftNumAnimator.start()

                bindSelectionState(holder, item, true, false)

                onClickMagic(item)

                // The previous row is deselected before selectedPosition is overwritten. Its
                // payload has no animator key, so that row redraws as unselected without
                // animation.
                notifyItemChanged(selectedPosition, mutableMapOf(SELECT_KEY to false))

                selectedPosition = holder.adapterPosition
            }
        }

        // 发送按钮点击事件
        mGiftSendView.setOnClickListener {
            mSendGift(item, false, false)
        }


    }

    /**
     * 未选中状态
     */
    private fun showUnselectedState(holder: BaseViewHolder, vo: GiftVo) {
        // Produces the same layout as bindSelectionState with isSelected false, but it does not
        // reset the combo view or refresh the count and the tag.
        holder.setVisible(R.id.fl_gift_send, false)
            .setVisible(R.id.combo_hold_view, false)
            .setVisible(R.id.iv_gift, true)
            .setVisible(R.id.tv_selected_price, false)
            .setText(R.id.tv_selected_price, vo.price.toString())
            .setText(R.id.tv_gift_price, vo.price.toString())
            .setText(R.id.tv_gift_name, vo.presentName)
            .setVisible(R.id.tv_gift_name, true)
            .setBackgroundResource(
                R.id.layout_item, R.drawable.bg_gift_item_normal
            )
    }

    /**
     * 绑定选中状态|点击动画|自定义数字
     */
    @SuppressLint("SetTextI18n")
    private fun bindSelectionState(
        holder: BaseViewHolder, vo: GiftVo, isSelected: Boolean, isAnimator: Boolean = false
    ) {
        // Resets a visible combo view and hides it, restores the icon, and swaps the price, name
        // and background. It then refreshes the count and the tag, because onGiftSend hides them,
        // and can play the icon pulse.
        val holderGiftNumLayout = holder.getView<GiftComboHoldView>(R.id.combo_hold_view)
        val mItemGiftImage = holder.getView<AppCompatImageView>(R.id.iv_gift)
        val giftTypeIcon = holder.getView<ShapeImageView>(R.id.iv_gift_tag)

        // reset runs only while the combo view is showing, which happens after onGiftSend displays
        // it.
        if(holderGiftNumLayout.isVisible){
            holderGiftNumLayout.reset()
        }

        holder.setVisible(R.id.fl_gift_send, isSelected)
            .setVisible(R.id.combo_hold_view, false).setVisible(R.id.iv_gift, true)
            .setVisible(R.id.tv_selected_price, isSelected)
            .setText(R.id.tv_selected_price, vo.price.toString())
            .setText(R.id.tv_gift_price, vo.price.toString())
            .setText(R.id.tv_gift_name, vo.presentName)
            .setVisible(R.id.tv_gift_name, !isSelected)
            .setBackgroundResource(
                R.id.layout_item, if (isSelected) {
                    R.drawable.bg_gift_item_selected
                } else {
                    R.drawable.bg_gift_item_normal
                }
            )

        var giftNum = holder.getView<AppCompatTextView>(R.id.tv_gift_count)
        giftNum.isVisible = vo.count != 0
        if (vo.count > 0) {
            // As in convert, 42 shows "X42" and 12345 shows "X9999+".
            giftNum.text = if (vo.count > 9999) "X9999+" else "X" + vo.count
        }

        // 处理右上角角标icon
        if (!vo.tagIcon.isNullOrEmpty()) {
            giftTypeIcon.isVisible = true
            giftTypeIcon.loadScaledImage(
                model = ImageSource(vo.tagIcon), targetDp = 20
            )
        } else {
            giftTypeIcon.isInvisible = true
        }

        // 是否进入动画
        if (isAnimator) {
            // Scales the icon from 1 to 0.5 and back to 1 over 300 ms, the same pulse that a click
            // plays in convert.
            val entryGiftNumAnimator =
                ValueAnimator.ofFloat(1f, 0.5f, 1f).setDuration(300).apply {
                    addUpdateListener { animation ->
                        val scale = animation.animatedValue as Float
                        mItemGiftImage.scaleX = scale
                        mItemGiftImage.scaleY = scale
                    }
                }
            entryGiftNumAnimator.start()
        }
    }

    /**
     * 显示连击状态
     */
    private fun onGiftSend(holder: BaseViewHolder, item: GiftVo, isStart: Boolean) {
        // With isStart true, the combo view takes over the row and shows the gift's icon, while
        // the send button, icon, price, tag, count and name are all hidden.
        val holderGiftNumLayout = holder.getView<GiftComboHoldView>(R.id.combo_hold_view)
        holder.setVisible(R.id.fl_gift_send, !isStart)
            .setVisible(R.id.combo_hold_view, isStart)
            .setVisible(R.id.iv_gift, !isStart)
            .setVisible(R.id.tv_selected_price, !isStart)
            .setVisible(R.id.iv_gift_tag, !isStart)
            .setVisible(R.id.tv_gift_count, !isStart)
            .setVisible(R.id.tv_gift_name, !isStart)
            .setBackgroundResource(
                R.id.layout_item, R.drawable.bg_gift_item_normal
            )

        holderGiftNumLayout.setGiftIcon(item.icon)

        holderGiftNumLayout.startComboAnimation()
        mCombEnd(false)

        // The show callback forwards its flag to mSendGift with true as the third argument. The
        // gone callback reports true and redraws the row as selected with the entry pulse.
        holderGiftNumLayout.setCallbacks(
            onShowComboView = {
                mCombEnd(false)
                mSendGift(item, it, true)
            },
            onGone = {
                mCombEnd(true)
                bindSelectionState(holder, item, true, true)
            })
    }

    // ------------------------------------------------------------------------ 外部事件，回调
    fun setCombEndListener(combEnd: (Boolean) -> Unit) {
        this.mCombEnd = combEnd
    }

    fun setSendGiftListener(sendGift: (GiftVo, Boolean, Boolean) -> Unit) {
        this.mSendGift = sendGift
    }

    /**
     * Rebinds the current selection through the payload path as selected, with the entry
     * animation.
     */
    fun notifySelected() {
        notifyItemChanged(
            selectedPosition, mutableMapOf(
                SELECT_KEY to true, SELECT_ANIMATOR_KEY to true
            )
        )
    }

    /**
     * Switches the current selection into the combo state through the SEND_KEY payload.
     */
    fun notifySendGift() {
        notifyItemChanged(
            selectedPosition, mutableMapOf(
                SEND_KEY to true,
            )
        )
    }

    // ------------------------------------------------------------------------ companion object

    companion object {
        const val SELECT_KEY = "Gift_Select"
        const val SELECT_ANIMATOR_KEY = "Gift_Select_Animator"
        const val SEND_KEY = "Gift_Send"
        const val OPEN_PRESENT_TYPE = 3
    }
}
