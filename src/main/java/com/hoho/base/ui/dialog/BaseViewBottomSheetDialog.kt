/*
 * Provides a base for bottom sheet dialog fragments whose content comes from getContentSource,
 * either a ready View or a layout resource id that this class inflates. onCreate sets the style
 * only for a non-null, non-Dialog source, and onCreateView resolves the content view.
 * onViewCreated then passes that view to bindContent before onViewReady, and onStart sizes the
 * sheet from the view's parent and applies window dim, animations and bottom gravity. A bound
 * MultiStateView drives a frame animation through the listener callbacks, and a LoadingDialog can
 * be shown and dismissed separately.
 */
package com.hoho.base.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.android.lib.utils.ScreenUtils
import com.common.ui.widget.my.layout.MultiStateView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalvedex.R

/**
 * 底部弹窗基类
 *
 * 内容由 [getContentSource] 提供：View 或布局资源 id。
 */
abstract class BaseViewBottomSheetDialog() : BottomSheetDialogFragment(), View.OnClickListener,
    MultiStateView.OnStateViewListener {

    private var stateView: MultiStateView? = null
    private var stateViewId: Int = 0
    private var loadingImage: ImageView? = null
    private var loadingDialog: LoadingDialog? = null
    private var animation: AnimationDrawable? = null
    /**
     * Set in onCreateView and read by onViewCreated and adjustSheetSize, which does nothing while
     * it is null.
     */
    private var contentView: View? = null


    /**
     * 返回内容源：View 或布局资源 id。
     */
    abstract fun getContentSource(): Any?

    open fun getFixedHeight(): Int = -1

    open fun getFixedWidth(): Int = -1

    /**
     * 预留的窗口设置入口，目前不做处理。
     */
    fun applyWindow(window: Window?) {
    }


    /**
     * 绑定视图内容
     *
     * @param view 视图对象
     */
    abstract fun bindContent(view: View?)


    /**
     * This runs from onCreateDialog and again from onCreateView, and onKeyEvent returning false
     * leaves every key on default handling.
     */
    private fun configureDialog(dialog: Dialog): Dialog {
        applyWindow(dialog.window)
        dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
        dialog.setOnKeyListener { di, keyCode, event -> onKeyEvent(di, keyCode, event) }
        return dialog
    }

    private fun startLoadingAnimation() {
        if (loadingImage == null) {
            loadingImage = stateView?.findViewById(stateViewId)
        }
        val drawable = loadingImage?.drawable
        // The previous animation is stopped first, so starting the same drawable again restarts
        // it.
        stopLoadingAnimation()
        if (drawable is AnimationDrawable) {
            animation = drawable
            drawable.start()
        }
    }

    /**
     * requireContext throws when the fragment is detached, and nothing here catches it. The first
     * message sticks, because later calls reuse the existing dialog.
     */
    fun showDialog(msg: String = resources.getString(R.string.dialog_default_hint)) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext()).setMessage(msg).setCancelableAll(false)
        }
        if (loadingDialog?.isShowing == false) {
            if ((activity == null || activity?.isFinishing == true)) return
            loadingDialog?.show()
        }
    }

    /**
     * 绑定状态视图，[stateId] 为加载动画图片的 id。
     */
    fun bindStateView(state: MultiStateView, stateId: Int) {
        stateView = state
        stateViewId = stateId
        state.setLoading(getLoadingState())
        state.setEmpty(getEmptyState())
        state.setError(getErrorState())
        state.setOnStateViewListener(this@BaseViewBottomSheetDialog)
        // This comes after the listener is registered, so setting the state can trigger onLoading
        // and the other callbacks.
        state.setState(1)
    }


    /**
     * Empty, error and idle stop the animation, only loading starts it, and retry goes to
     * onStateChanged.
     */
    override fun onEmpty() {
        stopLoadingAnimation()
    }

    override fun onError() {
        stopLoadingAnimation()
    }

    override fun onLoading() {
        startLoadingAnimation()
    }

    override fun onRetry() {
        onStateChanged()
    }

    override fun onIdle() {
        stopLoadingAnimation()
    }

    private fun stopLoadingAnimation() {
        if (animation?.isRunning == true) animation?.stop()
    }

    open fun getDialogTag(): String = "base_dialog"

    fun show(manager: FragmentManager) {
        // Showing after state is saved would throw on commit, so the call returns silently. Other
        // exceptions are swallowed.
        if (manager.isStateSaved) return
        try {
            super.show(manager, getDialogTag())
        } catch (ignored: Exception) {
        }
    }

    fun dismissLoading() {
        // Nothing is dismissed while the activity is finishing.
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            // Only a finishing activity blocks the dismiss here. A null activity does not.
            if (activity?.isFinishing == true) return
            loadingDialog?.dismiss()
        }
    }

    open fun shouldCancelOnTouchOutside(): Boolean = true


    open fun isWrapContent(): Boolean = false

    open fun getEmptyState(): Any? {
        return null
    }

    open fun getErrorState(): Any? {
        return null
    }

    open fun getLoadingState(): Any? {
        return null
    }

    open fun onStateChanged() {

    }

    fun isLoadingEnabled(): Boolean {
        return false
    }

    open fun onViewReady() {
    }

    open fun getDimAmount(): Float = 0.6f

    fun getDialogStyle() = R.style.dialog_style

    fun getWindowAnimations() = R.style.window_animations

    fun getGravity() = Gravity.BOTTOM

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val layout = window?.attributes
        layout?.dimAmount = getDimAmount()
        window?.setWindowAnimations(getWindowAnimations())
        adjustSheetSize()
        layout?.gravity = getGravity()
        window?.attributes = layout
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return configureDialog(dialog)
    }

    fun onDismissed(dialog: DialogInterface?) {
    }

    fun onKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = false

    override fun onClick(v: View?) {
        // 子类实现
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = getContentSource()
        // getContentSource is called here and again in onCreateView. A null source leaves the
        // default style.
        if (source != null && source !is Dialog) {
            setStyle(STYLE_NO_TITLE, getDialogStyle())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // 内容源为 View 时直接使用，为布局资源 id 时由本类 inflate。
        val contentSource = getContentSource()
        // A View is used as is and an Int is inflated without attaching. Any other value leaves
        // contentView unchanged, and a null return means onViewCreated is not called.
        when (contentSource) {
            is View -> contentView = contentSource
            is Int -> contentView = inflater.inflate(contentSource, container, false)
        }
        dialog?.let { configureDialog(it) }
        return contentView
    }

    override fun onDestroy() {
        // The loading dialog is dismissed only while it is showing, then released.
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindContent receives the view resolved in onCreateView, and onViewReady runs after it.
        bindContent(contentView)
        onViewReady()
    }

    private fun adjustSheetSize() {
        // The value is copied to a local, so the mutable property can be smart-cast to non-null.
        val contentView = contentView
        if (contentView != null) {
            val sheet = contentView.parent as View
            val params = sheet.layoutParams
            // The sheet container is stretched to the full screen width.
            params.width = ScreenUtils.getScreenWidth(context).toInt()
            if (isWrapContent()) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                params.height =
                    if (getFixedHeight() > 0) getFixedHeight() else (ScreenUtils
                        .getScreenHeight(context) * 2 / 3).toInt()
            }
            sheet.layoutParams = params
            val sheetBehavior = BottomSheetBehavior.from(sheet)
            // A positive getFixedHeight is used as is, for example 800 gives an 800px peek.
            // Otherwise two thirds of the screen is used, so a 2400px screen gives 1600px.
            val sheetHeight = if (getFixedHeight() > 0) {
                getFixedHeight()
            } else {
                (ScreenUtils.getScreenHeight(context) * 2 / 3).toInt()
            }
            Log.d("fixSize--->", "height------" + sheetHeight + "----parent-->" + sheet)
            // The peek height uses the same rule even when isWrapContent leaves the container at
            // WRAP_CONTENT.
            sheetBehavior.setPeekHeight(sheetHeight)
        }

    }
}
