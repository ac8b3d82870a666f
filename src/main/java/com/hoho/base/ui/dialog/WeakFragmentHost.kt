/*
 * Holds the activity only weakly, so dialogs that keep this host do not keep a finished activity
 * alive. It builds a CheckInTrigger as its dismiss chain with itself as the provider, and
 * dismissDialog starts closing from that link.
 */
package com.hoho.base.ui.dialog

import androidx.fragment.app.FragmentActivity
import app.checkin.CheckInTrigger
import java.lang.ref.WeakReference

/**
 * 这个是用于dialog层层跳转的辅助工具类
 * 提供fragment，并持有弹窗关闭链的引用
 * @property  fragmentRef 用于提供弹窗的承载环境
 */
class WeakFragmentHost(fragmentActivity: FragmentActivity) : FragmentProvider {
    override val fragment: FragmentActivity?
        get() {
            // Returns null once the activity has been garbage-collected.
            return fragmentRef?.get()
        }

    private var fragmentRef: WeakReference<FragmentActivity>? = null
    private var dismisser: DismissChain? = null

    init {
        fragmentRef = WeakReference(fragmentActivity)
        // Passing this during init works only because fragmentRef is set on the line above, before
        // DismissChain's init reads fragment.
        dismisser = CheckInTrigger(this)
    }

    fun dismissDialog(){
        dismisser?.dismiss()
    }


}
