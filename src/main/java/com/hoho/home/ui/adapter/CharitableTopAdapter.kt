/*
 * Shows each RankCharitableTopVo as one item_red_packet_rank_top row through BaseQuickAdapter's
 * single-layout binding.
 */
package com.hoho.home.ui.adapter

import app.api.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.RankCharitableTopVo

class CharitableTopAdapter : BaseQuickAdapter<RankCharitableTopVo, BaseViewHolder>(R.layout.item_red_packet_rank_top) {

    override fun convert(holder: BaseViewHolder, item: RankCharitableTopVo) {
    }
}
