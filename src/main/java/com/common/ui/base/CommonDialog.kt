/*
 * Base DialogFragment whose content can be a layout ID, a View or a ready-made Dialog, and whose
 * lifecycle methods branch on that type. For a layout or View, onCreate applies STYLE_NO_TITLE
 * with getStyleRes and onCreateView builds the view and sets cancel and key handling.
 * onActivityCreated then passes that view to bindView and onDialogReady. onStart sizes and places
 * the window from dialogWidth, dialogHeight, gravity, dimAmount and getAnimationRes. For a Dialog,
 * onCreateDialog returns it directly, and onDismissed is not called by this class.
 */
package com.common.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import v2.R

/**
 * 通用弹窗。
 *
 * 子类通过 [content] 传入布局，并在 [bindView] 中完成视图绑定。
 */
abstract class CommonDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView. It stays null for Dialog content, and bindView then receives null.
     */
    private var contentView: View? = null

    /**
     * 获取弹窗内容。
     *
     * @return 布局 ID、View 或 Dialog。
     */
    abstract val content: Any

    /**
     * 返回 Dialog 样式资源。
     *
     * @return 样式资源 ID。
     */
    open fun getStyleRes(): Int {
        return R.style.c9
    }

    /**
     * Reached from the listener set in onCreateDialog and from onDismiss, both only for non-Dialog
     * content. The interface argument is not used.
     */
    private fun onDialogDismissed(dialogInterface: DialogInterface?) {
        onDismissed()
    }

    /**
     * 根据动画方向返回弹窗动画资源。
     *
     * @return 动画资源 ID。
     */
    open fun getAnimationRes(): Int {
        // R.style.e9 when isBottomAnimation is true, otherwise R.style.b9. onStart applies any
        // result except -1.
        return if (isBottomAnimation) R.style.e9 else R.style.b9
    }

    /**
     * 查询弹窗背景变暗透明度，取值范围为 0 到 1，0 为透明，1 为全黑。
     *
     * @return 变暗透明度。
     */
    open val dimAmount: Float
        get() {
            // Written to the window's dimAmount in onStart.
            return 0.6f
        }

    /**
     * 是否切换弹窗动画样式。
     *
     * @return true 使用另一组动画样式。
     */
    open val isBottomAnimation: Boolean
        get() {
            return false
        }

    /**
     * 获取弹窗宽度。
     *
     * @return 宽度像素，0 表示使用默认值。
     */
    open val dialogWidth: Int
        get() {
            // In onStart, 0 becomes MATCH_PARENT and any other value is used as pixels.
            return 0
        }

    /**
     * 获取弹窗高度。
     *
     * @return 高度像素，0 表示使用默认值。
     */
    open val dialogHeight: Int
        get() {
            // In onStart, 0 becomes WRAP_CONTENT and any other value is used as pixels.
            return 0
        }

    /**
     * 获取 Dialog 显示位置。
     *
     * @return Gravity 常量。
     */
    abstract val gravity: Int

    /**
     * 弹框是否可取消。
     *
     * @return true 表示可取消。
     */
    val isDialogCancelable: Boolean
        get() {
            // Passed to setCancelable and setCanceledOnTouchOutside in onCreateView, and checked
            // by handleKeyEvent.
            return true
        }

    /**
     * 弹窗按键监听
     *
     * @param dialog  The dialog.
     * @param keyCode The key code.
     * @param event   The KeyEvent object containing full information about the event.
     * @return True for consume the event. False otherwise.
     * @see DialogInterface.OnKeyListener
     */
    fun onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // handleKeyEvent calls this for keys it does not consume. Returning false leaves the key
        // to the dialog's normal handling.
        return false
    }

    fun reset() {
    }

    /**
     * 绑定布局内的控件。
     *
     * @param contentView 内容布局。
     */
    abstract fun bindView(contentView: View?)

    override fun onClick(view: View) {
    }

    private fun handleKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // The first back press, with repeatCount 0, is consumed only when the dialog is not
        // cancelable. Every other key goes to onDialogKey.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && !isDialogCancelable) {
            return true
        }
        return onDialogKey(dialog, keyCode, event)
    }

    /**
     * 添加并提交当前弹窗。
     *
     * @param fragmentManager FragmentManager。
     */
    fun show(fragmentManager: FragmentManager) {
        // Adds the fragment under dialogTag. commitAllowingStateLoss lets this run after the host
        // saved its state, though then the addition may not survive a restore.
        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, dialogTag)
        transaction.commitAllowingStateLoss()
    }

    override fun dismiss() {
        // Every dismiss() call, including CenterDialog's button handlers, ends in
        // dismissAllowingStateLoss.
        super.dismissAllowingStateLoss()
    }

    /**
     * 返回添加弹窗时使用的 Tag。
     *
     * @return Tag。
     */
    open val dialogTag: String
        get() {
            return CommonDialog::class.java.simpleName
        }

    /**
     * 弹窗创建完成后回调。
     */
    open fun onDialogReady() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 内容创建完成后统一绑定视图。
        bindView(contentView)
        onDialogReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content: Any? = this.content
        // 布局 Dialog 不需要默认样式。
        if (content != null && content !is Dialog) {
            setStyle(STYLE_NO_TITLE, getStyleRes())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 当 content 为 Dialog 时直接展示该 Dialog。
        return if (content is Dialog) {
            content as Dialog
        } else {
            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.setOnDismissListener { dialogInterface: DialogInterface? -> onDialogDismissed(dialogInterface) }
            dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val content: Any? = this.content
        // 根据 content 返回 View、布局 ID 或 Dialog。
        if (content is View) {
            contentView = content as View
        } else if (content is Int) {
            // attachToRoot is false because DialogFragment installs the returned view itself.
            contentView = inflater.inflate(content as Int, container, false)
        } else if (content == null || content is Dialog) {
            // Content of any other type falls through with contentView still null, so null is
            // returned after the setup below.
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        // 配置 Dialog 行为。
        if (dialog != null) {
            if (dialog!!.window != null) {
                // requestFeature has to run before content is added to the window, which is why it
                // happens while the view is being created.
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(isDialogCancelable)
        }
        if (dialog != null) {
            dialog!!.setCancelable(isDialogCancelable)
        }
        if (dialog != null) {
            // Keys pass through handleKeyEvent, so back is blocked only when the dialog is not
            // cancelable.
            dialog!!.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent ->
                handleKeyEvent(
                    dialogInterface,
                    keyCode,
                    keyEvent
                )
            }
        }
        return contentView
    }

    open fun onDismissed() {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped for Dialog content, so onDismissed only runs for layout or View content.
        if (content !is Dialog) {
            onDialogDismissed(dialog)
        }
    }

    override fun onStart() {
        super.onStart()

        // 配置窗口尺寸、透明度、重力和动画。
        val window = dialog?.window
        // Applied in onStart, once the dialog window exists. Every step is skipped when there is
        // no window.
        val params = window?.attributes
        if (params != null) {
            params.dimAmount = dimAmount
        }
        if (params != null) {
            // For example, CenterDialog's width of screen width minus dpToPxRounded(60f) is used
            // as is, while a subclass that keeps 0 gets MATCH_PARENT.
            params.width = if (dialogWidth != 0) dialogWidth else ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (params != null) {
            params.height = if (dialogHeight != 0) dialogHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (params != null) {
            params.gravity = gravity
        }
        // A result of -1 keeps the window's current animations.
        if (getAnimationRes() != -1 && params != null) {
            params.windowAnimations = getAnimationRes()
        }
        // Reassigning attributes is what applies the edited params to the window.
        window?.attributes = params
    }
}
