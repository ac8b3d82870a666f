/*
 * A shared base for view-binding screens that adds intent launch helpers, a blocking loading
 * dialog, a configurable title bar, and state-view hooks for the loading, empty and error states.
 * Each instance registers its own IM listener in onCreate and removes it in onDestroy. Incoming IM
 * events arrive through the inner observer, which holds the screen weakly. Because every live
 * screen has an observer, most event branches first check that their screen is the app's top
 * activity, so a dialog or action happens once rather than once per open screen. onResume and
 * onPause also tell the room service about the screen unless it carries one of the float-window
 * marker interfaces.
 */
package com.jalvedex.base.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import app.R
import com.android.lib.utils.NetworkUtils
import com.common.ui.base.CommonBindingActivity
import com.common.ui.widget.my.layout.TitleBar
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IRoomService
import com.hoho.base.ui.floatwindow.FloatWindowFlag
import com.hoho.base.ui.floatwindow.FloatWindowHelper
import com.hoho.base.ui.floatwindow.FloatWindowMarker
import com.hoho.base.ui.BaseActivity
import com.hoho.base.ui.NetworkErrorCallback
import com.hoho.base.ui.dialog.FirstPayDialog
import com.hoho.base.ui.dialog.HallOfFameDialog
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.widget.EmptyLayout
import com.hoho.base.ui.widget.dialog.DiamondDialog
import com.hoho.base.ui.widget.dialog.LevelDialog
import com.hoho.base.ui.widget.dialog.NewCenterDialog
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
import java.lang.ref.WeakReference

/**
 * Subclasses supply the binding type T; the class also serves as the NetworkErrorCallback the
 * state views report back to.
 */
abstract class BaseViewBindingActivity<T : ViewBinding> : CommonBindingActivity<T>(), NetworkErrorCallback {

    /**
     * Looked up once from the state view and reused, so later loading states skip the findViewById
     * search.
     */
    private var loadingImage: ImageView? = null
    /**
     * Remembers the last animation started so onStateChanged can stop it when the state moves on.
     */
    private var loadingAnimation: AnimationDrawable? = null

    companion object {
        /**
         * A non-null bundle goes into the intent as a single extra under the key
         * "activity_bundle_data", so the target screen must read it under that same key; with a
         * null bundle the intent has no extras.
         */
        fun <T : Activity> launch(context: Context, clazz: Class<T>, bundle: Bundle? = null) {
            val intent = Intent(context, clazz).apply {
                bundle?.let { putExtra("activity_bundle_data", it) }
            }
            context.startActivity(intent)
        }

        /**
         * Same packing as launch, but the result comes back to the given activity's
         * onActivityResult with requestCode.
         */
        fun <T : Activity> launchForResult(activity: Activity, clazz: Class<T>, requestCode: Int, bundle: Bundle? = null) {
            val intent = Intent(activity, clazz).apply {
                bundle?.let { putExtra("activity_bundle_data", it) }
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * These two are aliases that forward unchanged to launchForResult and launch.
         */
        fun <T : Activity> startActivityForResult(activity: Activity, clazz: Class<T>, requestCode: Int, bundle: Bundle? = null) = launchForResult(activity, clazz, requestCode, bundle)
        fun <T : Activity> launchActivity(context: Context, clazz: Class<T>, bundle: Bundle? = null) = launch(context, clazz, bundle)
    }

    // expose titleBar to subclasses (may be null)
    var titleBar: TitleBar? = null
        /**
         * Only initTitle assigns it, so it stays null until a title method has run.
         */
        private set

    /**
     * Created on first use and scoped to this activity; the IM observer uses it for logout on
     * message type 7.
     */
    private val rootViewModel: RootViewModel by lazy {
        ViewModelProviders.of(this).get(
            RootViewModel::class.java
        )
    }
    /**
     * Kept so onDestroy can remove exactly the listener that onCreate added.
     */
    private var imListener: ImSdkObserver? = null

    /**
     * The JVM accessor names are set by hand, so Java callers and the platform's own isResumed
     * method don't clash with this flag; onResume and onPause update it before calling super.
     */
    @get:JvmName("getIsResumedAlias80") @set:JvmName("setIsResumedAlias80")
    var isResumed = false

    /**
     * Built lazily and reused, so repeated showDialog calls show one dialog rather than stacking
     * several.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The dialog cannot be cancelled by the user, so a matching dismissLoading call is required.
     * An IllegalStateException while showing, such as when the window can no longer take a dialog,
     * is swallowed and nothing is shown.
     */
    fun showDialog(msg: String = resources.getString(R.string.dialog_default_hint)) {
        try {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this).setMessage(msg).setCancelableAll(false)
                if (loadingDialog?.isShowing == false) {
                    loadingDialog?.show()
                }
            } else {
                if (loadingDialog?.isShowing == false) {
                    loadingDialog?.show()
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so extra calls are
     * harmless.
     */
    fun dismissLoading() { loadingDialog?.takeIf { it.isShowing }?.dismiss() }

    open fun hideLoading() = dismissLoading()

    open fun dismissLoadingDialog() = dismissLoading()

    override fun showContent() = super<CommonBindingActivity>.showContent()

    /**
     * Logs out first, then finishes every activity, then opens login. Opening login before the
     * finish step would let finishActivities close the new login screen as well.
     */
    open fun logoutTo(resId: Int) {
        // 執行登出
        UserManager.default.logout(this)
        // 結束所有 activity
        BaseApp.requireInstance().finishActivities()
        // 導向登入
        AppRouter.openLogin(resId)
    }

    /**
     * 登入結果處理：非 200 時重置登入狀態並導向登入頁
     */
    open fun onLoginResult(code: Int, msg: String?) {
        // Only failures act; code 200 returns without any change.
        if (code != 200) {
            ToastUtils.showToastRes(R.string.login_failed)
            // Both bus flags and the stored is_bind value are reset before any navigation, so they
            // are cleared even when the method returns early below.
            LiveDataBus.default.with("ACCOUNTLOGINSUCCESS").value = false
            LiveDataBus.default.with("GUIDEDATASUCCESS").value = false
            MmkvStore.putBoolean("is_bind", false)
            // If the login page is already up, it is left in place instead of being finished and
            // reopened.
            if (BaseApp.requireInstance().isLoginPageShowing()) {
                return
            }
            BaseApp.requireInstance().finishActivities()
            AppRouter.openLogin()
        }
    }

    /**
     * Commits right away with commit(); this throws if it is called after the activity has saved
     * its state.
     */
    fun addFragment(@IdRes containerId: Int, target: Fragment, tag: String) {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(containerId, target, tag)
        ft.commit()
    }

    override fun onLoadingShown() {
        // The first call finds the image in the loading state view; a null result is looked up
        // again on the next call.
        if (loadingImage == null) {
            loadingImage = getStateView()?.findViewById(R.id.iv_loading)
        }

        val drawable = loadingImage?.drawable

        // Stops any animation still running from an earlier loading state before the new one
        // starts.
        onStateChanged()

        // A drawable of any other type is shown as it is and not tracked.
        if (drawable is AnimationDrawable) {
            loadingAnimation = drawable
            drawable.start()
        }
    }

    /**
     * 停止動畫（如果有的話）
     */
    override fun onStateChanged() {
        // Stops the animation only while it runs; with no animation recorded this does nothing.
        loadingAnimation?.takeIf { it.isRunning }?.stop()
    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    override fun onEmptyAction() {
    }

    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
    }

    override fun onCancel2() {
    }

    /**
     * Hook for subclasses, called for every custom C2C message before the type switch; vo is null
     * when customData could not be parsed.
     */
    open fun onCustomMessage(msgType: Int, msgID: String?, info: V2TIMUserInfo?, customData: String, vo: ImCustomerVo<Body>?) {
    }

    override fun onNetworkChanged(type: NetworkUtils.NetworkType?) = Unit

    override fun isStatusBarDarkFont(): Boolean = isStatusBarDark()

    open fun onHomeReady() = Unit

    fun showSuccessView() = showContent()

    /** Screens drawn over the previous one (a hook; the theme decides). */
    open fun isTranslucent(): Boolean = false

    open fun isStatusBarDark(): Boolean = true

    /** Loads the screen again after an error. */
    open fun onReload() = Unit

    override fun onRetry() {
        ToastUtils.showToastRes(R.string.network_error_hint)
    }

    /**
     * Builds a new EmptyLayout from emptyText, emptyImageRes and emptyStyle; returns null when
     * there is no host activity.
     */
    override fun getEmptyState(): Any? {
        return getHostActivity()?.let {
            EmptyLayout(
                it,
                text = emptyText(),
                imageRes = emptyImageRes(),
                style = emptyStyle()
            )
        }
    }

    override fun getErrorState(): Any? = R.layout.layout_state_error

    override fun getLoadingState(): Any? = R.layout.layout_state_loading

    fun emptyImageRes(): Int = R.drawable.ic_empty_data

    fun emptyText(): String = getResources().getString(R.string.base_error_no_data)

    fun emptyStyle(): Int = EmptyLayout.getDefaultStyle()

    /**
     * 初始化 title。
     * - 無標題列時建立一個未加入畫面的 TitleBar 並回傳。
     * - 否則使用 layout 中的 title bar，設定返回鍵、標題與背景色。
     */
    open fun initTitle(title: String?, isBlack: Boolean = false, gravity: Int = Gravity.LEFT or Gravity.CENTER_VERTICAL, bkg: Int = R.color.title_bar_bg, isVisibility: Boolean? = true): TitleBar {
        // With no title bar enabled and none in the layout, callers still get a TitleBar: a new
        // one that is never added to the view tree, so the settings below are skipped.
        if (!isTitleBarEnabled() && !hasTitleBar()) {
            val headerView = TitleBar(this)
            titleBar = headerView
            return headerView
        }
        // From here the layout must contain R.id.title_bar; otherwise the non-null assertion
        // throws.
        val titlebar = findViewById<TitleBar>(R.id.title_bar)!!
        titlebar.visibility = View.VISIBLE
        // 設置字色
        if (isBlack) {
            titlebar.setLeftIcon(R.drawable.ic_back_white)
            titlebar.setCenterTextColor(Color.WHITE)
        } else {
            titlebar.setLeftIcon(R.drawable.ic_back_black)
            titlebar.setCenterTextColor(Color.BLACK)
        }
        // The back button just finishes this screen.
        titlebar.setLeftClickListener {
            finish()
        }
        titleBar = titlebar
        titlebar.setCenterText(title, gravity)
        // bkg is a color resource id that is resolved here, not a color value; the default is
        // R.color.title_bar_bg.
        titleBar?.setBackgroundColor(getResources().getColor(bkg))
        return titlebar
    }

    /**
     * This and the other single-argument title methods below all call initTitle with the defaults:
     * black icon and text, left and vertically centered gravity, and the default background.
     */
    fun initTitleBar(title: String?): TitleBar = initTitle(title)

    /** Back arrow style: 1 the white one (on dark headers), otherwise the black one. */
    fun setTitleBack(style: Int): TitleBar = initTitle(null, isBlack = style == 1)

    fun setTitleText(title: String?): TitleBar = initTitle(title)

    fun setTitleBar(title: String?): TitleBar = initTitle(title)

    fun setTopBar(title: String?): TitleBar = initTitle(title)

    fun setTopBarBuilder(title: String?): TitleBar = initTitle(title)

    fun showTitleBar(title: String?): TitleBar = initTitle(title)

    fun setToolbarTitle(title: String?): TitleBar = initTitle(title)

    fun createTitleBar(title: String?): TitleBar = initTitle(title)

    fun titleBar(title: String?): TitleBar = initTitle(title)

    fun loadFragment(@IdRes containerId: Int, target: Fragment, tag: String) = addFragment(containerId, target, tag)

    fun showMessageDialog(msg: String = resources.getString(R.string.dialog_default_hint)) = showDialog(msg)

    fun showEmptyState() = showEmpty()

    fun showLoading(msg: String) = showDialog(msg)

    fun retry() = onRetry()

    fun setupWithGradientColor(title: String?): TitleBar = initTitle(title)

    fun showErrorView() = showError()

    fun setupTitleBar(title: String?): TitleBar = initTitle(title)
    fun setupTitle(title: String?): TitleBar = initTitle(title)

    fun setSupportActionBar(title: String?): TitleBar = initTitle(title)

    override fun finish() {
        super.finish()
    }

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        // Registration happens right after super.onCreate, so the observer exists for the whole
        // life of the screen.
        registerImListener()
    }

    override fun onDestroy() {
        // Removing the listener before super.onDestroy stops IM callbacks from reaching a
        // destroyed screen; the WeakReference covers any event already queued.
        imListener?.let { ImSdk.removeListener(it) }
        super.onDestroy()
    }

    // The room's floating window goes with the screens as they resume and pause, as BaseActivity's does.
    private val roomService by lazy { AppRouter.navigateToService(IRoomService::class.java) }

    override fun onPause() {
        isResumed = false
        super.onPause()
        // Each room-service call is skipped for screens that implement the matching marker:
        // FloatWindowFlag for jumpToRoom and openRoomPage, FloatWindowMarker for closeRoomPage and
        // finishRoomPage.
        if (this !is FloatWindowFlag) roomService.jumpToRoom(this)
        if (this !is FloatWindowMarker) roomService.closeRoomPage(this)
    }

    override fun onResume() {
        isResumed = true
        super.onResume()
        // openRoomPage is also skipped when FloatWindowHelper.shouldSkipRoomPage returns true for
        // this screen.
        if (this !is FloatWindowFlag && !FloatWindowHelper.shouldSkipRoomPage(this)) roomService.openRoomPage(this)
        if (this !is FloatWindowMarker) roomService.finishRoomPage(this)
        // splashScreen exists only from API level 31; any exception from it is caught and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                this.splashScreen.setOnExitAnimationListener { }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Keeps the observer in imListener as well as handing it to the SDK, so the same instance can
     * be removed later.
     */
    private fun registerImListener() {
        imListener = ImSdkObserver(this).also { ImSdk.addListener(it) }
    }

    /**
     * ImSdkObserver 以 WeakReference 持有宿主 Activity，
     * 並透過 onCustomMessage 將事件分派給 Activity 實作（由子類覆寫）。
     */
    inner class ImSdkObserver(activity: BaseViewBindingActivity<T>) :
        ImEventListener() {

        /**
         * A weak reference, so the SDK's listener list does not keep a finished screen in memory;
         * each handler bails or skips work once get() returns null.
         */
        var activityRef: WeakReference<BaseViewBindingActivity<T>>? = WeakReference(activity)

        /** The account logged in elsewhere: the top screen asks as BaseActivity's screens do, then the login page opens. */
        override fun onForceOffline() {
            super.onForceOffline()
            val activity = activityRef?.get() ?: return
            // Every screen's observer receives the event, and only the top one shows the dialog.
            if (BaseApp.requireInstance().topActivity != activity) return
            // SDK callbacks may come off the main thread, so the dialog is built on the UI thread.
            activity.runOnUiThread {
                // Back press and outside taps cannot dismiss it; the only way out is the cancel
                // button, which runs BaseActivity.goLoginAfterImLogout.
                NewCenterDialog.newInstance().setMessageHtml(activity.getString(R.string.im_force_offline)).setBackCancelable(false)
                    .setNegativeButton(activity.getString(R.string.cancel)) { BaseActivity.goLoginAfterImLogout() }
                    .apply { isCancelable = false }.showForced(activity.supportFragmentManager)
            }
        }

        override fun onNewMessages(msgType: Int, timMsg: V2TIMMessage) {
            super.onNewMessages(msgType, timMsg)
            Log.d("onNewMessages", msgType.toString())
            var activity: BaseViewBindingActivity<T>? = null
            // Only types 7 and 29 are handled; other types only reach the log.
            when (msgType) {
                7 -> {
                    activity = activityRef?.get()
                    // Logout runs only from the top screen, so it happens once even though every
                    // open screen gets this message.
                    if (BaseApp.requireInstance().topActivity == activity && activity != null) {
                        activity.rootViewModel.logout(activity)
                    }
                }

                29 -> {
                    // A message without a custom element returns with nothing stored; otherwise
                    // the raw bytes go to MmkvStore under home_expired_data, unchecked and for
                    // every screen's observer.
                    val byteStr = timMsg.customElem?.data ?: return
                    MmkvStore.putBytes("home_expired_data", byteStr)
                }
            }
        }

        override fun onRecvC2CCustomMessage(
            msgType: Int,
            msgID: String?,
            info: V2TIMUserInfo?,
            customData: String
        ) {
            super.onRecvC2CCustomMessage(msgType, msgID, info, customData)
            var vo: ImCustomerVo<Body>? = null
            try {
                // A parse failure leaves vo null; the branches below treat a null vo as missing
                // fields.
                vo = ImCustomerVo.parse(customData)
            } catch (ignored: Exception) {
            }
            var activity: BaseViewBindingActivity<T>? = activityRef?.get()
            // The subclass hook runs for every message type and on every live screen, without the
            // top-activity check.
            activity?.onCustomMessage(msgType, msgID, info, customData, vo)

            when (msgType) {
                // logoutTo finishes all activities, so this branch acts only on the top screen.
                17 -> {
                    activity = activityRef?.get()
                    if (BaseApp.requireInstance().topActivity == activity && activity != null) {
                        activity.logoutTo(R.string.account_logged_out)
                    }
                }
                15 -> {
                    if (activity?.supportFragmentManager != null && BaseApp.requireInstance().topActivity == activity) {
                        val userId = vo?.body?.userId
                        // Messages for another user are dropped. If vo or its userId is null, the
                        // values match only when the current userId is also null.
                        if (userId != UserManager.default.userId?.toLong()) {
                            return
                        }
                        // Notification 13 with ssType 1 clears both VIP and the message quota;
                        // ssType 3 clears only the quota. Other values change nothing.
                        if (vo?.body?.notificationType == 13) {
                            if (vo?.body?.ssType == 1) {
                                UserManager.default.userVo.apply {
                                    this?.isVip = false
                                }
                                UserManager.default.userVo.apply {
                                    this?.maxMessageCount = 0
                                }
                            } else if (vo?.body?.ssType == 3) {
                                UserManager.default.userVo.apply {
                                    this?.maxMessageCount = 0
                                }
                            }
                        }
                    }
                }

                9 -> {
                    //首充
                    if (vo?.body?.actType == 1) {
                        ImChatManager.getInstance().deleteConversation(
                            info?.userID
                        )
                        if (activity != null) {
                            val fm = activity.supportFragmentManager
                            if (fm != null && BaseApp.requireInstance().topActivity == activity) {
                                FirstPayDialog.newInstance().setItems(vo?.body?.awards).showForced(fm)
                            }
                        }
                    }
                }
                10 -> {
                    // 等級變更：更新財富 / 魅力資訊
                    if (vo?.body?.levelType == 2) {
                        vo?.body?.icon?.let { UserManager.default?.userVo?.wealthIcon = it }
                        UserManager.default.userVo?.wealthLevel = vo?.body?.level ?: 0
                    } else if (vo?.body?.levelType == 3) {
                        vo?.body?.icon?.let { UserManager.default?.userVo?.charmIcon = it }
                    }
                    // The level dialog is shown for any levelType, including unknown ones, as long
                    // as this screen is on top.
                    if (BaseApp.requireInstance().topActivity == activity && activity != null) {
                        val fm = activity.supportFragmentManager
                        if (fm != null) {
                            LevelDialog.newInstance().setCustomer(vo).showForced(fm)
                        }
                    }
                }
                21 -> { //帳號異常，凍結狀態要更新
                    if (BaseApp.requireInstance().topActivity == activityRef?.get()) {
                        UserManager.default.userVo?.apply {
                            // A missing vo or flag gives false, so the account is marked not
                            // frozen.
                            this.isFrozen = (vo?.body?.isFrozen == true)
                        }
                    }
                }
                20 -> {
                    // Skipped in audience mode and on screens that are not on top.
                    if (!AppUtils.isAudienceMode && BaseApp.requireInstance().topActivity == activity) {
                        val name = activity?.componentName?.shortClassName

                        // shortClassName is compared with the two names exactly as written; when
                        // it matches either one, no call screen opens.
                        if (name != "com.jalvedex.ui.SplashActivity" && name != "com.module.livepull.ui.activity.LiveActivity") {
                            AppRouter.VideoRouter.openCallActivity(
                                roomId = 1,
                                userId = vo?.body?.userId?.toString(),
                                icon = vo?.body?.portrait,
                                nickName = vo?.body?.nickName,
                                isAudio = 1,
                                isCall = true,
                            )
                        }
                    }
                }

                30 -> {
                    activity = activityRef?.get()
                    if (BaseApp.requireInstance().topActivity == activity) {
                        activity?.let {
                            // This dialog gets the raw customData string, not the parsed vo.
                            HallOfFameDialog.newInstance(customData).apply {
                                showForced(it.supportFragmentManager)
                            }
                        }
                    }
                }
                26 -> {
                    activity = activityRef?.get()
                    // Needs a parsed vo with a body; the diamond value is passed to the dialog as
                    // it is.
                    if (BaseApp.requireInstance().topActivity == activity && vo != null) {
                        val body = vo.body
                        if (body != null) {
                            val diamond = body.diamond
                            activity?.let {
                                DiamondDialog.newInstance(diamond).apply {
                                    showForced(it.supportFragmentManager)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
