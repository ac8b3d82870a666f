/*
 * Photo size and URL plus a review status; isChecked counts a null status, like 1, as passed.
 */
package com.hoho.base.model

data class PhotoList(
    val height: Int = 0,
    val url: String = "",
    val width: Int = 0,
    var status: Int? = null // 图片审核状态，1.通过
) {
    fun isChecked(): Boolean {
        return status == null || status == 1
    }
}
