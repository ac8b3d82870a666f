package com.hoho.base.utils

import android.content.Context
import android.os.Build
import java.io.File

/** Root check: test-keys build, an su binary on the usual paths, or a known root manager app installed. */
object RootDetector {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su"
    )
    private val rootPackages = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser")

    fun isRooted(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            suPaths.any { File(it).exists() } ||
            rootPackages.any { AppUtils.isPackageInstalled(context, it) }
}
