/*
 * Wraps a list of DynamicListVoItem entries in one value holder.
 */
package com.hoho.base.model

data class DynamicListVo(
    val homeDynamicListVoItem: List<DynamicListVoItem>
)
