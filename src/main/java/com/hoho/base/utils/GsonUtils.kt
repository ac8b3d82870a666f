/*
 * Converts between JSON and objects through a shared Gson that getGson holds weakly and recreates
 * once the collector clears it; every helper here goes through getGson.
 */
package com.hoho.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference

/**
 * GsonUtils
 *
 * 说明：
 * Json 与对象互转工具。
 */
object GsonUtils {
    private var cachedGson: WeakReference<Gson> =
        WeakReference(Gson())


    fun <T> fromJson(json: String, clazz: Class<T>): T =
        getGson().fromJson(json, clazz) as T


    /**
     * The anonymous TypeToken subclass, made possible by reified T, keeps generic arguments so
     * types such as Map<String, Int> parse fully.
     */
    inline fun <reified T> fromJsonGeneric(json: String?): T? {
        return getGson().fromJson(json, object : TypeToken<T>() {}.type)
    }

    inline fun <reified T> fromJsonList(json: String?): List<T> {
        // Any parse failure, including the !! failure when json is null or the literal null,
        // yields an empty ArrayList.
        return try {
            getGson().fromJson<List<T>>(json, object : TypeToken<List<T>>() {}.type)!!
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }


    fun getGson(): Gson {
        var cached = cachedGson.get()
        if (cached == null) {
            cachedGson = WeakReference(Gson())
            cached = cachedGson.get()
            // Covers a clear between storing and reading; this fallback instance is not cached.
            if (cached == null) {
                cached = GsonBuilder().create()
            }
        }
        return cached
    }

    @get:JvmName("gsonValue")
    val gson: Gson get() = getGson()

    fun get(): Gson = getGson()

    fun toJson(obj: Any?): String = getGson().toJson(obj)

    fun toJsonStr(obj: Any?): String = toJson(obj)

    fun <T> toJsonArray(list: List<T>?): JsonArray {
        val element = getGson().toJsonTree(list, object : TypeToken<T>() {}.type)
        val arr: JsonArray = element.asJsonArray
        return arr
    }

    /**
     * 将对象转成json
     */
    fun toJson2(obj: Any): String {
        return getGson().toJson(obj)
    }
}
