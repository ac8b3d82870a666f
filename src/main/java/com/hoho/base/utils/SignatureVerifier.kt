/*
 * Checks a Base64 signature against the given text, using SHA1withRSA and an embedded X.509 RSA
 * public key. An empty input, undecodable Base64 or any exception during parsing or verification
 * returns false, never throws.
 */
package com.hoho.base.utils

import okio.ByteString.Companion.decodeBase64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * 签名验证类
 */
object SignatureVerifier {

    private const val publicKey = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALVBCuKM0Q8YUx6zADoaLd93wCacy1yTugg1hSaYi8txP1wh1SGKkgxzcM5yC9PeYuLaZP8KHO3j4H12oJCWTj0CAwEAAQ=="

    private fun parsePublicKey(base64PublicKey: String): PublicKey {
        // The !! throws if the Base64 is invalid. verifySignature's catch turns that into false.
        val keyBytes = base64PublicKey.decodeBase64()!!.toByteArray()
        val keyFactory = KeyFactory.getInstance("RSA")
        val keySpec = X509EncodedKeySpec(keyBytes)
        return keyFactory.generatePublic(keySpec)
    }

    fun verifySignature(
        signature: String?,
        contentToCheck: String?,
    ): Boolean {
        return if (contentToCheck.isNullOrEmpty() || signature.isNullOrEmpty()) {
            false
        } else try {
            // The key is parsed again on every call; nothing is cached.
            val publicKey = parsePublicKey(publicKey)
            val signatureBytes = signature.decodeBase64()?.toByteArray() ?: return false

            val signer = Signature.getInstance("SHA1withRSA")
            signer.initVerify(publicKey)
            // Kotlin's toByteArray defaults to UTF-8, so the signer must have signed the UTF-8
            // bytes of the same text.
            signer.update(contentToCheck.toByteArray())
            signer.verify(signatureBytes)
        } catch (e: Exception) {
            false
        }
    }
}
