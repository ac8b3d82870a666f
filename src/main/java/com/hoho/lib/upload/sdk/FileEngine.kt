package com.hoho.lib.upload.sdk

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.hoho.lib.upload.exception.DownloadException
import upload2.UploadBatchListener
import upload2.UploadListener

/**
 * Default arguments declared here apply whenever callers go through this interface, and
 * implementations cannot override them. batchUpload defaults to isPublic = false, while
 * uploadAsync defaults to true, so omitting the flag gives opposite visibility.
 */
interface FileEngine {

    /**
     * 批量上传文件。
     *
     * @param localPaths 本地文件路径列表。
     * @param dir OSS 上的存储目录。
     * @param isPublic 是否为公开读文件，默认为 false。
     * @param contentType 文件的 Content-Type，可选参数。
     */
    fun batchUpload(
        localPaths: List<String>?,
        dir: String?,
        isPublic: Boolean? = false,
        contentType: String? = null
    )

    /**
     * 下载 OSS 上的文件并返回结果。
     *
     * @param objectKey OSS 上的对象键。
     * @param pos 开始下载的位置（字节偏移量）。
     * @param range 下载范围（字节数）。
     * @param localFile 本地文件路径。
     * @param progressCallBack 下载进度回调。
     * @param success 下载成功回调，返回对象键和本地文件路径。
     * @param fail 下载失败回调，返回异常信息。
     * @return 如果下载成功，返回 OSS 的 GetObjectResult 对象；否则返回 null。
     */
    fun downloadFile(
        objectKey: String,
        pos: Long,
        range: Long,
        localFile: String,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (String, String) -> Unit,
        fail: (DownloadException) -> Unit
    ): GetObjectResult?

    /**
     * 异步下载 OSS 上的文件并返回 OSSAsyncTask 任务。
     *
     * @param objectKey OSS 上的对象键。
     * @param pos 开始下载的位置（字节偏移量）。
     * @param range 下载范围（字节数）。
     * @param localFile 本地文件路径。
     * @param progressCallBack 下载进度回调。
     * @param success 下载成功回调，返回对象键和本地文件路径。
     * @param fail 下载失败回调，返回异常信息。
     * @return 如果下载任务启动成功，返回 OSSAsyncTask 对象；否则返回 null。
     */
    fun downloadFileAsync(
        objectKey: String,
        pos: Long,
        range: Long,
        localFile: String,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (String, String) -> Unit,
        fail: (DownloadException) -> Unit
    ): OSSAsyncTask<GetObjectResult>?

    /**
     * 异步下载 OSS 上的文件。
     *
     * @param objectKey OSS 上的对象键。
     * @param pos 开始下载的位置（字节偏移量）。
     * @param range 下载范围（字节数）。
     * @param progressCallBack 下载进度回调。
     * @param success 下载成功回调，返回对象键和下载结果。
     * @param fail 下载失败回调，返回异常信息。
     * @return 如果下载任务启动成功，返回 OSSAsyncTask 对象；否则返回 null。
     */
    fun downloadObjectAsync(
        objectKey: String,
        pos: Long,
        range: Long,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (String, GetObjectResult) -> Unit,
        fail: (DownloadException) -> Unit
    ): OSSAsyncTask<GetObjectResult>?

    /**
     * 上传本地文件到 OSS 并以同步方式返回上传结果。
     *
     * @param localPath 本地文件路径。
     * @return 上传结果。
     */
    suspend fun uploadAwait(localPath: String): OssRust

    /**
     * 异步上传本地文件到 OSS 并返回 OSSAsyncTask 任务。
     *
     * @param localPath 本地文件路径。
     * @param contentType 文件的 Content-Type，可选参数。
     * @param callback 上传回调，用于监听上传进度和结果。
     * @param isPublic 是否为公开文件，默认为 true。
     * @param fullPath 是否使用完整路径上传，默认为 false。
     * @return 上传任务的 OSSAsyncTask 对象。
     */
    fun uploadAsync(
        localPath: String?,
        contentType: String?,
        callback: UploadListener?,
        isPublic: Boolean = true,
        fullPath: Boolean? = false
    ): OSSAsyncTask<PutObjectResult>?

    /**
     * 用于监听上传进度和结果。
     */
    fun setUploadCallback(callBack: UploadListener)

    /**
     * 设置批量下载回调监听。
     */
    fun setDownloadCallback(callBack: UploadBatchListener)

    /**
     * This has no default for isPublic, so every caller must choose the visibility explicitly.
     */
    fun buildObjectKey(
        isPublic: Boolean,
        fileName: String
    ):String

}
