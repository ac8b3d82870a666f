/*
 * Reports the soft-keyboard height of an activity by watching global layouts of its content root.
 * register takes the first child of the content frame and attaches a layout listener. On each
 * layout the root view height is compared with the visible window frame, and the gap is passed to
 * the listener only when the visible height has changed. unregister removes that listener and
 * drops the activity, view and listener references, so it pairs with each register.
 */
package com.hoho.base.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * 键盘高度
 */
class KeyboardHeightWatcher() {
    private var activity: Activity? = null
    private var listener: KeyboardHeightListener? = null
    private var contentView: View? = null
    private var previousDisplayHeight = 0
    private var initialContentHeight: Int? = 0
    private var firstLayout = true
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    private fun onGlobalLayout(watcher: KeyboardHeightWatcher) {
        // The first global layout records the initial content height; every layout then
        // dispatches the keyboard height.
        if (watcher.firstLayout) {
            watcher.initialContentHeight = contentView?.height
            watcher.firstLayout = false
        }
        watcher.dispatchKeyboardHeight()
    }

    private fun dispatchKeyboardHeight() {
        val displayHeight = getVisibleDisplayHeight()
        // previousDisplayHeight starts at 0, so the first layout always dispatches.
        if (displayHeight != previousDisplayHeight) {
            val rootViewHeight = contentView?.rootView?.height
            val keyboardHeight= rootViewHeight?.minus(displayHeight)
            // Gaps above a quarter of the root height get 50 added: root 2400 and visible 1500
            // give 900 > 600, reported as 950; visible 2300 gives 100, reported as-is.
            if (keyboardHeight != null && rootViewHeight!=null) {
                //根据屏幕高度的1/4来计算键盘的高度
                if (keyboardHeight> (rootViewHeight/4)){
                    listener?.onKeyboardHeightChanged(keyboardHeight+50)//计算键盘的高度
                }else{
                    listener?.onKeyboardHeightChanged(keyboardHeight)//计算键盘的高度
                }
            }
            previousDisplayHeight = displayHeight
        }
    }
    private fun getVisibleDisplayHeight(): Int {
        val rect = Rect()
        contentView?.getWindowVisibleDisplayFrame(rect)//获取可见区域像素位置
        // With no content view the rect stays empty and this returns 0.
        return rect.bottom - rect.top  //计算有效区域高度
    }

    fun register(activity: Activity, listener: KeyboardHeightListener) {
        this.activity = activity
        this.listener = listener

        // 直接获取内容容器
        val contentContainer = activity.findViewById<FrameLayout>(android.R.id.content)
        val rootView = contentContainer?.getChildAt(0)
        contentView=rootView

        // addOnGlobalLayoutListener throws IllegalStateException on a dead observer; it is caught
        // here and only logged.
        try {
            val observer = rootView?.viewTreeObserver
            if (observer != null) {
                if (observer.isAlive) {
                    val globalListener = ViewTreeObserver.OnGlobalLayoutListener {
                        onGlobalLayout(this@KeyboardHeightWatcher)
                    }
                    // Kept so unregister can remove exactly this listener.
                    layoutListener = globalListener
                    observer.addOnGlobalLayoutListener(globalListener)
                } else {
                    // observer is no longer alive: only re-read the content child
                    contentView = contentContainer?.getChildAt(0)
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun unregister() {
        layoutListener?.let { contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        contentView = null
        activity = null
        listener = null
    }
}
