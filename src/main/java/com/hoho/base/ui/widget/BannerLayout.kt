package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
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

    /**
     * Inflates the banner layout and attaches it as a child of this FrameLayout.
     */
    init {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        inflate(context, R.layout.layout_banner, this)
        bannerView = findBanner(this)
    }

    private fun findBanner(view: View): BannerViewPager<CommonBannerVo>? {
        if (view is BannerViewPager<*>) {
            @Suppress("UNCHECKED_CAST")
            return view as BannerViewPager<CommonBannerVo>
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findBanner(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * All banner calls use a safe call, so they do nothing while bannerView is null.
     */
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
     * Pairs an image URL with a payload typed Any, so callers decide what it carries.
     */
    data class CommonBannerVo(
        val imageUrl: String,
        val data: Any
    )


}
