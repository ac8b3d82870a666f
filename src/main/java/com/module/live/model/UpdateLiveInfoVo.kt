/*
 * Room settings for a live update, extending Data; only roomType is non-null and defaults to 0.
 */
package com.module.live.model

class UpdateLiveInfoVo(
    val roomName: String?=null,
    val roomImage: String?=null,
    val price: String?=null,
    val roomType: Int=0,
    val notification: String?=null,
    val background: String? = null
) : Data()
