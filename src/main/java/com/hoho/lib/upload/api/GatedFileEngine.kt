/*
 * Wraps a FileEngine so that each upload and download call first checks the shared UploadConfig
 * singleton. If it is not configured, the supplied init callback runs and the request is dropped,
 * not queued or retried. The two callback setters pass straight through without this check.
 */
package com.hoho.lib.upload.api

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.hoho.lib.upload.exception.DownloadException
import com.hoho.lib.upload.sdk.FileEngine
import com.hoho.lib.upload.sdk.OssRust
import upload2.UploadBatchListener
import upload2.UploadListener

class GatedFileEngine(
    private val fileEngine: FileEngine,
    private val init: () -> Unit
) {
    /**
     * Returns true after running init when configuration is incomplete, so callers return at once;
     * a later call succeeds only if init completed the configuration.
     */
    private fun rejectIfUnconfigured(): Boolean {
        if (!UploadConfig.getInstance().isConfigured()) {
            init()
            return true
        }
        return false
    }

    /**
     * Forwards path and key positionally with no listener, leaving isPublic true and fullPath
     * false from FileEngine's defaults.
     */
    fun upload(path: String?,key:String?) {
        if (rejectIfUnconfigured()) return
        fileEngine.uploadAsync( path,key, null)
    }

    /**
     * isPublic defaults to null here, so an explicit null reaches batchUpload instead of its own
     * default of false.
     */
    fun uploadBatch(
        paths: List<String>?,
        folder: String?,
        isPublic: Boolean? = null,
        suffix: String? = null
    ) {
        if (rejectIfUnconfigured()) return
        fileEngine.batchUpload(paths,folder,isPublic,suffix)
    }

    /**
     * Reports the gate as a failure result, with code -1, rather than throwing.
     */
    suspend fun uploadAwait(path: String): OssRust {
        if (rejectIfUnconfigured()) return OssRust.failure("checkInit Fail")
        return fileEngine.uploadAwait(path)
    }

    fun setUploadCallback(callBack: UploadListener) {
        fileEngine.setUploadCallback(callBack)
    }

    fun setDownloadCallback(callBack: UploadBatchListener) {
        fileEngine.setDownloadCallback(callBack)
    }

    fun downloadFile(
        url: String,
        start: Long,
        end: Long,
        localFile: String,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (String, String) -> Unit,
        fail: (DownloadException) -> Unit,
    ):
            GetObjectResult? {
        // A null here cannot be told apart from the null the engine returns for a failed download,
        // and neither fail nor success is called.
        if (rejectIfUnconfigured()) return null
        return fileEngine.downloadFile(url, start, end, localFile, progressCallBack, success, fail)
    }

    fun downloadObject(
        url: String,
        start: Long,
        end: Long,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (String, GetObjectResult) -> Unit,
        fail: (DownloadException) -> Unit,
    ) {
        if (rejectIfUnconfigured()) return
        fileEngine.downloadObjectAsync(url, start, end, progressCallBack, success, fail)
    }

    fun downloadFileAsync(
        url: String,
        start: Long,
        end: Long,
        localFile: String,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (String, String) -> Unit,
        fail: (DownloadException) -> Unit,
    ): OSSAsyncTask<GetObjectResult>? {
        if (rejectIfUnconfigured()) return null
        return fileEngine.downloadFileAsync(url, start, end, localFile, progressCallBack, success, fail)
    }
}
