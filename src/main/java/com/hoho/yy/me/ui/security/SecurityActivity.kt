/*
 * Shows the account security screen: phone binding, password setting, ID verification in anchor
 * mode, account deletion outside anchor mode, and Google, Facebook and Apple link rows. initView
 * injects route arguments, wires click handlers and requests the bind info, while initData
 * observes the view model's bind, unbind and bind-info results. Each bind-info success updates the
 * cached phone and idCheck and rebinds the rows, and each successful bind or unbind requests bind
 * info again, so the screen redraws from server state. Google sign-in comes back through
 * onActivityResult with request code 2000, and every other result goes to the Facebook callback
 * manager.
 */
package com.hoho.yy.me.ui.security

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvedex.R
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.FacebookLoginService
import com.hoho.base.service.GoogleLoginService
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.BindPhoneViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.binding3.ProfileDetailBinding

@Route(path = "/me/setting/Security")
class SecurityActivity : BaseViewBindingActivity<ProfileDetailBinding>() {

    companion object {
        const val TAG = "SecurityActivity"
    }

    /**
     * Filled from the route extra "data" by the inject call in initView; when true the title text
     * is hidden and the red bind-phone tip is not set.
     */
    @JvmField
    @Autowired(name = "data")
    var fromData: Boolean = false

    /**
     * These three fields change only on a bind-info success; until then a phone tap opens the
     * bind-phone page and a password tap does nothing because phone is null.
     */
    private var phoneBound = false
    private var phone: String? = null
    private var idCheck: Int? = 0

    private val viewModel: BindPhoneViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {

        // Must run before fromData is read below, otherwise fromData keeps its default false.
        ARouter.getInstance().inject(this)
        val bindTypes = UserManager.getDefault().userVo?.bindTypes
        if (bindTypes?.contains("9") == true) {
        }

        if (!AppUtils.isAnchorMode()) {
            binding.idCheckLayout.visibility = View.GONE
        }
        viewModel.requestAccountBindInfo()

        setTitleBack(0)
        setTitleText(ResourceUtils.formattedString(R.string.security_title))

        // The delete row is shown only outside anchor mode, the reverse of the ID-check row, which
        // is hidden outside anchor mode above.
        binding.deleteAccountLayout.visibility = if (!AppUtils.isAnchorMode()) View.VISIBLE else View.GONE
        if (fromData) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.tvBindPhone.setDataRed(
                false,
                ResourceUtils.formattedString(R.string.bind_phone_tip)
            ) {
                AppRouter.openBindPhone()
            }
        }

        // Decides at tap time from phoneBound, so the same row opens the bound-phone page or the
        // bind page depending on the latest bind info.
        binding.tvBindPhone.setOnClickListener {
            if (phoneBound) {
                AppRouter.openBindPhoneOk()
            } else {
                AppRouter.openBindPhone()
            }
        }
        binding.setPasswordLayout.setOnClickListener {
            // Acts only once a phone is known; the row is also hidden when the bind info has no
            // phone.
            phone?.let {
                AppRouter.openBindSetPass(it)
            }

        }
        binding.deleteAccountLayout.setOnClickListener {
            AppRouter.openDelete()
        }
    }

    override fun createBinding(): ProfileDetailBinding {
        return ProfileDetailBinding.inflate(layoutInflater)
    }

    // type 5 = Google, 6 = Facebook
    fun showUnBind(type: Int) {
        // Any type other than 5 is named Facebook in the text. Confirming sends
        // requestIDBind(type, userId), and nothing is sent when userId is null; the outcome
        // arrives through getIdBindByIdState.
        TipDialog.factory.create().setContent("After unbinding a ${if (type == 5) "Google" else "Facebook"} account, you will no longer be able to log in with it").show {
            UserManager.getDefault().userId?.let {
                viewModel.requestIDBind(type, it)
            }
            false
        }.showForced(supportFragmentManager)
    }

    /**
     * Only idCheck 2 shows the verified text; every other value, null included, shows unverified.
     * Both rows open the ID-card page with idCheck, or 0 when it is null.
     */
    private fun showUi(idCheck: Int?) {
        if (idCheck == 2) {
            binding.idCheckLayout.setDataRed(
                true,
                ResourceUtils.formattedString(R.string.id_check_verified)
            ) {
                AppRouter.openBindIdCard(idCheck ?: 0)
            }
        } else {
            binding.idCheckLayout.setDataRed(
                true,
                ResourceUtils.formattedString(R.string.id_check_unverified)
            ) {
                AppRouter.openBindIdCard(idCheck ?: 0)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2000: result of the Google sign-in started for binding
        if (requestCode == 2000) {
            if (data != null) {
                GoogleLoginService.handleSignInResult(data, { id, email ->
                    viewModel.requestIDBind(id, 5, email, null)
                }, {
                    ToastUtils.showSafely("Google binding failed")
                    dismissLoading()
                })
            }
        } else {
            // Forwarding here lets the success and failure callbacks passed to
            // FacebookLoginService.login run.
            FacebookLoginService.getCallbackManager().onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun initData() {
        binding.actionText.text = UserManager.getDefault().userNo
        // A successful bind reloads the bind info so the Google or Facebook row flips to bound; an
        // error hides loading and toasts the message only when one is given.
        viewModel.getIdBindState().observe(this) {
            dispatchResultWithDefaults(it, onSuccess = {
                dismissLoading()
                ToastUtils.showSafely("Binding succeeded")
                viewModel.requestAccountBindInfo()
            }, onError = { _, msg ->
                dismissLoading()
                if (msg != null) {
                    ToastUtils.showSafely(msg)
                }
            })
        }

        viewModel.getIdBindByIdState().observe(this) {
            // Unlike the bind observer, this one also shows loading while the unbind is in
            // progress.
            dispatchResult(it, onSuccess = {
                dismissLoading()
                ToastUtils.showSafely("unBinding succeeded")
                viewModel.requestAccountBindInfo()
            }, onError = { _, msg ->
                dismissLoading()
                if (msg != null) {
                    ToastUtils.showSafely(msg)
                }
            }, onLoading = {
                showLoading()
            })
        }

        viewModel.accountBindInfoState.observe(this) {
            // A null vo leaves the screen unchanged. Example: phone "" gives phoneBound false,
            // hides the password row and calls setData(false, "").
            dispatchResultWithClientErrorDefaults(it, onSuccess = { vo ->
                if (vo != null) {
                    phoneBound = !vo.phone.isNullOrEmpty()
                    phone = vo.phone
                    binding.setPasswordLayout.visibility = if (!phoneBound) View.GONE else View.VISIBLE
                    binding.tvBindPhone.setData(phoneBound, vo.phone)
                    idCheck = vo.idCheck
                    if (AppUtils.isAnchorMode()){
                        showUi(idCheck)
                    }

                    // The click handler captures this vo, so bind or unbind is chosen from the
                    // bind state of the success that set the handler.
                    binding.googleBind.setData(vo.bindGoogle, vo.googleAccountName) {
                        logDebug("GoogleBind->bind-->" + vo)
                        if (!vo.bindGoogle) {
                            showLoading()
                            GoogleLoginService.signIn(this@SecurityActivity)
                        } else {
                            showUnBind(5)
                        }

                    }
                    binding.facebookBind.setData(vo.bindFacebook, vo.facebookAccountName) {
                        logDebug("FaceBookBind->bind-->" + vo)
                        if (!vo.bindFacebook) {
                            showLoading()
                            FacebookLoginService.login(
                                this@SecurityActivity,
                                { id, email ->
                                    logDebug("FB--ID------>" + vo)
                                    // Facebook binds with type 6 and puts the email in the fourth
                                    // argument, where Google uses the third.
                                    viewModel.requestIDBind(id, 6, null, email)
                                },
                                {
                                    dismissLoading()
                                    ToastUtils.showSafely("Facebook binding failed")
                                })
                        } else {
                            showUnBind(6)
                        }
                    }
                    // The Apple row is given no click action, so it only displays the bind state.
                    binding.AppleBind.setData(vo.bindApple, vo.appleAccountName)
                }

            })
        }
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

}
