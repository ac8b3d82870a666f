// Stand-in for the short-video player view over the native Tencent VOD player: it keeps the play state only.
package com.hoho.base.ui.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.hoho.base.ui.video.core.TXVodPlayerWrapper
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * A short video's page surface: the render view of its TXVodPlayerWrapper, and the play state the
 * pages drive (start, pause when hidden or paused, release when gone).
 */
class TXVideoBaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val renderView = TXCloudVideoView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    var player: TXVodPlayerWrapper? = null
        private set
    var isPlaying = false
        private set
    private var progressListener: ((total: Int, progress: Int) -> Unit)? = null

    fun setTXVodPlayer(player: TXVodPlayerWrapper?) {
        this.player = player
    }

    fun setProgressListener(listener: (total: Int, progress: Int) -> Unit) {
        progressListener = listener
    }

    fun setOnProgressListener(listener: (total: Int, progress: Int) -> Unit) = setProgressListener(listener)

    /** Plays the bound video; without a player or a URL there is nothing to play. */
    fun start() {
        isPlaying = !player?.video?.url.isNullOrEmpty()
    }

    fun play() = start()
    fun resume() = start()

    fun pause() {
        isPlaying = false
    }

    fun stop() = pause()
    fun onPause() = pause()

    fun release() {
        pause()
        player = null
    }

    fun onHiddenChanged(hidden: Boolean) = if (hidden) pause() else resume()
    fun setUserVisibleHint(isVisibleToUser: Boolean) = onHiddenChanged(!isVisibleToUser)
}
