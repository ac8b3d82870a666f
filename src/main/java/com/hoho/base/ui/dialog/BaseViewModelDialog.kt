/*
 * Base dialog that gives each subclass a view model and controls its window size and gravity.
 * onActivityCreated builds the view model from the subclass's type argument before the superclass
 * handler runs. applyWindowParams sizes the window from getWidth, getHeight and getGravity2, which
 * default to full width, content height and bottom. showDialog and show2 add the dialog through
 * the activity's fragment manager.
 */
package com.hoho.base.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseViewModelDialog<VM : ViewModel> : BaseDialog2() {
    lateinit var viewModel: VM
    override fun applyWindowParams() {
        val win = dialog?.window
        val lp = win?.attributes
        if (lp != null) {
            lp.width = getWidth()
            lp.height = getHeight()
            lp.gravity = getGravity2()
        }
        if (win != null) {
            win.attributes = lp
        }

    }

    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    open fun getGravity2(): Int {
        return Gravity.BOTTOM
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
    /**
     * A context that is not an AppCompatActivity fails the cast, and the exception is swallowed,
     * so nothing is shown.
     */
    fun showDialog(context: Context) {
        try {
            show2(context as AppCompatActivity)
        } catch (ignore: Exception) {

        }
    }

    fun show2(activity: AppCompatActivity) {
        val manager = activity.supportFragmentManager
        // The tag is the class string. commitAllowingStateLoss lets the add go through even after
        // the activity has saved its state.
        manager.beginTransaction()
            .add(this, this.javaClass.toString())
            .commitAllowingStateLoss()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model is assigned before super runs, so the lateinit field is set before the
        // superclass handler does its work.
        viewModel = createViewModel()
        super.onActivityCreated(savedInstanceState)
    }

    // The view model class is taken from the first type argument of the concrete subclass.
    @Suppress("unchecked_cast")
    fun <VM : ViewModel> createViewModel(): VM {
        // This only works when the concrete class extends BaseViewModelDialog directly with a type
        // argument. Otherwise the cast throws.
        @Suppress("UNCHECKED_CAST")
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // ViewModelProvider(this) scopes the view model to this dialog fragment, not to the
        // activity.
        return ViewModelProvider(this)[clazz]

    }

    /**
     * Both gravity hooks return the same value, so overriding getGravity2 is enough.
     */
    override fun getGravity(): Int {
        return getGravity2()
    }

}
