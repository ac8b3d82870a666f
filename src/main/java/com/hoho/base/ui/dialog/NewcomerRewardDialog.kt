/*
 * Shows a reward image centered on screen and closes on a tap. newInstance stores the reward under
 * the "data" argument, setupViews reads it back and loads its image into a square of contentWidth,
 * and bindViews wires the image and the root to dismiss, which then runs onClose.
 */
package com.hoho.base.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppUtils
import app.image.ImageSource
import app.ui.binding2.RewardBinding
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.model.NewcomerRewardVo

class NewcomerRewardDialog(private var onClose: () -> Unit = {}) : BaseDialog<RewardBinding>() {
    private var reward: NewcomerRewardVo? = null
    // Screen width less 64 dp; at density 3 on a 1080 px screen that is 1080 - 192 = 888 px, used
    // as dialog width and both image sides.
    private var contentWidth =
        ScreenUtils.getScreenWidth() - AppUtils.instance.dpToPxRounded(64f)


    override fun getDialogWidth(): Int = contentWidth

    override fun getDialogHeight(): Int = ScreenUtils.getScreenHeight()

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RewardBinding.inflate(layoutInflater)


    override fun setupViews() {
        arguments?.run {
            val data = getSerializable("data")
            // Missing or wrongly typed data leaves reward null, and no image is loaded.
            reward = if (data is NewcomerRewardVo) data else null
            reward?.let {
                binding.contentImage?.apply {
                    val imageSource = ImageSource.fromUrl(it.image)
                    loadAdaptiveImage(imageSource, targetWidth = contentWidth, targetHeight = contentWidth, scale = 1f)
                }
            }
        }
    }

    override fun bindViews() {
        binding.contentImage?.setOnClickListener(::onImageClick)
        binding.rewardRoot?.setOnClickListener(::onContainerClick)
    }

    private fun onImageClick(view: View) {
        dismiss()
    }

    private fun onContainerClick(view: View) {
        dismiss()
    }

    // onClose runs after the base dismissal on every call, whichever view was tapped.
    override fun dismiss() {
        super.dismiss()
        onClose()
    }

    companion object {
        fun newInstance(vo: NewcomerRewardVo, onClose: () -> Unit) = NewcomerRewardDialog(onClose).apply {
            arguments = Bundle().apply { putSerializable("data", vo) }
        }
    }
}
