/*
 * Builds intents that install a package archive file or launch another app by package name, and
 * starts them from the application context that UtilCore supplies. installFile and installFilePath
 * check that the file exists, then start createInstallIntent's result with the new task flag.
 * launchApp goes through getLaunchIntent, which asks getLauncherActivity for a launcher activity.
 * Null, empty or unknown package names end in an empty string, null, false or a logged return.
 */
package com.android.lib.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import app.utils.AppUtils as UtilCore
import java.io.File

object AppUtils {

    private fun getInstallIntent(file: File): Intent {
        return createInstallIntent(file, false)
    }

    /**
     * From Android N on, a FileProvider content URI replaces the file URI. The authority is the
     * package name plus ".UtilCore.FileProvider", so a provider with exactly that authority has to
     * be declared or getUriForFile fails.
     */
    fun createInstallIntent(file: File, isNewTask: Boolean): Intent {
        var intent = Intent(Intent.ACTION_VIEW)
        val data: Uri?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            data = Uri.fromFile(file)
        } else {
            val authority = UtilCore.getAppContext().packageName + ".UtilCore.FileProvider"
            data = FileProvider.getUriForFile(UtilCore.getAppContext(), authority, file)
            // setFlags overwrites any earlier flags, so it has to run before the addFlags call
            // below.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        UtilCore.getAppContext().grantUriPermission(
            UtilCore.getAppContext().packageName,
            data,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        intent.setDataAndType(data, "application/vnd.android.package-archive")
        // Starting an activity from a non-activity context, as installFile does with the
        // application context, requires the new task flag.
        if (isNewTask) {
            intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    fun getLaunchIntent(pkgName: String?): Intent? {
        val launcherClassName: String? = getLauncherActivity(pkgName)
        return if (pkgName == null || launcherClassName.isNullOrEmpty()) {
            null
        } else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(
            pkgName, launcherClassName
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Returns "" rather than null when the package is empty or has no launcher activity; when
     * several match, the first resolved one wins.
     */
    fun getLauncherActivity(pkg: String?): String? {
        var launcherClassName: String? = ""
        if (pkg.isNullOrEmpty()) {
            return launcherClassName
        }

        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(pkg)

        val resolveInfos = UtilCore.getAppContext().packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.isNullOrEmpty()) return launcherClassName
        launcherClassName = resolveInfos[0].activityInfo.name

        return launcherClassName
    }

    fun installFile(file: File?) {
        if (!FileUtils.isFileExists(file)) return
        val context = UtilCore.getAppContext()
        context.startActivity(createInstallIntent(file!!, true))
    }

    fun installFilePath(filePath: String?) {
        installFile(FileUtils.toFile(filePath))
    }

    /**
     * A missing package is caught and reported as false, the same as a disabled one.
     */
    fun isAppEnabled(pkgName: String?): Boolean {
        var isEnabled = false
        if (pkgName.isNullOrEmpty()) return isEnabled
        val pm: PackageManager = UtilCore.getAppContext().packageManager
        try {
            return pm.getApplicationInfo(pkgName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return isEnabled
    }

    fun launchApp(pkgName: String?) {
        if (pkgName.isNullOrEmpty()) return
        val launchIntent: Intent = getLaunchIntent(pkgName)
            ?: run {
                Log.e("AppUtils", "Didn't exist launcher activity.")
                return
            }
        UtilCore.getAppContext().startActivity(launchIntent)
    }
}
