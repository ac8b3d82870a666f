/*
 * Adapter for sectioned lists built on the multi-item adapter: section header rows get view type
 * -99 with their own layout, and the second constructor registers the ordinary item layout as
 * well. Binding checks each holder's view type, sends header rows to L1 or M1 and leaves every
 * other row to the parent's binding.
 */
package com.chad.library.adapter.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class f<T : SectionEntity, VH : BaseViewHolder> @JvmOverloads constructor(@LayoutRes private val sectionHeadResId: Int, data: MutableList<T>? = null) :
    BaseMultiItemQuickAdapter<T, VH>(data) {

    constructor(@LayoutRes sectionHeadResId: Int, @LayoutRes layoutResId: Int, data: MutableList<T>? = null) : this(sectionHeadResId, data) {
        N1(layoutResId)
    }

    init {
        // -99 is the section header view type
        addItemType(-99, sectionHeadResId)
    }

    public override fun isFixedViewType(type: Int): Boolean {
        // Type -99 counts as fixed in addition to whatever the parent already treats as fixed.
        return super.isFixedViewType(type) || type == -99
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == -99) {
            // Subtracting headerLayoutCount turns the adapter position into a data index, so with
            // one header view, position 3 reads item 2.
            L1(holder, getItem(position - headerLayoutCount))
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so this falls back to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder.itemViewType == -99) {
            M1(holder, getItem(position - headerLayoutCount), payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * implement this method and use the helper to adjust the view's appearance.
     */
    abstract fun L1(helper: VH, item: T)

    open fun M1(helper: VH, item: T, payloads: MutableList<Any>) {}

    // registers the layout for view type -100
    fun N1(@LayoutRes layoutResId: Int) {
        addItemType(-100, layoutResId)
    }
}
