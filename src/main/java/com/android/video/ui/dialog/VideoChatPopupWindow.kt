/*
 * Shows a small focusable popup that lists the numbers in values as centered text rows 40 dp tall.
 * Tapping a row reports its number to the optional listener and closes the popup. The rows are
 * built once in init, and showAbove places the popup relative to an anchor view's screen position.
 */
package com.android.video.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R

class VideoChatPopupWindow(context: Context) :
    PopupWindow() {
    interface OnItemSelectedListener {
        fun onValueSelected(value: Int)
    }

    private var listener: OnItemSelectedListener? = null
    /**
     * Read once in init to build the rows, so reassigning it later does not rebuild them.
     */
    var values: IntArray = intArrayOf(30, 10, 1)

    var container: LinearLayout? = null

    init {
        val contentView: View = View.inflate(context, R.layout.popup_value_list, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isTouchable = true
        setBackgroundDrawable(BitmapDrawable()) // 透明背景
        isOutsideTouchable = true
        this.contentView = contentView


        container = contentView.findViewById(R.id.ll_container)

        for (i in values.indices) {
            val tv = TextView(context)
            tv.text = values[i].toString()
            tv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.instance.dpToPxInt(dp = 40f)
            )
            tv.gravity = Gravity.CENTER
            tv.setTextColor(Color.BLACK)
            // The reported number is looked up in values by index i at the time of the tap.
            tv.setOnClickListener { v ->
                listener?.onValueSelected(values[i])
                // Dismisses after notifying, and also when no listener is set.
                dismiss()
            }
            container?.addView(tv)
        }
    }

    fun setListener(l: OnItemSelectedListener): VideoChatPopupWindow {
        this.listener = l
        return this
    }

    /**
     * Example in pixels: an anchor at x 400, y 2000 with width 100 and offsets of 240 and 360
     * gives x = 400-200-50-140 = 10 and y = 2000-1000-360-180 = 460, passed with Gravity.TOP.
     */
    fun showAbove(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val xOffset = ScreenUtils.instance.dpToPxInt(dp = 80f)
        val yOffset = ScreenUtils.instance.dpToPxInt(dp = 120f)

        showAtLocation(
            view, Gravity.TOP,
            location[0] - location[0] / 2 - view.width / 2 - (xOffset - view.width),
            location[1] - location[1] / 2 - yOffset - yOffset / 2
        )
    }


    companion object {
        fun newInstance(context: Context): VideoChatPopupWindow {
            return VideoChatPopupWindow(context)
        }
    }
}
