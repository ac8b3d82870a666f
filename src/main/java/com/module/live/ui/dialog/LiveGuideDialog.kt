/*
 * Shows a top-anchored overlay that plays a looping Lottie animation for one of two guide steps.
 * The step is chosen by chaining setGuideStep after newInstance. bindViews reads the step, picks
 * the animation file, starts playback and makes a tap on the container dismiss the dialog.
 */
package com.module.live.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvedex.R
import app.ui.binding5.LottieViewBinding
import com.hoho.base.ui.dialog.BaseDialog

class LiveGuideDialog : BaseDialog<LottieViewBinding>() {

    // Current guide step
    private var guideStep = GUIDE_STEP_1

    companion object {
        private const val GUIDE_STEP_1 = 1
        private const val GUIDE_STEP_2 = 2

        fun newInstance(): LiveGuideDialog {
            return LiveGuideDialog()
        }

        /**
         * These expose the private step constants so callers can pass them to setGuideStep.
         */
        fun getGuideStep1(): Int { return GUIDE_STEP_1 }
        fun getGuideStep2(): Int { return GUIDE_STEP_2 }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LottieViewBinding {
        return LottieViewBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        try {
            // Load animation based on current step
            when (guideStep) {
                GUIDE_STEP_1 -> binding.animationView.setAnimation("live_guide_1.json")
                GUIDE_STEP_2 -> binding.animationView.setAnimation("live_guide_2.json")
            }
            binding.animationView.loop(true)
            binding.animationView.playAnimation()

            binding.container.setOnClickListener {
                dismiss()
            }


        } catch (e:Exception){

        }

    }

    override fun getDialogTag(): String
        = LiveGuideDialog::class.java.simpleName

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getWindowAnimRes(): Int
        = R.style.top_dialog_anim

    /**
     * Set guide step
     */
    fun setGuideStep(step: Int): LiveGuideDialog {
        this.guideStep = step
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
