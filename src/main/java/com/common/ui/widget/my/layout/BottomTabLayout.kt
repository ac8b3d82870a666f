/*
 * Builds a row of equally weighted BottomTabView children from a list of TabInfo and keeps one tab
 * selected at a time, swapping the matching fragment into R.id.fragmentContainer. setup must run
 * first, because it stores the activity, the data list and the listener that setPosition and
 * showFragment read later. A click reads the child's integer tag and goes through setPosition.
 * setPosition asks the listener, clears every tab's selection and selects the new tab. It then
 * commits one transaction that hides the visible tab fragments and shows the chosen one.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.tabs.TabInfo
import com.jalvedex.R
import kotlin.jvm.JvmOverloads

/**
 * 自定义底部布局
 * 【本质上任何自定义布局，都是将简单的自定义View进行组合为一个布局】
 * @title 自定义底部布局
 */
class BottomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Callback passed to setup. When shouldSelect returns true, setPosition stops before any
     * selection change. isSelectable decides whether subtitles become tab text.
     */
    interface OnTabSelectListener {
        fun shouldSelect(position: Int, tabs: List<TabInfo>): Boolean
        fun isSelectable(): Boolean
    }
    companion object {
        const val TAG = "BottomTabLayout"
    }

    private var listener: OnTabSelectListener? = null
    var mDatas: List<TabInfo>? = null
    /**
     * -1 means no tab is selected yet. setup resets it, so its own setPosition call is not skipped
     * as a repeat.
     */
    var mCurrentPosition = -1
    private var activity: FragmentActivity? = null

    /**
     * Casts each child to BottomTabView, so the layout must hold only views added by setup.
     */
    private fun clearSelection() {
        for (i in 0 until childCount) {
            val item = getChildAt(i) as BottomTabView
            item.setTabSelected(false)
        }
    }

    private fun getTabView(position: Int): BottomTabView {
        return getChildAt(position) as BottomTabView
    }

    /**
     * Badge rules live in BottomTabView.setCountText: 0 hides the badge and counts above 99 show
     * 99+.
     */
    fun setTabBadge(index: Int, count: Int) {
        getTabView(index).setCountText(count)
    }

    /**
     * 设置图片[path]为lottie文件的路径
     * @param position 加载下标
     * @param path 文件路径
     * @param firstLoad 是否预加载
     */
    fun setTabIcon(position: Int, path: String, firstLoad: Boolean = false) {
        // With firstLoad the tab is drawn selected without changing mCurrentPosition or any
        // fragment.
        getTabView(position).also {
            it.setFileRes(path)
            if (firstLoad) {
                it.setTabSelected(true)
            }
        }
    }

    private fun setSelect(position: Int) {
        (getChildAt(position) as BottomTabView).setTabSelected(true)
    }

    /**
     * Only fragments that are visible now are hidden, and all in the caller's transaction, so the
     * hide and show steps are committed together.
     */
    private fun hideFragments(
        activity: FragmentActivity, tabs: List<TabInfo>?, transaction: FragmentTransaction
    ) {
        tabs?.forEach {
            val fragment = activity.supportFragmentManager.findFragmentByTag(it.tag)
            if (fragment != null && fragment.isVisible) {
                transaction.hide(fragment)
            }
        }
    }

    /**
     * Reuses the fragment already registered under the tab's tag. Otherwise it adds
     * tabInfo.fragment to the container under that tag, so each tab's fragment is added once and
     * later only shown or hidden. The activity must be non-null.
     */
    fun showFragment(activity: FragmentActivity?, tabs: List<TabInfo>?, tabInfo: TabInfo?) {
        val transaction = activity!!.supportFragmentManager.beginTransaction()
        hideFragments(activity, tabs, transaction)
        val fragment =
            activity.supportFragmentManager.findFragmentByTag(tabInfo?.tag)
                ?: tabInfo?.fragment!!.also {
                    transaction.add(R.id.fragmentContainer, it, tabInfo?.tag)
                }
        transaction.show(fragment)
        // Once the activity is destroyed, commit is skipped and the hide and show steps are
        // dropped.
        if (!activity.isDestroyed) {
            transaction.commit()
        }
    }

    fun setup(
        activity: FragmentActivity,
        position: Int,
        datas: MutableList<TabInfo>,
        index: Int = -1,
        centerTab: TabInfo? = null,
        l: OnTabSelectListener
    ) {
        this.activity = activity

        // datas is stored by reference, so the center tab inserted below is also in mDatas, and
        // click positions index that list directly.
        this.mDatas = datas
        this.listener = l
        removeAllViews()
        mCurrentPosition = -1
        //构建底部的面板
        if (centerTab != null) {
            // Inserting shifts later tabs right. With 3 tabs and index 1, the center tab becomes
            // position 1, and old positions 1 and 2 become 2 and 3.
            datas.add(index,centerTab)
        }
        val size = datas.size
        for (i in 0 until size) {
            val view = BottomTabView(context)
            val tabInfo = datas[i]
            view.apply {
                // The click listener below reads this tag back as Int to get the position.
                tag = i //需要数字类型
                // Tabs with a null tag all get id 0.
                id = tabInfo.tag?.hashCode() ?: 0
                //文本选中
                if (l.isSelectable()) {
                    setTabText(tabInfo.subtitle)
                }
                //图标资源
                setIconResources(tabInfo.width,tabInfo.height)
                if (!TextUtils.isEmpty(tabInfo.title)) {
                    //lottie文件
                    setFileRes(tabInfo.title)
                }
                //占位
                if (tabInfo.position > 0) {
                    // position is passed as the spacer height in pixels. Values of 0 or less keep
                    // the layout default.
                    setBottomSpacing(tabInfo.position,)
                }
                //lottie尺寸
                if (tabInfo.count > 0) {
                    setIconSize(tabInfo.count)
                }

                setTextColors(tabInfo.gravity,tabInfo.padding)
            }
            //设置均匀填充
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            view.layoutParams = params
            addView(view)
            view.setOnClickListener { v -> setPosition(v.tag as Int) }
        }
        // The first selection runs through the listener like a click, so the listener can also
        // refuse the initial tab.
        setPosition(position)
    }

    fun setPosition(position: Int) {
        if (listener != null && listener!!.shouldSelect(position, mDatas!!)) {
            return
        }
        // Clicking the selected tab again does nothing, so its fragment is not shown again.
        if (mCurrentPosition == position) {
            return
        }
        clearSelection()

        setSelect(position)
        mCurrentPosition = position
        // Fragments switch only for positions inside mDatas.
        if (mDatas != null && mDatas!!.size > position) {
            showFragment(activity,mDatas,mDatas!![position])
        }
    }

}
