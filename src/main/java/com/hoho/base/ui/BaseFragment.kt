/*
 * Serves as an abstract fragment base that builds the view, drives a fixed setup order and offers
 * shared error, empty-state and dialog helpers. When isInterceptBack() is true, the subclass
 * layout is placed inside a wrapper that holds an error ViewStub, and a CommonErrorViewHelper
 * controls it; otherwise no helper exists and every state call on it does nothing. The setup order
 * is onCreate, then onCreateView, then onViewCreated running initView and parseArguments, then
 * onActivityCreated running onActivityReady. Most state methods also forward to the host when it
 * is a BaseActivity. A network listener is registered in onViewCreated and removed in
 * onDestroyView.
 */
package com.hoho.base.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.android.lib.utils.NetworkUtils
import com.hoho.base.R
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.widget.dialog.CenterDialog
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.log2.Logger

/*
* @deprecated 改用com.papaya.base.base.BaseFragment
* */
@Deprecated(
    message = "改用com.papaya.base.base.BaseFragment"
)
abstract class BaseFragment : Fragment(), NetworkErrorCallback, NetworkUtils.NetworkStateListener, PermissionCallback {
    /**
     * This is assigned in onCreateView; reading it through getContentView or rootView before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mFragmentView: View

    /**
     * The value is saved in onSaveInstanceState and restored in onCreate; getInt yields 0 if the
     * key is missing.
     */
    var statusBarHeight = 0

    /**
     * This is true only between onResume and onPause. It is set after super.onResume and cleared
     * before super.onPause.
     */
    var isFragmentResumed: Boolean = false

    private var viewStub: ViewStub? = null
    var logTag: String? = null
    /**
     * This is created only on the wrapped branch of onCreateView, so on the plain branch every
     * errorViewHelper?. call is skipped.
     */
    private var errorViewHelper: CommonErrorViewHelper? = null
    /**
     * The dialog is created lazily on the first showDialog and reused afterwards.
     */
    private var loadingDialog: LoadingDialog? = null
    open fun updateStatusBarHeight(height: Int) {
        statusBarHeight = height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The simple class name serves as the Logger tag in onRetry and onNetworkChanged.
        logTag = this.javaClass.simpleName
        if (savedInstanceState != null) {
            statusBarHeight =
                savedInstanceState.getInt(STATUS_BAR_HEIGHT_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化错误视图
        if (isInterceptBack()) {

            // base_fragment provides content_container and error_view_stub. The subclass layout
            // goes into the container, and the helper gets that view plus the stub, with its
            // primary action routed to onPrimaryAction.
            mFragmentView = inflater.inflate(R.layout.base_fragment, null)
            val content = mFragmentView.findViewById<FrameLayout>(R.id.content_container)
            viewStub = mFragmentView.findViewById(R.id.error_view_stub)
            val view = LayoutInflater.from(context).inflate(getLayoutResId(), null)
            content!!.addView(
                view
            )
            errorViewHelper = CommonErrorViewHelper(
                view,
                viewStub
            ) { this.onPrimaryAction() }
            return mFragmentView
        }
        // The plain branch has no stub and no helper, so the error and empty-state calls only
        // reach the activity.
        mFragmentView = inflater.inflate(getLayoutResId(), null)

        return mFragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so onActivityReady sees views built by initView and
        // arguments already parsed.
        this.onActivityReady()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        errorViewHelper?.reset()
        viewStub = null
        // Whatever the network is now, a registered listener is removed. The registered check
        // avoids unregistering a listener that was never added.
        if (NetworkUtils.isListenerRegistered(this)) {
            NetworkUtils.unregisterListener(this)
        }
    }

    override fun onPause() {
        isFragmentResumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATUS_BAR_HEIGHT_KEY, statusBarHeight)
    }

    /**
     * Returns false once the fragment is detached and context is null.
     */
    private fun isNetworkAvailable(): Boolean = context?.let { NetworkUtils.isConnected(it) } ?: false
    abstract fun getLayoutResId(): Int
    fun getContentView(): View = mFragmentView
    val rootView: View get() = mFragmentView

    abstract fun initView()
    abstract fun parseArguments(arguments: Bundle?)
    abstract fun onActivityReady()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before parseArguments, so it cannot depend on parsed arguments. The
        // listener is registered only if the network is connected right now. The registered check
        // prevents a second registration when the view is recreated.
        this.initView()
        this.parseArguments(this.arguments)
        if (isNetworkAvailable()) {
            if (!NetworkUtils.isListenerRegistered(this)) {
                NetworkUtils.registerListener(this)
            }
        }
    }

    fun showNoData(
        @StringRes msgResId: Int,
        @DrawableRes iconResId: Int = R.drawable.ic_no_data,
        @StringRes btnTextResId: Int = R.string.retry,
        showBtn : Boolean = false,
    ) {
        // showBtn reaches only the helper; the activity receives just the three resource ids.
        errorViewHelper?.showError(msgResId, iconResId, btnTextResId,showBtn)
        val activity = this.getActivity()
        if (activity is BaseActivity) {
            activity.showNoData(msgResId, iconResId, btnTextResId)
        }
    }

    fun showCenterDialog(
        @StringRes msgResId: Int,
        @StringRes leftTextResId: Int = R.string.cancel,
        @StringRes rightTextResId: Int = R.string.confirm,
        onRightClick: () -> Unit = {},
        onLeftClick: () -> Unit = {}
    ) {
        // context!! throws when the fragment is detached. The title is always the prompt string,
        // 16 and bold.
        CenterDialog(context!!)
            .configureTitle(
                title = resources.getString(R.string.prompt),
                textSize = 16f,
                isBold = true
            )
            .setMessageHtml(resources.getString(msgResId))
            .apply {
                // A leftTextResId of 0 leaves out the left button entirely.
                if (leftTextResId != 0) {
                    setLeftButton(resources.getString(leftTextResId)) {
                        onLeftClick()
                    }
                }
            }
            .setRightButton(resources.getString(rightTextResId)) {
                onRightClick()
            }
            .show()
    }

    fun showCenterDialog(
        title: String = resources.getString(R.string.prompt),
        @StringRes msgResId: Int,
        @StringRes leftTextResId: Int? = R.string.cancel,
        @StringRes rightTextResId: Int = R.string.confirm,
        showRightButton : Boolean= true,
        showLeftButton : Boolean = true,
        onRightClick: () -> Unit = {},
        onLeftClick: () -> Unit = {}
    ) {
        // In this overload an empty title means no title is set. The left button is added only if
        // leftTextResId is non-null and showLeftButton is true. The dialog is cancelable.
        val centerDialog = CenterDialog(context!!)
            .setMessageHtml(resources.getString(msgResId))


        if( showRightButton) {
            rightTextResId.let {
                centerDialog.setRightButton(resources.getString(it)) {
                    onRightClick()
                }
            }
        }


        if(!TextUtils.isEmpty(title)){
            centerDialog.setTitle(title)
        }
        if(leftTextResId != null && showLeftButton) {
            leftTextResId.let { resId ->
                centerDialog.setLeftButton(resources.getString(resId)) {
                    onLeftClick()
                }
            }
        }
        centerDialog.setCancelable(true)
        centerDialog.show()
    }


    fun showNoNet(
        @StringRes msgResId: Int,
        @DrawableRes iconResId: Int = R.drawable.ic_load_error,
        @StringRes btnTextResId: Int = R.string.retry
    ) {
        // 先显示视图
        errorViewHelper?.showErrorWithRetry(msgResId, iconResId, btnTextResId)


        val activity = this.getActivity()
        if (activity is BaseActivity) {
            activity.showNoNet(msgResId, iconResId, btnTextResId)
        }
    }

    fun showError(
        @StringRes msgResId: Int,
        @DrawableRes iconResId: Int = R.drawable.ic_load_error,
        @StringRes btnTextResId: Int = R.string.retry
    ) {
        errorViewHelper?.showError(msgResId, iconResId, btnTextResId)

        val activity = this.getActivity()
        if (activity is BaseActivity) {
            activity.showError(msgResId, iconResId, btnTextResId)
        }
    }

    fun showDialog(msg: String = resources.getString(R.string.dialog_default_hint)) {
        // The message is applied only when the dialog is first built. For example,
        // showDialog("A"), then dismiss, then showDialog("B") shows "A" again. With no dialog yet
        // and no context, nothing is shown.
        if (loadingDialog == null && context != null) {
            loadingDialog = LoadingDialog(requireContext())
                .setMessage(msg)
                .setCancelableAll(false)
        }
        loadingDialog?.let {
            if (!it.isShowing) {
                loadingDialog?.show()
            }
        }
    }

    /**
     * 关闭LoadingDialog
     */
    fun dismissLoadingDialog() {
        loadingDialog?.let {
            // The dismiss is skipped while the fragment is detached, so a showing dialog stays up.
            if (it.isShowing && context != null) {
                it.dismiss()
            }
        }
    }

    companion object {
        private const val STATUS_BAR_HEIGHT_KEY = "status_bar_height"

        fun <T : BaseFragment> newInstance(cls: Class<T>): T? {
            // This delegates with null args, so arguments stay unset.
            return newInstanceWithArgs(cls, null)
        }

        fun <T : BaseFragment> newInstanceWithArgs(cls: Class<T>, args: Bundle?): T? {
            try {
                // This needs an accessible no-argument constructor. Instantiation and access
                // failures are printed and give null, while any exception thrown by the
                // constructor propagates.
                val fragment = cls.newInstance()
                if (args != null) {
                    fragment.arguments = args
                }
                return fragment
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
            return null
        }
    }

    override fun onRefresh() {
        // onRefresh, onLoadMore, onEmptyAction and onCancel2 each switch the helper to a state
        // first and then repeat the call on a BaseActivity host. onRefresh shows content,
        // onLoadMore shows empty data, onEmptyAction shows no network and onCancel2 shows no data.
        errorViewHelper?.showContent()

        val activity = this.getActivity()
        if (activity is BaseActivity) {
            activity.onRefresh()
        }
    }

    override fun onLoadMore() {
        errorViewHelper?.showEmptyData()

        val activity = this.getActivity()
        if (activity is BaseActivity) {
            activity.onLoadMore()
        }
    }

    override fun onEmptyAction() {
        errorViewHelper?.showNoNetwork()

        val activity = this.getActivity()
        if (activity is BaseActivity) {
            activity.onEmptyAction()
        }
    }

    override fun onRetry() {
        // This only logs and does not forward to the activity.
        Logger.logError("网络断开: onDisconnected", logTag)
    }

    override fun onPrimaryAction() {
    }


    override fun onSecondaryAction() {
        // This shows the loading state without forwarding to the activity.
        errorViewHelper?.showLoading()
    }

    override fun onCancel2() {
        errorViewHelper?.showNoData()
        val activity = this.getActivity()
        if (activity is BaseActivity) {
            activity.onCancel2()
        }
    }


    override fun onNetworkChanged(networkType: NetworkUtils.NetworkType?) {
        // A null networkType is logged as the text "null".
        Logger.logError("网络连接: onConnected>>> " + networkType?.name, logTag)
    }

    /**
     * The permission callbacks are empty so that subclasses override only the ones they need.
     */
    override fun onAllPermissionsGranted() {
    }

    override fun onPermissionsRejected(deniedPermissions: MutableList<String>) {
    }


    override fun onRequestGranted(requestCode: Int) {
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        deniedPermissions: MutableList<String>
    ) {
    }
}
