package com.common.ui.widget.my.layout

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.AppUtils
import app.databinding.MainTabsBinding
import app.tabs.TabInfo
import com.jalvedex.R

/**
 * 底部工具栏
 * @title 底部工具栏
 */
class BottomNavigationBar : LinearLayout, View.OnClickListener {

    /**
     * Inflated in initView, which both constructors call, so it is set before any other member
     * uses it.
     */
    lateinit var binding: MainTabsBinding

    //当前页面
    private var currentPage = 0
    //点击回调
    private var listener: OnTabListener? = null
    private var viewPager: ViewPager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    //图标文件
    private val iconNames = arrayOf("home.json", "video4.json", "msg.json", "me.json")
    //图标名称
    private val titles = arrayOf(
        resources.getString(R.string.tab_home),
        resources.getString(R.string.tab_explore),
        resources.getString(R.string.tab_message),
        resources.getString(R.string.tab_me)
    )

    /**
     * Built in initView with one entry per iconNames item. titles is read at the same index, so
     * titles needs at least as many entries as iconNames, and the four bind calls need at least
     * four.
     */
    private val tabs: MutableList<TabInfo> = mutableListOf()
    //未选中图标
    private var normalIcons: IntArray = IntArray(0)
    //文本颜色
    private var textColor: Int = Color.parseColor("#5fce30")

    private var homeLabel: TextView? = null
    private var exploreLabel: TextView? = null
    private var messageLabel: TextView? = null
    private var meLabel: TextView? = null

    private var screenWidth = 0f
    private var startPoint = PointF(0f, 0f)
    private var endPoint = PointF(0f, 0f)
    private var controlPoint1 = PointF(0f, 0f)
    private var controlPoint2 = PointF(0f, 0f)
    private var anchorPoint1 = PointF(0f, 0f)
    private var anchorPoint2 = PointF(0f, 0f)
    private var anchorPoint3 = PointF(0f, 0f)
    private var anchorPoint4 = PointF(0f, 0f)
    private var anchorPoint5 = PointF(0f, 0f)

    //文本颜色
    fun setTextColor(textColor: Int){
        this.textColor = textColor
        homeLabel!!.setTextColor(this.textColor)
        exploreLabel!!.setTextColor(this.textColor)
        messageLabel!!.setTextColor(this.textColor)
        meLabel!!.setTextColor(this.textColor)
    }

    //图标
    fun setNormalIcon(normalIcon: IntArray){
        this.normalIcons = normalIcon
    }

    /**
     * 视图仅仅更新位置
     * @param viewPager
     */
    fun setViewPager(viewPager: ViewPager?) {
        // onClick moves this pager to currentPage after every click. Passing null stops that, and
        // the tab selection still changes.
        this.viewPager = viewPager
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    private fun initView(context: Context) {
        //使用ViewBinding填充布局
        binding = MainTabsBinding.inflate(LayoutInflater.from(context), this, true)
        //添加数据实体
        iconNames.forEachIndexed { index, name ->
            tabs.add(TabInfo(subtitle = titles[index],
                gravity = Color.parseColor("#CCCCD2"),
                padding = Color.parseColor("#333333"),
                count = AppUtils.dpToPxRounded(32f), title = name))
        }
        // onClick dispatches only by view id. A view whose id is not one of the tab ids leaves the
        // selection as it is.
        binding.frameSecond.setOnClickListener(this)
        binding.tabContainer.setOnClickListener(this)
        binding.frameFourth.setOnClickListener(this)
        binding.frameThird.setOnClickListener(this)
        //绑定底部
        binding.HomeTabItem.bind(tabs[0])
        binding.ExploreTabItem.bind(tabs[1])
        binding.MessageTabItem.bind(tabs[2])
        binding.MeTabItem.bind(tabs[3])

        // LinearLayout does not call onDraw by default. This turns drawing on for this view.
        setWillNotDraw(false)
        val displayMetrics = resources.displayMetrics
        // This is the full display width in pixels, not this view's measured width.
        screenWidth = displayMetrics.widthPixels.toFloat()
        //加号
        binding.tabIcon.setOnClickListener(this)
        controlPoint1 = PointF(0f, 0f)
        startPoint = PointF(0f, 0f)
        endPoint = PointF(0f, 0f)
        controlPoint2 = PointF(0f, 0f)
        anchorPoint1 = PointF(0f, 0f)
        anchorPoint2 = PointF(0f, 0f)
        anchorPoint3 = PointF(0f, 0f)
        anchorPoint4 = PointF(0f, 0f)
        anchorPoint5 = PointF(0f, 0f)

        // Marks the home tab as selected once the binding exists. At this point currentPage is
        // already 0, so the unselect step inside has no effect.
        setCurrentPage(0)
    }

    /**
     * 消除选择
     *
     * @param currentPage 当前页面
     */
    private fun setUnSelect(currentPage: Int) {
        //设置原来的状态
        when (currentPage) {
            0 -> binding.HomeTabItem.setTabSelected(false)
            1 -> binding.ExploreTabItem.setTabSelected(false)
            2 -> binding.MessageTabItem.setTabSelected(false)
            3 -> binding.MeTabItem.setTabSelected(false)

            else -> {}
        }
    }

    /**
     * A click on the current tab only reports onTabReselected. A click on another tab reports
     * onTabSelected before currentPage changes, then selects it. The plus tab only reports
     * onExtraClick and keeps the page.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.homeTab) {
            //首页
            if (currentPage == 0) {
               if (listener != null){
                   listener!!.onTabReselected(v.id, 0)
               }
            }else{
                //设置原来的状态
                setUnSelect(currentPage)
                if (listener != null){
                    listener!!.onTabSelected(v.id, 0)
                }
                setCurrentPage(0)
            }
        } else if (v.id == R.id.exploreTab) {
            //动作
            if (currentPage == 1) {
                if (listener != null){
                    listener!!.onTabReselected(v.id, 1)
                }
            }else{
                //设置原来的状态
                setUnSelect(currentPage)
                if (listener != null){
                    listener!!.onTabSelected(v.id, 1)
                }
                setCurrentPage(1)
            }
        } else if (v.id == R.id.messageTab) {
            //消息
            if (currentPage == 2) {
                if (listener != null){
                    listener!!.onTabReselected(v.id, 2)
                }
            }else{
                //设置原来的状态
                setUnSelect(currentPage)
                if (listener != null){
                    listener!!.onTabSelected(v.id, 2)
                }
                setCurrentPage(2)
            }
        } else if (v.id == R.id.meTab) {
            //我的
            if (currentPage == 3) {
                if (listener != null){
                    listener!!.onTabReselected(v.id, 3)
                }
            }else{
                //设置原来的状态
                setUnSelect(currentPage)
                if (listener != null){
                    listener!!.onTabSelected(v.id, 3)
                }
                setCurrentPage(3)
            }
        }else if (v.id == R.id.plusTab) {
            //加号
            if (listener != null){
                listener!!.onExtraClick()
            }

        }
        //切换面板到对应位置
        if (viewPager != null) {
            // Smoothly scrolls to currentPage. After a reselect or a plus click, this is the page
            // already shown.
            viewPager!!.setCurrentItem(currentPage, true)
        }
    }

    /**
     * 更换面板
     *
     * @param currentPage 当前的页面
     */
    fun setCurrentPage(currentPage: Int) {
        // The previous tab is cleared first, so only one tab stays selected. A value outside 0..3
        // is stored but selects nothing. This neither moves the pager nor calls the listener.
        setUnSelect(this.currentPage)
        this.currentPage = currentPage
        //设置新的状态
        when (this.currentPage) {
            0 -> binding.HomeTabItem.setTabSelected(true)
            1 -> binding.ExploreTabItem.setTabSelected(true)
            2 -> binding.MessageTabItem.setTabSelected(true)
            3 -> binding.MeTabItem.setTabSelected(true)

            else -> {}
        }
    }

    /**
     * 设置未读数
     *
     * @param msgNumber
     */
    fun setMsgNumber(msgNumber: Int?) {
        //消息未读数
        binding.MessageTabItem?.setCountText(msgNumber)
    }

    /**
     * 标签点击回调
     */
    interface OnTabListener {
        //选中点击
        fun onTabSelected(viewId: Int, position: Int)
        //重复点击
        fun onTabReselected(viewId: Int, position: Int)
        /**
         * Called for the plus tab. The selection and the page are left unchanged.
         */
        fun onExtraClick()
    }

    /**
     * 设置点击回调
     * @param listener 回调
     */
    fun setOnListener(listener: OnTabListener?) {
        // May be null. Clicks still switch tabs, but nothing is notified.
        this.listener = listener
    }

}
