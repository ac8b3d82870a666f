package com.jalvedex.base.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Detail: 持有 ViewBinding 的 ViewHolder
 */
class BindingViewHolder<VB : ViewBinding>(val binding: VB) :
    BaseViewHolder(binding.root)
