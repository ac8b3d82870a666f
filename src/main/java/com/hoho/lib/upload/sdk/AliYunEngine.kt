/*
 * Uploads local files to an Alibaba Cloud OSS bucket and downloads objects from it, turning OSS
 * SDK callbacks into the app's listeners, lambdas and a coroutine result. Every operation builds a
 * new OSSClient through createClient, using the configured endpoint and the injected federation
 * credential provider. Upload keys come from generateObjectKey, and each upload carries the same
 * user metadata pair. Single uploads can report to a per-call listener and to the shared
 * uploadCallback. batchUpload runs uploadAsync once per path and reports to the callBack field, so
 * setDownloadCallback must be called first for batch results to arrive. Downloads take the object
 * key from the URL path and either write the stream to a file through save2Local or hand the raw
 * result back.
 */
package com.hoho.lib.upload.sdk

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.Range
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult

import com.android.lib.utils.FileUtils

import com.hoho.lib.upload.api.UploadConfig
import com.hoho.lib.upload.exception.DownloadException
import com.hoho.lib.upload.exception.UploadException

import java.io.File
import java.io.FileInputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import upload2.UploadBatchListener
import upload2.UploadListener
import upload2.UploadProgressCallback

/**
 * The bucket name defaults to UploadConfig's bucket, read once when the engine is constructed, and
 * every request in this class targets that bucket.
 */
class AliYunEngine(
    private val federationCredentialProvider: OSSFederationCredentialProvider,
    private val bucketName: String = UploadConfig.getInstance().getBucket()
) : FileEngine {

    companion object {
        private const val TAG = "AliYunEngine"
    }

    /**
     * Holds the batch listener set by setDownloadCallback. Only batchUpload reads it, since
     * uploadAsync and resumableUpload have a parameter of the same name that shadows it. When it
     * is null, batch events are dropped.
     */
    private var callBack: UploadBatchListener? = null
    /**
     * Holds the global listener; uploadAsync notifies it only when sendGlobalMsg is true.
     */
    private var uploadCallback: UploadListener? = null


     /**
      * Writes at error level, but only in debug builds of the config, so release builds log
      * nothing from this class.
      */
     private fun logError(log: String, tag: String = TAG) {
        if (UploadConfig.getInstance().isDebug()) {
            Log.e(tag, log)
        }
    }

    /**
     * Reads the size through FileInputStream.available(). A missing file, or any exception while
     * opening or reading it, yields 0, so such a file adds nothing to a batch total.
     */
    private fun getFileSize(file: File): Long {
        var size = 0L
        try {
            if (file.exists()) {
                val fis = FileInputStream(file)
                size = fis.available().toLong()
                fis.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }


    /**
     * Each call builds a separate client with 15-second connection and socket timeouts, at most 5
     * concurrent requests and 2 retries on error; no client is cached.
     */
    private fun createClient(context: Context): OSSClient {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        return OSSClient(
            context,
            UploadConfig.getInstance().getEndpoint(),
            federationCredentialProvider,
            conf
        )
    }

    /**
     * In debug mode shareName is ignored and the key is "tmp/<uuid>". Otherwise a null or empty
     * shareName gives "release/<uuid>", and a shareName such as "avatar" gives "avatar/<uuid>".
     */
    private fun generateObjectKey(
        shareName: String?
    ): String {
        val uuid = UUID.randomUUID()
        val config = UploadConfig.getInstance()
        return if (config.isDebug()) {
            "tmp/${uuid}"
        } else {
            if (TextUtils.isEmpty(shareName)) {
                "release/${uuid}"
            } else {
                "$shareName/$uuid"
            }
        }
    }

    /**
     * Starts a single put and returns the SDK task so the caller can cancel it or wait on it.
     * Progress, success and error go to the callBack argument, and also to uploadCallback when
     * sendGlobalMsg is true.
     */
    override fun uploadAsync(
        localPath: String?,
        shareName: String?,
        callBack: UploadListener?,
        sendGlobalMsg: Boolean,
        nameWithDate: Boolean?
    ): OSSAsyncTask<PutObjectResult>? {
        // A null or empty path is reported synchronously and null is returned, so no request is
        // sent.
        if (TextUtils.isEmpty(localPath)) {
            if (sendGlobalMsg) {
                uploadCallback?.onUploadError(UploadException("localPath == null"))
            }
            callBack?.onUploadError(UploadException("localPath == null"))
            return null
        }
        var key = generateObjectKey(shareName)
        // With nameWithDate true and a non-null shareName, shareName becomes the whole key and
        // replaces the random one, so repeated uploads with the same shareName target the same
        // object.
        if (nameWithDate == true) {
            if (shareName != null) {
                key = shareName
            }
        }

        // jpeg 和 png 文件都以 .png 结尾保存
        if (localPath?.endsWith(".jpeg") == true || localPath?.endsWith(".png") == true) {
            key += ".png"
        }

        // Keeps the latest total reported by the progress callback. onSuccess reads it, so it
        // stays 0 if no progress event fired before success.
        val totalSize = AtomicLong()//文件总大小
        val put = PutObjectRequest(bucketName, key, localPath)
        val metadata = ObjectMetadata()
        metadata.addUserMetadata(
            UploadConfig.getMetaFolder(),
            UploadConfig.getStorageFolder()
        )
        put.metadata = metadata
        put.setProgressCallback { _, currentSize, total ->
            totalSize.set(total)
            // For example, 512 of 2048 bytes gives 0.25. The division is in floating point, so a
            // total of 0 yields NaN or infinity instead of throwing.
            val progress = 1.0f * currentSize / total
            if (sendGlobalMsg) {
                uploadCallback?.onProgress(currentSize, total, progress)
            }
            callBack?.onProgress(currentSize, total, progress)
        }
        val client = createClient(UploadConfig.getInstance().getContext())

        logError("[$localPath] start upload>>>>>>> $key")

        return client.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // A null result notifies neither listener, so callers get no success or error
                    // for that upload.
                    if (result == null) {
                        return
                    }
                    // buildObjectKey returns the key unchanged, so listeners receive the bare
                    // object key, not a full URL.
                    val objectKey = buildObjectKey(true, key)
                    logError("[$localPath] upload success>>>>>>> $objectKey")

                    if (sendGlobalMsg) {
                        uploadCallback?.onUploadSuccess(localPath, objectKey, totalSize.get())
                    }

                    callBack?.onUploadSuccess(localPath, objectKey, totalSize.get())

                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // If both exceptions are present, the service exception wins because it is
                    // assigned last. If neither is present, listeners receive null.
                    var exception: UploadException? = null
                    // 请求异常
                    clientException?.let {
                        //本地异常，如网络异常等
                        it.printStackTrace()
                        exception = UploadException(it.message ?: "", it)
                    }
                    serviceException?.let {
                        //服务异常
                        it.printStackTrace()
                        exception = UploadException(it.message ?: "", it)
                    }

                    logError("[$localPath] upload fail>>>>>>> ${exception?.message}")

                    if (sendGlobalMsg) {
                        uploadCallback?.onUploadError(exception)
                    }
                    callBack?.onUploadError(exception)
                }
            })
    }

    @Synchronized
    fun resumableUpload(
        path: String,
        uploadPath: String? = null,
        progressCallback: UploadProgressCallback?,
        callBack: UploadListener?
    ): OSSAsyncTask<ResumableUploadResult> {
        var key = generateObjectKey(uploadPath)
        val request = ResumableUploadRequest(bucketName, key, path)
        val totalSize = AtomicLong()
        // 设置元信息
        val metadata = ObjectMetadata()
        metadata.addUserMetadata(
            UploadConfig.getMetaFolder(),
            UploadConfig.getStorageFolder()
        )
        // Updates totalSize, which onSuccess later passes as the file size.
        request.setProgressCallback { request, currentSize, totalSz ->
            val progress = 1.0f * currentSize / totalSz
            totalSize.set(totalSz)
            progressCallback?.onProgress(currentSize, totalSz, progress)
        }
        request.metadata = metadata
        val client = createClient(UploadConfig.getInstance().getContext())
        val task = client.asyncResumableUpload(request,
            object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onSuccess(
                    request: ResumableUploadRequest?,
                    result: ResumableUploadResult?
                ) {
                    // 上传成功

                    if (result == null) {
                        return
                    }

                    // The flag does not matter here, because buildObjectKey ignores it and returns
                    // the key unchanged.
                    val objectKey = buildObjectKey(false, key)
                    logError("视频上传成功，[path]=${path}|[serverUrl]=${objectKey}")
                    callBack?.onUploadSuccess(
                        path,
                        objectKey,
                        totalSize.get()
                    )
                }

                override fun onFailure(
                    request: ResumableUploadRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    logError("视频上传失败")
                    // The client and service exceptions are discarded, so the listener gets an
                    // UploadException with no message or cause.
                    callBack?.onUploadError(UploadException())
                }
            })
        // Throws NullPointerException if the SDK returns no task.
        return task!!
    }

    /**
     * Uploads every path independently and in parallel through uploadAsync with sendGlobalMsg
     * false, so uploadCallback sees none of these uploads. All outcomes go to the callBack field.
     */
    override fun batchUpload(
        localPathList: List<String>?,
        shareName: String?,
        nameWithDate: Boolean?,
        tag: String?,
    ) {
        // A null or empty list is reported once with a null path and nothing is uploaded.
        if (localPathList == null || localPathList.isEmpty()) {
            callBack?.onBatchError(null, UploadException("localPathList == null || localPathList.isEmpty()"))
            return
        }

        // The denominator for overall progress is computed up front from file sizes. Unreadable
        // files count as 0, and if every file is 0 the ratio is NaN or infinity.
        val batchTotalSize = localPathList.sumOf {
            val file = File(it)
            getFileSize(file)
        }
        // Maps each path to the latest bytes sent for it, and the sum is recomputed on each event.
        // With files of 100 and 300 bytes at 50 and 150 sent, c is 200 and p is 0.5. Duplicate
        // paths share one entry.
        val map = ConcurrentHashMap<String, Long>()
        val failList = mutableListOf<String>()
        val serverUrls = hashMapOf<String, String>()
        localPathList.forEach {
            uploadAsync(it, shareName, object : UploadListener {
                override fun onUploadSuccess(url: String?, serverUrl: String, fileSize: Long) {
                    // The lock on serverUrls also guards failList, since onUploadError adds to it
                    // under the same monitor.
                    synchronized(serverUrls) {
                        if (url != null) {
                            serverUrls[url] = serverUrl
                        }
                        //有一张图片上传成功
                        callBack?.onBatchSuccess(
                            localPathList,
                            failList,
                            serverUrls,
                            serverUrls.size == localPathList.size,
                            tag
                        )
                    }
                }

                override fun onProgress(currentSize: Long, totalSize: Long, progress: Float) {
                    //有一张图片上进度更新
                    map[it] = currentSize;
                    var c = 0L;
                    map.forEach { entry ->
                        c += entry.value
                    }

                    val p = 1.0f * c / batchTotalSize
                    logError("[${it}] uploading>>>>>>> c=${c}, t=${batchTotalSize}, p=${p}")
                    callBack?.onProgress2(c, batchTotalSize, p)
                }

                override fun onUploadError(exception: UploadException?) {
                    //有一张图片上传失败
                    synchronized(serverUrls) { failList.add(it) }
                    callBack?.onBatchError(it, exception)
                }
            }, false, nameWithDate)
        }
    }

    /**
     * Suspends until the put completes. The key comes from generateObjectKey(null) with no
     * extension suffix, and this call notifies no listener. A null SDK result resumes with a
     * failure value instead of throwing.
     */
    override suspend fun uploadAwait(localPath: String): OssRust =
        suspendCancellableCoroutine { continuation ->
            // 创建 OSSClient 实例。
            val client = createClient(UploadConfig.getInstance().getContext())
            val objectKey = generateObjectKey(null)
            // 构造上传请求。
            val put = PutObjectRequest(bucketName, objectKey, localPath)
            val metadata = ObjectMetadata()
            metadata.addUserMetadata(
                UploadConfig.getMetaFolder(),
                UploadConfig.getStorageFolder()
            )
            put.metadata = metadata
            client.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    if (result == null) {
                        val oss = OssRust.failure("oss result null ")
                        continuation.resume(oss)
                    } else {
                        val oss = OssRust.success(objectKey)
                        continuation.resume(oss)
                    }
                }

                // The client exception is thrown into the coroutine in preference to the service
                // exception when both are present.
                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    (clientException ?: serviceException)?.let { continuation.resumeWithException(it) }
                }
            })
        }

    /**
     * Blocks the calling thread for the whole download. It returns the GetObjectResult whenever
     * the request succeeds, even if writing the local file then fails; it returns null on an empty
     * URL or a caught SDK exception.
     */
    override fun downloadFile(
        url: String,
        startPos: Long,
        totalLen: Long,
        localFile: String,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (oldUrl: String, localPath: String) -> Unit,
        fail: (exception: DownloadException) -> Unit,
    ): GetObjectResult? {

        // If the write to localFile fails, fail is called. fail runs once per
        // exception that has a message, so it can run twice or not at all.
        return syncStreamDownload(url, startPos, totalLen, progressCallBack, { request, result ->
            save2Local(url, result, localFile, success, fail)
        }, { request, clientException, serviceException ->
            clientException?.message?.let {
                fail.invoke(DownloadException(it))
            }

            serviceException?.message?.let {
                fail.invoke(DownloadException(it))
            }
        })
    }

    /**
     * 用于同步方式下载文件
     */
    private fun syncStreamDownload(
        url: String,
        startPos: Long,
        totalLen: Long,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (request: GetObjectRequest?, result: GetObjectResult) -> Unit,
        fail: (request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) -> Unit,
    ): GetObjectResult? {
        // An empty URL returns null without invoking either callback.
        var serverUrl = url
        if (TextUtils.isEmpty(serverUrl)) {
            return null
        }
        // Only the URL path is used. A path of /dir/a.png gives key "dir/a.png", while host and
        // query are ignored, so the object is always looked up in bucketName.
        val uri = Uri.parse(serverUrl)
        var key = uri.getPath()
        // 去掉 key 前面的斜杆
        if (key != null && key.startsWith("/")) {
            key = key.substring(1, key.length)
        }
        // 1 构建请求
        val get = GetObjectRequest(bucketName, key)
        // Both values 0 downloads the whole object, and totalLen 0 with startPos 100 requests
        // Range(100, -1). Otherwise totalLen is passed as the range end, so startPos 100 and
        // totalLen 499 request Range(100, 499).
        if (!(startPos == 0L && totalLen == 0L)) {
            // 只下载指定范围，end 为 0 时下载到文件末尾
            val end = if (totalLen == 0L) {
                -1
            } else {
                totalLen
            }
            val range = Range(startPos, end)
            get.range = range
            logError(
                "Range: " + range.begin + "~" + range.end + ",isValid=" + range.checkIsValid(),
                TAG
            )
        }
        // 设置下载过程中的回调进度，可以用来在UI上显示进度；
        get.setProgressListener { request, currentSize, totalSz -> // currentSize：目前下载的大小
            // totalSz：需要下载的总大小，单位都是 byte
            val progress = 1.0f * currentSize / totalSz
            logError("syncStreamDownload progress: $currentSize,$totalSz, ${progress * 100}", TAG)
            progressCallBack.invoke(currentSize, totalSz, progress)
        }
        val ossClient = createClient(UploadConfig.getInstance().getContext())
        try {
            // 2 执行请求
            val result = ossClient.getObject(get)
            logError("syncStreamDownload Result:" + get.requestHeaders + " ," + result, TAG)
            logError("syncStreamDownload Result.Meta:" + result.metadata, TAG)
            logError("syncStreamDownload Result.contentLength:" + result.contentLength, TAG)
            logError("syncStreamDownload Result.statusCode:" + result.statusCode, TAG)

            success.invoke(get, result)

            return result
        } catch (clientException: ClientException) {
            logError("syncStreamDownload ClientException: $clientException", TAG)
            fail.invoke(get, clientException, null)
        } catch (serviceException: ServiceException) {
            logError("syncStreamDownload ServiceException: $serviceException", TAG)
            fail.invoke(get, null, serviceException)
        }
        return null
    }

    @Synchronized
    private fun startAsyncDownload(
        url: String,
        startPos: Long,
        totalLen: Long,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (request: GetObjectRequest?, result: GetObjectResult) -> Unit,
        fail: (request: GetObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) -> Unit,
    ): OSSAsyncTask<GetObjectResult>? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val uri = Uri.parse(url)
        var key = uri.path
        // 去掉 key 前面的斜杆
        if (key != null && key.startsWith("/")) {
            key = key.substring(1, key.length)
        }
        val get = GetObjectRequest(bucketName, key)
        if (!(startPos == 0L && totalLen == 0L)) {
            // 只下载指定范围，end 为 0 时下载到文件末尾
            val end = if (totalLen == 0L) -1 else totalLen
            val range = Range(startPos, end)
            get.range = range
            logError(
                "Range: " + range.begin + "~" + range.end + ",isValid=" + range.checkIsValid(),
                TAG
            )
        }
        // 开启CRC校验
        get.setCRC64(OSSRequest.CRC64Config.YES)
        // 设置下载过程中的回调进度，可以用来在UI上显示进度；
        get.setProgressListener { _, currentSize, totalSz -> // currentSize：目前下载的大小
            // totalSz：需要下载的总大小，单位都是 byte
            val progress = 1.0f * currentSize / totalSz
            logError("asyncDownload progress: $currentSize,$totalSz, ${progress * 100}", TAG)
            progressCallBack.invoke(currentSize, totalSz, progress)
        }
        val ossClient = createClient(UploadConfig.getInstance().getContext())
        // The caller's lambdas run inside these SDK callbacks, not on the thread that called this
        // method.
        return ossClient.asyncGetObject(get, object : OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
                override fun onSuccess(request: GetObjectRequest?, result: GetObjectResult) {
                    logError("asyncDownload success:" + request?.requestHeaders + " ," + result, TAG)
                    success.invoke(request, result)
                }

                override fun onFailure(
                    request: GetObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    logError("asyncDownload fail: $clientException", TAG)
                    logError("asyncDownload fail: $serviceException", TAG)
                    fail.invoke(request, clientException, serviceException)
                }
            })
    }

    /**
     * Despite its name, this stores the listener that batchUpload reports to; none of the download
     * methods read it.
     */
    override fun setDownloadCallback(callBack: UploadBatchListener) {
        this.callBack = callBack
    }

    /***
     * 异步下载文件
     * @param localFile 保存到本地的目标文件路径
     */
    override fun downloadFileAsync(
        url: String,
        startPos: Long,
        totalLen: Long,
        localFile: String,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (oldUrl: String, localPath: String) -> Unit,
        fail: (exception: DownloadException) -> Unit,
    ): OSSAsyncTask<GetObjectResult>? {
        // Returns the task immediately. On success save2Local writes the file, and each SDK
        // exception that has a message becomes a separate fail call.
        return startAsyncDownload(url, startPos, totalLen, progressCallBack, { request, result ->
            save2Local(url, result, localFile, success, fail)
        }, { request, clientException, serviceException ->
            clientException?.message?.let { fail.invoke(DownloadException(it)) }
            serviceException?.message?.let { fail.invoke(DownloadException(it)) }
        })
    }


    /**
     * outputUrl is a local file path. success receives the original remote URL together with that
     * path.
     */
    private fun save2Local(
        url: String,
        result: GetObjectResult,
        outputUrl: String,
        success: (oldUrl: String, localPath: String) -> Unit,
        fail: (exception: DownloadException) -> Unit,
    ) {
        // When the write returns false, fail is invoked.
        val save = FileUtils.writeStreamToFile(outputUrl, result.objectContent)

        if (save) {
            logError("save2Local[write] success: $outputUrl", TAG)
            success.invoke(url, outputUrl)
        } else {
            logError("save2Local[write]>> fail !", TAG)
            fail.invoke(DownloadException("save2Local[write] fail: $outputUrl"))
        }
    }

    /**
     * Hands the raw GetObjectResult to the caller without writing anything, so the caller must
     * read its objectContent.
     */
    override fun downloadObjectAsync(
        url: String,
        startPos: Long,
        totalLen: Long,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (oldUrl: String, result: GetObjectResult) -> Unit,
        fail: (exception: DownloadException) -> Unit,
    ): OSSAsyncTask<GetObjectResult>? {
        return startAsyncDownload(url, startPos, totalLen, progressCallBack, { request, result ->
            success.invoke(url, result)
        }, { request, clientException, serviceException ->
            clientException?.message?.let { fail.invoke(DownloadException(it)) }
            serviceException?.message?.let { fail.invoke(DownloadException(it)) }
        })
    }

    /**
     * Stores the global listener that uploadAsync notifies when sendGlobalMsg is true.
     * batchUpload, resumableUpload and uploadAwait never notify it.
     */
    override fun setUploadCallback(callBack: UploadListener) {
        uploadCallback = callBack
    }

    /**
     * Ignores nameWithDate and returns fileName as given, so reported server URLs equal the object
     * keys.
     */
    override fun buildObjectKey(nameWithDate: Boolean, fileName: String): String {
        return fileName
    }

}
