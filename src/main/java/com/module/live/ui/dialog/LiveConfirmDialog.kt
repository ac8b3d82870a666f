/*
 * Shows a centred confirmation dialog with no caller-supplied state, where tapping either the
 * subtitle text or the right icon only dismisses it.
 */
package com.module.live.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.ShapeInfoBinding
import app.core.AppUtils as DisplayUtils
import com.hoho.base.ui.dialog.BaseDialog

class LiveConfirmDialog : BaseDialog<ShapeInfoBinding>() {




    override fun getDialogWidth(): Int {
        // Leaves a 30dp margin on each side, so 60dp in total. For example, a 1080px screen at
        // density 3 gives 1080 - 90 * 2 = 900px, converted to Int at the end.
        return (DisplayUtils.instance.getScreenWidth() - DisplayUtils.instance.dpToPx(30f) *2).toInt()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ShapeInfoBinding {

        return ShapeInfoBinding.inflate(layoutInflater)
    }

    override fun bindViews() {



       binding.subtitleText.setOnClickListener{
           dismiss()
       }

        binding.rightIcon.setOnClickListener{
            dismiss()
        }

    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object {



        fun newInstance() = LiveConfirmDialog()


    }
}
