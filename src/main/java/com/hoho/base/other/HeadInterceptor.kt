/*
 * Adds headers to each outgoing OkHttp request: a JSON content type, the caller's headers, a
 * device id and type read from MMKV, the access token, the language and a fixed app id. Three try
 * blocks run in order. A failure in the first or third block sends the original request unchanged,
 * while a failure in the device block is ignored and the other headers still apply.
 */
package com.hoho.base.other

import com.hoho.base.model.UserManager
import com.hoho.base.utils.AsciiUtils
import com.hoho.base.utils.CipherUtils
import com.hoho.base.utils.MmkvStore
import okhttp3.Interceptor
import okhttp3.Response

class HeadInterceptor(private val headers: HashMap<String, String>?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        val uuid: String?

        try {
            builder.header("Content-Type", "application/json")

            headers?.forEach {
                // Each value goes through AsciiUtils.toHumanReadableAscii. If OkHttp's header()
                // throws on a value, the catch drops every header.
                builder.header(it.key, AsciiUtils.toHumanReadableAscii(it.value))
            }


            uuid = MmkvStore.getString("APP_UUID")
            //设备id
        } catch (e: Exception) {
            return chain.proceed(originalRequest)
        }

        try {

            if (!uuid.isNullOrEmpty()) {
                val idType = MmkvStore.getString("IdType", "非法篡改")
                // the stored id is encrypted and prefixed with its source type
                val uuidStr = CipherUtils.decrypt(uuid, "REPLACE_WITH_KEY")
                var id = ""
                if (!uuidStr.isNullOrEmpty()) {
                    // Only the first matching marker is stripped, and every occurrence of it is
                    // removed, so "GoogleIDabc" gives "abc". A string with neither marker leaves
                    // id empty.
                    if (uuidStr.contains("GoogleID")) {
                        id = uuidStr.replace("GoogleID", "")
                    } else if (uuidStr.contains("UTDevice")) {
                        id = uuidStr.replace("UTDevice", "")
                    }
                    // DeviceType is sent whenever decryption yields text; DeviceID is sent only
                    // when the stripped id is non-empty.
                    if (!id.isNullOrEmpty()) {
                        builder.header("DeviceID", AsciiUtils.toHumanReadableAscii(id))
                        builder.header("DeviceType", AsciiUtils.toHumanReadableAscii(idType))
                    } else {
                        builder.header("DeviceType", AsciiUtils.toHumanReadableAscii(idType))
                    }
                }
            }
        } catch (e: Exception) {
        }


        try {
            //accessToken
            UserManager.getDefault().getAccessToken()?.let {
                // These later writes override any same-named entries from the headers map added
                // earlier.
                builder.removeHeader("user-token")
                builder.header("user-token", it)
            }

            // With no stored language, "en" is sent.
            val language = MmkvStore.getString("language", "en")
            builder.removeHeader("la")
            builder.header("la", AsciiUtils.toHumanReadableAscii(language))
            builder.removeHeader("app-id")
            builder.header("app-id", "1")
        } catch (e: Exception) {
            return chain.proceed(originalRequest)
        }
        return chain.proceed(builder.build())
    }
}
