// Stand-in for the wrapper of the native Tencent VOD player: it keeps the video it was bound to.
package com.hoho.base.ui.video.core

import android.content.Context
import com.hoho.base.model.VideoDetailVo

/**
 * The VOD player of one short video (the Tencent VOD player is native): holds the video it was
 * bound to, whose URL a TXVideoBaseView plays.
 */
class TXVodPlayerWrapper(val context: Context) {
    var video: VideoDetailVo? = null
        private set

    fun setVideoDetail(video: VideoDetailVo?) = bindVideo(video)
    fun bindVideo(video: VideoDetailVo?) {
        this.video = video
    }
}
