/*
 * Plays full-screen gift effects one at a time. SVGA gifts go to the svg view, and MP4 gifts play
 * from a local file that is downloaded into the gifts directory when it is missing. enqueueGift
 * starts playback or queues the gift behind the playing flag. onVideoComplete clears the flag and
 * sends the next queued gift back through enqueueGift. attach must run first to register the
 * lifecycle observer and the player listeners, and onDestroy clears the queue, releases both
 * players, detaches the download listener and cancels the scope.
 */
package com.module.live.ui.widget.fullgift

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.lib.utils.FileUtils
import com.hoho.base.BaseApp
import com.hoho.base.download.DownloadManager
import com.hoho.base.ext.logDebug
import com.hoho.base.model.GiftVo
import com.hoho.base.ui.video2.LiveRoomVideoView
import com.hoho.base.ui.video2.LiveVideoListener
import app.ui.binding5.LiveRoomVideoBinding
import image.loader.ImageLoader
import java.io.File
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LiveFullScreenGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FullScreenFrameLayout(context, attrs, defStyleAttr), LifecycleObserver,
    LiveVideoListener, DownloadManager.Listener {

    private var downloadManager: DownloadManager? = null

    /**
     * Falls back to the external storage root when the app-specific gifts directory is null.
     */
    private val dir by lazy {
        FileUtils.getExternalFilesDir2("gifts")?.absolutePath
            ?: Environment.getExternalStorageDirectory().path
    }

    companion object {
        const val TAG = "LiveFullScreenGiftView"
        const val TYPE_SVGA = 2
        const val TYPE_MP4 = 3
    }

    private val job = SupervisorJob()
    /**
     * The MP4 branch of playGift runs on the main thread, and cancelling job in onDestroy stops
     * any launch that is still pending.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val pendingGifts: Queue<GiftVo> = LinkedBlockingQueue()
    private val binding = LiveRoomVideoBinding.inflateInto(LayoutInflater.from(context), this)
    private var videoView: LiveRoomVideoView? = binding.videoView
    private var svgView: LiveRoomSvgView? = binding.svgView
    private var activity: Activity? = null

    private var lifecycle: Lifecycle? = null

    /**
     * This flag is true from the moment a gift starts until its completion or failure callback,
     * and while it is set, new gifts wait in pendingGifts.
     */
    private var playing = false
    private var currentGift: GiftVo? = null

    fun attach(activity: Activity?, lifecycle: Lifecycle) {
        this.activity = activity
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
        videoView?.setListener(this)
        svgView?.bind(this)
    }

    private fun startDownload(url: String, fileName: String, openLog: Boolean) {
        // Each call builds a new manager and replaces the previous reference, so onDestroy only
        // detaches the latest one.
        downloadManager = DownloadManager.Builder(
            BaseApp.instance
        ).apply {
            setFilePath(dir)
            setUrl(ImageLoader.resolveUrl(url)) //图片
            setFileName(fileName)
            setOpenLog(openLog)
        }.build2()
        downloadManager?.setListener(this)?.start()
    }

    private fun fileNameFrom(url: String): String {
        // For example, ".../gifts/rose.mp4" gives "rose.mp4". A URL with no slash gives the whole
        // string, because -1 + 1 = 0.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    private fun playGift(giftVo: GiftVo) {
        // A gift with no effect URL, an empty SVGA URL or an unknown type goes straight to
        // completion, which keeps the queue moving.
        val url = giftVo.effectsImage ?: return onVideoComplete()
        currentGift = giftVo
        when (giftVo.specialEffects) {
            TYPE_SVGA -> if (url.isNotEmpty()) svgView?.loadGift(url) else onVideoComplete()
            TYPE_MP4 -> scope.launch {
                val fileName = fileNameFrom(url)
                val file = File(dir + "/" + fileName)
                if (!file.exists()) {
                    // Download logging is on unless presentType is 2.
                    startDownload(url, fileName, giftVo.presentType != 2)
                } else {
                    videoView?.playFile(file)
                }
            }
            else -> onVideoComplete()
        }
    }

    fun enqueueGift(giftVo: GiftVo) {
        if (playing) {
            pendingGifts.add(giftVo)
        } else {
            playing = true
            playGift(giftVo)
        }
    }

    override fun onVideoComplete() {
        playing = false
        // When the queue is empty, playing stays false, so the next enqueueGift plays at once.
        val vo = pendingGifts.poll() ?: return
        enqueueGift(vo)
    }

    /**
     * This moves on to the next queued gift.
     */
    override fun onFailed() {
        //播放失败时清空标识，后续礼物才能继续播放
        onVideoComplete()
    }

    override fun onProgress(speed: Int) {
    }

    /**
     * Counts consecutive download failures for the current gift, and a successful download resets
     * it.
     */
    private var retryCount: Int = 0
    override fun onComplete(file: File) {
        videoView?.playFile(file)
        retryCount = 0
    }

    /**
     * The first failure replays the current gift, which checks for the file again and downloads
     * again. A second consecutive failure resets the count and skips to the next gift.
     */
    override fun onError() {
        if (retryCount >= 1) {
            retryCount = 0
            //下载失败时直接切换下一条播放
            onVideoComplete()

            logDebug(this, "MP4礼物下载失败后，重试下载失败，跳过该礼物", TAG,true)

        } else {
            //下载失败，重试
            retryCount++
            currentGift?.let { playGift(it) }

            logDebug(this, "MP4礼物下载失败，重试下载", TAG,true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        this.pendingGifts.clear()
        this.svgView?.release()
        this.videoView?.release()
        this.downloadManager?.setListener(null)
        this.job.cancel()
        this.lifecycle?.removeObserver(this)
        this.lifecycle = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        // Pausing stops only the video player, and the svg view is left as it is.
        videoView?.stop()
    }
}
