package com.hoho.base.ui.flowlayout

import android.view.View

/**
 * Supplies the tag views of a TagFlowLayout, one per item. Subclasses build a view by overriding
 * any one of getView / createTagView / createItemView; notifyDataChanged rebuilds all tags.
 */
abstract class TagAdapter<T>(data: List<T>) {
    @set:JvmName("replaceData") var data: List<T> = data

    /** Shows [items] in place of the current tags (after notifyDataChanged). */
    fun setData(items: List<T>?) { data = items ?: emptyList() }

    fun interface OnDataChangedListener {
        fun onChanged()
    }

    private var onDataChangedListener: OnDataChangedListener? = null

    fun getItems(): List<T> = data
    fun getDataList(): List<T> = data
    fun getCount(): Int = data.size
    fun getItem(position: Int): T = data[position]

    fun setOnDataChangedListener(listener: OnDataChangedListener?) {
        onDataChangedListener = listener
    }

    fun notifyDataChanged() {
        onDataChangedListener?.onChanged()
    }

    open fun getView(parent: FlowLayout?, position: Int, t: T): View? = createTagView(parent, position, t)
    open fun createTagView(parent: FlowLayout?, position: Int, t: T): View? = createItemView(parent, position, t)
    open fun createItemView(parent: FlowLayout?, position: Int, t: T): View? = null

    /** The view of the item at [position], as TagFlowLayout asks for it. */
    fun viewAt(parent: FlowLayout, position: Int): View? = getView(parent, position, data[position])
}
