/*
 * Binds DecorateVo items as name tags: applyTagStyle picks a style from the same name, a selection
 * mark shows the chosen tag, and BaseQuickAdapter provides load-more support.
 */
package com.hoho.yy.me.ui.adapter

import android.widget.TextView
import com.jalvedex.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.model.DecorateVo

class DecorateNameAdapter : BaseQuickAdapter<DecorateVo, BaseViewHolder>(
    R.layout.item_decorate_name
),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DecorateVo) {
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        tvTag.text = item.decorateName
        tvTag.applyTagStyle(item.decorateName)
        // setVisible hides with INVISIBLE, so the mark keeps its space when the item is
        // unselected.
        holder.setVisible(R.id.iv_tag_select,item.isSelect)
    }


}
