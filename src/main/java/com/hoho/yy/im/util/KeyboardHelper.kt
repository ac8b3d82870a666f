/*
 * Tracks the soft keyboard through global layout callbacks that compare the window's visible
 * display frame with the root view. registerKeyboardListener reports show or hide to a
 * KeyboardListener on every layout pass. registerActivity stores the decor view in rootView so
 * updateKeyboardHeight can learn the height once and persist it in SharedPreferences.
 * getKeyboardHeight reads that cache, then the stored value, then a screen-based estimate.
 */
package com.hoho.yy.im.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.IBinder
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.android.lib.utils.ScreenUtils
import com.hoho.yy.im.ImSdk

object KeyboardHelper {

    private val preferences: SharedPreferences? = ImSdk.getContext().getSharedPreferences(
        ImFilePaths.preferencesName(),
        Context.MODE_PRIVATE
    )
    private val inputMethodManager: InputMethodManager =
        ImSdk.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Decor view of the most recently registered activity; updateKeyboardHeight measures nothing
     * while it is null, and detach clears it only if no later activity replaced it.
     */
    private var rootView: View? = null
    /**
     * Baseline visible height: it is set by the first measurement and never overwritten, so every
     * later pass is compared against that first frame.
     */
    private var lastVisibleHeight = 0
    /**
     * Height in pixels, 0 until it is measured or loaded. The JVM accessor names are changed so
     * the property getter does not clash with the getKeyboardHeight() function.
     */
    @get:JvmName("getKeyboardHeightAlias25") @set:JvmName("setKeyboardHeightAlias25")
    var keyboardHeight = 0

    /**
     * 监听键盘状态
     */
    private fun checkKeyboardState(activityRootView: View, listener: KeyboardListener) {
        // 获取屏幕的尺寸
        val r = Rect()
        activityRootView.getWindowVisibleDisplayFrame(r)
        // Example: root height 2400 and visible bottom 1500 give 900, which exceeds 800, so the
        // keyboard counts as shown; this runs on every layout, so callbacks repeat.
        val screenHeight = activityRootView.rootView.height
        // 根据屏幕的尺寸计算得到键盘的高度
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight > screenHeight / 3) {
            // 如果键盘的高度大于 screenHeight / 3 则回调键盘显示
            listener.onKeyboardShown(keypadHeight)
        } else {
            // 否则回调键盘隐藏
            listener.onKeyboardHidden()
        }
    }

    /**
     * 计算键盘高度
     */
    private fun updateKeyboardHeight() {
        // Measurement happens only once; after a height is known, layouts are ignored.
        if (keyboardHeight != 0) {
            return
        }
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val curVisibleHeight = r.height()
        // 第一次获取 r.height
        if (lastVisibleHeight == 0) {
            lastVisibleHeight = curVisibleHeight
            return
        }

        if (lastVisibleHeight == curVisibleHeight) {
            return
        }

        // Example: baseline 2300 and current 1400 give 900; with a status bar of 80 the stored
        // height is 820. A drop of 200 or less, or any growth, leaves it unset.
        val diff = lastVisibleHeight - curVisibleHeight

        if (diff > 200) {
            // 键盘出现，看看高度有多少
            keyboardHeight = lastVisibleHeight - curVisibleHeight - ScreenUtils.getStatusBarHeight()

            // 记住键盘会在这个app里的高度值
            preferences?.edit()?.apply {
                putInt(ImFilePaths.keyboardHeightKey(), keyboardHeight)
                apply()
            }
        }
    }

    /**
     * 注册键盘监听
     */
    fun registerKeyboardListener(
        activityRootView: View,
        listener: KeyboardListener
    ) {
        // Each call adds another callback, and nothing here removes it.
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            checkKeyboardState(activityRootView, listener)
        }
    }

    /**
     * 注册窗口变化监听
     */
    fun registerActivity(activity: Activity) {
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateKeyboardHeight()
        }
        // Sets rootView as a side effect before adding the listener that drives
        // updateKeyboardHeight.
        activity.window.decorView.also { rootView = it }
            ?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
        activity.window.decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // The same lambda instance must be passed for the removal to match what was added.
                v.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                v.removeOnAttachStateChangeListener(this)
                if (rootView === v) {
                    rootView = null
                }
            }
        })
    }

    /**
     * 获取屏幕尺寸
     */
    fun getScreenSize(): IntArray {
        val size = IntArray(2)
        val displayMetrics = ImSdk.getContext()?.resources?.displayMetrics ?: return size
        size[0] = displayMetrics.widthPixels
        size[1] = displayMetrics.heightPixels
        return size
    }

    /**
     * 获取键盘高度
     */
    fun getKeyboardHeight(): Int {
        return if (keyboardHeight != 0) {
            keyboardHeight
        } else {
            // On a cache miss the stored value is loaded into the cache.
            keyboardHeight = preferences?.getInt(ImFilePaths.keyboardHeightKey(), 0) ?: 0
            // With nothing stored it returns 2/5 of the screen height, e.g. 960 for 2400, without
            // caching it, so the next call reads preferences again.
            if (keyboardHeight == 0) {
                // 第一次获取键盘高度时,如果高度是0,则直接取屏幕高度的2/5
                getScreenSize()[1] * 2 / 5
            } else {
                keyboardHeight
            }
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboardByToken(windowToken: IBinder?) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(editText: EditText) {
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * 显示键盘
     */
    fun showKeyboard(editText: EditText?) {
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        inputMethodManager.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    /**
     * 键盘显隐回调
     */
    interface KeyboardListener {
        /**
         * 键盘显示的回调
         */
        fun onKeyboardShown(keyboardHeight: Int)

        /**
         * 键盘隐藏的回调
         */
        fun onKeyboardHidden()
    }

}
