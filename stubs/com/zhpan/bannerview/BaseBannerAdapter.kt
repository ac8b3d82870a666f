// Stands in for BannerViewPager's (com.zhpan.bannerview) BaseBannerAdapter: inflates getLayoutId(viewType) for
// each page (full size, as ViewPager2 needs) and binds it through bindData.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    internal val mList: MutableList<T> = ArrayList()
    internal var pageClickListener: ((View, Int) -> Unit)? = null

    abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bindData(holder: BaseViewHolder<T>?, data: T?, position: Int, pageSize: Int)

    /**
     * Only the real items are counted, unlike BannerViewPager's adapter, which reports a far
     * larger count while looping and maps each position back onto the list.
     */
    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val holder = BaseViewHolder<T>(view)
        view.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) pageClickListener?.invoke(v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        bindData(holder, mList[position], position, mList.size)
    }
}
