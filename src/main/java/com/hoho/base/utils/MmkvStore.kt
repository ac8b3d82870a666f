/*
 * Static wrappers over the default MMKV store, with typed getters and setters, a put that
 * dispatches on the value's runtime type, and a generic get whose default value picks the reader.
 * Floats written with putFloat2 come back from getFloat2 as a Double rounded to one decimal. The
 * store is fetched when the companion is first used, so MMKV must be initialized before any call.
 */
package com.hoho.base.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.math.BigDecimal

class MmkvStore private constructor() {
    companion object {
        private val mmkv: MMKV = MMKV.defaultMMKV()

        /**
         * The float's exact binary value is rounded half-up, so a stored 2.25f gives 2.3. A stored
         * 0.15f is slightly above 0.15 in binary, so it gives 0.2.
         */
        fun Double.roundToOneDecimal() = BigDecimal(this).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()

        fun getBoolean(key: String, defValue: Boolean = false) = mmkv.decodeBool(key, defValue)
        fun getBytes(key: String) = mmkv.decodeBytes(key)
        fun getFloat2(key: String,defValue: Float= 0f) = mmkv.getFloat(key,defValue).toDouble().roundToOneDecimal()
        fun getInt(key: String,defValue: Int = 0) = mmkv.decodeInt(key,defValue)
        fun getLong(key: String,defValue: Long = 0) = mmkv.decodeLong(key,defValue)
        fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>) = mmkv.decodeParcelable(key, tClass)
        fun getString(key: String,defaultValue: String = ""): String = mmkv.decodeString(key,defaultValue)


        fun putBoolean(key: String, value: Boolean) { mmkv.encode(key,value) }
        fun putBytes(key: String, value: ByteArray) { mmkv.encode(key,value) }
        fun putInt(key: String, value: Int) { mmkv.encode(key,value) }
        fun putLong(key: String, value: Long) { mmkv.encode(key,value) }
        fun putFloat2(key:String,value:Float=0f) { mmkv.putFloat(key,value) }
        fun putParcelable(key: String, value: Parcelable) { mmkv.encode(key,value) }
        fun putString(key: String, value: String) { mmkv.encode(key,value) }
        fun remove(key:String) = mmkv.removeValueForKey(key)
        /**
         * A null value removes the key. Unsupported types, such as Double, throw
         * IllegalArgumentException.
         */
        fun put(key: String, value: Any?) {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat2(key, value)
                is String -> putString(key, value)
                is ByteArray -> putBytes(key, value)
                is Parcelable -> putParcelable(key, value)
                null -> remove(key)
                else -> throw IllegalArgumentException("Unsupported type for key $key")
            }
        }
        /**
         * The runtime type of defValue chooses the reader. Double, Parcelable or null defaults are
         * returned without reading. Float is returned raw, not rounded as getFloat2 would do.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> get(key: String, defValue: T): T = when (defValue) {
            is Boolean -> getBoolean(key, defValue)
            is Int -> getInt(key, defValue)
            is Long -> getLong(key, defValue)
            is Float -> mmkv.getFloat(key, defValue)
            is String -> getString(key, defValue)
            else -> defValue
        } as T
        fun <T : Parcelable> getObject(key: String, tClass: Class<T>) = getParcelable(key, tClass)
        fun decodeBool(key: String, defValue: Boolean = false) = getBoolean(key, defValue)
    }
}
