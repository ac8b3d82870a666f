/*
 * Plays a one-shot jackpot animation, then hands the jackpot record to the win dialog once this
 * dialog closes. newInstance stores the record in the arguments, and bindViews reads it back into
 * jackpotVo. setupViews decodes the bundled SVGA asset and plays it once. The end of playback, a
 * decode error or a failure while starting playback all call dismissDialog. onDismiss then opens
 * JackpotWinDialog with the record, unless the activity is only changing configuration.
 */
package com.module.live.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.log.Logger
import app.ui.binding5.SvgaGiftBinding2
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.LiveMsgJackpotVo
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.BuglyLog

class JackpotLoadDialog : BaseDialog<SvgaGiftBinding2>() {
    /**
     * Stays null when the arguments carry no record, and then onDismiss only logs instead of
     * opening the win dialog.
     */
    var jackpotVo: LiveMsgJackpotVo? =null
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SvgaGiftBinding2 {
        return SvgaGiftBinding2.inflate(layoutInflater)
    }

    override fun getGravity(): Int =
        Gravity.CENTER
    override fun getDimAmount(): Float =
        0.2f

    override fun setupViews(){
        super.setupViews()
        // Closing here still goes through onDismiss, so the win dialog logic runs even though
        // nothing was played.
        if(binding.svgaView ==null){
            dismissDialog()
            return
        }
        val parser = SVGAParser.shareParser()
        // A single loop makes onFinished fire after one playback, and that callback is what closes
        // the dialog.
        binding.svgaView.setLoops(1)
        binding.svgaView.callback = object : SVGACallback {
            override fun onFinished() {
                dismissDialog()
            }
            override fun onStep(frame: Int, percentage: Double) {}
            override fun onRepeat() {}
            override fun onPause() {}
        }
        // The result arrives through these callbacks rather than as a return value, and each
        // failure branch below dismisses so the dialog does not stay open with no animation.
        parser.decodeFromAssets("svg/jackpot.svga",object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                Logger.debug("decodeFromAssets-----onComplete-------->")
                // Setting or starting the video can fail if the view is no longer usable, and the
                // catch turns that into a normal dismissal.
                try {
                    binding.svgaView.setVideoItem(videoItem)
                    binding.svgaView.startAnimation()
                } catch (e: Exception) {
                    e.printStackTrace()
                    BuglyLog.d(TAG, "JackpotLoadDialog-->initView()---decodeFromAssets---->$e")
                    e.printStackTrace()
                    Logger.debug("Exception------------->$e")
                    dismissDialog()
                }
            }

            override fun onError() {
                BuglyLog.d(TAG, "JackpotLoadDialog-->decodeFromAssets()---onError---->")
                Logger.debug("decodeFromAssets-----onError-------->")
                dismissDialog()
            }


        })

    }

    override fun bindViews() {
        try {
            val args = arguments
            // Missing arguments leave jackpotVo null, and a failed read closes the dialog at once.
            if (args != null) {
                jackpotVo = args.getParcelable(KEY_DATA)
            }
        } catch (e: Exception) {
            dismiss()
        }
    }


    /**
     * Common exit for the animation callbacks, and each caller ends up in onDismiss.
     */
    fun dismissDialog() {
        dismiss()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // On a configuration change the dialog is recreated and dismisses again later.
        if (activity?.isChangingConfigurations == true) return
        // The win dialog is shown on the activity's fragment manager because this dialog is
        // already being removed.
        if(jackpotVo!=null){
            jackpotVo?.let {
                JackpotWinDialog.newInstance(it)
                    .showForced(requireActivity().supportFragmentManager)
            }
        }else{
            BuglyLog.d(TAG, "JackpotLoadDialog-->onJackpotDialog---->mLiveMsg--null-")
        }
    }

    companion object {
        const val KEY_DATA = "Data"
        const val TAG = "JackpotLoadDialog"

        /**
         * The record is stored under KEY_DATA so bindViews can read it back from the arguments.
         */
        fun newInstance(mLiveMsg: LiveMsgJackpotVo): JackpotLoadDialog {
            val args = Bundle()
            args.putParcelable(KEY_DATA, mLiveMsg)
            val dialog = JackpotLoadDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
