/*
 * Shows one chat image full screen, with a long-press menu that saves the image or recalls or
 * deletes its message. The message and image come from the companion fields currentMessage and
 * currentImage, which onCreate and the click handlers read, so they must be set before the
 * activity starts. The intent carries the local image path and whether the user sent the message.
 * Saving runs through checkPermissionAndDownload; on API 23+ it may first request storage
 * permissions and resume from onRequestPermissionsResult before downloadImage starts an
 * asynchronous download reported by DownloadCallback.
 */
package com.hoho.yy.im.component.photoview

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View.GONE
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.VISIBLE
import android.view.Window
import app.binding.PhotoPreviewBinding
import app.log.Logger
import app.message.MessageVo
import com.android.lib.utils.FileUtils
import com.android.lib.utils.PermissionUtils
import com.hoho.yy.im.R
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.util.ImFilePaths
import com.hoho.yy.im.util.ToastUtil
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import java.io.File

class PhotoViewActivity : Activity() {

    /**
     * Assigned in onCreate; any access before that throws.
     */
    lateinit var binding: PhotoPreviewBinding

    companion object {

        private val TAG = PhotoViewActivity::class.java.simpleName

        /**
         * Matches the result in onRequestPermissionsResult to the request made in
         * checkPermissionAndDownload.
         */
        private const val REQUEST_PERMISSIONS = 1000
        /**
         * Shared static state read on every right-button click; when null that button only hides
         * the menu.
         */
        var currentMessage: MessageVo? = null
        /**
         * Its uuid names both the cached and the saved file; when null, saving fails with a toast.
         */
        var currentImage: V2TIMImageElem.V2TIMImage? = null
    }

    /**
     * Only logs progress and shows result toasts; it holds the activity to look up the failure
     * string.
     */
    class DownloadCallback(val file: File, val successMessage: String, val activity: PhotoViewActivity) :
        V2TIMDownloadCallback {

        override fun onProgress(progress: V2TIMElem.V2ProgressInfo?) {
            progress ?: return
            // Integer percentage guarded against a zero total, e.g. 512 of 2048 bytes gives 25.
            val process = if (progress.totalSize > 0) progress.currentSize * 100 / progress.totalSize else 0
            Logger.info("onProgress >>>: " + process, TAG)
        }

        override fun onSuccess() {
            Logger.info("onSuccess >>>: " + file.absolutePath, TAG)

            ToastUtil.show(successMessage)
        }

        override fun onError(code: Int, desc: String?) {
            Logger.info("downloadImage error: $code,$desc", TAG)

            ToastUtil.show(activity.getString(R.string.download_failed))
        }

    }

    /**
     * Requires currentImage to be non-null, which the caller checks, or the uuid lookup throws. If
     * a file with that uuid already exists, success is shown without downloading. The menu is
     * hidden on every path.
     */
    private fun downloadImage() {
        val imageDir: File = FileUtils.getImageDir()
        if (!imageDir.exists()) {
            ToastUtil.show(getString(R.string.download_failed))
            setMenuVisible(false)
            return
        }
        val imageId = currentImage!!.uuid
        val file = File(imageDir, imageId)
        val successMessage = getString(R.string.download_success, file.absolutePath)
        if (file.exists()) {
            ToastUtil.show(successMessage)
            setMenuVisible(false)
            return
        }
        // The download is asynchronous, so the menu hides at once and the callback reports the
        // outcome later.
        currentImage?.downloadImage(file.absolutePath, DownloadCallback(file, successMessage, this@PhotoViewActivity))
        setMenuVisible(false)
    }

    /**
     * When permissions must be requested it returns early, and onRequestPermissionsResult calls it
     * again once they are granted.
     */
    private fun checkPermissionAndDownload() {
        if (currentImage == null) {
            ToastUtil.show(getString(R.string.download_failed))
            setMenuVisible(false)
            return
        }
        // Runtime permissions only exist from API 23; older versions grant them at install, so the
        // download starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionUtils.hasPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), REQUEST_PERMISSIONS
                )
            } else {
                downloadImage()
            }
            return
        }
        downloadImage()
    }

    /**
     * All five menu views always change together.
     */
    private fun setMenuVisible(visible: Boolean) {
        binding.topView.visibility = if (visible) VISIBLE else GONE
        binding.confirmButton.visibility = if (visible) VISIBLE else GONE
        binding.divider.visibility = if (visible) VISIBLE else GONE
        binding.rightButton.visibility = if (visible) VISIBLE else GONE
        binding.leftButton.visibility = if (visible) VISIBLE else GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = PhotoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageView.setOnClickListener {
            finish()
        }

        val imagePath = intent.getStringExtra("image_data")
        val uri = FileUtils.getUriFromPath(imagePath)
        val fromSelf = intent.getBooleanExtra("self_message", false)
        // A var because the click handler re-evaluates it when the button is pressed.
        var isCanRevoke = currentMessage?.isRecent() ?: false
        if (fromSelf) {
            // The user's own recent message can be revoked; any other message can only be deleted.
            binding.rightButton.setText(if (isCanRevoke) R.string.revoke else R.string.delete)
        } else {
            binding.rightButton.setText(R.string.delete)
        }

        // Only consulted when currentImage is non-null, so a null uuid never reaches the file
        // check.
        val path = ImFilePaths.getImagePath() + currentImage?.uuid

        val file = File(path)
        // Received images prefer the cached copy under the uuid path; own images and unknown
        // images use the intent path.
        if (!fromSelf && currentImage != null) {
            if (file.exists()) {
                binding.photoView.setImageURI(FileUtils.getUriFromPath(path))
            } else {
                binding.photoView.setImageURI(uri)
            }
        } else {
            binding.photoView.setImageURI(uri)
        }
        binding.photoView.setOnLongClickListener {
            setMenuVisible(true)
            // Returning true consumes the long press so no click follows it.
            true
        }

        binding.topView.setOnClickListener {
            setMenuVisible(false)
        }

        binding.leftButton.setOnClickListener {
            setMenuVisible(false)
        }

        binding.confirmButton.setOnClickListener {
            checkPermissionAndDownload()
        }

        binding.rightButton.setOnClickListener {
            // Recomputed so that a message aging out of the recall window while the viewer is open
            // falls back to delete.
            isCanRevoke = currentMessage?.isRecent() ?: false
            setMenuVisible(false)
            if (isCanRevoke && fromSelf) {
                // With no message the menu is hidden and the activity stays open.
                currentMessage?.let {
                    ImChatManager.getInstance().recallMessage(it)
                    finish()
                }
            } else {
                currentMessage?.let {
                    ImChatManager.getInstance().deleteMessage(it)
                    finish()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (REQUEST_PERMISSIONS != requestCode) return

        // Collects each permission whose entry in grantResults is denied, pairing the two arrays
        // by index.
        val prohibitedPermission = ArrayList<String>()
        for (i in grantResults.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                prohibitedPermission.add(permissions[i])
            }
        }
        if (prohibitedPermission.isEmpty()) {
            // Re-runs the full check rather than downloading directly, so the permissions are
            // verified again first.
            checkPermissionAndDownload()
        } else {
            ToastUtil.show(getString(R.string.permission_denied))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus change so the bars hide again after the window regains focus.
        val decorView = window.decorView
        // Immersive full screen: hide status and navigation bars
        decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_IMMERSIVE_STICKY or SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_FULLSCREEN
    }
}
