// Stands in for XXPermissions' OnPermissionCallback: the result of a permission request.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, all: Boolean)
    fun onDenied(permissions: List<String>, never: Boolean) {}
}
