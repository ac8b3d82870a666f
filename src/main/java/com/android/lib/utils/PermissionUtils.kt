/*
 * Reports whether runtime permissions and the permission to write system settings are held,
 * checked against the application context.
 */
package com.android.lib.utils

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.utils.AppUtils as UtilCore

object PermissionUtils {

    private fun isPermissionGranted(permission: String): Boolean {
        // Before Android M, permissions are granted at install time, so every permission counts as
        // granted there.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(
            UtilCore.getAppContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
                )
    }

    /**
     * With no arguments the loop never runs and the result is true; otherwise the first missing
     * permission returns false.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (!isPermissionGranted(permission)) {
                return false
            }
        }
        return true
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun canWriteSettings(): Boolean {
        return Settings.System.canWrite(UtilCore.getAppContext())
    }
}
