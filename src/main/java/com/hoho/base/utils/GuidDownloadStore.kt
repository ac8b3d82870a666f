/*
 * Finds the device-id file in MediaStore by the relative path Pictures/ and the display name
 * "<package>.png", then reads its text; each step returns null instead of failing.
 */
package com.hoho.base.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** The device-id file "<package>.png" that AppUUId keeps in the shared Pictures folder (MediaStore). */
object GuidDownloadStore {
    /**
     * The query binds the folder and file name as arguments. use closes the cursor, and a null
     * cursor or no matching row gives null.
     */
    fun findGuidUri(context: Context): Uri? = context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
        "relative_path=? and _display_name=?", arrayOf(Environment.DIRECTORY_PICTURES + File.separator, context.packageName + ".png"), null
    )?.use { c -> if (c.moveToFirst()) ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)) else null }

    /**
     * The whole file is read as one string; a null stream or any exception gives null.
     */
    fun readGuid(context: Context, uri: Uri): String? =
        try { context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() } } catch (e: Exception) { null }
}
