// Stands in for BRVAH 3.x BaseDelegateMultiAdapter: the row type and layout come from a BaseMultiTypeDelegate.
package com.chad.library.adapter.base

import android.view.ViewGroup
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseDelegateMultiAdapter<T, VH : BaseViewHolder> constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(0, data) {

    private var mMultiTypeDelegate: BaseMultiTypeDelegate<T>? = null

    fun setMultiTypeDelegate(multiTypeDelegate: BaseMultiTypeDelegate<T>) {
        mMultiTypeDelegate = multiTypeDelegate
    }

    fun getMultiTypeDelegate(): BaseMultiTypeDelegate<T>? = mMultiTypeDelegate

    override fun getDefItemViewType(position: Int): Int =
        (mMultiTypeDelegate ?: throw IllegalStateException("Please set MultiTypeDelegate first!")).getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val delegate = mMultiTypeDelegate ?: throw IllegalStateException("Please set MultiTypeDelegate first!")
        return createBaseViewHolder(parent, delegate.getLayoutId(viewType))
    }
}
