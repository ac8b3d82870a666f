/*
 * Shows the user's coin balance and sends the action button either to a bind-phone prompt or to an
 * exchange web page. newInstance stores the bind-phone flag in the arguments, and onViewReady
 * reads it back, requests a wallet load only for a logged-in user and wires the button. initViews
 * observes the wallet result from MeViewModel, writing mcoin into the label on success and calling
 * setViewState(3) on error.
 */
package com.hoho.yy.me.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.jalvedex.R
import app.binding3.ShapeButtonBinding
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseTitleFragment

class CoinsFragment : BaseTitleFragment<ShapeButtonBinding>() {
    companion object {
        private const val BIND_PHONE_KEY = "isBindPhone"
        fun newInstance(isBindPhone: Boolean): CoinsFragment {
            return CoinsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(BIND_PHONE_KEY, isBindPhone)
                }
            }
        }
    }

    /**
     * Becomes null when the fragment has no arguments, because arguments?.getBoolean then yields
     * null, and only an explicit false leads to the bind-phone dialog.
     */
    private var bindPhone: Boolean? = false
    /**
     * Scoped to this fragment and created on first use, so the observer in initViews and the load
     * call in onViewReady share one instance.
     */
    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    private fun showConvertTipDialog() {
        activity?.let {
            TipDialog.factory.create()
                .setContent(ResourceUtils.getFormattedString(R.string.convert_tip_message))
                .setRight(ResourceUtils.getFormattedString(R.string.convert_tip_action)) {
                    AppRouter.openBindPhonePage()
                    false
                }
                .showForced(it.supportFragmentManager)
        }
    }

    override fun initViews() {
        // Bound to this fragment's lifecycle, and fires whenever the view model publishes a wallet
        // result, such as after loadWalletBalance.
        meViewModel.getWallet().observe(this) { result ->
            result.dispatchResultWithClientError(onSuccess = {
                binding.labelText.text = (it?.mcoin ?: 0L).toString()
            }, onError = { _, _ ->
                setViewState(3)
            })
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShapeButtonBinding = ShapeButtonBinding.inflate(inflater, container, false)

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        bindPhone = arguments?.getBoolean(BIND_PHONE_KEY)
        // A logged-out user never triggers a load, so the label keeps the text from its layout.
        if (UserManager.default.isLogin()) {
            meViewModel.loadWalletBalance()
        }

        binding.actionButton.setOnClickListener {
            // For example, bindPhone false with isAlwaysEnabled false shows the dialog, while
            // bindPhone null or true goes straight to the web page.
            if (bindPhone == false && !AppUtils.isAlwaysEnabled()) {
                showConvertTipDialog()
                return@setOnClickListener
            }
            // Opens the exchange page with the current user's access token.
            AppRouter.openWebPage("https://www.videoapp.example/h5/exchange",UserManager.default.accessToken)
        }
    }
}
