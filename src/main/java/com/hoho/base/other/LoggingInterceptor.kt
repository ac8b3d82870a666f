/*
 * An OkHttp interceptor that builds a per-thread text log of each call: the request line, network
 * state and IP, status, timing and body size. It reports the log through LogReporter only when the
 * call throws or the response code is not exactly 200. appendLog collects lines in a ThreadLocal
 * StringBuffer, and flushLog sends and clears them. intercept resets the buffer first, so lines
 * left from an earlier call on the same thread are dropped. Bodies are never read, only their
 * presence and encoding are noted.
 */
package com.hoho.base.other

import android.content.Context
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.NetworkAddressUtils
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import java.net.SocketTimeoutException
import java.util.TreeSet
import java.util.concurrent.TimeUnit

/**
 * 拦截器，打印请求和响应的日志信息
 */
class LoggingInterceptor @JvmOverloads constructor(private val appContext:Context) : Interceptor {
    /**
     * Replaced by a new set on each addition, never changed in place. Volatile makes the new set
     * visible to other threads.
     */
    @Volatile
    private var blockedNames: Set<String> = emptySet()
    /**
     * Matched as a plain substring by isPrefixMatch, not as a true path prefix.
     */
    var pathPrefix: String = "/present/give"

    val protocol:String= "HTTP"
    private var enabled: Boolean = true

    var isEnabled: Boolean
        get() = enabled
        set(value) {
        enabled = value
    }

    /**
     * Each thread gets its own buffer, so concurrent calls on different threads do not mix their
     * lines.
     */
    private val localBuffer = object : ThreadLocal<StringBuffer>() {
        override fun initialValue(): StringBuffer = StringBuffer()
    }

    var buffer:StringBuffer
        get() = localBuffer.get()!!
        set(value) {
            localBuffer.set(value)
        }
    /**
     * 判断 Content-Encoding 是否为 identity 和 gzip 以外的编码
     */
    private fun hasEncodedBody(headers:Headers):Boolean {
        // For example "br" returns true, while "gzip", "identity" in any case, or no header
        // returns false.
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true) && !contentEncoding.equals("gzip", ignoreCase =true)

    }
    fun appendLog(data:String){
        buffer.append(data)
        buffer.append("\n")
    }
    fun isPrefixMatch(url:String):Boolean
    {
        return try {
           url.contains(pathPrefix)

        } catch (e:Exception) {
           false
        };
    }
    /**
     * Tags default to "HTTP". The buffer is cleared after sending, so a later flush does not send
     * the same lines twice.
     */
    fun flushLog(tag:String=protocol){
        LogReporter.getInstance().sendLogWithFlag(tag,buffer.toString())
        buffer.delete(0,buffer.length)

    }
    /**
     * 记录请求与响应的概要信息，请求失败或响应码不是 200 时上报日志
     */

    override fun intercept(chain: Interceptor.Chain): Response {

        // Cleared before the enabled check, so a disabled interceptor also drops stale lines.
        buffer.delete(0, buffer.length)
        val request = chain.request()
        if (!isEnabled) {
            return chain.proceed(request)
        }

        val requestBody = request.body

        val connection = chain.connection()

        var requestStartMessage = "--> ${request.method} ${request.url}${if (connection != null) " ${connection.protocol()}" else ""}"
        if (requestBody != null) {
            requestStartMessage += " (${requestBody.contentLength()}-byte body)"
        }

        appendLog(requestStartMessage)
        // 请求前判断网络是否可用

        var isConnected = NetworkAddressUtils.isNetworkAvailable(appContext)

        appendLog("网络连接状态--->${NetworkAddressUtils.isNetworkAvailable(appContext)}")
        if (isConnected) {
            // Mobile is checked before Wi-Fi. If neither matches, no IP line is written.
            if (NetworkAddressUtils.isMobileConnected(appContext)) {
                appendLog("移动网络--IP->${NetworkAddressUtils.getLocalInetAddress()}")
            } else if (NetworkAddressUtils.isWifiConnected(appContext)) {
                appendLog("wifi网络--IP->${NetworkAddressUtils.getWifiIpAddress(appContext)}")
            }
        }
        // 请求体为空
        if (requestBody == null) {
            appendLog("--> END ${request.method}")
        } else if (hasEncodedBody(request.headers)) {
            appendLog("--> END ${request.method} (encoded body omitted)")
        } else if (requestBody.isDuplex()) {
            appendLog("--> END ${request.method} (duplex request body omitted)")
        } else {
            appendLog("--> END ${request.method}")
        }

        // The measured time covers the rest of the chain, including the network round trip.
        val startNs = System.nanoTime()

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {

            // Timeouts are sent under the tag "SocketTimeoutException" and other failures under
            // "HTTP". The exception is rethrown, so callers still see the failure.
            if(e is SocketTimeoutException){
                appendLog("<-- HTTP FAILED: $e")
                flushLog("SocketTimeoutException")
            }else{
                appendLog("<-- HTTP FAILED: $e")
                flushLog()
            }

             throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        // contentLength is -1 when the length is unknown, for example with chunked responses, and
        // then "unknown-length" is logged.
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
        appendLog("<-- ${response.code}${if (response.message.isEmpty()) "" else " ${response.message}"} ${response.request.url} (${tookMs}ms, $bodySize body)")

        // promisesBody is false for HEAD requests and for 204 and 304 responses.
        if (!response.promisesBody()) {

            appendLog("<-- END HTTP---No--Body")

        } else if (hasEncodedBody(response.headers)) {
            appendLog("<-- END HTTP (encoded body omitted)")
        } else {
            appendLog("<-- END HTTP")
        }
        // Any other code is reported, including 201 or 304. For a 200 the lines stay in the buffer
        // until the next intercept on this thread clears them.
        if(response.code!=200){
            flushLog()
        }

        return response
    }

    fun addBlockedName(name: String) {
        // Case-insensitive ordering means "Token" and "token" count as one entry.
        val updated: TreeSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)
        updated.addAll(blockedNames)
        updated.add(name)
        blockedNames = updated

    }

}
