/*
 * Passes photo uploads from the UI to one UpLoadRepository, which is created the first time it is
 * used, and can compress the files before uploading them. Each upload call runs in a coroutine
 * started by launch and returns nothing. Callers learn the outcome only through listeners they
 * register on the same repository. Clearing the view model cancels all of that repository's
 * uploads.
 */
package com.module.live.vm

import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launch
import com.hoho.base.other.UpLoadRepository
import upload2.UploadBatchListener
import upload2.UploadListener

class MyPhotoViewModel : ViewModel() {

    private val myPhotoRepository : UpLoadRepository by lazy {
        UpLoadRepository()
    }

    /**
     * Reading the lazy repository here creates it if no upload or listener call has touched it
     * yet, so cancelAll may run on a new, idle repository.
     */
    override fun onCleared() {
        // 取消所有的上传
        myPhotoRepository.cancelAll()
        super.onCleared()
    }


    /**
     * 批量上传
     *
     * @param needCompress 是否先压缩再上传
     * @param serverDir 上传到服务器的路径
     */
    fun asyncUploadAsync(localPathList: List<String>,needCompress : Boolean = false,serverDir: String?=null,tag: String? = null) {
        launch {
            // 压缩
            if(needCompress) {
                val compressList = myPhotoRepository.compressPhotos(localPathList)
                // Uploads the absolute paths of the compressed files, not the caller's original
                // paths.
                myPhotoRepository.asyncUploadAsync(compressList.map {
                    it.absolutePath
                }.toMutableList(), serverDir, tag = tag)
            }else {
                myPhotoRepository.asyncUploadAsync(localPathList, serverDir, tag = tag)
            }
        }

    }

    /**
     * 单个上传
     *
     * @param localPath 上传本地路径
     */
    fun asyncUploadFileAsync(localPath: String?,serverDir: String?=null) {
        // A null path is dropped silently: no coroutine starts and registered listeners are not
        // called.
        if (localPath == null) return
        launch {
            myPhotoRepository.asyncUploadFileAsync(localPath,serverDir)
        }

    }

    /**
     * 新增上传回调
     */
    fun addUploadListener(callback: UploadBatchListener) {
        myPhotoRepository.registerUploadCallback(callback)
    }

    /**
     * 自定义回调
     */
    fun setUploadCallBack(callBack: UploadListener) {
        myPhotoRepository.registerTaskCallback(callBack)
    }



}
