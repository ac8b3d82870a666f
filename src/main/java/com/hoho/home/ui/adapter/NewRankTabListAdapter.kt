/*
 * Binds ranking entries to two row layouts, picked by each entry's itemType: a header that shows a
 * podium of the top three, and ordinary rows for the rest. For the header, convert reads
 * topDataList to choose between a placeholder and the podium. It then fills up to three slots,
 * each with a score, a shortened name, an avatar, a charm or wealth icon chosen by charmMode, a
 * live marker and an optional animated frame. Every frame load in both row kinds goes through the
 * single svgaCache owned by the adapter. Podium avatars keep their entry in the view tag, so a tap
 * reaches onClick and is handed to block.
 */
package com.hoho.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.api.R
import app.image.ImageSource
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.formatName
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.setDrawableEnd
import com.hoho.base.ext.setImageAlpha
import com.hoho.base.ext.setTextStyle
import com.hoho.base.ext.truncate
import com.hoho.base.model.RankListDataVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.opensource.svgaplayer.SVGAImageView
import app.core.AppUtils as DensityUtil

/**
 * rankType picks the header background and the in-room icon. charmMode chooses between charmIcon
 * and wealthIcon, and it also enables the face marker in data rows. block receives the tapped
 * podium entry; by default it does nothing.
 */
class NewRankTabListAdapter(
    val rankType: Int,//0 日 1 周 2 月
    val charmMode: Boolean,
    data: MutableList<RankListDataVo>,
    val block: (RankListDataVo) -> Unit = {},
) : BaseMultiItemQuickAdapter<RankListDataVo, BaseViewHolder>(data), LoadMoreModule,
    View.OnClickListener {
    // One cache per adapter instance, passed to every AppUtils.loadMedia call below, so header
    // frames and row frames share it.
    val svgaCache = SvgaLruCache()
    // LAYOUT_FIRST_ITEM maps to the podium header layout and LAYOUT_DATA_ITEM to the plain row
    // layout; the when in convert handles exactly these two types.
    init {
        addItemType(RankListDataVo.LAYOUT_FIRST_ITEM, R.layout.item_rank_center_content)
        addItemType(RankListDataVo.LAYOUT_DATA_ITEM, R.layout.item_rank_center)

    }

    // Header entries carry the ranked users in topDataList, while data rows are drawn from the
    // entry's own fields.
    override fun convert(holder: BaseViewHolder, item: RankListDataVo) {

        when (item.itemType) {
            RankListDataVo.LAYOUT_FIRST_ITEM -> {
                // The values 0, 1, 2 and 3 select the day, week, month and agency background
                // drawables; any other value sets no image in this branch.
                when (rankType) {
                    0-> {
                        holder.setImageResource(
                            R.id.iecrtc_1, R.drawable.rank_body_day
                        )

                    }
                    1-> {
                        holder.setImageResource(
                            R.id.iecrtc_1, R.drawable.rank_body_week
                        )

                    }
                    2-> {
                        holder.setImageResource(
                            R.id.iecrtc_1, R.drawable.rank_body_month
                        )

                    }
                    3-> {
                        holder.setImageResource(
                            R.id.iecrtc_1, R.drawable.rank_body_agency
                        )

                    }
                }
                val topList = item.topDataList
                // A null list and an empty list are treated alike: the placeholder views itrctmi_3
                // and itrctmi_2 show and the three podium groups hide. Both branches set all five
                // views, so a reused header always ends in one of two consistent states.
                if (topList.isNullOrEmpty()) {

                    holder.setVisible(R.id.itrctmi_3, true)
                        .setVisible(R.id.itrctmi_2, true)
                        .setVisible(R.id.itrctmi_12, false)
                        .setVisible(R.id.itrctmi_7, false)
                        .setVisible(R.id.itrctmi_10, false)
                } else {
                    holder.setVisible(R.id.itrctmi_3, false)
                        .setVisible(R.id.itrctmi_2, false)
                        .setVisible(R.id.itrctmi_12, true)
                        .setVisible(R.id.itrctmi_7, true)
                        .setVisible(R.id.itrctmi_10, true)
                }

                // On null the block is skipped; an empty list enters it but fails every size
                // check. The checks are independent, so a list of two entries fills slots 1 and 2
                // and leaves the slot 3 views untouched.
                topList?.let {
                    //第1名
                    if (topList.size >= 1) {
                        val firstItem = topList[0]

                        // The value label gets the fire drawable through setTextStyle before its
                        // text is set. The name goes through truncate with 8. The live marker
                        // itrctmi_15 is gone when isLiveStatus is false, and the day voice icon is
                        // used only when rankType is 0.
                        holder.setTextStyle(
                            R.id.itrctmi_21, R.drawable.icon_fire, 4
                        )
                            .setText(
                                R.id.itrctmi_21,
                                NumberFormatUtils.formatCountWithSuffix(firstItem.rankValue)
                            )
                            .setText(R.id.itrctmi_20, truncate(this, firstItem.name, 8))
                            .loadImage(
                                R.id.itrctmi_18,
                                firstItem.pic,
                            )
                            .setImageAlpha(
                                R.id.iv_at_the_top_vip_icon1,
                                if (charmMode) firstItem.charmIcon else firstItem.wealthIcon,
                                height = DensityUtil.dpToPxRounded(18f),
                                ratio = 1.0f
                            )
                            .setGone(
                                R.id.itrctmi_15,
                                !firstItem.isLiveStatus
                            )
                            .setImageResource(
                                R.id.iv_at_the_top_in_room1,
                                if (rankType == 0) R.drawable.icon_voice_day else R.drawable.icon_voice_normal
                            )
                        // the avatar carries its entry so onClick can pass it on
                        holder.getView<AppCompatImageView>(R.id.itrctmi_18).tag = firstItem
                        // One listener instance, the adapter itself, serves all three avatars;
                        // onClick tells them apart by view id.
                        holder.getView<AppCompatImageView>(R.id.itrctmi_18).setOnClickListener(this)

                        // A null frame and an empty frame both hide the frame view; only a
                        // non-empty value is loaded through the shared svgaCache.
                        if (firstItem.frame?.isNotEmpty() == true) {

                            holder.setVisible(R.id.itrctmi_19, true)
                            AppUtils.loadMedia(
                                firstItem.frame,
                                holder.getView<ImageView>(R.id.itrctmi_19),
                                svgaCache,
                                true
                            )
                        } else {
                            holder.setVisible(R.id.itrctmi_19, false)

                        }

                    }
                    //第2名
                    if (topList.size >= 2) {
                        // Slot 2 mirrors slot 1 with its own ids: avatar itrctmi_27, frame
                        // itrctmi_26, live marker itrctmi_14, value itrctmi_29, name itrctmi_28.
                        val secondItem = topList[1]
                        holder.setTextStyle(
                            R.id.itrctmi_29, R.drawable.icon_fire, 4
                        )
                            .setText(
                                R.id.itrctmi_29,
                                NumberFormatUtils.formatCountWithSuffix(secondItem.rankValue)
                            )
                            .setText(R.id.itrctmi_28, truncate(this, secondItem.name, 8))
                            .loadImage(
                                R.id.itrctmi_27,
                                secondItem.pic,
                            )
                            .setImageAlpha(
                                R.id.iv_at_the_top_vip_icon2,
                                if (charmMode) secondItem.charmIcon else secondItem.wealthIcon,
                                height = DensityUtil.dpToPxRounded(18f),
                                ratio = 1.0f
                            )
                            .setGone(
                                R.id.itrctmi_14,
                                !secondItem.isLiveStatus
                            )
                            .setImageResource(
                                R.id.iv_at_the_top_in_room2,
                                 if (rankType == 0) R.drawable.icon_voice_day else R.drawable.icon_voice_normal
                            )
                        // The tag must hold the entry for the type check in onClick to pass;
                        // without it, a tap on this avatar does nothing.
                        holder.getView<AppCompatImageView>(R.id.itrctmi_27).tag = secondItem
                        holder.getView<AppCompatImageView>(R.id.itrctmi_27).setOnClickListener(this)
                        if (secondItem.frame?.isNotEmpty() == true) {
                            holder.setVisible(R.id.itrctmi_26, true)
                            AppUtils.loadMedia(
                                secondItem.frame,
                                holder.getView<ImageView>(R.id.itrctmi_26),
                                svgaCache,
                                true
                            )
                        } else {
                            holder.setVisible(R.id.itrctmi_26, false)

                        }
                    }
                    //第3名
                    if (topList.size >= 3) {
                        // Slot 3 follows the same pattern: avatar itrctmi_32, frame itrctmi_31,
                        // live marker itrctmi_16, value itrctmi_33, name itrctmi_34.
                        val thirdItem = topList[2]
                        holder
                            .setTextStyle(
                                R.id.itrctmi_33, R.drawable.icon_fire, 4
                            )
                            .setText(
                                R.id.itrctmi_33,
                                NumberFormatUtils.formatCountWithSuffix(thirdItem.rankValue)
                            )
                            .setText(R.id.itrctmi_34, truncate(this, thirdItem.name, 8))
                            .loadImage(
                                R.id.itrctmi_32,
                                thirdItem.pic,
                            )
                            .setImageAlpha(
                                R.id.iv_at_the_top_vip_icon3,
                                if (charmMode) thirdItem.charmIcon else thirdItem.wealthIcon,
                                height = DensityUtil.dpToPxRounded(18f),
                                ratio = 1.0f
                            )
                            .setGone(
                                R.id.itrctmi_16,
                                !thirdItem.isLiveStatus
                            )
                            .setImageResource(
                                R.id.iv_at_the_top_in_room3,
                                if (rankType == 0) R.drawable.icon_voice_day else R.drawable.icon_voice_normal
                            )
                        holder.getView<AppCompatImageView>(R.id.itrctmi_32).tag = thirdItem
                        holder.getView<AppCompatImageView>(R.id.itrctmi_32).setOnClickListener(this)
                        if (thirdItem.frame?.isNotEmpty() == true) {
                            holder.setVisible(R.id.itrctmi_31, true)
                            AppUtils.loadMedia(
                                thirdItem.frame,
                                holder.getView<ImageView>(R.id.itrctmi_31),
                                svgaCache,
                                true
                            )
                        } else {
                            holder.setVisible(R.id.itrctmi_31, false)

                        }
                    }

                }


            }

            RankListDataVo.LAYOUT_DATA_ITEM -> {
                if (charmMode) {
                    // The face marker is touched only in charmMode, where it shows when
                    // onlineStatus equals 4; outside charmMode its visibility is left as the
                    // layout set it.
                    holder.setVisible(R.id.iv_face_sa, item.onlineStatus == 4)
                }
                holder.setText(R.id.tv_user_name_ui, formatName(item.name))
                val ivFrame = holder.getView<ImageView>(R.id.riv_user_avatar_glide)
                val svgaf = holder.getView<SVGAImageView>(R.id.svga_user_avatar)
                // With a frame, the SVGA view is made visible before loading. Without one,
                // isInvisible hides it but keeps its layout space, so the row keeps the same
                // geometry either way.
                if (item.frame?.isNotEmpty() == true) {
                    svgaf.isVisible = true
                    AppUtils.loadMedia(
                        item.frame,
                        svgaf,
                        svgaCache,
                        true
                    )
                } else {
                    svgaf.isInvisible = true
                }
                val ivIcon = holder.getView<AppCompatImageView>(R.id.iv_rank_user_img)
                val tvNumber = holder.getView<TextView>(R.id.tv_rank_number)
                // The rank position comes straight from seq rather than from the adapter position.
                holder.getView<TextView>(R.id.tv_number)
                    .setText(item.seq)
                // The fire drawable is attached at the end of the value label with 4, then the
                // compact value from formatCountWithSuffix is set.
                tvNumber.setDrawableEnd(
                    R.drawable.icon_fire, 4
                )
                tvNumber.setText(NumberFormatUtils.formatCountWithSuffix(item.rankValue))

                // pic passes through ImageSource.resolveUrl before the circular load, the same
                // source the podium avatars use through loadImage.
                ivIcon.loadCircleImageSafe(
                 ImageSource.resolveUrl(item.pic),
                )
                // Despite its name, ivFrame receives the charm or wealth icon. It is sized to 18dp
                // converted to pixels at scale 1.0, matching the icon height in the podium slots.
                if (charmMode) {
                    ivFrame.loadAdaptiveImage(
                        ImageSource.resolveUrl(item.charmIcon),
                        targetHeight = DensityUtil.dpToPxRounded(18f),
                        scale = 1.0f
                    )
                } else {
                    ivFrame.loadAdaptiveImage(
                        ImageSource.resolveUrl(item.wealthIcon),
                        targetHeight = DensityUtil.dpToPxRounded(18f),
                        scale = 1.0f
                    )
                }

            }
        }
    }

    // Only the three podium avatar ids pass the filter. The tag type check guards the cast, so a
    // view with a missing or foreign tag is ignored.
    override fun onClick(view: View?) {
        if(view?.id == R.id.itrctmi_18 || view?.id == R.id.itrctmi_27 || view?.id == R.id.itrctmi_32){

            if(view?.tag is RankListDataVo)
                block(view?.tag as RankListDataVo)
        }
    }


}
