/*
 * Binds ranking rows of two view types, a simple first-item layout and a full data row, and picks
 * the branch in convert by item.itemType. Both branches load the avatar, the SVGA avatar frame, a
 * name truncated to 12 characters, the formatted rank value, and either the charm or the wealth
 * icon depending on rankType. The data row also styles itself by its layout position: positions 1
 * and 2 get position drawables and top colors, and every other position shows a numeric place.
 * Both branches decide whether the tvRank follow button shows from roomId, rankPosition, anchor
 * mode and crownEnabled, then set its text from relationType. LoadMoreModule lets the list page in
 * more rows.
 */
package com.hoho.home.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.android.lib.utils.ScreenUtils
import com.base.ui.shape.ShapeView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageViewV2
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.RankListDataVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.TextDrawableUtils
import app.api.R
import app.image.ImageSource
import app.core.AppUtils as DimenUtils

/**
 * 排行榜 adapter
 */
class RankListAdapter(
    val rankType: Int,
    mDatas: MutableList<RankListDataVo>,
    val crownEnabled: Boolean = false,
) : BaseMultiItemQuickAdapter<RankListDataVo, BaseViewHolder>(mDatas), LoadMoreModule {
    /**
     * These two keys are the only item types convert handles; an item with any other itemType
     * matches neither branch and has no views set.
     */
    init {
        addItemType(RankListDataVo.LAYOUT_FIRST_ITEM, R.layout.item_rank_list_simple)
        addItemType(RankListDataVo.LAYOUT_DATA_ITEM, R.layout.item_rank_list)
    }


    override fun convert(helper: BaseViewHolder, item: RankListDataVo) {
        //svga播放缓存
        val cache = SvgaLruCache()
        // The SvgaLruCache above is created anew on every convert call, so it serves only this
        // row's frame load and is not shared between rows or binds.
        if (item.itemType == RankListDataVo.LAYOUT_DATA_ITEM) {
//头像
            val ivRankHeader = helper.getView<AppCompatImageView>(R.id.im_header)
            //等级图片
            val ivWealthIcon = helper.getView<AppCompatImageView>(R.id.im_level)
            //名次图片
            val ivRankPosition = helper.getView<AppCompatImageView>(R.id.ivRankPosition)
            val tvRankName = helper.getView<AppCompatTextView>(R.id.tvRankName)
            val tvRankSubName = helper.getView<AppCompatTextView>(R.id.tvRankSubName)
            val tvRankAnchorSubName = helper.getView<AppCompatTextView>(R.id.tvRankAnchorSubName)
            val tvRankPosition = helper.getView<AppCompatTextView>(R.id.tvRankPosition)
            val tvRank = helper.getView<ShapeTextView>(R.id.tvRank)
            val stvItem = helper.getView<ShapeView>(R.id.item_bg)
            val avatarFrame = helper.getView<AppSvgaImageViewV2>(R.id.avatarFrame)
            // item.frame goes straight to loadMedia with no null or empty check here, and
            // avatarFrame's visibility is never changed in this adapter.
            AppUtils.loadMedia(item.frame, avatarFrame, cache,true)
            ivRankHeader.loadCircleImageSafe( ImageSource.toGlideModel(item.pic))
            // In this branch the name is not trimmed before truncation, unlike the first-item
            // branch, which trims it first.
            tvRankName.setText(com.hoho.base.utils.NumberFormatUtils.truncateWithEllipsis(item.name, 12))
            // The same formatted value is written to both sub-name views; the visibility block
            // further down decides which one the user sees.
            tvRankSubName.setText(com.hoho.base.utils.NumberFormatUtils.formatCountWithSuffix(item.rankValue))
            tvRankAnchorSubName.setText(com.hoho.base.utils.NumberFormatUtils.formatCountWithSuffix(item.rankValue))

            //判断等级：财富魅力
            val screenUtils: ScreenUtils = ScreenUtils.instance
            // rankType 2 selects charmIcon, and any other value, including 1 or 0, selects
            // wealthIcon; both paths apply the same ic_rank_value drawable, so only the icon
            // source differs.
            if (rankType == 2) {
                TextDrawableUtils.applyDrawable(context, tvRankSubName, R.drawable.ic_rank_value)
                ivWealthIcon?.loadAdaptiveImage( ImageSource.toGlideModel(item.charmIcon), size = DimenUtils.dpToPxRounded(18f), scale = 1f)
            } else {
                TextDrawableUtils.applyDrawable( context, tvRankSubName, R.drawable.ic_rank_value)
                ivWealthIcon?.loadAdaptiveImage( ImageSource.toGlideModel(item.wealthIcon), size = DimenUtils.dpToPxRounded(18f), scale = 1f)
            }
            // Styling keys off the row's layout position in the RecyclerView, not
            // item.rankPosition, so the same item can be styled differently if its position in the
            // list changes.
            val position = helper.layoutPosition
            // Positions 1 and 2 hide the numeric place and rely on the position drawable, then
            // color all three texts with rank_text_top and paint a start-to-end background
            // gradient.
            if (position == 1) {
                ivRankPosition.setImageResource(R.drawable.ic_rank_position_1)
                tvRankPosition.setVisibility(View.GONE)
                //设置王牌色
                tvRankName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_top))
                tvRankAnchorSubName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_top))
                tvRankSubName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_top))
                // The row background gets 4dp corners with a solid start color and a gradient end
                // color taken from the first-place color pair.
                stvItem.getShapeBuilder()
                    .setCornerRadius(screenUtils.dpToPx(dp = 4f))
                    .setSolidColor(tvRankName.getContext().getResources().getColor(R.color.rank_bg_first_start))
                    .setGradientColor(tvRankName.getContext().getResources().getColor(R.color.rank_bg_first_end))
                    .build()
                // tvRank becomes a 14dp-radius pill with a 1dp stroke; the pressed stroke color
                // equals the normal one, so pressing does not change the outline.
                tvRank.getShapeBuilder()
                    .setCornerRadius(screenUtils.dpToPx(dp = 14f))
                    .setStrokeWidth(screenUtils.dpToPx(dp = 1f))
                    .setStrokeColor(tvRankSubName.getContext().getResources().getColor(R.color.rank_text_top))
                    .setStrokePressedColor(tvRankSubName.getContext().getResources().getColor(R.color.rank_text_top))
                    .build()
            } else if (position == 2) {
                ivRankPosition.setImageResource(R.drawable.ic_rank_position_2)
                tvRankPosition.setVisibility(View.GONE)
                //设置皇后
                tvRankName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_top))
                tvRankAnchorSubName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_top))
                tvRankSubName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_top))
                stvItem.getShapeBuilder()
                    .setCornerRadius(screenUtils.dpToPx(dp = 4f))
                    .setSolidColor(tvRankName.getContext().getResources().getColor(R.color.rank_bg_second_start))
                    .setGradientColor(tvRankName.getContext().getResources().getColor(R.color.rank_bg_second_end))
                    .build()
                tvRank.getShapeBuilder()
                    .setCornerRadius(screenUtils.dpToPx(dp = 14f))
                    .setStrokeWidth(screenUtils.dpToPx(dp = 1f))
                    .setStrokeColor(tvRankSubName.getContext().getResources().getColor(R.color.rank_text_top))
                    .setStrokePressedColor(tvRankSubName.getContext().getResources().getColor(R.color.rank_text_top))
                    .build()
            } else {
                // Every position other than 1 or 2 uses the generic drawable and shows the number
                // over it.
                ivRankPosition.setImageResource(R.drawable.ic_rank_position_other)
                tvRankPosition.setVisibility(View.VISIBLE)
                // The shown place is layoutPosition + 1, e.g. layoutPosition 4 shows "5" and
                // layoutPosition 0 shows "1".
                tvRankPosition.setText((helper.layoutPosition + 1).toString())
                //按钮是关注常规色
                tvRankName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_normal))
                tvRankAnchorSubName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_normal))
                tvRankSubName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_normal))
                // Solid and gradient use the same rank_bg_normal color, so ordinary rows get a
                // flat background with 4dp corners.
                stvItem.getShapeBuilder()
                    .setCornerRadius(screenUtils.dpToPx(dp = 4f))
                    .setSolidColor(tvRankName.getContext().getResources().getColor(R.color.rank_bg_normal))
                    .setGradientColor(tvRankName.getContext().getResources().getColor(R.color.rank_bg_normal))
                    .build()
                tvRank.getShapeBuilder()
                    .setCornerRadius(screenUtils.dpToPx(dp = 14f))
                    .setStrokeWidth(screenUtils.dpToPx(dp = 1f))
                    .setStrokeColor(tvRankSubName.getContext().getResources().getColor(R.color.rank_stroke_normal))
                    .setStrokePressedColor(tvRankSubName.getContext().getResources().getColor(R.color.rank_stroke_normal))
                    .build()
            }
            //roomId为0时不显示按钮
            if (item.roomId == null || item.roomId != 0L) {
                // Taken with the outer check, tvRank is visible only when roomId is non-null and
                // not 0, rankPosition is exactly 1, anchor mode is on and crownEnabled is true; in
                // that one case tvRankAnchorSubName replaces tvRankSubName. For example, roomId 0
                // goes to the outer else and roomId null goes to the inner else, and both show
                // tvRankSubName with tvRank hidden.
                if (item.roomId != null) {
                    // A null rankPosition counts the same as any position other than 1 and hides
                    // the button.
                    if (item.rankPosition == null || item.rankPosition != 1) {
                        //不是第一名
                        tvRank.setVisibility(View.GONE)
                        tvRankAnchorSubName.setVisibility(View.GONE)
                        tvRankSubName.setVisibility(View.VISIBLE)
                    } else if (AppUtils.isAnchorMode() && crownEnabled) {
                        //房主模式
                        tvRank.setVisibility(View.VISIBLE)
                        // Anchor mode swaps the visible value view so the value sits beside the
                        // shown button instead of in the default spot.
                        tvRankSubName.setVisibility(View.GONE)
                        tvRankAnchorSubName.setVisibility(View.VISIBLE)
                    } else {
                        //普通模式
                        tvRank.setVisibility(View.GONE)
                        tvRankSubName.setVisibility(View.VISIBLE)
                        tvRankAnchorSubName.setVisibility(View.GONE)
                    }
                } else {
                    //普通模式
                    tvRank.setVisibility(View.GONE)
                    tvRankSubName.setVisibility(View.VISIBLE)
                    tvRankAnchorSubName.setVisibility(View.GONE)
                }
            } else {
                //普通模式
                tvRank.setVisibility(View.GONE)
                tvRankSubName.setVisibility(View.VISIBLE)
                tvRankAnchorSubName.setVisibility(View.GONE)
            }
            //设置关注文字
            if (item.relationType == 1 || item.relationType == 3) {
                // relationType 1 or 3 shows the followed label and any other value, including
                // null, shows the follow label; the text is set even when tvRank was just hidden.
                tvRank.setText(tvRank.getContext().getResources().getString(R.string.rank_followed))
            } else {
                tvRank.setText(tvRank.getContext().getResources().getString(R.string.rank_follow))
            }
        } else if (item.itemType == RankListDataVo.LAYOUT_FIRST_ITEM) {
            //头像
            val ivRankHeader = helper.getView<AppCompatImageView>(R.id.im_header)
            //等级图片
            val ivWealthIcon = helper.getView<AppCompatImageView>(R.id.im_level)
            // The first-item branch has no position-based styling, and its name and value colors
            // are always reset to rank_text_normal.
            val tvRankName = helper.getView<AppCompatTextView>(R.id.tvRankName)
            val tvRankSubName = helper.getView<AppCompatTextView>(R.id.tvRankSubName)
            val tvRank = helper.getView<ShapeTextView>(R.id.tvRank)
            // This layout's frame view uses the avatarFrameSimple id rather than avatarFrame.
            val avatarFrame = helper.getView<AppSvgaImageViewV2>(R.id.avatarFrameSimple)
            tvRankName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_normal))
            tvRankSubName.setTextColor(tvRankName.getContext().getResources().getColor(R.color.rank_text_normal))
            ivRankHeader.loadCircleImageSafe( ImageSource.toGlideModel(item.pic))
            AppUtils.loadMedia(item.frame, avatarFrame, cache,true)
            //名字去掉首尾空白
            val nameTrim = item.name?.trim()
            // The name is trimmed before truncation, so for example "  Amy  " is shown as "Amy"; a
            // null name stays null and is passed to truncateWithEllipsis as is.
            tvRankName.setText(com.hoho.base.utils.NumberFormatUtils.truncateWithEllipsis(nameTrim, 12))
            tvRankSubName.setText(com.hoho.base.utils.NumberFormatUtils.formatCountWithSuffix(item.rankValue))

            //判断等级：财富魅力
            if (rankType == 2) {
                TextDrawableUtils.applyDrawable(context, tvRankSubName, R.drawable.ic_rank_value)
                ivWealthIcon?.loadAdaptiveImage( ImageSource.toGlideModel(item.charmIcon), size = DimenUtils.dpToPxRounded(18f), scale = 1f)
            } else {
                TextDrawableUtils.applyDrawable( context, tvRankSubName, R.drawable.ic_rank_value)
                ivWealthIcon?.loadAdaptiveImage( ImageSource.toGlideModel(item.wealthIcon), size = DimenUtils.dpToPxRounded(18f), scale = 1f)
            }
            //roomId为0时不显示按钮
            if (item.roomId == null || item.roomId != 0L) {
                // This applies the same rules as the data row, but only tvRank is toggled here;
                // tvRankSubName's visibility is never changed in this branch.
                if (item.roomId != null) {
                    if (item.rankPosition == null || item.rankPosition != 1) {
                        //不是第一名
                        tvRank.setVisibility(View.GONE)
                    } else if (AppUtils.isAnchorMode() && crownEnabled) {
                        //房主模式
                        tvRank.setVisibility(View.VISIBLE)
                    } else {
                        //普通模式
                        tvRank.setVisibility(View.GONE)
                    }
                } else {
                    //普通模式
                    tvRank.setVisibility(View.GONE)
                }
            } else {
                //普通模式
                tvRank.setVisibility(View.GONE)
            }
            //设置关注文字
            if (item.relationType == 1 || item.relationType == 3) {
                // Uses the same relationType rule as the data row: 1 or 3 means followed, anything
                // else means follow.
                tvRank.setText(tvRank.getContext().getResources().getString(R.string.rank_followed))
            } else {
                tvRank.setText(tvRank.getContext().getResources().getString(R.string.rank_follow))
            }
        }
    }
}
