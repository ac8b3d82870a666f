package com.hoho.net

import android.content.Context
import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheControlInterceptor(context_t: Context) : Interceptor {
    //-------------------------------------------------------------
    //  变量
    //-------------------------------------------------------------
    private val context: Context = context_t

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response = chain.proceed(request)
        if (NetUtils.isNetworkAvailable(context)) {
            var cacheControl = request.cacheControl.toString()
            // A request without cache directives renders as empty text; max-age=0 then makes
            // cached copies stale at once.
            if (TextUtils.isEmpty(cacheControl)) {
                cacheControl = "public, max-age=0"
            }
            response = response.newBuilder()
                .header("Cache-Control", cacheControl)
                .removeHeader("Pragma")
                .build()
        }
        return response
    }


}
