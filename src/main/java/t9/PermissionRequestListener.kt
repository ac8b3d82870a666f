package t9

/** Asks the host screen for a runtime permission on behalf of a chat widget. */
interface PermissionRequestListener {
    fun requestPermission(permission: String)
    fun onPermissionsRejected(deniedPermissions: MutableList<String>) {}
}
