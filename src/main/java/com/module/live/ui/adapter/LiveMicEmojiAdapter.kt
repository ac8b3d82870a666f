/*
 * Shows each microphone emoji from the app configuration as a single image, loaded from its icon's
 * cached URL.
 */
package com.module.live.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadImage
import com.hoho.base.model.AppConfigVo
import app.image.ImageSource
import res.R

class LiveMicEmojiAdapter : BaseQuickAdapter<AppConfigVo.MicEmoji, BaseViewHolder>(R.layout.item_live_mic_emoji) {
    override fun convert(holder: BaseViewHolder, item: AppConfigVo.MicEmoji) {
        holder.getView<ImageView>(R.id.iv_mic_emoji).loadImage(ImageSource.fromCachedUrl(item.icon))
    }
}
