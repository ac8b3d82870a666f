/*
 * Checks user names against fixed literals, reports whether the running app's package name differs
 * from one literal, and converts dp to pixels using the SDK context's display density.
 */
package com.hoho.yy.im.util

import com.hoho.yy.im.ImSdk
import com.hoho.yy.im.ImSdkImpl

object AppUtil2 {
    fun isGameOrSystem(username: String?): Boolean {
        if (username == null) {
            return false
        }
        return username == "game" || username == "system"
    }

    private fun isHelper(username: String?): Boolean {
        if (username == null) {
            return false
        }
        return username == "helper"
    }

    /**
     * 是否是特权号码
     */
    fun isPrivilegedName(username: String?): Boolean {
        return username == "administrator" || isGameOrSystem(
            username
        ) || isHelper(
            username
        )
    }

    //当前应用包名是否不是 com.jalvedex.anchor
    val isNotAnchorApp: Boolean
        get() = ImSdkImpl.getContext().packageName != "com.jalvedex.anchor"

    /**
     * The JvmName keeps this function from clashing on the JVM with the getter of the property of
     * the same name.
     */
    @JvmName("isNotAnchorAppFun")
    fun isNotAnchorApp(): Boolean = isNotAnchorApp

    //将dp转换为像素
    fun dpToPx(dp: Float): Float {
        // With no context or resources the density falls back to 0, so every dp value maps to 0;
        // with a density of 2.75, 16dp gives 44px.
        val density = ImSdk.context?.resources?.displayMetrics?.density ?: 0.0f
        return dp * density
    }
}
