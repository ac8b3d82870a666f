package com.hoho.base.utils

/** Decrypts values that AESEncrypt encrypted (e.g. the stored device id). */
object CipherUtils {
    fun decrypt(data: String, key: String): String = AESEncrypt.decrypt(data, key)
}
