/*
 * Shows a countdown label that is visible while one FlowCountDownUtil job runs and hides itself
 * when that job's finish callback fires.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.ui.binding5.ImageTextBinding4
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.TimeUtils
import kotlinx.coroutines.Job

/**
 *下红包倒计时
 */
class RainingRedPacketCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ImageTextBinding4 = ImageTextBinding4.inflate(LayoutInflater.from(context), this, true)
    private var countDownJob: Job? = null

    /**
     * Calls made while countDownJob is set are ignored, so one label never runs two countdowns;
     * the job runs in the lifecycleScope passed in.
     */
    fun startCountDown(lifecycleScope: LifecycleCoroutineScope, totalSeconds: Int) {
        if (countDownJob == null) {
            visibility = VISIBLE
            countDownJob = FlowCountDownUtil.countDown(totalSeconds, {
                val result = TimeUtils.formatSeconds(it)
                setCountDownText(result)
            }, {
                // Clearing countDownJob here lets a later startCountDown begin a new countdown.
                visibility = GONE
                countDownJob = null
            }, lifecycleScope)
        }
    }

    fun setCountDownText(text: String) {
        binding.text.text = text
    }

}
