/*
 * Shows a check-in calendar as a flow of day tiles. setData marks at most one day as selected,
 * reports today's check-in state to the listener, and hands a copied list to FlowDayAdapter, which
 * the FlowLayout asks for one view per day. The seventh tile (position 6) is a wide card sized to
 * half the screen width, and the others are quarter-width tiles. checkInFlag chooses which
 * horizontal margin those widths subtract. The listener is held only while the view is attached,
 * so it must be set before setData for the callback to fire.
 */
package com.hoho.base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AppUtils
import app.image.ImageSource
import app.ui.binding2.BigCheckInItemBinding
import app.ui.binding2.CheckInBinding
import app.ui.binding2.CheckInTagsBinding
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.jalvedex.R
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.CheckInDaysVo
import com.hoho.base.model.DaysList
import com.hoho.base.ui.flowlayout.FlowLayout
import com.hoho.base.ui.flowlayout.TagAdapter

class CheckInDaysView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Cleared in onDetachedFromWindow, so it must be set again after reattaching or the check-in
     * callback is skipped.
     */
    private var dayClickListener: DayClickListener? = null
    private var binding: CheckInTagsBinding =
        CheckInTagsBinding.inflate(LayoutInflater.from(context), this, true)

    private var adapter: FlowDayAdapter? = null

    /**
     * A selection is made only when the list holds more than this many days, so at least seven. It
     * is also the highest index the selection is clamped to.
     */
    private val maxDays = 6
    /**
     * Read by FlowDayAdapter when sizing tiles: true subtracts the larger margin from the screen
     * width.
     */
    private var checkInFlag: Boolean? = false

    /**
     * Marks at most one day and rebuilds the adapter. With days = 3 and todayCheckIn false, index
     * 3 (the fourth tile) is marked; with todayCheckIn true or null, index 2 is marked. days = 0
     * marks index 0 in both cases, and days above 6 clamps to 6 before check-in. isSelect flags
     * set by earlier calls are left as they are.
     */
    fun setData(vo: CheckInDaysVo? = null, checkInFlag: Boolean? = false) {
        this.checkInFlag = checkInFlag
        adapter = vo?.run {
            val highlightIndex: Int = (days ?: 0)
            // The listener call below runs whenever the list is non-null, even when the list is
            // too short for a selection.
            list?.run {
                if (size > maxDays) {
                    val lastIndex: Int = if (highlightIndex == 0) {
                        0
                    } else if (highlightIndex > maxDays) {
                        maxDays
                    } else {
                        highlightIndex
                    }
                    // A null todayCheckIn takes the else branch, the same as true.
                    if (todayCheckIn == false) {
                        get(lastIndex).isSelect = true
                    } else {
                        get(if (highlightIndex == 0) 0 else highlightIndex - 1).isSelect =
                            true
                    }
                }
                // 回调当前签到状态
                dayClickListener?.onCheckInChanged(todayCheckIn)
            }
            // 创建并设置适配器
            vo.list?.let { FlowDayAdapter(it.toMutableList()) }
        }

        // A null vo or list gives a null adapter. The marked flag still reaches the adapter
        // because toMutableList copies the list but not the DaysList objects in it.
        binding.checkInDays.setAdapter(adapter)
    }

    override fun onDetachedFromWindow() {
        dayClickListener = null
        super.onDetachedFromWindow()
    }

    fun setOnDayClickListener(listener: DayClickListener) {
        this.dayClickListener = listener
    }

    /**
     * 签到状态回调接口
     */
    interface DayClickListener {
        // 当前签到状态
        fun onCheckInChanged(todayCheckIn: Boolean?)
    }

    /**
     * An inner class, so item views can read checkInFlag and the view's context. Items are typed
     * Any and cast back to DaysList, so an item of any other type gets the layout and width but no
     * content.
     */
    inner class FlowDayAdapter(data: MutableList<DaysList>) : TagAdapter<Any>(data) {
        @SuppressLint("SetTextI18n")
        override fun createItemView(parent: FlowLayout?, position: Int, vo: Any): View? {
            // Only the seventh day gets the wide card; every other position uses the quarter-width
            // tile.
            if (position == 6) {
                val bigCheckInBinding = BigCheckInItemBinding.inflateAndAttach(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                bigCheckInBinding.root.layoutParams =
                    bigCheckInBinding.root.layoutParams.apply {
                        // Half the screen width less 56dp when checkInFlag is true, or less 36dp
                        // otherwise. On a 1080px screen at 3x density, the 56dp case gives (1080 -
                        // 168) / 2 = 456 px.
                        if (checkInFlag == true) {
                            width =
                                ((ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(56f)) / 2).toInt()
                        } else {
                            width =
                                ((ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(36f)) / 2).toInt()
                        }
                    }
                val daysList = vo as? DaysList
                daysList?.run {
                    setItemStyle(
                        isSelect,
                        isCheckIn,
                        bigCheckInBinding.checkInLayout
                    )
                    // Type 0 shows no count, types 1 and 2 show a multiplier such as x5, and any
                    // other type shows the item name with the amount, such as name(5).
                    bigCheckInBinding.checkCountText.text = when (awardType) {
                        0 -> ""
                        1, 2 -> "x$num"
                        else -> "$itemName($num)"
                    }
                    bigCheckInBinding.checkDoneIcon.setBackgroundResource(if (isCheckIn == true) R.drawable.check_in_done_bg else R.drawable.check_in_normal_bg)
                    // The tag stores the image URL and guards the load, so the load runs only
                    // while the view has no tag.
                    if (bigCheckInBinding.checkIcon.tag == null) {
                        bigCheckInBinding.checkIcon.tag = itemImg
                        bigCheckInBinding.checkIcon.loadImageWithCallback(
                            ImageSource.fromUrl(itemImg),
                            isCircle = false
                        )
                    }
                    bigCheckInBinding.checkVipButton.visibility = if (vipDouble == true) View.VISIBLE else View.GONE
                    // The label colour follows the selected state, while the count colour follows
                    // the checked-in state.
                    bigCheckInBinding.checkInText.setTextColor(ResourceUtils.getColor(if (isSelect == true) R.color.check_in_highlight else R.color.check_in_normal_text))
                    bigCheckInBinding.checkCountText.setTextColor(ResourceUtils.getColor(if (isCheckIn == true) R.color.check_in_highlight else R.color.check_in_normal_text))
                }
                return bigCheckInBinding.root
            } else {
                val checkInBinding = CheckInBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                checkInBinding.root.layoutParams =
                    checkInBinding.root.layoutParams.apply {
                        // A quarter of the screen width less 60dp or 40dp of margin. On a 1080px
                        // screen at 3x density, the 40dp case gives (1080 - 120) / 4 = 240 px.
                        if (checkInFlag == true) {
                            width =
                                ((ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(60f)) / 4).toInt()
                        } else {
                            width =
                                ((ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(40f)) / 4).toInt()
                        }
                    }
                val daysList = vo as? DaysList
                daysList?.run {
                    setItemStyle(
                        isSelect,
                        isCheckIn,
                        checkInBinding.checkInRoot
                    )
                    // Unlike the wide card, award types other than 0, 1 and 2 show the amount
                    // followed by days, for example 5days.
                    checkInBinding.checkItemCount.text = when (awardType) {
                        0 -> ""
                        1, 2 -> "x$num"
                        else -> "$num" + "days"
                    }
                    // Labels are one-based, so position 0 reads Day1.
                    checkInBinding.checkInText.text = "Day${position + 1}"
                    checkInBinding.checkDoneIcon.setBackgroundResource(if (isCheckIn == true) R.drawable.check_in_done_bg else R.drawable.check_in_normal_bg)
                    if (checkInBinding.checkItemIcon.tag == null) {
                        checkInBinding.checkItemIcon.tag = itemImg
                        checkInBinding.checkItemIcon.loadImageWithCallback(
                            ImageSource.fromUrl(itemImg),
                            isCircle = false
                        )
                    }
                    checkInBinding.checkVipText.visibility =
                        if (vipDouble == true) View.VISIBLE else View.GONE
                    checkInBinding.checkInText.setTextColor(ResourceUtils.getColor(if (isSelect == true) R.color.check_in_highlight else R.color.check_in_normal_text))
                    checkInBinding.checkItemCount.setTextColor(ResourceUtils.getColor(if (isCheckIn == true) R.color.check_in_highlight else R.color.check_in_normal_text))
                }

                return checkInBinding.root
            }


        }

        /**
         * Draws the tile background. Every tile gets a 10dp corner radius and a fill chosen by
         * checkIn, and only a selected tile adds a 1-width stroke in the stroke colour. A null
         * layout makes this do nothing, and commit applies the builder's settings.
         */
        fun setItemStyle(
            select: Boolean?,
            checkIn: Boolean? = false,
            layout: ShapeConstraintLayout?
        ) {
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
