/*
 * Builds a screen with a bottom tab bar on the activity_bottom_tab layout returned by
 * getContentLayout. onInitView binds the tab bar, the view behind it and the content frame, then
 * styles and sizes that view. It then passes getTabItems and the open styling hooks to
 * BottomTabLayout.setup, with this activity as its listener, and finally applies the content
 * bottom margin. Later helpers such as selectTab, setTabBadgeCount and updateFocusIcon forward to
 * the bound tab layout and do nothing while it is null.
 */
package com.jalvedex.base.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import resource.R
import app.core.AppUtils
import app.log.Logger
import app.tabs.TabInfo
import com.common.ui.widget.my.layout.BottomTabLayout
import com.common.ui.widget.my.layout.BottomTabLayout.OnTabSelectListener

abstract class BaseBottomTabActivity: BaseActivity(), OnTabSelectListener {
    override fun onInitView(savedInstanceState: Bundle?) {
        bottomTabLayout = findViewById(R.id.bottom_tab_layout)
        view_bottom = findViewById(R.id.view_bottom)
        tabLayout = findViewById(R.id.bottom_tab_layout)
        contentContainer2 = findViewById(R.id.fl_content)
        val tabItems = getTabItems()
        // A value of -1 from getTabBarBackgroundRes means no drawable resource, so the colour from
        // getTabBarBackgroundColor is applied instead; any other value is used as the background
        // resource.
        if (getTabBarBackgroundRes() == -1) {
            view_bottom?.setBackgroundColor(getTabBarBackgroundColor())
        } else {
            view_bottom?.setBackgroundResource(getTabBarBackgroundRes())
        }
        // The height comes from getTabBarHeight, which is 49 dp rounded to pixels unless
        // overridden; the params are assigned back so the new height takes effect.
        val layoutParams = view_bottom?.layoutParams
        layoutParams?.height = getTabBarHeight()
        view_bottom?.setLayoutParams(layoutParams)
        tabLayout?.setup(this, getDefaultPosition(), tabItems, getSelectedTabColor(), getDefaultTabItem(), this)
        setContentBottomMargin(getContentBottomMargin())
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun shouldSelect(position: Int, datas: List<TabInfo>): Boolean {
        return false
    }

    open  fun getContentBottomMargin(): Int {
        return 0
    }

    override fun getContentLayout(): Any {
        return R.layout.activity_bottom_tab
    }

    abstract fun getTabItems(): MutableList<TabInfo>

    open fun getTabBarBackgroundColor(): Int {
        return -1
    }

    open fun getTabBarBackgroundRes(): Int {
        return -1
    }

    open fun getDefaultTabItem(): TabInfo? {
        return  null
    }

    open fun getTabBarHeight(): Int {
        return AppUtils.dpToPxRounded(49f)
    }



    open fun getDefaultPosition(): Int {
        return 0
    }

    open fun getSelectedTabColor(): Int {
        return -1
    }

    open fun setTabBarBackgroundColor(color: Int) {
        view_bottom?.setBackgroundColor(color)
    }
    open fun setTabBadgeCount(position: Int, count: Int) {
        tabLayout?.setTabBadge(position, count)
    }

    open fun selectTab(position: Int) {
        tabLayout?.setPosition(position)
    }



    /**
     * fl_content must carry ConstraintLayout layout params, since they are cast before the margin
     * is set; the left, top and right margins are reset to 0 each time.
     */
    open fun setContentBottomMargin(marginBottom: Int) {
        val layoutParams = contentContainer2?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, marginBottom)
        contentContainer2?.layoutParams = layoutParams
    }

    open fun updateFocusIcon(position: Int, path: String, saveTab: Boolean = false) {
        tabLayout?.setTabIcon(position, path, saveTab)
    }

    var tabLayout: BottomTabLayout? = null
    var contentContainer2: FrameLayout? = null
    var view_bottom: View? = null
    var bottomTabLayout: BottomTabLayout? = null

    /**
     * bottomTabLayout and tabLayout are both bound to the same bottom_tab_layout view, so this
     * method and getTabPosition both report its mCurrentPosition, or 0 before onInitView has run.
     */
    open fun getBottomTabPosition() :Int{
        var position = 0
        if (bottomTabLayout?.mCurrentPosition != null) {
            position =  bottomTabLayout!!.mCurrentPosition
        }
        return position
    }

    /**
     * Must be called after onInitView has bound tabLayout; before that, the non-null assertion
     * throws.
     */
    open fun requireTabLayout(): BottomTabLayout {
        Logger.d("---->$tabLayout", "unReadMsgCountObserver")
        return tabLayout!!
    }

    open fun getTabPosition(): Int {
        return tabLayout?.mCurrentPosition ?: 0
    }

    fun getTabItem(position: Int): TabInfo? {
        return tabLayout?.mDatas?.get(position)
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    companion object {
        private const val POSITION_KEY: String = "POSITION"
    }
}
