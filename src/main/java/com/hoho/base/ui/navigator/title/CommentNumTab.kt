/*
 * Builds a tab from an inflated layout with a title text and a count text. The whole view scales
 * with scroll progress, and the title switches between bold and plain styling when selected. The
 * four getContent methods report a box centered on the view, sized from the title's glyph width
 * and font height, so an indicator can frame the title instead of the whole tab. The init block
 * reads the title from XML attributes and assigns tabCount through its setter, so the count text
 * is filled before first display.
 */
package com.hoho.base.ui.navigator.title

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding2.TabCountBinding2

import com.jalvedex.R
import com.hoho.base.utils.NumberFormatUtils
import app.core.AppUtils as DensityUtil

import indicator.PagerTitleView

class CommentNumTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  :
    ConstraintLayout(context, attrs, defStyleAttr), PagerTitleView{
    private val binding = TabCountBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * 实现自己的入场效果
     *
     * @param index        路标下标
     * @param totalCount   总的路标数目。一般不用
     * @param enterPercent 进入的百分比，取值：0.0f~1.0f
     * @param leftToRight  true：从左到右切换；false：从右到左切换
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // Scale grows linearly from minScale to 1: with minScale 0.8 and enterPercent 0.5, the
        // scale is 0.8 + 0.2 × 0.5 = 0.9.
        scaleX = (minScale + (1.0f - minScale) * enterPercent)
        scaleY = (minScale + (1.0f - minScale) * enterPercent)
    }

    /**
     * 实现自己的离开效果
     *
     * @param index        路标下标
     * @param totalCount   总的路标数目。一般不用
     * @param leavePercent 离开的百分比，取值：1.0f~0.0f
     * @param leftToRight  true：从左到右切换；false：从右到左切换
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // This mirrors onEnter: leavePercent 0 gives 1.0 and 1 gives minScale; with 0.8 at 0.5,
        // (−0.2 × 0.5) + 1 = 0.9.
        scaleX = ((minScale - 1.0f) * leavePercent + 1.0f)
        scaleY = ((minScale - 1.0f) * leavePercent + 1.0f)
    }

    /**
     * 获取文本的左边坐标
     *
     * @return 文本的左边坐标
     */
    override fun getContentLeft(): Int {
        val contentWidth: Int = measureTextBounds(binding.tvTabText).width()
        // Adds getLeft(), so the result is in parent coordinates: left 100, width 200 and text
        // width 60 give 100 + 100 − 30 = 170.
        return getLeft() + getWidth() / 2 - contentWidth / 2
    }

    /**
     * 获取文本的上边坐标
     *
     * @return 文本的上边坐标
     */
    override fun getContentTop(): Int {
        val fontMetrics: Paint.FontMetrics = binding.tvTabText.paint.fontMetrics
        val contentHeight: Float = fontMetrics.bottom - fontMetrics.top
        // Measured from the view's own top edge. The height comes from font metrics bottom − top,
        // so it covers the full line height whatever glyphs are shown.
        return (height / 2 - contentHeight / 2).toInt()
    }

    /**
     * 返回文本的右边坐标
     *
     * @return 文本的右边坐标
     */
    override fun getContentRight(): Int {
        val contentWidth: Int = measureTextBounds(binding.tvTabText).width()
        return getLeft() + getWidth() / 2 + contentWidth / 2
    }

    /**
     * 文本的下边坐标
     *
     * @return 文本的下边坐标
     */
    override fun getContentBottom(): Int {
        val fontMetrics = binding.tvTabText.paint.fontMetrics
        val contentHeight = fontMetrics.bottom - fontMetrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }

    /**
     * Scale used at zero progress; a change only shows on the next onEnter or onLeave call.
     */
    var minScale = 0.8f

    /**
     * 测量文本的宽高
     */
    private fun measureTextBounds(textView: TextView): Rect {
        val bounds = Rect()
        val text: String = textView.text.toString()
        val paint = textView.paint

        // Returns the bounds of the glyphs as drawn with the TextView's paint. An empty title
        // gives zero width, so left and right both collapse to the center.
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    var tabCount:Int = 0
    get() {
        return field
    }
        set(value) {
            // Assigning the count also rewrites the count text, formatted by
            // NumberFormatUtils.formatRoundedCount.
            field = value
            binding.tvNumberCount.text = NumberFormatUtils.formatRoundedCount(value)
        }

    init {
        setPadding(0,0,0, DensityUtil.dp2px(5f))
        val ta= context.obtainStyledAttributes(attrs, R.styleable.CommentNumTab)
        val txt = ta.getString(R.styleable.CommentNumTab_tabTitle)
        ta.getResourceId(R.styleable.CommentNumTab_tabBackground, R.drawable.default_background)
        // The title is read before recycle, because a TypedArray must not be used after it is
        // recycled.
        ta.recycle()
        tabCount = 0
        binding.tvTabText.setText(txt)
    }

    /**
     * Only the title is restyled here; the count text's color is left to setTextColor.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        // 颜色变化
        binding.tvTabText.setTextColor(Color.parseColor("#000000"))
        binding.tvTabText.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // 颜色变化
        binding.tvTabText.setTextColor(Color.parseColor("#999999"))
        binding.tvTabText.typeface = Typeface.DEFAULT
    }

    fun setTabTitle(title:String){
        binding.tvTabText.setText(title)
    }

    /**
     * Recolors only the count text, not the title.
     */
    fun setTextColor(color : Int){
        binding.tvNumberCount.setTextColor(color)
    }

    fun setbg(res :Int){
        binding.tvNumberCount.background = resources.getDrawable(res)
    }

}
