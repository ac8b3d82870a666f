// Stands in for XXPermissions: checks permissions against the real Android permission state
// (ContextCompat.checkSelfPermission) and reports granted / denied to the callback. It shows no system dialog:
// what the platform has granted is granted, the rest is reported denied.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val context: Context?) {
    private val permissions = ArrayList<String>()

    fun permission(vararg permissions: Array<out String>): XXPermissions = apply {
        permissions.forEach { group -> group.forEach { if (it !in this.permissions) this.permissions.add(it) } }
    }

    fun request(callback: OnPermissionCallback?) {
        val context = context ?: return
        val granted = permissions.filter { isGranted(context, it) }
        val denied = permissions.filterNot { isGranted(context, it) }
        if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
        if (denied.isNotEmpty()) callback?.onDenied(denied, isPermanentDenied(context, denied))
    }

    companion object {
        @JvmStatic
        fun with(context: Context?): XXPermissions = XXPermissions(context)

        private fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>): Boolean = permissions.all { isGranted(context, it) }

        /** Denied, and the system would no longer show its dialog for it (no rationale to show). */
        private fun isPermanentDenied(context: Context, permissions: List<String>): Boolean {
            val activity = context as? Activity ?: return false
            return permissions.any { !isGranted(context, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        }

        @JvmStatic
        fun isPermanentDenied(activity: Activity, vararg permissions: String): Boolean =
            isPermanentDenied(activity, permissions.toList())

        /** Opens this app's system settings page, where the user can grant the permissions. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
