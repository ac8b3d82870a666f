/*
 * Base for two-column video grid adapters built on LoadMoreAdapter. Item sizes are computed lazily
 * from the screen width on first use, and subclasses supply binding and holder creation through
 * the two abstract hooks that the overrides forward to.
 */
package com.hoho.base.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ScreenUtils
import com.base.ui.loadmore.LoadMoreAdapter
import app.recycler.BaseViewHolder2

/**
 * 视频视图的单行双列布局
 */
abstract class BaseVideoAdapter<T, H : BaseViewHolder2<in T>>(context: Context) :
    LoadMoreAdapter<T, H>(context) {

    //间隔
    val spaceSize by lazy { ScreenUtils.dp2px(5f) }

    //左右间距
    val leftMargin by lazy { ScreenUtils.dp2px(16f) }

    //每个对象的宽度
    val itemWidth by lazy { (ScreenUtils.getScreenWidth().toInt() - (spaceSize + leftMargin * 2)) / 2 }

    //图片圆角
    val imageRadius by lazy { ScreenUtils.dp2px(4f) }
    /**
     * JvmName keeps these functions from clashing with the getters generated for the vals. Item
     * width splits the screen width minus one gap and two side margins; for example, 1080 px with
     * a 15 px gap and 48 px margins gives (1080 − 111) / 2 = 484 px.
     */
    @JvmName("itemWidthOf") fun getItemWidth() = itemWidth
    @JvmName("leftMarginOf") fun getLeftMargin() = leftMargin
    @JvmName("spaceSizeOf") fun getSpaceSize() = spaceSize
    @JvmName("imageRadiusOf") fun getImageRadius() = imageRadius

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = onBindItemViewHolder(viewHolder, position)
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): H
    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): H = onCreateItemViewHolder(viewGroup, viewType)

}
