/*
 * Builds an SSLSocketFactory and a matching X509TrustManager in the constructor from an optional
 * client keystore and optional X.509 certificate streams. The init block turns the certificate
 * streams into trust managers and the keystore into key managers, then picks the trust manager.
 * That choice is MyTrustManager, which checks the platform trust store before the supplied
 * certificate, when certificate loading succeeded, and the platform default otherwise. Both fields
 * are assigned once, and the exposed trust manager is the one the factory's context was
 * initialised with. Errors while loading keys or certificates are caught in the helpers and become
 * null results rather than aborting construction.
 */
package com.hoho.net

import app.log2.Logger
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * SSL证书配置类
 * 用于配置自定义的SSL证书和信任管理器
 * @param bksStream 客户端证书仓库输入流
 * @param bksPassword 证书仓库密码
 * @param type 证书类型，支持BKS和PKCS12格式
 * @param certificateX509Stream X.509证书输入流的可变参数
 */
class SslConfig(
    bksStream: InputStream?,
    bksPassword: String?,
    type: String,
    vararg certificateX509Stream: InputStream
) {
    /** 自定义的X509TrustManager实例 */
    val trustManager: X509TrustManager

    /** 配置好的SSLSocketFactory */
    val sslSocketFactory: SSLSocketFactory

    /**
     * Construction itself throws only from getInstance, SSLContext.init or the default trust
     * manager lookup; keystore and certificate errors have already been turned into null arrays by
     * the helpers.
     */
    init {
        // 1. 创建自定义证书信任管理器
        val customTrustManagers = createTrustManagers(*certificateX509Stream)

        // 2. 创建自定义证书密钥管理器
        val customKeyManagers = createKeyManagers(bksStream, bksPassword, type)

        // 3. 创建TLS安全连接上下文
        val sslContext = SSLContext.getInstance(PROTOCOL_TLS)

        // 4. 有自定义证书时使用MyTrustManager，否则使用系统默认的证书信任管理器
        trustManager = if (customTrustManagers != null) {
            // findX509TrustManager can return null here, in which case MyTrustManager relies on
            // the default manager alone and rethrows its failure.
            MyTrustManager(findX509TrustManager(customTrustManagers))
        } else {
            // Reached when no certificate stream was given or parsing the first one threw; this
            // throws IllegalStateException if the platform offers no X509TrustManager.
            defaultX509TrustManager()
        }

        // 5. 初始化SSL上下文（传入密钥管理器和信任管理器）
        sslContext.init(customKeyManagers, arrayOf(trustManager), null)

        // 6. 保存SSLSocketFactory
        sslSocketFactory = sslContext.socketFactory
    }

    /**
     * 创建密钥管理器
     * @param bksStream 证书仓库输入流
     * @param bksPassword 证书仓库密码
     * @param type 证书类型
     * @return 密钥管理器数组
     */
    private fun createKeyManagers(
        bksStream: InputStream?,
        bksPassword: String?,
        type: String
    ): Array<KeyManager>? {
        // Any exception during keystore loading, such as a wrong password, is logged and yields
        // null, so the context is built without these keys.
        try {
            // Stream and password are both required; if either is null, no key managers are
            // created.
            if (bksStream == null || bksPassword == null) {
                return null
            }
            var keyStore: KeyStore? = null
            // Only the exact strings BKS and PKCS12 select a keystore type; any other value leaves
            // keyStore null, which skips load and passes a null keystore to the factory.
            if (type.equals(KEYSTORE_BKS)) {
                keyStore = KeyStore.getInstance(KEYSTORE_BKS)
            } else if (type.equals(KEYSTORE_PKCS12)) {
                keyStore = KeyStore.getInstance(KEYSTORE_PKCS12)
            }
            // 加载证书仓库文件和对应的密码
            keyStore?.load(bksStream, bksPassword.toCharArray())
            // 创建密钥管理器工厂
            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            // The same password unlocks the keystore and the private keys stored in it.
            keyManagerFactory.init(keyStore, bksPassword.toCharArray())
            return keyManagerFactory.keyManagers
        } catch (e: Exception) {
            Logger.logError(e.toString())
            e.printStackTrace()
        }
        return null
    }

    /**
     * 创建信任管理器
     * @param certificateX509Stream X.509证书输入流的可变参数
     * @return 信任管理器数组
     */
    private fun createTrustManagers(vararg certificateX509Stream: InputStream?): Array<TrustManager>? {
        // No streams means no custom trust, which sends the init block to the platform default.
        if (certificateX509Stream.isEmpty()) {
            return null
        }
        try {
            //创建X.509格式证书池（只使用第一个证书）
            val certificateFactory = CertificateFactory.getInstance(CERTIFICATE_X509)
            // This is an empty in-memory keystore of the platform's default type; load(null)
            // initialises it without reading any data.
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null)
            // Only index 0 is read and closed, and any further streams in the vararg are not
            // touched.
            val stream = certificateX509Stream[0]
            try {
                // The certificate is stored under alias "1"; the finally block closes the stream
                // even if parsing throws, and that exception is then caught below.
                keyStore.setCertificateEntry((1).toString(), certificateFactory.generateCertificate(stream))
            } finally {
                stream?.close()
            }
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Trust managers from this factory accept only chains that are anchored at the single
            // loaded certificate.
            trustManagerFactory.init(keyStore)
            return trustManagerFactory.trustManagers
        } catch (e: Exception) {
            // A parsing failure is printed and null is returned, so the init block falls back to
            // the default trust manager.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 查找X509TrustManager实例
     * @param trustManagers 信任管理器数组
     * @return X509TrustManager实例或null
     */
    private fun findX509TrustManager(trustManagers: Array<TrustManager>): X509TrustManager? {
        // Returns the first X509TrustManager in array order, or null if the array has none.
        for (trustManager in trustManagers) {
            if (trustManager is X509TrustManager) {
                return trustManager
            }
        }
        return null
    }

    /**
     * 获取系统默认的X509TrustManager
     * @return 系统默认的X509TrustManager实例
     */
    private fun defaultX509TrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null keystore makes the factory use the platform's default trust store.
        trustManagerFactory.init(null as KeyStore?)
        return findX509TrustManager(trustManagerFactory.trustManagers)
            ?: throw IllegalStateException("No default X509TrustManager")
    }

    /**
     * 自定义信任管理器
     * 优先使用系统默认证书，失败后使用自定义证书
     * @param customTrustManager 自定义的X509TrustManager实例
     */
    inner class MyTrustManager(private val customTrustManager: X509TrustManager?) : X509TrustManager {
        private val defaultTrustManager: X509TrustManager?

        
        init {
            // This repeats defaultX509TrustManager for each instance but keeps a null result
            // instead of throwing.
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            defaultTrustManager = findX509TrustManager(trustManagers)
        }

        /**
         * 检查客户端证书信任
         */
        override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
        }

        /**
         * 检查服务器证书信任
         * 优先使用系统默认证书，失败后使用自定义证书
         */
        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
            try {
                // A missing default manager is turned into a CertificateException so that the same
                // fallback path below runs.
                defaultTrustManager?.checkServerTrusted(chain, authType)
                    ?: throw CertificateException("No default X509TrustManager")
            } catch (e: CertificateException) {
                // The custom certificate is tried only after the default check fails; without a
                // custom manager the default's exception is rethrown, otherwise the custom check's
                // own exception propagates.
                customTrustManager?.checkServerTrusted(chain, authType) ?: throw e
            }
        }

        /**
         * 返回空的证书颁发者列表
         */
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    /**
     * 不安全的证书信任管理器
     * 信任所有证书，不进行任何验证
     */
    inner class UnSafeTrustManager : X509TrustManager {
        /**
         * 不验证客户端证书
         */
        override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {}

        /**
         * 不验证服务器证书
         */
        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {}

        /**
         * 返回空的证书颁发者列表
         */
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    /**
     * KEYSTORE_BKS and KEYSTORE_PKCS12 are the only type values createKeyManagers recognises, and
     * it compares them case-sensitively.
     */
    companion object {
        /** BKS证书格式常量 */
        const val KEYSTORE_BKS: String = "BKS"
        /** PKCS12证书格式常量 */
        const val KEYSTORE_PKCS12: String = "PKCS12"
        /** TLS协议常量 */
        const val PROTOCOL_TLS: String = "TLS"
        /** X.509证书格式常量 */
        const val CERTIFICATE_X509: String = "X.509"
    }
}
