/*
 * Adapter base for lists of MultiItemEntity items that builds each row from a ViewBinding inflater
 * registered for its item type. Subclasses must call addViewBinding for every type before rows are
 * created, because onCreateDefViewHolder looks up the inflater by viewType.
 */
package com.jalvedex.base.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Detail: 支持多类型 Item 的 ViewBinding Adapter
 */
abstract class BaseViewBindingMultiItemQuickAdapter<T : MultiItemEntity> :
    BaseMultiItemQuickAdapter<T, BindingViewHolder<ViewBinding>>() {

    private val bindings by lazy(LazyThreadSafetyMode.NONE) {
        SparseArray<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>()
    }

    fun addViewBinding(
        type: Int,
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
    ) {
        // Registering the same type again replaces the earlier inflater.
        bindings.put(type, inflate)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        // An unregistered type throws here rather than falling back to a layout resource.
        val inflate = bindings[viewType]
            ?: throw IllegalArgumentException("ViewType: $viewType found ViewBinding，please use addViewBinding() first!")
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
