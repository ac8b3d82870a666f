/*
 * Binds a red-packet ranking list with two view types: type 0 is a regular row and type 1 is a
 * podium header that holds up to three entries from item.topDataList. One SvgaLruCache field is
 * shared by every bind on this adapter instance, so frame loads for all rows and podium slots go
 * through the same cache. Regular rows show the order text, a truncated name, the wealth icon, the
 * formatted value and an optional SVGA frame. The podium fills the gold, silver and bronze slots
 * from list indices 0, 1 and 2, and switches to an empty hint when the list is null or empty.
 */
package com.hoho.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.setDrawableEnd
import com.hoho.base.ext.setTextStyle
import com.hoho.base.ext.loadImageDefaults
import com.hoho.base.ext.truncate
import com.hoho.base.ext.truncateName
import com.hoho.base.model.RankRedPacketVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.opensource.svgaplayer.SVGAImageView
import app.api.R
import app.image.ImageSource
import app.core.AppUtils as DimenUtils

class RedPacketRankAdapter(data: MutableList<RankRedPacketVo>) :
    BaseMultiItemQuickAdapter<RankRedPacketVo, BaseViewHolder>(data), LoadMoreModule {

    /**
     * This one cache lives as long as the adapter and is passed to every loadMedia call in
     * convert, both for regular rows and for podium slots.
     */
    val svgaCache: SvgaLruCache = SvgaLruCache()

    /**
     * Key 0 is the regular row and key 1 is the podium header; these keys match the two when
     * branches in convert.
     */
    init {
        addItemType(0, R.layout.item_red_packet_rank)
        addItemType(1, R.layout.item_red_packet_rank_top)
    }

    override fun convert(helper: BaseViewHolder, item: RankRedPacketVo) {
        // Any itemType other than 0 or 1 falls through the when and binds nothing.
        when (item.itemType) {
            0 -> {
                helper.setText(R.id.tv_cp_name, truncateName(item.name))
                val imCp = helper.getView<ImageView>(R.id.im_level)
                val svgHeader = helper.getView<SVGAImageView>(R.id.svg_header)
                // A null or empty frame hides the SVGA view with INVISIBLE, which keeps its space
                // in the layout; otherwise the view is shown and the frame is loaded into it.
                if (item.frame != null && item.frame!!.isNotEmpty()) {
                    svgHeader.setVisibility(View.VISIBLE)

                    AppUtils.loadMedia(item.frame, svgHeader, svgaCache, true)
                } else {
                    svgHeader.setVisibility(View.INVISIBLE)
                }
                val imHeader = helper.getView<AppCompatImageView>(R.id.im_head)
                val tv_charm = helper.getView<TextView>(R.id.tv_charm)
                helper.getView<TextView>(R.id.tv_rank_order).setText(item.seq)
                tv_charm.setDrawableEnd(R.drawable.ic_rank_value, 4)
                item.rankValue?.let { tv_charm.setText(NumberFormatUtils.formatCountWithSuffix(it.toLong())) }
                imHeader.loadCircleImageSafe(ImageSource.toGlideModel(item.pic))
                imCp.loadAdaptiveImage(ImageSource.toGlideModel(item.wealthIcon), size = DimenUtils.dpToPxRounded(18f), scale = 1f)
            }

            1 -> {
                val topDataList = item.topDataList
                // A null or empty top list shows the center area and the empty hint and hides the
                // left area and both sex icons; a non-empty list hides the hint and shows the left
                // area.
                if (topDataList == null || topDataList.isEmpty()) {
                    helper.setVisible(R.id.r_center, true)
                        .setVisible(R.id.tv_empty_hint, true)
                        .setVisible(R.id.r_left, false)
                        .setVisible(R.id.iv_sex_female, false)
                        .setVisible(R.id.iv_sex_male, false)
                } else {
                    helper.setVisible(R.id.tv_empty_hint, false)
                        .setVisible(R.id.r_left, true)
                }
                val list: MutableList<RankRedPacketVo>? = item.topDataList
                // A null list skips all slot binding, and each size check below binds only the
                // slots the list can fill.
                list?.let {
                    // Index 0 fills the gold slot; a null rankValue is formatted as 0 and the name
                    // is cut to 8 characters.
                    if (it.size >= 1) {
                        val goldVo = it.get(0)
                        helper
                            .setTextStyle(R.id.tv_rang_number, R.drawable.ic_red_packet_value, 4)
                            .setText(R.id.tv_rang_number, NumberFormatUtils.formatCountWithSuffix(goldVo.rankValue?.toLong() ?: 0))
                            .setText(R.id.tv_gold_flag, truncate(goldVo.name, 8))
                            .loadImageDefaults(R.id.iv_gold_head, goldVo.pic)
                            .loadAdaptiveImage(R.id.iv_gold_sex, goldVo.charmIcon, size = DimenUtils.dpToPxRounded(18f), scale = 1f)
                        // The gold frame view is hidden when the frame is null or empty, and
                        // otherwise shown and loaded through the shared cache.
                        if (goldVo.frame == null || goldVo.frame!!.isEmpty()) {
                            helper.setVisible(R.id.iv_gold_frame, false)
                        } else {
                            helper.setVisible(R.id.iv_gold_frame, true)
                            AppUtils.loadMedia(goldVo.frame, helper.getView(R.id.iv_gold_frame), svgaCache, true)
                        }
                    }

                    // 检查列表是否包含第二个数据项
                    if (it.size >= 2) {
                        // Index 1 fills the silver slot with the same rules as gold: a null value
                        // shows as 0, the name is cut to 8 characters, and the frame is hidden
                        // when empty.
                        val silverVo = it[1] // 获取第二个数据项
                        helper
                            .setTextStyle(R.id.tv_ran_number, R.drawable.ic_red_packet_value, 4)
                            .setText(R.id.tv_ran_number, NumberFormatUtils.formatCountWithSuffix(silverVo.rankValue?.toLong() ?: 0))
                            .setText(R.id.tv_silver_flag, truncate(silverVo.name, 8))
                            .loadImageDefaults(R.id.iv_silver_head, silverVo.pic)
                            .loadAdaptiveImage(R.id.iv_silver_sex, silverVo.charmIcon, size = DimenUtils.dpToPxRounded(18f), scale = 1f)
                        // 加载银牌栏位头像的话
                        if (silverVo.frame == null || silverVo.frame!!.isEmpty()) {
                            helper.setVisible(R.id.iv_silver_frame, false)
                        } else {
                            helper.setVisible(R.id.iv_silver_frame, true)
                            AppUtils.loadMedia(silverVo.frame, helper.getView(R.id.iv_silver_frame), svgaCache, true)
                        }
                    } else {
                        // With fewer than two entries, for example a list of size 1, only the gold
                        // slot is bound and both iv_sex icons are hidden; the silver slot's views
                        // are not touched.
                        helper.setVisible(R.id.iv_sex_female, false)
                            .setVisible(R.id.iv_sex_male, false)
                    }

                    // 检查列表是否包含第三个数据项
                    if (it.size >= 3) {
                        // Index 2 fills the bronze slot with the same value, name and frame rules
                        // as the other two slots.
                        val bronzeVo = it[2] // 获取第三个数据项
                        helper
                            .setTextStyle(R.id.tv_range_number, R.drawable.ic_red_packet_value, 4)
                            .setText(R.id.tv_range_number, NumberFormatUtils.formatCountWithSuffix(bronzeVo.rankValue?.toLong() ?: 0))
                            .setText(R.id.tv_bronze_flag, truncate(bronzeVo.name, 8))
                            .loadImageDefaults(R.id.iv_bronze_head, bronzeVo.pic)
                            .loadAdaptiveImage(R.id.iv_bronze_sex, bronzeVo.charmIcon, size = DimenUtils.dpToPxRounded(18f), scale = 1f)

                        if (bronzeVo.frame == null || bronzeVo.frame!!.isEmpty()) {
                            helper.setVisible(R.id.iv_bronze_frame, false)
                        } else {
                            helper.setVisible(R.id.iv_bronze_frame, true)
                            AppUtils.loadMedia(bronzeVo.frame, helper.getView(R.id.iv_bronze_frame), svgaCache, true)
                        }
                    } else {
                        // With fewer than three entries, for example a list of size 2, only
                        // iv_sex_male is hidden and the bronze slot's views are not touched.
                        helper.setVisible(R.id.iv_sex_male, false)
                    }
                }
            }
        }
    }

}
