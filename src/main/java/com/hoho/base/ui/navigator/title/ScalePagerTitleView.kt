package com.hoho.base.ui.navigator.title

import android.content.Context
import android.util.AttributeSet

class ScalePagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleTitleView(context, attrs, defStyleAttr) {

    /**
     * 实现自己的入场效果
     *
     * @param index        路标下标
     * @param totalCount   总的路标数目。一般不用
     * @param enterPercent 进入的百分比，取值：0.0f~1.0f
     * @param leftToRight  true：从左到右切换；false：从右到左切换
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // Keeps the superclass's enter effect and adds scaling on top of it.
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // With minScale 0.75, enterPercent 0 gives 0.75, 0.5 gives 0.875, and 1 gives full size.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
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
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // Reverse of onEnter: leavePercent 0 keeps 1.0, and 1 shrinks to minScale.
        scaleX = (minScale - 1.0f) * leavePercent + 1.0f
        scaleY = (minScale - 1.0f) * leavePercent + 1.0f
    }

    var minScale = 0.75f

}
