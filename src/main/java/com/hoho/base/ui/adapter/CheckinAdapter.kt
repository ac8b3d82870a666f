/*
 * Lays out check-in day items as tiles of one fixed size and styles each tile from the item's
 * type. The constructor works out a tile width and height once, either from the screen width with
 * seven tiles across or from a fixed 290 dp panel with four across. Every later convert call
 * applies that same size before it picks the background, icon, hint text and colors. The tile at
 * adapter position 6 takes its own two-way branch, so the same type value can look different
 * there. The sizes are set only in init, so changing sevenPerRow afterwards does not change them.
 */
package com.hoho.base.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.hoho.base.model.CheckinItem
import com.hoho.base.utils.SpanHelper

class CheckinAdapter(var sevenPerRow: Boolean = true) : BaseQuickAdapter<CheckinItem, BaseViewHolder>(R.layout.item_checkin) {
    /**
     * Pixel size given to each tile's cl_role container; written once in init and read on every
     * bind.
     */
    var itemWidth: Int = 0
    var itemHeight: Int = 0

    init {
        val screenUtils = ScreenUtils.instance
        if (sevenPerRow) {
            // Seven across: take the screen width, remove 30 dp of margin on each side and six 4
            // dp gaps, then split what is left seven ways. For example, a 1080 px screen at 3 px
            // per dp gives 1080 − 180 − 72 = 828 px, and 828 / 7 is truncated to 118 px per tile.
            var width = screenUtils.getScreenWidthPx()
            width -= screenUtils.dpToPx(dp = 30f) * 2
            width -= screenUtils.dpToPx(dp = 4f) * 6
            itemWidth = (width / 7).toInt()
            // Height is derived from itemWidth by scaleByRatio with the 41 dp and 62 dp reference
            // sizes, so it follows the computed width on any screen.
            itemHeight = screenUtils.scaleByRatio(
                itemWidth,
                screenUtils.dpToPx(dp = 41f),
                screenUtils.dpToPx(dp = 62f)
            )
        } else {
            // Four across inside a fixed 290 dp width: remove 43 dp on each side and three 12 dp
            // gaps, leaving 290 − 86 − 36 = 168 dp, which gives tiles 42 dp wide, converted to
            // pixels.
            var width = screenUtils.dpToPx(dp = 290f)
            width -= screenUtils.dpToPx(dp = 43f) * 2
            width -= screenUtils.dpToPx(dp = 12f) * 3
            itemWidth = (width / 4).toInt()
            itemHeight = screenUtils.scaleByRatio(
                itemWidth,
                screenUtils.dpToPx(dp = 41f),
                screenUtils.dpToPx(dp = 62f)
            )
        }
    }

    public override fun convert(holder: BaseViewHolder, item: CheckinItem) {
        val roleView: View = holder.getView(R.id.cl_role)

        // The container is resized on every bind, so recycled views always take the computed size
        // whatever the layout XML declares; assigning layoutParams back makes the view lay itself
        // out again.
        val layoutParams = roleView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        roleView.layoutParams = layoutParams
        val bgImage: View = holder.getView(R.id.view_bg)
        val tvDay: AppCompatTextView = holder.getView(R.id.tv_day)
        val imgFg: AppCompatImageView = holder.getView(R.id.iv_fg)
        val imgGet: AppCompatImageView = holder.getView(R.id.iv_get)
        val tvHint: AppCompatTextView = holder.getView(R.id.tv_hint)
        val bgGotten: View = holder.getView(R.id.view_gotten)
        val tvGotten: AppCompatTextView = holder.getView(R.id.tv_gotten)


        // The day label comes from the checkin_day format string filled with item.day.
        tvDay.text = tvDay.context.resources.getString(R.string.checkin_day, item.day)
        // The seventh day shows the big gift
        if(holder.adapterPosition == 6) {
            // This position checks only for type 1: type 1 gets the selected background, the white
            // big-gift icon and the iv_get mark, and every other type, including 2, 3 and 4, gets
            // the unselected waiting look with the big_gift hint.
            if (item.type == 1) {
                // Each branch sets the background, all four visibility flags, the icon and the day
                // color, because rows are recycled and any value left unset would carry over from
                // the previous item.
                bgImage.setBackgroundResource(R.drawable.bg_role_select)
                imgGet.visibility = View.VISIBLE
                tvHint.visibility = View.GONE
                bgGotten.visibility = View.GONE
                tvGotten.visibility = View.GONE
                imgFg.setImageResource(R.drawable.ic_role_big_gift_white)
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                bgImage.setBackgroundResource(R.drawable.bg_role_unselect)
                imgGet.visibility = View.GONE
                tvHint.visibility = View.VISIBLE
                bgGotten.visibility = View.GONE
                tvGotten.visibility = View.GONE
                imgFg.setImageResource(R.drawable.ic_role_big_gift)
                SpanHelper.spanOf(tvHint).append(context.getString(R.string.big_gift))
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_hint))
                    .setFontSize(8, true).create()
                tvDay.setTextColor(ContextCompat.getColor(context,R.color.text_hint))
            }
        }else{
            // Other positions branch on type. Types 0 and 4 give the same waiting tile, 1 gives
            // the selected look with the regular white gift, 3 shows the gotten overlay, and 2
            // shows a +exp hint. Any other type sets nothing, so the view keeps whatever the
            // previous bound item left on it.
            when (item.type) {
                0 -> {
                    bgImage.setBackgroundResource(R.drawable.bg_role_unselect)
                    imgGet.visibility = View.GONE
                    tvHint.visibility = View.VISIBLE
                    bgGotten.visibility = View.GONE
                    tvGotten.visibility = View.GONE
                    imgFg.setImageResource(R.drawable.ic_role_gift_all)
                    SpanHelper.spanOf(tvHint).append(context.getString(R.string.wait_sign))
                        .setForegroundColor(ContextCompat.getColor(context, R.color.text_hint))
                        .setFontSize(8, true).create()
                    tvDay.setTextColor(ContextCompat.getColor(context,R.color.text_hint))
                }
                1 -> {
                    bgImage.setBackgroundResource(R.drawable.bg_role_select)
                    imgGet.visibility = View.VISIBLE
                    tvHint.visibility = View.GONE
                    bgGotten.visibility = View.GONE
                    tvGotten.visibility = View.GONE
                    imgFg.setImageResource(R.drawable.ic_role_gift_all_white)
                    tvDay.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                4 -> {
                    bgImage.setBackgroundResource(R.drawable.bg_role_unselect)
                    imgGet.visibility = View.GONE
                    tvHint.visibility = View.VISIBLE
                    bgGotten.visibility = View.GONE
                    tvGotten.visibility = View.GONE
                    imgFg.setImageResource(R.drawable.ic_role_gift_all)
                    SpanHelper.spanOf(tvHint).append(context.getString(R.string.wait_sign))
                        .setForegroundColor(ContextCompat.getColor(context, R.color.text_hint))
                        .setFontSize(8, true).create()
                    tvDay.setTextColor(ContextCompat.getColor(context,R.color.text_hint))
                }
                // Type 3 hides the hint and shows the view_gotten layer with the signed text over
                // the unselected background.
                3 -> {
                    bgImage.setBackgroundResource(R.drawable.bg_role_unselect)
                    imgGet.visibility = View.GONE
                    tvHint.visibility = View.GONE
                    bgGotten.visibility = View.VISIBLE
                    tvGotten.visibility = View.VISIBLE
                    imgFg.setImageResource(R.drawable.ic_role_gift_all)
                    tvGotten.text = context.getString(R.string.signed)
                    tvDay.setTextColor(ContextCompat.getColor(context,R.color.text_hint))
                }

                2 -> {
                    bgImage.setBackgroundResource(R.drawable.bg_role_select)
                    imgGet.visibility = View.GONE
                    tvHint.visibility = View.VISIBLE
                    bgGotten.visibility = View.GONE
                    tvGotten.visibility = View.GONE
                    imgFg.setImageResource(R.drawable.ic_role_gift_all_white)
                    // Builds the hint in two spans, a "+" at font size 10 and then the exp number
                    // at size 12, both white. An exp of 20 reads "+20", with the plus sign smaller
                    // than the number.
                    SpanHelper.spanOf(tvHint).append("+")
                        .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                        .setFontSize(10, true)
                        .append(item.exp.toString())
                        .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                        .setFontSize(12, true).create()
                    tvDay.setTextColor(ContextCompat.getColor(context,R.color.white))
                }

                }
        }

    }
}
