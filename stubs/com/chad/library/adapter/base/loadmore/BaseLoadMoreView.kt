// Stands in for BRVAH 3.x BaseLoadMoreView / SimpleLoadMoreView: the footer row of a load-more list; convert()
// shows the view that matches the load-more state and hides the others.
package com.chad.library.adapter.base.loadmore

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseLoadMoreView {
    abstract fun getRootView(parent: ViewGroup): View
    abstract fun getLoadingView(holder: BaseViewHolder): View
    abstract fun getLoadCompleteView(holder: BaseViewHolder): View
    abstract fun getLoadEndView(holder: BaseViewHolder): View
    abstract fun getLoadFailView(holder: BaseViewHolder): View

    /** All state views are hidden first, then the current one is shown (state views may be the same view). */
    open fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        getLoadingView(holder).visibility = View.GONE
        getLoadCompleteView(holder).visibility = View.GONE
        getLoadFailView(holder).visibility = View.GONE
        getLoadEndView(holder).visibility = View.GONE
        when (loadMoreStatus) {
            LoadMoreStatus.Loading -> getLoadingView(holder)
            LoadMoreStatus.Complete -> getLoadCompleteView(holder)
            LoadMoreStatus.Fail -> getLoadFailView(holder)
            LoadMoreStatus.End -> getLoadEndView(holder)
        }.visibility = View.VISIBLE
    }
}

/** The footer used when the caller sets none: a progress bar and three labels, built in code. */
class SimpleLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View = FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val center = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(ProgressBar(context).apply { tag = "loading" }, center)
        addView(TextView(context).apply { tag = "complete"; text = "Load more" }, FrameLayout.LayoutParams(center))
        addView(TextView(context).apply { tag = "fail"; text = "Load failed, tap to retry" }, FrameLayout.LayoutParams(center))
        addView(TextView(context).apply { tag = "end"; text = "No more data" }, FrameLayout.LayoutParams(center))
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag("loading")
    override fun getLoadCompleteView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag("complete")
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag("end")
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag("fail")
}
