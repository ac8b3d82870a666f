/*
 * Runs Android runtime permission requests for an activity and routes the result to the current
 * fragment. requestPermission collects the permissions not yet granted into pendingPermissions and
 * asks the system only for those. onRequestPermissionsResult then removes each granted entry and
 * reports success or the leftovers. DEFAULT_REQUEST_CODE selects the onAllPermissionsGranted /
 * onPermissionsRejected pair, and any other code selects onRequestGranted / onPermissionsDenied
 * with that code. pendingPermissions is shared by every request, so a second request made before
 * the first result arrives clears the first one's list.
 */
package com.hoho.base.ui

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

abstract class BasePermissionActivity : BaseActivity(), PermissionCallback {
    /**
     * Holds permissions still waiting for a grant. Each request starts the list afresh, and a
     * grant removes an entry.
     */
    private val pendingPermissions = arrayListOf<String>()

    /**
     * Below API 23 (M) nothing is checked and success is reported at once. On newer versions,
     * asking for [CAMERA, CAMERA] with the camera denied stores CAMERA only once, because of the
     * contains check.
     */
    fun requestPermission(
        permissions: Array<String>, requestCode: Int = DEFAULT_REQUEST_CODE
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingPermissions.clear()
            // 逐个检查权限，将未授予的加入待授予列表
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        this, permission
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    if (!pendingPermissions.contains(permission)) {
                        pendingPermissions.add(permission)
                    }
                }
            }

            // With nothing left to grant, the system is never asked, and the request code alone
            // picks which success callback runs.
            if (pendingPermissions.isEmpty()) {
                if(requestCode == DEFAULT_REQUEST_CODE) {
                    onAllPermissionsGranted()
                }else {
                    onRequestGranted(requestCode)
                }

            } else {
                // Requests the whole pending list for this call.
                requestPermissions(pendingPermissions.toTypedArray(), requestCode)
            }

        } else {
            if(requestCode == DEFAULT_REQUEST_CODE) {
                onAllPermissionsGranted()
            }else {
                onRequestGranted(requestCode)
            }
        }
    }

    /**
     * The callbacks here forward only to a current fragment that is a BaseFragment; if there is
     * none, the result is dropped.
     */
    override fun onPermissionsDenied(requestCode: Int, deniedPermissions: MutableList<String>) {
        val fragment = currentFragment
        if (fragment is BaseFragment) {
            fragment.onPermissionsDenied(requestCode, deniedPermissions)
        }
    }

    override fun onRequestGranted(requestCode: Int) {
        val fragment = currentFragment
        if (fragment is BaseFragment) {
            fragment.onRequestGranted(requestCode)
        }
    }

    override fun onAllPermissionsGranted() {
        val fragment = currentFragment
        if (fragment is BaseFragment) {
            fragment.onAllPermissionsGranted()
        }
    }

    /**
     * A permission whose grant result is not PERMISSION_GRANTED stays pending. An empty
     * grantResults leaves the list untouched, so the rejected or denied callback receives every
     * pending permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode ==  DEFAULT_REQUEST_CODE) {
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && pendingPermissions.contains(
                        permissions[i]
                    )
                ) {
                    pendingPermissions.remove(permissions[i])
                }
            }

            // 根据待授予列表进行回调
            if (pendingPermissions.isEmpty()) {
                onAllPermissionsGranted()
            } else {
                // Passes the shared list itself, which the next requestPermission call clears.
                onPermissionsRejected(pendingPermissions)
            }
        }else {
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && pendingPermissions.contains(
                        permissions[i]
                    )
                ) {
                    pendingPermissions.remove(permissions[i])
                }
            }

            // 根据待授予列表进行回调
            if (pendingPermissions.isEmpty()) {
                onRequestGranted(requestCode)
            } else {
                // Same matching as the default branch, but it reports through the callbacks that
                // carry the request code.
                onPermissionsDenied(requestCode, pendingPermissions)
            }
        }

    }


    override fun onPermissionsRejected(deniedPermissions: MutableList<String>) {
        val fragment = currentFragment
        if (fragment is BaseFragment) {
            fragment.onPermissionsRejected(deniedPermissions)
        }
    }


    companion object {
        /**
         * Only this code routes results to onAllPermissionsGranted and onPermissionsRejected.
         */
        const val DEFAULT_REQUEST_CODE = 10000
    }
}
