/*
 * Wraps an upload and download engine for object storage in a repository that both coroutine
 * callers and callback-style callers can use. The engine is built lazily. It gets a credential
 * provider that fetches temporary OSS tokens through the app service, and a callback that either
 * applies the locally cached app config or starts a coroutine to fetch it. Suspend methods run the
 * engine's calls inside runInIO, while the plain methods call the engine on the caller's thread.
 * Beyond the engine, the only state is the config-fetch job, which cancelAll stops before the base
 * class clean-up. Photo compression goes through Luban and writes its output into the temp
 * directory.
 */
package com.hoho.base.other

import android.net.Uri
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.android.lib.utils.FileUtils
import com.hoho.base.BaseApp
import com.hoho.base.ext.launchCoroutine
import com.hoho.base.model.AppConfigVo
import com.hoho.base.service.IAppService
import com.hoho.base.utils.AppContextHolder
import com.hoho.lib.upload.api.GatedFileEngine
import com.hoho.lib.upload.exception.DownloadException
import com.hoho.lib.upload.sdk.AliYunEngine
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import top.zibin.luban.Luban
import upload2.UploadBatchListener
import upload2.UploadListener

open class UpLoadRepository : BaseRepository() {

    /**
     * Resolved through the router on first access, and used by both the token provider and the
     * config callback.
     */
    private val appService by lazy {
        AppRouter.navigateToService(IAppService::class.java)
    }

    /**
     * Built on first use, so the credential provider and config callback exist only once an
     * upload, download or callback-registration method is called. When AppConfigVo.localAppConfig
     * is non-null, the callback pushes it into BaseApp. When it is null, the callback launches a
     * coroutine to fetch the config and keeps its Job in job so cancelAll can stop it.
     */
    private val uploadOrDownloadFileHelper: GatedFileEngine by lazy {
        GatedFileEngine(AliYunEngine(WeakFederationTokenProvider(this@UpLoadRepository)), {
            AppConfigVo.localAppConfig?.apply {
                BaseApp.instance.updateAppConfig(this)
            } ?: run {
                job = launchCoroutine {
                    appService.fetchAppConfigResult()
                }
            }
        }
        )
    }
    /**
     * Holds only the most recent config-fetch coroutine; a later launch overwrites the reference
     * without cancelling the earlier job.
     */
    private var job: Job? = null

    companion object {
        /**
         * Keeps only a weak reference to the repository, so the provider held inside the engine
         * does not keep the repository reachable. Once the repository is collected, every token
         * request yields null.
         */
        class WeakFederationTokenProvider(repository: UpLoadRepository) : OSSFederationCredentialProvider() {
            private val repositoryRef: WeakReference<UpLoadRepository> = WeakReference(repository)


            /**
             * Makes a synchronous execute call, so it blocks whichever thread asks for
             * credentials. It returns null when the repository is gone, the HTTP response is
             * unsuccessful, the body is missing, the body's isSuccess is false or its data is
             * null. Only full success maps the four fields into an OSSFederationToken.
             */
            override fun getFederationToken(): OSSFederationToken? {
                return repositoryRef.get()
                    ?.let { repo ->
                        val execute = repo.appService.fetchOssToken().execute()
                        if (execute.isSuccessful) {
                            val body = execute.body()
                            val data = body?.data
                            return@let if ((body != null) && body.isSuccess && null != data) {
                                OSSFederationToken(
                                    data.accessKeyId,
                                    data.accessKeySecret,
                                    data.securityToken,
                                    data.expiration
                                )
                            } else null
                        }
                        // Reached only for an unsuccessful HTTP response; a successful one returns
                        // from the if branch above via return@let.
                        null
                    }
            }
        }
    }


    /**
     * Cancels a still-running config fetch before the base class clean-up, then clears the
     * reference so a second call has nothing left to cancel.
     */
    override fun cancelAll() {
        job?.apply {
            if (isActive) cancel()
        }
        job = null
        super.cancelAll()
    }

    open suspend fun asyncUploadAsync(
        localPathList: List<String>,
        serverDir: String? = null,
        isLog: Boolean? = null,
        tag: String? = null
    ) =
        runInIO {
            // runInIO moves the engine's batch upload off the calling thread; isLog and tag pass
            // through unchanged.
            uploadOrDownloadFileHelper.uploadBatch(localPathList, serverDir, isLog, tag)
        }


    open suspend fun asyncUploadFileAsync(
        localPath: String?,
        serverDir: String?
    ) =
        runInIO {
            uploadOrDownloadFileHelper.upload(localPath, serverDir)
        }


    /**
     * 设置上传文件的回调
     */
    fun registerUploadCallback(callback: UploadBatchListener) {
        uploadOrDownloadFileHelper.setDownloadCallback(callback)
    }

    /**
     * 监听单个文件的上传
     *
     * @param callBack 监听回调
     */
    fun registerTaskCallback(callBack: UploadListener) {
        uploadOrDownloadFileHelper.setUploadCallback(callBack)
    }

    /**
     * Unlike asyncUploadFileAsync, this calls the engine directly on the current thread.
     */
    fun uploadFile(localPath: String?, serverDir: String?) {
        uploadOrDownloadFileHelper.upload(localPath, serverDir)
    }

    open fun uploadFiles(localPathList: List<String>, serverDir: String?) {
        uploadOrDownloadFileHelper.uploadBatch(localPathList, serverDir)
    }

    /**
     * 同步下载方法
     *
     * @param url 下载地址
     * @param localFile 下载本地地址
     * @param start 下载文件起始位置
     * @param end 下载文件结束位置
     * @param progress 下载进度回调
     * @param success 下载成功回调
     * @param fail 下载失败回调
     * @return GetObjectResult
     */
    fun downloadFileSync(
        url: String,
        start: Long,
        end: Long,
        localFile: String,
        progress: (Long, Long, Float) -> Unit,
        success: (String, String) -> Unit,
        fail: (DownloadException) -> Unit
    ): GetObjectResult? = uploadOrDownloadFileHelper.downloadFile(url, start, end, localFile, progress, success, fail)

    /**
     * 异步下载文件
     *
     * @param url 下载地址
     * @param localFile 下载本地地址
     * @param start 下载文件起始位置
     * @param end 下载文件结束位置
     * @param progressCallBack 下载进度回调
     * @param success 下载成功回调
     * @param fail 下载失败回调
     * @return OSSAsyncTask
     */
    fun downloadFileAsync(
        url: String,
        start: Long,
        end: Long,
        localFile: String,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (String, String) -> Unit,
        fail: (DownloadException) -> Unit
    ): OSSAsyncTask<GetObjectResult>? = uploadOrDownloadFileHelper.downloadFileAsync(
        url,
        start,
        end,
        localFile,
        progressCallBack,
        success,
        fail
    )

    /**
     * 下载url对应的对象
     *
     * @param url 下载地址
     * @param start 下载文件起始位置
     * @param end 下载文件结束位置
     * @param progressCallBack 下载进度回调
     * @param success 成功回调
     * @param fail 失败回调
     */
    fun downloadFile(
        url: String,
        start: Long,
        end: Long,
        progressCallBack: (Long, Long, Float) -> Unit,
        success: (String, GetObjectResult) -> Unit,
        fail: (DownloadException) -> Unit
    ) = uploadOrDownloadFileHelper.downloadObject(url, start, end, progressCallBack, success, fail)

    /**
     * ignoreBy(100) tells Luban to leave files under that size uncompressed, and output goes to
     * the temp directory. Only the first file of the result list is returned, so an empty result
     * throws IndexOutOfBoundsException.
     */
    suspend fun compressPhotos(pathList: String): File =
        runInIO {
            Luban.with(AppContextHolder.application).ignoreBy(100)
                .setTargetDir(FileUtils.getTempDir().absolutePath).load(pathList).get()[0]
        }

    /**
     * Uses the same Luban settings as the single-path overload but returns the whole result list.
     */
    suspend fun compressPhotos(pathList: List<String>): List<File> =
        runInIO {
            Luban.with(AppContextHolder.application).ignoreBy(100)
                .setTargetDir(FileUtils.getTempDir().absolutePath).load(pathList).get()
        }

    /**
     * Same as the list overload, but loads content Uris instead of file paths.
     */
    suspend fun compressUriPhotos(pathList: List<Uri>): List<File> =
        runInIO {
            Luban.with(AppContextHolder.application).ignoreBy(100)
                .setTargetDir(FileUtils.getTempDir().absolutePath).load(pathList).get()
        }


    /**
     * Suspends inside runInIO until the engine's uploadAwait finishes for the single local path,
     * and returns its result.
     */
    open suspend fun onPhotoUpload(localPath: String) =
        runInIO {
            uploadOrDownloadFileHelper.uploadAwait(localPath)
        }
}
