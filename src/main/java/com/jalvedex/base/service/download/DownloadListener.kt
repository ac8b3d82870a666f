package com.jalvedex.base.service.download

/** Hears the APK download's progress (0–100) from ApkDownloadManager. */
interface DownloadListener {
    fun onProgress(progress: Long)
}
