/*
 * Provides a base screen that gives subclasses title bar setup, a blocking loading dialog,
 * state-view callbacks and an instant-messaging listener. onCreate registers an ImMessageListener
 * that holds a weak reference to the activity, and onDestroy removes it, so the listener lives
 * only as long as the screen. Incoming custom messages are parsed once and passed to the
 * overridable onCustomMessage. They are then dispatched by type to update the shared UserManager
 * profile, open dialogs or calls, or force a logout. Most UI reactions run only when the
 * listener's activity is the app's top activity, because every BaseActivity instance registers its
 * own listener.
 */
package com.jalvedex.base.base

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.android.lib.utils.NetworkUtils
import com.common.ui.base.CommonActivity
import com.common.ui.widget.my.layout.TitleBar
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.NetworkErrorCallback
import com.hoho.base.ui.dialog.FirstPayDialog
import com.hoho.base.ui.dialog.HallOfFameDialog
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.widget.EmptyLayout
import com.hoho.base.ui.widget.dialog.DiamondDialog
import com.hoho.base.ui.widget.dialog.LevelDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.hoho.base.vm.RootViewModel
import com.hoho.yy.im.ImSdk
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserInfo
import res.R
import java.lang.ref.WeakReference

abstract class BaseActivity: CommonActivity(), NetworkErrorCallback {
    private var loadingImageView: ImageView? = null
    private var loadingAnimation: AnimationDrawable? = null
    /**
     * Created in onCreate and removed in onDestroy; it stays null before onCreate.
     */
    private var imListener: ImMessageListener? = null

    /**
     * Set to true in onResume and false in onPause, and read through isPageResumed.
     */
    private var resumed = false

    private var titleBar: TitleBar? = null
    private var messageDialog: LoadingDialog? = null

    /**
     * Scoped to this activity and resolved on first use, which happens only in the type 7 branch
     * of the IM listener.
     */
    private val rootViewModel by lazy {
        ViewModelProviders.of(this)[RootViewModel::class.java]
    }

    /**
     * Shows and styles the layout's title bar: the white variant uses a white back icon and white
     * text, otherwise both are black, and the back button finishes the activity. The bar is cached
     * in titleBar and returned so callers can customise it further.
     */
    open fun initTitle(title: String?, whiteVersion: Boolean = false, gravity:Int = Gravity.CENTER_VERTICAL or Gravity.LEFT): TitleBar {
        // Throws if the current layout has no view with id title_bar.
        titleBar = findViewById<TitleBar>(R.id.title_bar)!!.apply {
            visibility = View.VISIBLE
            if (whiteVersion) {
                setLeftIcon(R.drawable.ic_back_white)
                setCenterTextColor(Color.WHITE)
            } else {
                setLeftIcon(R.drawable.ic_back_black)
                setCenterTextColor(Color.BLACK)
            }
            setLeftClickListener {
                finish()
            }
        }
        titleBar!!.setCenterText(title, gravity)
        return titleBar!!
    }

    /**
     * The message is applied only when the dialog is first created; later calls reuse the existing
     * dialog with its original text. The dialog is not cancellable, so it stays until
     * dismissMessageDialog is called. An IllegalStateException thrown by show is swallowed.
     */
    fun showDialog(msg: String = resources.getString(com.hoho.base.R.string.dialog_default_hint)) {
        try {
            if (messageDialog == null) {
                messageDialog = LoadingDialog(this).setMessage(msg).setCancelableAll(false)
                if (!messageDialog!!.isShowing) {
                    messageDialog!!.show()
                }
            } else {
                if (!messageDialog!!.isShowing) {
                    messageDialog!!.show()
                }
            }
        } catch (ex: IllegalStateException) {}
    }

    fun inflateStateView(state: Int) = setState(state)

    fun showMessage(msg: String?) = ToastUtils.showToast(msg)
    /**
     * showLoading and hideLoading drive the blocking dialog, not the state view.
     */
    fun showLoading() = showDialog()
    fun hideLoading() = dismissMessageDialog()

    override fun onRetry() {
        ToastUtils.showRes(com.hoho.base.R.string.retry_hint)
    }

    /**
     * Looks up iv_loading in the state view once and caches it. onStateChanged runs first to stop
     * any earlier animation. The drawable is then started if it is an AnimationDrawable and
     * remembered so that the next state change can stop it.
     */
    override fun onLoadingShown() {
        if (loadingImageView == null) {
            loadingImageView = stateView?.findViewById(R.id.iv_loading)
        }
        val drawable =
            loadingImageView?.drawable
        onStateChanged()
        if (drawable is AnimationDrawable) {
            loadingAnimation = drawable
            drawable.start()
        }
    }

    /**
     * Stops the loading animation only if it is running; no other state needs cleanup here.
     */
    override fun onStateChanged() {
        val animation = loadingAnimation
        if (animation != null && animation.isRunning) {
            animation.stop()
        }
    }

    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    /**
     * Returns null while no fragment is set, so the empty view is built only for fragment-hosted
     * content, using the text, image and type from the three helpers below.
     */
    override fun getEmptyState(): Any? {
        return fragment?.let {
            EmptyLayout(
                it, text = getNoDataText(), imageRes = getEmptyLayoutStyle(),
                style = getEmptyLayoutType())
        }
    }

    override fun onEmptyAction() {
    }

    override fun getErrorState(): Any? {
        return R.layout.layout_error
    }

    override fun getLoadingState(): Any? {
        return R.layout.layout_loading
    }

    override fun onCancel2() {
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
    }

    fun getEmptyLayoutStyle(): Int {
        return R.drawable.ic_empty_data
    }

    fun getNoDataText(): String {
        return resources.getString(R.string.base_error_no_data)
    }

    fun getEmptyLayoutType(): Int {
        return EmptyLayout.defaultType()
    }

    open fun onDataLoadedHook() {}

    override fun onNetworkChanged(type: NetworkUtils.NetworkType?) {}

    /**
     * Does nothing when no dialog was ever created or when it is already hidden.
     */
    fun dismissMessageDialog() {
        messageDialog?.let {
            if (messageDialog!!.isShowing) {
                messageDialog!!.dismiss()
            }
        }
    }

    /**
     * Clears the user session, closes every activity and then opens login with the given message
     * resource; the type 17 message uses this.
     */
    open fun logoutAndRestart(messageRes: Int) {
        UserManager.getDefault().logout(this)
        BaseApp.requireInstance().finishActivities()
        AppRouter.openLogin(messageRes)
    }

    private fun registerImListener() {
        imListener = ImMessageListener(this)
        ImSdk.addListener(imListener!!)
    }

    open fun onCustomMessage(type: Int, msgID: String?, userInfo: V2TIMUserInfo?,
        customData: String, vo: ImCustomerVo<Body>?) {
    }

    /**
     * Any code other than 200 counts as a failure: both login bus channels are set to false and
     * is_bind is cleared. The activity stack is reset and login opened only when the login screen
     * is not already on top, so a second login screen is not stacked.
     */
    open fun handleLoginError(code: Int, msg: String?) {
        if (code != 200) {
            ToastUtils.showRes(com.hoho.base.R.string.login_failed)
            LiveDataBus.getDefault().with("ACCOUNTLOGINSUCCESS").value = false
            LiveDataBus.getDefault().with("GUIDEDATASUCCESS").value = false
            MmkvStore.putBoolean("is_bind", false)
            if (!BaseApp.requireInstance().isLoginActivityOnTop()) {
                BaseApp.requireInstance().finishActivities()
                AppRouter.openLogin()
            }
        }
    }

    /**
     * Unregisters before super.onDestroy so the SDK stops holding this activity's listener.
     */
    override fun onDestroy() {
        imListener?.apply {
            ImSdk.removeListener(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
        // splashScreen exists only from Android 12 (API 31), hence the version check; any
        // exception from setting the listener is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                splashScreen.setOnExitAnimationListener {
                }
            } catch (ex: Exception) {}
        }
    }

    class ImMessageListener: ImEventListener {
        /**
         * The weak reference lets the activity be collected even while the SDK holds this
         * listener; get() then returns null.
         */
        var activity: WeakReference<BaseActivity>? = null

        constructor(act: BaseActivity) {
            activity = WeakReference(act)
        }

        override fun onNewMessages(type: Int, timMsg: V2TIMMessage) {
            super.onNewMessages(type, timMsg)
            Log.d("onNewMessages", type.toString())
            // Type 7 logs out through the activity's RootViewModel only when that activity is on
            // top. Type 29 stores the custom element's raw bytes under home_expired_data and
            // returns without storing when there is no custom data.
            when (type) {
                7 -> {
                    val act = activity?.get()
                    if (BaseApp.requireInstance().getTopActivity() == act && act != null) {
                        val vm = act.rootViewModel
                        vm.logout(act)
                    }
                }
                29 ->  {
                    val json = timMsg.customElem?.data ?: return
                    MmkvStore.putBytes("home_expired_data", json)
                }
            }
        }

        override fun onRecvC2CCustomMessage(type: Int, msgID: String?, userInfo: V2TIMUserInfo?,
            customData: String) {
            super.onRecvC2CCustomMessage(type, msgID, userInfo, customData)
            // A parse failure leaves vo null, and the branches below that read vo then treat its
            // body fields as missing.
            var vo: ImCustomerVo<Body>? = null
            try {
                vo = ImCustomerVo.parse(customData)
            } catch (ex: Exception) {}

            //Other message types that need to be handled directly on the activity
            val act = activity?.get()
            // The subclass hook runs before the built-in handling, for every type, whether or not
            // this activity is on top.
            act?.onCustomMessage(type, msgID, userInfo, customData, vo)

            when (type) {
                // incoming call from a user, unless the splash or live screen is on top
                20 -> {
                    // Opens the call screen only outside anchor mode, when this activity is
                    // frontmost and is not one of the two excluded screens; missing body fields
                    // are passed as null.
                    if (!AppUtils.isAnchorMode() && BaseApp.requireInstance().getTopActivity() == act
                        && act?.componentName?.shortClassName != "com.jalvedex.ui.SplashActivity"
                        && act?.componentName?.shortClassName != "com.module.livepull.ui.activity.LiveActivity") {
                        val uid = vo?.body?.userId?.toString()
                        val avatar = vo?.body?.portrait
                        val name = vo?.body?.nickName
                        AppRouter.VideoRouter.openCallActivity(1, uid, avatar,
                            name, 1, true)
                    }
                }

                // level change: level type 2 updates wealth, 3 updates charm
                10 -> {
                    // Profile fields are updated whichever activity is on top, while the dialog
                    // below is shown only from the top one. A missing level resets wealthLevel to
                    // 0, but a missing icon keeps the old one.
                    if (vo?.body?.levelType == 2) {
                        vo?.body?.icon?.let { UserManager.getDefault().userVo?.wealthIcon = it }
                        UserManager.getDefault().userVo?.wealthLevel = vo?.body?.level ?: 0
                    } else if (vo?.body?.levelType == 3) {
                        vo?.body?.icon?.let { UserManager.getDefault().userVo?.charmIcon = it }
                    }
                    if (BaseApp.requireInstance().getTopActivity() == act && act != null) {
                        val fm = act.supportFragmentManager
                        LevelDialog.newInstance().setCustomer(vo).showForced(fm)
                    }
                }

                // diamond recharge
                26 -> {
                    // Shadows the outer act with a fresh lookup; the dialog needs both a live
                    // activity and a diamond value.
                    val act = activity?.get()
                    if (BaseApp.requireInstance().getTopActivity() == act) {
                        val diamond = vo?.body?.diamond
                        if (act != null && diamond != null) {
                            DiamondDialog.newInstance(diamond).showForced(act.supportFragmentManager)
                        }
                    }
                }

                // service notification addressed to the current user
                15 -> {
                    // The message must name the logged-in user. With notificationType 13, ssType 1
                    // clears VIP status and the message quota, ssType 3 clears only the quota, and
                    // other values change nothing.
                    if (act != null && BaseApp.requireInstance().getTopActivity() == act && vo?.body?.userId == UserManager.getDefault().userId?.toLong()) {
                        if (vo?.body?.notificationType == 13) {
                            if (vo.body?.ssType == 1) {
                                UserManager.getDefault().userVo?.isVip = false
                                UserManager.getDefault().userVo?.maxMessageCount = 0
                            } else if (vo.body?.ssType == 3){
                                UserManager.getDefault().userVo?.maxMessageCount = 0
                            }
                        }
                    }
                }

                // forced logout
                17 -> {
                    // Passes login_other_device as the message resource for the login screen.
                    if (BaseApp.requireInstance().getTopActivity() == activity?.get() && act != null) {
                        act.logoutAndRestart(com.hoho.base.R.string.login_other_device)
                    }
                }

                // frozen state
                21 -> {
                    if (BaseApp.requireInstance().getTopActivity() == activity?.get()) {
                        // Any value other than true, including a missing body, marks the user as
                        // not frozen.
                        if (vo?.body?.isFrozen == true) {
                            UserManager.getDefault().userVo?.isFrozen = true
                        } else {
                            UserManager.getDefault().userVo?.isFrozen = false
                        }
                    }
                }

                // first recharge reward
                9 -> {
                    if (vo?.body?.actType == 1) {
                        // The sender's conversation is deleted even when this activity is not on
                        // top. The reward dialog is shown only from the top activity, with null
                        // awards if the body is missing.
                        ImChatManager.getInstance().deleteConversation(userInfo?.userID)
                        if (act != null && BaseApp.requireInstance().getTopActivity() == act) {
                            val fm = act.supportFragmentManager
                            val awards = vo.body?.let {
                                it.awards
                            }

                            FirstPayDialog.newInstance().setItems(awards).showForced(fm)
                        }
                    }
                }

                30 -> {
                    val act = activity?.get()
                    if (BaseApp.requireInstance().getTopActivity() == act && act != null) {
                        val fm = act.supportFragmentManager
                        // Passes the raw customData rather than the parsed vo.
                        HallOfFameDialog.newInstance(customData).showForced(fm)
                    }
                }
            }
        }
    }

    fun isPageResumed(): Boolean {
        return resumed
    }

    /**
     * Lets subclasses set the flag outside the lifecycle; the next onResume or onPause overwrites
     * it.
     */
    fun setPageResumed(res: Boolean) {
        resumed = res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes after super.onCreate, so each created instance adds one listener,
        // which onDestroy removes.
        registerImListener()
    }
}
