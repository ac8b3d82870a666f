/*
 * Reports whether the calling process is listed as running under its own package, matching both
 * the pid and the package name.
 */
package com.hoho.base.other

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Process

class ProcessUtils {
    companion object {
        @SuppressLint("WrongConstant")
        fun isAppRunning(context: Context): Boolean {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val packageName = context.packageName
            val myPid = Process.myPid()
            val appProcesses = activityManager.runningAppProcesses
            // If the process list is null, running services are scanned instead; a null service
            // list, or no service with a matching pid and package, yields false.
            if (null == appProcesses) {
                val appServices = activityManager.getRunningServices(Int.MAX_VALUE)
                appServices?.forEach {
                    if (myPid == it.pid && packageName == it.service.packageName) {
                        return true
                    }
                } ?: return false
            } else {
                appProcesses.forEach {
                    // A secondary process named like pkg:remote never equals the package name, so
                    // it is not matched here.
                    if (myPid == it.pid && packageName == it.processName) {
                        return true
                    }
                }
            }
            return false
        }

    }
}
