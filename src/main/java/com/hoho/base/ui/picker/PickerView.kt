package com.hoho.base.ui.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel that shows a list of items and reports the one scrolled to the middle (built on the
 * platform NumberPicker). Items show their IPickerViewData text, or toString().
 */
open class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    /** An item that names itself on the wheel. */
    interface IPickerViewData {
        val text: String
    }

    private var items: List<Any> = emptyList()
    private var onSelect: ((Any) -> Unit)? = null

    init {
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, newVal -> items.getOrNull(newVal)?.let { onSelect?.invoke(it) } }
    }

    /** Sets the items (shown after notifyDataSetChanged) and what to do when one is selected. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> setItems(list: List<T>?, onSelect: (T) -> Unit) {
        items = list.orEmpty()
        this.onSelect = { onSelect(it as T) }
    }

    /** Shows the current items on the wheel. */
    fun notifyDataSetChanged() {
        displayedValues = null
        minValue = 0
        maxValue = (items.size - 1).coerceAtLeast(0)
        if (items.isNotEmpty()) displayedValues = items.map { (it as? IPickerViewData)?.text ?: it.toString() }.toTypedArray()
    }

    /** Scrolls to the item at position (kept within the list) and reports it as selected. */
    fun setSelectedItemPosition(position: Int) {
        value = position.coerceIn(minValue, maxValue)
        items.getOrNull(value)?.let { onSelect?.invoke(it) }
    }

    /** The item in the middle of the wheel, or null when there are none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSelectedItem(type: Class<T>): T? = items.getOrNull(value) as T?
}
