/*
 * Shows a preview of a mount effect for the current user, from a DecorateVo or MyDecorationVo
 * passed in the arguments. bindViews fills in the user's nickname and portrait, then picks the
 * player by specialEffects: 2 decodes an SVGA file from a URL, and 3 plays an MP4. MP4s are cached
 * in mountDirectory and downloaded through DownloadManager when missing. This dialog is also the
 * download listener, so a finished download plays the file and an error retries once. dismiss
 * releases the player, detaches the download listener and cancels the coroutine scope.
 */
package com.hoho.yy.me.ui.dialog

import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.LiveRoomBinding
import app.image.ImageSource
import app.log.Logger
import image.loader.ImageLoader as UrlHelper
import com.android.lib.utils.FileUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.download.DownloadManager
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.video2.LiveVideoListener
import com.hoho.base.utils.LogReporter
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

class StoreMountPreviewDialog : BaseDialog<LiveRoomBinding>(), LiveVideoListener,
    DownloadManager.Listener {

    private var svgaParser: SVGAParser? = SVGAParser.shareParser()

    /**
     * Uses the app-specific "mounts" directory, or falls back to the external storage root path
     * when that lookup returns null.
     */
    private val mountDirectory by lazy {
        FileUtils.getExternalFilesDir2("mounts")?.absolutePath
            ?: Environment.getExternalStorageDirectory().path
    }

    /**
     * Counts MP4 errors so that onError retries only once in a row.
     */
    private var errorRetryCount: Int = 0
    /**
     * Stays true from the start of loadVideo until onFailed, onVideoComplete or a retry resets it,
     * which blocks overlapping loads.
     */
    private var loadingInProgress: Boolean = false
    private var downloadManager: DownloadManager? = null
    private val job = SupervisorJob()
    private var url: String? = null
    /**
     * Runs on the main dispatcher, so work launched here can touch views; dismiss cancels it
     * through job.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        const val DECORATE_KEY = "decorate"
        const val MY_DECORATE_KEY = "my_decorate"

        // Both arguments are optional, and bindViews acts on whichever ones are present.
        fun newInstance(
            decorateVo: DecorateVo? = null,
            myDecorationVo: MyDecorationVo? = null,
        ): StoreMountPreviewDialog {
            return StoreMountPreviewDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(DECORATE_KEY, decorateVo)
                    putSerializable(MY_DECORATE_KEY, myDecorationVo)
                }
            }
        }
    }

    override fun bindViews() {
        val decorate = arguments?.getSerializable(DECORATE_KEY) as? DecorateVo
        val myDecorate = arguments?.getSerializable(MY_DECORATE_KEY) as? MyDecorationVo

        val userVo = UserManager.default.userVo
        userVo?.let {
            binding.marqueeText.text = it.nickName
            binding.ivMount.loadCircleImage(ImageSource.from(it.portrait))
        }

        binding.videoView.setListener(this)
        binding.videoView.setLoop(true)
        binding.container.setOnClickListener {
            dismiss()
        }

        decorate?.let {
            // Any specialEffects value other than 2 or 3 shows no effect.
            when (it.specialEffects) {
                2 -> {
                    playSvga(it.effectsImage)
                }

                3 -> {
                    loadVideo(it.effectsImage)
                }

                else -> {}
            }
        }

        myDecorate?.let {
            when (it.specialEffects) {
                2 -> {
                    // A null effectsImage on MyDecorationVo is skipped instead of being passed on.
                    it.effectsImage?.let { effectsImage -> playSvga(effectsImage) }
                }

                // If both arguments carry type 3, this second loadVideo call returns early while
                // the first load is still running.
                3 -> {
                    it.effectsImage?.let { effectsImage -> loadVideo(effectsImage) }
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): LiveRoomBinding {
        return LiveRoomBinding.inflate(inflater, container, false)
    }

    private fun playSvga(imageUrl: String) {
        // Stops the current animation so the new SVGA replaces it instead of overlapping it.
        if (binding.svgaImage.isAnimating) {
            binding.svgaImage.stopAnimation()
        }
        // After dismiss the parser is null, so this call is skipped.
        svgaParser?.decodeFromURL(URL(UrlHelper.resolveUrl(imageUrl)), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                binding.svgaImage.setImageDrawable(drawable)
                // The callback clears the drawable when playback finishes.
                binding.svgaImage.setCallback(SvgaPlaybackCallback(this@StoreMountPreviewDialog))
                binding.svgaImage.startAnimation()
            }

            override fun onError() {
                LogReporter.instance.report(
                    "LiveJoinLayout",
                    "座驾解析失败--->${UrlHelper.resolveUrl(imageUrl)}"
                )
            }
        })
    }

    private fun loadVideo(url: String) {
        // Ignores new requests while a load is running. The flag is cleared by onFailed,
        // onVideoComplete or the retry path in onError.
        if (loadingInProgress) return
        loadingInProgress = true
        // Keeps the URL so that onError can retry it.
        this.url = url
        scope.launch {
            // The cache key is the last path segment, for example "a/b/x.mp4" becomes "x.mp4"
            // under mountDirectory.
            val fileName = url.substringAfterLast("/")
            val fileNameFilePath = mountDirectory + "/" + fileName
            val file = File(fileNameFilePath)
            if (!file.exists()) {
                startDownload(url, fileName)
            } else {
                binding.videoView.playFile(file)
            }
        }
    }

    private fun startDownload(url: String, fileName: String) {
        context?.let {
            val manager = DownloadManager.Builder(it).apply {
                setFilePath(getMountDir())
                setUrl(UrlHelper.resolveUrl(url))
                setFileName(fileName)
            }.build()
            downloadManager = manager
            // The build result is treated as nullable, and the download starts only if a manager
            // was returned.
            manager?.setListener(this)?.start()
        }
    }

    private fun getMountDir(): String {
        return mountDirectory
    }

    override fun dismiss() {
        // Clearing the parser and the download listener before cancelling the scope stops late
        // results from reaching released views.
        svgaParser = null
        binding.videoView.stop()
        binding.videoView.release()
        downloadManager?.setListener(null)
        job.cancel()
        super.dismiss()
    }


    override fun getDialogHeight(): Int {
        // Uses 70% of the screen height, for example 2000 px gives 1400 px.
        return (ScreenUtils.getScreenHeight() * 0.7).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        return 0f
    }

    // 视频播放回调
    override fun onVideoStart() {
        super.onVideoStart()
    }


    override fun onProgress(progress: Int) {
    }

    override fun onVideoRestart() {
    }

    /**
     * Plays the downloaded file and resets the retry counter so that a later error gets a fresh
     * retry.
     */
    override fun onComplete(file: File) {
        binding.videoView.playFile(file)
        errorRetryCount = 0
    }

    override fun onFailed() {
        loadingInProgress = false
    }

    override fun onVideoComplete() {
        loadingInProgress = false
    }

    override fun onError() {
        // Trace: with the count at 0, the error clears the flag, reloads the stored URL and raises
        // the count to 1. The next error takes this branch, ends loading through onVideoComplete
        // and logs that the mount is skipped.
        if (errorRetryCount >= 1) {
            errorRetryCount = 0
            onVideoComplete()
            Logger.error("MP4坐驾下载失败后，重试下载失败，跳过该坐驾", "MountIntoLayout")
        } else {
            loadingInProgress = false
            url?.let { loadVideo(it) }
            Logger.error("MP4坐驾下载失败，重试下载", "MountIntoLayout")
        }
        errorRetryCount++
    }

    // Clears the SVGA image once playback has ended
    class SvgaPlaybackCallback(
        private val dialog: StoreMountPreviewDialog,
    ) : SVGACallback {
        override fun onStep(frame: Int, percentage: Double) {

        }

        override fun onPause() {

        }

        override fun onRepeat() {

        }

        /**
         * Drops the drawable so the last frame does not stay on screen.
         */
        override fun onFinished() {
            dialog.binding.svgaImage.setImageDrawable(null)
        }
    }
}
