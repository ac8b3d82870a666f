/*
 * Carries an optional invite code and room cover for sending as a JSON request body.
 */
package com.hoho.base.model

import com.hoho.base.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

data class RequestInvitedVo(
    val invitedCode: String? = null,
    val liveRoomCover: String? = null,
) {
    /**
     * Turns this object into text with GsonUtils.toJson2 and wraps it as an application/json body
     * with UTF-8 charset.
     */
    fun toRequestBody(): RequestBody {
        return GsonUtils.toJson2(this)
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
