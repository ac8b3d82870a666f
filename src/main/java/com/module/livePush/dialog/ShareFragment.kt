/*
 * Shows a live room's cover image, user number, optional password and share link, and copies a
 * share text to the clipboard when the action button is tapped. newInstance stores a LiveInfoVo in
 * the arguments, and initViews reads it back and calls bindData. bindData records roomPassword
 * only for room type 7. onClick then uses roomPassword to choose between copying the bare URL and
 * copying a longer text that also carries the host ID and the password.
 */
package com.module.livePush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding6.IncludeBinding
import app.core.AppUtils as DisplayUtils
import app.image.ImageSource
import res.R

class ShareFragment : BaseTitleFragment<IncludeBinding>(), View.OnClickListener {

    companion object {
        const val KEY_DATA = "data"
        fun newInstance(mLiveInfoVo: LiveInfoVo): ShareFragment {
            val args = Bundle()
            args.putSerializable(KEY_DATA, mLiveInfoVo)
            val fragment = ShareFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var liveInfo: LiveInfoVo? = null
    var roomPassword: String? = null
    /**
     * The pixel radius for the rounded cover corners is computed on first use, when the image
     * loads.
     */
    private val radius by lazy {
        DisplayUtils.dpToPxRounded(4f)
    }

    private fun bindData() {
        liveInfo?.let {
            // Only room type 7 shows the password line; every other type hides it.
            val isRoomPra = it.roomType == 7
            binding.contentBinding.subtitleText.isVisible = isRoomPra
            val imageSource = ImageSource(it.roomImage)
            binding.contentBinding.iconImage.loadScaledImage(imageSource, context, radius)
            binding.contentBinding.titleText.text = "ID: ${it.userNo}"
            if (isRoomPra) {
                // roomPassword is assigned only here, so for other room types it stays null unless
                // set from outside. onClick then copies the plain URL.
                roomPassword = it.roomPassword
                binding.contentBinding.subtitleText.text = "Password: ${it.roomPassword}"
            }
            // The shown link carries only roomId, while the copied URL also appends ID.
            binding.contentBinding.footerText.text =
                "https://www.share.example/h5/share?roomId=${it.roomId}"
        }
    }

    override fun initViews() {
        super.initViews()
        // The listener is attached before the arguments are parsed. If parsing fails, taps still
        // arrive but copy nothing, because liveInfo is null.
        binding.contentBinding.actionButton.setOnClickListener(this)
        arguments?.let {
            try {
                // If the cast or binding throws, the catch swallows it and the views stay unbound.
                liveInfo = it.getSerializable(KEY_DATA) as LiveInfoVo?
                bindData()
            } catch (e: Exception) {
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IncludeBinding {
        return IncludeBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v.id == R.id.action_button) {
            context?.apply {
                liveInfo?.let {
                    val url = "https://www.share.example/h5/share?roomId=${it.roomId}&ID=${it.userNo}"
                    // For example, with roomPassword "1234", userNo 55 and roomId 9, the copied
                    // text is "Demo host ID：55 Password:1234 Live URL：" followed by the URL ending
                    // roomId=9&ID=55.
                    AppUtils.copyToClipboard(
                        this, if (roomPassword == null)
                            url
                        else "Demo host ID：${it.userNo} Password:${roomPassword} Live URL：$url"
                    )
                    // The toast appears only after a copy, which needs both a context and
                    // liveInfo.
                    ToastUtils.showSafely(resources.getString(R.string.livePush_copy_success))
                }
            }
        }
    }

}
