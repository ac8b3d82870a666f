/*
 * Shows a top-aligned, undimmed dialog built from a UTF-8 JSON byte array. newInstance stores the
 * bytes in the arguments under EXPIRED_KEY, and bindViews reads them back, takes the "body" object
 * and maps it with Gson to ExpiredVo. showContent then loads both images and the label, starts a
 * 5-step countdown that dismisses, and wires click routing by followType. Every dismiss also
 * removes "home_expired_data" from MmkvStore.
 */
package com.hoho.home.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.android.lib.utils.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvedex.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.CommonUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import app.core.AppUtils
import app.ui.binding.ImageListItemBinding
import app.image.ImageSource
import java.io.Serializable

class HomeExpiredDialog : BaseDialog<ImageListItemBinding>() {

    private var expiredData: ByteArray? = null


    companion object {

        const val EXPIRED_KEY = "expired"

        fun newInstance(data: ByteArray?): HomeExpiredDialog {
            return HomeExpiredDialog().apply {
                arguments = Bundle().apply {
                    putByteArray(EXPIRED_KEY, data)
                }
            }
        }
    }


    /**
     * Screen width minus a 20dp margin on each side; on a 1080px screen at 3x density that is 1080
     * - 60 * 2 = 960px.
     */
    override fun getDialogWidth(): Int =
        (ScreenUtils.screenWidth() - ScreenUtils.dpToPx(dp = 20f) * 2).toInt()

    override fun getGravity(): Int = Gravity.TOP

    override fun getDimAmount(): Float = 0f

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageListItemBinding = ImageListItemBinding.inflate(layoutInflater)

    override fun bindViews() {

        arguments?.let {
            expiredData = it.getByteArray(EXPIRED_KEY)
        }
        // With null bytes showContent is skipped. Any parse or mapping exception ends in the empty
        // catch, so the content stays unbound, but the close click below is still set.
        try {
            expiredData?.let {
                // The payload must be a JSON object with a "body" object, which is turned back
                // into a string so Gson can map it.
                val expiredObj = JSON.parseObject(String(it, Charsets.UTF_8))
                val body = expiredObj.getJSONObject("body")
                showContent(
                    GsonUtils.fromJson(
                        body.toString(),
                        ExpiredVo::class.java
                    )
                )
            }
        } catch (e: Exception) {
        }

        // thirdImage closes the dialog whether or not the content parsed.
        binding.thirdImage.setOnClickListener {
            dismiss()
        }


    }

    override fun getWindowAnimRes(): Int =  R.style.dialog_animation

    private fun showContent(vo: ExpiredVo) {
        binding.firstImage?.loadImageWithCallback(source = ImageSource.fromCachedUrl(vo.cover))
        binding.secondImage?.loadScaledImageSafe(
            source = ImageSource.fromCachedUrl(vo.bgImage),
            lifecycleOwner = this,
            cornerRadiusPx = AppUtils.instance.dpToPxRounded(9f)
        )
        // The tick callback is empty, and only the finish callback acts, dismissing the dialog.
        // Running on lifecycleScope cancels the countdown when the dialog's lifecycle is
        // destroyed.
        FlowCountDownUtil.startCountDown(5, {

        }, {
            dismiss()
        }, this.lifecycleScope)

        binding.label?.text = vo.msg
        // The item's own exposure name goes first when present, then the fixed
        // "home_message_exposure" is always passed.
        vo.exposureEventName?.let { CommonUtils.navigateWithUserId(it) }
        CommonUtils.navigateWithUserId("home_message_exposure")
        binding.secondImage.setOnClickListener {
            // followType 1 opens the link, and 2 opens it as H5 with the current access token.
            // Null or any other value opens nothing, but the click names below are still passed.
            when (vo.followType) {
                1 -> {
                    AppRouter.openLink(vo.link)

                }

                2 -> {
                    AppRouter.openH5(
                        vo.link,
                        UserManager.getDefault().getAccessToken()
                    )
                }

                else -> {

                }
            }
            vo.clickEventName?.let { CommonUtils.navigateWithUserId(it) }
            CommonUtils.navigateWithUserId("home_message_click")
        }
    }


    /**
     * Every field is nullable, so keys missing from the body map to null.
     */
    data class ExpiredVo(
        val cover: String?,
        val msg: String?,
        val msgType: Int?,
        val followType: Int?,
        val link: String?,
        val bgImage: String?,
        val exposureEventName: String?,
        val clickEventName: String?,
    ) : Serializable

    /**
     * Clearing the stored key here covers every close path: the countdown, the thirdImage tap and
     * any other dismiss call.
     */
    override fun dismiss() {
        super.dismiss()
        MmkvStore.remove("home_expired_data")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state tied to this dialog.
        ImmersionBar.destroy(this)
    }

}
