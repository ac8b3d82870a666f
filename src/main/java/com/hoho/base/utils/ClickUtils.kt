package com.hoho.base.utils

import android.view.View

/**
 * 点击工具
 * @noinspection MemberVisibilityCanBePrivate
 */
object ClickUtils {
    private var lastClickTime: Long = 0L
    private var lastClickId: Int = 0 // 记录上一次点击的id
    private var lastCallbackTime: Long = 0L
    private var callbackClickCount: Int = 0
    // 需要连续点击 5 次触发的次数
    private const val CLICK_COUNT_THRESHOLD = 5

    /**
     * @param clickId 点击的id
     * @param interval 时间间隔，单位：毫秒
     */
    fun isRapidClick(clickId: Int, interval: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // 判断时间差和id是否都满足条件
        if (Math.abs(currentTime - lastClickTime) < interval && clickId == lastClickId) {
            return true // 是快速点击
        }
        // 更新上次点击时间和id
        lastClickTime = currentTime
        lastClickId = clickId
        return false // 不是快速点击
    }

    /**
     * 校验是否是快速点击
     *
     * @param v        点击的控件，自动获取其 id 来比较
     * @param interval 点击间隔，单位：毫秒
     * @return true 快速点击，false 正常点击
     */
    fun isRapidClick(v: View, interval: Long): Boolean {
        val clickId = v.id
        val currentTime = System.currentTimeMillis()
        // 判断时间差和id是否都满足条件
        if (Math.abs(currentTime - lastClickTime) < interval && clickId == lastClickId) {
            return true // 是快速点击
        }
        // 更新上次点击时间和id
        lastClickTime = currentTime
        lastClickId = clickId
        return false // 不是快速点击
    }

    fun isFastClick(clickId: Int, interval: Long) = isRapidClick(clickId, interval)
    fun isFastClick(v: View, interval: Long) = isRapidClick(v, interval)
    fun isFastDoubleClick(v: View, interval: Long) = isRapidClick(v, interval)

    /** The debug-mode unlock: onRepeatedClick (five quick taps). */
    fun requestDebugMode(callBack: (Boolean) -> Unit) = onRepeatedClick(callBack)

    /**
     * 点击次数回调
     */
    fun onRepeatedClick(callBack: (Boolean) -> Unit) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastCallbackTime < 1000) { // 判断是否为连续点击
            callbackClickCount++ // 增加回调点击次数
            if (callbackClickCount == CLICK_COUNT_THRESHOLD) { // 检查是否达到阈值
                callbackClickCount = 0 // 重置回调点击次数
                callBack(true)
                ToastUtils.showResSafely(callbackClickCount)
            }
        } else {
            callbackClickCount = 1 // 重置回调点击次数，因为这是新一轮点击的开始
            ToastUtils.showResSafely(callbackClickCount)
            callBack(false) // 非连续点击时触发回调
        }
        lastCallbackTime = currentTime // 更新回调上次点击时间
    }
}
