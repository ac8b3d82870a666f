/*
 * Static helpers that turn Android URIs into file-system paths, measure and format file sizes,
 * save bitmaps, rename downloaded files and create the working directories. Path resolution goes
 * through getPathFromUri, which picks a strategy by document authority or URI scheme. It asks the
 * provider for its _data column through getDataColumn. When no path comes back, copyUriToCacheFile
 * copies the content into a uniquely named file under the cache documents directory and returns
 * that file's path. Size queries sum through getDirectorySize and getFileSize, then go to
 * formatFileSize for text or toUnitValue for a number.
 */
package com.hoho.yy.im.util

import android.content.ContentResolver
import android.content.Context
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.hoho.yy.im.ImSdk
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * The private constructor blocks instantiation, so callers reach every member through the
 * companion object.
 */
class ImFileUtil private constructor() {
    
    companion object {
        /**
         * Name of the subdirectory of context.cacheDir that receives copies of content that has no
         * readable path.
         */
        const val DOCUMENTS_DIR_NAME = "documents"
        
        /**
         * Unit codes for getFileSizeInUnit; toUnitValue maps any other value to 0.0.
         */
        const val UNIT_BYTE = 1
        const val UNIT_KB = 2
        const val UNIT_MB = 3
        const val UNIT_GB = 4
        
        /**
         * Prefix test on the bare file name, used as the listFiles filter in renameDuplicateFile.
         */
        private fun isNameStartingWith(fileName: String, file: File): Boolean {
            val name = file.name
            return name.startsWith(fileName)
        }
        
        /**
         * Overwrites any existing file at path, since append is false, and copies in 1 KB chunks. A
         * null context makes this a no-op.
         */
        private fun copyUriToFile(context: Context?, uri: Uri, path: String) {
            // The stream is opened with append set to false, so a second copy to the same path
            // replaces the file rather than growing it.
            context?.let {
                var stream: InputStream? = null
                var outputStream: BufferedOutputStream? = null
                try {
                    stream = it.contentResolver.openInputStream(uri)
                    outputStream = BufferedOutputStream(FileOutputStream(path, false))
                    val bs = ByteArray(1024)
                    // read returns the number of bytes filled, or -1 at end of stream, so only the
                    // first len bytes of the buffer are written on each pass.
                    var len = stream!!.read(bs)
                    
                    while (len != -1) {
                        outputStream.write(bs, 0, len)
                        len = stream.read(bs)
                    }
                    
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A failed copy removes the partial file, which makes copyUriToCacheFile see
                    // that the file is missing and return null.
                    File(path).delete()
                } finally {
                    try {
                        stream?.close()
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        
        private fun toUnitValue(size: Long, unit: Int): Double {
            val format = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
            return when (unit) {
                UNIT_BYTE -> format.format(size.toDouble()).toDouble()
                UNIT_KB -> format.format(size.toDouble() / 1024).toDouble()
                UNIT_MB -> format.format(size.toDouble() / (1024 * 1024)).toDouble()
                UNIT_GB -> format.format(size.toDouble() / (1024 * 1024 * 1024)).toDouble()
                else -> 0.0
            }
        }
        
        /**
         * Returns a newly created empty file in directory, or null when the name is null,
         * unusable, or cannot be created.
         */
        private fun createUniqueFile(fileName: String?, directory: File): File? {
            if (fileName == null) return null
            // Only the last path segment is kept, so "a/b/c.pdf" becomes "c.pdf" and the file
            // cannot land outside directory.
            var name = fileName.substringAfterLast('/')
            if (name.isEmpty() || name == "." || name == "..") return null
            var uniqueFile = File(directory, name)
            if (uniqueFile.exists()) {
                // The extension is split off only when the dot is not the first character.
                // "report.pdf" then gets its counter before ".pdf", while ".nomedia" is treated as
                // a name with no extension.
                val index = name.lastIndexOf('.')
                var extension = ""
                if (index > 0) {
                    extension = name.substring(index)
                    name = name.substring(0, index)
                }
                
                var dupId = 0
                // The counter rises until a free name is found. If "a.txt" and "a(1).txt" both
                // exist, the result is "a(2).txt".
                while (uniqueFile.exists()) {
                    dupId++
                    uniqueFile = File(directory, "$name($dupId)$extension")
                }
            }
            
            return try {
                // createNewFile returns false if the name was taken between the existence check
                // and this call, and that case yields null.
                if (!uniqueFile.createNewFile()) return null
                uniqueFile
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
        
        /**
         * Creates the documents folder under the app cache on first use and ignores the result of
         * mkdirs.
         */
        private fun getDocumentsDir(context: Context): File {
            val file = File(context.cacheDir, DOCUMENTS_DIR_NAME)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }
        
        /**
         * When the resolver reports no MIME type, the name is the text after the last slash of the
         * URI string. Otherwise it is the _display_name column of the first query row, or null
         * when that column or row is missing.
         */
        private fun getFileName(context: Context, uri: Uri): String? {
            val cursor: Cursor?
            val displayName: String?
            return if (context.contentResolver?.getType(uri) == null) getFileNameFromPath(uri.toString())
            else {
                cursor = context.contentResolver?.query(uri, null, null, null, null)
                if (cursor != null) {
                    val columnIndex = cursor.getColumnIndex("_display_name")
                    displayName = if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
                    cursor.close()
                } else {
                    displayName = null
                }
                displayName
            }
        }
        
        /**
         * Sums file lengths recursively through subdirectories. An unreadable directory makes
         * listFiles return null and adds 0.
         */
        private fun getDirectorySize(file: File): Long {
            var size = 0L
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    size += if (child.isDirectory) getDirectorySize(child) else getFileSize(child)
                }
            }
            return size
        }
        
        /**
         * lastIndexOf gives -1 when there is no slash, so the whole string is returned. A trailing
         * slash gives "", which createUniqueFile rejects.
         */
        private fun getFileNameFromPath(path: String?): String? {
            if (path == null) {
                return null
            }
            
            val slashIndex = path.lastIndexOf('/')
            return path.substring(slashIndex + 1)
        }
        
        /**
         * Resolves the display name, reserves a unique file in the documents directory, then
         * copies the content into it.
         */
        private fun copyUriToCacheFile(context: Context, uri: Uri): String? {
            var path: String? = null
            val file = createUniqueFile(getFileName(context, uri), getDocumentsDir(context))
            if (file != null) {
                path = file.absolutePath
                copyUriToFile(context, uri, path)
                // The copy deletes its target on IOException, so a missing file here means the
                // copy failed.
                if (!file.exists()) path = null
            }
            return path
        }
        
        /**
         * A null path gets a timestamped picture_ name with a .jpg extension in the ImFilePaths
         * pictures directory. On IOException the result is "" rather than null, so callers must
         * test for an empty string.
         */
        fun saveBitmap(path: String?, bitmap: Bitmap): String? {
            var savedPath: String? = path ?: (ImFilePaths.getPicturesDir() + File.separator + "picture_" +
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg")
            try {
                val fileOutputStream = FileOutputStream(savedPath)
                val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                // use closes the buffered stream, and with it the underlying FileOutputStream,
                // even if compress throws.
                bufferedOutputStream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
                    bufferedOutputStream.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                savedPath = ""
            }
            return savedPath
        }
        
        /**
         * Each branch divides by the unit below its threshold, so the shown value is at least 1.00
         * in that unit. For example, 1536 gives "1.50KB". The pattern uses the default locale, so
         * the decimal separator may be a comma.
         */
        fun formatFileSize(size: Long): String {
            val format = DecimalFormat("#.00")
            return when {
                size == 0L -> {
                    "0B"
                }
                size < 1024 -> {
                    format.format(size.toDouble()) + "B"
                }
                size < 1024 * 1024 -> {
                    format.format(size.toDouble() / 1024) + "KB"
                }
                size < 1024 * 1024 * 1024 -> {
                    format.format(size.toDouble() / (1024 * 1024)) + "MB"
                }
                else -> {
                    format.format(size.toDouble() / (1024 * 1024 * 1024)) + "GB"
                }
            }
        }
        
        /**
         * Checks for an exact name among the direct entries of the ImFilePaths files directory,
         * without looking into subdirectories.
         */
        fun hasFileNamed(fileName: String): Boolean {
            val file = File(ImFilePaths.getFilesDir())
            if (!file.exists()) return false
            
            val names = file.list()
            if (names != null) {
                for (name in names) {
                    if (name == fileName) return true
                }
            }
            return false
        }
        
        /**
         * Returns false for a null path or a missing file; otherwise it returns what File.delete
         * reports.
         */
        fun deleteFile(path: String?): Boolean {
            if (path == null) {
                return false
            }
            val file = File(path)
            return if (file.exists()) {
                file.delete()
            } else false
        }
        
        /**
         * A directory is measured recursively. Any exception during measuring leaves the size at
         * 0, which formats as "0B".
         */
        fun getFormattedFileSize(path: String?): String? {
            if (path == null) {
                return null
            }
            val file = File(path)
            var size = 0L
            try {
                size = if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return formatFileSize(size)
        }
        
        /**
         * Reads the MediaStore DATA (_data) column from the first matching row. It returns null
         * for a null argument, an empty result or any exception.
         */
        fun getDataColumn(context: Context?, uri: Uri?, selection: String?, selectionArgs: Array<String?>?): String? {
            val column_name = MediaStore.MediaColumns.DATA
            if (uri != null && context != null) {
                var column_index = -1
                val projection = arrayOf(column_name)
                var query: Cursor? = null
                
                try {
                    query = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                    // The finally block still closes the cursor when this return leaves the try
                    // block.
                    if (query != null && query.moveToFirst()) {
                        column_index = query.getColumnIndexOrThrow(column_name)
                        return query.getString(column_index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    query?.close()
                }
            }
            return null
        }
        
        /**
         * Same measuring as getFormattedFileSize, but the result is a number rounded to two
         * decimals in the requested unit.
         */
        fun getFileSizeInUnit(path: String?, unit: Int): Double {
            if (path == null) {
                return 0.0
            }
            val file = File(path)
            var size = 0L
            try {
                size = if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return toUnitValue(size, unit)
        }
        
        fun getFileUri(context: Context?, file: File): Uri {
            return if (SDK_INT > Build.VERSION_CODES.Q && context != null) {
                kotlin.run {
                    FileProvider.getUriForFile(
                            context, context.packageName + ".sl.fileprovider", file
                    )
                }
            } else Uri.fromFile(file)
        }
        
        /**
         * Creates an empty file when none exists and reports 0, so asking a size has a side
         * effect. The size comes from length().
         */
        fun getFileSize(file: File): Long {
            var size = 0L
            try {
                size = if (file.exists()) {
                    file.length()
                } else {
                    file.createNewFile()
                    0L
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return size
        }
        
        /**
         * Both overloads without a context use ImSdk.context, so they resolve nothing while it is
         * null.
         */
        fun getPathFromUri(uri: Uri?): String? = getPathFromUri(ImSdk.context, uri)
        fun getFilePathFromUri(uri: Uri?): String? = getPathFromUri(ImSdk.context, uri)

        /**
         * Document URIs are handled by authority: external storage, downloads or media. A
         * non-primary storage volume or any other authority falls through to null. Plain content
         * URIs try _data and then the cache copy, file URIs return their path, and any other
         * scheme returns null.
         */
        fun getPathFromUri(context: Context?, uri: Uri?): String? {
            if (uri != null && context != null) {
                if ((SDK_INT >= Build.VERSION_CODES.KITKAT) && DocumentsContract.isDocumentUri(
                                context, uri
                        )
                ) {
                    if (isExternalStorageDocument(uri)) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // A storage document id has the form volume:relative path.
                        // "primary:DCIM/a.jpg" resolves to the external storage directory plus
                        // "/DCIM/a.jpg".
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        val fullPath: String
                        if ("primary".equals(type, ignoreCase = true)) {
                            fullPath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                            return fullPath
                        }
                    } else {
                        if (isDownloadsDocument(uri)) {
                            val id = DocumentsContract.getDocumentId(uri)
                            // Ids with a raw: prefix already carry an absolute path, which is
                            // returned without the prefix.
                            if (id.startsWith("raw:")) {
                                return id.replaceFirst("raw:".toRegex(), "")
                            }
                            
                            var contentUri: kotlin.collections.ArrayList<Uri?>
                            contentUri = arrayListOf()
                            // A numeric id is appended to each of these three download URIs in
                            // turn, and the first one whose _data query gives a path wins.
                            val contentUri_array = arrayOf(
                                    "content://downloads/public_downloads",
                                    "content://downloads/my_downloads",
                                    "content://downloads/all_downloads"
                            )
                            val numItems = contentUri_array.size
                            // A non-numeric id skips to the cache copy below.
                            kotlin.repeat(numItems) {
                                contentUri.add(
                                        ContentUris.withAppendedId(
                                                Uri.parse(
                                                        contentUri_array[it]
                                                ), id.toLongOrNull() ?: return copyUriToCacheFile(context, uri)
                                        )
                                )
                            }
                            
                            for (i in contentUri.indices) {
                                try {
                                    getDataColumn(context, contentUri[i], null, null)?.let {
                                        return it
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // None of the download URIs gave a path, so the content is copied into
                            // the cache.
                            return copyUriToCacheFile(context, uri)
                        }
                        if (isMediaDocument(uri)) {
                            // A media document id has the form type:row id. "image:42" queries the
                            // images table with _id=42.
                            val id = DocumentsContract.getDocumentId(uri)
                            val split = id.split(":").toTypedArray()
                            var mediaContentUri: Uri? = null
                            // An unknown media type leaves mediaContentUri null. getDataColumn then
                            // returns null and the copy fallback runs.
                            when (split[0]) {
                                "image" -> mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                "video" -> mediaContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                "audio" -> mediaContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            val column = getDataColumn(
                                    context, mediaContentUri, "_id=?", arrayOf(split[1])
                            )
                            // An empty or null column falls back to copying the document into the
                            // cache.
                            return if (TextUtils.isEmpty(column)) copyUriToCacheFile(
                                    context, uri
                            )
                            else column
                        }
                    }
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    // A non-document content URI is tried through its own _data column first.
                    val column = getDataColumn(context, uri, null, null)
                    return if (TextUtils.isEmpty(column)) copyUriToCacheFile(context, uri)
                    else column
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    // A file URI already carries the path, so no query is needed.
                    return uri.path
                }
            }
            return null
        }
        
        /**
         * From KitKat on, this delegates to getPathFromUri. Otherwise it only reads _data. Any
         * exception gives "", which is distinct from the null returned for an unresolved URI.
         */
        fun getPath(uri: Uri?): String? {
            return try {
                if (SDK_INT >= Build.VERSION_CODES.KITKAT) getPathFromUri(
                        ImSdk.context, uri
                )
                else getPathFromContentUri(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        
        /**
         * A URI with no scheme or a file scheme returns its path unchanged. A content URI queries
         * _data through ImSdk.context and gives null when the row or column is missing. Any other
         * scheme gives null.
         */
        fun getPathFromContentUri(uri: Uri?): String? {
            var result: String? = null
            if (uri == null) {
                return result
            }
            
            val scheme = uri.scheme
            result = if (scheme == null) uri.path else if ("file" == scheme) uri.path else if (ContentResolver.SCHEME_CONTENT == scheme) {
                val context = ImSdk.context
                val cursor = context?.contentResolver?.query(uri, arrayOf("_data"), null, null, null)
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex("_data")
                        if (index > -1) {
                            result = cursor.getString(index)
                        }
                    }
                    cursor.close()
                }
                result
            } else {
                null
            }
            return result
        }
        
        /**
         * Alias for createDirectories, so initialisation and an explicit rebuild create the same
         * folders.
         */
        fun init() = createDirectories()

        /**
         * Creates each missing ImFilePaths directory, parents included. The mkdirs results are
         * ignored, so a directory that could not be created goes unreported.
         */
        fun createDirectories() {
            File(ImFilePaths.getPicturesDir()).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            File(ImFilePaths.getAudioDir()).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            File(ImFilePaths.getFilesDir()).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            
            File(ImFilePaths.getTempDir()).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            
            File(ImFilePaths.getVideoDir()).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            
            File(ImFilePaths.getDownloadDir()).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            
            File(ImFilePaths.getRootDir()).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }
        
        /**
         * These checks compare the URI authority with the document provider names used by the
         * platform's downloads, external storage and media providers.
         */
        fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }
        
        fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }
        
        /**
         * True only when the external storage state is MEDIA_MOUNTED. A read-only mount reports a
         * different state and gives false.
         */
        fun isExternalStorageMounted(): Boolean {
            return (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
        }
        
        fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }
        
        /**
         * Renames file into the download directory and returns the name used, or null when the
         * directory cannot be listed. Paths are joined by plain concatenation, so getDownloadDir
         * must end with a separator for the file to land inside it.
         */
        fun renameDuplicateFile(file: File, fileName: String): String? {
            var file_sub_name = fileName
            if (File(ImFilePaths.getDownloadDir() + file_sub_name).exists()) {
                // Collects every entry whose name starts with fileName, for example "a.txt" and
                // "a.txt(1)".
                val fileList =
                        File(ImFilePaths.getDownloadDir()).listFiles { file ->
                            isNameStartingWith(
                                    fileName, file
                            )
                        }?.toMutableList()
                        
                        if (fileList != null) {
                    // Sorting by name puts the shortest matching name first, usually the exact
                    // fileName itself.
                    Collections.sort(fileList, { o1: File, o2: File -> o1.name.compareTo(o2.name) })
                } else {
                    return null
                }
                
                var file_ver = 0
                // Splitting "a.txt" by "a.txt" gives two empty parts, so the size check passes and
                // file_ver becomes 1.
                val fileName_sub = (fileList[0].name).split(fileName).toTypedArray()
                if (fileName_sub.size > 1) {
                    val tmp = fileName_sub[1].split("\\(").toTypedArray()
                    // The parsed number is not used; the new name always gets (1)
                    if (tmp.size > 1) Integer.parseInt(tmp[1].split("\\)").toTypedArray()[0])
                    file_ver = 1
                }
                
                // The counter is appended after the whole name, extension included, so "a.txt"
                // becomes "a.txt(1)".
                file_sub_name = fileName + "(" + file_ver + ")"
                // The Boolean result of renameTo is ignored, so a failed rename still returns the
                // new name.
                file.renameTo(File(ImFilePaths.getDownloadDir() + file_sub_name))
            } else {
                file.renameTo(File(ImFilePaths.getDownloadDir() + fileName))
            }
            return file_sub_name
        }
    }
}
