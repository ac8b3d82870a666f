/*
 * Fills a live-room ranking list where one row type shows the top three entries side by side and
 * the other shows one ranked entry per row. The library picks each row's layout from the item's
 * itemType through the two addItemType calls in init, and convert then binds that layout. A top
 * row takes its entries from topDataList, while a normal row binds the item's own fields. In both
 * row types, charmMode picks the charm icon or the wealth icon, and every frame animation loads
 * through the single svgaCache. Only the three top avatars are clickable: each carries its entry
 * as a tag and routes to onClick, which hands the entry to block. Implementing LoadMoreModule lets
 * the library's load-more support attach to this adapter.
 */
package com.hoho.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.jalvedex.R
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeView
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadThumbnailImage
import com.hoho.base.ext.setDrawableEnd
import com.hoho.base.ext.truncate
import com.hoho.base.model.RankListDataVo
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.ViewUtils
import com.opensource.svgaplayer.SVGAImageView

/**
 * 直播间排行榜Tab
 */
class LiveRankTabListAdapter(
    val charmMode: Boolean,
    data: MutableList<RankListDataVo>,
    val block: (RankListDataVo) -> Unit = {},
) :
    BaseMultiItemQuickAdapter<RankListDataVo, BaseViewHolder>(data), LoadMoreModule, View.OnClickListener {

    // A single cache for the whole adapter, passed to every loadMedia call in both row types.
    val svgaCache = SvgaLruCache()

    // Registers the layout for each of the two row types; convert branches on the same two
    // constants.
    init {
        addItemType(RankListDataVo.LAYOUT_FIRST_ITEM, R.layout.item_live_rank_top)   //前3
        addItemType(RankListDataVo.LAYOUT_DATA_ITEM, R.layout.item_live_rank_normal)   //其余
    }

    override fun convert(holder: BaseViewHolder, item: RankListDataVo) {
        // Binding depends only on itemType; rows of any other type fall to the empty else branch
        // and are left unbound.
        when (item.itemType) {
            RankListDataVo.LAYOUT_FIRST_ITEM -> {
                val ivHeadBg = holder.getView<AppCompatImageView>(R.id.iv_head_bg)
                val svf1 = holder.getView<SVGAImageView>(R.id.svga_top1)
                val svf2 = holder.getView<SVGAImageView>(R.id.svga_top2)
                val svf3 = holder.getView<SVGAImageView>(R.id.svga_top3)
                val glTop1 = holder.getView<ShapeView>(R.id.gl_top1)
                val glTop2 = holder.getView<ShapeView>(R.id.gl_top2)
                val glTop3 = holder.getView<ShapeView>(R.id.gl_top3)
                val ivTop1 = holder.getView<AppCompatImageView>(R.id.iv_top1)
                val ivTop2 = holder.getView<AppCompatImageView>(R.id.iv_top2)
                val ivTop3 = holder.getView<AppCompatImageView>(R.id.iv_top3)
                val tvName1 = holder.getView<TextView>(R.id.tv_top1_name)
                val tvName2 = holder.getView<TextView>(R.id.tv_top2_name)
                val tvName3 = holder.getView<TextView>(R.id.tv_top3_name)
                val tvValue1 = holder.getView<TextView>(R.id.tv_top1_value)
                val tvValue2 = holder.getView<TextView>(R.id.tv_top2_value)
                val tvValue3 = holder.getView<TextView>(R.id.tv_top3_value)
                val ivSex1 = holder.getView<ImageView>(R.id.iv_top1_icon)
                val ivSex2 = holder.getView<ImageView>(R.id.iv_top2_icon)
                val ivSex3 = holder.getView<ImageView>(R.id.iv_top3_icon)

                // A null topDataList leaves the whole top row untouched. Each slot is filled only
                // when the list reaches its index. For a two-entry list, slots 1 and 2 are bound,
                // and slot 3 is not touched here and gets no click listener. Entries after the
                // third are ignored.
                item.topDataList?.let { list ->
                    if (list.size >= 1) {
                        val bean = list[0]
                        // The three slots bind the same way: a value with its end drawable and
                        // formatted count, a name passed through truncate with 8, a frame
                        // animation, a circular avatar, a visible ShapeView, then the rank icon.
                        tvValue1.setDrawableEnd(R.drawable.ic_rank_value, 5)
                        tvValue1.text = NumberFormatUtils.formatCountWithSuffix(
                            bean.rankValue
                        )
                        tvName1.text = truncate(bean.name, 8)
                        ViewUtils.loadMedia(
                            bean.frame,
                            svf1,
                            cache = svgaCache,
                            forAdapter = true
                        )
                        ivTop1.loadCircleImageSafe(ImageSource.fromCachedUrl(bean.pic))
                        glTop1.visibility = View.VISIBLE
                        // charmMode is fixed at construction, so every row of one adapter shows
                        // the same kind of icon: charmIcon when true, wealthIcon when false, each
                        // capped at 18 dp high.
                        if (charmMode) {
                            ivSex1.loadAdaptiveImage(
                                ImageSource.fromCachedUrl(bean.charmIcon),
                                maxHeight = AppUtils.dpToPxRounded(18f),
                                sizeMultiplier = 1.0f
                            )
                        } else {
                            ivSex1.loadAdaptiveImage(
                                ImageSource.fromCachedUrl(bean.wealthIcon),
                                maxHeight = AppUtils.dpToPxRounded(18f),
                                sizeMultiplier = 1.0f
                            )
                        }
                        // The tag is rewritten on every bind, so a recycled avatar reports the
                        // entry it now shows. The adapter itself is the listener, so no lambda is
                        // created per bind.
                        ivTop1.tag = bean
                        ivTop1.setOnClickListener(this)
                    }

                    if (list.size >= 2) {
                        val bean = list[1]
                        tvValue2.setDrawableEnd(R.drawable.ic_rank_value, 5)
                        tvValue2.text = NumberFormatUtils.formatCountWithSuffix(
                            bean.rankValue
                        )
                        tvName2.text = truncate(bean.name, 8)
                        ViewUtils.loadMedia(
                            bean.frame,
                            svf2,
                            cache = svgaCache,
                            forAdapter = true
                        )
                        ivTop2.loadCircleImageSafe(ImageSource.fromCachedUrl(bean.pic))
                        glTop2.visibility = View.VISIBLE
                        if (charmMode) {
                            ivSex2.loadAdaptiveImage(
                                ImageSource.fromCachedUrl(bean.charmIcon),
                                maxHeight = AppUtils.dpToPxRounded(18f),
                                sizeMultiplier = 1.0f
                            )
                        } else {
                            ivSex2.loadAdaptiveImage(
                                ImageSource.fromCachedUrl(bean.wealthIcon),
                                maxHeight = AppUtils.dpToPxRounded(18f),
                                sizeMultiplier = 1.0f
                            )
                        }
                        ivTop2.tag = bean
                        ivTop2.setOnClickListener(this)
                    }

                    if (list.size >= 3) {
                        val bean = list[2]
                        tvValue3.setDrawableEnd(R.drawable.ic_rank_value, 5)
                        tvValue3.text = NumberFormatUtils.formatCountWithSuffix(
                            bean.rankValue
                        )
                        tvName3.text = truncate(bean.name, 8)
                        ViewUtils.loadMedia(
                            bean.frame,
                            svf3,
                            cache = svgaCache,
                            forAdapter = true
                        )
                        ivTop3.loadCircleImageSafe(ImageSource.fromCachedUrl(bean.pic))
                        glTop3.visibility = View.VISIBLE
                        if (charmMode) {
                            ivSex3.loadAdaptiveImage(
                                ImageSource.fromCachedUrl(bean.charmIcon),
                                maxHeight = AppUtils.dpToPxRounded(18f),
                                sizeMultiplier = 1.0f
                            )
                        } else {
                            ivSex3.loadAdaptiveImage(
                                ImageSource.fromCachedUrl(bean.wealthIcon),
                                maxHeight = AppUtils.dpToPxRounded(18f),
                                sizeMultiplier = 1.0f
                            )
                        }
                        ivTop3.tag = bean
                        ivTop3.setOnClickListener(this)
                    }
                }
            }

            // Normal rows use truncate's default length for the name, unlike the 8 passed for the
            // top three, and this row type gets no click listener.
            RankListDataVo.LAYOUT_DATA_ITEM -> {
                holder.setText(R.id.tv_rank_name, truncate(item.name))
                val ivSex = holder.getView<ImageView>(R.id.iv_rank_icon)
                val svf = holder.getView<SVGAImageView>(R.id.svga_rank_frame)
                ViewUtils.loadMedia(
                    item.frame,
                    svf,
                    cache = svgaCache,
                    forAdapter = true
                )
                val ivHead = holder.getView<AppCompatImageView>(R.id.iv_rank_head)
                val tvValue = holder.getView<TextView>(R.id.tv_rank_value)
                // seq is shown as given; the row does not derive a rank from its adapter position.
                holder.getView<TextView>(R.id.tv_rank_seq).text = item.seq
                tvValue.setDrawableEnd(R.drawable.ic_rank_value, 5)
                tvValue.text = NumberFormatUtils.formatCountWithSuffix(
                    item.rankValue
                )
                // The head is requested as an 80 x 80 thumbnail, not with the circle load used for
                // the top avatars.
                ivHead.loadThumbnailImage(
                    ImageSource.fromCachedUrl(item.pic),
                    reqWidth = 80,
                    reqHeight = 80
                )
                if (charmMode) {
                    ivSex.loadAdaptiveImage(
                        ImageSource.fromCachedUrl(item.charmIcon),
                        maxHeight = AppUtils.dpToPxRounded(18f),
                        sizeMultiplier = 1.0f
                    )
                } else {
                    ivSex.loadAdaptiveImage(
                        ImageSource.fromCachedUrl(item.wealthIcon),
                        maxHeight = AppUtils.dpToPxRounded(18f),
                        sizeMultiplier = 1.0f
                    )
                }
            }

            else -> {}
        }
    }

    // Receives only the clicks registered on the top avatars in convert. A null view gives a null
    // id and tag and falls through. The id must match one of the three top avatars and the tag
    // must be a RankListDataVo before block receives it. With the default block, the click has no
    // effect.
    override fun onClick(v: View?) {
        val id = v?.id
        val tag:Any? = v?.tag
        if (id == R.id.iv_top1 || id == R.id.iv_top2 || id == R.id.iv_top3) {
            if (tag is RankListDataVo){
                block(tag)
            }
        }
    }
}
