// Stands in for Matisse's (com.zhihu.matisse.internal.utils) MediaStoreCompat: takes a photo with the system
// camera into a new file shared through the CaptureStrategy's FileProvider, and remembers its uri and path.
package com.zhihu.matisse.internal.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaStoreCompat(private val activity: Activity) {
    private var captureStrategy: CaptureStrategy? = null
    private var currentPhotoUri: Uri? = null
    private var currentPhotoPath: String? = null

    fun setCaptureStrategy(strategy: CaptureStrategy) {
        captureStrategy = strategy
    }

    fun dispatchCaptureIntent(context: Context, requestCode: Int) {
        // With no capture strategy set, this stub returns without opening the camera, whereas
        // Matisse reads the strategy without a check and throws.
        val strategy = captureStrategy ?: return
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(context.packageManager) == null) return
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = if (strategy.isPublic) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        else context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        val file = File(dir, "JPEG_$stamp.jpg")
        currentPhotoPath = file.absolutePath
        currentPhotoUri = FileProvider.getUriForFile(context, strategy.authority, file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    fun getCurrentPhotoUri(): Uri? = currentPhotoUri

    fun getCurrentPhotoPath(): String? = currentPhotoPath
}
