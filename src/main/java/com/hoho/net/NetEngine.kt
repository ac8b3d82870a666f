/*
 * Keeps one shared network setup and turns it into an OkHttp client and Retrofit services. Callers
 * chain the setters after init, then call create, which reuses or builds a Retrofit for the stored
 * base URL over a lazily built client. That client captures the settings at first use, so later
 * setter calls have no effect until buildClient runs again.
 */
package com.hoho.net

import android.content.Context
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HostnameVerifier
import kotlin.LazyThreadSafetyMode

/**
 * The constructor is private, so the companion's lazy instance is the only way to get one and all
 * callers share the same fields.
 */
class NetEngine private constructor() {
    //-------------------------------------------------------------
    //  变量
    //-------------------------------------------------------------
    private var context: Context? = null
    private var loggingEnabled = false
    private var client: OkHttpClient? = null
    private var cache: Cache? = null
    private var sslConfig: SslConfig? = null
    private var baseUrl: String? = null
    private var hostnameVerifier: HostnameVerifier? = null
    private var cookieJar: okhttp3.CookieJar? = null
    private val interceptors = ArrayList<Interceptor>()

    private var connectTimeout = 60L
    private var readTimeout = 60L
    private var writeTimeout = 60L

    /**
     * 是否开启dns备用ip
     */
    private var useBackupDns: Boolean? = false

    /**
     * retrofit缓存, 相同baseUrl复用
     */
    private val retrofitCache = ConcurrentHashMap<String, Retrofit>()

    //-------------------------------------------------------------
    //  单例
    //-------------------------------------------------------------
    companion object {
        // Created on first access under a lock, so concurrent first callers still get one object.
        val instance: NetEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetEngine()
        }

        // The instance property already compiles to a JVM getter named getInstance, so this
        // function is renamed to avoid a clashing signature; the same holds for lazyInstance
        // below.
        @JvmName("getInstanceFun")
        fun getInstance(): NetEngine = instance
        val lazyInstance: NetEngine get() = instance
        @JvmName("getLazyInstanceFun")
        fun getLazyInstance(): NetEngine = instance
    }

    //-------------------------------------------------------------
    //  构建
    //-------------------------------------------------------------
    fun init(
        context: Context,
        loggingEnabled: Boolean = false,
        cache: Cache? = null
    ): NetEngine {
        // A null cache leaves the built client with no HTTP cache.
        this.context = context
        this.cache = cache
        this.loggingEnabled = loggingEnabled
        return this
    }

    /**
     * 地址例如: http://baidu.com/
     */
    fun setBaseUrl(baseUrl: String): NetEngine {
        this.baseUrl = baseUrl
        return this
    }
    fun setUseBackupDns(useBackupDns: Boolean): NetEngine {
        this.useBackupDns = useBackupDns
        return this
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot sit in a call chain.
     */
    fun setHostnameVerifier(hostnameVerifier: HostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier
    }

    fun setCertificates(
        bks: InputStream?,
        password: String?,
        vararg certificates: InputStream
    ): NetEngine {
        this.sslConfig = SslConfig(bks, password, "PKCS12", *certificates)
        return this
    }

    fun addInterceptor(interceptor: Interceptor): NetEngine {
        interceptors.add(interceptor)
        return this
    }

    fun setTimeouts(
        connectTimeout: Long = 60,
        readTimeout: Long = 60,
        writeTimeout: Long = 60,
    ): NetEngine {
        this.connectTimeout = connectTimeout
        this.readTimeout = readTimeout
        this.writeTimeout = writeTimeout
        return this
    }


    //-------------------------------------------------------------
    //  公共函数
    //-------------------------------------------------------------
    /**
     * 外部获取service, 需先设置baseUrl
     */
    fun <T> create(service: Class<T>): T = createService(service)

    fun <T> createService(service: Class<T>): T {
        // Services are always built against the stored base URL; calling this before setBaseUrl
        // throws.
        val baseUrl = this.baseUrl ?: throw RuntimeException("You must setBaseUrl(url) first !")
        return getRetrofit(baseUrl).create(service)
    }

    /**
     * 构建网络请求客户端
     */
    fun buildClient(): OkHttpClient {
        // Always builds a fresh client and replaces the cached one; Retrofit objects already in
        // the cache keep their old client.
        if (context == null) {
            throw RuntimeException("Must call init(context, cache) first !")
        }
        val builder = OkHttpClient.Builder()
            .cache(cache)
        // Application interceptors run in the order added, so logging, added first, sees the
        // request before the custom interceptors change it.
        if (loggingEnabled) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(loggingInterceptor)
        }
        if (sslConfig != null) {
            builder.sslSocketFactory(sslConfig!!.sslSocketFactory, sslConfig!!.trustManager)
        }
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier!!)
        }
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        if (cookieJar != null) {
            builder.cookieJar(cookieJar!!)
        }
        // The DNS fallback takes the backup flag as it stands now; changing it later needs another
        // build.
        return builder.dns(FallbackDns(useBackupDns)).build().also {
            client = it
        }
    }

    /**
     * 根据client和url创建新的Retrofit对象
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        // Unlike getRetrofit this is not cached: each call makes a new Retrofit, though all share
        // the client from getClient.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * 获取缓存的客户端
     */
    fun getClient(): OkHttpClient {
        if (context == null) {
            throw RuntimeException("Must call init(context, cache) first !")
        }
        if (client == null) {
            client = buildClient()
        }
        return client!!
    }

    /**
     * 获取缓存的retrofit对象
     */
    fun getRetrofit(baseUrl: String): Retrofit {
        if (retrofitCache.containsKey(baseUrl)) {
            return retrofitCache[baseUrl]!!
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofitCache[baseUrl] = retrofit
        return retrofit
    }
}
