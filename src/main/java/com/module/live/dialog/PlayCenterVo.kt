/*
 * Pairs an integer image value with a display name.
 */
package com.module.live.dialog

data class PlayCenterVo(val image: Int, val name: String)
