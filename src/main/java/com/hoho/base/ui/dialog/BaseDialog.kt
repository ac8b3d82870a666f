/*
 * Provides a ViewBinding-based DialogFragment base: subclasses supply the binding and gravity, and
 * can override hooks for size, theme, dim, animation and cancel rules. The lifecycle drives it in
 * a fixed order. onCreate applies the no-title style with getThemeRes, and onCreateView inflates
 * the binding and wires cancel and back-key handling. onActivityCreated then runs bindViews,
 * setupViews and initData in that order, and onStart pushes the window attributes through
 * applyWindowLayout. Showing goes through showForced, which resets DialogFragment's internal shown
 * flags by reflection before adding itself under getDialogTag, or through showSafely, which also
 * makes dismiss take the state-checked path.
 */
package com.hoho.base.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hoho.base.R
import com.hoho.base.utils.LogReporter
import app.log.Logger
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

abstract class BaseDialog<T : ViewBinding> : DialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * subclass hooks may only touch it from bindViews onward.
     */
    lateinit var binding: T
    val viewBinding get() = binding

    /**
     * Weak copy of binding that is cleared and dropped in onDestroy; the binding field itself
     * stays set.
     */
    private var bindingRef: WeakReference<T>? = null
    /**
     * Chooses the path dismiss takes: true, which only showSafely sets, uses the state-checked
     * dismiss, and false uses dismissAllowingStateLoss.
     */
    var dismissSafely = false

    /**
     * -1 means no window animation; applyWindowLayout then leaves windowAnimations as the theme
     * set it.
     */
    open fun getWindowAnimRes(): Int {
        if (isFullScreen()) {
            return R.style.DialogWindowAnim
        }
        return -1
    }

    open fun getThemeRes(): Int {
        return R.style.BaseDialogTheme
    }

    /**
     * 0 means use the default, which applyWindowLayout turns into MATCH_PARENT.
     */
    open fun getDialogWidth(): Int {
        return 0
    }

    /**
     * 0 means use the default, which applyWindowLayout turns into WRAP_CONTENT.
     */
    open fun getDialogHeight(): Int {
        return 0
    }

    abstract fun getGravity(): Int

    /**
     * Receives every key the listeners in onCreateView and applyCancelable do not swallow;
     * returning false lets the dialog handle the key normally.
     */
    fun onDialogKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    open fun isBackCancelable(): Boolean {
        return true
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    open fun setupViews() {}
    open fun initData() {}

    /**
     * By default this forwards to initView, so a subclass that overrides bindViews skips initView
     * unless it calls it.
     */
    open fun bindViews() = initView()
    open fun initView() {}
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun getDialogTag(): String {
        return "base_dialog"
    }

    open fun getDimAmount(): Float {
        return 0.6f
    }

    /** 如果Window相关特性不满足时，重写该方法以修改覆盖window属性设置 */
    open fun applyWindowLayout() {
        dialog?.window?.attributes?.run {
            dimAmount = getDimAmount()
            // Example: a subclass returning 900 gets a 900 px wide window, and one returning 0
            // gets MATCH_PARENT.
            width = if (getDialogWidth() != 0) getDialogWidth() else WindowManager.LayoutParams.MATCH_PARENT
            height = if (getDialogHeight() != 0) getDialogHeight() else WindowManager.LayoutParams.WRAP_CONTENT

            gravity = getGravity()

            if (getWindowAnimRes() != -1) {
                windowAnimations = getWindowAnimRes()
            }

            // Assigning the attributes back is what makes the window apply the changed values.
            dialog?.window?.attributes = this
        }
    }

    /**
     * Changes cancel behaviour after the dialog exists, replacing the key listener set in
     * onCreateView; it does nothing while dialog is null.
     */
    fun applyCancelable(cancelable: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancelable)
        dialog?.setCancelable(cancelable)
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && !cancelable) {
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener onDialogKey(dialog, keyCode, event)
            }
        }
    }

    /** The name many screens call the forced show by. */
    fun show3(manager: FragmentManager) = showForced(manager)
    open fun showDialog(manager: FragmentManager) = showForced(manager)
    fun showDialogNow(manager: FragmentManager) = showForced(manager)
    fun show(manager: FragmentManager) = showForced(manager)
    /**
     * Shows without a state check. Reflection clears mDismissed and sets mShownByMe so
     * DialogFragment treats this as a fresh show, then the fragment is added with
     * commitAllowingStateLoss. A missing or inaccessible field is only printed, and the add still
     * happens.
     */
    fun showForced(manager: FragmentManager) {
        val tag = getDialogTag()

        /** 重置DialogFragment内部的显示状态后再添加 */
        try {
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField[this] = false
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }

        try {
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField[this] = true
        } catch (ex: NoSuchFieldException) {
            ex.printStackTrace()
        } catch (ex: IllegalAccessException) {
            ex.printStackTrace()
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Views are bound before setupViews and initData, so those two can rely on listeners and
        // binding set up here.
        bindViews()
        setupViews()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the dialog is created, which is required for the style and theme to take
        // effect.
        setStyle(STYLE_NO_TITLE, getThemeRes())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)

        bindingRef = WeakReference(binding)

        // requestFeature must come before the window content is set, which is why it runs here and
        // not in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(isBackCancelable())
        dialog?.setCancelable(isBackCancelable())

        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && !isBackCancelable()) {
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener onDialogKey(dialog, keyCode, event)
            }
        }

        return binding.root
    }

    override fun onClick(view: View) {}

    override fun onDestroy() {
        bindingRef?.let {
            it.clear()
        }
        bindingRef = null

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Window attributes are applied in onStart, once the dialog window exists and before it is
        // shown.
        applyWindowLayout()
    }

    override fun dismiss() {
        // Exceptions from either dismiss path are swallowed, so dismissing a detached or
        // already-removed dialog fails silently.
        try {
            if (dismissSafely) {
                super.dismiss()
            } else {
                super.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Uses the standard DialogFragment.show, which commits with state checks; a failure is sent to
     * LogReporter under logTag instead of being thrown.
     */
    fun showSafely(fm: FragmentManager) {
        try {
            dismissSafely = true

            val tag = getDialogTag()
            Logger.debug("---->$tag", "show")

            show(fm, tag)
        } catch (e: Exception) {
            LogReporter.getInstance().sendLogWithFlag(logTag, "showDefault--Exception--$e")
        }
    }

    fun processLogic() {

    }

    companion object {
        /**
         * A single mutable tag shared by every BaseDialog subclass.
         */
        var logTag = "BaseDialog"
    }
}
