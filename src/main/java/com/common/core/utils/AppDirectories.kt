/*
 * Resolves and creates app-specific storage directories. It uses the external app files area when
 * storage counts as available, and the system cache directory otherwise. Every named subdirectory
 * getter goes through getSubDirPath, which joins a prefix and a name and creates that directory on
 * demand. Other helpers check APK archives and create or delete files.
 */
package com.common.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import app.core.AppUtils
import java.io.File

object AppDirectories {

    const val DOWNLOAD_DIR = "download"
    const val CACHE_DIR = "cache"
    const val ICON_DIR = "icon"
    const val VIDEO_DIR = "video"
    const val CRASH_DIR = "crash"

    /**
     * Evaluated once, when the object is first initialised; appRootPath inserts it between the
     * files path and each subdirectory name.
     */
    private val ROOT_DIR = AppUtils.getAppFileName()

    fun isValidApkFile(context: Context, apkFilePath: String?): Boolean {
        try {
            // A non-null package info means the package manager could parse the archive; a null
            // path throws at the !! and, like any parse exception, ends in false.
            val pi = context.packageManager.getPackageArchiveInfo(apkFilePath!!, PackageManager.GET_ACTIVITIES)
            return pi != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun ensureDir(dirPath: String?): Boolean {
        val dirFile = File(dirPath)
        if (dirFile.exists() && dirFile.isDirectory) {
            return true
        }
        // Returns false if creation fails, including when a non-directory file already occupies
        // the path.
        return dirFile.mkdirs()
    }

    fun deleteRecursively(filePath: String?) {
        val file = File(filePath)
        if (file.isFile) {
            file.delete()
            return
        }

        // listFiles gives null when the path is not a listable directory, so it is deleted
        // directly; children are removed first because a directory only deletes once empty.
        val files = file.listFiles()
        if (files == null) {
            file.delete()
            return
        }

        for (i in files.indices) {
            deleteRecursively(files[i].absolutePath)
        }

        file.delete()
    }

    val cachePath:String?
        get() = getSubDirPath(CACHE_DIR)

    val crashPath:String?
        get() = getSubDirPath(CRASH_DIR)


    val systemCachePath:String?
        get() {
            val context = AppUtils.getContext()
            val cacheDir = context?.cacheDir
            // Ends with a slash so getSubDirPath can append a name directly, just as appRootPath
            // ends with a separator.
            return if (cacheDir != null) cacheDir.absolutePath + "/" else null
        }


    fun getSubDirPath(name:String?): String? {
        val path = StringBuilder()
        if(isExternalStorageAvailable()){
            path.append(appRootPath)
        }else{
            path.append(systemCachePath)
        }
        path.append(name)
        // For example, with storage available, "cache" becomes the files path, then ROOT_DIR, then
        // cache; null is returned when the directory cannot be made.
        return if(ensureDir(path.toString())){
            path.toString()
        } else null
    }

    val downloadPath:String?
        get() = getSubDirPath(DOWNLOAD_DIR)
    /**
     * Renamed on the JVM because the downloadPath property getter already compiles to
     * getDownloadPath().
     */
    @JvmName("downloadPathFun") fun getDownloadPath(): String? = downloadPath

    val appFilesPath: String?
        get() {
            if (isExternalStorageAvailable()) {
                val externalFilesDir = AppUtils.getContext()?.getExternalFilesDir(null)
                if (externalFilesDir != null) {
                    return externalFilesDir.absolutePath
                }
            }
            return AppUtils.getContext()?.filesDir?.absolutePath
        }

    fun isExternalStorageAvailable(): Boolean {
        // Counts as available when media is mounted, or when primary storage is not removable,
        // whatever its state.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()
    }


    val appRootPath: String?
        get() = appFilesPath + File.separator + ROOT_DIR + File.separator

    fun createFile(dir:String, name:String): File {
        val file = File(getSubDirPath(dir), name)
        // Any existing file of the same name is replaced by a fresh empty one.
        if (file.exists()) file.delete()
        file.createNewFile()
        return file
    }

    val iconPath:String?
        get() = getSubDirPath(ICON_DIR)

    val rootDir:String
        get() = ROOT_DIR

    val videoPath:String?
        get() = getSubDirPath(VIDEO_DIR)
}
