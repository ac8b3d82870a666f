/*
 * Shows one gift category as swipeable pages of up to eight gifts each, with a row of indicator
 * dots in the container under the pager. When data loads lazily, it reads the type id from its
 * arguments, shows any list cached in MmkvStore at once and subscribes to the view model. On first
 * visibility it asks the view model for the list from the network. A successful result is cached
 * and rebuilds pageGroups, the indicators and a new adapter, while the page-change listener from
 * onViewReady restyles the dots.
 */
package com.android.video.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.video.ui.dialog.GiftDialog
import com.android.video.vm.GiftViewModel
import com.base.ui.shape.ShapeView
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.model.GiftVo
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.net.ApiResult
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.R
import app.ui.databinding.LinearPagerTitleBinding
import com.alibaba.fastjson.TypeReference
import kotlin.math.ceil

/**
 * 礼物单类型列表
 */
class GiftPageFragment : BaseTitleFragment<LinearPagerTitleBinding>() {

    /**
     * 0 means no category, and both the cache read and the cache write are skipped for it.
     */
    private var giftTypeId: Int = 0

    private var pageAdapter: GiftPageAdapter? = null

    private val giftViewModel by lazy { ViewModelProviders.of(this).get(GiftViewModel::class.java) }

    /**
     * Each entry holds one page's slice of the gift list, at most eight items. The adapter takes
     * its count and items from here.
     */
    private val pageGroups = mutableListOf<List<GiftVo>>()

    companion object {
        fun newInstance(id: Int?): GiftPageFragment {
            val fragment = GiftPageFragment()
            val bundle = Bundle()
            bundle.putInt("id_key", id ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A new instance is created on every rebuild in showGiftPages, so it always reads the current
     * pageGroups.
     */
    inner class GiftPageAdapter : FragmentStatePagerAdapter(childFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Filled by getItem so that getCurrentGiftFragment can look up the fragment for a
         * position. Recreating a position overwrites its entry.
         */
        var fragmentsByPosition: MutableMap<Int, GiftPageItemFragment> = hashMapOf()

        override fun getCount(): Int = pageGroups.size

        override fun getItem(position: Int): Fragment {
            val fragment = GiftPageItemFragment.newInstance(pageGroups[position])
            fragmentsByPosition[position] = fragment
            return fragment
        }
    }

    /**
     * Puts every dot back to the unselected look: the normal colour and a 3dp width. It casts each
     * container child, so the container must hold only ShapeViews.
     */
    private fun resetIndicators() {
        for (i in 0 until binding.container.childCount) {
            (binding.container.getChildAt(i) as ShapeView).apply {
                shapeBuilder.setSolidColor(ResourceUtils.instance.getColor(R.color.indicator_normal))
                    .setCornerRadius(ScreenUtils.instance.dpToPxInt(3f)).build()
                layoutParams = layoutParams.apply {
                    width = ScreenUtils.instance.dpToPxInt(3f)
                }
            }
        }
    }

    override fun onViewReady(view: View?, bundle: Bundle?) {
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The position matches the child index because showGiftPages adds exactly one dot per
            // page, in order. The selected dot becomes white and 8dp wide.
            override fun onPageSelected(position: Int) {
                resetIndicators()
                (binding.container.getChildAt(position) as ShapeView).apply {
                    shapeBuilder.setSolidColor(Color.WHITE)
                        .setCornerRadius(ScreenUtils.instance.dpToPxInt(3f)).build()
                    layoutParams = layoutParams.apply {
                        width = ScreenUtils.instance.dpToPxInt(8f)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun lazyAndroidxData() {
        super.lazyAndroidxData()
        // Missing arguments also yield 0.
        giftTypeId = arguments?.getInt("id_key") ?: 0
        if (giftTypeId != 0) {
            // The key combines a prefix with the id, so id 5 reads "GiftsByTypeId5".
            cachedJson =
                MmkvStore.getString("GiftsByTypeId" + giftTypeId.toString())
            if (!cachedJson.isNullOrEmpty()) {
                try {
                    val typeToken = object : TypeReference<ArrayList<GiftVo>>() {}
                    // A parse failure lands in the catch, and the pages then wait for the network
                    // result.
                    val giftVos = GsonUtils.gson?.fromJson<ArrayList<GiftVo>>(cachedJson, typeToken.type)
                    showGiftPages(giftVos)
                } catch (e: Exception) {
                    // onFirstVisible requests the list from the network.
                }
            }
        }
        // 订阅响应数据
        giftViewModel.giftVosLiveData.observe(this) { onGiftLoaded(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): LinearPagerTitleBinding {
        return LinearPagerTitleBinding.inflate(layoutInflater)
    }

    override fun onFirstVisible() {
        // The cast requires this fragment to be hosted inside GiftDialog. Any other parent throws
        // ClassCastException.
        giftViewModel.requestGiftsByTypeId(giftTypeId,
            GiftFloatLayout.mapTypeToCode((parentFragment as GiftDialog).giftType))
    }

    /** 本地缓存字符串 */
    var cachedJson = ""

    private fun onGiftLoaded(result: ApiResult<List<GiftVo>>) {
        // On success the list is cached first and then shown. On error the state view is set to
        // state 3.
        result.dispatchResultWithClientErrorDefaults({
            // 成功
            cacheGifts(it)
            showGiftPages(it)
        }, { _, _ ->
            // 错误
            stateView?.setViewState(3)
        })
    }

    /**
     * A write happens only when no cached string was read at load time. A list that already came
     * from the cache is never rewritten.
     */
    fun cacheGifts(giftVos: List<GiftVo>?) {
        // 只有类型 id 不为 0 并且缓存为空才本地缓存
        if (giftTypeId == 0 || cachedJson.isNotEmpty() || giftVos == null) {
            return
        }
        try {
            // Serialisation errors are swallowed, and nothing is stored in that case.
            val json: String? = GsonUtils.toJson2(giftVos)
            if (json != null) {
                MmkvStore.putString("GiftsByTypeId" + giftTypeId.toString(), json)
            }
        } catch (_: Exception) {
        }
    }

    private fun showGiftPages(giftVos: List<GiftVo>?) {
        if (giftVos != null) {
            stateView?.setViewState(0)
            // An empty list shows the title and returns early, so pageGroups, the dots and the
            // adapter stay as they were.
            if (giftVos.isEmpty()) {
                binding.title.visibility = View.VISIBLE
                return
            } else {
                binding.title.visibility = View.GONE
            }
            val total = giftVos.size
            // For example, 19 gifts give ceil(19/8) = 3 pages, sliced as 0–8, 8–16 and 16–19.
            val pageCount = ceil(total / 8f).toInt()
            pageGroups.clear()
            for (page in 0 until pageCount) {
                val start = page * 8
                val end = minOf(start + 8, total)
                // subList returns a view backed by giftVos, not a copy.
                val pageList = giftVos.subList(start, end)
                pageGroups.add(pageList)
            }
            binding.container.removeAllViews()
            // Each page gets one dot. The first dot is white and 9dp wide; the others are 3dp wide
            // with an 8dp left margin. No dot is added while the fragment has no activity.
            repeat(pageGroups.size) { index ->
                activity?.let {
                    val shapeView = ShapeView(it)
                    shapeView.setBackgroundColor(Color.WHITE)
                    shapeView.shapeBuilder.setCornerRadius(ScreenUtils.instance.dpToPxInt(3f))
                    if (index == 0) {
                        shapeView.shapeBuilder.setSolidColor(Color.WHITE)
                            .build()
                        shapeView.layoutParams = LinearLayout.LayoutParams(
                            ScreenUtils.instance.dpToPxInt(9f),
                            ScreenUtils.instance.dpToPxInt(3f)
                        )
                    } else {
                        shapeView.shapeBuilder.setSolidColor(ResourceUtils.instance.getColor(R.color.indicator_normal))
                            .build()
                        shapeView.layoutParams =
                            LinearLayout.LayoutParams(
                                ScreenUtils.instance.dpToPxInt(3f),
                                ScreenUtils.instance.dpToPxInt(3f)
                            ).apply {
                                setMargins(ScreenUtils.instance.dpToPxInt(8f), 0, 0, 0)
                            }
                    }
                    binding.container.addView(shapeView)
                }
            }
            // A fresh adapter makes the pager drop its old pages and start at position 0.
            pageAdapter = GiftPageAdapter()
            binding.pager.adapter = pageAdapter
        }
        if (giftVos == null) {
            // A null list sets the state view to state 2.
            stateView?.setViewState(2)
        }
    }

    fun getCurrentGiftFragment(): GiftPageItemFragment? {
        // Returns null if there is no adapter yet or if no fragment was recorded for the current
        // item.
        return pageAdapter?.fragmentsByPosition?.get(binding.pager.currentItem)
    }
}
