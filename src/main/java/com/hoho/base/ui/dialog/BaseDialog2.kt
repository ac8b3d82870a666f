/*
 * Hosts a popup built from whatever getContentSource returns: a Dialog becomes the dialog itself,
 * a View is used as the content, and an Int is inflated as a layout resource. The lifecycle runs
 * the setup in order: onCreate picks the no-title style, onCreateView builds the content and
 * installs back-key handling, onActivityCreated passes the content to initView and then
 * afterViewBound, and onStart sizes and places the window. The shownNormally flag links the two
 * show methods to dismiss.
 */
package com.hoho.base.ui.dialog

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
import app.log.Logger
import com.jalvedex.R
import com.hoho.base.utils.LogReporter

/** Base class for popup dialogs; the content, size, gravity and key handling are supplied by subclasses */
abstract class BaseDialog2(

) : DialogFragment(), View.OnClickListener{

    /**
     * Set only by showDialog; while false, dismiss uses dismissAllowingStateLoss.
     */
    var shownNormally: Boolean = false

    open fun getFragmentTag(): String = "base_dialog"

    open fun getThemeResId(): Int  = R.style.dialog_theme

    open fun getDimAmount() = 0.6f

    /**
     * Held from onCreateView until dismiss clears it; initView receives null here when the source
     * is a Dialog.
     */
    private var contentView: View? = null


    abstract fun getContentSource(): Any

    abstract fun getGravity(): Int

    open fun getWindowWidth(): Int = 0

    open fun getWindowHeight(): Int = 0

    open fun isAnimated() = false

    /**
     * -1 means no animation, and applyWindowParams then leaves windowAnimations as it was.
     */
    open fun getWindowAnimations(): Int = if (isAnimated()) R.style.dialog_anim else -1

    /**
     * Runs from onStart, once the dialog window exists. A zero width becomes -1 (MATCH_PARENT) and
     * a zero height -2 (WRAP_CONTENT), so the defaults give a full-width window as tall as its
     * content, placed by getGravity and dimmed by 0.6.
     */
    open fun applyWindowParams() {
        val window = getDialog()?.window
        val layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.dimAmount = getDimAmount()
        }
        if (layoutParams != null) {
            layoutParams.width = if (getWindowWidth() != 0) getWindowWidth() else -1
        }
        if (layoutParams != null) {
            layoutParams.height = if (getWindowHeight() != 0) getWindowHeight() else -2
        }
        if (layoutParams != null) {
            layoutParams.gravity = getGravity()
        }
        if (getWindowAnimations() != -1 && layoutParams != null) {
            layoutParams.windowAnimations = getWindowAnimations()
        }
        window?.setAttributes(layoutParams)
    }


    /**
     * Changes cancelability at runtime by replacing the key listener from onCreateView with one
     * that checks the passed flag instead of isDialogCancelable.
     */
    fun applyCancelable(cancelable: Boolean) {
        getDialog()?.setCanceledOnTouchOutside(cancelable)
        getDialog()?.setCancelable(cancelable)
        getDialog()?.setOnKeyListener { dialogInterface, keyCode, event ->
            handleBackKeyCancelable(cancelable, this, dialogInterface, keyCode, event)
        }
    }

    /** ************************************ life cycle  ************************************ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = getContentSource()
        // A Dialog source brings its own window, so the style is set only for View or layout
        // sources.
        if (source != null && source !is Dialog) {
            setStyle(STYLE_NO_TITLE, getThemeResId())
        }
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (getContentSource() is Dialog) {
            getContentSource() as Dialog
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val source = getContentSource()
        when (source) {
            is View -> {
                contentView = source
            }

            is Int -> {
                contentView = inflater.inflate(source, container, false)
            }

            null, is Dialog -> {
                return super.onCreateView(inflater, container, savedInstanceState)
            }
        }
        getDialog()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        getDialog()?.setCanceledOnTouchOutside(isDialogCancelable())
        getDialog()?.setCancelable(isDialogCancelable())
        getDialog()?.setOnKeyListener { dialogInterface, keyCode, event ->
            handleBackKey(this, dialogInterface, keyCode, event)
        }
        return contentView
    }

    override fun onStart() {
        super.onStart()
        applyWindowParams()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView(contentView)
        afterViewBound()
    }

    open fun isDialogCancelable(): Boolean {
        return true
    }


    open fun afterViewBound() {}


    override fun onClick(v: View) {

    }

    abstract fun initView(view: View?)

    fun onDialogKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private fun handleBackKey(
        self: BaseDialog2, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent
    ): Boolean {
        // The first back event (repeatCount 0) is consumed when the dialog is not cancelable;
        // other keys, or back when cancelable, go to onDialogKey, whose false result lets the
        // dialog handle them normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && !self.isDialogCancelable()) {
            return true
        }
        return self.onDialogKey(dialogInterface, keyCode, event)
    }

    private fun handleBackKeyCancelable(
        cancelable: Boolean, self: BaseDialog2, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && !cancelable) {
            return true
        }
        return self.onDialogKey(dialogInterface, keyCode, event)
    }

    /**
     * Exceptions from either dismissal are swallowed, and contentView is released in every case.
     */
    override fun dismiss() {
        try {
            if (shownNormally) {
                Logger.debug( "---->$shownNormally",  "show")
                super.dismiss()
            } else {
                super.dismissAllowingStateLoss()
            }
        } catch (ignore: Exception) {
        }
        contentView = null
        return
    }

    /**
     * Adds the fragment through its own transaction instead of show, first setting the private
     * DialogFragment fields mDismissed to false and mShownByMe to true by reflection; if a field
     * cannot be found or written the error is printed and the add still proceeds. shownNormally is
     * left as it is.
     */
    fun showFragment(fragmentManager: FragmentManager) {
        val tag = getFragmentTag()
        try {
            val field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = fragmentManager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        try {
            // Set before show, so it stays true even if show throws; a failure is reported through
            // LogReporter under TAG rather than rethrown.
            shownNormally = true
            val tag = getFragmentTag()
            Logger.debug(  "---->$tag",  "show")
            this.show(fragmentManager, tag)
        } catch (e: Exception) {
            LogReporter.getInstance().sendLogWithFlag(TAG, "showDefault--Exception--$e")
        }
    }

    fun hookAfterShow() {}

    companion object {
        var TAG = "BaseDialog"
    }

}
