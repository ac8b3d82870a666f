/*
 * Builds an SLS Log prefilled with UID (only when UserManager has a userNo), UserType "Anchor" or
 * "User" from AppUtils.isAnchorMode, and desc when it is not empty.
 */
package com.hoho.base.utils

import com.aliyun.sls.android.producer.Log
import com.hoho.base.model.UserManager

object LogUtils {

    const val DESC_KEY = "desc"

    /**
     * 添加基础信息
     * @param desc 日志描述
     * */
    fun createLog(desc: String = ""): Log {
        val log = Log()
        UserManager.default.userNo?.let {
            log.putContent("UID", it)
        }
        log.putContent(
            "UserType",
            if (AppUtils.isAnchorMode()) "Anchor" else "User",
            )
        if(desc.isNotEmpty()) {
            log.putContent(DESC_KEY, desc)
        }
        return log
    }

}
