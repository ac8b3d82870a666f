/*
 * Drives phone login by turning UI requests into LoginViewModel calls and sending the LiveData
 * results back through LoginCallback. The UI calls subscribeLiveData once so results are observed
 * against lifecycleOwner. It then triggers exist checks, code sending, code checks or password
 * login. Each outcome may be toasted, logged, stored in MmkvStore or open a screen through
 * AppRouter. Anchor mode changes both the success path and which error codes are handled. detach
 * drops the callback, so later results still toast and navigate but no longer reach the UI.
 */
package com.hoho.user.repo

import androidx.lifecycle.LifecycleOwner
import com.android.lib.utils.ResourceUtils
import com.base.login.core.LoginViewModel
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.manager.AfEventManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.hoho.user.R
import com.hoho.user.vm.UserViewModel
import app.log.Logger
import java.util.HashMap

class PhoneLoginRepository(
    private var lifecycleOwner: LifecycleOwner,
    private var callback: LoginCallback?
) {

    private val viewModel by lazy {
        LoginViewModel()
    }

    // 用户ViewModel
    private val userViewModel by lazy {
        UserViewModel()
    }
    /**
     * Scratch map for one log report: each branch fills a key, sends it through LogReporter, then
     * clears it so entries never pile up across attempts.
     */
    private val params = LinkedHashMap<String, String>()
    private val tag = "PhoneLoginRepository"

    // ✅ 保存验证码，用于UI跳转
    private var verifyCode: String? = null

    // ✅ UI回调接口 - Repository负责业务流程，UI负责界面更新
    interface LoginCallback {
        fun hideLoading()
        fun onExistResult(exist: Boolean)
        fun onAccountNotFound()                          // 账号不存在
        fun onPasswordError()                            // 密码错误
        fun onNavigateHome()                             // 所有业务处理完成，导航到首页
        fun onVerifyCodeSent(code: String?)  // ✅ 验证码校验成功，UI层负责跳转并传递验证码
        fun onSecondaryAction()                   // ✅ 登录请求结束
    }
    /**
     * The success lambda only fetches app config; the login outcome itself reaches the UI through
     * the loginResult observer in subscribeLiveData.
     */
    fun loginWithPassword(phone: String, passWord: String,passType:Int) {
        viewModel.accountLogin(
            account = phone,
            password = passWord,
            accountType = passType,
            openId = null,
            deviceId = null,
            success = { userViewModel.requestAppConfig() }
        )


    }

    // ✅ 带验证码的登录
    fun loginWithVerifyCode(
        verifyCode: String,phone:String,
    ) {
       // Stored before the check so the checkCodeStatus observer can hand the same code to
       // onVerifyCodeSent; a later call overwrites it, so the observer reports the latest code.
       this.verifyCode=verifyCode
        viewModel.checkVerifyCode(verifyCode = verifyCode, phone = phone)
    }

    /**
     * Every callback use is null-safe, so after this, results still show toasts, write state and
     * open screens, but no UI method is called.
     */
    fun detach() {
        this.callback = null
    }

    fun sendVerifyCode(
        phone: String
    ) {
        // Only asks whether the phone is registered; no code is sent here. The answer comes back
        // through onExistResult, and errors come back as a toast.
        viewModel.requestExistPhone(phone)
    }

    //通过手机号发送验证码
    fun sendCodeWithCaptcha(
        phone: String,
        sceneId: Int,
        captchaId: String?,
    ) {
        viewModel.sendCode(phone, sceneId, captchaId)
    }

    /**
     * Each call adds new observers bound to lifecycleOwner, so calling it twice would deliver
     * every result twice; they stop when the owner is destroyed.
     */
    fun subscribeLiveData() {
        viewModel.existPhoneAlias.observe(lifecycleOwner) {
            it.dispatchResult(onSuccess = { existVO ->
                existVO?.let { data ->
                    callback?.onExistResult(data.exist)
                }
            }, onError = { code, msg ->
                ToastUtils.showToast(msg.toString())
            })
        }
        viewModel.loginResult.observe(lifecycleOwner) {
            // Success, server error, client error and loading each take their own branch. A client
            // error always ends in dealLoginFail with a fixed resource string instead of the
            // server text. Loading only signals onSecondaryAction.
            it.dispatchResultWithClientError(onSuccess = { uservo ->
                params["LoginOK"] = "登录成功"
                LogReporter.getInstance().sendLogMap(tag,params)
                params.clear()
                callback?.hideLoading()
                MmkvStore.putInt("LOGIN_TYPE", 4)
                // 如果身份跟当前的登陆方式不一致
                if (uservo != null&&  uservo.userType==1&& AppUtils.isAnchorMode()) {
                    // A user of type 1 in anchor mode is turned away: all activities are closed
                    // and the anchor-code screen opens, and the callback is never told to go home.
                    ToastUtils.showToast("You must become anchor")
                    BaseApp.getInstance().finishActivities()
                    AppRouter.openAnchorCode()
                } else {
                    // Anchor mode goes straight to the main screen, skipping the bind flags and
                    // login event that the other path records.
                    if (AppUtils.isAnchorMode()) {
                        AppRouter.openMain()
                        callback?.onNavigateHome()
                    } else {
                        AppUtils.removeCachedBundle("Click_on_Phone_login")
                        AfEventManager.instance.logEvent2(
                            AfEventManager.logInEvent,
                            HashMap()
                        )
                        handleLoginSuccess()
                    }
                }
            }, onError = { code, msg ->
                params["LoginError"] = "code---"+code+"--msg-->"+msg
                LogReporter.getInstance().sendLogMap(tag,params)
                params.clear()
                Logger.info("===============accountLoginLiveData====" + code + "=====" + msg)
                if (AppUtils.isAnchorMode()) {
                    callback?.hideLoading()
                    // Loading is already hidden here. 501002 logs out and toasts, 501005 only
                    // toasts, and any other code is dropped without a message.
                    when (code) {
                        501002 -> {
                            dealLoginFail(msg)
                        }

                        501005 ->
                            if (msg != null) {
                            ToastUtils.showToast(msg)
                        }
                    }
                } else {
                    // Each listed code hides loading itself, and 501009 shows no message. Any
                    // unlisted code falls through to dealLoginFail, which also logs out.
                    when (code) {
                        501001 -> {
                            callback?.hideLoading()
                            callback?.onPasswordError()
                        }
                        501005 -> {
                            callback?.hideLoading()
                            callback?.onAccountNotFound()
                        }
                        501009->{
                            callback?.hideLoading()
                        }
                        501002 -> {
                            callback?.hideLoading()
                            if (msg != null) {
                                ToastUtils.showToast(msg)
                            }
                        }
                        else -> {
                            dealLoginFail(msg)
                        }
                    }
                }
            }, onClientError = { code, msg ->
                params["LoginFail"] = "登录失败--msg->"+msg+"--code-->"+code
                LogReporter.getInstance().sendLogMap(tag,params)
                dealLoginFail(ResourceUtils.getFormattedString(R.string.mh))
                params.clear()
            }, onLoading = {
                callback?.onSecondaryAction()

            })
        }


        viewModel.sendCodeResult.observe(lifecycleOwner) {
            // A successful send is ignored, so the UI gets no signal for it; only errors show, as
            // a toast.
            it.dispatchResult(onSuccess = {
            }, onError = { code, msg ->
                ToastUtils.showToast(msg.toString())
            })
        }


        // Passes the code saved by loginWithVerifyCode, so it is null if this result arrives
        // without that call having run.
        viewModel.checkCodeStatus.observe(lifecycleOwner) {
            it.dispatchResult(onSuccess = {
                callback?.onVerifyCodeSent(verifyCode)
            }, onError = { code, msg ->
                ToastUtils.showToast(msg.toString())
            })
        }
    }

    /**
     * Shared failure path: hides loading, calls logout with no-op callbacks so its result is
     * ignored, then toasts the message if there is one.
     */
    private fun dealLoginFail(msg: String?) {
        callback?.hideLoading()
        viewModel.logout({}, { _, _ -> })
        if (msg != null) {
            ToastUtils.showToast(msg)
        }

    }

    // ✅ 处理登录成功后的流程
    private fun handleLoginSuccess() {
        // 发送绑定成功信号
        LiveDataBus.getDefault().with("bind_third_success").setValue(true)
        // 保存绑定状态和首次登录状态
        MmkvStore.putBoolean("is_bind", true)
        // Both flags are written before navigation, so they are already stored when openMain runs.
        MmkvStore.putBoolean("is_first_login", false)

        // 导航到首页
        AppRouter.openMain()

        // 通知UI层
        callback?.onNavigateHome()



    }

}
