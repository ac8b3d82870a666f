/*
 * Lays out one BottomTabView per TabInfo in equal-width columns and tracks which tab is selected.
 * setTabs rebuilds every child from the data and wires each click to setPosition. setPosition lets
 * the TabListener block the change, then clears all tabs and selects the new one. mCurrentPosition
 * records the last applied selection and is reset whenever the tabs are rebuilt.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.tabs.TabInfo

class MainTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: TabListener? = null
    var mDatas: MutableList<TabInfo>? = null

    var mCurrentPosition = -1

    fun setTabs(
        position: Int,
        datas: MutableList<TabInfo>,
        addIndex: Int = -1,
        addData: TabInfo? = null,
        listener: TabListener
    ) {
        this.mDatas = datas
        this.listener = listener

        removeAllViews()
        // Reset to -1 so the final setPosition call does not treat the requested tab as already
        // selected.
        mCurrentPosition = -1

        // The extra tab is inserted into the caller's own list, so mDatas and later canSelect
        // calls see it at addIndex.
        addData?.let {
            datas.add(addIndex, addData)
        }
        val size = datas.size
        for (i in 0 until size) {
            val tab = BottomTabView(context)
            val data = datas[i]
            // The tag holds the child index that the click listener passes to setPosition.
            tab.tag = i
            tab.id = data?.tag?.hashCode() ?: 0
            if (listener.shouldShowText()) {
                tab.setTabText(data.subtitle)
            }
            // TabInfo fields are reused here: width and height as icon resources, title as the
            // animation file, position as bottom spacing, count as icon size, and gravity and
            // padding as text colors.
            tab.setIconResources(data.width, data.height)
            data.title?.let { if (!TextUtils.isEmpty(it)) tab.setFileRes(it) }
            if (data.position > 0) {
                tab.setBottomSpacing(data.position)
            }
            if(data.count > 0){
                tab.setIconSize(data.count)
            }
            tab.setTextColors(data.gravity, data.padding)
            // Zero width with weight 1 shares the row equally among all tabs.
            val layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            tab.layoutParams = layoutParams
            addView(tab)
            tab.setOnClickListener { setPosition(it.tag as Int) }
        }
        setPosition(position)
    }

    companion object {
        const val TAG = "BottomTabLayout"
    }

    fun setTabCount(index: Int, countText: Int) {
        val tab = getTab(index)
        tab.setCountText(countText)
    }

    fun setPosition(position: Int) {
        // A true answer from canSelect blocks the change; with no listener set, the change goes
        // ahead.
        val select = listener?.canSelect(position, mDatas!!) == true
        if (select) {
            return
        }
        if (mCurrentPosition == position) {
            return
        }
        clearSelection()
        setSelect(position)

        this.mCurrentPosition = position
        mDatas?.size
    }

    fun setTabIcon(index: Int, path: String, ignore: Boolean = false) {
        val tab = getTab(index)
        tab.setFileRes(path)
        // Marks only this tab as selected; other tabs and mCurrentPosition are left unchanged.
        if (ignore) {
            tab.setTabSelected(true)
        }
    }

    private fun clearSelection() {
        var i = 0
        val count = childCount
        while (i < count) {
            (getChildAt(i) as BottomTabView).setTabSelected(false)
            i++
        }
    }

    /**
     * The index must name an existing child, since a missing one cannot be cast to BottomTabView.
     */
    private fun getTab(tabIndex: Int): BottomTabView {
        return getChildAt(tabIndex) as BottomTabView
    }

    private fun setSelect(tabIndex: Int) {
        val tab = getTab(tabIndex)
        tab.setTabSelected(true)
    }

    open interface TabListener {
        fun canSelect(index: Int, datas: MutableList<TabInfo>): Boolean
        fun shouldShowText(): Boolean
    }
}
