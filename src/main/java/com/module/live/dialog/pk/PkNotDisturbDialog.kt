/*
 * Offers three choices in a bottom sheet: refuse PK from anyone, refuse PK from the one host whose
 * id came in the arguments, or cancel. Both refusal buttons go through requestPkBlack. The pkBlack
 * observer set in initData then toasts either the success text or the server's message, and closes
 * the sheet in both cases.
 */
package com.module.live.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvedex.R
import app.ui.binding5.ThreeButtonBinding
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.LivePkViewModel

class PkNotDisturbDialog : BaseDialog<ThreeButtonBinding>() {

    private val mPkViewModel by lazy { LivePkViewModel() }
    /**
     * Read from the arguments in bindViews. It is null if the dialog was built without
     * newInstance.
     */
    private var targetId: String? = null

    override fun initData() {
        mPkViewModel.pkBlack().observe(this) {
            it.dispatchResultWithClientError({
                ToastUtils.show(ResourceUtils.instance.getFormattedString(R.string.pk_not_disturb_success))
                dismiss()
            }, { _, msg ->
                ToastUtils.show(msg)
                dismiss()
            })
        }
    }

    override fun bindViews() {
        targetId = arguments?.getString(ARG_ID)
        binding.firstButton.setOnClickListener {
            // Passes the fixed id "0" rather than targetId, and clears the "Not_Accept_Any_PK"
            // cached bundle right after issuing the request.
            mPkViewModel.requestPkBlack("0")
            AppUtils.removeCachedBundle("Not_Accept_Any_PK")
        }

        binding.secondButton.setOnClickListener {
            // Here the cache entry is cleared before the request is sent, the reverse order of the
            // first button.
            AppUtils.removeCachedBundle("Not_Accept_His_PK")
            mPkViewModel.requestPkBlack(targetId)
        }
        binding.thirdButton.setOnClickListener {
            dismiss()
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ThreeButtonBinding {
        return ThreeButtonBinding.inflate(layoutInflater)
    }

    override fun getGravity() = Gravity.BOTTOM

    companion object {
        const val ARG_ID = "id"

        fun newInstance(id: String): PkNotDisturbDialog {
            return PkNotDisturbDialog().apply {
                val bundle = Bundle()
                bundle.putString(ARG_ID, id)
                arguments = bundle
            }
        }
    }
}
