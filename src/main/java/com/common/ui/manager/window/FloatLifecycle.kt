package com.common.ui.manager.window

import android.view.View

/**
 * Internal, so only code in this module can implement or call it.
 */
internal interface FloatLifecycle {

    /**
     * 将视图绑定到生命周期所有者
     * @param view 要绑定的视图
     */
    fun bindView(view: View?)

    /**
     * 解绑定当前视图
     */
    fun onDismiss()

    /**
     * 获取当前视图
     */
    fun getContent(): Any

    fun resume()

    /**
     * 停止浮动窗口服务
     */
    fun unbind()
}
