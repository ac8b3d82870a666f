/*
 * Base fragment that holds a binding created by the subclass only between onCreateView and
 * onDestroyView, and offers a loading dialog. binding uses !! and throws if it is read outside
 * that window. showLoading returns early when a dialog is already showing or the fragment has no
 * context. Otherwise it builds a new non-cancelable dialog on each call.
 */
package com.jalvedex.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.jalvedex.R
import com.hoho.base.ui.dialog.LoadingDialog

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
    /**
     * 创建ViewBinding
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    private var _binding: T? = null
    val binding: T get() = _binding!!

    /**
     * 加载对话框
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy go when the view is destroyed, while the
        // fragment itself may stay alive.
        _binding = null
    }
    fun dismissLoading() {
        loadingDialog?.let {
            // The dialog is dismissed only while the fragment still has a context.
            if (it.isShowing && context != null) {
                it.dismiss()
            }
        }

    }
    /**
     * With no context, the default message falls back to an empty string because the hint cannot
     * be read.
     */
    fun showLoading(msg: String = context?.getString(R.string.dialog_default_hint) ?: "") {
        if (loadingDialog?.isShowing == true) {
            return
        }
        if (context == null) {
            return
        }
        try {
            // This replaces whatever dialog loadingDialog held before, provided that dialog was
            // not showing.
            loadingDialog = LoadingDialog(requireContext())
                .setMessage(msg)
                .setCancelableAll(false)
            if (loadingDialog?.isShowing != true) {
                loadingDialog?.show()
            }
        } catch (e: IllegalStateException) {
            // 界面状态异常时不显示
        }


    }
}
