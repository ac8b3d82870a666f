/*
 * Sends photo uploads from the screen to a lazily created UpLoadRepository, running each request
 * inside the block given to launch. When compression is requested, the photos are compressed first
 * and the absolute paths of the resulting files are uploaded instead of the original paths.
 * Progress is reported only through batch and per-task listeners registered on the repository, and
 * onCleared cancels all repository work when the ViewModel is discarded.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launch
import com.hoho.base.other.UpLoadRepository
import upload2.UploadBatchListener
import upload2.UploadListener
import java.io.File

class MyPhotoViewModel : ViewModel() {

    private val myPhotoRepository by lazy { UpLoadRepository() }

    override fun onCleared() {
        // Cancelling before super.onCleared stops repository work while the ViewModel is still
        // being torn down.
        myPhotoRepository.cancelAll()
        super.onCleared()
    }


    fun asyncUploadAsync(
        localPathList: List<String>,
        needCompress: Boolean = false,
        serverDir: String? = null,
        isLog: Boolean? = null,
    ) {
        launch {
            if (!needCompress) {
                myPhotoRepository.asyncUploadAsync(localPathList, serverDir, isLog)
            } else {
                // Compression runs in the same launch block before the upload call, so the upload
                // only starts after compressPhotos returns its files.
                val files: List<File> = myPhotoRepository.compressPhotos(localPathList)
                val paths = files.map { it.absolutePath }.toMutableList()
                myPhotoRepository.asyncUploadAsync(paths, serverDir, isLog)
            }
        }
    }


    fun asyncUploadFileAsync(localPath: String?, serverDir: String? = null) {
        // A null path returns at once without launching anything or notifying any listener.
        if (localPath == null) {
            return
        }

        launch {
            myPhotoRepository.asyncUploadFileAsync(localPath, serverDir = serverDir)
        }
    }


    fun addUploadCallback(callback: UploadBatchListener) {
        myPhotoRepository.registerUploadCallback(callback)
    }

    fun addCallBack(callBack: UploadListener) {
        myPhotoRepository.registerTaskCallback(callBack)
    }
}
