package com.hoho.yy.im.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Row of text actions shown in a pop-up above a message bubble (below it when there is no room),
 * aligned to the bubble's side.
 */
class PopupMenu(private val context: Context) {

    interface PopupMenuItemListener {
        fun onPopupItemClick(anchorView: View?, pos: Int, menuPos: Int)
        fun onShowPopup(contentView: View?, anchorView: View?, pos: Int): Boolean
    }

    private var pressedBackgroundColor = 0x1a000000
    private var normalBackgroundColor = 0xFFFFFFFF.toInt()
    private var normalTextColor = 0xFF222222.toInt()
    private var pressedTextColor = 0xFF222222.toInt()
    private var padding = intArrayOf(0, 0, 0, 0)
    private var cornerRadius = 0
    private var popupWindow: PopupWindow? = null

    fun setPressedBackgroundColor(color: Int) { pressedBackgroundColor = color }
    fun setNormalBackgroundColor(color: Int) { normalBackgroundColor = color }
    fun setNormalTextColor(color: Int) { normalTextColor = color }
    fun setPressedTextColor(color: Int) { pressedTextColor = color }
    fun setTextPadding(left: Int, top: Int, right: Int, bottom: Int) { padding = intArrayOf(left, top, right, bottom) }
    fun setBackgroundCornerRadius(radius: Int) { cornerRadius = radius }

    private fun background(color: Int) = GradientDrawable().apply {
        setColor(color)
        cornerRadius = this@PopupMenu.cornerRadius.toFloat()
    }

    fun showPopupListWindow(anchor: View?, labels: List<String>, alignRight: Boolean, listener: PopupMenuItemListener?) {
        if (anchor == null || labels.isEmpty()) return
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            background = background(normalBackgroundColor)
        }
        val height = (anchor.resources.displayMetrics.density * 40).toInt()
        labels.forEachIndexed { index, label ->
            val item = TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(pressedTextColor, normalTextColor)))
                setPadding(padding[0], padding[1], padding[2], padding[3])
                background = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_pressed), background(pressedBackgroundColor))
                    addState(intArrayOf(), background(normalBackgroundColor))
                }
                setOnClickListener {
                    popupWindow?.dismiss()
                    listener?.onPopupItemClick(anchor, 0, index)
                }
            }
            row.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height))
        }
        if (listener != null && !listener.onShowPopup(row, anchor, 0)) return
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val window = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isOutsideTouchable = true
        popupWindow = window
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x = if (alignRight) location[0] + anchor.width - row.measuredWidth else location[0]
        val above = location[1] - row.measuredHeight
        val y = if (above > 0) above else location[1] + anchor.height
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x.coerceAtLeast(0), y)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
