// Stands in for BannerViewPager's (com.zhpan.bannerview) BaseViewHolder: the holder of one banner page.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
