/*
 * Reads locale and device facts from Locale.getDefault() and Build, and opens the system settings
 * screen for a given app package.
 */
package com.hoho.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.util.Locale

object DeviceUtils {

    /**
     * These getters read the default locale on every access, so they follow any later change to it
     * rather than caching a value.
     */
    val country2: String
        get() = Locale.getDefault().country

    val language2: String
        get() = Locale.getDefault().language

    /**
     * JvmName is needed because the property getter already takes the JVM name getCountry2. The
     * function returns the same value as the property.
     */
    @JvmName("getCountry2Fun")
    fun getCountry2(): String = country2

    @JvmName("getLanguage2Fun")
    fun getLanguage2(): String = language2

    val model: String
        get() = Build.MODEL
    //手机SDK
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
    //手机系统版本
    val releaseVersion: String
        get() =  Build.VERSION.RELEASE

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start the
     * settings screen. The two branches cover every version: API 9 and above uses the app-details
     * action with a "package" URI, and API 8 and below uses the older settings class with an
     * extra. For example, on API 30 the data becomes package:<packageName>.
     */
    fun openAppSettings(context: Context, packageName: String?) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 根据不同系统版本执行不同操作
        if (sdkVersion >= Build.VERSION_CODES.GINGERBREAD) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
        } else if (sdkVersion <= Build.VERSION_CODES.FROYO) {
            intent.action = Intent.ACTION_VIEW
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails")
            intent.putExtra("com.android.settings.ApplicationPkgName", packageName)
        }
        // startActivity throws ActivityNotFoundException when nothing handles the intent, and this
        // method does not catch it.
        context.startActivity(intent)
    }
}
