/*
 * Permission results: a granted/denied pair keyed by request code, and an all-granted/rejected
 * pair.
 */
package com.hoho.base.ui

interface PermissionCallback {

    fun onPermissionsDenied(requestCode: Int, deniedPermissions: MutableList<String>)

    fun onRequestGranted(requestCode: Int)

    fun onAllPermissionsGranted()

    /**
     * 部分权限未被授予
     * @param deniedPermissions 被拒绝的权限列表
     */
    fun onPermissionsRejected(deniedPermissions: MutableList<String>)

}
