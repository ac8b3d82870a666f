package com.hoho.base.ui

import com.android.lib.utils.NetworkUtils

/**
 * An error-view listener that also reacts to network changes. networkType may be null, and
 * shouldRetry defaults to true.
 */
interface NetworkErrorCallback : CommonErrorViewHelper.ErrorListener {
    /**
     * 网络状态发生变化时的回调
     * @param networkType 新的网络类型
     */
    fun onNetworkChanged(networkType: NetworkUtils.NetworkType?) {}

    /**
     * 执行重试操作
     */
    fun onRetry()

    /**
     * 是否应该重试
     * 子类可以重写此方法以添加自定义条件
     */
    fun shouldRetry(): Boolean = true

    /** Error-view states, for screens that show them (no-ops by default). */
    fun isAutoRetry(): Boolean = shouldRetry()
    fun showLoadingView() {}
    fun showEmptyView() {}
    fun hideErrorView() {}
    fun showContent() {}
    fun showNetErrorView() {}
}
