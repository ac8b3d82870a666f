/*
 * A popup that lets the user pick one of four range options, stored as null, 3, 7 or 15, and
 * reports the choice only when it is confirmed. onViewCreated looks up the four range tabs, a
 * cancel text and a confirm button, and routes all their clicks to onClick. Each range tab
 * restyles the tabs so only it looks selected and records its value in selectedValue, which holds
 * until the next tab tap. Confirm passes that value to the registered listener and dismisses;
 * cancel dismisses without calling it.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.hoho.base.R
import razerdp.basepopup.BasePopupWindow

class GiftDateDialog(context: Context) : BasePopupWindow(context),
    View.OnClickListener {

    /**
     * Receives the confirmed choice; null means the "all" tab was chosen or no tab was tapped
     * before confirming.
     */
    interface OnTagClickListener {
        fun onTagClick(tag: Int? = null)
    }

    private var onTagClickListener: OnTagClickListener? = null
    /**
     * Starts as null, so confirming without tapping any tab reports the same value as the "all"
     * tab.
     */
    private var selectedValue: Int? = null

    private var dateTab1: AppCompatTextView? = null
    private var dateTab2: AppCompatTextView? = null
    private var dateTab3: AppCompatTextView? = null
    private var dateTab4: AppCompatTextView? = null
    /**
     * Holds the cancel text, not a range option; it takes part in click handling but never in
     * highlighting.
     */
    private var dateTab5: AppCompatTextView? = null
    private var confirmButton: CommonButton? = null

    /**
     * 选中一个时高亮显示，并将其他恢复为未选中样式。
     */
    private fun highlightSelected(target: AppCompatTextView?, vararg others: AppCompatTextView?) {
        // The target gets the selected drawable and text colour, every other passed view is reset
        // to the normal drawable and colour, and null views are skipped.
        target?.setBackgroundResource(R.drawable.bg_date_tab_selected)
        target?.setTextColor(ContextCompat.getColor(context, R.color.date_tab_text_selected))
        others.forEach {
            it?.setBackgroundResource(R.drawable.bg_date_tab_normal)
            it?.setTextColor(ContextCompat.getColor(context, R.color.date_tab_text_normal))
        }
    }

    /**
     * Builds a slide animation whose from/to values are fractions of the view's own size; for
     * example fromY 1f to toY 0f slides in from one full height below. It runs for 0.35 s × 1000 =
     * 350 ms and slows toward the end.
     */
    fun createTranslateAnimation(
        fromXType: Float, toXType: Float,
        fromYType: Float, toYType: Float
    ): Animation? {
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, fromXType,
            TranslateAnimation.RELATIVE_TO_SELF, toXType,
            TranslateAnimation.RELATIVE_TO_SELF, fromYType,
            TranslateAnimation.RELATIVE_TO_SELF, toYType
        )
        animation.setDuration((0.35f * 1000).toLong())
        animation.setInterpolator(DecelerateInterpolator())
        return animation
    }

    fun setOnTagClickListener(onTagClick: OnTagClickListener) {
        this.onTagClickListener = onTagClick
    }

    override fun onCreateContentView(): View {
        // The content comes from dialog_gift_date; onViewCreated runs afterwards and looks up its
        // ids in this view.
        return createPopupById(R.layout.dialog_gift_date)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The lookups are nullable, so a missing id leaves its field null and the safe calls below
        // skip it.
        dateTab1 = contentView.findViewById<AppCompatTextView?>(R.id.tv_date_all)
        dateTab2 = contentView.findViewById<AppCompatTextView?>(R.id.tv_date_3)
        dateTab3 = contentView.findViewById<AppCompatTextView?>(R.id.tv_date_7)
        dateTab4 = contentView.findViewById<AppCompatTextView?>(R.id.tv_date_15)
        dateTab5 = contentView.findViewById<AppCompatTextView?>(R.id.tv_cancel)
        confirmButton = contentView.findViewById<CommonButton>(R.id.btn_confirm)

        dateTab1?.setOnClickListener(this)
        dateTab2?.setOnClickListener(this)
        dateTab3?.setOnClickListener(this)
        dateTab4?.setOnClickListener(this)
        dateTab5?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
    }

    /**
     * A click from a null view or from a view without one of these ids does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_date_all -> {
                highlightSelected(dateTab1, dateTab2, dateTab3, dateTab4)
                selectedValue = null
            }

            R.id.tv_date_3 -> {
                highlightSelected(dateTab2, dateTab1, dateTab3, dateTab4)
                selectedValue = 3
            }

            R.id.tv_date_7 -> {
                highlightSelected(dateTab3, dateTab1, dateTab2, dateTab4)
                selectedValue = 7
            }

            R.id.tv_date_15 -> {
                // The order of the other tabs does not matter; all three non-selected tabs are
                // reset.
                highlightSelected(dateTab4, dateTab1, dateTab3, dateTab2)
                selectedValue = 15
            }

            R.id.tv_cancel -> {
                dismiss()
            }

            R.id.btn_confirm -> {
                // The listener is called before dismiss; if none is set, confirm just closes the
                // popup.
                onTagClickListener?.onTagClick(selectedValue)
                dismiss()
            }
        }
    }
}
