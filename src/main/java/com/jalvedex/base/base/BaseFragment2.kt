/*
 * Gives CommonFragment subclasses shared page states and a blocking dialog. Loading and error
 * states come from fixed layouts, and the empty state is an EmptyLayout built on demand. The
 * animated loading image starts when the loading state appears and is stopped by onStateChanged.
 * One non-cancelable LoadingDialog is created by showMessageDialog and dismissed by dismissDialog,
 * and initTitle configures a title bar found inside a given view.
 */
package com.jalvedex.base.base

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import resource.R
import com.common.ui.base.CommonFragment
import com.common.ui.widget.my.layout.TitleBar
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.widget.EmptyLayout

abstract class BaseFragment2: CommonFragment() {
    private var loadingImage: ImageView? = null
    private var messageDialog: LoadingDialog? = null
    private var loadingAnimation: AnimationDrawable? = null
    override fun getLoadingState(): Any? {
        return R.layout.layout_loading
    }

    /**
     * iv_loading is looked up once and cached until clearLoadingView. Stopping any running
     * animation before calling start makes each showing restart it.
     */
    override fun onLoadingShown() {
        if (loadingImage == null) {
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

    override fun getErrorState(): Any? {
        return R.layout.layout_error
    }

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
     * Resetting loadingImage makes the next onLoadingShown look up iv_loading again in whatever
     * state view is set then.
     */
    fun clearLoadingView() {
        setStateView(null)
        loadingImage = null
    }

    /**
     * Builds a dialog only when none exists and the fragment has a context; a later call while one
     * exists does nothing. An IllegalStateException from building or showing the dialog is
     * swallowed.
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
        }
    }

    fun dismissDialog() {
        if (messageDialog != null && messageDialog?.isShowing == true && context != null) {
            messageDialog?.dismiss()
        }
    }



    private var titleBar: TitleBar? = null

    open fun initTitle(view: View?, title: String,
                       gravity:Int = Gravity.CENTER_VERTICAL or Gravity.LEFT) {
        titleBar = view?.findViewById(R.id.title_bar)
        titleBar?.setVisibility(View.VISIBLE)
        titleBar?.setCenterText(title,gravity )
    }

    /**
     * Returns null while there is no host activity; otherwise each call builds a new EmptyLayout
     * from the no-data text, the empty image and the web layout type.
     */
    override fun getEmptyState(): Any? {
        val emptyLayout = getHostActivity()?.let {
            EmptyLayout(it, null, 0,
                getNoDataText(),getEmptyImageRes(), getEmptyLayoutType(), null)
        }
        return emptyLayout
    }


}
