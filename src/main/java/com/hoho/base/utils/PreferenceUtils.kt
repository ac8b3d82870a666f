/*
 * Reads and writes values in a SharedPreferences file, by default hoho_preference. put and get
 * choose the typed accessor from the runtime type of the value or of the default. putObject and
 * getObject store any object as a string in the default file. They Java-serialize it, map the
 * bytes to ISO-8859-1 characters and URL-encode the result, and the decoding reverses those steps.
 * Writes go through apply, so they are queued asynchronously. Failures while encoding or decoding
 * objects become a skipped write or a null result.
 */
package com.hoho.base.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * 偏好设置工具类
 */
object PreferenceUtils {

    private const val defaultFileName = "hoho_preference"

    /**
     * 获取默认文件
     */
    fun getDefaultFileName(): String {
        return defaultFileName
    }

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    fun put(
        context: Context,
        key: String,
        value: Any,
        fileName: String = defaultFileName,
    ) {
        val sp: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sp.edit()
        // Types other than the five listed are stored as their toString text. For example, a
        // Double 1.5 becomes the String "1.5", and get cannot read it back as a Double.
        when (value) {
            is String -> {
                editor.putString(key, value)
            }

            is Int -> {
                editor.putInt(key, value)
            }

            is Boolean -> {

                editor.putBoolean(key, value)
            }

            is Float -> {
                editor.putFloat(key, value)
            }

            is Long -> {
                editor.putLong(key, value)
            }

            else -> {
                editor.putString(key, value.toString())
            }
        }
        editor.apply()
    }

    /**
     * 存储Object
     */
    fun putObject(
        key: String?,
        value: Any?,
    ) {
        val sp =
            AppContextHolder.getApplication()
                .getSharedPreferences(defaultFileName, Context.MODE_PRIVATE)
        // If serialization fails, for example because the object is not Serializable, nothing is
        // written and the old value stays.
        val encoded = encodeObject(value) ?: return
        val editor: SharedPreferences.Editor = sp.edit()
        editor.putString(key, encoded)
        editor.apply()
    }

    /**
     * 对Object序列化编码
     */
    private fun encodeObject(obj: Any?): String? {
        try {
            val baos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(baos)
            oos.writeObject(obj)
            // ISO-8859-1 maps each byte to exactly one character, so the bytes survive the trip to
            // a String and back. URL-encoding then turns the control and binary characters into
            // plain text.
            val newStr = URLEncoder.encode(baos.toString("ISO-8859-1"), "UTF-8")
            oos.close()
            baos.close()
            return newStr
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 获取数据的方法，我们需要拿到默认值，因为默认值的类型来获取对应的属性保存方法。
     */
    operator fun get(
        context: Context,
        key: String,
        defaultObject: Any,
        fileName: String = defaultFileName,
    ): Any? {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        // The default's type selects the getter. If the stored value has a different type, the
        // SharedPreferences getter throws ClassCastException. A default of any other type returns
        // null without reading.
        return when (defaultObject) {
            is String -> {
                sp.getString(key, defaultObject)
            }

            is Int -> {
                sp.getInt(key, defaultObject)
            }

            is Boolean -> {
                sp.getBoolean(key, defaultObject)
            }

            is Float -> {
                sp.getFloat(key, defaultObject)
            }

            is Long -> {
                sp.getLong(key, defaultObject)
            }

            else -> {
                null
            }
        }
    }

    /**
     * 获取Object
     */
    fun getObject(key: String?): Any? {
        // A missing key is read as an empty string, which decodeObject turns into null.
        return decodeObject(
            AppContextHolder.getApplication()
                .getSharedPreferences(defaultFileName, Context.MODE_PRIVATE)
                .getString(key, ""),
        )
    }

    /**
     * 对编码的Object反序列化
     */
    private fun decodeObject(newStr: String?): Any? {
        return try {
            if (TextUtils.isEmpty(newStr)) {
                return null
            }
            // Decoding undoes encodeObject in reverse order: URL-decode, then ISO-8859-1 bytes,
            // then deserialize. A corrupt or non-serialized value reaches the catch and gives
            // null.
            val redStr = URLDecoder.decode(newStr, "UTF-8")
            val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            val obj = objectInputStream.readObject()
            objectInputStream.close()
            byteArrayInputStream.close()
            return obj
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 移除某个key值对应的数据的方法
     */
    fun remove(
        context: Context,
        key: String,
        fileName: String = defaultFileName,
    ) {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * 清除所有的数据
     */
    fun clearPreferences(
        context: Context,
        fileName: String = defaultFileName,
    ) {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * 查询某个key是否存在的方法
     */
    fun contains(
        context: Context,
        key: String,
        fileName: String = defaultFileName,
    ): Boolean {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return sp.contains(key)
    }

    /**
     * 返回所有的键值对
     */
    fun getAll2(
        context: Context,
        fileName: String = defaultFileName,
    ): Map<String, *> {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        // Returns the preferences' own view of every entry, typed as in storage. Objects saved
        // with putObject appear as their encoded strings.
        return sp.all
    }
}
