package com.hoho.yy.im.util

import com.hoho.yy.im.ImSdkImpl

/**
 * IM cache directories, all under the configured appCacheDir (ImSdkConfig.setAppKey). Each path
 * ends with a separator, so a file name can be appended directly.
 */
object ImFilePaths {

    fun getRootDir(): String = (ImSdkImpl.getImConfig().appCacheDir ?: ImSdkImpl.getContext().filesDir.path) + "/im/"
    fun getPicturesDir(): String = getRootDir() + "picture/"
    fun getImageDownloadDir(): String = getRootDir() + "image/download/"
    fun getImagePath(): String = getImageDownloadDir()
    fun imageDir(): String = getImageDownloadDir()
    fun getAudioDir(): String = getRootDir() + "record/"
    fun getVoiceDir(): String = getRootDir() + "record/download/"
    fun soundDir(): String = getVoiceDir()
    fun getVideoDir(): String = getRootDir() + "video/download/"
    fun getFilesDir(): String = getRootDir() + "file/"
    fun getDownloadDir(): String = getRootDir() + "file/download/"
    fun getTempDir(): String = getRootDir() + "temp/"

    fun preferencesName(): String = "im_preferences"
    fun keyboardHeightKey(): String = "soft_input_height"

    /** Plain text to HTML: line breaks become <br>. */
    fun toDisplayHtml(text: String): String = text.replace("\r\n", "<br>").replace("\n", "<br>")
}
