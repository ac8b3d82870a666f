package com.hoho.base.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES (ECB, PKCS5) of short strings such as the stored device id; Base64 text out/in, key from the MD5 of the key text. */
object AESEncrypt {
    /** Key of the stored device id (APP_UUID); HeadInterceptor decrypts it with the same key. */
    const val UUID_KEY = "REPLACE_WITH_KEY"

    private fun cipher(mode: Int, key: String): Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
        init(mode, SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.toByteArray()), "AES"))
    }

    fun encrypt(text: String, key: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray()), Base64.NO_WRAP)

    /** "" when the data is not something encrypted with this key. */
    fun decrypt(data: String, key: String): String = try {
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)))
    } catch (e: Exception) { "" }
}
