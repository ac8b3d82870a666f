/*
 * Runs the sign-in screen: it offers ID, Google, Facebook, phone and guest entry points behind an
 * agreement checkbox, gets an identity from Google Sign-In or the Facebook Graph API, and logs in
 * to the server with that open id plus a device UUID. A click passes the agreement check (or
 * showTip), then onPermissionManager, handleLoginType and the provider flow, which ends in
 * loginWithServer, accountLogin and onLogin; the loginResult observer then routes to
 * onLoginSuccess, onLoginError or onLoginFail. The shared field loginType decides whether
 * getOpenId and getAccountEmail read the Google account or the Facebook fields, and which provider
 * is signed out on failure. logMap collects a trace of steps that is sent through LogReporter and
 * cleared. initView signs out all earlier sessions before wiring the views, and a double tap runs
 * a two-request network check.
 */
package com.hoho.user.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ScreenUtils
import com.base.login.core.LoginViewModel
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.launchSafely
import com.hoho.base.ext.log
import com.hoho.base.ext.parseDataState
import com.hoho.base.ext.parseLoadState
import com.hoho.base.ext.parseResultState
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppConstants
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.utils.AppMode
import com.hoho.base.utils.AppUUId
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.MmkvStore
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.manager.AfEventManager
import com.hoho.base.model.UserVo
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.ToastUtils
import com.hoho.user.R
import com.hoho.user.vm.UserViewModel
import com.hoho.yy.im.ImSdk
import com.jalvedex.base.base.BaseViewBindingActivity
import app.ui.binding4.UserProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.log2.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

@Route(path = "/login/phone/page")
class LoginByPhoneActivity : BaseViewBindingActivity<UserProfileBinding>(), View.OnClickListener {
    /**
     * Filled from the Google display name or the Facebook "name" field, and passed to the register
     * route.
     */
    private var userName: String? = null
    /**
     * Facebook email; getAccountEmail returns it only when loginType is not LOGIN_TYPE_GOOGLE.
     */
    private var email: String? = ""
    /**
     * Facebook user id; getOpenId returns it only when loginType is not LOGIN_TYPE_GOOGLE.
     */
    private var openId: String? = ""
    /**
     * Taken from the Google account with toString on a nullable value, so a missing photo becomes
     * the text "null" rather than null.
     */
    private var photoUrl: String? = null
    /**
     * Holds the Google ID token or the Facebook token string, whichever flow ran last, and is
     * forwarded to the register route.
     */
    private var accessToken: String? = null
    /**
     * Set only by the Facebook profile callback, so after a Google login it keeps whatever an
     * earlier Facebook attempt left.
     */
    private var applicationId: String? = null
    /**
     * Last successful Google sign-in. It is the source of the open id and email while loginType is
     * LOGIN_TYPE_GOOGLE.
     */
    private var googleSignInAccount: GoogleSignInAccount? = null
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Toggled by iv_agree and set to true by the tip dialog's positive button. Every login entry
     * in onClick checks it first.
     */
    private var agreed = false
    /**
     * Scoped to this activity and created on first access, which happens when initData registers
     * its observers.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    /**
     * Facebook results reach the callback registered in startFacebookLogin only if
     * onActivityResult forwards them here, which it does in its else branch.
     */
    private val mCallbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * Starts at 0. It becomes 5 after a Google result and 6 when the Facebook profile is
     * requested. For example, after Facebook it is 6, so getOpenId returns openId and
     * signOutGoogleOrFacebook logs out of Facebook.
     */
    private var loginType = 0
    /**
     * Created on demand by showLoadingDialog and reused. Several paths dismiss it directly rather
     * than through hideLoading.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Assigned only in setupAnimations, and only when the background image is wider than the
     * screen.
     */
    private lateinit var left: TranslateAnimation
    private lateinit var right: TranslateAnimation
    /**
     * Milliseconds of pan per pixel of overhang. For example, a 300 px overhang gives a 6000 ms
     * sweep each way.
     */
    private val animationMultiplier = 20

    /**
     * Set from the route extras by ARouter.inject in initView. -1 means no message; any other
     * value is a string resource shown in a TipDialog.
     */
    @JvmField
    @Autowired
    var backTipRes: Int = -1

    /**
     * The request codes are matched in onActivityResult. The LOGIN_TYPE values are stored in
     * loginType and sent to login, bind and register.
     */
    companion object {
        const val TAG = "LoginByPhoneActivity"
        private const val GOOGLE_SIGN_IN_REQUEST = 200
        private const val REQUEST_CODE_OTHER = 300
        private const val REQUEST_CODE_EXTRA = 400
        private const val LOGIN_TYPE_GOOGLE = 5
        private const val LOGIN_TYPE_FACEBOOK = 6
    }

    /**
     * Called from initView right after googleSignInClient is created; if it ran earlier, the
     * Google sign-out would be skipped by the safe call. It resets is_bind, logs out of Facebook,
     * starts an async Google sign-out if a cached account exists, logs out of IM and clears the
     * database.
     */
    private fun loginOutAccount() {
        MmkvStore.putBoolean("is_bind", false)
        LoginManager.getInstance().logOut()
        val googleAccount = GoogleSignIn.getLastSignedInAccount(this)
        if (googleAccount != null) {
            logMap["loginOut"] = "initOut--退出谷歌账户--->"
            googleSignInClient?.signOut()
                ?.addOnCompleteListener(this) { task ->
                    logMap["loginOutComplete"] = "initOut---退出谷歌账户--成功--->"
                }
        }
        ImSdk.logout()
        loginViewModel.clearDatabase()
    }
    /**
     * Filled by the same ARouter injection as backTipRes, with true as the default.
     */
    @JvmField
    @Autowired
    var needLogout = true
    /**
     * Shared end point for a login with bindings, a successful bind and a successful register. It
     * clears is_first_login, which stops initView from offering the guest entry on later visits.
     */
    private fun finishBindSuccess() {
        LiveDataBus.getDefault().with("bind_third_success").value = true
        LiveDataBus.getDefault().with("login_success").value = true
        MmkvStore.putBoolean("is_bind", true)
        MmkvStore.putBoolean("is_first_login", false)
        AppRouter.openMain()
        finish()
    }

    /**
     * Does nothing if there is no open id. Otherwise it fetches the UUID on IO and passes it as
     * the session id, and if that fails it still routes to register without a session. hideLoading
     * runs at once, before the coroutine finishes.
     */
    private fun jump2Register() {
        getOpenId()?.let {
            launchSafely({
                val sessionId =
                    async(Dispatchers.IO) {
                        logoutSync()
                    }.await()
                AppRouter.UserLoginRouter.toRegister(
                    userName,
                    getOpenId(),
                    sessionId,
                    loginType,
                    googleSignInAccount?.email,
                    accessToken = accessToken,
                    applicationId = applicationId
                )
            }, onError = {
                AppRouter.UserLoginRouter.toRegister(
                    userName,
                    getOpenId(),
                    loginType = loginType,
                    email = googleSignInAccount?.email,
                    accessToken = accessToken,
                    applicationId = applicationId
                )
            })
        }
        hideLoading()
    }

    /**
     * Registered with observeForever, so it can fire while the activity is stopped or finishing.
     * That is why it checks isDestroyed and why onDestroy must remove it. A true value closes this
     * screen.
     */
    private val registerObserver = Observer<Boolean> {
        if (it == null) {
            return@Observer
        }
        if (it && !isDestroyed) {
            finish()
        }
    }

    /**
     * A LinkedHashMap keeps keys in insertion order, so the reported trace reads in step order. A
     * repeated key such as "loginOut" overwrites its earlier value.
     */
    val logMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * With this activity as the lifecycle owner, these observers detach by themselves at destroy,
     * unlike the bus observers in initView.
     */
    override fun initData() {
        // Loading shows the dialog. Success routes by the user's bindings (no user: registration),
        // a server error by its code, and a client error logs out with a fixed message.
        loginViewModel.loginResult.observe(this) {
            it.dispatchResultWithClientError(
                { user -> onLoginSuccess(user) },
                { code, msg -> onLoginError(code, msg) },
                { code, msg -> onLoginFail(code, msg) },
                { showLoadingDialog() }
            )
        }

        // Success finishes as bound. Code 501012 asks for confirmation before logging in, 501013
        // and 401 log in at once, and any other code is ignored.
        loginViewModel.postAccountBindResult.observe(this) {
            it.dispatchResult({ finishBindSuccess() }, { code, _ ->
                when (code) {
                    501012 -> showLogoutDialog()
                    501013, 401 -> accountLogin()
                }
            })
        }

        // Storing guest_key makes the next guest tap call loginWithGuestKey instead of creating a
        // new guest.
        loginViewModel.guestLoginResult.observe(this) {
            it.dispatchResult({ vo ->
                userViewModel.fetchInfo()
                vo?.guestKey?.let { guestKey ->
                    MmkvStore.putString(
                        "guest_key",
                        guestKey
                    )
                }
                AppRouter.openMain()
                finish()
            })
        }

        // Only success is handled; the loading and error callbacks are empty.
        loginViewModel.registerResult.observe(this) {
            it.parseResultState({ finishBindSuccess() }, {}, {})
        }

        loginViewModel.sendCodeResult.observe(this) {
            it.parseDataState({ showLogoutDialog() }, {})
        }

        // A data result goes on to log in, and the other result signs out whichever provider
        // loginType points to.
        loginViewModel.checkCodeStatus.observe(this) {
            it.parseDataState({ accountLogin() }, { signOutGoogleOrFacebook() })
        }
    }

    private var clickType: Int = -1
    /**
     * Injection comes first so that backTipRes is set before it is read below.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        AppMode.enter(1)
        // Asks for email and an ID token; handleGoogleSignInResult stores the ID token in
        // accessToken.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        loginOutAccount()
        // App config is requested only while no user is logged in; onLogin and the guest paths
        // request it again after they log in.
        if (AppUtils.notLogin()) {
            userViewModel.requestAppConfig()
        }
        // Clears local data before showing the tip for the injected message.
        if (backTipRes != -1) {
            loginViewModel.clearDatabase()
            TipDialog.newInstance().setContent(resources.getString(backTipRes)).showDialog(supportFragmentManager)
        }

        // All these views send clicks to onClick, which dispatches on the view id.
        binding.ivBack.setOnClickListener(this)
        binding.ivIdLogin.setOnClickListener(this)
        binding.llMoreLogin.setOnClickListener(this)
        binding.ivPhone.setOnClickListener(this)
        binding.ivFacebook.setOnClickListener(this)
        binding.ivGoogle.setOnClickListener(this)
        binding.ivAgree.setOnClickListener(this)
        binding.llTestMode.setOnClickListener(this)
        binding.tvCustomerService.setOnClickListener(this)
        binding.tvMore.setOnClickListener(this)
        binding.ivNetworkCheck.setOnClickListener(this)
        setLoginVisible()
        setConsumerVisible()
        setupAnimations()
        // Either bus key finishes this screen when it posts true.
        LiveDataBus.with("register_success", Boolean::class.java)
            .observeForever(registerObserver)
        LiveDataBus.with("anchor_register_success", Boolean::class.java)
            .observeForever(registerObserver)
        // Builds the agreement line in four parts: plain text, a clickable user agreement, plain
        // text and a clickable privacy policy, each with its own color.
        binding.tvAgreement.text = SpannableBuilder.with(resources.getString(R.string.agree_to))
            .setForegroundColor(resources.getColor(R.color.agreement_text))
            .append(" " + resources.getString(R.string.user_agreement))
            .setForegroundColor(resources.getColor(R.color.agreement_link))
            .setClickSpan(UserAgreementLinkSpan())
            .append(" " + resources.getString(R.string.agreement_and))
            .setForegroundColor(resources.getColor(R.color.agreement_text))
            .append(" " + resources.getString(R.string.privacy_policy))
            .setForegroundColor(resources.getColor(R.color.agreement_link))
            .setClickSpan(PrivacyPolicyLinkSpan())
            .create()
        // LinkMovementMethod is what delivers taps to the click spans; the transparent highlight
        // hides the pressed background.
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        val isBind = MmkvStore.getBoolean("is_bind")
        val isFirst = MmkvStore.getBoolean("is_first_login", true) // only ever cleared, after a full login
        // The guest entry appears only when all of these hold: not logged out, not bound, not logged
        // in (a stored guest_key brings a guest back), isLogin2208 false and is_first_login set. The
        // phone button is hidden in both branches.
        if (!AppConstants.isLoginOut() && !isBind && AppUtils.notLogin() && !AppConstants.isLogin2208() && isFirst) {
            binding.ivPhone.visibility = View.GONE
            binding.llGuest.visibility = View.VISIBLE
            // The guest view gets its click listener only in this branch, so outside it the guest
            // entry stays hidden and inert.
            binding.ivFacebook.setOnClickListener(this)
            binding.llGuest.setOnClickListener(this)
        } else {
            binding.ivPhone.visibility = View.GONE
            binding.llGuest.visibility = View.GONE
        }
        // The test-mode entry follows the same isLogin2208 flag that blocks the guest entry above.
        if (AppConstants.isLogin2208()) {
            binding.llTestMode.visibility = View.VISIBLE
        } else {
            binding.llTestMode.visibility = View.GONE
        }
    }

    override fun createBinding(): UserProfileBinding =
        UserProfileBinding.inflate(layoutInflater)

    /**
     * Each login branch needs agreed; otherwise showTip gets the same type code (0 ID, 1 Google, 2
     * Facebook, 3 phone), and its positive button sets agreed and continues with that type.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_id_login -> {
                if (!agreed) {
                    showTip(0)
                } else {
                    AppUtils.logEvent("Click_ID_button")
                    AppRouter.UserLoginRouter.toIdLogin()
                }
            }

            R.id.btn_facebook -> {
                if (agreed) {
                    onPermissionManager(2)
                } else {
                    showTip(2)
                }
            }

            R.id.btn_google -> {
                if (agreed) {
                    onPermissionManager(1)
                } else {
                    showTip(1)
                }
            }
            R.id.btn_phone -> {
                if (agreed) {
                    onPermissionManager(3)
                } else {
                    showTip(3)
                }
            }

            R.id.iv_agree -> {
                // Only the flag and the icon change, and each tap flips the state.
                agreed = !agreed
                if (agreed) {
                    binding.ivAgree.setImageResource(R.drawable.ic_agree_checked)
                } else {
                    binding.ivAgree.setImageResource(R.drawable.ic_agree_unchecked)
                }

            }

            R.id.iv_back -> finish()
            // Guest login asks for agreement with a toast instead of the tip dialog. A stored
            // guest_key chooses key login over creating a new guest.
            R.id.btn_guest -> {

                if (!agreed) {
                    ToastUtils.showToastRes(R.string.agree_terms_first)
                    return
                }

                // A missing key defaults to the empty string, which TextUtils.isEmpty treats the
                // same as no key.
                val pastGuest = MmkvStore.getString("guest_key", "")
                if (TextUtils.isEmpty(pastGuest)) {
                    loginViewModel.guestLogin {
                        userViewModel.requestAppConfig()
                    }
                } else {
                    loginViewModel.loginWithGuestKey(pastGuest) {
                        userViewModel.requestAppConfig()
                    }
                }
            }

            // Passes the tap to handleBackPress, which runs the network check only on a second tap
            // within two seconds.
            R.id.btn_network_check -> {
                handleBackPress()
            }

            R.id.tv_customer_service -> {
                AppRouter.openH5(
                    "http://www.care.example/h5/customerCare"
                )
            }

            // Reveals the extra login options and hides the "more" link, so this runs once per
            // visit.
            R.id.tv_more -> {
                binding.tvMore.visibility = View.GONE
                binding.llMoreLogin.visibility = View.VISIBLE
                binding.ivFacebook.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Both the Google and the Facebook identity paths end here after their fields are filled.
     */
    private fun loginWithServer() {
        logMap["login"] = "---请求服务器-->"

        accountLogin()

    }

    /**
     * If is_bind is set, it logs in. Otherwise, with an open id and a logged-in user, it binds the
     * third-party account, sending the UUID or null if fetching it fails. With no logged-in user
     * it logs in. With no open id it does nothing.
     */
    private fun loginOrBind() {
        if (MmkvStore.getBoolean("is_bind")) {
            accountLogin()
        } else {
            getOpenId()?.let { openId ->
                if (UserManager.getDefault().isLogin) {
                    launchSafely({
                        val uuid =
                            async(Dispatchers.IO) {
                                logoutSync()
                            }.await()
                        runOnUiThread {
                            loginViewModel.bindThirdAccount(openId, loginType, getAccountEmail(), uuid)
                        }
                    }, onError = {
                        runOnUiThread {
                            loginViewModel.bindThirdAccount(openId, loginType, getAccountEmail(), null)
                        }
                    })
                } else {
                    accountLogin()
                }
            }
        }

    }

    /**
     * Sends the fixed "1" arguments together with loginType, the open id for that type and the
     * session id. The callback refreshes app config after login.
     */
    private fun onLogin(sessionId: String?) {
        loginViewModel.login("1", loginType, "1", getOpenId(), sessionId) {
            userViewModel.requestAppConfig()
        }
    }

    /**
     * checkFacebookLogin hides the loading again before its async work finishes.
     */
    private fun loginWithFacebook() {
        logMap["loginWithFacebook"] = "loginWithFacebook"

        showLoading()
        checkFacebookLogin()
    }

    /**
     * A cached Google account is signed out first, and the picker starts only after that sign-out
     * completes, so the account chooser is shown each time.
     */
    private fun loginWithGoogle() {
        logMap["loginWithGoogle"] = "loginWithGoogle"
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            logMap["loginOut"] = "退出谷歌账户--->"
            googleSignInClient?.signOut()
                ?.addOnCompleteListener(this) { task ->
                    logMap["loginOutComplete"] = "退出谷歌账户--成功--->"
                    startGoogleSignIn()
                }
        } else {
            startGoogleSignIn()
        }
    }

    /**
     * A cached, unexpired token skips the Facebook login UI and goes straight to the profile
     * request.
     */
    private fun checkFacebookLogin() {
        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken.isExpired
        log("isLoggedIn----$isLoggedIn-----accessToken-->$accessToken")
        if (isLoggedIn && accessToken != null) {
            // 有缓存的token，可以直接调用接口获取用户信息
            logMap["FacebookAPiLogin"] = "有accessToken缓存"
            requestFacebookProfile(accessToken)
        } else {
            // 没有缓存的token，需要重新登录
            startFacebookLogin()
        }
        hideLoading()
    }

    /**
     * Starts the login first and registers the callback after. This works because results arrive
     * later through onActivityResult and mCallbackManager.
     */
    private fun startFacebookLogin() {
        logMap["FacebookLoginManager"] = "FacebookLoginManager"
        val loginManager = LoginManager.getInstance()
        loginManager.logInWithReadPermissions(
            this,
            listOf("email", "public_profile")
        )
        loginManager.registerCallback(
            mCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    logMap["FacebookLoginSuccess"] = loginResult.accessToken.toString()
                    requestFacebookProfile(loginResult.accessToken)
                    Logger.info("onSuccess----")
                    log("Facebook--->onSuccess", report = true, tag = TAG)
                }

                // Cancel and error dismiss loadingDialog but do not change loginType or the stored
                // identity fields.
                override fun onCancel() {
                    Logger.info("onCancel----")
                    ToastUtils.showToast(resources.getString(R.string.facebook_login_cancel))
                    log("Facebook--->onCancel")
                    log("Facebook--->onCancel", report = true, tag = TAG)
                    loadingDialog?.dismiss()
                }

                override fun onError(error: FacebookException) {
                    loadingDialog?.dismiss()
                    ToastUtils.showToast(resources.getString(R.string.facebook_login_failed))
                    Logger.info("FacebookException----${error.message}")
                    log("Facebook--->${error.message}")
                    log("FacebookException-->${error.message}", report = true, tag = TAG)
                }
            })
    }

    /**
     * loginType is set before the request so that getOpenId reads the Facebook fields when
     * loginWithServer runs. If jsonObject is null, openId and email become null and the login
     * still goes ahead.
     */
    private fun requestFacebookProfile(token: AccessToken) {
        loginType = LOGIN_TYPE_FACEBOOK
        val request = GraphRequest.newMeRequest(
            token
        ) { jsonObject, response ->
            accessToken = token.token
            applicationId = token.applicationId
            openId = jsonObject?.optString("id")
            email = jsonObject?.optString("email")
            userName = jsonObject?.optString("name")
            logMap["UserProfile"] = "UserProfile"
            log("birthday------>${jsonObject?.optString("id")}")
            log("languages------>${jsonObject?.optString("name")}")
            log("gender------>${jsonObject?.optString("gender")}")
            log("email------>${jsonObject?.optString("email")}")
            log("locale------>${jsonObject?.optString("locale")}")
            loginWithServer()
        }
        // Asks Graph for many fields, but the callback stores only id, email and name.
        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id,name,email,link,gender,birthday,picture,locale,updated_time,timezone,age_range,languages,last_name"
        )
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * clickType is recorded before the agreement check, so a refused tap still changes it.
     * onLoginSuccess saves it as LOGIN_TYPE.
     */
    private fun onPhoneClick() {
        logMap.clear()
        clickType = 3
        if (!agreed) {
            ToastUtils.showToastRes(R.string.agree_terms_first)
            return
        }
        AppRouter.toPhoneLogin()
        // The event is logged only when a user is already logged in.
        if (!AppUtils.notLogin()) {
            AppUtils.logEvent("Click_on_Phone")
        }
    }

    /**
     * Sets clickType to 1. If the login succeeds, LOGIN_TYPE becomes 1 and setLoginVisible shows
     * the last-login label on the next visit.
     */
    private fun onGoogleClick() {
        logMap.clear()
        clickType = 1
        if (!agreed) {
            ToastUtils.showToastRes(R.string.agree_terms_first)
            return
        }
        AppUtils.logEvent("Click_Google_button")
        loginWithGoogle()
    }

    /**
     * The Facebook flow starts before the click event is logged.
     */
    private fun onFacebookClick() {
        logMap.clear()
        clickType = 2
        if (!agreed) {
            ToastUtils.showToastRes(R.string.agree_terms_first)
            return
        }
        loginWithFacebook()
        AppUtils.logEvent("Click_Facebook_button")
    }

    /**
     * With no app config or switch object loaded, the customer-service view keeps the visibility
     * set in the layout.
     */
    private fun setConsumerVisible() {
        BaseApp.getInstance().getAppConfig()?.operateSwitchVo?.let {
            binding.tvCustomerService.visibility =
                if (it.consumerComplaintService) View.VISIBLE else View.GONE
        }
    }

    /**
     * The label appears only when LOGIN_TYPE equals 1, which is the value onGoogleClick stores; it
     * is never hidden here.
     */
    private fun setLoginVisible() {
        if (MmkvStore.getInt("LOGIN_TYPE", -1) == 1) {
            binding.tvLastLogin.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the device UUID. Callers run it on Dispatchers.IO and pass the result as the session
     * id.
     */
    private suspend fun logoutSync(): String? = coroutineScope {
        AppUUId.getUUID(this@LoginByPhoneActivity)
    }

    /**
     * Built once and not cancelable. The isShowing check stops repeated loading states from
     * stacking dialogs.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).message(R.string.login_loading).cancelable(false)
        }
        if (!loadingDialog!!.isShowing) loadingDialog?.show()
    }

    /**
     * Cancel only closes the dialog; confirm retries the login.
     */
    private fun showLogoutDialog() {
        MessageDialog(this@LoginByPhoneActivity)
            .setTitleText(resources.getString(R.string.login_dialog_title))
            .setMessageText(resources.getString(R.string.login_dialog_content))
            .setCancelButton(resources.getString(R.string.login_dialog_cancel)) {

            }
            .setConfirmButton(resources.getString(R.string.login_dialog_confirm)) {

                accountLogin()
            }
            .show()
    }

    /**
     * State for the double tap: the flag marks a first tap, and the time opens a two-second
     * window.
     */
    private var backPressedOnce: Boolean = false
    private var lastBackPressTime: Long = 0

    private fun handleBackPress() {
        // Only a second tap within two seconds runs the network check
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            backPressedOnce = false
            lastBackPressTime = System.currentTimeMillis()
        }

        // Example: a tap at 0 ms opens the window and sets the flag; a tap at 1500 ms finds the
        // flag set, so it runs the check and clears the flag; a tap at 2500 ms instead opens a new
        // window and counts as a first tap.
        if (!backPressedOnce) {
            backPressedOnce = true
        } else {
            backPressedOnce = false
            showLoading()
            getTestResponse("https://www.google.com")
        }
    }

    // Requests the url; the Google check is followed by a check of the guest login service
    private fun getTestResponse(
        url: String,
        onFinish: () -> Unit = {}
    ) {
        // Builds a new client for each call. enqueue delivers callbacks on an OkHttp background
        // thread, which is why the result dialog goes through runOnUiThread.
        OkHttpClient.Builder().build()
            .newCall(
                Request.Builder()
                    .url(url)
                    .build()
            )
            .enqueue(
                object : Callback {
                    override fun onFailure(
                        call: Call,
                        e: IOException
                    ) {
                        Log.d("abcdefg", "失败" + url)
                        // Both outcomes are turned into one line of text for the dialog.
                        onResult("onFailure -> ${e.message}")
                    }

                    override fun onResponse(
                        call: Call,
                        response: Response
                    ) {
                        Log.d("abcdefg", "成功" + (guestLoginUrl == url))
                        // The body is never read, so the response is closed here to release its
                        // connection.
                        response.close()
                        onResult("onResponse -> ${response.isSuccessful}")
                    }

                    // The url tells which request finished. The first request stores googleInfo
                    // and starts the guest login request with showTipOnUiThread as its onFinish.
                    // That second request stores serviceInfo and calls onFinish, so the dialog
                    // shows once, after both.
                    private fun onResult(info: String) {
                        if (url == guestLoginUrl) {
                            serviceInfo = info
                            onFinish()
                        } else {
                            googleInfo = info
                            getTestResponse(guestLoginUrl) {
                                showTipOnUiThread()
                            }
                        }
                    }
                }
            )
    }

    /**
     * Compared by equality in onResult to tell the second request apart from the first.
     */
    private var guestLoginUrl = "https://api.service.example/api-app/account/guest_login"

    /**
     * 8 is the value of View.GONE, so the tip's negative button is hidden.
     */
    private fun showTipOnUiThread() {
        runOnUiThread {
            Log.d("abcdefg", "执行了")
            hideLoading()
            TipDialog.newInstance().setContent("google -> $googleInfo\nservice -> $serviceInfo")
                .setNegativeButton(visibility = 8)
                .showDialog(this@LoginByPhoneActivity.supportFragmentManager)
        }
    }

    /**
     * Fetches the UUID on IO and logs in with it. If fetching fails, it reports the error and logs
     * in with a null session id.
     */
    private fun accountLogin() {
        launchSafely({
            val sessionId =
                async(Dispatchers.IO) {
                    logoutSync()
                }.await()
            onLogin(sessionId)
        }, onError = {
            LogReporter.getInstance().reportMessage(TAG, "accountLogin--uuid--null--" + it.message)
            onLogin(null)
        })
    }

    /**
     * The Google branch builds a fresh client without the ID token request. Every other loginType,
     * including the initial 0, logs out of Facebook.
     */
    private fun signOutGoogleOrFacebook() {
        if (loginType == LOGIN_TYPE_GOOGLE) {
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
            val googleSignInClient =
                GoogleSignIn.getClient(this, gso)
            googleSignInClient.signOut()
        } else {
            LoginManager.getInstance().logOut()
        }
    }


    /**
     * The pan distance is the decoded bitmap width minus the screen width. For example, 1600 −
     * 1080 = 520 px gives 10400 ms per sweep. decodeResource scales by screen density, so the
     * width is in device pixels.
     */
    private fun setupAnimations() {
        try {
            val originalWidth = BitmapFactory.decodeResource(resources, R.mipmap.login_background).width
            val screenWidth = ScreenUtils.getScreenWidth()
            val dY = originalWidth - screenWidth
            // No overhang means no animation, and the early return also skips the listeners below.
            if (dY <= 0) return
            right = TranslateAnimation(0f, -dY, 0f, 0f)
            left = TranslateAnimation(-dY, 0f, 0f, 0f)
            right.duration = (animationMultiplier * dY).toLong()
            left.duration = (dY * animationMultiplier).toLong()
            // fillAfter keeps each leg at its end position until the other leg starts.
            right.fillAfter = true
            left.fillAfter = true
            binding.ivBackground.startAnimation(right)
        } catch (e: Exception) {

        }
        // The two listeners ping-pong: when right ends it starts left, and when left ends it
        // starts right, so the pan loops back and forth.
        right.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.ivBackground.clearAnimation()
                binding.ivBackground.startAnimation(left)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        left.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.ivBackground.clearAnimation()
                binding.ivBackground.startAnimation(right)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * Sends and clears the trace and saves clickType as LOGIN_TYPE. A null user goes to register.
     * Otherwise bindTypes decides the route: empty or null opens account binding with true,
     * exactly ["6"] opens it with false, and anything else, such as ["5","6"], finishes as bound.
     */
    private fun onLoginSuccess(userVo: UserVo?) {
        logMap["LoginOK"] = "登录成功"
        LogReporter.getInstance().sendLogMap(
            "LoginByPhoneActivity",
            logMap
        )
        logMap.clear()
        loadingDialog?.dismiss()
        MmkvStore.put("LOGIN_TYPE", clickType)
        Logger.logError(
            "mLoginType" + clickType,
            "TAG"
        )
        if (userVo == null) {
            jump2Register()
        } else {
            if (userVo.userType == 1) {
                AfEventManager.getInstance().logEvent2(AfEventManager.logInEvent, hashMapOf())
            }
            val bindTypes = userVo.bindTypes
            if (bindTypes.isNullOrEmpty()) {
                AppRouter.openAccountBound(true)
            } else if (bindTypes.size == 1 && bindTypes.contains("6")) {
                AppRouter.openAccountBound(false)
            } else {
                finishBindSuccess()
            }
            finish()
        }
    }

    /**
     * 501009 goes to register. 501014 shows the message and signs out the provider. 501002 only
     * shows the message. Any other code reports the trace, signs out the provider and logs out the
     * server session.
     */
    private fun onLoginError(code: Int?, msg: String?) {
        Logger.log("===============accountLoginLiveData====" + code + "=====" + msg)
        when (code) {
            501009 -> {
                loadingDialog?.dismiss()
                jump2Register()
            }

            501014 -> {
                loadingDialog?.dismiss()
                msg?.let { ToastUtils.showMessage(msg) }
                signOutGoogleOrFacebook()
            }

            501002 -> {
                loadingDialog?.dismiss()
                msg?.let {
                    ToastUtils.showMessage(msg)
                }
            }

            else -> {
                logMap["LoginError"] = "code---" + code + "--msg-->" + msg
                LogReporter.getInstance()
                    .sendLogMap(
                        "LoginByPhoneActivity",
                        logMap
                    )
                logMap.clear()
                signOutGoogleOrFacebook()
                dealLoginFail(msg)
            }
        }
    }

    /**
     * Used for client-side errors: it reports code and message, then shows a fixed string resource
     * instead of the server message.
     */
    private fun onLoginFail(code: Int?, msg: String?) {
        logMap["LoginFail"] =
            "登录失败--msg->" + msg + "--code-->" + code
        LogReporter.getInstance()
            .sendLogMap(
                "LoginByPhoneActivity",
                logMap
            )
        dealLoginFail(
            getString(R.string.mh)
        )
        logMap.clear()
    }

    /**
     * The dialog is dismissed when logout succeeds or fails, but the toast shows at once, without
     * waiting for either.
     */
    private fun dealLoginFail(msg: String?) {
        loginViewModel.logout({
            loadingDialog?.dismiss()
        }, { _, _ ->
            loadingDialog?.dismiss()
        })
        msg?.let { ToastUtils.showToast(it) }
    }

    /**
     * The Google account wins while loginType is LOGIN_TYPE_GOOGLE; any other type reads the
     * Facebook email.
     */
    private fun getAccountEmail(): String? {
        return if (loginType == LOGIN_TYPE_GOOGLE) {
            googleSignInAccount?.email
        } else {
            email
        }
    }

    /**
     * Same choice as getAccountEmail, so open id and email always come from the same provider.
     */
    private fun getOpenId(): String? {
        return if (loginType == LOGIN_TYPE_GOOGLE) {
            googleSignInAccount?.id
        } else {
            openId
        }
    }

    /**
     * observeForever is not tied to the lifecycle, so both bus observers have to be removed here
     * or they keep this activity alive.
     */
    override fun onDestroy() {
        AppConstants.setLoginOut(false)
        googleSignInClient = null
        LiveDataBus.with("register_success", Boolean::class.java)
            .removeObserver(registerObserver)
        LiveDataBus.with("anchor_register_success", Boolean::class.java)
            .removeObserver(registerObserver)
        super.onDestroy()
    }

    /**
     * Does nothing if the client is null. The result comes back in onActivityResult under
     * GOOGLE_SIGN_IN_REQUEST.
     */
    fun startGoogleSignIn() {
        googleSignInClient?.let {
            logMap["onGoogleSign"] = "谷歌账户--准备登录--->"
            startActivityForResult(it.signInIntent, GOOGLE_SIGN_IN_REQUEST)
        }
    }

    /**
     * getResult throws ApiException when sign-in fails or is cancelled. loginType is already 5 by
     * then, and the failure path only reports the trace, with no toast and no change to the
     * loading state.
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            loginType = LOGIN_TYPE_GOOGLE
            googleSignInAccount = task.getResult(ApiException::class.java)
            logMap["SignInResult"] = "谷歌账户--登录成功数据返回--->${googleSignInAccount?.id}"
            userName = googleSignInAccount?.displayName
            photoUrl = googleSignInAccount?.photoUrl.toString()
            accessToken = googleSignInAccount?.idToken
            log("谷歌账户--idToken--->${googleSignInAccount?.idToken != null}")
            loginWithServer()

        } catch (e: ApiException) {
            logMap["SignInResult"] = "谷歌账户--登录失败--code->${e.message}"
            log("maccount.account----->谷歌账户--登录失败--code-${e.message}")
            LogReporter.getInstance().reportMap(
                TAG,
                logMap
            )
            logMap.clear()
        }
    }

    /**
     * Granted and denied both continue to handleLoginType, so the permission result never blocks a
     * login.
     */
    fun onPermissionManager(type: Int) {
        PermissionsUtil.checkPermissions(
            context = this,
            onResult = {
                log("PermissionsUtil-->$userName")
                handleLoginType(type)
            },
            onDenied = {
                handleLoginType(type)
            }
        )

    }

    /**
     * Codes 1, 2 and 3 map to Google, Facebook and phone; any other code does nothing.
     */
    fun handleLoginType(type: Int) {
        when (type) {
            1 -> {
                onGoogleClick()
            }

            2 -> {
                onFacebookClick()
            }

            3 -> {
                onPhoneClick()
            }
        }
    }
    /**
     * Written from the OkHttp callback thread and read by showTipOnUiThread after both requests
     * finish.
     */
    var googleInfo = ""
    var serviceInfo = ""

    /**
     * Locates the two link phrases inside the tip text. If either phrase is missing, indexOf gives
     * -1, setSpan throws, and the catch block means no dialog is shown.
     */
    fun showTip(type: Int) {
        try {
            val text = resources.getString(R.string.login_privacy_tip)
            val clickText1 = resources.getString(R.string.login_privacy_top_1)
            val clickText2 = resources.getString(R.string.login_privacy_top_2)
            val start1 = text.indexOf(clickText1)
            val end1 = start1 + clickText1.length
            val start2 = text.indexOf(clickText2)
            val end2 = start2 + clickText2.length
            val spannableString = SpannableStringBuilder(resources.getString(R.string.login_privacy_tip))
            // The whole text is first set to black, then each phrase gets its click span and its
            // own link color.
            spannableString.setSpan(
                ForegroundColorSpan(Color.BLACK),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                UserAgreementSpan(),
                start2,
                end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                PrivacyPolicySpan(),
                start1,
                end1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#8A5EFB")), start1, end1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#8A5EFB")), start2, end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Gravity 3 is Gravity.LEFT. The positive button records agreement, updates the
            // checkbox and continues with the type that opened the tip.
            TipDialog.newInstance().setTextGravity(3)
                .setNegativeButton(
                    resources.getString(R.string.login_disagree),
                    onClick = { false }
                ).setPositiveButton(
                    resources.getString(R.string.login_agree),
                    onClick = {
                        agreed = true
                        binding.ivAgree.setImageResource(R.drawable.ic_agree_checked)
                        when (type) {
                            1 -> { // 谷歌登录
                                onPermissionManager(type)
                            }

                            2 -> { // Facebook 登录
                                onPermissionManager(type)
                            }

                            3 -> { //手机号登录
                                onPermissionManager(type)
                            }

                            0 -> { // ID
                                AppUtils.logEvent("Click_ID_button")
                                AppRouter.UserLoginRouter.toIdLogin()
                            }
                        }
                        false
                    }
                )
                .setSpannableContent(spannableString)
                .showDialog(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Google results are handled by request code. REQUEST_CODE_OTHER goes to register with only
     * the user name. Every other code, including REQUEST_CODE_EXTRA and Facebook's own codes, goes
     * to the Facebook callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            GOOGLE_SIGN_IN_REQUEST -> {
                val task =
                    GoogleSignIn.getSignedInAccountFromIntent(
                        data
                    )
                handleGoogleSignInResult(task)
            }

            REQUEST_CODE_OTHER -> {
                AppRouter.UserLoginRouter.toRegister(
                    userName
                )
            }

            else -> mCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }
}
