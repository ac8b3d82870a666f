/*
 * Compares a nullable timestamp with ServiceTimeManager's current server time. A null timestamp
 * never counts as passed.
 */
package com.hoho.base.ext

import com.hoho.base.manager.ServiceTimeManager

/**
 * 服务器时间相关的扩展函数
 */

/**
 * 判断服务器时间是否大于该时间戳(Long)
 * @return 时间戳不为空且服务器时间大于它时返回true，否则返回false
 */
fun Long?.isServerTimeAfter(): Boolean {
    if (this == null) {
        return false
    }
    val serverTimeLong = ServiceTimeManager.getInstance().getServerTime()
    return serverTimeLong > this
}
