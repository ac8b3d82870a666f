/*
 * Holds unread, other and total message counts, and each one starts at zero.
 */
package com.hoho.base.model

data class AppMsgCountNoticeVo(
    var unReadMsgCount: Int = 0,
    var otherMsgCount: Int = 0,
    var totalMsgCount: Int = 0
)
