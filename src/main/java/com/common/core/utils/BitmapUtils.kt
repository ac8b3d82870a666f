package com.common.core.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Saving bitmaps into the app's folders. */
object BitmapUtils {
    /**
     * Writes bitmap as fileName (PNG for a .png name, else JPEG) into the app folder subDir and
     * hands the saved file's path to onSaved; nothing is called when the folder or the write fails.
     */
    fun saveBitmap(fileName: String, bitmap: Bitmap, onSaved: (String) -> Unit, subDir: String = "third_pic") {
        val dir = AppDirectories.getSubDirPath(subDir) ?: return
        val file = File(dir, fileName)
        try {
            val saved = FileOutputStream(file).use {
                bitmap.compress(if (fileName.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
            }
            if (!saved) return
        } catch (e: Exception) { e.printStackTrace(); return }
        onSaved(file.path)
    }
}
