/*
 * Calls a load-more listener when scrolling reaches the bottom and uses a small state value to
 * avoid repeated calls. The scroll listener installed in init checks the state on each scroll
 * change. Idle allows one call and switches to loading, loading waits for resetLoadState, and
 * no-more-data ignores scrolling entirely.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import kotlin.jvm.JvmOverloads

class LoadingMoreNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    companion object {
        private const val STATE_LOADING = 1 // 加载中
        private const val STATE_IDLE = 2 // 闲置状态
        private const val STATE_NO_MORE_DATA = 3 // 没更多数据
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var loadMoreListener: OnLoadMoreListener? = null

    /**
     * resetLoadState returns to idle from either loading or no-more-data.
     */
    private var state = STATE_IDLE

    init {
        setupScrollListener(context)
    }

    private fun setupScrollListener(context: Context) {
        // Installed here. Setting another OnScrollChangeListener on this view would replace it and
        // stop load-more detection.
        setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            this.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    private fun onScrollChanged(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (v != null) {
            if (state == STATE_NO_MORE_DATA) {
                return
            }
            // Fires once the view can scroll no further down, padding and child margins included.
            // The loading state blocks repeat calls until resetLoadState.
            if (!v.canScrollVertically(1) && state != STATE_LOADING) {
                state = STATE_LOADING
                // The state changes even when no listener is set, so scrolling triggers nothing
                // more until resetLoadState.
                loadMoreListener?.onLoadMore()
            }
        }
    }

    /**
     * 重置加载状态
     */
    fun resetLoadState() {
        this.state = STATE_IDLE
    }

    /**
     * 标记为没有更多数据
     */
    fun markNoMoreData() {
        state = STATE_NO_MORE_DATA
    }

    /**
     * 设置加载更多监听器
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        this.loadMoreListener = listener
    }
}
