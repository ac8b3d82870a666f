/*
 * Centred dialog that shows the text of a LiveIntroductionVo supplied through setIntroduction and
 * closes when its image is tapped. The introduction is read only when bindViews runs, so it must
 * be set before the dialog is shown.
 */
package com.module.live.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvedex.R
import app.core.AppUtils
import app.ui.binding5.ImageTwoTextItemBinding
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.LiveIntroductionVo

class LiveIntroDialog : BaseDialog<ImageTwoTextItemBinding>(), View.OnClickListener {

    private var introduction: LiveIntroductionVo? = null

    /**
     * Returns the dialog for chaining after newInstance.
     */
    fun setIntroduction(introduction: LiveIntroductionVo?): LiveIntroDialog {
        this.introduction = introduction
        return this
    }

    override fun getDialogWidth(): Int {
        // Subtracts 64dp in total from the screen width, for example 1080 - 192 = 888px at density
        // 3.
        return ScreenUtils.instance.getScreenWidth() - AppUtils.instance.dpToPxRounded(64f)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ImageTwoTextItemBinding {
        return ImageTwoTextItemBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        // A null introduction, or a null text inside it, leaves the text view empty.
        binding.secondText.text = introduction?.introduction
        binding.image.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the image (the close icon) has this listener.
        if(v.id== R.id.Ae){
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object {



        fun newInstance() = LiveIntroDialog()


    }
}
