/*
 * Supplies a pager navigator with one tab per FriendTabVo entry and a single line indicator. The
 * navigator asks getCount for the number of tabs, getIndicator for the line and getTitleView for
 * each tab. Each tab's click goes through onTitleClick to whichever OnItemSelectListener was last
 * registered, and the listener receives the tab's position.
 */
package app.navigator

import pagerindicator.AbstractTitleNavigatorAdapter
import pagerindicator.IPagerIndicator
import pagerindicator.IPagerTitleView
import android.content.Context
import android.graphics.Color
import android.view.View
import com.android.lib.utils.ScreenUtils
import com.hoho.base.model.FriendTabVo
import com.hoho.base.ui.navigator.indicator.LinePagerIndicator
import com.hoho.base.ui.navigator.title.SelectFriendListTab

class FriendTabAdapter(private val mContext: Context,private val mTitleList:List<FriendTabVo>) : AbstractTitleNavigatorAdapter() {
    private var itemSelectListener: OnItemSelectListener? = null

    /**
     * Forwards the tapped position; with no listener registered the click is dropped. The view
     * argument is not used.
     */
    private fun onTitleClick(p: Int, view: View?) {
        itemSelectListener?.onItemSelect(p)
    }

    override fun getCount(): Int {
        return mTitleList.size
    }
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(
            context
        )
        // Sizes are converted from dp with the constructor's mContext, not the context passed in.
        // The corner radius is half of the 5 dp height, which is 2.5 dp.
        indicator.mode = 2
        indicator.xOffset = 0f
        indicator.lineHeight =
            ScreenUtils.instance.dpToPx(this.mContext, 5f)
        indicator.lineWidth =
            ScreenUtils.instance.dpToPx(this.mContext,16f)
        indicator.roundRadius =
            ScreenUtils.instance.dpToPx(this.mContext, 5f/2)
        indicator.setColors(
            Color.parseColor("#936DDE"),
            Color.parseColor("#6A7DDC")
        )
        return indicator
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {

        val tab = SelectFriendListTab(context)
        // position must lie within mTitleList, or the list lookup throws. Each tab shows both the
        // title and the count of its entry.
        tab.setTabTitle(mTitleList[position].title)
        tab.setTabCount(mTitleList[position].count)
        tab.setOnClickListener { v -> onTitleClick(position, v) }
        return tab
    }

    fun setItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        itemSelectListener = onItemSelectListener
    }

    interface OnItemSelectListener {
        fun onItemSelect(index: Int)
    }
}
