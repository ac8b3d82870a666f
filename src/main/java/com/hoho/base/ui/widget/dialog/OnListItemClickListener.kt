package com.hoho.base.ui.widget.dialog

/** A tap on a BottomListDialog row: the row's item and its position (order of adding). */
typealias OnItemClickListener = OnListItemClickListener

fun interface OnListItemClickListener {
    fun onItemClick(item: SheetItem, position: Int)
}
