package com.android.lib.utils

import android.webkit.URLUtil

/** URL checks. */
object UrlUtils {
    /** True for a well-formed http(s) URL. */
    /** A file: Uri for a local file. */
    fun getUriForFile(file: java.io.File): android.net.Uri = android.net.Uri.fromFile(file)
    fun isValidUrl(url: String?): Boolean =
        (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && android.util.Patterns.WEB_URL.matcher(url!!).matches()
}
