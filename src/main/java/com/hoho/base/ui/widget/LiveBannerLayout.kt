/*
 * Shows a pager of banner items with a separate indicator view beneath it; bindData sets up both
 * and then hands the list to the pager. Both views come from the layout inflated in init, so
 * bindData depends on init having found them. The page-change callback passes each scroll offset
 * and selected position to the indicator. A click reads the tapped item back from the pager's
 * data, stores its name and id in a Bundle through BundleCache under a key chosen by followType,
 * and then navigates through AppRouter. The inner adapter loads each item's image with a lazily
 * computed corner radius.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.core.AppUtils
import app.image.ImageSource
import com.jalvedex.R
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils as BundleCache
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.IndicatorView

class LiveBannerLayout
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        // Both views are found once in init and read by bindData and the adapter; they stay null
        // only if the inflated layout lacks those ids, and every use then becomes a no-op.
        private var pager: BannerViewPager<LiveListBannerVo>? = null
        private var indicator: IndicatorView? = null

        // Corner radius for page images: 6 dp converted to rounded pixels on first use by the
        // adapter, then reused for every page.
        private val radius: Int by lazy {
            AppUtils.dpToPxRounded(6f)
        }

        init {
            View.inflate(this.context, R.layout.layout_live_banner, this)
            pager = findViewById<BannerViewPager<LiveListBannerVo>>(R.id.live_banner_pager)
            indicator = findViewById<IndicatorView>(R.id.live_banner_indicator)
        }

        fun bindData(
            lifecycleRegistry: Lifecycle,
            list: MutableList<LiveListBannerVo>
        ) {
            // bindData starts by removing whatever bundle BundleCache holds under the exposure
            // key, so each rebind begins without it.
            BundleCache.removeCachedBundle("banner_live_room_exposure")
            // 4 dp in whole pixels, passed as a float to the indicator's l and k.
            val itemRadius = AppUtils.dpToPxRounded(4f)
            indicator?.apply {
                i(Color.parseColor("#66FFFFFF"), Color.parseColor("#FFFFFF"))
                l(itemRadius.toFloat())
                k(itemRadius.toFloat())
                h(3)
                f(0)
            }
            // The indicator gets the item count before the pager receives the list, so an empty
            // list passes 0 here.
            indicator?.g(list.size)
            indicator?.G2()

            pager?.apply {
                // A fresh adapter is installed on every bindData call, and the click listener and
                // page callback below are likewise set again each time.
                setAdapter(BannerAdapter())
                m0(3000)
                d0(Color.parseColor("#66FFFFFF"), Color.parseColor("#FFFFFF"))
                f0(6)
                e0(8)
                l0(8)
                C0(1000)
                n0(lifecycleRegistry)
                // A click first drops the cached click bundle, then reads the item from the
                // pager's own data by position, not from the list argument.
                setOnPageClickListener { _, position ->  //点击后可以拿到当前position位置的数据进行Activity的跳转等操作
                    BundleCache.removeCachedBundle("banner_live_room_click")
                    val data = pager?.data
                    val item = data?.get(position)
                    // A pager without data, or a null item at that position, leads to no
                    // navigation.
                    if (data != null && item != null) {
                        logDebug("data----------------->$item")
                        // followType 1 stores name and id under Live_Banner and routes item.follow
                        // as a route string; 2 stores the same pair under Live_Banner_H5 and
                        // passes follow to openH5 with the current access token; any other value
                        // only logs the item.
                        when (item.followType) {
                            1 -> {
                                val bundle = Bundle()
                                bundle.putString("Home_Banner_Name", item.name)
                                bundle.putInt("Home_Banner_ID", item.id)
                                BundleCache.saveBundle("Live_Banner", bundle)
                                AppRouter.routeString(item.follow)
                            }
                            2 -> {
                                val bundle = Bundle()
                                bundle.putString("Home_Banner_Name", item.name)
                                bundle.putInt("Home_Banner_ID", item.id)
                                BundleCache.saveBundle("Live_Banner_H5", bundle)
                                AppRouter.openH5(item.follow, UserManager.getDefault().accessToken)
                            }
                        }
                    }
                }
                // The callback hands each scroll position, fraction and pixel offset to the
                // indicator's b, and each selected position to its d.
                O(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        indicator?.b(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        indicator?.d(position)
                    }
                })
                // The list goes to the pager last, after the adapter, listener and callback are in
                // place.
                m(list)
            }

        }

        // Only delegates to the framework; attaching adds no behaviour here.
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
        }

        // Each page inflates item_banner_image and loads the item's image into banner_image with
        // the 6 dp radius, using banner_placeholder while loading and on error. A null holder or a
        // missing view skips loading, and a null item passes a null url to fromUrl.
        inner class BannerAdapter : BaseBannerAdapter<LiveListBannerVo>() {
            override fun bindData(
                holder: BaseViewHolder<LiveListBannerVo>?,
                data: LiveListBannerVo?,
                position: Int,
                pageSize: Int
            ) {
                val image =
                    holder?.itemView?.findViewById<AppCompatImageView>(R.id.banner_image)
                image?.apply {
                    loadScaledImageSafe(
                        ImageSource.FACTORY.fromUrl(data?.image),
                        this@LiveBannerLayout.context,
                        radius,
                        placeholderRes = R.drawable.banner_placeholder,
                        errorRes = R.drawable.banner_placeholder
                    )
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_banner_image
            }
        }

    }
