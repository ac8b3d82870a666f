/*
 * Centered tip dialog that shows the multiplier as "×N" with a done button that closes it. The
 * window is sized in onStart to the screen width less 65dp. A null multiplier shows as "×null".
 */
package com.hoho.base.ui.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import com.hoho.base.ui.dialog.BaseDialog
import app.ui.binding2.TipDialogBinding

class MultiplierDialog(val multiplier: Int? = 0) : BaseDialog<TipDialogBinding>() {

    override fun setupViews() {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TipDialogBinding {
        return TipDialogBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        binding.tipDone.setOnClickListener(this)
        binding.tipDone.visibility = View.VISIBLE
        binding.tipTitle.text = "×$multiplier"
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * The window exists once super.onStart has run, so the layout is set afterwards. For example,
     * a 1080-pixel screen with 65dp at density 3 (195 px) gives a window 885 px wide, with height
     * at wrap content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(
                (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPxInt(context, 65f)).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun getWindowAnimRes(): Int {
        return R.style.dialog_anim
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_dialog_tip_done) {
            dismiss()
        }
    }

    companion object {
        /**
         * Unlike the constructor, this takes a non-null multiplier.
         */
        fun create(multiplier: Int): MultiplierDialog {
            return MultiplierDialog(multiplier)
        }
    }
}
