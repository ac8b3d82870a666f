/*
 * A file toolkit held in one shared object: it deletes, copies and measures files and directories,
 * and formats byte counts into unit strings or rounded doubles. It also builds the app's working
 * directories, either under the external storage root using the mutable appRootDirName or under
 * the cache directory. Its largest part turns a Uri into a filesystem path. getPathFromUri
 * dispatches to getDocumentPath, which tries the provider's _data column through getDataColumn.
 * When that yields nothing, copyUriToCache names, creates and fills a unique copy in the cache
 * documents directory. Directory getters call each other on every use, so a change through
 * setAppRootDir affects every later call.
 */
package com.android.lib.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import app.utils.AppUtils as UtilsCore
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FileUtils {

    const val TEMP_DIR_NAME = "temp"

    const val DOCUMENTS_DIR_NAME = "documents"
    /**
     * Read once when the object is first initialised, so it keeps that value for the life of the
     * process.
     */
    private val SD_ROOT = Environment.getExternalStorageDirectory()
    private val PATH_SEPARATOR = File.separator

    /**
     * Read on every getAppRootDir call; setAppRootDir changes it only for later calls, and
     * existing directories are not moved.
     */
    private var appRootDirName = "util_app"

    const val SIZE_TYPE_B = 1//获取文件大小单位为B的double值

    const val SIZE_TYPE_KB = 2//获取文件大小单位为KB的double值

    const val SIZE_TYPE_MB = 3//获取文件大小单位为MB的double值

    const val SIZE_TYPE_GB = 4//获取文件大小单位为GB的double值

    /**
     * BYTES_PER_KB doubles as the copy buffer size in writeUriToFile; BYTES_PER_MB is 1024 * 1024.
     */
    const val SIZE_UNIT_BYTE = 1
    const val BYTES_PER_KB = 1024
    const val BYTES_PER_MB = 1048576

    /**
     * 删除指定路径的文件或全目录
     *
     * @param path 要删除的目录或文件路径
     * @return 删除成功返回true，否则返回false。
     */
    fun deleteFileOrDir(path: String?): Boolean {
        //如果路径为空，认为删除成功
        if (TextUtils.isEmpty(path)) {
            // A null or empty path and, below, a path that no longer exists both count as a
            // successful delete.
            return true
        }
        val file = File(path!!)
        if (!file.exists()) {
            return true
        }
        if (file.isFile) {
            return file.delete()
        }
        if (file.isDirectory) {
            // listFiles returns null when the directory can't be listed; only the final delete is
            // then attempted, and it fails if entries remain.
            val files = file.listFiles()
            if (files != null) {
                for (item in files) {
                    if (item.isFile) {
                        // Results of child deletes are ignored; the overall result comes only from
                        // deleting the directory itself, which fails if any child survived.
                        item.delete()
                    } else if (item.isDirectory) {
                        deleteFileOrDir(item.absolutePath)
                    }
                }
            }
            return file.delete()
        }
        // Reached when the path exists but is neither a regular file nor a directory.
        return false
    }

    /**
     * 获取临时文件目录，保存一些临时文件
     *
     * @return
     */
    fun getTempDir(): File {
        return getOrCreateCacheDir(TEMP_DIR_NAME)
    }

    /**
     * 文件copy
     *
     * @param pathFrom
     * @param pathTo
     * @throws IOException
     */
    @Throws(IOException::class)
    fun copyFile(pathFrom: String, pathTo: String) {
        // path 相同，不用复制
        val isSamePath = pathFrom.equals(pathTo, ignoreCase = true)
        // The comparison ignores case, so "A.txt" and "a.txt" count as the same path and nothing
        // is copied.
        if (!isSamePath) {
            // Opened outside the try: if the source can't be opened the exception propagates with
            // nothing to close; if the destination fails, finally still closes the source.
            val fcin = FileInputStream(File(pathFrom)).channel
            var fcout: FileChannel? = null
            try {
                // FileOutputStream truncates an existing destination, and its parent directory
                // must already exist.
                fcout = FileOutputStream(File(pathTo)).channel
                val bytes = fcin.size()
                var position = 0L
                while (position < bytes) {
                    // transferTo may move fewer bytes than requested, so the loop advances
                    // position. For example, 8 MB then 2 MB moved from a 10 MB file. A zero count
                    // stops the loop instead of spinning.
                    val count = fcin.transferTo(position, bytes - position, fcout)
                    if (count <= 0) break
                    position += count
                }
            } finally {
                fcin.close()
                fcout?.close()
            }
        }
    }

    /**
     * 判断外部存储是否已挂载。
     *
     * @return 如果已挂载返回true，否则false
     */
    fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    /**
     * 获取文件大小
     *
     * @param file
     * @return
     */
    fun getFileSize(file: File): Long {
        //File是文件时，直接返回文件大小；不存在时创建该文件并返回0
        var durSize: Long = 0
        // The size is what available() reports on a freshly opened stream. Any exception is
        // printed and 0 is returned.
        try {
            if (file.exists()) {
                durSize = FileInputStream(file).use { fis -> fis.available().toLong() }
            } else {
                // Asking for the size of a missing file creates it empty as a side effect. If the
                // parent is missing, the resulting exception is caught above.
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return durSize
    }

    /**
     * 根据文件路径获取文件大小
     *
     * @param path
     * @return
     */
    fun getFileSizeByPath(path: String?): Long {
        var result: Long = 0
        if (path != null) {
            val file = File(path)
            result = getFileSize(file)
        }
        return result
    }

    /**
     * 获取文件夹大小
     *
     * @param dir 目录名文件对象
     * @return 返回总字节数
     */
    private fun getDirectorySize(dir: File): Long {
        // Recursively sums every regular file below dir; unlistable directories add 0. Files go
        // through getFileSize, so its side effects apply here too.
        var result: Long = 0
        val fileList = dir.listFiles()
        if (fileList != null) {
            for (file in fileList) {
                result += if (file.isDirectory) {
                    getDirectorySize(file)
                } else {
                    getFileSize(file)
                }
            }
        }
        return result
    }

    //格式化单位

    /**
     * 获取格式化的文件大小
     *
     * @param path
     * @return
     */
    fun getFormattedFileSize(path: String?): String? {
        //使用上面我们定义好的方法
        if (path == null) {
            return null
        }
        val file = File(path)
        var length: Long = 0
        try {
            // A directory is summed recursively; anything else is treated as a single file.
            length = if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return formatFileSize(length)
    }

    /**
     * 将字节数格式化为带单位的字符串
     *
     * @param size
     * @return
     */
    fun formatFileSize(size: Long): String {
        //创建一个DecimalFormat()对象
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        // Handled first because the "#.00" pattern would render 0 as ".00".
        if (size == 0L) {
            return "0B"
        }
        // The thresholds are 1024, 1024^2 and 1024^3, and the default locale decides the decimal
        // separator. For example, 1536 bytes gives 1536 / 1024 = 1.5 and "1.50KB".
        if (size < 1024) {
            fileSizeString = df.format(size.toDouble()) + "B"
        } else if (size < 1048576) {
            fileSizeString = df.format(size.toDouble() / 1024) + "KB"
        } else if (size < 1073741824) {
            fileSizeString = df.format(size.toDouble() / 1048576) + "MB"
        } else {
            fileSizeString = df.format(size.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }

    fun convertSizeToUnit(size: Long, sizeType: Int): Double {
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        return when (sizeType) {
            SIZE_TYPE_B -> df.format(size.toDouble()).toDouble()
            SIZE_TYPE_KB -> df.format(size / 1024.toDouble()).toDouble()
            SIZE_TYPE_MB -> df.format(size / 1048576.toDouble()).toDouble()
            SIZE_TYPE_GB -> df.format(size / 1073741824.toDouble()).toDouble()
            else -> 0.0
        }
    }

    /**
     * @param path        文件或目录路径
     * @param sizeType    获取大小的类型1为B、2为KB、3为MB、4为GB
     * @return double值的大小
     */
    fun getFileSizeInUnit(path: String?, sizeType: Int): Double {
        if (path == null) {
            return 0.0
        }
        val file = File(path)
        var length: Long = 0
        // A failure while measuring is printed and treated as 0 bytes.
        length = try {
            if (file.isDirectory)
                getDirectorySize(file)
            else
                getFileSize(file)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        return convertSizeToUnit(length, sizeType)
    }

    /**
     * @param fileSize
     * @param sizeType
     * @return
     */
    fun formatSizeWithUnit(fileSize: Long, sizeType: Int): String {
        // An unrecognised sizeType leaves the unit empty, so the result is "0.0". The value prints
        // through Double.toString, e.g. 1536 bytes with SIZE_TYPE_KB gives "1.5KB".
        var unit = ""
        when (sizeType) {
            SIZE_TYPE_B -> unit = "B"
            SIZE_TYPE_KB -> unit = "KB"
            SIZE_TYPE_MB -> unit = "MB"
            SIZE_TYPE_GB -> unit = "G"
        }
        return convertSizeToUnit(fileSize, sizeType).toString() + unit
    }

    /**
     * 获取外部储存文件操作目录
     */
    fun getDownloadDir(): File {
        // Ensures the app root exists first; mkdir creates only one level, which works because its
        // parent was just made. mkdir results are not checked.
        val dir = File("${getAppRootDir()}$PATH_SEPARATOR" + "download")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    /**
     * 获取外部储存文件操作目录
     */
    fun getAppRootDir(): File {
        // Sits directly under the external storage root, named by the current appRootDirName. A
        // name with several segments needs its parents to exist, since mkdir makes one level.
        val dir = File("${SD_ROOT}$PATH_SEPARATOR$appRootDirName")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    /**
     * 获取清除缓存操作目录(SD卡)
     */
    fun getExternalCacheDir2(): File? {
        // externalCacheDir is null when external storage is unavailable; getCacheDirectory uses
        // that to fall back to the internal cache.
        return UtilsCore.getAppContext().externalCacheDir
    }

    /**
     * 获取清除缓存操作目录(内部储存)
     */
    fun getCacheDirectory(): File {
        // Because the choice is made on every call, the same relative name may resolve under
        // different cache roots at different times.
        var cacheDir: File? = getExternalCacheDir2()
        if (cacheDir == null) {
            cacheDir = UtilsCore.getAppContext().cacheDir
        }
        return cacheDir
    }

    /**
     * 获取外部存储文件操作部分目录
     *
     * @param type 指定目录</br>
     * `Environment.DIRECTORY_DOWNLOADS` <br></br>
     * `Environment.DIRECTORY_MUSIC`<br></br>
     * `Environment.DIRECTORY_PICTURES`
     */
    fun getExternalFilesDir2(type: String): File? {
        return UtilsCore.getAppContext().getExternalFilesDir(type)
    }

    /**
     * 创建文件
     */
    fun createFile(path: String?): Boolean {
        // A null or empty path becomes a null File and therefore false.
        return createFile(toFile(path))
    }

    /**
     * 创建文件
     */
    fun createFile(file: File?): Boolean {
        if (file == null) {
            return false
        }
        //开始文件创建动作
        return if (file.exists()) {
            // An existing path counts as success only if it is a regular file; an existing
            // directory returns false.
            file.isFile
        } else if (!makeDirs(file.parentFile)) {
            false
        } else try {
            file.createNewFile()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            false
        }

    }

    /**
     * 创建路径
     *
     * @param path
     * @return
     */
    fun makeDirs(path: String?): Boolean {
        return makeDirs(toFile(path))
    }

    /**
     * 创建路径
     *
     * @param dir
     * @return
     */
    fun makeDirs(dir: File?): Boolean {
        // An existing directory gives true and an existing regular file false; otherwise mkdirs
        // creates all missing levels.
        return dir != null && if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    /**
     * 判断文件是否存在
     */
    fun isPathExists(path: String?): Boolean {
        return isFileExists(toFile(path))
    }

    /**
     * 判断文件是否存在
     */
    fun isFileExists(file: File?): Boolean {
        return file != null && file.exists()
    }

    /**
     * 获取缓存目录下的documents目录
     */
    private fun getDocumentsDir(context: Context?): File {
        // With a null context the parent File is null, and File then resolves the name as a path
        // relative to the working directory.
        val file = File(context?.cacheDir, DOCUMENTS_DIR_NAME)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Maps null and empty strings to null, so createFile, makeDirs and isPathExists treat an empty
     * path as absent.
     */
    fun toFile(path: String?): File? {
        return if (TextUtils.isEmpty(path)) {
            null
        } else File(path!!)
    }

    fun scanMediaFilePath(path: String?) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        scanMediaFile(File(path!!))
    }

    /**
     * 主动扫描媒体文件
     */
    fun scanMediaFile(file: File?) {
        // Missing files are skipped, so nothing is broadcast for a path that hasn't been written
        // yet.
        if (file == null || !file.exists()) {
            return
        }
        val mediaScanIntent = Intent(
            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE /* this is not a sticky broadcast message.*/
        )
        // The scanner gets a file-scheme Uri made by prefixing the absolute path.
        val contentUri = Uri.parse("file://" + file.absolutePath)
        mediaScanIntent.setData(contentUri)
        UtilsCore.getAppContext().sendBroadcast(mediaScanIntent)
    }

    /**
     * Check whether this uri represents a external document.
     *
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        // Exact string match on the authority; a Uri without an authority never matches.
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    fun getDataColumn(
        context: Context?, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        if (uri == null || context == null) {
            return null
        }
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            // Only the first row is read. A missing _data column makes getColumnIndexOrThrow
            // throw; that and any query failure are printed and yield null. finally closes the
            // cursor even after the early return.
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /***
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.<br></br>
     * <br></br>
     * Callers should check whether the path is local before assuming it
     * represents a local file.
     *
     * @param uri The Uri to query.
     */
    fun getDocumentPath(context: Context?, uri: Uri?): String? {
        // A primary-volume document id has the form "primary:DCIM/a.jpg". It splits into a type
        // and a relative path, which is appended to the external storage directory.
        val hostPrefix = "primary"
        val wrapDocumentProvider =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        if (uri == null || context == null) {
            return null
        }
        // DocumentProvider
        if (wrapDocumentProvider && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // An id without a colon makes split[1] throw; getPathFromUri catches that, but
                // direct callers of this method get the exception. Other volumes fall through to
                // the final null.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if (hostPrefix.equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri)
                // Ids of the form "raw:/some/path" already carry the path, which is returned with
                // the prefix removed.
                if (id.startsWith("raw:")) {
                    return Regex("raw:").replaceFirst(id, "")
                }

                for (contentUriPrefix in arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads",
                    "content://downloads/all_downloads"
                )) {
                    // id.toLong() runs inside the per-URI try, so a non-numeric id skips to the
                    // cache copy below.
                    try {
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse(contentUriPrefix),
                            id.toLong()
                        )
                        val path = getDataColumn(context, contentUri, null, null)
                        if (path != null) {
                            return path
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // path could not be retrieved using ContentResolver, therefore
                // copy file to accessible cache using streams
                return copyUriToCache(context, uri)
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A media id such as "image:1234" splits into a type that picks the MediaStore
                // table and a row id matched through "_id=?".
                val split = docId.split(":").toTypedArray()
                val type = split[0]

                // An unrecognised type leaves contentUri null, so getDataColumn returns null at
                // once and the cache copy is used.
                var contentUri: Uri? = null
                when (type) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val filePath = getDataColumn(
                    context, contentUri, "_id=?",
                    arrayOf(split[1])
                )
                // isEmpty covers both a null result and an empty _data value.
                return if (TextUtils.isEmpty(filePath)) {
                    // path could not be retrieved using ContentResolver,
                    // therefore copy file to accessible cache using streams
                    copyUriToCache(context, uri)
                } else {
                    filePath
                }
            }
        } else {
            // MediaStore (and general)
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                val filePath = getDataColumn(context, uri, null, null)
                return if (TextUtils.isEmpty(filePath)) {
                    // path could not be retrieved using ContentResolver,
                    // therefore copy file to accessible cache using streams
                    copyUriToCache(context, uri)
                } else {
                    filePath
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
        }
        // Reached for document Uris of other authorities, non-primary external volumes and any
        // other scheme.
        return null
    }

    /**
     * With no MIME type from the resolver, or a null context, the name is the last segment of the
     * Uri string. Otherwise it is the DISPLAY_NAME of the first row, and it stays null if that
     * column is absent.
     */
    private fun getDisplayName(context: Context?, uri: Uri): String? {
        var displayName: String? = null
        val mimeType = context?.contentResolver?.getType(uri)
        if (mimeType == null) {
            displayName = getNameFromPath(uri.toString())
        } else {
            val returnCursor = context?.contentResolver?.query(uri, null, null, null, null)
            if (returnCursor != null) {
                returnCursor.use { cursor ->
                    val nameIndex = cursor
                        .getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0 && cursor.moveToFirst()) {
                        displayName = cursor.getString(nameIndex)
                    }
                }
            }
        }
        return displayName
    }

    private fun getNameFromPath(path: String?): String? {
        if(null === path){
            return null
        }
        return path.substring(path.lastIndexOf('/') + 1)
    }

    /** Copies the stream into the file at path (replacing it); false when writing fails. */
    fun writeStreamToFile(path: String, input: InputStream): Boolean = try {
        // Both streams are closed by use; only IOException is turned into false, and other
        // exceptions propagate.
        input.use { i -> FileOutputStream(path, false).use { i.copyTo(it) } }; true
    } catch (e: IOException) { e.printStackTrace(); false }

    /**
     * If openInputStream returns null, the !! below throws a NullPointerException that this catch
     * does not handle. By then the output file exists empty, and getPathFromUri is the caller that
     * catches it.
     */
    private fun writeUriToFile(context: Context?, uri: Uri, path: String) {
        if(context=== null){
            return
        }
        var iStream: InputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            iStream = context.contentResolver.openInputStream(uri)
            bos = BufferedOutputStream(FileOutputStream(path, false))
            val buf = ByteArray(BYTES_PER_KB)
            var len = iStream!!.read(buf)
            while (len != -1) {
                bos.write(buf, 0, len)
                len = iStream.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Deleting the partial copy on IOException is what lets copyUriToCache detect the
            // failure through its exists check.
            File(path).delete()
        } finally {
            // Both streams are closed independently of how the copy ended; a failure while closing
            // is only printed.
            try {
                if (iStream != null) {
                    iStream.close()
                }
                if (bos != null) {
                    bos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * When the name is taken, "(n)" is inserted before the extension with n counting up. For
     * example, if photo.jpg and photo(1).jpg exist, the result is photo(2).jpg. cursor > 0 treats
     * a leading-dot name such as ".nomedia" as having no extension.
     */
    private fun createUniqueFile(name: String?, dir: File?): File? {
        if(null === name){
            return null
        }
        var file = File(dir, name)
        if (file.exists()) {
            var fileName = name // Name without extension
            var extension = "" // Name extension
            var cursor = name.lastIndexOf('.')
            if (cursor > 0) {
                fileName = name.substring(0, cursor)
                extension = name.substring(cursor)
            }
            var count = 0
            while (file.exists()) {
                count++
                cursor = count
                file = File(dir, fileName + "(" + cursor + ")" + extension)
            }
        }
        return try {
            // The canonical parent check returns null for any name that would resolve outside dir.
            // createNewFile returning false, meaning the file appeared meanwhile, also gives null.
            if (dir != null && file.canonicalFile.parentFile != dir.canonicalFile) {
                null
            } else if (file.createNewFile()) {
                file
            } else null
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

    }

    private fun copyUriToCache(context: Context?, uri: Uri): String? {
        // Keeping only File(it).name strips any directory parts a provider's display name might
        // contain.
        val displayName = getDisplayName(context, uri)?.let { File(it).name }
        // The unique file is created empty before writing, so a name collision cannot overwrite an
        // existing cached copy.
        val cacheFile = createUniqueFile(displayName, getDocumentsDir(context))
        var destinationPath: String? = null
        if ((cacheFile != null)) {
            destinationPath = cacheFile.absolutePath
            writeUriToFile(context, uri, destinationPath)
            // writeUriToFile deletes the file on an I/O failure, so a missing file here means the
            // copy failed and null is returned.
            if (!cacheFile.exists()) {
                destinationPath = null
            }
        }
        return destinationPath
    }

    /**
     * 获取真实路径
     *
     * @param uri
     * @return
     */
    fun getPathFromUri(uri: Uri?): String? {
        // The assignment happens only if the branch completes, so an exception leaves "" as the
        // result. That is distinct from null, which means no path was found.
        var path: String? = ""
        try {
            path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getDocumentPath(UtilsCore.getAppContext(), uri)
            } else {
                getPathFromUriLegacy(uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return path
    }

    fun getPathFromUriLegacy(uri: Uri?): String? {
        if (uri == null) {
            return null
        }

        var path: String? = null
        val scheme = uri.scheme

        // A Uri without a scheme, or a file Uri, is taken as a plain path. Content Uris query the
        // DATA column, and any other scheme returns null.
        if (scheme == null) {
            path = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            path = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val columns = arrayOf(MediaStore.Images.Media.DATA)
            // Only the first row is used; a missing column, indicated by an index of -1, leaves
            // the path null before the cursor is closed.
            val cursor = UtilsCore.getAppContext()?.contentResolver?.query(uri, columns, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(columns[0])
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex)
                    }
                }
                cursor.close()
            }
        }
        return path
    }

    /**
     * 将文件路径转换为Uri
     *
     * @param filePath
     * @return
     */
    fun getUriFromPath(filePath: String?): Uri? {
        if (filePath == null)
            return null
        val uri: Uri?
        try {
            // Any exception from UrlUtils.getUriForFile is printed and turned into a null result.
            uri = UrlUtils.getUriForFile(File(filePath))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return uri
    }

    fun getImageDir(): File {
        // Every call walks the chain getAppRootDir, then getDownloadDir, then this level, creating
        // each directory that is missing.
        val dir = File("${getDownloadDir()}$PATH_SEPARATOR" + "image")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    fun getLogDir(): File {
        // Created directly under the app root, beside the download directory.
        val dir = File("${getAppRootDir()}$PATH_SEPARATOR" + "log")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    fun getApkDir(): File {
        // Sibling of the image directory inside the download directory, built the same way on each
        // call.
        val dir = File("${getDownloadDir()}$PATH_SEPARATOR" + "apk")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    /**
     * Affects only later calls; getAppRootDir creates the new name on next use, and old
     * directories stay where they are.
     */
    fun setAppRootDir(appRootDir: String) {
        FileUtils.appRootDirName = appRootDir
    }

    /**
     * Uses mkdirs, so a nested relative path such as "a/b" is created in one call; getTempDir
     * relies on this with TEMP_DIR_NAME.
     */
    fun getOrCreateCacheDir(path: String): File {
        val cacheDir = getCacheDirectory()
        val dir = File(cacheDir, path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
