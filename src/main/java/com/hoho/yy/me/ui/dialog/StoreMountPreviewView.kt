/*
 * Previews a mount decoration. setData chooses between an SVGA animation (specialEffects 2) and an
 * MP4 video (specialEffects 3), shows the current user's nickname, and draws the background as a
 * still image, an animated image or a default drawable. Videos are cached by file name in a mounts
 * directory: loadVideo plays a cached file or downloads it through DownloadManager. The download's
 * onComplete plays the file, and its onError retries once. The host must call onDestroy to release
 * the video view, cancel the scope and detach the download listener.
 */
package com.hoho.yy.me.ui.dialog

import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.binding3.LiveRoomBinding
import app.image.ImageSource
import app.log.Logger
import com.android.lib.utils.FileUtils
import com.hoho.base.download.DownloadManager
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.video2.LiveVideoListener
import com.hoho.base.utils.LogReporter
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import image.loader.ImageLoader
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StoreMountPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LiveVideoListener, DownloadManager.Listener {

    /**
     * With a SupervisorJob, one failed child does not cancel the scope. Once onDestroy cancels the
     * job, loadVideo's launch no longer runs.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Guards loadVideo against overlapping starts. It is cleared by stopVideo, onFailed,
     * onVideoComplete, the SVGA branch of setData and the retry in onError.
     */
    private var isLoading = false

    private var binding: LiveRoomBinding

    /**
     * Counts download failures for the current URL. It is reset on a successful download and after
     * the single retry also fails.
     */
    private var errorCount = 0

    /**
     * Holds the last URL passed to loadVideo, so that onError can retry it.
     */
    private var currentUrl:String?=null
    /**
     * Resolves to the app's "mounts" external files directory. If that lookup returns null, it
     * falls back to the external storage root.
     */
    private val dir by lazy {
        val file = FileUtils.getExternalFilesDir2("mounts")
        file?.absolutePath ?: Environment.getExternalStorageDirectory().path
    }

    private var downloadManager: DownloadManager? = null

    init {
        val view = View.inflate(context, R.layout.store_mount_view, this)
        binding = LiveRoomBinding.bind(view)
        binding.videoView.setListener(this)
        binding.videoView.setLoop(true)
    }

    /**
     * Saves the file into dir under the given name, fetching from the URL as rewritten by
     * ImageLoader.resolveUrl. If build returns null, no download starts and no callback arrives.
     */
    private fun startDownload(url: String,filename: String) {
        val context = this.context ?: return
        val builder: DownloadManager.Builder =
            DownloadManager.Builder(context).apply {
                this.setFilePath(dir)
                this.setUrl(ImageLoader.resolveUrl(url))
                this.setFileName(filename)
            }
        val manager = builder.build()
        downloadManager = manager
        manager?.setListener(this@StoreMountPreviewView)?.start()
    }
    /**
     * Returns at once while a load is in progress. Otherwise it marks loading and records the URL
     * for a retry.
     */
    fun loadVideo(url: String) {
        if (isLoading) return
        isLoading = true
        currentUrl = url
        scope.launch {
            // The cache key is only the last path segment. For example, ".../a/mount.mp4" and
            // ".../b/mount.mp4" share the file mount.mp4.
            val fileName = extractFileName(url)
            val file = File("$dir/$fileName")
            if (!file.exists()) {
                startDownload(url, fileName)
            } else {
                binding.videoView.play(file)
            }
        }
    }

    /**
     * If the URL has no slash, lastIndexOf gives -1, so the substring starts at 0 and the whole
     * URL becomes the name.
     */
    private fun extractFileName(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1)
    }
    /**
     * The video is stopped only while flagged as loading, and the SVGA view only while it is
     * animating. The flag is cleared in either case.
     */
    fun stopVideo() {
        if (isLoading) {
            binding.videoView.stop()
        }
        if (binding.svgaEntity.isAnimating) {
            binding.svgaEntity.stopAnimation()
        }
        isLoading = false
    }

    /**
     * A finished download plays straight from the saved file and clears the failure count.
     */
    override fun onComplete(file: File) {
        binding.videoView.play(file)
        errorCount = 0
    }

    /**
     * Nulls the parser, so any later playSvga call decodes nothing. It then releases the video
     * view, cancels pending coroutines and removes this view as the download listener.
     */
    fun onDestroy() {
        Logger.debug("StoreMountPreviewView onDestroy")
        svgaParser = null
        binding.videoView.release()
        job.cancel()
        downloadManager?.setListener(null)
    }

    /**
     * The first failure raises errorCount to 1 and reloads currentUrl. A second failure resets the
     * count to 0 and calls onVideoComplete to drop the loading flag, so that mount is skipped.
     */
    override fun onError() {
        if (errorCount >= 1) {
            errorCount = 0
            onVideoComplete()
            Logger.error(
                "MP4坐骑下载失败后，重试下载失败，跳过该坐骑",
                "MountIntoLayout"
            )
        } else {
            errorCount++
            currentUrl?.let {
                // The failed attempt still holds the loading flag; release it so the retry can start
                isLoading = false
                loadVideo(it)
            }
            Logger.error(
                "MP4坐骑下载失败，重试下载",
                "MountIntoLayout"
            )
        }
    }

    /**
     * These are the mountBackgroundType values that setData matches against.
     */
    val SVG = 2
    val PNG = 1

    private var svgaParser: SVGAParser? = SVGAParser.shareParser()
    /**
     * Stops any running animation, then decodes from the resolved URL. A parse failure is only
     * reported through LogReporter, and the view keeps its previous content.
     */
    private fun playSvga(urlStr: String) {
        if (binding.svgaEntity.isAnimating) {
            binding.svgaEntity.stopAnimation()
        }
        svgaParser?.decodeFromURL(
            URL(ImageLoader.resolveUrl(urlStr)),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    binding.svgaEntity.setImageDrawable(drawable)
                    binding.svgaEntity.callback = object : SVGACallback {
                        override fun onPause() {

                        }

                        override fun onStep(frame: Int, percentage: Double) {

                        }

                        override fun onRepeat() {

                        }

                        // Clears the drawable when playback ends, so the last frame is not left on
                        // screen.
                        override fun onFinished() {
                            binding.svgaEntity.setImageDrawable(null)
                        }

                    }
                    binding.svgaEntity.startAnimation()
                }

                override fun onError() {
                    LogReporter.getInstance().sendLogWithFlag(
                        "LiveJoinLayout",
                        "座驾解析失败--->" + ImageLoader.resolveUrl(
                            urlStr
                        )
                    )
                }
            });
    }

    /**
     * A null argument changes nothing. specialEffects values other than 2 and 3 leave both players
     * as they are, but the nickname and background are still updated.
     */
    fun setData(decorateVo: DecorateVo?) {
        decorateVo?.let {
            if (it.specialEffects == 2) {
                // A video in progress is stopped and hidden before the SVGA plays, so the two
                // never show together.
                if (isLoading) {
                    binding.videoView.stop()
                    binding.videoView.visibility = View.GONE
                    isLoading = false
                }
                playSvga(it.effectsImage)
                binding.svgaEntity.visibility = View.VISIBLE
            } else if (it.specialEffects == 3) {
                // The SVGA view is hidden only when it was animating. An idle SVGA view keeps its
                // current visibility.
                if (binding.svgaEntity.isAnimating) {
                    binding.svgaEntity.stopAnimation()
                    binding.svgaEntity.visibility = View.GONE
                }
                loadVideo(it.effectsImage)
                binding.videoView.visibility = View.VISIBLE
            }
            binding.itemRightMarquee.text = UserManager.getDefault().userVo?.nickName

            // PNG loads a still image stretched with FIT_XY and hides and stops svgaAni. SVG hides
            // the still image and loads the URL into svgaAni. Any other value shows the default
            // drawable.
            when (it.mountBackgroundType) {
                PNG -> { //图
                    binding.ivMountBg.visibility = View.VISIBLE
                    binding.svgaAni.apply {
                        visibility = View.INVISIBLE
                        stopAnimation()
                    }
                    binding.ivMountBg.loadImageWithCallback(
                        imageSource = ImageSource.fromUrl(it.mountBackground),
                        scaleType = ImageView.ScaleType.FIT_XY
                    )
                }
                SVG -> { //动态图
                    binding.ivMountBg.visibility = View.GONE
                    binding.svgaAni.apply {
                        visibility = View.VISIBLE
                    }.loadImageWithCallback(imageSource = ImageSource.fromUrl(it.mountBackground))

                }

                else -> {
                    binding.ivMountBg.visibility = View.VISIBLE
                    binding.svgaAni.apply {
                        visibility = View.INVISIBLE
                        stopAnimation()
                        setImageDrawable(null)
                    }
                    // This sets the view's background rather than its image content.
                    binding.ivMountBg.setBackgroundResource(R.drawable.mount_bg_default)
                }
            }
        }
    }

    override fun onVideoRestart() {

    }

    /**
     * Clears the flag so that the next loadVideo call is not ignored.
     */
    override fun onFailed() {
        isLoading = false
    }

    /**
     * onError also calls this to give up after the retry fails.
     */
    override fun onVideoComplete() {
        isLoading = false
    }

    override fun onProgress(total: Int) {
    }
}
