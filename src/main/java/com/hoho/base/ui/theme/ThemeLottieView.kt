/*
 * A LottieAnimationView subclass that plays either a bundled asset animation or one read from a
 * directory on disk holding data.json and an images folder. It can also show static images for the
 * focused and normal states. setFileRes and setFileAnimation record the source in defaultFile,
 * isFileMode and basePath, and loadAnimation and loadFromFile read them back to start an
 * asynchronous load. The view listens for the loaded composition itself, and in file mode
 * failureListener falls back to the asset named by defaultFile. compositionTask keeps the latest
 * load so its listeners can be removed before a new load starts and on detach.
 */
package com.hoho.base.ui.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.hoho.base.ext.logWithMode
import app.log.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class ThemeLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr), LottieListener<LottieComposition> {

    private var focusResId = 0  //控件取得焦点时的图片id
    private var normalResId = 0  //控件未取得焦点时的图片id
    private var defaultFile: String? = null    //默认lottie动画文件名
    private var isFileMode = false  //是否文件模式
    private var basePath: String? = null   //文件模式资源基础路径
    private var compositionTask: LottieTask<LottieComposition>? = null

    //是否正在播放动画
    fun isPlaying(): Boolean {
        return isAnimating
    }

    /**
     * Despite its name, this only cancels a running animation; callers that want playback call
     * playAnimation afterwards.
     */
    private fun restartIfAnimating() {
        if (isAnimating) {
            cancelAnimation()
        }
    }

    /**
     * 显示普通状态
     */
    fun showNormalState() {
        restartIfAnimating()

        if (normalResId != 0) {
            setImageResource(normalResId)
        } else {
            // Without a normal image, the animation is rewound to its first frame instead.
            progress = 0F
        }
    }

    /**
     * 显示控件获取焦点时的图片
     */
    fun showFocusState() {
        if (focusResId != 0) {
            setImageResource(focusResId)
        }
    }

    /**
     * 设置Lottie循环次数
     *
     */
    fun setLoop(loopCount: Int) {
        repeatCount = loopCount
    }

    /**
     * 设置Lottie资源文件
     *
     */
    fun setFileRes(fileName: String?) {
        // Clearing isFileMode makes a later loadAnimation reload from assets through fromAsset.
        this.isFileMode = false
        this.defaultFile = fileName
        setAnimation(fileName)
    }

    /**
     *加载本地文件Lottie
     */
    fun setFileAnimation(basePath: String?, fileName: String?) {
        this.defaultFile = fileName
        this.isFileMode = true
        this.basePath = basePath
        // The file load starts here; calling loadAnimation in file mode runs loadFromFile again.
        loadFromFile()
    }

    /**
     * 设置控件获取焦点时的图片资源id
     *
     * @param resId 图片资源id
     */
    fun setFocusRes(resId: Int) {
        this.focusResId = resId
    }

    /**
     * 设置普通状态下控件显示的图片资源id
     *
     * @param resId 图片资源id
     */
    fun setNormalRes(resId: Int) {
        this.normalResId = resId
        setImageResource(resId)
    }

    /**
     * Receives the composition from compositionTask and applies it; a null result is ignored.
     */
    override fun onResult(result: LottieComposition?) {
        result?.let {
            setComposition(it)
        }
    }

    private val failureListener =
        LottieListener<Throwable?> { e: Throwable? ->
            isFileMode = false
            setAnimation(defaultFile)    //使用默认资源
            logWithMode(
                this,
                "loadFileLottie",
                "Lottie资源错误，使用默认",
                TAG
            )
        }

    /**
     * 启动Lottie加载
     */
    fun loadAnimation() {
        restartIfAnimating()
        // Detaching from the previous task stops a late result from it overriding the new load.
        compositionTask?.removeListener(this)
        compositionTask?.removeFailureListener(failureListener)
        if (!isFileMode) {
            // In asset mode with no file name, this returns before playAnimation, so nothing
            // plays.
            if (defaultFile == null) return
            compositionTask = LottieCompositionFactory.fromAsset(context, defaultFile!!)
            compositionTask?.addListener(this)
        } else {
            loadFromFile()
        }

        // Playback is requested before the asynchronous load finishes; the composition arrives
        // later through onResult.
        playAnimation()
    }

    /**
     * 本地文件加载
     */
    private fun loadFromFile() {
        // With basePath "/x/theme" this gives "/x/theme/images" and "/x/theme/data.json"; a null
        // basePath yields "null/images".
        val imagesPath = "$basePath/images"
        val dataPath = "$basePath/data.json"

        val imagesFolder = File(imagesPath)
        val dataFile = File(dataPath)

        Logger.info("imagesPath=${imagesPath}" + "dataPath=$dataPath", TAG)
        if (dataFile.exists() && imagesFolder.exists()) {
            try {
                val fin = FileInputStream(dataFile)
                //设置代理
                setImageAssetDelegate { lottieImageAsset: LottieImageAsset ->
                    decodeAsset(
                        imagesFolder.absolutePath,
                        lottieImageAsset
                    )
                }
                //设置动画
                compositionTask =
                    LottieCompositionFactory.fromJsonInputStream(
                        fin,
                        basePath
                    )
                compositionTask?.addListener(this)
                compositionTask?.addFailureListener(failureListener)
            } catch (e: FileNotFoundException) {
                // If data.json cannot be opened here, no task is created and no fallback animation
                // is set.
                e.printStackTrace()
            }
        } else {
            Logger.error("Lottie资源不存在", TAG)
            //资源不存在，使用默认
            logWithMode(
                this,
                "loadFileLottie",
                "Lottie资源不存在，使用默认",
                TAG
            )
            this.isFileMode = false
            setAnimation(defaultFile)
        }
    }

    companion object {
        const val TAG = "ThemeLottieView"
        private fun decodeAsset(path: String, lottieImageAsset: LottieImageAsset): Bitmap? {
            val options = BitmapFactory.Options()
            options.inScaled = true
            var bitmap: Bitmap? = null
            try {
                // decodeFile returns null when the file is missing or cannot be decoded, so that
                // asset is drawn without a bitmap.
                bitmap = BitmapFactory.decodeFile(path + File.separator + lottieImageAsset.fileName, options)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmap
        }
    }

    override fun onDetachedFromWindow() {
        context?.let {
            // Listeners are removed so a load that finishes after detach does not touch this view.
            compositionTask?.removeListener(this)
            compositionTask?.removeFailureListener(failureListener)
        }
        super.onDetachedFromWindow()
    }
}
