/*
 * Hosts a screen on top of a shared base activity. It picks the window layout from the toolbar and
 * title flags, inflates the subclass layout into the container and sets up the status bar and the
 * optional error view. Then it calls the subclass hooks in a fixed order: onPreCreate, initView,
 * initBundleData and initImListener. Each instance registers its own IM callback, which only
 * reacts when its activity is the app's top activity. The callback turns custom IM messages into
 * dialogs, user-state updates or a forced return to login. The pause and resume hooks hand the
 * activity to the room service for its floating-window pages, and companion helpers launch
 * subclasses with a bundle that onCreate reads back.
 */
package com.hoho.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.NetworkUtils
import com.android.lib.utils.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.hoho.base.BaseApp
import com.hoho.base.R
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.logDebug
import com.hoho.base.model.ImmersiveConfig
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IRoomService
import com.hoho.base.ui.dialog.FirstPayDialog
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.floatwindow.FloatWindowFlag
import com.hoho.base.ui.floatwindow.FloatWindowHelper
import com.hoho.base.ui.floatwindow.FloatWindowMarker
import com.hoho.base.ui.widget.ToolBar
import com.hoho.base.ui.widget.dialog.LevelDialog
import com.hoho.base.ui.widget.dialog.NewCenterDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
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
import app.log2.Logger
import java.lang.ref.WeakReference

/**
 * Subclasses must implement initView and initBundleData, and they receive network-error and
 * connectivity callbacks through the two interfaces.
 */
@Deprecated("改用com.papaya.base.base.BaseActivity")
abstract class BaseActivity : AppCompatActivity(), NetworkErrorCallback, NetworkUtils.NetworkListener {
    /**
     * Set in onCreate to the runtime class's simple name and used as the log tag, so it is null
     * until then.
     */
    var tag: String? = null
    private var errorViewStub: ViewStub? = null
    private var errorViewHelper: CommonErrorViewHelper? = null

    /**
     * Found only when isToolBarShown is true and isTitleHidden is false; in every other layout it
     * stays null, so the toolbar setters silently do nothing.
     */
    var toolBar: ToolBar? = null

    /**
     * Found only when the toolbar is shown with the title hidden; clicking it calls goBack().
     */
    var titleImage: ImageView? = null

    /**
     * Set true after super.onResume() and false before super.onPause(); the JVM accessor names are
     * renamed so they don't take the default isResumed/setResumed signatures.
     */
    @get:JvmName("getIsResumedAlias69") @set:JvmName("setIsResumedAlias69")
    var isResumed: Boolean = false

    /**
     * The host layout must contain R.id.container, so call this after onCreate has set the content
     * view. Each call adds another fragment without removing earlier ones, and the commit is
     * asynchronous.
     */
    fun setupWithFragment(fragment: Fragment?, tag: String? = null) {
        if (fragment == null) {
            return
        }
        currentFragment = fragment
        supportFragmentManager.beginTransaction().add(R.id.container, fragment, tag).commit()
    }

    /**
     * Holds the last fragment passed to setupWithFragment; it is the only fragment that
     * onActivityResult forwards results to.
     */
    var currentFragment: Fragment? = null
    fun loadRootFragment(fragment: Fragment?) = setupWithFragment(fragment)
    /**
     * Does nothing when no view with that id exists in the current content.
     */
    fun initImmersionBar(titleBarId: Int) = findViewById<View>(titleBarId)?.let { ImmersionBar.with(this).titleBar(it).init() }
    /**
     * onCreate forces portrait when this is true, except on API 26, where the request is skipped.
     */
    open val isOrientationLocked: Boolean
        /**
         * @return true 锁定屏幕，false 不锁定屏幕
         */
        get() = true

    /**
     * Only consulted when isToolBarShown is false; otherwise the immersive config decides the
     * status bar.
     */
    open val isTransparentStatusBar: Boolean
        /**
         * @return 是透明状态栏
         */
        get() = false

    /**
     * Decides between the base toolbar/title-image layouts (true) and using the subclass layout
     * directly as content (false).
     */
    open val isToolBarShown: Boolean
        get() = true

    /**
     * With the toolbar shown, true picks the title-image layout and false picks the toolbar
     * layout.
     */
    open val isTitleHidden: Boolean
        get() = false

    /** Whether this screen follows network changes (NetworkUtils listener). */
    open val isNetworkAvailable: Boolean
        get() = true

    /**
     * The result decides in onCreate whether the error-view helper is built at all.
     */
    override fun isAutoRetry(): Boolean {
        return super.isAutoRetry()
    }

    /**
     * Called once in onCreate after onPreCreate; onCreate may still force isOpen to false in the
     * title-image layout without a custom layout.
     */
    open fun createImmersiveConfig(): ImmersiveConfig {
        return ImmersiveConfig()
    }

    open fun addToolBarRightView(rightView: View, params: FrameLayout.LayoutParams? = null) {
        if (!isToolBarShown) return
        toolBar?.addRightView(rightView, params)
    }

    /**
     * 设置标题
     */
    open fun setToolBarTitle(@StringRes titleRes: Int, @ColorRes color: Int = R.color.toolbar_title, center: Boolean = true) {
        // Resolves the string and delegates, so the toolbar-visibility check happens in the String
        // overload.
        setToolBarTitle(getString(titleRes), color, center)
    }


    /**
     * A no-op when the toolbar is hidden or was not found in the layout.
     */
    open fun setToolBarTitle(title: String?, @ColorRes color: Int = R.color.toolbar_title, center: Boolean = true) {
        if (!isToolBarShown) return
        toolBar?.updateBar(title, color, center)
    }

    fun setToolBarTitleRes(@StringRes titleRes: Int, @ColorRes color: Int, center: Boolean) = setToolBarTitle(titleRes, color, center)

    open fun setToolBarTitleColor(@ColorRes color: Int) {
        if (!isToolBarShown) return
        toolBar?.setToolBarTitleColor(color)
    }

    open fun setToolBarBackIcon(@DrawableRes iconResId: Int) {
        if (!isToolBarShown) return
        toolBar?.setBackIcon(iconResId)
    }

    /**
     * 在 initView 之前调用
     * 返回 0 时，不加载自定义布局
     */
    open fun getLayoutResId(): Int {
        // With the toolbar shown, a non-zero id is inflated into R.id.container; without it, the
        // id becomes the whole content view and 0 falls back to base_empty_activity.
        return 0
    }

    /**
     * 在 方法 {@link #initView(Bundle)} 之前调用
     */
    open fun onPreCreate(savedInstanceState: Bundle?) {}

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 在{@link #initView(Bundle)}之后立即执行
     */
    abstract fun initBundleData(bundle: Bundle?)

    /**
     * Used by both the toolbar back button and the title image, so overriding it changes both.
     */
    open fun goBack() {
        onBackPressed()
    }

    /**
     * Holds the activity only through a WeakReference, so the SDK listener does not keep a
     * destroyed screen alive. Since every BaseActivity registers one, most branches first compare
     * against the app's top activity so that only the front screen reacts.
     */
    class ImEventCallback(
        activity: BaseActivity,
    ) : ImEventListener() {
        var activityRef: WeakReference<BaseActivity>? = null

        init {
            activityRef = WeakReference<BaseActivity>(activity)
        }

        /**
         * Returns early only when the activity is both destroyed and not resumed; a cleared
         * reference makes the safe-call below do nothing.
         */
        override fun onForceOffline() {
            super.onForceOffline()
            val activity = activityRef?.get()
            if (activity != null && activity.isDestroyed && !activity.isResumed) {
                return
            }
            activity?.showImLogoutAndGoLogin(R.string.im_force_offline)
        }

        /**
         * A payload that fails to parse leaves vo null. The activity hook is still called with it,
         * and the null-safe branches then skip their body-based updates.
         */
        override fun onRecvC2CCustomMessage(action: Int, msgID: String?, sender: V2TIMUserInfo?, customData: String) {
            super.onRecvC2CCustomMessage(action, msgID, sender, customData)
            var vo: ImCustomerVo<Body>? = null
            try {
                vo = ImCustomerVo.parse(customData)
            } catch (ignored: Exception) {
            }
            val currentActivity = activityRef?.get()
            currentActivity?.onC2CCustomMessage(action, msgID, sender, customData, vo)
            when (action) {
                // The conversation with the sender is deleted whenever actType is 1; the dialog
                // with the body's awards only appears when this callback's activity is on top.
                9 -> {
                    if (vo?.body?.actType == 1) {
                        ImChatManager.getInstance()
                            .deleteConversation(sender?.getUserID())
                        if (currentActivity != null) {
                            val fragmentManager = currentActivity.supportFragmentManager
                            if (fragmentManager != null && BaseApp.requireInstance().topActivity == currentActivity) {
                                FirstPayDialog.newInstance().setItems(vo?.body?.awards)
                                    .showForced(fragmentManager)
                            }
                        }
                    }
                }

                10 -> {
                    // levelType 2 updates the cached user's wealthIcon and 3 updates charmIcon;
                    // any other value changes neither, but the dialog below is still shown.
                    var isWealthType: Boolean = vo != null && vo.body != null && vo.body!!.levelType == 2
                    if (isWealthType) {
                        val userVo = UserManager.getDefault().userVo
                        userVo?.let {
                            vo?.body?.icon?.let { icon -> it.wealthIcon = icon }
                        }
                    } else {
                        isWealthType = vo != null && vo.body != null && vo.body!!.levelType == 3
                        if (isWealthType) {
                            UserManager.getDefault().userVo?.let {
                                vo?.body?.icon?.let { icon -> it.charmIcon = icon }
                            }
                        }
                    }
                    if (BaseApp.requireInstance().topActivity == currentActivity
                        && null != currentActivity?.supportFragmentManager
                    ) {
                        LevelDialog.newInstance().setCustomer(vo).showForced(currentActivity.supportFragmentManager)
                    }
                }

                15 -> {
                    // These returns leave the whole callback, not just this branch.
                    if(currentActivity == null || currentActivity.supportFragmentManager == null || BaseApp.requireInstance().topActivity != currentActivity ) return
                    val userId = UserManager.getDefault().userId
                    // The message must target the logged-in user, and notificationType must be 13,
                    // before any state changes.
                    if (vo?.body?.userId != userId?.toLong()) return
                    if(vo?.body?.notificationType != 13) return
                    // ssType 1 clears both the VIP flag and the message quota; ssType 3 clears
                    // only the quota; any other value changes nothing.
                    if(vo != null && vo.body?.ssType == 1){
                        UserManager.getDefault().userVo?.apply {
                            this.isVip = false
                            this.maxMessageCount = 0
                        }
                    }
                    else if(vo?.body?.ssType == 3){
                        UserManager.getDefault().userVo?.apply {
                            this.maxMessageCount = 0
                        }
                    }
                }

                20 -> {
                    // Skipped in anchor mode and when the top activity's short class name matches
                    // either of the two listed screens.
                    if (!AppUtils.isAnchorMode() && BaseApp.requireInstance().topActivity == currentActivity) {
                        if (currentActivity?.componentName?.shortClassName != "com.jalvedex.ui.SplashActivity"
                            && currentActivity?.componentName?.shortClassName != "com.module.livepull.ui.activity.LiveActivity") {
                            AppRouter.VideoRouter.openCallActivity(
                                1,
                                vo?.body?.userId?.toString(),
                                vo?.body?.portrait,
                                vo?.body?.nickName,
                                1, true)
                        }
                    }
                }

                21 -> {
                    if (BaseApp.requireInstance().topActivity == activityRef?.get()) {
                        val userVo = UserManager.getDefault().userVo
                        if (userVo != null) {
                            // A missing body or flag resets isFrozen to false rather than leaving
                            // the old value.
                            userVo.isFrozen = vo?.body?.isFrozen ?: false
                        }
                    }
                }

                else -> {
                }
            }
        }

        override fun onNewMessages(owner: Int, timMsg: V2TIMMessage) {
            super.onNewMessages(owner, timMsg)
            Log.d("onNewMessages", owner.toString())
            val currentActivity = activityRef?.get()
            // Only owner 7 on the top activity triggers a logout through that activity's
            // RootViewModel; every owner value is logged.
            if (owner == 7 && BaseApp.requireInstance().topActivity == currentActivity) {
                currentActivity?.run {
                    rootViewModel?.logout(this)
                }
            }
        }
    }

    /**
     * Receives every window-focus change after the framework handles it.
     */
    open fun onWindowFocus(focus: Boolean) {}

    /**
     * Called for every custom C2C message before the action-specific handling, with vo null when
     * parsing failed.
     */
    open fun onC2CCustomMessage(action: Int, msgID: String?, sender: V2TIMUserInfo?, customData: String, vo: ImCustomerVo<Body>?) {

    }


    /**
     * Built on the first showDialog call with that call's message; later calls reuse it, so their
     * msg argument is not applied.
     */
    private var messageDialog: LoadingDialog? = null

    /**
     * The message is set as HTML. The cancel button runs onRightClick and the confirm button,
     * added only when okId is non-null, runs onLeftClick. An empty title leaves the dialog without
     * one.
     */
    fun showCenterDialog(title: String = getString(R.string.prompt), message: String, isFinish: Boolean = true, @StringRes okId: Int? = R.string.confirm,
                          @StringRes cancelId: Int = R.string.cancel, onRightClick: () -> Unit = {}, onLeftClick: () -> Unit = {}) {
        val dialog = NewCenterDialog.newInstance()
            .setMessageHtml(message)
            .setNegativeButton(ResourceUtils.getFormattedString(cancelId)) {
                onRightClick()
            }
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title)
        }
        if (okId != null && isFinish) {
            dialog.setPositiveButton(resources.getString(okId)) {
                onLeftClick()
            }
        }
        if (okId != null) {
            dialog.setPositiveButton(resources.getString(okId)) {
                onLeftClick()
            }
        }
        dialog.setCancelable(true)
        dialog.showForced(supportFragmentManager)
    }

    /**
     * Despite its name, showTitle controls whether the cancel button is added. The confirm button
     * needs both a non-null okId and isFinish, and cancelable is applied to both back-press and
     * general cancelling.
     */
    fun showCenterDialog(title: String = getString(R.string.prompt), @StringRes msgId: Int, @StringRes okId: Int? = R.string.confirm,
                         @StringRes cancelId: Int = R.string.cancel, showTitle: Boolean = true, isFinish: Boolean = true,
                         cancelable: Boolean = true, onRightClick: () -> Unit = {}, onLeftClick: () -> Unit = {}) {
        val dialog = NewCenterDialog.newInstance()
            .setMessageHtml(ResourceUtils.getFormattedString(msgId))
            .setBackCancelable(cancelable)
        if (showTitle) {
            dialog.setNegativeButton(ResourceUtils.getFormattedString(cancelId)) {
                onRightClick()
            }
        }
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title)
        }
        if (okId != null && isFinish) {
            dialog.setPositiveButton(ResourceUtils.getFormattedString(okId)) {
                onLeftClick()
            }
        }
        dialog.setCancelable(cancelable)
        dialog.showForced(supportFragmentManager)
    }

    fun showCenterDialog(
        @StringRes msgId: Int,
        @StringRes okId: Int? = R.string.confirm,
        @StringRes cancelId: Int = R.string.cancel,
        showTitle: Boolean = true,
        isFinish: Boolean = true,
        cancelable: Boolean = true,
        onRightClick: () -> Unit = {},
        onLeftClick: () -> Unit = {}) {
        // Passes an empty title, so the delegate sets no title on the dialog.
        showCenterDialog("", msgId, okId, cancelId, showTitle, isFinish, cancelable, onRightClick, onLeftClick);
    }

    /**
     * 业务登录 登录错误统一处理逻辑
     *
     * @param code
     */
    open fun handleLoginError(code: Int, message: String?) {
        // Any code other than 200 counts as failure: it clears the login and guide flags and the
        // stored binding, then closes all activities and routes to login unless the login screen
        // is already on top.
        if (code != 200) {
            ToastUtils.showResSafely(R.string.login_failed)
            LiveDataBus.getDefault().with<Boolean>("ACCOUNTLOGINSUCCESS").value = false
            LiveDataBus.getDefault().with<Boolean>("GUIDEDATASUCCESS").value = false
            MmkvStore.put("is_bind", false)
            if (BaseApp.requireInstance().isLoginActivityOnTop()) {
                return
            }
            BaseApp.requireInstance().finishActivities()
            AppRouter.goLogin()
        }
    }


    /**
     * Scoped to this activity; the first access is the result observer set up at the end of
     * onCreate.
     */
    private val rootViewModel by lazy {
        ViewModelProviders.of(this).get(RootViewModel::class.java)
    }

    /**
     * Resolved when the activity object is constructed, before onCreate runs.
     */
    private val roomService: IRoomService = AppRouter.navigateToService(IRoomService::class.java)

    override fun onDisconnected() {
        Logger.info("网络断开: onDisconnected", tag)
        ToastUtils.showResSafely(R.string.network_disconnected)
    }

    /**
     * Invoked by the error-view helper's retry action; subclasses override it to reload.
     */
    override fun onRetry() {

    }

    override fun showLoadingView() {
        errorViewHelper?.showLoading()
    }

    override fun showEmptyView() {
        errorViewHelper?.showNoData()
    }

    override fun hideErrorView() {
        errorViewHelper?.showContent()
    }

    override fun showContent() {
        errorViewHelper?.showContent()
    }

    override fun showNetErrorView() {
        errorViewHelper?.showNoNetwork()
    }

    /**
     * Shows the same error-with-retry state as showError, only with its own default icon.
     */
    fun showNoNet(@StringRes errorMessageId: Int, @DrawableRes iconResId: Int = R.drawable.ic_load_error, @StringRes retryBtnTextResId: Int = R.string.retry) {
        errorViewHelper?.showErrorWithRetry(errorMessageId, iconResId, retryBtnTextResId)
    }

    /**
     * Does nothing unless onCreate built the error-view helper.
     */
    fun showNoData(@StringRes errorMessageId: Int, @DrawableRes iconResId: Int = R.drawable.ic_no_data, @StringRes retryBtnTextResId: Int = R.string.retry) {
        errorViewHelper?.showEmptyWithRetry(errorMessageId, iconResId, retryBtnTextResId)
    }

    fun showError(@StringRes errorMessageId: Int, @DrawableRes iconResId: Int = R.drawable.ic_load_error, @StringRes retryBtnTextResId: Int = R.string.retry) {
        errorViewHelper?.showErrorWithRetry(errorMessageId, iconResId, retryBtnTextResId)
    }

    open fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

    }

    fun hideTitleImage() {
        titleImage?.visibility = View.GONE
    }

    /**
     * Keeps the callback so onDestroy can unregister it. The network listener is only added when
     * the device is offline at this moment; if connected now, no connectivity callbacks arrive.
     */
    open fun initImListener() {
        val listener = ImEventCallback(this)
        imListener = listener
        ImSdk.addListener(listener)
        if (isNetworkAvailable) {
            val mgr = NetworkUtils
            if (!mgr.isConnected(this)) {
                mgr.addListener(this)
            }
        }
    }

    /**
     * Order matters: onPreCreate, then the immersive config and layout id, then the content view
     * and bars, then the error helper, initView, initBundleData and finally the IM listener.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Failures while setting the orientation are swallowed so creation continues.
            if (isOrientationLocked && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (ignored: Exception) {

        }
        tag = javaClass.simpleName
        onPreCreate(savedInstanceState)
        val immersiveConfig = createImmersiveConfig()
        val layoutId = getLayoutResId()
        val layout2: Int
        if (isToolBarShown) {
            logDebug("showToolBar--->")
            // Both branches pick the same layout; layoutId only decides below whether a subclass
            // layout is inflated into the container. For example, toolbar shown, title not hidden
            // and a non-zero id gives base_toolbar_activity with that id inflated into
            // R.id.container.
            layout2 = if (layoutId == 0) {
                if (isTitleHidden) {
                    logDebug("showToolBarHideTitle--->")
                    R.layout.base_title_image_activity
                } else {
                    logDebug("base_toolbar_activity--->")
                    R.layout.base_toolbar_activity
                }
            } else {
                if (isTitleHidden) {
                    R.layout.base_title_image_activity
                } else {
                    R.layout.base_toolbar_activity
                }
            }
            setContentView(layout2)
            if (isTitleHidden) {
                titleImage = findViewById(R.id.title_image)
                if (layoutId != 0) {
                    val container = findViewById<FrameLayout>(R.id.container)
                    LayoutInflater.from(this).inflate(layoutId, container)
                } else {
                    // Turning the config off keeps the generic bar setup below from overriding
                    // this title-image bar setup.
                    immersiveConfig.isOpen = false
                    ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.title_image_status_bar)
                        .navigationBarColor(R.color.system_bar)
                        .init()
                }
            } else {
                toolBar = findViewById(R.id.tool_bar)
                if (layoutId != 0) {
                    val container = findViewById<FrameLayout>(R.id.container)
                    LayoutInflater.from(this).inflate(layoutId, container)
                }

            }
            if (immersiveConfig.isOpen) {
                // A non-transparent bar uses fitsSystemWindows so content starts below it; the
                // transparent variant lets content draw under the status bar.
                if (!immersiveConfig.istransparent) {
                    logDebug("-------->istransparent--flase")
                    ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.system_bar)
                        .fitsSystemWindows(true)
                        .navigationBarColor(R.color.system_bar)
                        .init()
                } else {
                    logDebug("-------->istransparent")
                    ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .transparentStatusBar()
                        .navigationBarColor(R.color.system_bar)
                        .init()
                }
            }
        } else {
            // Without the toolbar, the subclass layout is the whole window and
            // isTransparentStatusBar alone picks the bar style.
            setContentView(if (layoutId == 0) R.layout.base_empty_activity else layoutId)
            if (isTransparentStatusBar) {
                ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().navigationBarColor(R.color.system_bar).init()
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.system_bar).navigationBarColor(R.color.system_bar).init()
            }
        }
        toolBar?.run {
            setOnBackClickListener(object : ToolBar.OnBackClickListener {
                override fun onBackClick() {
                    goBack()
                }
            })
        }

        titleImage?.run {
            setOnClickListener {
                goBack()
            }
        }
        errorViewStub = findViewById(R.id.error_view_stub)
        if (isAutoRetry()) {
            // The cast requires a FrameLayout with id container; with the toolbar hidden, the
            // subclass layout must provide it, or creation fails here.
            val errorViewHostView = findViewById<View>(R.id.container) as FrameLayout
            errorViewHelper = CommonErrorViewHelper(errorViewHostView, errorViewStub) { onRetry() }
        }
        initView(savedInstanceState)
        // Reads the bundle stored under the key used by start and startForResult; it is null when
        // no args were passed.
        val bundle = intent.getBundleExtra("activity_bundle_data")
        initBundleData(bundle)
        initImListener()

        /*公共错误处理*/
        rootViewModel.resultLiveData.observe(this, Observer { result ->
            result?.run {
                // The lambda is the handler given to the extension; it shows a non-optional tip
                // dialog whose action clears the login flags and stored binding, closes every
                // activity and opens login.
                dispatchResultWithClientError {
                    val dialog = ShieldingTipDialog.newInstance {
                        LiveDataBus.getDefault().with<Boolean>("ACCOUNTLOGINSUCCESS").setValue(false)
                        LiveDataBus.getDefault().with<Boolean>("GUIDEDATASUCCESS").setValue(false)
                        MmkvStore.put("is_bind", false)
                        BaseApp.requireInstance().finishActivities()
                        AppRouter.goLogin()
                    }.setContent(resources.getString(R.string.kicked_out_of_the_guild))
                    dialog.showForced(supportFragmentManager)
                }
            }
        })
    }

    public override fun onDestroy() {
        // Unregisters the IM callback added in initImListener and resets the error view before the
        // framework destroys the activity.
        imListener?.let { ImSdk.removeListener(it) }
        errorViewHelper?.reset()
        //取消网络状态监听
        if (isNetworkAvailable) {
            // Removes the network listener whenever the flag is set, even if initImListener never
            // added it because the device was online.
            NetworkUtils.removeListener(this)
        }
        super.onDestroy()
    }

    public override fun onPause() {
        isResumed = false
        super.onPause()
        // Screens implementing FloatWindowFlag or FloatWindowMarker opt out of the respective
        // room-service calls.
        if(this !is FloatWindowFlag) roomService?.jumpToRoom(this)
        if(this !is FloatWindowMarker) roomService?.closeRoomPage(this)

    }

    public override fun onResume() {
        super.onResume()
        isResumed = true
        if (this !is FloatWindowFlag) {
            // Returning here also skips finishRoomPage for this resume.
            if (FloatWindowHelper.shouldSkipRoomPage(this)) return
            roomService?.openRoomPage(this)
        }
        if (this !is FloatWindowMarker) roomService?.finishRoomPage(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        onWindowFocus(hasFocus)
    }

    /**
     * Only currentFragment receives the forwarded result; other added fragments do not.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The dialog is dismissed and shown again only while the activity is alive; any exception from
     * either call is swallowed.
     */
    fun showDialog(msg: String = getString(R.string.dialog_default_hint)) {

        if (null == messageDialog) {
            messageDialog = LoadingDialog(this).setMessage(msg).setCancelableAll(false)
        }

        messageDialog?.run {
            try {
                this.dismiss()
                if (!this.isShowing && !isFinishing && !isDestroyed) {
                    messageDialog?.show()
                }
            } catch (e: Exception) {

            }
        }
    }

    fun dismissDialog() {
        val dialog = messageDialog
        // Skips dismissal once the activity is finishing or destroyed.
        if (dialog != null && dialog.isShowing && !isFinishing && !isDestroyed) {
            dialog.dismiss()
        }
    }

    override fun onConnected(type: NetworkUtils.NetworkType?) {
        Logger.info("网络连接: onConnected>>> ${type?.name}", tag)
    }

    companion object Launcher {
        /** After the IM's forced offline: the login flags reset, every screen closes and the login page opens. */
        fun goLoginAfterImLogout() {
            LiveDataBus.getDefault().with<Boolean>("ACCOUNTLOGINSUCCESS").setValue(false)
            LiveDataBus.getDefault().with<Boolean>("GUIDEDATASUCCESS").setValue(false)
            MmkvStore.put("is_bind", false)
            BaseApp.requireInstance().finishActivities()
            AppRouter.goLogin()
        }

        /**
         * A null args bundle adds no extra, so the new screen's initBundleData receives null.
         */
        fun <T : BaseActivity> start(
            context: Context,
            clazz: Class<T>,
            args: Bundle? = null
        ) {
            val i = Intent(
                context, clazz
            )
            if (args != null) {
                i.putExtra("activity_bundle_data", args)
            }
            context.startActivity(i)
        }

        /**
         * Uses the same extra key as start; the result comes back through onActivityResult with
         * requestCode.
         */
        fun <T : BaseActivity> startForResult(
            activity: Activity,
            clazz: Class<T>,
            requestCode: Int,
            args: Bundle? = null
        ) {
            val i = Intent(
                activity, clazz
            )
            if (args != null) {
                i.putExtra("activity_bundle_data", args)
            }
            activity.startActivityForResult(i, requestCode)
        }
    }

    open fun showImLogoutAndGoLogin(showMessage: Int) {
        // Posted to the UI thread because the IM callback may call it from another thread. With
        // okId null there is no confirm button, and cancelable false blocks back-press, so the
        // cancel button, which triggers the login flow, is the only way out.
        runOnUiThread {
            showCenterDialog(showMessage, null, cancelable = false, onRightClick = {
                Logger.error("im 异常退出去登陆界面>>>>>", tag)
                goLoginAfterImLogout()
            })
        }
    }

    /**
     * Strong reference to this screen's callback, assigned in initImListener; if an override skips
     * that assignment, onDestroy has nothing to remove.
     */
    private var imListener: ImEventCallback? = null
}
