package app.ui.refresh

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** Refresh plus load-more listener of the refresh layout (onRefresh, onLoadMore). */
interface RefreshListener : OnRefreshLoadMoreListener
