/*
 * Replaces the inherited upload step so that images are compressed before sending, and hands the
 * compressed files' absolute paths to the parent upload.
 */
package com.hoho.user.repo

import com.hoho.base.other.UpLoadRepository

class Repository: UpLoadRepository() {


    override suspend fun asyncUploadAsync(list: List<String>, serverDir: String?, isLog: Boolean?, tag: String?) {
        // 上传前先压缩图片，再上传压缩后的文件路径
        var selectedImgList = compressPhotos(list.toMutableList())
        val pathList = selectedImgList.map { file -> file.absolutePath }.toMutableList()
        // serverDir, isLog and tag pass through unchanged.
        super.asyncUploadAsync(pathList, serverDir, isLog, tag)
    }


}
