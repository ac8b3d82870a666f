/*
 * Plays animation files through the inherited player view and forwards start, restart, completion
 * and failure callbacks to a LiveVideoListener, logging each event. setListener must run first: it
 * points animView at this view, sets center-crop scaling, installs a fetcher that supplies no
 * images or text, and registers this view as its own animation listener. Until then, and after
 * release, every playback call does nothing because animView is null. The file last passed to
 * playFile is kept so that certain error codes can delete it.
 */
package com.hoho.base.ui.video2

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.util.AttributeSet
import com.yy.pelbenix.mix.EvaSrc
import com.yy.pelbenix.mix.f_2
import com.yy.pelbenix.util.ScaleType
import com.yy.pelbenix.view.EvaAnimViewV3
import java.io.File
import app.log.Logger

class LiveRoomVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : EvaAnimViewV3(context, attrs, defStyle), com.yy.pelbenix.callback.EvaAnimListener {

    companion object {
        const val TAG = "LiveVideoGiftView"
        const val IMAGE_NAME = "image1"
        const val TEXT_NAME = "text1"
    }

    // 动画View
    private var animView: EvaAnimViewV3? = null
    private var listener: LiveVideoListener? = null
    /**
     * Set only by playFile; the failure callback reads it to delete the file.
     */
    private var currentFile: File? = null
    private val resourceFetcher = ResourceFetcher()

    fun setListener(listener: LiveVideoListener? = null) {
        animView = this
        animView?.setScaleType(ScaleType.CENTER_CROP)
        animView?.setFetchResource(resourceFetcher)
        animView?.setAnimListener(this)
        this.listener = listener
    }

    /**
     * Detaches the fetcher and drops animView, after which playback calls are ignored until
     * setListener is called again.
     */
    fun release() {
        animView?.setFetchResource(null)
        animView = null
    }

    fun pausePlay() {
        animView?.pause()
    }

    fun playAsset(assetManager: AssetManager, assetsPath: String) {
        animView?.l(assetManager, assetsPath)
    }

    /**
     * 播放前先准备好文件
     */
    fun play(file: File) = playFile(file)
    fun playFile(file: File) {
        currentFile = file
        animView?.i(file)
    }

    fun resumePlay() {
        animView?.resume()
    }

    fun stop() {
        animView?.d()
    }

    fun setLoop(loop: Boolean) {
        // Looping passes Integer.MAX_VALUE as the count; otherwise the count is 1.
        animView?.setLoop(if (loop) Integer.MAX_VALUE else 1)
    }

    override fun b() {
        Logger.info("onVideoComplete", TAG)
        listener?.onVideoComplete()
    }

    override fun u() {
        Logger.info("onVideoStart", TAG)
        listener?.onVideoStart()
    }

    override fun k(frameIndex: Int, config: com.yy.pelbenix.config.RenderConfig?) {
        Logger.info("onVideoRender", TAG)
    }

    override fun B() {
        Logger.info("onVideoRestart", TAG)
        listener?.onVideoRestart()
    }

    override fun c() {
        Logger.info("onVideoDestroy", TAG)
    }

    override fun a(errorType: Int, errorMsg: String?) {
        // on these error codes the current file is deleted
        try {
            if (errorType == 10001 ||
                errorType == 10002 ||
                errorType == 10005 ||
                errorType == 10007
            ) {
                currentFile?.delete()
            }
        } catch (e: Exception) {
        }

        Logger.info("onFailed", TAG)
        if (errorType == 10001 ||
            errorType == 10002 ||
            errorType == 10005 ||
            errorType == 10007
        ) {
            try {
                currentFile?.delete()
            } catch (e: Exception) {
            }
        }
        // The listener is told of the failure for every error code, after any deletion has been
        // tried.
        listener?.onFailed()
    }

    private class ResourceFetcher : com.yy.pelbenix.callback.EvaFetchListener {
        override fun c(
            resource: f_2,
            result: (Bitmap?, EvaSrc.FitType?) -> Unit
        ) {
            // No image is supplied for any resource; both values passed back are null.
            result(null, null)
        }

        override fun b(
            resource: f_2,
            result: (String?, String?) -> Unit
        ) {
            // Likewise no text is supplied for any resource.
            result(null, null)
        }

        override fun a(resources: List<f_2>) {
            // Each resource's a() result is recycled when it is non-null; null results are
            // skipped.
            for (resource in resources) {
                resource.a()?.recycle()
            }
        }
    }
}
