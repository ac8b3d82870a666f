/*
 * Centred confirmation dialog for deleting an account. Cancel only closes it, while confirm runs
 * the supplied callback and then closes it.
 */
package com.hoho.yy.me.ui.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.lib.utils.ResourceUtils
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog
import app.binding3.ItemInfoBinding
import res.R
import app.core.AppUtils

class DeleteAccountTipDialog(var onClick: () -> Unit) : BaseDialog<ItemInfoBinding>(
) {

    private var onRightClick: (() -> Unit) = {}

    companion object {
        /**
         * Factory that only passes the callback to the constructor.
         */
        fun create(onRightClick: (() -> Unit)): DeleteAccountTipDialog {
            return DeleteAccountTipDialog(onRightClick)
        }
    }

    /**
     * Full screen width minus 60dp, about 30dp on each side. For example, a 1080px screen at
     * density 3 gives 1080 - 180 = 900px.
     */
    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(60f)
    }

    override fun bindViews() {
        // onRightClick takes whatever onClick holds at the moment the views are bound, and that is
        // the callback confirm will run.
        this.onRightClick=this.onClick
        binding.label.text =
            ResourceUtils.getFormattedString(R.string.delete_account_tip_message)
        binding.primaryButton.text =
            ResourceUtils.getFormattedString(R.string.delete_account_tip_cancel)
        binding.secondaryButton.text =
            ResourceUtils.getFormattedString(R.string.delete_account_tip_confirm)
        binding.primaryButton.setOnClickListener {
            dismiss()
        }
        binding.secondaryButton.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onRightClick.invoke()
            dismiss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ItemInfoBinding {
        return ItemInfoBinding.inflate(inflater, container, false)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
