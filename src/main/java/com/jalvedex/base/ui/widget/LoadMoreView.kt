/*
 * Supplies the footer row for an adapter's load-more feature, using one layout with a loading
 * ImageView and a shared status TextView. The complete, fail and end views are all that same
 * TextView, and each getter rewrites its text. convert lets the base class handle the status
 * first. It then starts the ImageView's frame animation while loading and stops it for every
 * finished state.
 */
package com.jalvedex.base.ui.widget

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.papaya.R
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as AbstractLoadMoreView
import android.view.LayoutInflater

class LoadMoreView : AbstractLoadMoreView() {
    /**
     * Holds the drawable that was last started so a later status change can stop it. It stays set
     * after stopping.
     */
    private var loadingAnimation: AnimationDrawable? = null

    override fun getRootView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.view_load_more, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView<ImageView>(R.id.iv_loading)
    }

    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        val loadFail = holder.getView<TextView>(R.id.tv_load_more)
        loadFail.setText("Load more success")
        return loadFail
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        val loadFail = holder.getView<TextView>(R.id.tv_load_more)
        loadFail.setText("Load more fail")
        return loadFail
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val loadFail = holder.getView<TextView>(R.id.tv_load_more)
        loadFail.setText("No more data")
        return loadFail
    }

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        super.convert(holder, position, loadMoreStatus)
        when (loadMoreStatus) {
            LoadMoreStatus.Complete -> {
                stopAnimation()
                showLabel(holder, "Load more success")
            }

            LoadMoreStatus.Loading -> startAnimation(getLoadingView(holder) as ImageView)

            LoadMoreStatus.Fail -> {
                stopAnimation()
                showLabel(holder, "Load more fail")
            }

            // End stops the animation without writing the label, unlike Complete and Fail.
            LoadMoreStatus.End -> stopAnimation()

            else -> {}
        }
    }

    private fun showLabel(holder: BaseViewHolder, text: String) {
        val label = holder.getView<TextView>(R.id.tv_load_more)
        label.text = text
        label.visibility = View.VISIBLE
    }

    /**
     * Stopping first means only one animation runs at a time. If the view's drawable is not an
     * AnimationDrawable, nothing starts and the previous reference is kept.
     */
    private fun startAnimation(view: ImageView) {
        stopAnimation()
        if (view.drawable is AnimationDrawable) {
            loadingAnimation = view.drawable as AnimationDrawable
            loadingAnimation!!.start()
        }
    }

    /**
     * Does nothing when no animation was started or when it has already stopped.
     */
    private fun stopAnimation() {
        if (loadingAnimation != null && loadingAnimation!!.isRunning) {
            loadingAnimation!!.stop()
        }
    }
}
