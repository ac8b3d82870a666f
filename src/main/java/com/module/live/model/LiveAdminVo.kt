/*
 * Admin record; userId has no default and must be passed, though null is allowed.
 */
package com.module.live.model

class LiveAdminVo(
    val nickName: String? = null,
    val type: Int? = 0,
    val userId: Long?
) : Data()
