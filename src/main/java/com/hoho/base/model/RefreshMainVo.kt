/*
 * Wraps a tab index; only index 0 counts as the main refresh.
 */
package com.hoho.base.model

data class RefreshMainVo(
    val tabIndex: Int
){
    fun isMainRefresh() = tabIndex == 0
}
