/*
 * A screen, routed at /user/account/bound, where a user links a Google account or phone number to
 * their account or goes to login. It requests the account's bind info and keeps whether Google is
 * already bound. Google sign-in returns through onActivityResult, and its id and email are sent to
 * requestIdBind. The idBindState observer then shows a success dialog or a toast. Both the
 * title-bar back button and the back key finish the screen when backToHome is true; otherwise they
 * log out, open home, then finish.
 */
package com.hoho.user.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.GoogleLoginService
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.user.R
import com.hoho.user.vm.UserViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import databinding.AccountBoundBinding

@Route(path = "/user/account/bound")
class AccountBoundActivity : BaseViewBindingActivity<AccountBoundBinding>() {

    /**
     * Injected by ARouter from the "data" extra and defaults to true. Only an exact true takes the
     * plain-finish path, so false or null (for example a null extra) logs the user out and opens
     * home.
     */
    @Autowired(name = "data")
    @JvmField
    var backToHome: Boolean? = true

    override fun usesCustomLayout(): Boolean = true

    override fun createBinding(): AccountBoundBinding = AccountBoundBinding.inflate(layoutInflater)

    private val userViewModel by lazy { UserViewModel() }
    /**
     * Stays false until the bind-info request succeeds, so a tap before then starts Google sign-in
     * instead of showing the already-bound dialog.
     */
    private var googleBound:Boolean? = false

    override fun initViews() {
        userViewModel.requestAccountBindInfo()
        userViewModel.accountBindInfoState.observe(this){
            it.dispatchResultWithDefaults(onSuccess = { vo ->
                googleBound = vo?.bindGoogle
            })
        }
        // Both branches hide the loading indicator that the Google button shows before sign-in
        // starts.
        userViewModel.idBindState.observe(this){
            it.dispatchResultWithDefaults(
                onSuccess = { result ->
                    hideLoading()
                    showGoogleBoundSuccess()
                },
                onError = { _, msg ->
                    hideLoading()
                    msg?.let {
                        ToastUtils.show(it)
                    }
                })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // Initialize navigation bar title.
        initTitleBar(ResourceUtils.getFormattedString(R.string.account_bound_title))
            .setOnBackClickListener {
                // Same branching as the back-key handler in onKeyDown, so both ways out behave
                // alike.
                if (backToHome == true){
                    finish()
                }else{
                    UserManager.getDefault().logout(this)
                    AppRouter.openHome()
                    finish()
                }
            }
        // Set button click listeners.
        binding.btnBindGoogle.setOnClickListener {
            if (googleBound ==true){
                showBoundDialog()
            }else{
                showLoading()
                GoogleLoginService.signIn(this)
            }
        }
        binding.btnBindPhone.setOnClickListener {
            AppRouter.openBindPhone(true)
            finish()
        }
        binding.btnLogin.setOnClickListener {
            AppRouter.openLogin()
            finish()
        }
        // The login shortcut appears only when backToHome is true.
        if (backToHome == true){
            binding.btnLogin.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true for the back key so the default back handling does not also run. Other keys go
     * to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backToHome == true){
                finish()
            }else{
                UserManager.getDefault().logout(this)
                AppRouter.openHome()
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2000 with non-null data is handed to GoogleLoginService. Any other
        // result leaves the loading indicator as it is.
        if (requestCode == 2000 && data != null) {
            // The success callback forwards the Google id and email, and the bind result arrives
            // through the idBindState observer. The failure callback shows a toast and hides
            // loading.
            GoogleLoginService.handleSignInResult(data, { id, email ->
                // Bind the signed-in Google account.
                userViewModel.requestIdBind(id, 5, email, null)

            }, {
                ToastUtils.show("Google binding failed")
                hideLoading()
            })
        }
    }

    /**
     * Show the dialog offered when a Google account is already bound.
     */
    private fun showBoundDialog() {
        // The left button goes to phone binding with the same argument as btnBindPhone and closes
        // this screen.
        TipDialog.create()
            .setContent(resources.getString(R.string.tip_google_exist))
            .setLeftButton("By phone number", onClick = {
                AppRouter.openBindPhone(true)
                finish()
                false
            })
            .setRightButton("Change Google account", onClick = {
                false
            })
            .showForced(supportFragmentManager)
    }

    /**
     * Show success dialog after Google account binding is completed.
     */
    private fun showGoogleBoundSuccess() {
        // With the close icon hidden, the confirm button, which opens login, is the dialog's only
        // visible action.
        TipDialog.create()
            .setContent(resources.getString(R.string.tip_google_bound_success))
            .setCloseVisibility(visibility = View.GONE)
            .setOkButton(ResourceUtils.getFormattedString(R.string.confirm),
                onClick = {
                    // Return to login screen after binding success.
                    AppRouter.openLogin()
                    false
                }
            )
            .showForced(supportFragmentManager)
    }
}
