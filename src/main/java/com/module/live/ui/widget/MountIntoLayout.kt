/*
 * Shows entry banners for users joining a live room, one at a time. Callers queue joins with
 * enqueueJoin, and a main-looper handler starts showNext, which takes an entry and shows its name,
 * avatar and mount as an SVGA animation, an MP4 video or a still image. Each banner slides in from
 * the right, waits, then slides out to the left. The end of the exit slide calls showNext again,
 * so the chain runs until the queue is empty and isIdle turns true again. MP4 files are cached in
 * a mounts directory and downloaded with one retry, and release, run on detach, stops the
 * animators, the handler and the coroutine scope.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.image.ImageSource
import app.log.Logger
import app.ui.binding5.LiveRoomOverlayBinding
import com.android.lib.utils.FileUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.BaseApp
import com.hoho.base.download.DownloadManager
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ui.video2.LiveRoomVideoView
import com.hoho.base.ui.video2.LiveVideoListener
import com.module.live.model.LiveMsgJoin
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import image.loader.ImageLoader
import res.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL

/**
 * Also the LiveVideoListener of its own mountVideoView, which it registers in init.
 */
class MountIntoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LiveVideoListener {

    private var binding: LiveRoomOverlayBinding
    private var enterAnimator: ObjectAnimator? = null
    private var exitAnimator: ObjectAnimator? = null
    private var handler: MountHandler? = null

    private var retryCount = 0
    private var isPlaying = false
    private var currentJoin: LiveMsgJoin? = null
    /**
     * Used as a stack rather than a queue: showNext removes the last element, so the join added
     * most recently is shown first.
     */
    private var pendingJoins: MutableList<LiveMsgJoin> = mutableListOf()

    private var videoView: LiveRoomVideoView? = null
    /**
     * True while no show chain is running; enqueueJoin and onAttachedToWindow send MSG_SHOW_NEXT
     * only when it is true, so a second chain never starts beside a running one.
     */
    private var isIdle = true
    // Coroutine Job + Scope（统一管理下载生命周期）
    private val job = SupervisorJob()
    /**
     * Runs on the main dispatcher, so the file check and the view calls in playVideo happen on the
     * UI thread; release cancels job, which ends this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // dir 懒加载
    private val dir: String by lazy {
        // Uses the app's external "mounts" directory when one exists, else the external storage
        // root; downloaded MP4s are stored and looked up here by file name.
        val extDir = FileUtils.getExternalFilesDir2("mounts")
        extDir?.absolutePath ?: Environment.getExternalStorageDirectory().path
    }

    private var svgaParser: SVGAParser? = SVGAParser.shareParser()
    private var parseCompletion: SVGAParser.ParseCompletion? = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            binding.ivMountLayout.setImageDrawable(drawable)
            binding.ivMountLayout.startAnimation()
        }

        override fun onError() {
            logDebug("坐骑加载失败--->")
        }
    }
    private var svgUrl: String = ""
    /**
     * Lets outside code swap the SVGA callback; playSvga passes whatever value is stored when it
     * decodes.
     */
    var mParseCompletion
        get() =  parseCompletion
        set(value) {parseCompletion=value}

    var mSvgUrl
        get() =  svgUrl
        set(value) {svgUrl=value}

    init {
        binding = LiveRoomOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        videoView = binding.root.findViewById(R.id.mountVideoView)
        videoView?.setListener(this)

        // With a screen width of 1080, the enter slide moves topPanel from 1080 to 0 and the exit
        // slide moves it from 0 to -1080.
        val dis = ScreenUtils.getScreenWidth()
        enterAnimator =
            ObjectAnimator.ofFloat(binding.topPanel, "translationX", dis, 0f).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // 入场完成 → 启动停留→离场
                        startExitAnimation()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }
                })
                duration = animDuration
            }

        exitAnimator = ObjectAnimator.ofFloat(binding.topPanel, "translationX", 0f, -dis).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    showNext()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            duration = animDuration
            // Timing per banner: 800 ms slide in, 3200 ms wait before the exit starts, 800 ms
            // slide out, so one entry takes about 4800 ms before showNext runs.
            startDelay = MountIntoLayout.startDelay
        }
        // Places the panel off screen to the right so it is hidden until the first enter slide.
        binding.topPanel?.translationX=dis

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler = MountHandler(this)
        // Joins queued while detached only pile up, because enqueueJoin needs a handler; this
        // starts the chain for them.
        if (isIdle && pendingJoins.isNotEmpty()) {
            isIdle = false
            handler?.sendEmptyMessage(MSG_SHOW_NEXT)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * 外部调用：自动管理队列
     */
    fun enqueueJoin(msgJoin: LiveMsgJoin) {
        pendingJoins.add(msgJoin)
        if (isIdle && handler != null) {
            isIdle = false
            handler?.sendEmptyMessage(MSG_SHOW_NEXT)
        }
    }

    fun playVideo(liveMsgJoin: LiveMsgJoin) {
        if (liveMsgJoin.mountAnimationEffect == null) return
        currentJoin = liveMsgJoin
        scope.launch {
            // The cache name is the last path segment, e.g. "mounts/car/horse.mp4" gives
            // "horse.mp4"; with no slash, lastIndexOf gives -1 and the whole string is used.
            val fileName = extractFileName(liveMsgJoin.mountAnimationEffect)
            val file = File("$dir/$fileName")
            // A cached file plays at once; otherwise the download callback starts the video and
            // the enter slide.
            if (!file.exists()) {
                downloadVideo(liveMsgJoin.mountAnimationEffect, fileName)
            } else {
                videoView?.playFile(file)
                binding.bottomPanel?.isVisible = true
                enterAnimator?.start()
            }
        }
    }

    /**
     * 使用 DownloadManager 下载视频
     */
    private fun downloadVideo(relativeUrl: String, fileName: String) {
        DownloadManager.Builder(BaseApp.getAppContext())
            .setFilePath(dir)
            .setUrl(ImageLoader.resolveUrl(relativeUrl))
            .setFileName(fileName)
            .build()
            .setListener(object : DownloadManager.Listener {
                override fun onComplete(file: File) {
                    videoView?.playFile(file)
                    binding.bottomPanel?.isVisible = true
                    enterAnimator?.start() // 关键：触发入场→停留→离场
                    retryCount = 0
                }

                override fun onProgress(progress: Int) {
                }

                // The first failure calls playVideo again for currentJoin and sets retryCount to
                // 1; a second failure resets it, skips this mount and calls showNext so the queue
                // keeps moving.
                override fun onError() {
                    if (retryCount >= 1) {
                        retryCount = 0
                        onVideoComplete()
                        showNext()
                        Logger.error(
                            "MP4坐骑下载失败后，重试下载失败，跳过该坐骑",
                            "MountIntoLayout"
                        )
                    } else {
                        currentJoin?.let { playVideo(it) }
                        Logger.error(
                            "MP4坐骑下载失败，重试下载",
                            "MountIntoLayout"
                        )
                        retryCount++
                    }
                }
            }).start()
    }

    private fun extractFileName(animationEffect: String): String {
        return animationEffect.substring(animationEffect.lastIndexOf("/") + 1)
    }

    private fun playSvga(join: LiveMsgJoin) {
        if(binding.ivMountLayout.t()) binding.ivMountLayout.I()
        try {
            binding.bottomPanel?.isVisible = true
            binding.ivMountLayout?.isVisible = true
            // A null resolved URL becomes "", which makes URL() throw MalformedURLException; that
            // is caught here, and the banner still slides in from showJoin with no SVGA animation.
            svgUrl = ImageLoader.resolveUrl(join.mountAnimationEffect)?:""
            svgaParser?.decodeFromURL(URL(svgUrl),parseCompletion)
        } catch (e: MalformedURLException) {
        }
    }

    // 离场动画
    private fun startExitAnimation() {
        exitAnimator?.start()
    }

    private fun showJoin(join: LiveMsgJoin) {
        binding.scrollText.text = join.name
        binding.ivMount.loadCircleImage(ImageSource.fromCachedUrl(join.avatar))
        when (join.mountSpecialEffects) {
            2 -> {
                playSvga(join)
                enterAnimator?.start()
            }

            3 -> {
                // The MP4 plays in the video view, so the image view is hidden but keeps its
                // space.
                if(binding.ivMountLayout?.isVisible==true){
                    binding.ivMountLayout?.isInvisible=true
                }
                // A type-3 join with no animation effect is skipped at once, since playVideo would
                // return without starting the enter slide and the chain would stop.
                if (join.mountAnimationEffect == null) showNext() else playVideo(join)
            }

            else -> {
                binding.ivMountLayout?.isVisible = true
                binding.ivMountLayout.loadAdjustedImage(
                    ImageSource.fromCachedUrl(join.mount),
                    width = -1,
                    height = -1
                )
                enterAnimator?.start()
            }
        }
    }

    private fun showNext() {
        if (pendingJoins.isNotEmpty()) {
            val lastIndex = pendingJoins.size - 1
            // Always true, since lastIndex is size - 1; the element removed is the newest one.
            if (lastIndex < pendingJoins.size) {
                val next = pendingJoins.get(lastIndex)
                pendingJoins.removeAt(lastIndex)
                next?.let { showJoin(it) }
            }
        } else {
            // Empty queue: the chain ends here, and the next enqueueJoin starts a new one.
            isIdle = true
        }
    }


    override fun onVideoComplete() {
        isPlaying = false
    }

    override fun onFailed() {
        isPlaying = false
    }


    fun release() {
        parseCompletion = null
        // Listeners are removed before cancel because cancel() also reports onAnimationEnd, which
        // would otherwise start the exit slide or call showNext after release.
        enterAnimator?.removeAllListeners()
        exitAnimator?.removeAllListeners()
        enterAnimator?.cancel()
        exitAnimator?.cancel()
        enterAnimator = null
        exitAnimator = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        svgaParser = null
        job.cancel() // 取消协程，防止内存泄漏
        videoView?.release()
    }


    // 使用 Handler 静态内部类防止内存泄漏
    companion object {
        const val MSG_SHOW_NEXT = 1002
        val startDelay = 3200L
        val animDuration = 800L
        class MountHandler(view: MountIntoLayout) : Handler(Looper.getMainLooper()) {
            /**
             * The handler holds the view only weakly, so a waiting MSG_SHOW_NEXT does not keep a
             * detached view in memory; if the view is gone, the message does nothing.
             */
            var viewRef: WeakReference<MountIntoLayout>? = WeakReference(view)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_SHOW_NEXT) {
                    viewRef?.get()?.showNext()
                }
            }
        }
    }
}
