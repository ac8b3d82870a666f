package com.common.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.pm.PackageInfoCompat
import com.android.lib.utils.KeyBoardUtils
import com.hoho.base.utils.DeviceUtils

/** Small app helpers: hide the soft keyboard, open this app's system settings, installed version code. */
object FileUtils {
    fun hideKeyboard(activity: Activity) = KeyBoardUtils.hideKeyboard(activity.window)

    fun hideKeyboard(context: Context, view: View) = KeyBoardUtils.hideSoftInput(view)

    fun openAppSettings(context: Context) = DeviceUtils.openAppSettings(context, context.packageName)

    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
