/*
 * Shows up to three jackpot winners from a parcelled LiveMsgJackpotVo in fixed slots, then closes
 * itself after five seconds. Each slot gets a portrait and a windDiamond text, and the first two
 * slots can also get a frame image. bindViews reads the argument and fills slots according to the
 * list size. It then starts a countdown that writes the seconds into plainText and wires
 * firstImage to close the dialog. onDestroyView cancels the timer.
 */
package com.module.live.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageSource
import app.ui.binding5.MultiImageTextBinding
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.ext.logMessage
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.LiveMsgJackpotVo

/**
 *Describe: 奖池功能获奖界面
 */
class JackpotWinDialog : BaseDialog<MultiImageTextBinding>() {
    companion object {
        const val DATA_KEY = "Data"
        /**
         * Stores the value under DATA_KEY, which is the key bindViews reads.
         */
        fun newInstance(mLiveMsg: LiveMsgJackpotVo): JackpotWinDialog {
            val args = Bundle().apply {
                putParcelable(DATA_KEY, mLiveMsg)
            }
            return JackpotWinDialog().apply {
                arguments = args
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MultiImageTextBinding {
       return MultiImageTextBinding.inflate(layoutInflater)
    }

    /**
     * Counts 5000 ms in 1000 ms steps. Truncating division means 4999 ms shows as (4S). The dialog
     * dismisses when the count ends.
     */
    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // 每秒回调一次，更新剩余时间
            val seconds = millisUntilFinished / 1000
            binding.plainText.text = "($seconds" + "S)"
        }

        override fun onFinish() {
            //倒计时结束
            dismiss()
        }
    }


    override fun bindViews() {
        try {
            // A null result, whether from missing arguments or a missing parcel, dismisses the
            // dialog straight away.
            val mJackpotDataVo = arguments?.getParcelable<LiveMsgJackpotVo>(DATA_KEY)
            if (mJackpotDataVo == null) {
                dismiss()
            } else {
                val portraitList = mJackpotDataVo.list
                // The slots are filled cumulatively. For a list of size 2, the first two blocks
                // run and the third is skipped. Entries past index 2 are never shown.
                if (portraitList.size >= 1) {
                    binding.SuperJackpotOneImage.loadThumbnailImage(ImageSource.fromCachedUrl(portraitList[0].portrait))
                    // Each slot's text is made visible only when its entry exists.
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text=portraitList[0].windDiamond
                    // A frame loads only when it is non-null, so an entry without one keeps the
                    // frame view as laid out.
                    if (portraitList[0].frame != null) {
                        binding.SuperJackpotOneFrame.loadImageWithCallback(ImageSource.fromCachedUrl(portraitList[0].frame))
                    }
                }
                if (portraitList.size >= 2) {
                    binding.SuperJackpotTwoImage.loadThumbnailImage(ImageSource.fromCachedUrl(portraitList[1].portrait))
                    binding.footerText.visibility = View.VISIBLE
                    binding.footerText.text=portraitList[1].windDiamond
                    if (portraitList[1].frame != null) {
                        binding.SuperJackpotTwoFrame.loadImageWithCallback(ImageSource.fromCachedUrl(portraitList[1].frame))
                    }
                }
                // The third slot sets only the portrait and the text; no frame view is loaded for
                // it.
                if (portraitList.size >= 3) {
                    binding.SuperJackpotThreeImage.loadThumbnailImage(ImageSource.fromCachedUrl(portraitList[2].portrait))
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text=portraitList[2].windDiamond
                }
            }
            // This line runs after either branch of the null check.
            countDownTimer.start()
        }catch (e: NullPointerException){
            // The exception message is logged, then the timer is cancelled before dismissing so
            // onFinish cannot dismiss again.
            logMessage(this, "SuperJackpotDialog-->${e.message}")
            //一旦空指针则直接关闭奖池界面
            countDownTimer.cancel()
            dismiss()
        }
        // The listener is set after the try/catch, so it is attached whichever path ran above.
        binding.firstImage.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun onDestroyView() {
        // Stops ticks from writing to plainText once the view is destroyed.
        countDownTimer.cancel()
        super.onDestroyView()
    }

    override fun getGravity(): Int {
       return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.2F
    }
}
