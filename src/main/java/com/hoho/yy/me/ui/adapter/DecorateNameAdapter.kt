package com.hoho.yy.me.ui.adapter

import android.widget.TextView
import api.AppResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.e
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.model.DecorateVo

class DecorateNameAdapter : BaseQuickAdapter<DecorateVo, BaseViewHolder>(
    AppResources.layout.item_decorate_name
),
    e {

    override fun convert(holder: BaseViewHolder, item: DecorateVo) {
        val tvTag = holder.getView<TextView>(AppResources.id.tv_tag)
        tvTag.text = item.decorateName
        // The style is chosen from the same name that is shown.
        tvTag.applyTagStyle(item.decorateName)
        // In BaseViewHolder, setVisible(false) makes the view INVISIBLE, so the tag keeps its
        // space.
        holder.setVisible(AppResources.id.iv_tag_select,item.isSelect)
    }


}
