/*
 * Shows live-room entry announcements as a full-screen overlay, one at a time: a mount (ride)
 * effect when the message names a mount, otherwise a wealth entry effect. showJoin is the entry
 * point. While one announcement is playing, later ones wait in a queue. Mounts play an SVG, or an
 * MP4 that is cached on disk and downloaded first when missing, with DownloadManager callbacks
 * resuming playback. Every effect that starts ends with startSlideAnimations, and the end of its
 * slide-out pulls the next queued message. bindLifecycle must be called so that pause and destroy
 * events stop the video and release resources.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.lib.utils.FileUtils
import com.hoho.base.download.DownloadManager
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ui.video2.LiveRoomVideoView
import com.hoho.base.ui.video2.LiveVideoListener
import com.module.live.model.LiveMsgJoin
import com.module.live.ui.widget.fullgift.FullScreenFrameLayout
import com.module.live.ui.widget.fullgift.LiveRoomSvgView
import app.ui.binding5.LiveRoomOverlayBinding2
import app.image.ImageSource as ImageUrls
import image.loader.ImageLoader as ServerUrls
import com.jalvedex.R
import java.io.File
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 直播间骑行坐骑特效 + 用户加入直播间
 */
class LiveRoomUserJoinLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FullScreenFrameLayout(context, attrs, defStyleAttr), LifecycleObserver,
    LiveVideoListener, DownloadManager.Listener {

    /**
     * Cache directory for MP4 mount files. It is checked by playMount and handed to the
     * downloader, and falls back to the external storage root when the app's "mounts" directory is
     * unavailable.
     */
    private val dir by lazy { FileUtils.getExternalFilesDir2("mounts")?.absolutePath ?: Environment.getExternalStorageDirectory().path }

    private val job = SupervisorJob()
    /**
     * Runs on the main thread. Cancelling job in onDestroy drops any pending file check.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Holds joins that arrive while one is playing. They are drained one per finished or skipped
     * announcement.
     */
    private val queue: Queue<LiveMsgJoin> = LinkedBlockingQueue<LiveMsgJoin>()
    /** 是否是坐骑入场，否则为财富特效入场 */
    private var isMount = false
    /**
     * Guards showJoin. It is set before a play starts and cleared only by skipCurrent or the end
     * of the slide-out.
     */
    private var playing = false
    /**
     * Slide distance, equal to the screen width measured at construction.
     */
    private var offsetX = 0F
    private var videoView: LiveRoomVideoView? = null
    private var svgView: LiveRoomSvgView? = null
    private var downloader: DownloadManager? = null
    private var binding: LiveRoomOverlayBinding2
    /**
     * Last mount join started, kept so onError can rerun it.
     */
    private var pendingMount: LiveMsgJoin? = null
    /**
     * Allows exactly one download retry per mount.
     */
    private var retryCount = 0
    private var slideInAnimator: ObjectAnimator? = null
    private var slideOutAnimator: ObjectAnimator? = null

    init {
        val root = LayoutInflater.from(context)
        binding = LiveRoomOverlayBinding2.inflate(root, this, true)
        videoView = binding.videoView
        svgView = binding.svgView

        offsetX = getViewScreenWidth(this)
        // Parks the sliding container off-screen to the right until the first slide-in.
        binding.thirdContainer.translationX = getViewScreenWidth(this)
    }

    /** 取url最后一段作为文件名 */
    private fun fileNameOf(url: String): String {
        // For "a/b/c.mp4" this gives "c.mp4". A string with no slash gives lastIndexOf -1 + 1 = 0,
        // so the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    /** 下载 */
    private fun download(url: String, fileName: String) {
        context?.let {
            downloader = DownloadManager.Builder(it).apply {
                setFilePath(dir)
                setUrl(ServerUrls.resolveUrl(url))
                setFileName(fileName)
            }.build()
        }
        // Registers this view as the listener, so the result arrives in onComplete or onError.
        downloader?.setListener(this)?.start()
    }

    @SuppressLint("SetTextI18n")
    private fun playJoin(join: LiveMsgJoin) {
        // A false value selects the shorter slide timings in startSlideAnimations.
        isMount = false
        binding.firstContainer.isVisible = true
        binding.secondContainer.isGone = true
        binding.fifthImage.isVisible = join.isVip == true
        binding.ivLevelJoin.loadAdjustedImage(ImageUrls.fromCachedUrl(join.levelIcon), this, scaleType = ImageView.ScaleType.FIT_XY)
        binding.secondScrollText.text = "${join.name} ${getContext().getString(R.string.enter_room)}"
        // showJoin only routes values above 0 here. Any value other than 1 or 2, such as 3, is
        // skipped and the queue moves on.
        when (join.wealthEnterEffect) {
            //图片效果
            1 -> {
                binding.svgaImage.isInvisible = true
                binding.ivLiveJoin.isInvisible = false
                binding.ivLevelJoin.isInvisible = false
                join.wealthEnterEffectImage?.let {
                    binding.ivLiveJoin.loadImage(ImageUrls.fromCachedUrl(it), scaleType = ImageView.ScaleType.FIT_XY)
                }
                startSlideAnimations()
            }
            //SVGA效果
            2 -> {
                binding.svgaImage.isVisible = true
                binding.ivLiveJoin.isInvisible = true
                binding.ivLevelJoin.isInvisible = true
                binding.ivMountBg.isInvisible = true
                join.wealthEnterEffectImage?.let {
                    binding.svgaImage.isVisible = true
                    binding.svgaImage.loadImage(ImageUrls.fromCachedUrl(it))
                }
                startSlideAnimations()
            }
            else -> skipCurrent()
        }
    }

    /** 跳过当前入场，播放队列中的下一个 */
    private fun skipCurrent() {
        // If the queue is empty, the overlay simply stays idle until the next showJoin.
        playing = false
        queue.poll()?.let { showJoin(it) }
    }

    private fun playMount(join: LiveMsgJoin) {
        isMount = true
        binding.firstContainer.isGone = true
        binding.secondContainer.isVisible = true
        // Stored before the effect switch so a failed download can retry the same join.
        pendingMount = join
        binding.firstScrollText.text = "${join.name} ${getContext().getString(R.string.enter_room)}"
        binding.ivLevelMount.loadAdjustedImage(ImageUrls.fromCachedUrl(join.levelIcon), this, scaleType = ImageView.ScaleType.FIT_XY)

        when (join.mountBackgroundType) {
            //图片背景
            1 -> {
                binding.ivMountBg.isVisible = true
                binding.svgaImage.isInvisible = true
                binding.svgaImage.stopAnimation()
                binding.ivMountBg.loadImage(ImageUrls.fromCachedUrl(join.mountBackground), scaleType = ImageView.ScaleType.FIT_XY)
            }
            //SVGA背景
            2 -> {
                binding.ivMountBg.isInvisible = true
                binding.svgaImage.isVisible = true
                binding.svgaImage.loadImage(ImageUrls.fromCachedUrl(join.mountBackground))
            }
            else -> {
                binding.ivMountBg.isVisible = true
                binding.svgaImage.isInvisible = true
                binding.svgaImage.stopAnimation()
                binding.svgaImage.setImageDrawable(null)
                binding.ivMountBg.setBackgroundResource(R.drawable.mount_default_bg)
            }
        }
        // 3 downloads an MP4 before playing it, and 2 loads an SVG straight from the URL. Any
        // other value skips this join.
        when (join.mountSpecialEffects) {
            //MP4类型
            3  -> {
                val url = join.mountAnimationEffect
                if (url != null) {
                    // When the file is missing, nothing animates yet. Playback and the slide start
                    // from onComplete once the download finishes.
                    scope.launch {
                        val name = fileNameOf(url)
                        val file = File(dir + "/" + name)
                        if (!file.exists()) {
                            download(url, name)
                        } else {
                            videoView?.playFile(file)
                            startSlideAnimations()
                        }
                    }
                } else skipCurrent()
            }
            //SVG类型
            2 -> {
                val url = join.mountAnimationEffect
                if (url != null) {
                    // The SVG is loaded straight from the URL, so the slide starts at once.
                    svgView?.loadGift(url)
                    startSlideAnimations()
                } else skipCurrent()
            }
            else -> skipCurrent()
        }
    }

    /**
     * A mount slides in over 800 ms, waits 3200 ms, and slides out over 800 ms, 4800 ms in total.
     * A wealth effect uses 400 + 1600 + 400 = 2400 ms.
     */
    private fun startSlideAnimations() {
        // 创建划入动画
        slideInAnimator = ObjectAnimator.ofFloat(binding.thirdContainer, "translationX", offsetX, 0F).apply {
            duration  = if (isMount) DURATION_SHORT else DURATION_SHORT / 2
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.thirdContainer.isVisible = true
                }

                // The field is read when the slide-in ends, by which time the slide-out animator
                // below has been assigned.
                override fun onAnimationEnd(animation: Animator) {
                    // 划入动画完成后开始划出动画（带延迟）
                    slideOutAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // 创建划出动画
        slideOutAnimator = ObjectAnimator.ofFloat(binding.thirdContainer, "translationX", 0F, -offsetX).apply {
            // 坐骑停留更久后再划出
            duration = if (!isMount) DURATION_SHORT / 2 else DURATION_SHORT
            // The delay counts from the end of the slide-in, because the slide-out is only started
            // there.
            startDelay = if (isMount) DELAY_LONG else DURATION_SHORT * 2
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // The finished slide-out is what ends the current announcement.
                    playing = false
                    queue.poll()?.let { showJoin(it) }
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        // 初始位置放到屏幕右侧外
        binding.thirdContainer.translationX = offsetX
    }

    override fun onVideoComplete() {
    }

    override fun onVideoRestart() {
    }

    /** 入口 */
    fun showJoin(msgVo: LiveMsgJoin) {
        // This is null when the field is null, and the comparison with true below treats that as
        // no effect.
        val hasWealthEffect = msgVo.wealthEnterEffect?.let { it > 0 }
        // A mount takes precedence over a wealth effect. A message with neither is dropped, not
        // queued.
        val hadMount = !msgVo.mount.isNullOrBlank()
        if (hadMount) {
            if (playing) queue.add(msgVo) else if (!playing) {
                playing = true
                playMount(msgVo)
            }
        } else if (hasWealthEffect == true) {
            if (playing) queue.add(msgVo) else if (!playing) {
                playing = true
                playJoin(msgVo)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancelling a running animator also fires its end callback. Clearing the queue first
        // makes that callback poll null instead of starting another join.
        queue.clear()
        slideInAnimator?.cancel()
        slideOutAnimator?.cancel()
        slideInAnimator = null
        slideInAnimator = null
        svgView?.release()
        videoView?.release()
        // Stops a launched file check that has not yet run.
        job.cancel()
        // Keeps a late download result from starting playback after teardown.
        downloader?.setListener(null)
        binding.svgaImage.stopAnimation()
        binding.svgaImage.setImageDrawable(null)
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /**
     * Set by bindLifecycle and used by onDestroy to unregister itself.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * Without this call, the pause and destroy handlers never run and video callbacks are not
     * received.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
        videoView?.setListener(this)
        svgView?.bind(this)
    }

    override fun onProgress(progress: Int) {
    }

    /**
     * Resets the retry budget so the next mount again gets one retry.
     */
    override fun onComplete(file: File) {
        videoView?.playFile(file)
        retryCount = 0
        startSlideAnimations()
    }

    /**
     * Trace: a first failure raises retryCount from 0 to 1 and reruns playMount, which checks the
     * file and downloads again. A second failure finds 1 >= 1, resets the count to 0, and skips
     * the join.
     */
    override fun onError() {
        if (retryCount >= 1) {
            retryCount = 0
            skipCurrent(); logDebug("MP4坐骑下载失败后，重试下载失败，跳过该坐骑", TAG, true)
        } else {
            retryCount++
            pendingMount?.let { playMount(it) }; logDebug("MP4坐骑下载失败，重试下载", TAG, true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Only the video is stopped, while the slide animations keep running.
        videoView?.stop()
    }

    companion object {
        /**
         * Log tag passed to logDebug in onError.
         */
        const val TAG = "LiveRoomMountLayout"
        /** 普通划出动画 */
        const val DURATION_SHORT: Long = 800L
        /** 坐骑的长时间划出延迟 */
        const val DELAY_LONG = 3200L
        const val TYPE_VIDEO = 1
        const val TYPE_IMAGE = 2
        const val TYPE_SVG = 2
        const val TYPE_SPECIAL = 3
    }
}
