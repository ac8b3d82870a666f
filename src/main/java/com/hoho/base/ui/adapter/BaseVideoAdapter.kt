package com.hoho.base.ui.adapter

import android.content.Context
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

}
