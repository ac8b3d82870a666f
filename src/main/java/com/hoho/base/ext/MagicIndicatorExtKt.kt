package com.hoho.base.ext

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.MagicIndicator
import com.hoho.base.ui.navigator.indicator.LinePagerIndicator
import com.hoho.base.ui.navigator.title.SimplePagerTitleView
import pagerindicator.AbstractTitleNavigatorAdapter
import pagerindicator.IPagerIndicator
import pagerindicator.IPagerTitleView
import pagerindicator.ViewPagerHelper
import app.navigator.GradientTitleAdapter
import app.navigator.RoundTabAdapter
import app.navigator.ScaleTitleAdapter
import app.navigator.ScaleTitleAdapter.ScaleItemListener

fun Any.createLinePagerIndicator(
    context: Context,
    lineHeightDp: Float = 6f,
    lineWidthDp: Float = 10f,
    radiusDp: Float = 3f,
    @ColorRes startColorId: Int,
    @ColorRes midColorId: Int? = null,
    @ColorRes endColorId: Int? = null
): LinePagerIndicator {
    // All three sizes are given in dp and converted to pixels here. With the defaults the line is
    // 10dp wide and 6dp high, and its 3dp radius is half the height, so both ends are fully round.
    val indicator = LinePagerIndicator(context)
    indicator.run {
        // 固定线宽模式
        mode = 2
        lineHeight = ScreenUtils.instance.dpToPx(context, lineHeightDp)
        lineWidth = ScreenUtils.instance.dpToPx(context, lineWidthDp)
        roundRadius = ScreenUtils.instance.dpToPx(context, radiusDp)
        startInterpolator = AccelerateInterpolator()
        endInterpolator = DecelerateInterpolator(2f)
        // The number of colours depends on which optional ids are given. Start only gives one
        // colour, start and end give two, and all three give start, mid and end in that order.
        // Each id is resolved to a colour value once, when the indicator is built.
        if (midColorId == null && endColorId == null) {
            setColors(
                ResourceUtils.instance.getColor(startColorId))
        } else if (midColorId == null && endColorId != null) {
            setColors(ResourceUtils.instance.getColor(startColorId),
                    ResourceUtils.instance.getColor(endColorId))
        } else if (midColorId != null && endColorId != null) {
            setColors(ResourceUtils.instance.getColor(startColorId), ResourceUtils.instance.getColor(midColorId),
                    ResourceUtils.instance.getColor(endColorId))
        } else if (midColorId != null) {
            setColors(ResourceUtils.instance.getColor(startColorId),
                    ResourceUtils.instance.getColor(midColorId))
        }
    }
    return indicator
}

/**
 * 创建并绑定一个带标题的指标器。
 *
 * @receiver MagicIndicator 实例，用于显示指标器。
 * @param context 上下文对象，用于创建视图。
 * @param titleList 标题数据列表，包含需要显示的标题文本。
 * @param viewPager 可选的 ViewPager 实例，用于与指标器联动。如果传入 null，则不进行绑定。
 * @param normalColorId 未选中标题的颜色资源 ID，使用 R.color.*** 格式。
 * @param selectedColorId 选中标题的颜色资源 ID，使用 R.color.*** 格式。
 * @param textSize 标题的文字大小，默认值为 12f。
 * @param indicator 实现 IPagerIndicator 接口的指标器实例，用于定义指标器的样式和行为。
 * @param itemClick 可选的回调函数类型，用于处理标题项点击事件。默认提供一个空实现。
 *
 * 该函数的主要功能包括：
 * 1. 创建 CommonNavigator 并设置其适配器，以管理标题和指标器的显示。
 * 2. 在适配器中，定义如何获取标题数量、创建标题视图以及提供指标器。
 * 3. 当标题被点击时，调用 itemClick 回调，并根据需要更新 ViewPager 的当前项。
 * 4. 如果传入了 ViewPager，将通过 ViewPagerHelper 将 MagicIndicator 与 ViewPager 绑定，以实现联动效果。
 *
 */
fun MagicIndicator.SimpleTitleAndLineIndicator(
    context: Context,
    titleList: List<String>,
    viewPager: ViewPager? = null,
    @ColorRes normalColorId: Int,
    @ColorRes selectedColorId: Int,
    textSize: Float = 12f,
    indicator: IPagerIndicator, // 需用户传入实现了IPagerIndicator接口的对象
    itemClick: (Int) -> Unit = {}
) {
    val commonNavigator = CommonNavigator(context).apply {
        adapter = object : AbstractTitleNavigatorAdapter() {

            // The size is read from titleList each time the navigator asks. The list is captured,
            // not copied, so it must still hold every index the navigator requests.
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // A new title view is built for each index, and both colour ids are resolved again
                // for every view.
                val customTitleView = SimplePagerTitleView(context).apply {
                    text = titleList[index]
                    normalColor = ResourceUtils.instance.getColor(normalColorId)
                    selectedColor = ResourceUtils.instance.getColor(selectedColorId)
                    this.textSize = textSize
                    // itemClick runs before the pager moves, so inside it currentItem still holds
                    // the previous page. With a null viewPager a click only calls itemClick.
                    setOnClickListener {
                        itemClick(index)
                        viewPager?.currentItem = index
                    }
                }
                return customTitleView
            }

            // 实现getIndicator抽象方法
            override fun getIndicator(context: Context): IPagerIndicator? {
                return indicator
            }
        }
    }
    // The adapter is set before the navigator is attached, and binding comes last. With a null
    // viewPager nothing follows page swipes, and only clicks change the selection.
    this.navigator = commonNavigator
    //绑定
    viewPager?.let { ViewPagerHelper.instance.bind(this, it) }
}

/**
 * 简单的标题横线绑定到 ViewPager
 * 这个函数使用给定的标题列表、视图对象和监听器，将标题与横线绑定，并实现标题随着页面的滚动而变化
 * @receiver MagicIndicator 对象，用于展示标题和横线的指示器
 * @param context 上下文环境，用于获取资源和触发导航操作
 * @param titleList 标题列表，包含每个页面的标题
 * @param viewPager ViewPager 对象，用于滑动以显示不同页面的内容
 * @param onItemSelectListener 项目选择监听器，用于处理页面选择事件
 * @param normalColorId 普通状态下标题的颜色资源 ID，默认为 titleNormal
 * @param selectedColorId 选中状态下标题的颜色资源 ID，默认为 titleSelected
 * @param lineWidth 选中状态下横线的宽度，默认为 16.0f
 * @param textSize 标题的文字大小，默认为 20.0f
 * @param lineHeight 横线的高度，默认为 3.0f
 * @param minScale 未选中标题的最小缩放倍数，默认为 0.8f
 */
fun MagicIndicator.bindSimpleTitleAndLine(
    context: Context,
    titleList: MutableList<String>,
    viewPager: ViewPager,
    onItemSelectListener: ScaleItemListener,
    normalColorId: Int = R.color.title_normal,
    selectedColorId: Int = R.color.title_selected,
    lineWidth: Float = 16.0F,
    textSize: Float = 20.0F,
    lineHeight: Float = 3.0F,
    minScale: Float = 0.8F
) {
    val navigator = CommonNavigator(context)
    // Adjust mode is always off here, while the other binders take it as a parameter.
    navigator.mAdjustMode = false
    val adapter = ScaleTitleAdapter(
        context, titleList, lineWidth, textSize, lineHeight, normalColorId,
        selectedColorId
        , minScale
    )
    adapter.setOnItemSelectListener(onItemSelectListener)
    navigator.adapter = adapter
    this.setNavigator(navigator)

    // Binding comes last, once the navigator and its adapter are attached to this indicator.
    ViewPagerHelper.instance.bind(this, viewPager)
}

/**
 * @receiver MagicIndicator 实例，用于展示标题和指示器
 * @param context 上下文，用于获取资源
 * @param titleList 标题列表，显示在指示器上
 * @param viewPager 与 ViewPager2 关联，控制页面滑动
 * @param onItemSelectListener 页面选择监听器，处理标题选择事件
 * @param isAllRound 是否启用圆角
 * @param textSize 标题字体大小
 * @param indicatorEnabled 是否启用指示器
 * @param navigatorWith 导航器宽度
 * @param indicatorHeight 指示器高度
 * @param minScale 缩放倍数，当前未使用
 * @param adjustMode 是否调整模式
 * @param normalColorId 正常状态下的文字颜色
 * @param selectedColorId 选中状态下的文字颜色
 * @param horizontalPadding 水平内边距
 * @param verticalPadding 垂直内边距
 * @param lineColors 选中状态下的背景颜色列表
 * @param linearLayoutParams 布局参数
 * @param useDinFontLight 是否使用 Din 字体轻量样式
 */
fun MagicIndicator.bindLineTitleViewPager2(
    context: Context,
    titleList: MutableList<String>,
    viewPager: ViewPager2,
    onItemSelectListener: RoundTabAdapter.OnItemSelectListener,
    isAllRound: Boolean = false,
    textSize: Float = 20f,
    indicatorEnabled: Boolean = true,
    navigatorWith: Float = 16f,
    indicatorHeight: Float = 3f,
    minScale: Float = 0.8F,
    adjustMode: Boolean = false,
    normalColorId: Int = R.color.tab_normal,
    selectedColorId: Int = R.color.tab_selected,
    horizontalPadding: Int = R.color.title_selected,
    verticalPadding: Int = R.color.tab_padding_vertical,
    lineColors: IntArray = intArrayOf(Color.parseColor("#936DDE"), Color.parseColor("#6A7DDC")),
    linearLayoutParams: LinearLayout.LayoutParams? = null,
    useDinFontLight: Boolean,
    ) {

    // Same steps as bindLineTitleViewPager, but bound to a ViewPager2 with useDinFontLight passed
    // through. useDinFontLight has no default, so every caller must supply it.
    val navigator = CommonNavigator(context)
    navigator.mAdjustMode = adjustMode
    // Arguments are positional and must match RoundTabAdapter's constructor. indicatorHeight goes
    // in before navigatorWith, which is the reverse of the parameter list above.
    val adapter = RoundTabAdapter(
        titleList, isAllRound, textSize, indicatorEnabled, indicatorHeight, navigatorWith,
        normalColorId, selectedColorId, horizontalPadding, verticalPadding,
        lineColors, linearLayoutParams, useDinFontLight
    )
    adapter.setItemSelectListener(onItemSelectListener)
    navigator.adapter = adapter
    this.setNavigator(navigator)
    ViewPagerHelper.instance.bind(this, viewPager)
}

/** bindLineTitleViewPager2 as the rank screens call it: tab flag names of their own, a read-only title list. */
fun MagicIndicator.bindLineTitleViewPager2(
    mContext: Context, titles: List<String>, viewPager: ViewPager2, itemClickListener: RoundTabAdapter.OnItemSelectListener,
    isIndex: Boolean, textSize: Float, isBoldWhenSelected: Boolean, selectedTextColor: Int, normalTextColor: Int,
    isScaleTransition: Boolean, tabLayoutParams: LinearLayout.LayoutParams? = null, isLayoutCenter: Boolean,
) = bindLineTitleViewPager2(
    mContext, titles.toMutableList(), viewPager, itemClickListener, isIndex, textSize, isBoldWhenSelected,
    adjustMode = isLayoutCenter, normalColorId = normalTextColor, selectedColorId = selectedTextColor,
    linearLayoutParams = tabLayoutParams, useDinFontLight = isScaleTransition
)

/** bindLineTitleViewPager2 as the anchor income page calls it. */
fun MagicIndicator.bindLineTitleViewPager2(
    context: Context, titles: List<String>, viewPager2: ViewPager2, onItemSelectListener: RoundTabAdapter.OnItemSelectListener, showLine: Boolean,
    textSizeSp: Float, lineWidthEqualParent: Boolean, gradient: Boolean, lineItemLp: LinearLayout.LayoutParams?, adjustMode: Boolean,
) = bindLineTitleViewPager2(context, titles.toMutableList(), viewPager2, onItemSelectListener, textSize = textSizeSp, indicatorEnabled = showLine,
    adjustMode = adjustMode, linearLayoutParams = lineItemLp, useDinFontLight = false)

/** bindLineTitleViewPager2 as the diamond mall calls it (colours as resource ids). */
fun MagicIndicator.bindLineTitleViewPager2(
    context: Context, titleList: MutableList<String>, viewPager: ViewPager2, listener: RoundTabAdapter.OnItemSelectListener,
    isAllRound: Boolean, textSize: Float, indicatorEnabled: Boolean, isIndicatorWrapContent: Boolean, textNormalColor: Int,
    textSelectColor: Int, lineColor: Int, layoutParams: LinearLayout.LayoutParams?, isIndicatorChangeSelectColor: Boolean,
) = bindLineTitleViewPager2(
    context, titleList, viewPager, listener, isAllRound, textSize, indicatorEnabled, normalColorId = textNormalColor,
    selectedColorId = textSelectColor, lineColors = intArrayOf(context.getColor(lineColor)), linearLayoutParams = layoutParams,
    adjustMode = !isIndicatorWrapContent, useDinFontLight = false
)

/** bindLineTitleViewPager as the live rank list calls it. */
fun MagicIndicator.bindLineTitleViewPager(
    context: Context, titles: MutableList<String>, viewPager: ViewPager, roundTabListener: RoundTabAdapter.OnItemSelectListener,
    isAverage: Boolean, titleSize: Float,
) = bindLineTitleViewPager(context, titles, viewPager, roundTabListener, textSize = titleSize, adjustMode = isAverage)

/**
 * @param titleList 用于显示的标题列表
 * @param onItemSelectListener Pager选择监听器，用于处理页面选择事件
 * @param indicatorHeight 指示器的高度，默认为 3f
 * @param textSize 文字大小，默认为 20f
 * @param indicatorEnabled 是否显示指示器，默认为 true
 * @param navigatorWith 导航器的宽度，默认为 16f
 * @param minScale 缩放比例，当前未使用
 * @param adjustMode 自适应模式，默认为false
 * @param normalColorId 未选中标题的颜色资源ID，使用 R.color.*** 格式，默认为 tabNormal
 * @param selectedColorId 选中标题的颜色资源ID，使用 R.color.*** 格式，默认为 tabSelected
 * @param horizontalPadding 水平方向的内边距，默认为 titleSelected
 * @param verticalPadding 垂直方向的内边距，默认为 tabPaddingVertical
 * @param lineColors 选中标题背景的线性渐变颜色列表
 * @param linearLayoutParams 背景布局参数，默认为 null
 * @param isAllRound 是否选中背景图为全圆角
 */
fun MagicIndicator.bindLineTitleViewPager(
    context: Context,
    titleList: MutableList<String>,
    viewPager: ViewPager,
    onItemSelectListener: RoundTabAdapter.OnItemSelectListener,
    isAllRound: Boolean = false,
    textSize: Float = 20f,
    indicatorEnabled: Boolean = true,
    navigatorWith: Float = 16f,
    indicatorHeight: Float = 3f,
    minScale: Float = 0.8F,
    adjustMode: Boolean = false,
    normalColorId: Int = R.color.tab_normal,
    selectedColorId: Int = R.color.tab_selected,
    horizontalPadding: Int = R.color.title_selected,
    verticalPadding: Int = R.color.tab_padding_vertical,
    lineColors: IntArray = intArrayOf(Color.parseColor("#936DDE"), Color.parseColor("#6A7DDC")),
    linearLayoutParams: LinearLayout.LayoutParams? = null
) {

    val navigator = CommonNavigator(context)
    navigator.mAdjustMode = adjustMode
    // Twelve arguments are passed, without useDinFontLight. As in the ViewPager2 variant,
    // indicatorHeight comes before navigatorWith.
    val adapter = RoundTabAdapter(
        titleList, isAllRound, textSize, indicatorEnabled, indicatorHeight, navigatorWith,
        normalColorId, selectedColorId, horizontalPadding, verticalPadding,
        lineColors, linearLayoutParams
    )
    adapter.setItemSelectListener(onItemSelectListener)
    navigator.adapter = adapter
    this.setNavigator(navigator)
    ViewPagerHelper.instance.bind(this, viewPager)
}

/**
 * 绑定自定义标题视图到 ViewPager 中
 *
 * @receiver MagicIndicator 实例，用于显示导航器
 * @param context 上下文对象，用于获取资源和操作
 * @param titleList 要显示的标题列表，包含每个标签的标题文本
 * @param viewPager ViewPager 实例，用于与导航器绑定
 * @param onItemSelectListener 当选择项发生变化时的监听器
 * @param normalColorId 未选中标题的颜色资源 ID，使用 R.color.*** 格式，默认为 titleNormal
 * @param selectedColorId 选中标题的颜色资源 ID，使用 R.color.*** 格式，默认为 titleSelected
 * @param line_width 选中状态下线条的宽度
 * @param line_text_size 标题文本的大小
 * @param line_height 选中状态下线条的高度
 * @param scale_value 未选中标题的缩放比例，默认为 0.8f
 * @param adjustMode 是否调整模式
 * @param lineColors 线性渐变背景颜色列表，用于设置选中状态下的线条颜色
 * @param typefacePath 字体
 * @param navigatorCallback 设置适配器后、绑定前对导航器的回调
 */
fun MagicIndicator.bindCustomTitleViewPager(
    context: Context,
    titleList: MutableList<String>,
    viewPager: ViewPager,
    onItemSelectListener: GradientTitleAdapter.GradientItemListener,
    normalColorId: Int = R.color.title_normal,
    selectedColorId: Int = R.color.title_selected,
    line_width: Float = 16F,
    line_text_size: Float = 20f,
    line_height: Float = 3f,
    scale_value: Float = 0.8F,
    adjustMode: Boolean = false,
    lineColors: IntArray = intArrayOf(Color.parseColor("#936DDE"), Color.parseColor("#6A7DDC")),
    typefacePath: String? = null,
    navigatorCallback: ((CommonNavigator) -> Unit)? = null
) {
    val navigator = CommonNavigator(context)
    navigator.mAdjustMode = adjustMode
    // Colour values are passed as ids, not resolved colours. typefacePath may stay null.
    val adapter = GradientTitleAdapter(
        context, titleList, line_width, line_text_size, line_height, normalColorId,
        selectedColorId
        , scale_value, lineColors, typefacePath
    )
    adapter.setOnItemSelectListener(onItemSelectListener)
    navigator.setAdapter(adapter)
    this.setNavigator(navigator)
    // When the callback runs, the navigator is already attached to this indicator, not only given
    // its adapter.
    navigatorCallback?.invoke(navigator)
    ViewPagerHelper.instance.bind(this, viewPager)

}


/** The same binding as the friends tabs call it: the pointer under the selected title is drawn only when asked. */
fun MagicIndicator.bindCustomTitleViewPager(context: Context, tabs: List<String>, pager: ViewPager, listener: GradientTitleAdapter.GradientItemListener, normalColorId: Int, selectedColorId: Int,
    isDrawBalloonPointer: Boolean, balloonPointerColors: IntArray, indicatorTypeface: String?) =
    bindCustomTitleViewPager(context, tabs.toMutableList(), pager, listener, normalColorId, selectedColorId, line_height = if (isDrawBalloonPointer) 3f else 0f, lineColors = balloonPointerColors, typefacePath = indicatorTypeface)
/** The form the invite dialog calls: the line size as dimen ids (in dp), gradient colours and a font path. */
fun MagicIndicator.bindCustomTitleViewPager(context: Context, titleList: MutableList<String>, viewPager: ViewPager, onItemSelectListener: GradientTitleAdapter.GradientItemListener,
    indicatorWidth: Int, indicatorHeight: Int, indicatorGradientColors: IntArray, fontPath: String?) = bindCustomTitleViewPager(context, titleList, viewPager, onItemSelectListener,
    line_width = context.resources.getDimension(indicatorWidth) / context.resources.displayMetrics.density, line_height = context.resources.getDimension(indicatorHeight) / context.resources.displayMetrics.density,
    lineColors = indicatorGradientColors, typefacePath = fontPath)

/**
 * 绑定自定义标题视图到 ViewPager2
 *
 * @receiver 导航指示器
 * @param context 上下文
 * @param titleList 标题列表
 * @param viewPager ViewPager2实例
 * @param onItemSelectListener 标题选择监听器
 * @param normalColorId 未选中颜色资源ID，默认为 titleNormal
 * @param selectedColorId 选中颜色资源ID，默认为 titleSelected
 * @param line_width 线条宽度，默认为 16f
 * @param line_text_size 线条文字大小，默认为 20f
 * @param line_height 线条高度，默认为 3f
 * @param scale_value 缩放比例，默认为 0.8f
 * @param adjustMode 是否调整模式，默认为 false
 * @param lineColors 渐变颜色列表，默认为紫色到蓝色渐变
 * @param typefacePath 字体
 */
fun MagicIndicator.bindCustomTitleViewPager2(
    context: Context,
    titleList: MutableList<String>,
    viewPager: ViewPager2,
    onItemSelectListener: GradientTitleAdapter.GradientItemListener,
    normalColorId: Int = R.color.title_normal,
    selectedColorId: Int = R.color.title_selected,
    line_width: Float = 16F,
    line_text_size: Float = 20f,
    line_height: Float = 3f,
    scale_value: Float = 0.8F,
    adjustMode: Boolean = false,
    lineColors: IntArray = intArrayOf(Color.parseColor("#936DDE"), Color.parseColor("#6A7DDC")),
    typefacePath: String? = null,
) {
    // Same adapter arguments and order as bindCustomTitleViewPager, but with no navigator
    // callback.
    val navigator = CommonNavigator(context)
    navigator.mAdjustMode = adjustMode
    val adapter = GradientTitleAdapter(
        context, titleList, line_width, line_text_size, line_height, normalColorId,
        selectedColorId
        , scale_value, lineColors, typefacePath
    )
    adapter.setOnItemSelectListener(onItemSelectListener)
    navigator.setAdapter(adapter)
    this.setNavigator(navigator)
    ViewPagerHelper.instance.bind(this, viewPager)
}

/** The form the recharge dialog calls: a tab listener, the selected pill's height and colours. */
fun MagicIndicator.bindCustomTitleViewPager2(context: Context, titles: List<String>, viewPager: ViewPager2, listener: GradientTitleAdapter.OnTabClickListener,
    normalColorId: Int, selectedColorId: Int, selectedIndicatorHeight: Float, adjustMode: Boolean, indicatorColors: IntArray) =
    bindCustomTitleViewPager2(context, titles.toMutableList(), viewPager, object : GradientTitleAdapter.GradientItemListener {
        override fun onItemSelected(index: Int) = listener.onTabClick(index)
    }, normalColorId, selectedColorId, line_height = selectedIndicatorHeight, adjustMode = adjustMode, lineColors = indicatorColors)
/** The form the room rank dialog calls. */
fun MagicIndicator.bindCustomTitleViewPager2(context: Context, mDataList: List<String>, pager: ViewPager2, textSelectColor: Int, textNormalColor: Int,
    onPagerTitleViewListener: GradientTitleAdapter.GradientItemListener, textSize: Float, lineScale: Float, isAdjustMode: Boolean, colors: IntArray) =
    bindCustomTitleViewPager2(context, mDataList.toMutableList(), pager, onPagerTitleViewListener, textNormalColor, textSelectColor,
        line_text_size = textSize, scale_value = lineScale, adjustMode = isAdjustMode, lineColors = colors)
/** The form the room members dialog calls. */
fun MagicIndicator.bindCustomTitleViewPager2(context: Context, titles: List<String>, viewPager: ViewPager2, listener: GradientTitleAdapter.GradientItemListener,
    normalColor: Int, selectedColor: Int, lineWidth: Float, lineWeight: Float, backgroundEnabled: Boolean, gradientColors: IntArray) =
    bindCustomTitleViewPager2(context, titles.toMutableList(), viewPager, listener, normalColor, selectedColor, line_width = lineWidth, line_height = lineWeight, lineColors = gradientColors)
/** The form the task centre calls: its tabs on a ViewPager2, the selected title's size and font, no line. */
fun MagicIndicator.bindCustomTitleViewPager(context: Context, tabList: List<String>, pager: ViewPager2, titleSelectedColorRes: Int, titleNormalColorRes: Int,
    titleSelectedSizeSp: Float, titleTextFont: String?, lineVisible: Boolean, indicatorColors: IntArray, indicatorRadius: Float,
    itemListener: GradientTitleAdapter.GradientItemListener) =
    bindCustomTitleViewPager2(context, tabList.toMutableList(), pager, itemListener, titleNormalColorRes, titleSelectedColorRes,
        line_text_size = titleSelectedSizeSp, line_height = if (lineVisible) indicatorRadius * 2 else 0f, lineColors = indicatorColors, typefacePath = titleTextFont)
/** The form the PK rank dialog calls: the round tabs, font size and an arrow under the selected one. */
fun MagicIndicator.bindLineTitleViewPager(context: Context, titles: MutableList<String>, viewPager: ViewPager, iListener: RoundTabAdapter.OnItemSelectListener,
    isAllRound: Boolean, fontSize: Float, indicatorEnabled: Boolean, isIndicatorArrowed: Boolean) =
    bindLineTitleViewPager(context, titles, viewPager, iListener, isAllRound, fontSize, indicatorEnabled)
