/*
 * Pairs a file name with an optional md5 string that defaults to null.
 */
package com.hoho.base.ui.video2

data class LiveVideoGiftInfo(
    val fileName: String,
    val md5: String? = null
)
