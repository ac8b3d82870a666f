/*
 * Runs Android runtime permission requests through PermissionX on behalf of a FragmentActivity.
 * Each public entry point picks a permission list, some of which depend on the device SDK level,
 * and passes it to the private permission function. That function calls success only when every
 * listed permission is granted and calls denied otherwise. Most of the request-prefixed functions
 * just forward to a handful of core entries. SettingsRedirectCallback sends a ConfirmDialog
 * confirm click to FileUtils.openAppSettings.
 */
package com.hoho.base.utils

import com.permissionx.guolindev.PermissionX
import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.common.core.utils.FileUtils
import com.hoho.base.ui.widget.ConfirmDialog

/**
 * 权限申请工具类。
 *
 * 调用方只需要给出要的权限列表，工具类负责回调转发。
 */
object PermissionsUtil {

    /**
     * Only checks the current state through PermissionX; it never shows a prompt.
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        return PermissionX.isGranted(context, permission)
    }

    /**
     * The list comes from getCallPermissions. On API 33 and up that is camera plus microphone;
     * below that, storage read and write are added too.
     */
    fun permissionCall(
        context: FragmentActivity,
        success: () -> Unit = {},
        denied: () -> Unit,
    ) {
        permission(context, getCallPermissions(), success, denied)
    }

    /**
     * 应用外部存储读写：API 29 及以上无需申请，直接回调 success
     */
    fun permissionAppExternalWriteRead(
        context: FragmentActivity,
        success: () -> Unit = {},
    ) {
        val permissions = ArrayList<String>()
        // On Q and up, success runs synchronously without going through PermissionX. Below Q, the
        // caller receives no denial callback, so a refusal is silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            success()
            return
        }
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permission(context, permissions, success)
    }

    /**
     * Requests external storage read/write; from API 33 (TIRAMISU) on, where the system denies
     * those to this app, it requests [getAliLivePermissions] as before.
     */
    fun permissionAndroidExternalWriteRead(
        context: FragmentActivity,
        success: () -> Unit = {},
        denied: () -> Unit,
    ) {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The SDK check picks the list. For example, on an API 33 device the request covers
        // CAMERA, RECORD_AUDIO and READ_PHONE_STATE instead of the two storage permissions, and
        // success runs only if all three are granted.
        permission(context, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getAliLivePermissions() else permissions, success, denied)
    }

    fun permissionAliLive(
        context: FragmentActivity,
        success: () -> Unit = {},
        denied: () -> Unit,
    ) {
        permission(context, getAliLivePermissions(), success, denied)
    }

    /**
     * This has no denied parameter, so the private permission function's empty default runs when
     * the user refuses.
     */
    fun permissionRecordAudio(
        context: FragmentActivity,
        success: () -> Unit = {},
    ) {
        permission(context, listOf(Manifest.permission.RECORD_AUDIO), success)
    }

    /**
     * The list comes from AppUtils.getMediaPermissions. A refusal reaches no caller callback.
     */
    fun permissionLive(
        context: FragmentActivity,
        success: () -> Unit = {},
    ) {
        permission(context, AppUtils.getMediaPermissions(), success)
    }

    /**
     * 申请图片，媒体存储权限
     */
    fun permissionPhoto(
        context: FragmentActivity,
        success: () -> Unit = {},
        denied: () -> Unit = {},
    ) {
        // This is the target of every photo, image, storage and checkPermissions alias below.
        // Those aliases differ only in whether they pass a denied callback.
        permission(context, AppUtils.getStoragePermissions(), success, denied)
    }

    /**
     * The aliases from here on add no logic. Each one forwards its arguments unchanged to one of
     * the core entry functions above.
     */
    fun requestPhotoPermissions(context: FragmentActivity, success: () -> Unit) = permissionPhoto(context, success)

    fun checkPermissions(context: FragmentActivity, onResult: () -> Unit, onDenied: () -> Unit) = permissionPhoto(context, onResult, onDenied)

    fun requestPhotoPermissions(context: FragmentActivity, success: () -> Unit, denied: () -> Unit) =
        permissionPhoto(context, success, denied)

    fun requestAndroidExternalWriteReadPermissions(context: FragmentActivity, success: () -> Unit, denied: () -> Unit) =
        permissionAndroidExternalWriteRead(context, success, denied)

    fun requestRecordAudioPermission(context: FragmentActivity, success: () -> Unit) = permissionRecordAudio(context, success)
    fun requestAudioPermission(context: FragmentActivity, success: () -> Unit) = permissionRecordAudio(context, success)
    fun requestMicPermission(context: FragmentActivity, success: () -> Unit) = permissionRecordAudio(context, success)
    fun runWithRecordAudioPermission(context: FragmentActivity, success: () -> Unit) = permissionRecordAudio(context, success)
    fun requestLivePermissions(context: FragmentActivity, success: () -> Unit) = permissionLive(context, success)
    fun requestAliLivePermissions(context: FragmentActivity, success: () -> Unit, denied: () -> Unit) =
        permissionAliLive(context, success, denied)
    fun requestCallPermissions(context: FragmentActivity, success: () -> Unit, denied: () -> Unit) =
        permissionCall(context, success, denied)
    fun requestStoragePermissions(context: FragmentActivity, success: () -> Unit) = permissionPhoto(context, success)
    fun requestStoragePermissions(context: FragmentActivity, success: () -> Unit, denied: () -> Unit) =
        permissionPhoto(context, success, denied)
    fun requestImagePermissions(context: FragmentActivity, success: () -> Unit) = permissionPhoto(context, success)
    fun runWithPhotoCameraPermission(context: FragmentActivity, success: () -> Unit) = permissionPhoto(context, success)
    fun requestAppExternalWriteReadPermissions(context: FragmentActivity, success: () -> Unit) =
        permissionAppExternalWriteRead(context, success)

    /**
     * The JvmName is needed because the default JVM getter name of this property would clash with
     * the getAliLivePermissions() function.
     */
    @get:JvmName("aliLivePermissionsValue")
    val aliLivePermissions: MutableList<String> get() = getAliLivePermissions()

    /**
     * Builds a fresh mutable list on each call, so callers may change it without affecting later
     * requests.
     */
    private fun getCallPermissions(): MutableList<String> {
        val permissions = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.RECORD_AUDIO)
        } else {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.RECORD_AUDIO)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permissions
    }

    fun getAliLivePermissions(): MutableList<String> {
        val permissions = ArrayList<String>()
        // Both branches request camera, microphone and phone state. Only devices below API 33 also
        // get READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.RECORD_AUDIO)
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        } else {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.RECORD_AUDIO)
            permissions.add(Manifest.permission.READ_PHONE_STATE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return permissions
    }

    private fun permission(
        context: FragmentActivity,
        permissions: List<String>,
        success: () -> Unit = {},
        denied: () -> Unit = {},
    ) {
        // Denial covers any permission left ungranted, even if others in the list were granted. An
        // empty list therefore leads to whatever PermissionX reports for allGranted.
        PermissionX.init(context)
            .permissions(permissions)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    success.invoke()
                } else {
                    denied.invoke()
                }
            }
    }

    /**
     * 设置重定向监听
     */
    class SettingsRedirectCallback(
        val context: FragmentActivity,
    ) : ConfirmDialog.OnRightClickListener {

        /**
         * Runs when the dialog's right button is confirmed, and hands the stored activity to
         * FileUtils.openAppSettings.
         */
        override fun onConfirm(): Boolean {
            FileUtils.openAppSettings(context)
            return true
        }
    }
}
