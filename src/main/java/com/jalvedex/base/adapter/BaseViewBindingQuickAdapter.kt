/*
 * Single-type adapter base that inflates each row with the ViewBinding function passed to the
 * constructor and wraps it in a BindingViewHolder. layoutResId defaults to 0 and is handed to
 * BaseQuickAdapter unchanged.
 */
package com.jalvedex.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Detail: 通过 ViewBinding 来加载布局的 Adapter
 */
abstract class BaseViewBindingQuickAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    layoutResId: Int = 0
) : BaseQuickAdapter<T, BindingViewHolder<VB>>(layoutResId) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
