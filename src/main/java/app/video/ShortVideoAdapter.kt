/*
 * Adapter for full-height short-video pages. It inflates the play layout for each item, stretches
 * the bound view to the parent's height, and releases the player view when a page leaves the
 * window.
 */
package app.video

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalvedex.R
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.video.TXVideoBaseView
import com.tencent.rtmp.ui.TXCloudVideoView

class ShortVideoAdapter(list: List<VideoDetailVo>?) : BaseListAdapter<VideoDetailVo?, ShortVideoAdapter.VideoViewHolder>(list) {

    override fun createViewHolder(parent: ViewGroup?): VideoViewHolder {
        val itemView = inflateItem(R.layout.item_short_video_play, parent)
        return VideoViewHolder(itemView)
    }

    override fun bindItem(holder: VideoViewHolder, detail: VideoDetailVo?, position: Int) {
        // The item data is not used here; this only replaces the WRAP_CONTENT height that the base
        // adapter set, so each page fills the list.
        val layoutParams = holder?.itemView?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.i(TAG, "onViewDetachedFromWindow")
        // The player is looked up in the holder's root and cast to TXVideoBaseView, so the layout
        // has to contain that type under this id.
        val view: View = holder.rootView.findViewById(R.id.video_base_view)
        (view as TXVideoBaseView).release()
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. Its child views are found
     * once, when the holder is created.
     */
    inner class VideoViewHolder(view: View) : BaseViewHolder2(view) {
        var rootView: View = view
        var coverView: ImageView = view.findViewById(R.id.iv_cover)
        var videoView: TXCloudVideoView = view.findViewById(R.id.tcv_video_view)

    }

    companion object {
        private const val TAG = "ShortVideoPlayAdapter"
    }

}
