/*
 * Shows a first-recharge entry as two images: one opens the offer, the other dismisses it. Both
 * choices are kept in shared preferences. On construction, the stored close time decides whether
 * the images are shown. The open flag is reset unless a stored dialog close time falls on the
 * current day.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding5.TwoImageBinding
import com.jalvedex.R
import com.hoho.base.utils.AppUtils as EventTracker
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.TimeUtils

class FirstRechargeLayout : FrameLayout, View.OnClickListener {
    private val binding: TwoImageBinding
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        binding = TwoImageBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.firstImage.setOnClickListener(this)
        binding.secondImage.setOnClickListener(this)
        updateVisibility(true)
    }

    private fun updateVisibility(continueVisible: Boolean) {
        // Both timestamps are checked against the current time through TimeUtils.isSameDay. A
        // close stored today keeps the images hidden for as long as that check holds.
        val close = SpUtils.getLong("first_recharge_close")
        val dialogClose = SpUtils.getLong("first_recharge_dialog_close")
        val isClosed = TimeUtils.isSameDay(close, TimeUtils.getCurrentTime())
        val isDialogClosed = TimeUtils.isSameDay(dialogClose, TimeUtils.getCurrentTime())
        // The constructor always passes true, so this branch runs on every creation.
        if (continueVisible) {
            if (isClosed) {
                binding.firstImage.visibility = GONE
                binding.secondImage.visibility = GONE
            } else {
                binding.firstImage.visibility = VISIBLE
                binding.secondImage.visibility = VISIBLE
            }
            // The open flag is reset whenever the stored dialog close time is not on the same day
            // as now.
            if (!isDialogClosed) {
                SpUtils.putBoolean("first_recharge_open", false)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.two_image_first -> {
                EventTracker.onEvent("Recharge_first_time_Click")
                // Marks the offer as opened before the handler runs. The flag stays true until a
                // later construction resets it.
                SpUtils.putBoolean("first_recharge_open", true)
                onRechargeOpened()
            }
            R.id.two_image_second -> {
                SpUtils.putLong("first_recharge_close", TimeUtils.getCurrentTime())
                // Hides the whole layout at once, whereas a later construction hides only the two
                // images.
                this@FirstRechargeLayout.visibility = GONE
            }
        }
    }

    private fun onRechargeOpened() {

    }
}
