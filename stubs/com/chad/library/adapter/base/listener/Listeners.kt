// Stands in for BRVAH 3.x listener interfaces (item click, child click, long click, load more).
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

fun interface OnItemLongClickListener {
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean
}

fun interface OnLoadMoreListener {
    fun onLoadMore()
}

fun interface OnItemChildLongClickListener {
    fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean
}
