/*
 * Base activity that inflates a view binding supplied by the subclass, makes its root the content
 * view, styles the status bar and manages one lazily created loading dialog. onCreate calls
 * createBinding before anything else, so reading binding earlier throws. showLoading reuses the
 * stored dialog and only updates its message, and onDestroy dismisses it before the activity is
 * torn down.
 */
package com.jalvedex.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.jalvedex.R
import com.hoho.base.ui.dialog.LoadingDialog

abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * 创建ViewBinding
     */
    abstract fun createBinding(): T

    private lateinit var _binding: T
    val binding: T get() = _binding

    /**
     * 加载对话框
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = createBinding()
        // The content view is the binding root, so subclasses reach their views through binding.
        setContentView(_binding.root)

        initImmersionBar()
        initView()
    }



    fun initView() {
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy closes a showing dialog while the activity is still
        // alive.
        dismissLoading()
        super.onDestroy()
    }


    /**
     * 初始化状态栏
     */
    fun initImmersionBar() {
        // ImmersionBar gives the status bar the status_bar color with dark icons, and
        // fitsSystemWindows keeps content from drawing under it.
        ImmersionBar.with(this)
            .statusBarColor(R.color.status_bar)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }


    fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
    /**
     * When the caller passes no message, the default hint string is read from resources.
     */
    fun showLoading(msg: String = resources.getString(R.string.dialog_default_hint)) {
        // An IllegalStateException from building or showing the dialog is swallowed, so in that
        // case no dialog appears.
        try {
            loadingDialog?.let {
                it.setMessage(msg)
                if (!it.isShowing) {
                    loadingDialog?.show()
                }
                // Returning here reuses the existing dialog, so a second one is never built while
                // one is stored.
                return
            }
            loadingDialog = LoadingDialog(this)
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
