/*
 * Frame layout that inflates layout_banner into itself and forwards image lists and auto-play
 * start and stop to a BannerViewPager held in bannerView, each call skipped while that field is
 * null.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jalvedex.R
import com.zhpan.bannerview.BannerViewPager

class BannerLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)  {

    private var position = 0
    private var bannerView: BannerViewPager<CommonBannerVo>? = null

    init {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        inflate(context, R.layout.layout_banner, this)
    }

    fun setImages(imageList: List<CommonBannerVo>) {
        bannerView?.M(imageList)
    }

    fun startAutoPlay() {
        bannerView?.F0()
    }

    fun stopAutoPlay() {
        bannerView?.G0()
    }

    /**
     * Pairs a banner image URL with an untyped payload carried alongside it.
     */
    data class CommonBannerVo(
        val imageUrl: String,
        val data: Any
    )


}
