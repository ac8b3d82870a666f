package com.hoho.yy.im.util

import com.google.gson.Gson
import com.hoho.base.utils.GsonUtils

/** JSON helpers of the IM layer over the shared Gson. */
object JsonUtils {

    val gson: Gson? get() = GsonUtils.getGson()

    fun gson(): Gson? = gson

    @JvmName("obtainGson")
    fun getGson(): Gson? = gson

    fun toJson(any: Any?): String? = any?.let { gson?.toJson(it) }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = json?.let { gson?.fromJson(it, clazz) }
}
