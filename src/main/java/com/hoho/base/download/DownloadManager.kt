/*
 * Schedules a one-shot WorkManager job that runs DownloadWorker with the URL, path, file name and
 * log flag from a Builder, and passes the job's state changes to a Listener. start checks the
 * inputs, builds the request, can require a connected network, attaches an observer to the job's
 * LiveData and then enqueues it. cancel cancels the job by id, detaches that observer and drops
 * the context. The work id, manager and observer-removal closure are shared by these calls, so
 * cancel only has something to act on after a start that scheduled work.
 */
package com.hoho.base.download

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.log2.Logger
import java.io.File
import java.util.UUID

class DownloadManager(var builder: Builder) {
    private var workId: UUID? = null
    private var listener: Listener? = null
    /**
     * Detaches the observer from the latest start. It runs before a new observer is attached and
     * again in cancel, so at most one observer stays registered.
     */
    private var removeWorkObserver: (() -> Unit)? = null

    class Builder(context: Context?) {
        var context: Context? = null
        var url: String? = ""
        var fileName: String? = ""
        var filePath: String? = null
        var networkRequired = false
        var openLog: Boolean? = false

        init {
            this.context = context
        }

        /**
         * JvmName is needed because each of these functions would otherwise have the same JVM
         * signature as the property's generated setter.
         */
        @JvmName("filePathOf") fun setFilePath(v: String?) = apply { filePath = v }
        @JvmName("urlOf") fun setUrl(v: String?) = apply { url = v }
        @JvmName("fileNameOf") fun setFileName(v: String?) = apply { fileName = v }
        @JvmName("openLogOf") fun setOpenLog(v: Boolean?) = apply { openLog = v }
        fun build() = build2()
        fun build2(): DownloadManager {
            return DownloadManager(this)
        }
    }

    private var workManager: WorkManager? = null

    private fun buildWorkRequest(): OneTimeWorkRequest.Builder {
        val data = Data.Builder()
        data.putString("extra_requestUrl", builder.url)
        data.putString("extra_filePath", builder.filePath)
        data.putString("extra_fileName", builder.fileName)
        val param = builder.openLog
        // A null openLog is sent to the worker as false.
        data.putBoolean("extra_open_log", param?:false)
        return OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setInputData(data.build())
    }

    fun cancel() {
        workId?.let {
            workManager?.cancelWorkById(it)
        }
        removeWorkObserver?.invoke()
        removeWorkObserver = null
        // With the context gone, a later start on this instance logs the URL but schedules
        // nothing, because the context block is skipped.
        builder.context = null
    }

    fun setListener(listener: Listener?): DownloadManager {
        this.listener = listener
        // Passing null tears the download down: the job is cancelled and its observer removed.
        if (listener == null) {
            cancel()
        }
        return this
    }

    fun start() {
        // A null or empty filePath or url ends the call after logging an error, and nothing is
        // enqueued. fileName is not checked.
        if (TextUtils.isEmpty(builder.filePath) || TextUtils.isEmpty(builder.url)) {
            Logger.logError("savePath or downloadUrl is null,This is illegal", TAG)
            return
        }
        Logger.logInfo("downloadUrl=${builder.url}",TAG)
        val workRequestBuilder = buildWorkRequest()
        if (builder.networkRequired) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            workRequestBuilder.setConstraints(constraints)
        }
        val workRequest = workRequestBuilder.build()
        // The id is fixed when the request is built, so the observer can be attached before
        // enqueue.
        val currentWorkId = workRequest.id
        workId = currentWorkId
        builder.context?.let {
            workManager = WorkManager.getInstance(it)
            removeWorkObserver?.invoke()
            val workInfoLiveData = workManager?.getWorkInfoByIdLiveData(workId!!)
            val observer = Observer<WorkInfo> { value ->
                when (value.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        // A success whose output lacks extra_filePath returns from the lambda
                        // without notifying the listener.
                        val savePath = value.outputData.getString("extra_filePath")?:return@Observer
                        listener?.onComplete(File(savePath))
                    }
                    WorkInfo.State.FAILED -> {
                        listener?.onError()
                        Log.d("DownloadWorker", "下载失败，请稍后重试")
                    }
                    WorkInfo.State.RUNNING -> {
                        // Reports 0 until the worker publishes extra_progress.
                        val progress = value.progress.getInt("extra_progress", 0)
                        listener?.onProgress(progress)
                    }
                    else -> {}
                }
            }
            // observeForever is not tied to a lifecycle, so the observer stays attached until
            // cancel or the next start removes it.
            workInfoLiveData?.observeForever(observer)
            removeWorkObserver = { workInfoLiveData?.removeObserver(observer) }
            workManager?.enqueue(workRequest)
        }
    }

    interface Listener {
        fun onComplete(file: File)
        fun onProgress(progress: Int)
        fun onError()
    }

    companion object {
        const val TAG = "DownloadManager"
    }

}
