/*
 * Shows the check-in days in a seven-column RecyclerView grid. setData selects one day with the
 * same rule as CheckInDaysView, reports todayCheckIn to the listener, and installs a
 * DayListAdapter over a copy of the list. The adapter then binds each DaysList into the
 * item_check_in_day layout as cells are created or recycled. The listener is dropped on detach, so
 * it has to be set again after the view is reattached.
 */
package com.hoho.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import app.image.ImageSource
import app.ui.binding2.RecyclerListBinding
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.jalvedex.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.logDebug
import com.hoho.base.model.CheckInDaysVo
import com.hoho.base.model.DaysList

class CheckInDaysViewV1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var dayClickListener: V1DayClickListener? = null
    private var binding: RecyclerListBinding =
        RecyclerListBinding.inflate(LayoutInflater.from(context), this, true)

    private var adapter: DayListAdapter? = null

    /**
     * A selection is made only when the list holds more than six days; this is also the upper
     * clamp for the selected index.
     */
    private val maxDays = 6
    private var checkInFlag: Boolean? = false

    init {
        // Seven columns per row, with the same column count and a 6dp pixel spacing passed to the
        // decoration.
        binding.rvList.layoutManager = GridLayoutManager(context,7)
        binding.rvList.addItemDecoration(GridSpacingDecoration(7, ScreenUtils.dpToPxInt(dp = 6f)))
    }

    /**
     * 设置日历数据
     * @param vo 签到数据
     * @param checkInFlag 是否签到标记
     */
    fun setData(vo: CheckInDaysVo? = null, checkInFlag: Boolean? = false) {
        this.checkInFlag = checkInFlag
        adapter = vo?.run {
            val days: Int = (days ?: 0)
            // The listener call below runs whenever the list is non-null, even if the list is too
            // short for a selection.
            list?.let { list ->
                // 处理高亮逻辑
                if (list.size > maxDays) {
                    // Clamps days into the range 0 to 6, so days = 9 gives 6.
                    val highlightIndex = when {
                        days == 0 -> 0
                        days > maxDays -> maxDays
                        else -> days
                    }

                    // Before today's check-in, the clamped index (the next day) is selected;
                    // otherwise days - 1 is (at most the last item), or 0 when days is 0. For
                    // example, days = 3 gives index 3 before and index 2 after.
                    list[if (todayCheckIn == false) highlightIndex else if (days == 0) 0 else minOf(days - 1, list.size - 1)].isSelect = true
                }
                // 通信今日签到结果
                dayClickListener?.onCheckInChanged(todayCheckIn)
            }
            // 创建并设置适配器
            vo.list?.let { DayListAdapter(it.toMutableList()) }
        }
        // A null vo or list clears the grid's adapter.
        binding.rvList.adapter = adapter

    }

    override fun onDetachedFromWindow() {
        dayClickListener = null
        super.onDetachedFromWindow()
    }

    fun setOnDayClickListener(listener: V1DayClickListener) {
        this.dayClickListener = listener
    }

    /**
     * 通信签到数据
     */
    interface V1DayClickListener {
        // 今日签到结果
        fun onCheckInChanged(todayCheckIn: Boolean?)
    }

    /**
     * A nested rather than inner class, so binding depends only on each DaysList and the holder's
     * position.
     */
    class DayListAdapter(data: MutableList<DaysList>):
        BaseQuickAdapter<DaysList, BaseViewHolder>(R.layout.item_check_in_day, data) {
        override fun convert(holder: BaseViewHolder, vo: DaysList) {
            val tvRewardCount = holder.getView<TextView>(R.id.tvRewardCount)
            val tvDay = holder.getView<TextView>(R.id.tvDay)
            val giftImg = holder.getView<AppCompatImageView>(R.id.ivGift)
            val doIcon = holder.getView<ImageView>(R.id.ivCheckDone)
            val awardIcon = holder.getView<TextView>(R.id.tvVipDouble)
            // 设置奖励文本
            tvRewardCount.text = when (vo.awardType) {
                0 -> ""
                // With num = 5, types 1 and 2 show x5 and any type other than 0 shows 5days.
                1, 2 -> "x${vo.num}"
                else -> "${vo.num}" + "days"
            }
            // 设置天数文本
            tvDay.text = "Day${holder.layoutPosition + 1}"
            // Only an explicit false shows and loads the gift image. True or null hides it with
            // INVISIBLE, which keeps its space in the cell.
            if (vo.isCheckIn == false){
                logDebug("vo.itemImg--->${vo.itemImg}")
                giftImg.visibility = View.VISIBLE
                // The tag records the URL. There is no tag check here, so every bind of an
                // unchecked day starts a load.
                giftImg.tag = vo.itemImg
                giftImg.loadImageWithCallback(ImageSource.fromUrl(vo.itemImg))
            }else{
                giftImg.visibility = View.INVISIBLE
            }
            // 设置已签到图标
            doIcon.visibility = if (vo.isCheckIn == true) View.VISIBLE else View.INVISIBLE
            // 设置文字颜色
            tvDay.setTextColor(ResourceUtils.getColor(if (vo.isCheckIn == true) R.color.check_in_done_text else R.color.check_in_normal_text))
            // 设置vip角标
            awardIcon.visibility = if (vo.vipDouble == true) View.VISIBLE else View.INVISIBLE
            // If the item root is not a ShapeConstraintLayout, the as? cast gives null and the
            // styling is skipped.
            setItemStyle(vo.isSelect, vo.isCheckIn, holder.itemView as? ShapeConstraintLayout)

        }

        /**
         * The same styling as in CheckInDaysView: a 10dp radius, a fill chosen by checkIn, and a
         * 1-width stroke only when selected. A null layout does nothing.
         */
        fun setItemStyle(select: Boolean?, checkIn: Boolean? = false, layout: ShapeConstraintLayout?) {
            if (select == true) {
                layout?.shapeBuilder()?.setStrokeWidth(1)
                    ?.setRadius(AppUtils.dpToPxRounded(10f))
                    ?.setStrokeColor(ResourceUtils.getColor(R.color.check_in_stroke))
                    ?.setSolidColor(ResourceUtils.getColor(if (checkIn == true) R.color.check_in_done_solid else R.color.check_in_normal_solid))
                    ?.commit()
            } else {
                layout?.shapeBuilder()?.setRadius(AppUtils.dpToPxRounded(10f))
                    ?.setSolidColor(ResourceUtils.getColor(if (checkIn == true) R.color.check_in_done_solid else R.color.check_in_normal_solid))
                    ?.commit()
            }

        }
    }
}
