/*
 * Shows a centred tip dialog that the back key cannot cancel, and finishes the hosting activity
 * when its countdown ends or when the button is tapped. bindViews starts the countdown in
 * lifecycleScope and sets up the click, so both paths lead to the same activity?.finish() call.
 */
package com.module.live.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.ui.binding5.LabelBinding
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LiveKickOutTipDialog : BaseDialog<LabelBinding>() {

    /**
     * This is where the countdown starts: 10 shows the labels 10 down to 0, which is eleven
     * labels.
     */
    private val countDownSeconds = 10

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isBackCancelable(): Boolean {
        return false
    }

    override fun getDialogWidth(): Int {
        // The width leaves 32dp on each side. For example, a 1080px-wide screen at density 3 gives
        // 1080 - 96 * 2 = 888px.
        return (ScreenUtils.screenWidth() - ScreenUtils.dpToPx(dp = 32f) * 2).toInt()
    }


    override fun bindViews() {
        // Each tick rewrites the button label with the remaining count. The finish callback and
        // the button click both end the activity.
        countDownCoroutines(countDownSeconds, {
            binding.shapeText.text = "Confirm（$it）"
        }, {
            activity?.finish()
        }, lifecycleScope)

        binding.shapeText.setOnClickListener {
            activity?.finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) =
        LabelBinding.inflate(layoutInflater)


    // Emits total, total - 1, ... 0 one second apart, then calls onFinish
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: LifecycleCoroutineScope = lifecycleScope
    ): Job {
        // delay follows each emit, including the one for 0, so onFinish runs about total + 1
        // seconds after the start (11 s for 10). Emission runs on Default. onCompletion and onEach
        // sit before the second flowOn, so they run on Main, where the view is updated.
        // onCompletion also runs when lifecycleScope is cancelled, so onFinish fires in that case
        // too.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default)
            .onCompletion {
                onFinish()
            }
            .onEach {
                onTick(it)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    companion object {

        fun create(): LiveKickOutTipDialog {
            val dialog = LiveKickOutTipDialog()
            return dialog
        }
        fun newInstance() = create()

    }

}
