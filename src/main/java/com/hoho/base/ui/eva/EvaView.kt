/*
 * Plays an animation file parsed from an app asset. playAssets sets the loop count, then asks the
 * lazily created EvaDownloader to parse the asset and report to a single shared ParseCompletion
 * listener. On success the listener posts playback to a main-looper Handler, where the file is
 * checked for existence before it is passed to i. The view calls d before the superclass detaches
 * it from the window.
 */
package com.hoho.base.ui.eva

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.hoho.base.eva.EvaDownloader
import com.yy.pelbenix.util.a_2
import com.yy.pelbenix.util.e_2
import com.yy.pelbenix.view.EvaAnimViewV3
import java.io.File
import kotlin.jvm.JvmOverloads

class EvaView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0
) : EvaAnimViewV3(context, set, defStyleAttr) {

    companion object {
        const val TAG = "EvaView"
    }

    private val evaDownloader by lazy {
        EvaDownloader(context)
    }

    private val evaUiHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val mParseCompletion by lazy {
        ParseCompletion()
    }

    private inner class ParseCompletion : EvaDownloader.OnParseListener {

        override fun onError() {
        }

        override fun onParseSuccess(videoItem: e_2) {
            postPlay(videoItem)
        }
    }

    /**
     * loop defaults to 1 and is applied before parsing starts, so it is already set when the parse
     * result arrives.
     */
    fun playAssets(assetsName: String, loop: Int = 1) {
        setLoop(loop)
        evaDownloader.parseFromAssets(assetsName, mParseCompletion)
    }

    override fun onDetachedFromWindow() {
        d()
        super.onDetachedFromWindow()
    }

    private fun postPlay(videoItem: e_2) {
        // Posting to the main looper moves playback onto the UI thread, whatever thread delivers
        // the parse result.
        evaUiHandler.post {
            playVideoFile(videoItem)
        }
    }

    // Play video files on ui thread.
    private fun playVideoFile(videoItem: e_2) {
        val file: File = videoItem.a()
        a_2.a.e(TAG, "play file address ${file.absolutePath}")
        // A missing file is only logged, and playback stops here, so no error reaches the caller
        // of playAssets.
        if (!file.exists()) {
            a_2.a.b(TAG, "${file.absolutePath} is not exist")
            return
        }
        i(file)
    }
}
