/*
 * Provides a base for bottom sheet dialog fragments whose content is a ViewBinding built by the
 * subclass. onCreate sets the style, and onCreateDialog and onCreateView both apply the
 * outside-touch and key settings. onViewCreated then runs initViews, initData and onContentReady
 * in that order, and onStart sizes the sheet and writes dim, animation and bottom gravity to the
 * window. A MultiStateView passed to bindStateView drives a frame animation through the state
 * listener callbacks. A separate LoadingDialog can be shown and dismissed around work, and the
 * show methods do nothing once the manager's state is saved.
 */
package com.hoho.base.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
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
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

/**
 * 基于 ViewBinding 的底部弹窗基类，可附带状态视图。
 */
abstract class BaseBindingBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment(),
    View.OnClickListener, MultiStateView.OnStateViewListener {
    /**
     * It is assigned in onCreateView, and reading it before then throws because it is lateinit.
     */
    lateinit var binding: T

    /**
     * [binding] 的弱引用，在 [onDestroy] 中清除。
     */
    private var bindingRef: WeakReference<T>? = null

    private var stateView: MultiStateView? = null
    private var stateViewId: Int = 0
    /**
     * This is looked up once in stateView by stateViewId and then cached, so later lookups reuse
     * the first image found.
     */
    private var loadingImage: ImageView? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the drawable last started, so that stopLoadingAnimation can stop it.
     */
    private var animation: AnimationDrawable? = null

    /**
     * 预留的窗口设置入口，目前不做处理。
     */
    fun applyWindow(window: Window?) {
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * This runs from onCreateDialog and again from onCreateView when a dialog exists, and each run
     * sets the same flag and listener.
     */
    private fun configureDialog(dialog: Dialog): Dialog {
        applyWindow(dialog.window)
        // 点击外部是否可关闭由 shouldCancelOnTouchOutside() 决定。
        dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
        // onKeyEvent returns false, so every key, back included, falls through to the dialog's
        // default handling.
        dialog.setOnKeyListener { di, keyCode, event -> onKeyEvent(di, keyCode, event) }
        return dialog
    }

    private fun startLoadingAnimation() {
        if (loadingImage == null) {
            loadingImage = stateView?.findViewById(stateViewId)
        }
        val drawable = loadingImage?.drawable
        // The previous animation is stopped before the new drawable starts, so starting the same
        // drawable again restarts it.
        stopLoadingAnimation()
        if (drawable is AnimationDrawable) {
            animation = drawable
            drawable.start()
        }
    }

    fun showLoading() = showLoadingDialog()

    /**
     * The default message is resolved from resources at call time. The dialog is built with the
     * first message only, so later calls with another msg reuse it unchanged. Any exception, such
     * as requireContext failing when detached, is swallowed.
     */
    fun showLoadingDialog(msg: String = resources.getString(R.string.dialog_default_hint)) {
        try {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(requireContext()).setMessage(msg).setCancelableAll(false)
            }
            if (loadingDialog?.isShowing == false) {
                // The show is skipped when there is no host activity or the activity is finishing.
                if ((activity == null || activity?.isFinishing == true)) return
                loadingDialog?.show()
            }
        } catch (e: Exception) {
        }
    }


    open fun getEmptyState(): Any? {
        return null
    }

    open fun getErrorState(): Any? {
        return null
    }

    open fun getLoadingState(): Any? {
        return null
    }

    open fun isWrapContent(): Boolean {
        return false
    }

    open fun onStateChanged() {

    }

    fun isStateAllowed(): Boolean {
        return false
    }

    open fun onContentReady() {
    }

    fun resetState() = dismissLoading()
    fun dismissLoading() {
        // This acts only while the loading dialog is showing and the host activity exists and is
        // not finishing.
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            if (activity == null || activity?.isFinishing == true) return
            loadingDialog?.dismiss()
        }
    }

    open fun getDialogTag(): String = "base_dialog"

    /**
     * 返回值不大于 0 时使用屏幕高度的 2/3。
     */
    open fun getDialogHeight(): Int = -1

    open fun getDefaultGravity(): Int = -1

    /**
     * 绑定状态视图，[stateId] 为加载动画图片的 id。
     */
    fun bindStateView(state: MultiStateView, stateId: Int) {
        // Stores the view and image id for startLoadingAnimation and gives the view its three
        // state sources. It then registers this class as the listener, so that onLoading and the
        // other callbacks start or stop the animation, and sets the initial state.
        stateView = state
        stateViewId = stateId
        state.setLoading(getLoadingState())
        state.setEmpty(getEmptyState())
        state.setError(getErrorState())
        state.setOnStateViewListener(this@BaseBindingBottomSheetDialog)
        state.setState(1)
    }


    /**
     * Empty, error and idle all stop the animation, and only loading starts it.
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

    /**
     * A retry is forwarded to onStateChanged for subclasses to reload.
     */
    override fun onRetry() {
        onStateChanged()
    }

    override fun onIdle() {
        stopLoadingAnimation()
    }

    private fun stopLoadingAnimation() {
        if (animation?.isRunning == true) animation?.stop()
    }

    open fun shouldCancelOnTouchOutside(): Boolean = true

    open fun getDimAmount(): Float = 0.6f

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The attributes are edited on a copy, so dim and gravity take effect only when they are
        // assigned back at the end.
        val layout = window?.attributes
        layout?.dimAmount = getDimAmount()
        window?.setWindowAnimations(getWindowAnimations())
        updateSheetLayout()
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

    fun getGravity() = Gravity.BOTTOM

    fun getDialogStyle() = R.style.dialog_style
    fun getWindowAnimations() = R.style.window_animations

    private fun updateSheetLayout() {
        if (binding == null) return
        // The root's parent is the sheet container supplied by the bottom sheet dialog, which is
        // attached by onStart.
        val sheet = binding.root.parent as View
        // 在 onStart 中取得 parent 后刷新其 LayoutParams。
        val params = sheet.layoutParams
        params.width = ScreenUtils.getScreenWidth(context).toInt()
        if (isWrapContent()) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // A non-positive getDialogHeight falls back to two thirds of the screen. For example,
            // the default -1 on a 2400px screen gives 1600px.
            params.height =
                if (getDialogHeight() > 0) getDialogHeight() else (ScreenUtils
                    .getScreenHeight(context) * 2 / 3).toInt()
        }
        sheet.layoutParams = params

        // The peek height follows the same rule whether or not isWrapContent is true.
        BottomSheetBehavior.from(sheet).setPeekHeight(
            if (getDialogHeight() > 0) getDialogHeight() else (ScreenUtils
                .getScreenHeight(context) * 2 / 3).toInt()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog builds the dialog, which is why it is set
        // here.
        setStyle(STYLE_NO_TITLE, getDialogStyle())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 创建 binding，并保留一份弱引用。
        bindingRef = WeakReference(createBinding(inflater, container))
        binding = bindingRef?.get()!!
        dialog?.let { configureDialog(it) }
        // Returning the binding root lets onViewCreated run the init hooks on it.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The weak reference is cleared and the loading dialog dismissed here; binding keeps its value.
     */
    override fun onDestroy() {
        // The loading dialog is dismissed and released whether or not it is showing.
        loadingDialog?.dismiss()
        loadingDialog = null
        if (bindingRef != null) {
            bindingRef?.clear()
            bindingRef = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first, then initData, then onContentReady, so data setup can rely on
        // views already prepared.
        initViews()
        initData()
        onContentReady()
    }

    open fun initViews() = initView()

    open fun initView() {}

    /** Observers and first requests, after the views. */
    open fun initData() {}

    /** The name several screens call show by. */
    fun show3(manager: FragmentManager) = show(manager)
    fun showDialog(manager: FragmentManager) = show(manager)
    fun showSheet(manager: FragmentManager) = show(manager)

    fun show(manager: FragmentManager) {
        // Committing after state is saved would throw, so the call returns silently. Any other
        // failure inside show is swallowed.
        if (manager.isStateSaved) return
        try {
            super.show(manager, getDialogTag())
        } catch (ignored: Exception) {
        }
    }
}
