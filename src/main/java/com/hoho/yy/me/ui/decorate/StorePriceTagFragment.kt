/*
 * Builds a price-tab screen from the DecorateTypeVo passed in the arguments, which onViewReady
 * reads. Each price entry becomes one tab title in a navigator, and a ViewPager2 gets one
 * StoreLuckyIdListFragment page per entry. Both come from the same priceVoList, so a tab index and
 * a page position always point at the same entry. ViewPagerHelper links the navigator to the
 * pager, tapping a tab moves the pager, and the navigator's selected and deselected callbacks
 * restyle each price tag.
 */
package com.hoho.yy.me.ui.decorate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.title.CommonPagerTitleView
import com.jalvedex.base.base.BaseTitleFragment
import indicator.AbstractTitleNavigatorAdapter
import indicator.IPagerIndicator
import indicator.IPagerTitleView
import indicator.ViewPagerHelper
import com.jalvedex.R
import app.binding3.IndicatorPagerBinding2

class StorePriceTagFragment: BaseTitleFragment<IndicatorPagerBinding2>() {

    companion object {
        /**
         * Stores typeVo under the "data" key, the same key onViewReady reads; a fragment created
         * without this argument shows no tabs.
         */
        fun newInstance(typeVo: DecorateTypeVo): StorePriceTagFragment {
            val instance = StorePriceTagFragment()
            instance.arguments = Bundle().apply {
                putParcelable("data", typeVo)
            }
            return instance
        }
    }

    /**
     * Filled from the arguments in onViewReady; stays null when no "data" argument exists.
     */
    var decorateType: DecorateTypeVo? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IndicatorPagerBinding2 {
        return IndicatorPagerBinding2.inflate(layoutInflater)
    }


    private fun setupTabs(typeVo: DecorateTypeVo) {
        // Returns with no tabs or pages when priceVoList is null, and the next line does the same
        // for an empty list; each tab shows only its entry's price.
        val priceList = typeVo.priceVoList?.map { it.price } ?: return
        if (priceList.isNullOrEmpty()) return

        // 1. Adapter (Navigator Integration)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : AbstractTitleNavigatorAdapter() {
            override fun getCount(): Int {
                return priceList.size
            }

            // Each title inflates item_price_tag and shows the price at the same index, e.g. index
            // 1 of prices [10, 20, 50] shows "20".
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(R.layout.item_price_tag)
                val textView = titleView.findViewById<ShapeTextView>(R.id.tv_price)
                textView.text = "${priceList[index]}"
                // A tap moves the pager to this tab's page through onTabClick.
                titleView.setOnClickListener {
                    onTabClick(index, it)
                }
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // Selected style uses the selected background and accent colors, with a
                        // 12.5dp corner radius converted to pixels for this screen.
                        textView.shapeBuilder().solidColor(ResourceUtils.getColor(R.color.tag_selected_bg))
                            .cornerRadius(
                                ScreenUtils.dpToPxInt(
                                    context,
                                    12.5f
                                )
                            ).accentColor(ResourceUtils.getColor(R.color.tag_selected_accent)).build()
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        // Deselected style sets the normal background, text and stroke colors,
                        // keeping the same 12.5dp radius.
                        textView.shapeBuilder().solidColor(ResourceUtils.getColor(R.color.tag_normal_bg))
                            .cornerRadius(
                                ScreenUtils.dpToPxInt(
                                    context,
                                    12.5f
                                )
                            ).textColor(ResourceUtils.getColor(R.color.tag_normal_text))
                            .strokeColor(ResourceUtils.getColor(R.color.tag_normal_stroke)).build()
                    }

                    // Swipe progress between tabs is ignored, so styling changes only on select
                    // and deselect.
                    override fun onLeave(
                        index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
                    ) {

                    }

                    override fun onEnter(
                        index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
                    ) {
                    }
                }
                return titleView
            }

            // No indicator is drawn under the titles; the tag background alone marks the
            // selection.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }

        binding.indicator.setNavigator(commonNavigator)

        // 2. Bind the indicator to the ViewPager
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        // 3. ViewPager 2 Adapter Logic
        if (priceList.isNotEmpty()) {
            // ViewPager2 rejects a limit of 0, hence the size check; a limit equal to the page
            // count, e.g. 3 for three prices, keeps every page alive instead of recreating it on
            // swipe.
            binding.viewPager.offscreenPageLimit = priceList.size
        }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return priceList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Passes the whole type plus the entry at this position; position stays in range
                // because getItemCount uses the size of the list mapped from priceVoList.
                return StoreLuckyIdListFragment.newInstance(typeVo, typeVo.priceVoList?.get(position))
            }
        }
    }


    /**
     * The tab index equals the page position, so it can be used directly as the current item.
     */
    private fun onTabClick(index: Int, v: View) {
        binding.viewPager.currentItem = index
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Reads the argument set by newInstance; setupTabs runs only when it is present.
        decorateType = arguments?.getParcelable("data")
        decorateType?.let {
            setupTabs(it)
        }
    }

    /**
     * Adds nothing beyond the base lazy-load behaviour; all setup happens in onViewReady.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()

    }

}
