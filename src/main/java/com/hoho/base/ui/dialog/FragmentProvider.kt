/*
 * Supplies the activity a DismissChain works in, or null when none is available.
 */
package com.hoho.base.ui.dialog

import androidx.fragment.app.FragmentActivity

/** 提供Dialog依赖执行环境 */
interface FragmentProvider {
    val fragment: FragmentActivity?
}
