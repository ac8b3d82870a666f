/*
 * Shows APK download progress as a bar whose bottom layer widens across the top layer, with a
 * percentage label. The view registers a listener with the ApkDownloadManager singleton as soon as
 * it is constructed, removes it on detach and adds it again on a later attach. The start methods
 * build an ApkInfo and launch DownloadApkService with the URL.
 */
package com.jalvedex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.TopBottomBarBinding
import com.jalvedex.base.service.download.ApkDownloadManager
import com.jalvedex.base.service.download.ApkInfo
import com.jalvedex.base.service.download.DownloadApkService
import config.BuildConfig
import java.lang.ref.WeakReference
import com.jalvedex.base.service.download.DownloadListener as DownloadProgressListener

class ApkDownloadProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TopBottomBarBinding = TopBottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var progressListener: ProgressListener? = null

    private var listenerRemoved = false

    companion object {
        /**
         * Holds the view only weakly, so the manager's listener list does not keep a detached view
         * alive; once the view is collected, every step below is skipped through the null-safe
         * calls.
         */
        class ProgressListener(view: ApkDownloadProgress) : DownloadProgressListener {
            var view: WeakReference<ApkDownloadProgress>? = WeakReference(view)

            override fun onProgress(progress: Long) {
                val layout = view?.get()
                val width = layout?.binding?.topBar?.width ?: 0
                val layoutParams = layout?.binding?.bottomBar?.layoutParams
                // Scales the bottom bar to the same fraction of the top bar's width, e.g. progress
                // 40 with a 300px top bar gives 0.4 × 300 = 120px.
                layoutParams?.width = ((progress / 100f) * width).toInt()
                layout?.binding?.bottomBar?.layoutParams = layoutParams
                layout?.binding?.titleText?.text = "$progress%"
            }
        }
    }

    fun startDownload(url: String) {
        ApkInfo.Builder().setDownloadUrl(url).setApkName("ClientApp").setPackageName("com.jalvedex.client").setFileSize(100).setVersionCode(BuildConfig.Version.APP_VERSION_CODE).build()
        DownloadApkService.start(context, url)
    }

    fun startDownloadNamed(url: String, apkName: String, packageName: String) {
        ApkInfo.Builder().setDownloadUrl(url).setApkName(apkName).setPackageName(packageName).setFileSize(100).setVersionCode(BuildConfig.Version.APP_VERSION_CODE).build()
        DownloadApkService.start(context, url)

    }

    /**
     * Registration happens here rather than in onAttachedToWindow, so progress is received before
     * the first attach.
     */
    init {
        progressListener = ProgressListener(this)
        ApkDownloadManager.getInstance().addListener(progressListener!!)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is false on the first attach, which keeps the listener from being added a
        // second time after init.
        if (listenerRemoved) {
            progressListener?.let { ApkDownloadManager.getInstance().addListener(it) }
            listenerRemoved = false
        }
    }

    override fun onDetachedFromWindow() {
        progressListener?.let { ApkDownloadManager.getInstance().removeListener(it) }
        listenerRemoved = true
        super.onDetachedFromWindow()
    }

}
