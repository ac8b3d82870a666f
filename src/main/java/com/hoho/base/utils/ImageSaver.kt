/*
 * Saves a bitmap as a JPEG in a folder named after the app label, then registers it with the
 * system media store. Below Android 10 it inserts the written file into MediaStore, broadcasts a
 * media scan and returns the file Uri. On Android 10 and later it creates a new MediaStore entry
 * under Pictures, compresses the bitmap into it a second time and returns that content Uri. Both
 * paths also leave the file copy on disk. A missing folder or any exception gives null.
 */
package com.hoho.base.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageSaver {
    companion object {
        private fun createImageFile(context: Context): File? {

            // 获取应用的名称
            val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
            // The first entry of the app-specific external Pictures directories is the primary
            // storage. If the array is empty, the public Pictures directory is used instead.
            val externalFilesDirs = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES)
            val primaryExternalStorage = externalFilesDirs.firstOrNull()
            val picturesPath = primaryExternalStorage?.absolutePath
                ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

            val storageDir = File(picturesPath, appName)
            // 创建目录（如果不存在）
            if (!storageDir.exists() && !storageDir.mkdirs()) {
                // When the folder cannot be created, saveImage gets null and writes nothing.
                return null
            }
            // The name has one-second resolution. Two saves within the same second get the same
            // name, and the later one overwrites the earlier file.
            val imageFileName = "IMG_${
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(Date())
            }.jpg"
            return File(storageDir, imageFileName)
        }

        /**
         * Same as saveImage, with no description.
         */
        fun saveBitmap(context: Context, bitmap: Bitmap): Uri? = saveImage(context, bitmap)

        fun saveImage(
            context: Context,
            bitmap: Bitmap,
            description: String? = null,
        ): Uri? {
            val file = createImageFile(context) ?: return null

            return try {
                // The JPEG is written at quality 100, and use closes the stream even if compress
                // throws.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                val filename = file.name
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // 低版本使用 MediaStore API (Android 9 及以下)
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        file.absolutePath,
                        filename,
                        description,
                    )
                    // 通知系统
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                    // The Uri that insertImage returns is discarded. The caller gets the file Uri
                    // instead.
                    Uri.fromFile(file)
                } else {
                    // Android 10+ 使用 MediaStore API
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                        put(MediaStore.Images.Media.DESCRIPTION, description)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // DATE_ADDED is stored in seconds, while DATE_TAKEN is stored in
                        // milliseconds.
                        put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                        put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    // insert can return null. In that case only the file copy exists and null is
                    // returned.
                    val uri = context.contentResolver.insert(
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                        contentValues,
                    )

                    // 写入数据
                    uri?.let {
                        context.contentResolver.openOutputStream(it)?.use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        }
                    }
                    uri
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
