/*
 * Switches a screen between its content view and a CommonErrorView inflated from a ViewStub on
 * first use. Each show method turns a preset or caller's message, icon and button text into a
 * state code and passes them to showErrorView. That method inflates if needed, forwards to
 * CommonErrorView.showError with onRetryBtnClick as the retry callback, and hides the content.
 * showContent reverses this, and the inflated view is cached in errorView and reused.
 */
package com.hoho.base.ui

import android.view.View
import android.view.ViewStub
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.hoho.base.R

class CommonErrorViewHelper(
    private val contentView: View?,
    private val viewStub: ViewStub?,
    private val onRetryBtnClick: () -> Unit
) {
    private var errorView: CommonErrorView? = null


    /**
     * Every member has a default body, so an implementer overrides only what it needs;
     * isInterceptBack returns false unless overridden.
     */
    interface ErrorListener {
         fun onPrimaryAction() {}
         fun onSecondaryAction() {}
         fun onEmptyAction() {}
         fun onRefresh() {}
         fun onLoadMore() {}
         fun onCancel2() {}
        fun isInterceptBack(): Boolean = false

    }

    /**
     * Hides the cached view; the next show call reuses it, because viewStub inflates only once.
     */
    fun reset(){
        this.errorView?.visibility = View.GONE
    }


    fun showContent(){
        errorView?.apply {
            visibility = View.GONE
        }
        contentView?.apply {
            visibility = View.VISIBLE
        }

    }

    fun showNoNetwork() {
        showErrorWithRetry(
            R.string.NO_NETWORK,
            R.drawable.NO_DATA_ICON,
            R.string.RETRY
        )
    }

    /**
     * With the default RETRY label and STATE_RETRY the view shows the button.
     */
    fun showErrorWithRetry(
        @StringRes  messageRes: Int,@DrawableRes iconRes: Int,
        @StringRes  buttonTextRes: Int = R.string.RETRY
    ) {
        showErrorView(
            messageRes,           // 错误信息
            buttonTextRes,    // 按钮文本
            iconRes,  // 图标
            CommonErrorView.STATE_RETRY,      // 状态：错误可重试
        )
    }

    /** 加载数据中  */
    fun showLoading(alignTop: Boolean = false) {

        // Zeros are ignored because the loading state returns before reading message, button or
        // icon.
        showErrorView(0,0,0,CommonErrorView.STATE_LOADING, alignTop)
    }


    /**
     * Uses the non-retry error state with no label, so no button appears.
     */
    fun showEmptyData() {

        showError(
            R.string.EMPTY,           // 错误信息
            R.drawable.EMPTY_ICON,
            0
        )
    }

     fun showError(
         @StringRes  messageRes: Int,@DrawableRes  iconRes: Int,
         @StringRes  buttonTextRes: Int = R.string.RETRY,
         alignTop: Boolean = false){
         showErrorView(
             messageRes,           // 错误信息
             buttonTextRes,    // 按钮文本
             iconRes,  // 图标
             CommonErrorView.STATE_ERROR,
             alignTop = alignTop
         )


     }

    /**
     * Label 0 hides the button although STATE_EMPTY would allow it.
     */
    fun showNoData() {

        showEmptyWithRetry(
            R.string.NO_DATA,
            R.drawable.NO_DATA_ICON,
            0

        )
    }

    fun showEmptyWithRetry(
        @StringRes    messageRes: Int,@DrawableRes iconRes: Int,
        @StringRes    buttonTextRes: Int = R.string.RETRY,
        alignTop: Boolean = false
    ){
        showErrorView(
            messageRes,           // 错误信息
            buttonTextRes,    // 按钮文本
            iconRes,
            CommonErrorView.STATE_EMPTY,
            alignTop = alignTop
        )
    }

    private fun showErrorView(
        @StringRes messageRes: Int,
        @StringRes buttonTextRes: Int,
        @DrawableRes iconRes: Int,
        state: Int,
        alignTop: Boolean = false
    ) {
        // 1. 创建或更新错误视图
        if (errorView == null) {
            // ViewStub.inflate replaces the stub in the hierarchy and can run only once, so the
            // cached errorView keeps it from being called again. If the stub's layout is not a
            // CommonErrorView, the cast gives null and the call only hides the content.
            val view = viewStub?.inflate() as? CommonErrorView
            errorView = view
        }

        // 2. 配置错误视图
        errorView?.showError(
            messageRes = messageRes,
            buttonTextRes = buttonTextRes,
            iconRes = iconRes,
            state = state,
            onRetry = {onRetryBtnClick.invoke()},
            alignTop = alignTop
        )

        // 3. 隐藏内容视图
        contentView?.visibility = View.GONE
    }


}
