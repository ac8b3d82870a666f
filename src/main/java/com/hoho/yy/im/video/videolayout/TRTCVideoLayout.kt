package com.hoho.yy.im.video.videolayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * One video tile of a TRTC call or room: a frame holding the TXCloudVideoView that the local
 * preview or a remote user's stream is rendered into.
 */
class TRTCVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val videoView: TXCloudVideoView = TXCloudVideoView(context)

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
