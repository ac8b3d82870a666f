/*
 * Binds one row of the PK opponent search: the avatar, a charm icon sized from an 18dp target
 * height, the nickname and the fan count. It then styles the status pill from pkStatus. Each of
 * the four handled statuses rebuilds the pill's shape with a 17dp corner and sets its own fill
 * colour, text colour and English label.
 */
package com.module.live.ui.adapter

import android.widget.ImageView
import app.image.ImageSource
import res.R
import com.base.ui.shape.ShapeTextView
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadImageWithCallback
import com.module.live.model.PkSearchVo
import app.core.AppUtils

/**
 * PK搜索适配器
 */
class PkSearchAdapter : BaseQuickAdapter<PkSearchVo, BaseViewHolder>(R.layout.item_pk_search) {
    override fun convert(helper: BaseViewHolder, item: PkSearchVo) {
        val avatar = helper.getView<ImageView>(R.id.pk_search_avatar)
        val levelImg = helper.getView<ImageView>(R.id.pk_search_charm)
        val invite = helper.getView<ShapeTextView>(R.id.pk_search_status)

        // 头像
        avatar.loadImageWithCallback(
            imageSource = ImageSource.fromCachedUrl(item.portrait)
        )

        // 等级
        levelImg?.loadAdaptiveImage(
            imageSource = ImageSource.fromCachedUrl(item.charmIcon),
            targetHeight = AppUtils.dpToPxRounded(18f),
            scale = 1.0f,
        )


        // 昵称
        helper.setText(R.id.pk_search_nick_name, item.nickName)

        // A null fan count is shown as "0 Fans" rather than "null Fans".
        helper.setText(R.id.pk_search_fans, "${item.fans ?: "0"} Fans")

        val status = item.pkStatus

        // Invite is the only status with its own text colour; the other three share
        // pk_status_text. No Invite and is Live PK also share the disabled fill, so only their
        // labels tell them apart.
        when (status) {
            PkSearchVo.NO_PLAY -> {
                // The shape is rebuilt on every bind, because the fill colour depends on the row's
                // status and the view may have been recycled from another row.
                invite.shapeBuilder()
                    .setSolidColor(ResourceUtils.getColor(R.color.pk_status_not_live_bg))
                    .setCornerRadius(ScreenUtils.dpToPx(dp = 17f))
                    .build()

                invite.setTextColor(ResourceUtils.getColor(R.color.pk_status_text))
                invite.text = "Not live"
            }
            PkSearchVo.INVITE -> {
                invite.shapeBuilder()
                    .setSolidColor(ResourceUtils.getColor(R.color.pk_status_invite_bg))
                    .setCornerRadius(ScreenUtils.dpToPx(dp = 17f))
                    .build()

                invite.setTextColor(ResourceUtils.getColor(R.color.pk_status_invite_text))
                invite.text = "Invite"
            }
            PkSearchVo.NO_INVITE -> {
                invite.shapeBuilder()
                    .setSolidColor(ResourceUtils.getColor(R.color.pk_status_disabled_bg))
                    .setCornerRadius(ScreenUtils.dpToPx(dp = 17f))
                    .build()
                invite.setTextColor(ResourceUtils.getColor(R.color.pk_status_text))
                invite.text = "No Invite"
            }
            PkSearchVo.PK_ING -> {
                invite.shapeBuilder()
                    .setSolidColor(ResourceUtils.getColor(R.color.pk_status_disabled_bg))
                    .setCornerRadius(ScreenUtils.dpToPx(dp = 17f))
                    .build()
                invite.setTextColor(ResourceUtils.getColor(R.color.pk_status_text))
                invite.text = "is Live PK"
            }
        }
    }
}
