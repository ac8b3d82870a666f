/*
 * Models a chain of dialogs in which closing one also closes its parent. dismiss passes a callback
 * to the subclass's runWithCallback, and onDismiss on that callback dismisses parent, which
 * repeats up the chain. The provider's activity is read once at construction.
 */
package com.hoho.base.ui.dialog

import androidx.fragment.app.FragmentActivity

/**
 *      描　述:弹窗的层级链
 */
abstract class DismissChain(listener: FragmentProvider) {
    var parent: DismissChain? = null
    var fragment: FragmentActivity? = null
    var listener: FragmentProvider?

    private fun dismissParent() {
        parent?.dismiss()
    }

    /**
     * 主动dismiss，关闭完成后一并关闭父级弹窗，出错时直接关闭父级弹窗
     */
    fun dismiss() {
        try {
            runWithCallback(object : DismissCallback {
                override fun onDismiss() {
                    dismissParent()
                }

                override fun onCancel() {

                }
            })
        } catch (e: Exception) {
            // If the close logic throws, the parent is still closed so the chain keeps unwinding.
            dismissParent()
            e.printStackTrace()
        }
    }

    /** 用于做具体的关闭逻辑 */
    abstract fun runWithCallback(callback: DismissCallback?)

    init {
        this.listener = listener
        // Read once here; the value is not refreshed if the provider later returns a different or
        // null activity.
        this.fragment = listener.fragment
    }
}
