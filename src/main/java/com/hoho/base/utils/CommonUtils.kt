/*
 * Collects string, date and input helpers behind one shared instance that several companion
 * accessors return. decrypt builds a Blowfish key from the two native functions keyWordOne and
 * keyWordTwo, then decodes Base64 ciphertext, and returns the input unchanged on any failure.
 * getPlayUrl and buildPullUrl pass straight through to it. The other methods stand alone: an MD5
 * hex digest, yyyy-MM-dd formatting and parsing, an EditText filter and a density scaling formula.
 */
package com.hoho.base.utils

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateFormat
import android.widget.EditText
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okio.ByteString.Companion.decodeBase64

class CommonUtils private constructor() {
    /**
     * A null from either native call becomes the text "null" through String?.plus.
     */
    private fun buildKey(key: String?): String {
        return keyWordOne(key) + keyWordTwo(key)
    }

    /**
     * Null or empty content is returned as is. A bad key, bad Base64 or a padding error is caught
     * and the ciphertext itself is returned, so a failure looks the same as a plaintext result to
     * the caller.
     */
    fun decrypt(content: String?, privateKey: String? = null): String? {
        return try {
            if (content.isNullOrEmpty()) return content
            val key = buildKey(privateKey)
            val blowfish = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "Blowfish")
            val cipher = Cipher.getInstance("Blowfish")
            cipher.init(Cipher.DECRYPT_MODE, blowfish)
            // The plaintext bytes are read as UTF-8, Kotlin's default for String(ByteArray).
            String(cipher.doFinal(content.decodeBase64()?.toByteArray()))
        } catch (e: Exception) {
            content
        }
    }

    fun getPlayUrl(content: String?, privateKey: String?) = decrypt(content, privateKey)
    fun buildPullUrl(content: String?, privateKey: String?) = decrypt(content, privateKey)

    external fun keyWordOne(key: String?): String?

    external fun keyWordTwo(key: String?): String?

    fun md5(text: String): String {
        try {
            // 生成一个MD5加密计算摘要
            val md: MessageDigest

            md = MessageDigest.getInstance("MD5")
            val byteArray = md.digest(text.toByteArray())
            //一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方）
            val md5StrBuff = StringBuffer()
            // Each byte is masked to 0..255 first so negative bytes don't give sign-extended hex;
            // e.g. byte -1 gives "ff", and byte 10 gives "a", which is padded to "0a".
            for (b in byteArray) {
                //每个字节转成两位十六进制，不足两位前面补0
                val iTmp = b.toInt() and 0xFF
                val hex = Integer.toHexString(iTmp)
                if (hex.length < 2) {
                    md5StrBuff.append("0").append(hex)
                } else {
                    md5StrBuff.append(hex)
                }
            }

            return md5StrBuff.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // An empty string signals that MD5 is unavailable.
            return ""
        }
    }

    fun formatDate(date: Date): String {
        return DateFormat.format("yyyy-MM-dd", date).toString()
    }

    /**
     * Replaces any existing filters on the field. An inserted chunk is rejected only when it is
     * exactly one space or one newline, so longer pastes that contain spaces pass through
     * unchanged.
     */
    fun addInputFilter(editText: EditText) {
        val filter =
            InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
                if (source == " " || source.toString()
                        .contentEquals("\n")
                ) return@InputFilter "" else return@InputFilter null
            }
        editText.filters = arrayOf(filter)
    }

    /**
     * Empty input or an unparseable string returns the current time instead of failing.
     */
    fun parseDate(date: String): Calendar {
        val calendar = Calendar.getInstance()
        if (TextUtils.isEmpty(date)) return calendar
        @SuppressLint("SimpleDateFormat") val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            calendar.time = simpleDateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * @param value 值
     * @param now   当前屏幕密度
     * @param other 另一个屏幕密度
     */
    fun scaleValue(value: Float, now: Float, other: Float): Int {
        // The two 0.1 factors cancel, so this is other * value / now truncated toward zero; e.g.
        // value 30, now 2, other 3 gives 45.
        return (other * ((value * 0.1) / (now * 0.1))).toInt()
    }

    companion object {
        const val TAG = "CommonUtils"
        /**
         * Every accessor below returns this same holder instance. The JvmName annotations stop
         * getInstance and the instance2 getter from clashing on the JVM with the generated getters
         * getInstance and getInstance2.
         */
        val instance: CommonUtils = InstanceHolder.instance
        @JvmName("getInstanceFun")
        fun getInstance() = instance
        fun getInstance2() = instance
        @get:JvmName("instance2Value")
        val instance2: CommonUtils get() = instance
        fun getUtils() = instance
        /**
         * These two pass their arguments straight to AppUtils.
         */
        fun navigateWithUserId(event: String) = AppUtils.navigateWithUserId(event)
        fun isUserIdMissing(specialUserNo: String?, expireTime: Any?) = AppUtils.isUserIdMissing(specialUserNo, expireTime)

        internal object InstanceHolder {
            val instance: CommonUtils = CommonUtils()
        }
    }
}
