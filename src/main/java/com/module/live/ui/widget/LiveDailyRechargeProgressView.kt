/*
 * Renders a daily recharge total against two thresholds. Labels show both threshold values, and
 * the progress bar shows the total as a percentage of the second threshold. Each threshold marker
 * switches to the reached background once the total meets it.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.module.live.model.LiveDailyTotalActVo
import com.jalvedex.R
import app.ui.binding5.ProgressBinding

class LiveDailyRechargeProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding: ProgressBinding = ProgressBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.daily_recharge_progress, this)
    )

    fun setData(it: LiveDailyTotalActVo?) {
        var total = it?.sumRecharge?:0
        val arr = it?.rechargeThreshold
        // Needs at least two thresholds; with a null item or a null or shorter list, nothing is
        // updated. Progress is written only for a positive total, and markers are only ever set
        // here, never reset.
        if (arr != null && arr.size > 1) {
            binding.labelSecond.text = arr[0].toString()
            binding.labelThird.text = arr[1].toString()
            if (total > 0)
                // Example: a total of 50 with thresholds 100 and 200 gives 50 / 200 * 100 = 25,
                // and neither marker is reached.
                binding.pbLevel.progress = (total / arr[1].toFloat() * 100).toInt()
            if (total >= arr[0]) {
                binding.imageSecond.setBackgroundResource(R.drawable.recharge_reached_background)
            }
            if (total >= arr[1]) {
                binding.imageThird.setBackgroundResource(R.drawable.recharge_reached_background)
            }
        }
    }
}
