/*
 * Process-wide registry that passes download progress to listeners: the download service calls
 * notifyProgress, and UI code registers and unregisters listeners through the shared instance.
 */
package com.jalvedex.base.service.download

import com.jalvedex.base.service.download.DownloadListener

/**
 * APK下载进度管理
 */
class ApkDownloadManager {
    private val listeners: MutableList<DownloadListener> = ArrayList<DownloadListener>()

    /**
     * 更新进度
     * @param progress
     */
    fun notifyProgress(progress: Long) {
        for (listener in listeners) {
            listener.onProgress(progress)
        }
    }

    /**
     * 增加监听
     * @param listener
     */
    fun addListener(listener: DownloadListener) {
        // Duplicate adds are ignored, so each registered listener gets one call per update.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 删除监听
     * @param listener
     */
    fun removeListener(listener: DownloadListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    companion object {
        /**
         * instance is a var initialized from Holder, so assigning it changes what getInstance
         * returns.
         */
        var instance: ApkDownloadManager = Holder.instance
        /**
         * JvmName renames this method so it does not clash with the getInstance getter generated
         * for the instance property.
         */
        @JvmName("getInstanceFun")
        fun getInstance(): ApkDownloadManager = instance

        object Holder {
            val instance = ApkDownloadManager()
        }
    }
}
