/*
 * Installs an APK the system DownloadManager has already finished for a URL, or else starts a
 * download for it. downloadOrInstall first looks through successful downloads for an exact URI
 * match and installs that file. Otherwise enqueueDownload skips the request if the same URL is
 * pending or running, removes the previously enqueued id and enqueues a new request. The one
 * shared instance keeps only the last enqueued id, so starting a different URL cancels whatever
 * that id refers to.
 */
package com.hoho.base.other

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.android.lib.utils.AppUtils
import com.android.lib.utils.FileUtils
import com.hoho.base.R
import com.hoho.base.utils.ToastUtils
import app.log2.Logger
import java.io.File

class DownloadHelper private constructor() {
    /**
     * 0 means nothing has been enqueued in this process yet. Only enqueueDownload changes it.
     */
    var downloadId: Long = 0
        private set

    companion object {
        private val TAG = DownloadHelper::class.java.simpleName

        val instance: DownloadHelper
            get() = InstanceHolder.instance
        @JvmName("getInstanceFun")
        fun getInstance(): DownloadHelper = instance
    }

    /**
     * Holds the instance, which is created on first access when the JVM initializes this object.
     */
    object InstanceHolder {
        val instance = DownloadHelper()
    }

    /**
     * Returns the path part of COLUMN_LOCAL_URI for the first successful row whose URI equals
     * downloadUrl exactly, so a file URI becomes a plain path. It returns null when there is no
     * service, no cursor or no match, and returns an empty local URI as it is.
     */
    private fun findDownloadedFile(context: Context, downloadUrl: String): String? {
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE) ?: return null
        val downloadManager = systemService as DownloadManager
        val filter = DownloadManager.Query()
        filter.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        val cursor = downloadManager.query(filter)
        if (cursor == null) {
            return null
        }
        while (cursor.moveToNext()) {
            val uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
            if (TextUtils.isEmpty(uri)) {
                continue
            }

            if (uri == downloadUrl) {
                val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))

                Logger.logDebug("已经下载了，请安装$localUri---$uri", TAG)
                // The cursor is closed on this early return as well as after the loop, so both
                // exits release it.
                cursor.close()
                return if (!TextUtils.isEmpty(localUri)) {
                    Uri.parse(localUri).path
                } else localUri
            }
        }
        cursor.close()
        return null
    }

    private fun isDownloadInProgress(downloadManager: DownloadManager, downloadUrl: String): Boolean {
        val filter = DownloadManager.Query()
        // Status values are bit flags, so OR-ing them matches rows in either the pending or the
        // running state.
        filter.setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING)
        val cursor = downloadManager.query(filter)
        if (cursor == null) {
            return false
        }
        while (cursor.moveToNext()) {
            val downloadingUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
            if (downloadingUrl == downloadUrl) {
                Logger.logDebug("正在下载中，请等待:" + downloadId, TAG)
                cursor.close()
                return true
            }
        }
        cursor.close()
        return false
    }

    /**
     * Returns -1 without a context or service. If the same URL is already pending or running, it
     * shows a warning and returns the stored id, which may be 0 or belong to an earlier request.
     * Otherwise it returns the new id.
     */
    fun enqueueDownload(context: Context?, description: String?, downloadUrl: String): Long {
        if (context == null) {
            return -1
        }
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE) ?: return -1
        val downloadManager = systemService as DownloadManager
        if (isDownloadInProgress(downloadManager, downloadUrl)) {
            ToastUtils.showWarningRes(R.string.S8)
            return downloadId
        }
        if (downloadId != 0L) {
            try {
                // Removing the old id before enqueuing keeps at most one tracked download. A
                // failure is only printed, and the new request is still enqueued.
                downloadManager.remove(downloadId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        var fileName = downloadUrl
        if (downloadUrl.contains(File.separator)) {
            val index = downloadUrl.lastIndexOf(File.separator)
            fileName = downloadUrl.substring(index + 1)
        }
        // The file goes into the app-specific external Downloads directory, under that name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        request.setTitle(fileName)
        request.setDescription(description)
        // These constraint setters were added in API 24 (N), so they are called only from that
        // level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresDeviceIdle(false)
            request.setRequiresCharging(false)
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType("application/vnd.android.package-archive")
        downloadId = downloadManager.enqueue(request)
        return downloadId
    }

    fun downloadOrInstall(context: Context?, description: String?, downloadUrl: String) {
        if (context == null) {
            return
        }
        val path = findDownloadedFile(context, downloadUrl)
        // Installs only when a path was found and the file still exists. A record whose file has
        // been deleted falls through to a fresh download.
        if (!TextUtils.isEmpty(path) && FileUtils.isPathExists(path)) {
            AppUtils.installFilePath(path)
            return
        }
        enqueueDownload(context, description, downloadUrl)
    }
}
