/*
 * Gives activities a shared setup in onCreate. It prepares saved-state bundles on API 28 and 29,
 * requests portrait orientation except on API 26, and sets up the immersion bar. It then builds
 * the content view from a subclass's ViewBinding, either alone or nested inside a wrapper layout.
 * Subclasses supply createBinding() and override open hooks, which run in a fixed order once the
 * content view is set. When the state-view wrapper is used, the show* methods drive its
 * MultiStateView, and the inner listener routes its events back to the on*Shown callbacks; on the
 * other paths stateView stays null and those methods do nothing.
 */
package com.common.ui.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.common.ui.widget.my.layout.MultiStateView
import com.gyf.immersionbar.ImmersionBar
import app.databinding.MultiStateTitleBinding
import app.databinding.TitleBarBinding
import app.core.AppUtils

@Suppress("DEPRECATION")
abstract class CommonBindingActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned this activity in onCreate, right after super.onCreate.
     */
    var hostActivity: FragmentActivity? = null
    /**
     * Assigned once in onCreate from createBinding(); reading it or any alias below before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    val mBinding: T get() = binding
    val viewBinding: T get() = binding
    val binding2: T get() = binding
    fun viewBinding(): T = binding
    @JvmName("bindingFun") fun getBinding(): T = binding
    /**
     * Set only on the state-view wrapper path; while it is null every show* and setViewState call
     * does nothing.
     */
    var stateView: MultiStateView? = null
    @JvmName("stateViewFun") fun getStateView(): MultiStateView? = stateView
    fun getLoadingDecor(): MultiStateView? = stateView
    @JvmName("hostActivityFun") fun getHostActivity(): FragmentActivity? = hostActivity
    /**
     * Defaults to the runtime subclass's simple name, not this base class's name.
     */
    var logTag: String? = javaClass.simpleName
    @JvmName("logTagFun") fun getLogTag(): String? = logTag

    /**
     * Forwarded from the state view's retry event by ActivityStateListener.
     */
    open fun onRetry() { }

    /** Subclasses written against the other hook names override initView(bundle) and initData() instead. */
    open fun initData(savedInstanceState: Bundle?) { initView(savedInstanceState); initData() }

    open fun initView(savedInstanceState: Bundle?) { }

    open fun initData() { }

    /**
     * Order matters here. The class loader fix must run before super.onCreate restores state from
     * the bundle, the immersion bar is set before any content view, and the binding must exist
     * before the hooks run. For example, a subclass returning true from usesBindingLayout() gets
     * MultiStateTitleBinding with its binding inside baseContent and a state view set to state 1.
     * The hooks initView(bundle), initData() and initViews(null) then run in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        fixBundleClassLoader(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        try {
            // Any exception from setting the orientation is swallowed so creation continues; on
            // API 26 the orientation is left unchanged.
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (err: Exception) {
        }
        hostActivity = this
        initImmersionBar()

        // isTitleBarEnabled is checked first, so when both switches are true only the state-view
        // wrapper is used.
        if (isTitleBarEnabled()) {
            val layoutBinding = MultiStateTitleBinding.inflate(layoutInflater)
            setContentView(layoutBinding.getRoot())
            val contentFrame = layoutBinding.baseContent
            // Any children inflated with the wrapper are removed so only the subclass's binding
            // root sits in baseContent.
            contentFrame.removeAllViews()
            binding = createBinding()
            contentFrame.addView(binding.getRoot())
            stateView = layoutBinding.baseStateView
            stateView?.let { initStateView(it) }
        } else if (hasTitleBar()) {
            // Title-bar wrapper without a state view, so stateView remains null on this path.
            val tb = TitleBarBinding.inflate(layoutInflater)
            setContentView(tb.getRoot())
            tb.baseContent.removeAllViews()
            binding = createBinding()
            tb.baseContent.addView(binding.getRoot())
        } else {
            binding = createBinding()
            setContentView(binding.getRoot())
        }

        // The default initData(Bundle?) runs initView(bundle) and then initData(); initViews()
        // follows, so it can rely on both having finished.
        initData(savedInstanceState)
        initViews()
    }

    open fun usesBindingLayout(): Boolean = false

    abstract fun createBinding(): T

    open fun usesCustomLayout(): Boolean = false

    /**
     * Both layout switches fall back to a second hook, so a subclass may override either name:
     * isTitleBarEnabled falls back to usesBindingLayout, and hasTitleBar falls back to
     * usesCustomLayout.
     */
    open fun isTitleBarEnabled(): Boolean = usesBindingLayout()

    open fun hasTitleBar(): Boolean = usesCustomLayout()

    /**
     * Passes null to the Bundle overload, so overrides of initViews(Bundle?) never see the saved
     * state through this path.
     */
    open fun initViews() { initViews(null) }

    open fun initViews(savedInstanceState: Bundle?) { }

    /**
     * Each show* method passes a fixed number to MultiStateView.setViewState: loading 1, empty 2,
     * error 3, content 0.
     */
    open fun showLoading() {
        stateView?.setViewState(1)
    }

    open fun showEmpty() {
        stateView?.setViewState(2)
    }

    open fun showError() {
        stateView?.setViewState(3)
    }

    open fun showContent() {
        stateView?.setViewState(0)
    }

    open fun setViewState(state: Int) {
        stateView?.setViewState(state)
    }

    /**
     * Configures the state view from the overridable getters and registers a listener that routes
     * its events back to this activity, then finishes with setState(1). It runs before any init
     * hook, so the getters must not depend on anything those hooks set up.
     */
    open fun initStateView(multiStateView: MultiStateView) {

        stateView = multiStateView

        multiStateView.setLayoutMargin(
            isLoadingAnimated(),
            getStateOffset()
        )

        multiStateView.setLoading(getLoadingState())
        multiStateView.setEmpty(getEmptyState())
        multiStateView.setError(getErrorState())
        multiStateView.setOnStateViewListener(
            ActivityStateListener(this)
        )

        multiStateView.setState(1)
    }

    open fun isLoadingAnimated(): Boolean = false

    /**
     * Default offset is 90 dp passed to AppUtils.dpToPxRounded, evaluated each time the state view
     * is configured.
     */
    open fun getStateOffset(): Int =
        AppUtils.dpToPxRounded(90f)

    /**
     * The state getters return Any?, so a subclass may supply whatever MultiStateView's setters
     * accept; the default -1 is passed through unchanged.
     */
    open fun getLoadingState(): Any? = -1

    open fun getEmptyState(): Any? = -1

    open fun getErrorState(): Any? = -1

    open fun onLoadingShown() { }

    open fun onEmptyShown() { }

    open fun onErrorShown() { }

    open fun onContentShown() { }

    open fun onStateChanged() { }

    /**
     * The context argument is not used; only the running API level decides.
     */
    private fun isBuggyBundleSdk(context: Context): Boolean =
        android.os.Build.VERSION.SDK_INT == 29 || android.os.Build.VERSION.SDK_INT == 28

    // On API 28/29 the saved-state bundles need the app class loader set before restoring
    private fun fixBundleClassLoader(
        context: Context,
        bundle: Bundle?
    ) {
        if (bundle == null || !isBuggyBundleSdk(context)) return
        // Uses the class loader of the concrete activity class.
        bundle.classLoader = context.javaClass.classLoader

        // Only this registry entry is walked, and only one level deep: each direct Bundle value
        // gets the class loader, while deeper bundles are left as they are.
        val registryState =
            bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")

        // A missing registry entry yields null here, so nothing more is done.
        registryState?.keySet()?.forEach { key ->

            val value = registryState.get(key)

            if (value is Bundle) {
                value.classLoader = context.javaClass.classLoader
            }
        }
    }

    open fun getStatusBarColor(): Int =
        android.R.color.transparent

    open fun isStatusBarDarkFont(): Boolean = false

    open fun isImmersionEnabled(): Boolean = true

    /**
     * Does nothing when isImmersionEnabled() returns false. Otherwise it makes both bars
     * transparent, disables navigation-bar handling, applies the status bar colour and font, and
     * forwards keyboard changes to onKeyboardChanged.
     */
    private fun initImmersionBar() {

        if (!isImmersionEnabled()) return

        ImmersionBar.with(this)
            .keyboardMode(getKeyboardMode())
            .keyboardEnable(isKeyboardEnabled())
            .transparentStatusBar()
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                onKeyboardChanged(
                    isPopup,
                    keyboardHeight
                )
            }
            .transparentNavigationBar()
            .navigationBarEnable(false)
            .statusBarColor(getStatusBarColor())
            .statusBarDarkFont(
                isStatusBarDarkFont(),
                0.2f
            )
            .init()
    }

    /**
     * Called by ImmersionBar's keyboard listener with the popup flag and keyboard height; the
     * parameters are nullable as received.
     */
    open fun onKeyboardChanged(
        isPopup: Boolean?,
        keyboardHeight: Int?
    ) { }

    open fun isKeyboardEnabled(): Boolean = false

    open fun getKeyboardMode(): Int =
        18

    /**
     * Being inner, this class also holds the outer activity, but the hooks run on the activity
     * passed in. onLoading calls only onLoadingShown, while onEmpty, onError and onIdle also call
     * onStateChanged.
     */
    inner class ActivityStateListener(
        bindingActivity: CommonBindingActivity<T>
    ) : MultiStateView.OnStateViewListener {

        var activity: CommonBindingActivity<T> = bindingActivity

        override fun onEmpty() {

            activity.onEmptyShown()
            activity.onStateChanged()
        }

        override fun onLoading() {
            activity.onLoadingShown()
        }

        override fun onError() {

            activity.onErrorShown()
            activity.onStateChanged()
        }

        override fun onIdle() {

            activity.onContentShown()
            activity.onStateChanged()
        }

        override fun onRetry() {
            activity.onRetry()
        }
    }
}
