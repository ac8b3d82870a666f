/*
 * Centred tip dialog that dismisses when its text shape is tapped and, once destroyed, tries to
 * show a DimmedBottomDialog on the hosting activity.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding5.ShapeTextImageBinding
import com.hoho.base.ui.dialog.BaseDialog

class LiveTipDialog : BaseDialog<ShapeTextImageBinding>() {



    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ShapeTextImageBinding {
        return ShapeTextImageBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        binding.textShape.setOnClickListener {
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireActivity throws IllegalStateException when the fragment is no longer attached.
        // That exception, and any of the same type raised while showing, is caught and ignored, so
        // the follow-up dialog may simply not appear.
        try {
            DimmedBottomDialog.newInstance().showForced(requireActivity().supportFragmentManager)
        }catch (e: IllegalStateException){

        }

    }

    companion object {



        fun newInstance() =

            LiveTipDialog().apply {
                // Supplies an empty arguments bundle. This dialog takes no options.
                arguments = Bundle().apply {}
            }


    }
}
