/*
 * Binds the agency ranking: a podium header with the top three from topDataList, followed by plain
 * rows. It uses the same model and header layout as the tab ranking, but with a fixed agency
 * background, no charm or wealth icons, and its own row layout. The header's slot containers are
 * switched on one by one, according to how many entries the list holds. Podium avatars carry their
 * entry in the view tag, and onClick hands it to block. All frame loads share the one svgaCache of
 * the adapter.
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
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.setDrawableEnd
import com.hoho.base.ext.setTextStyle
import com.hoho.base.ext.truncate
import com.hoho.base.model.RankListDataVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.opensource.svgaplayer.SVGAImageView

/**
 * block receives the tapped podium entry and does nothing by default. There is no rankType or
 * charmMode here, so the header artwork and the row content do not vary per instance.
 */
class RankAgencyAdapter(
    data: MutableList<RankListDataVo>,
    val block: (RankListDataVo) -> Unit = {},
) : BaseMultiItemQuickAdapter<RankListDataVo, BaseViewHolder>(data), LoadMoreModule,
    View.OnClickListener {
    // One cache per adapter, shared by the podium frames and the row frames through
    // AppUtils.loadMedia.
    val svgaCache = SvgaLruCache()
    // The header reuses item_rank_center_content, while data rows get item_rank_center_agency.
    init {
        addItemType(RankListDataVo.LAYOUT_FIRST_ITEM, R.layout.item_rank_center_content)
        addItemType(RankListDataVo.LAYOUT_DATA_ITEM, R.layout.item_rank_center_agency)
    }

    override fun convert(holder: BaseViewHolder, item: RankListDataVo) {

        when (item.itemType) {
            RankListDataVo.LAYOUT_FIRST_ITEM -> {

                // The background is always the agency drawable, whatever the entry holds.
                holder.setImageResource(
                    R.id.iecrtc_1, R.drawable.rank_body_agency
                )
                val topList = item.topDataList
                // For a null or empty list, the placeholder shows and the three podium containers
                // hide. A filled list has no else branch here; the slot checks below show the
                // containers instead.
                if (topList.isNullOrEmpty()) {

                    holder.setVisible(R.id.itrctmi_3, true)
                        .setVisible(R.id.itrctmi_2, true)
                        .setVisible(R.id.itrctmi_12, false)
                        .setVisible(R.id.itrctmi_7, false)
                        .setVisible(R.id.itrctmi_10, false)
                }

                // Worked cases: with two entries, itrctmi_12 and itrctmi_7 are shown and the slot
                // 3 else hides itrctmi_10. With one entry, the slot 2 else hides both itrctmi_7
                // and itrctmi_10. With null, nothing in this block runs.
                topList?.let {
                    //第1名
                    if (topList.size >= 1) {
                        val firstItem = topList[0]
                        // The slot 1 container is shown only once an entry for it exists.
                        holder.setVisible(R.id.itrctmi_12, true)
                        // The tag is stored before the listener is set, and onClick reads it back
                        // to pass the entry to block. this@RankAgencyAdapter names the adapter;
                        // inside let it is the same object as a plain this.
                        holder.getView<View>(R.id.itrctmi_18).tag = firstItem
                        holder.getView<View>(R.id.itrctmi_18).setOnClickListener(this@RankAgencyAdapter)

                        // The value label gets the fire drawable and then the compact value, and
                        // the name goes through truncate with 8. The live marker itrctmi_15 is
                        // gone unless isLiveStatus is true. Every slot uses icon_top1 for its
                        // in-room icon.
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
                            .setGone(
                                R.id.itrctmi_15,
                                !firstItem.isLiveStatus
                            )
                            .setImageResource(
                                R.id.iv_at_the_top_in_room1,
                                    R.drawable.icon_top1,
                            )

                        // A null frame and an empty frame both hide itrctmi_19; only a non-empty
                        // frame is loaded.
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
                        val secondItem = topList[1]
                        // Slot 2 uses container itrctmi_7, avatar itrctmi_27, frame itrctmi_26 and
                        // live marker itrctmi_14.
                        holder.setVisible(R.id.itrctmi_7, true)
                        holder.getView<View>(R.id.itrctmi_27).tag = secondItem
                        holder.getView<View>(R.id.itrctmi_27).setOnClickListener(this@RankAgencyAdapter)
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
                            .setImageResource(
                                R.id.iv_at_the_top_in_room2,
                                R.drawable.icon_top1,
                            )
                            .setGone(
                                R.id.itrctmi_14,
                                !secondItem.isLiveStatus
                            )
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
                    } else {
                        // Fewer than two entries means a third cannot exist either, so both the
                        // slot 2 and slot 3 containers are hidden here.
                        holder.setVisible(R.id.itrctmi_7, false)
                            .setVisible(R.id.itrctmi_10, false)
                    }
                    //第3名
                    if (topList.size >= 3) {
                        val thirdItem = topList[2]
                        // Slot 3 uses container itrctmi_10, avatar itrctmi_32, frame itrctmi_31
                        // and live marker itrctmi_16.
                        holder.setVisible(R.id.itrctmi_10, true)
                        holder.getView<View>(R.id.itrctmi_32).tag = thirdItem
                        holder.getView<View>(R.id.itrctmi_32).setOnClickListener(this@RankAgencyAdapter)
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
                            .setImageResource(
                                R.id.iv_at_the_top_in_room3,
                                R.drawable.icon_top1,
                            )
                            .setGone(
                                R.id.itrctmi_16,
                                !thirdItem.isLiveStatus
                            )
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
                    } else {
                        // With exactly two entries, only the slot 3 container needs hiding.
                        holder.setVisible(R.id.itrctmi_10, false)
                    }

                }
            }

            // Agency rows show a name, frame, position, value and avatar, but no face marker and
            // no charm or wealth icon.
            RankListDataVo.LAYOUT_DATA_ITEM -> {
                holder.setText(R.id.tv_user_name_ui, formatName(item.name))
                val svgaf = holder.getView<SVGAImageView>(R.id.svga_user_avatar)
                // isInvisible keeps the frame view's layout space when there is no frame, so rows
                // with and without frames line up.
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
                // The position text comes from seq rather than from the adapter position.
                holder.getView<TextView>(R.id.tv_number)
                    .setText(item.seq)
                // The fire drawable is attached at the end with 4 before the compact value from
                // formatCountWithSuffix is set.
                tvNumber.setDrawableEnd(
                    R.drawable.icon_fire, 4
                )
                tvNumber.setText(NumberFormatUtils.formatCountWithSuffix(item.rankValue))

                // pic is resolved through ImageSource.resolveUrl before the circular avatar load.
                ivIcon.loadCircleImageSafe(
                    ImageSource.resolveUrl(item.pic),
                )

            }
        }
    }
    // Only the three podium avatar ids are accepted, and the type check on the tag guards the
    // cast, so untagged views are ignored.
    override fun onClick(view: View?) {
        if(view?.id == R.id.itrctmi_18 || view?.id == R.id.itrctmi_27 || view?.id == R.id.itrctmi_32){

            if(view?.tag is RankListDataVo)
                block(view?.tag as RankListDataVo)
        }
    }
}
