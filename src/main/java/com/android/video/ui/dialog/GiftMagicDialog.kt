/*
 * Plays a full-screen video animation with the gift icon's absolute URL handed to the player as
 * "image1". When the video completes or fails, the dialog dismisses itself and then runs a
 * callback supplied by the caller. newInstance stores the icon in the arguments bundle, and
 * setupViews reads it back, registers the listener and starts playback, so the icon must be passed
 * through newInstance.
 */
package com.android.video.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.yy.pelbenix.callback.EvaAnimListener
import com.hoho.base.ext.toAbsoluteUrl
import com.hoho.base.ui.dialog.BaseDialog
import app.ui.databinding.GiftVideoBinding
import com.yy.pelbenix.config.RenderConfig

class GiftMagicDialog : BaseDialog<GiftVideoBinding>() {
    
    companion object {
        const val GIFT_ICON_KEY = "GiftIcon"

        fun newInstance(mGiftIcon: String): GiftMagicDialog {
            val args = Bundle().apply {
                putString(GIFT_ICON_KEY, mGiftIcon)
            }
            return GiftMagicDialog().apply {
                arguments = args
            }
        }
    }
    
    /**
     * Filled from the arguments in setupViews, so any value assigned before that is overwritten.
     */
    var giftIcon: String? = null
    var onDismissGiftMagic: () -> Unit = {}
    
    /**
     * Returns this so it can be chained onto newInstance; without it, dismissal runs the empty
     * default.
     */
    fun setDismissCallback(dismissGiftMagic: () -> Unit ): GiftMagicDialog {
        this.onDismissGiftMagic = dismissGiftMagic
        return this
    }
    
    override fun bindViews() {
    }
    
    override fun setupViews() {
        super.setupViews()

        // The literal matches GIFT_ICON_KEY; a missing argument leaves giftIcon null.
        giftIcon = arguments?.getString("GiftIcon")

        binding.giftVideo.setAnimListener(object : EvaAnimListener {
            override fun onVideoStart() {
            }
            
            override fun onVideoFailed(errorCode: Int, errorMsg: String?) {
                dismissWithCallback()
            }
            
            override fun onVideoComplete() {
                dismissWithCallback()
            }
            
            override fun onVideoDestroy() {
            }
            
            override fun onVideoConfigReady(config: RenderConfig): Boolean {
                // Fall back to the interface's default handling
                return super.onVideoConfigReady(config)
            }
            
            override fun onVideoRender(startFrame: Int, config: RenderConfig?) {
            }
            
            override fun onVideoRestart() {
               }
        })
        
        // A null icon is replaced by an empty string before it is converted to an absolute URL.
        binding.giftVideo.startPlay("magic_video.mp4", "image1",(giftIcon ?: "").toAbsoluteUrl())
    }
    
    /**
     * Shared by the failure and completion paths, so in either case the callback runs after
     * dismiss is requested.
     */
    private fun dismissWithCallback() {
        this.dismiss()
        onDismissGiftMagic()
    }
    
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GiftVideoBinding {
        return GiftVideoBinding.inflate(layoutInflater)
    }
}
