/*
 * Read-only warning record holding a type, reason and time string, extending Data.
 */
package com.module.live.model

class LiveWarnVo(
    val warnType: Int? = 0,
    val reason: String? = null,
    val warnTime: String? = null
) : Data()
