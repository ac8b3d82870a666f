/*
 * Offers the same page-state and dialog support as BaseFragment2 for fragments built on a
 * ViewBinding. It uses fixed loading and error layouts, an EmptyLayout for the empty state, a
 * loading animation stopped on every state change, and one LoadingDialog shared by
 * showMessageDialog and dismissDialog. It adds short aliases such as showLoadingDialog and
 * hideLoading, and its initTitle also paints the title bar background.
 */
package com.jalvedex.base.base

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import resource.R
import com.common.ui.base.CommonBindingFragment
import com.common.ui.widget.my.layout.TitleBar
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.widget.EmptyLayout

abstract class BaseTitleFragment<T: ViewBinding>:CommonBindingFragment<T>() {
    override fun getErrorState(): Any? {
        return R.layout.layout_error
    }

    override fun getLoadingState(): Any? {
        return R.layout.layout_loading
    }

    private var loadingImage: ImageView? = null

    private var loadingAnimation: AnimationDrawable? = null
    fun getEmptyImageRes(): Int {
        return R.drawable.ic_empty
    }

    fun getNoDataText(): String {
        return resources.getString(R.string.base_error_no_data)
    }

    fun getEmptyLayoutType():Int {
        return EmptyLayout.getEmptyLayoutTypeWeb()
    }

    /**
     * Restarts the loading animation each time the loading state is shown.
     */
    override fun onLoadingShown() {
        if (loadingImage == null) {
            // The image is cached until clearLoadingView, and onStateChanged runs first so that a
            // running animation is stopped before start.
            loadingImage = getStateView()?.findViewById<ImageView?>(R.id.iv_loading)
        }
        val drawable = loadingImage?.drawable
        onStateChanged()
        if (drawable is AnimationDrawable) {
            loadingAnimation = drawable
            loadingAnimation?.start()
        }
    }

    override fun onStateChanged() {
        if (loadingAnimation?.isRunning == true) {
            loadingAnimation?.stop()
        }
    }

    fun clearLoadingView() {
        setStateView(null)
        loadingImage = null
    }

    /**
     * When no dialog exists and a context is present, a non-cancelable dialog is built with msg.
     * Otherwise an existing hidden dialog is shown again with its first message, since msg is
     * unused in that branch. Both branches swallow IllegalStateException.
     */
    fun showMessageDialog(msg: String = resources.getString(R.string.dialog_default_hint)) {
        if (messageDialog == null && context != null) {
            try {
                messageDialog = LoadingDialog(requireContext()).setMessage(msg).setCancelableAll(false)
                if (messageDialog?.isShowing == false) {
                    messageDialog?.show()
                }
            } catch (_: IllegalStateException) {

            }
        } else {
            try {
                if (messageDialog?.isShowing == false) {
                    messageDialog?.show()
                }
            } catch (_: IllegalStateException) {

            }
        }
    }

    fun hideLoading() = dismissDialog()
    fun showLoadingDialog() = showMessageDialog()
    fun showDialog() = showMessageDialog()

    fun showErrorView() = showError()

    fun showPageState(state: Int) = setViewState(state)

    /**
     * Dismisses only a showing dialog of an attached fragment; the instance is kept, so
     * showMessageDialog can show it again later.
     */
    fun dismissDialog() {
        if (messageDialog != null && messageDialog?.isShowing == true && context != null) {
            messageDialog?.dismiss()
        }
    }
    /**
     * backgroundColor is a colour resource id; it is resolved through resources before being
     * applied to the title bar found in view.
     */
    open fun initTitle(view: View?, title: String, gravity:Int = Gravity.CENTER_VERTICAL or Gravity.LEFT,
                       backgroundColor: Int = R.color.title_bar_background) {
        titleBar = view?.findViewById(R.id.title_bar)
        titleBar?.setVisibility(View.VISIBLE)
        titleBar?.setCenterText(title,gravity )
        titleBar?.setBackgroundColor(resources.getColor(backgroundColor))
    }

    override fun getEmptyState(): Any? {
        val emptyLayout = getHostActivity()?.let {
            EmptyLayout(it, null, 0,
                getNoDataText(),getEmptyImageRes(), getEmptyLayoutType(), null)
        }
        return emptyLayout
    }

    private var messageDialog: LoadingDialog? = null
    private var titleBar: TitleBar? = null

}
