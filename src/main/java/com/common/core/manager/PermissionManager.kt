/*
 * Wraps the XXPermissions library behind one shared instance: requestPermissions passes the
 * permission names to the library and forwards its granted and denied callbacks to two Kotlin
 * lambdas, while isNotPermanentlyDenied inverts the library's permanent-denial check.
 */
package com.common.core.manager

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * description: 权限管理
 *
 */
class PermissionManager private constructor() {

    companion object {
        /** 静态内部类懒加载单例模式  */
        val instance = SingletonHolder.instance

        /**
         * 静态内部类，单例模式
         */
        object SingletonHolder {
            val instance = PermissionManager()
        }
    }


    /**
     * Both lambdas default to no-ops, so a caller can pass only the one it needs; the activity may
     * be null and goes to XXPermissions.with unchanged.
     */
    fun requestPermissions(
        activity: FragmentActivity?, vararg manifest: String,
        success: (
            permissions: List<String>, all: Boolean
        ) -> Unit = { _, _ -> },
        denied: (
            permissions: List<String>, never: Boolean
        ) -> Unit = { _, _ -> }
    ) {
        XXPermissions.with(activity).permission(manifest).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                success(permissions,all)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                denied(permissions,never)
            }
        })
    }

     fun isNotPermanentlyDenied(activity: FragmentActivity, vararg manifest: String): Boolean{
        return !XXPermissions.isPermanentDenied(activity, *manifest)
    }

}
