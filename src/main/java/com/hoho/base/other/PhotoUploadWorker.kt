/*
 * Uploads a photo in the background, then stores the upload result as the user's photo. A caller
 * enqueues a one-time WorkManager request whose input holds the local path. doWork reads that
 * path, runs the upload on the IO dispatcher, and on success passes the result's msg to
 * requestUpdateUser.
 */
package com.hoho.base.other

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.hoho.base.ext.logDebug
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.service.IUserService
import com.hoho.lib.upload.sdk.OssRust
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoUploadWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val userService by lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }

    private val photoRepository by lazy {
        PhotoRepository()
    }

    override suspend fun doWork(): Result {

        return try {
            val ossResult = withContext(Dispatchers.IO) {
                val path = inputData.getString(
                    KEY_DATA_URL
                ) ?: ""
                // A missing or empty path becomes a failed upload result instead of an exception,
                // so doWork returns failure without calling the upload.
                if (path.isEmpty()) {
                    return@withContext OssRust.failure("path is null ")
                }
                photoRepository.onPhotoUpload(path)
            }
            logDebug("data--->${ossResult.msg}")
            // A failed upload stops here, so the user record is not updated.
            if (!ossResult.isSuccess) {
                return Result.failure()
            }
            val responseApi = userService.requestUpdateUser(
                UpdateUserVo(
                    photo = ossResult.msg
                )
            )
            logDebug("UpdateUser-->$responseApi")
            if (ossResult.isSuccess) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            Result.failure()
        }

    }

    class PhotoRepository : UpLoadRepository()

    companion object {

        private const val KEY_DATA_URL = "data_url"

        /**
         * Alias of enqueueUpload; each call enqueues a new independent request, so calling it
         * twice uploads the same path twice.
         */
        fun startUpload(appContext: Context, path: String) = enqueueUpload(appContext, path)

        fun enqueueUpload(appContext: Context, path: String) {
            val uploadOneTimeWorkRequest = OneTimeWorkRequestBuilder<PhotoUploadWorker>()
                .setInputData(
                    workDataOf(
                        KEY_DATA_URL to path
                    )
                )
                .build()
            WorkManager.getInstance(appContext).enqueue(uploadOneTimeWorkRequest)
        }
    }

}
