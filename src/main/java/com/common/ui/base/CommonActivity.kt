/*
 * Base activity whose onCreate runs a fixed sequence. On Android P and Q it resets the saved
 * Bundle's class loaders, then it locks portrait except on Android O and configures ImmersionBar.
 * Next it sets the content, either directly or inside a container that holds a MultiStateView, and
 * finally calls onInitView and then onAfterInit. Subclasses supply content through
 * getContentLayout and tune behavior by overriding the open hooks and properties.
 * StateViewListener relays MultiStateView callbacks to the state hooks. multiStateView,
 * contentContainer and stateView stay null unless isLayoutContainerUsed is true.
 */
package com.common.ui.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.common.ui.widget.my.layout.MultiStateView
import com.gyf.immersionbar.ImmersionBar
import app.core.AppUtils as DensityUtils
import v2.R

/**
 * 通用 [AppCompatActivity]，封装 [MultiStateView] 和沉浸式状态栏初始化。
 *
 * 子类通过 [getContentLayout] 设置内容布局，并重写相关状态配置方法。
 */
abstract class CommonActivity : AppCompatActivity() {

    /**
     * 在 Android Q/P 上修复异常 Bundle ClassLoader。
     *
     * @param context 当前上下文。
     */
    private fun fixBundleClassLoader(context: Context, savedInstanceState: Bundle?) {
        // With nothing restored, or on an SDK other than P or Q, the Bundle is left untouched.
        if (savedInstanceState == null || !needsClassLoaderFix(context)) {
            return
        }

        // 替换 ClassLoader 后再访问 Bundle，避免反序列化自定义对象时出现 BadParcelableException。
        savedInstanceState.classLoader = context.javaClass.classLoader
        // 部分 Android 版本的 SavedStateRegistry 会把 Bundle 放在这个 key 下。
        savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.also { savedState ->
            savedState.keySet()?.forEach { key ->
                (savedState.get(key) as? Bundle)?.classLoader = context.javaClass.classLoader
            }
        }
    }

    /**
     * 判断当前系统版本是否需要 Bundle ClassLoader 兼容处理。
     *
     * @param context 当前上下文。
     * @return `true` 表示需要修复。
     */
    private fun needsClassLoaderFix(context: Context): Boolean {
        // Equality checks, so only API 28 and 29 match, and every other version returns false.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.P
    }

    /**
     * Assigned only in the container branch of onCreate, and setState reads it. stateView is the
     * public copy assigned in setupStateView.
     */
    private var multiStateView: MultiStateView? = null
    private var contentContainer: FrameLayout? = null
    var stateView: MultiStateView? = null
    /**
     * Holds this activity itself once onCreate has run, and is null before then.
     */
    var fragment: FragmentActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the class loaders are set before the framework reads the
        // restored Bundle.
        fixBundleClassLoader(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // 非 Android 8 设备统一使用竖屏。
        try {
            // Skipped on API 26. Any exception from setting the orientation is swallowed, so
            // creation continues.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (ignored: Exception) {
        }
        fragment = this
        initImmersionBar()
        // 根据是否启用状态布局决定 setContentView。
        if (isLayoutContainerUsed) {
            // R.id.X0 is used as the FrameLayout for page content and R.id.Y0 as the
            // MultiStateView. removeAllViews clears the container before the content is added.
            setContentView(R.layout.v1)
            contentContainer = findViewById(R.id.X0)
            multiStateView = findViewById(R.id.Y0)
            contentContainer?.removeAllViews()
            // A View is added as is and an Int is inflated into the container as a layout ID. Any
            // other type adds nothing and raises no error.
            when (val contentLayout = getContentLayout()) {
                is View -> contentContainer?.addView(contentLayout)
                is Int -> View.inflate(this, contentLayout, contentContainer)
            }
            // Runs only after the content is in the container, and only in this branch.
            setupStateView(multiStateView)
        } else {
            // Without the container, an Int or a View goes straight to setContentView, and any
            // other type leaves no content set.
            when (val contentLayout = getContentLayout()) {
                is Int -> setContentView(contentLayout)
                is View -> setContentView(contentLayout)
            }
        }
        // onInitView sees the finished view tree and, in container mode, a configured stateView.
        // onAfterInit runs after it.
        onInitView(savedInstanceState)
        onAfterInit()
    }

    /**
     * 初始化沉浸式状态栏。
     */
    private fun initImmersionBar() {
        // 只有子类开启时才初始化状态栏配置。
        if (isImmersionEnabled()) {
            // keyboardMode and isKeyboardEnabled are read once here. Keyboard events reach
            // onKeyboardChanged through handleKeyboardChanged. statusBarColor receives
            // getStatusBarColor's result.
            ImmersionBar.with(this)
                    .keyboardMode(keyboardMode).keyboardEnable(isKeyboardEnabled)    //解决软键盘与底部输入框冲突问题
                    .transparentStatusBar()        //透明状态栏
                    .setOnKeyboardListener { isPopup: Boolean, keyboardHeight: Int -> handleKeyboardChanged(isPopup, keyboardHeight) }
                    .transparentNavigationBar()
                    .navigationBarEnable(false) //不修改导航栏
                    .statusBarColor(getStatusBarColor())     //状态栏底色颜色
                    .statusBarDarkFont(isStatusBarDarkFont(), 0.2f) //状态栏字体颜色
                    .init()
        }
    }

    /**
     * 启用状态布局后，配置 [MultiStateView]。
     */
    open fun setupStateView(view: MultiStateView?) {
        // The view may be null, in which case every configuration call below is skipped by the
        // safe-call operator.
        stateView = view
        // 配置状态布局外边距。
        view?.setLayoutMargin(shouldFitStateView(), getStateMarginTop())
        // 绑定加载、空、错误状态。
        view?.setLoading(getLoadingState())
        view?.setEmpty(getEmptyState())
        view?.setError(getErrorState())
        view?.setOnStateViewListener(StateViewListener(this))
        // The listener is attached before this initial setState(1).
        view?.setState(1)
    }

    /**
     * 返回需要显示的内容布局。
     *
     * @return 当前页面内容，支持布局 ID 或 View。
     */
    abstract fun getContentLayout(): Any

    /**
     * 初始化页面视图和业务。
     *
     * @param savedInstanceState 保存的页面状态。
     */
    abstract fun onInitView(savedInstanceState: Bundle?)

    /**
     * 初始化完成后回调。
     */
    open fun onAfterInit() {}

    /**
     * 设置加载状态布局。
     *
     * @return 布局或 View，默认 `-1`。
     */
    open fun getLoadingState(): Any? {
        // Passed to MultiStateView.setLoading unchanged. A subclass returns a layout or View to
        // replace it, and the empty and error hooks follow the same pattern.
        return -1
    }

    /**
     * 设置空数据状态布局。
     *
     * @return 布局或 View，默认 `-1`。
     */
    open fun getEmptyState(): Any? {
        return -1
    }

    /**
     * 设置错误状态布局。
     *
     * @return 布局或 View，默认 `-1`。
     */
    open fun getErrorState(): Any? {
        return -1
    }

    /**
     * 设置状态布局顶部外边距。
     *
     * @return 外边距像素。
     */
    open fun getStateMarginTop(): Int {
        // Passed as the second argument of setLayoutMargin in setupStateView, next to
        // shouldFitStateView.
        return DensityUtils.dpToPxRounded(90f)
    }

    /**
     * 获取状态栏颜色，默认透明。
     *
     * @return 状态栏颜色资源。
     */
    open fun getStatusBarColor(): Int {
        // A color resource ID, not a color value, handed to ImmersionBar.statusBarColor.
        return android.R.color.transparent
    }

    /**
     * 切换状态布局的显示状态。
     */
    open fun setState(state: Int) {
        // Does nothing unless the container layout was used, since multiStateView is only assigned
        // in that branch.
        if (multiStateView != null) {
            multiStateView!!.setViewState(state)
        }
    }

    /**
     * 空状态展示回调。
     */
    open fun onEmptyShown() {}

    /**
     * 错误状态展示回调。
     */
    open fun onErrorShown() {}

    /**
     * 加载状态展示回调。
     */
    open fun onLoadingShown() {}

    /**
     * 状态布局外边距配置参数，默认 false。
     */
    open fun shouldFitStateView(): Boolean {
        return false
    }

    /**
     * 重试回调。
     */
    open fun onRetry3() {}

    /**
     * 内容视图展示回调。
     */
    open fun onContentShown() {}

    /**
     * 状态变化回调。
     */
    open fun onStateChanged() {}

    /**
     * 是否启用沉浸式状态栏。
     */
    open fun isImmersionEnabled(): Boolean {
        // Returning false skips all ImmersionBar setup, including the keyboard listener, so
        // onKeyboardChanged is never called.
        return true
    }

    /**
     * 是否使用深色状态栏字体。
     */
    open fun isStatusBarDarkFont(): Boolean {
        return false
    }

    /**
     * 设置是否需要监测键盘的变化，默认为 false 不监测。
     *
     * @return true 则监测，false 则不监测。
     */
    open val isKeyboardEnabled: Boolean
        get() = false

    /**
     * 软键盘改变的监听器。
     *
     * @param keyboardEnable 软键盘是否开启。
     * @param keyboardHeight 软键盘的高度。
     */
    open fun onKeyboardChanged(keyboardEnable: Boolean?, keyboardHeight: Int?) {}

    /**
     * Passes ImmersionBar's non-null keyboard values on to the nullable onKeyboardChanged hook.
     */
    private fun handleKeyboardChanged(isPopup: Boolean, keyboardHeight: Int) {
        onKeyboardChanged(isPopup, keyboardHeight)
    }

    /**
     * 该属性当前Activity是否开启状态布局，默认不开启。开启后需要实现相应方法完成状态布局自定义。
     *
     * @return 是否开启状态布局，true 则开启。
     */
    open val isLayoutContainerUsed: Boolean
        get() = false

    /**
     * 软键盘模式，默认值为 [WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE] 与
     * [WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN] 的组合。
     *
     * @return 软键盘模式。
     */
    open val keyboardMode: Int
        get() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    /**
     * 处理 [MultiStateView] 状态回调。
     *
     * @param T 具体 Activity 类型。
     */
    open class StateViewListener<T : CommonActivity>(var activity: T) : MultiStateView.OnStateViewListener {
        /**
         * onEmpty, onError and onIdle call their specific hook and then onStateChanged. onLoading
         * and onRetry call only their own hook, so onStateChanged does not fire for them.
         */
        override fun onEmpty() {
            activity.onEmptyShown()
            activity.onStateChanged()
        }

        override fun onLoading() {
            activity.onLoadingShown()
        }

        /**
         * Forwards the retry callback to onRetry3.
         */
        override fun onRetry() {
            activity.onRetry3()
        }

        override fun onIdle() {
            activity.onContentShown()
            activity.onStateChanged()
        }

        override fun onError() {
            activity.onErrorShown()
            activity.onStateChanged()
        }
    }
}
