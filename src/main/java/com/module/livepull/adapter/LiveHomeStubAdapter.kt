package com.module.livepull.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.live.model.LiveHomeVo
import com.jalvedex.R

/**
 * Binds nothing, so every row shows the itemLiveHomeList layout as inflated.
 */
class LiveHomeStubAdapter :
    BaseQuickAdapter<LiveHomeVo, BaseViewHolder>(R.layout.item_live_home_list) {
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: LiveHomeVo) {
    }
}
