/*
 * Shows a two-page screen, diamonds first and coins second, in a ViewPager2 under a rounded tab
 * indicator, with a white title bar whose right text opens the recharge record. initData sets
 * things up in order: it injects the routed "data" flag, builds the title bar, fills titles, and
 * only then attaches the pager. The shared titles list sets how many pages the adapter reports,
 * and dataFlag is passed into each page fragment. Tab clicks come back through onItemSelect and
 * move the pager.
 */
package com.hoho.yy.me.ui

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalvedex.R
import app.binding3.TabPagerBinding
import navigator.TabNavigatorBinder
import app.navigator.RoundTabAdapter
import app.core.AppUtils as DimenUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hoho.base.ext.bindLineTitleViewPager2
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.LiveListBannerLayout
import com.hoho.base.utils.AppUtils
import com.hoho.yy.me.ui.fragment.CoinsFragment
import com.hoho.yy.me.ui.fragment.DiamondFragment
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity

@Route(path = "/me/myDiamond")
class DiamondMallActivity : BaseViewBindingActivity<TabPagerBinding>(), RoundTabAdapter.OnItemSelectListener {

    /**
     * Filled by ARouter.inject from the "data" extra; a null value is treated as false when the
     * fragments are built.
     */
    @JvmField
    @Autowired(name = "data")
    var dataFlag: Boolean? = false

    /**
     * ViewModel实例
     */
    private val meViewModel: MeViewModel by lazy {
        // Lazy, so the ViewModel is only obtained on first access.
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }
    
    /**
     * 标签页标题列表
     */
    private var titles: MutableList<String> = mutableListOf()
    
    /**
     * 显示Banner
     * @param bannerView Banner视图
     * @param list Banner数据列表
     */
    private fun covertBanner(bannerView: LiveListBannerLayout, list: List<LiveListBannerVo>) {
        // Dispatches banner clicks by followType: 1 routes the follow string inside the app, and 2
        // opens it as a web page. Any other type does nothing. Both handled types also do nothing
        // for skip-login users or when follow is empty.
        bannerView.applyBanner(
            this.lifecycle,
            radius = 8,
            onItemClick = { _, _, data ->
                when (data.followType) {
                    // Saves the banner name and id under "Home_Banner" before routing, so they are
                    // stored by the time the route is opened.
                    1 -> {
                        if (UserManager.getDefault().isSkipLogin) return@applyBanner
                        if (data.follow.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("Home_Banner_Name", data.name)
                            bundle.putInt("Home_Banner_ID", data.id)
                            AppUtils.saveBundle("Home_Banner", bundle)
                            AppRouter.routeString(data.follow)
                        }
                    }

                    // Same as type 1, but saves under "Home_Banner_H5" and passes the current
                    // access token with the URL.
                    2 -> {
                        if (UserManager.getDefault().isSkipLogin) return@applyBanner
                        if (data.follow.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("Home_Banner_Name", data.name)
                            bundle.putInt("Home_Banner_ID", data.id)
                            com.hoho.base.utils.AppUtils.saveBundle("Home_Banner_H5", bundle)
                            val token = UserManager.getDefault().accessToken
                            AppRouter.openWebPage(data.follow, token)
                        }
                    }
                }
            }
        )
        // The list is copied into a mutable list before it is handed to the banner.
        bannerView.setBannerData(list.toMutableList())
    }

    /**
     * viewpager2适配器
     */
    private val pagerAdapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            // The page count comes from titles, so the two titles added in initData give two
            // pages; before they are added the count is zero.
            return titles.size
        }

        // Position 0 builds DiamondFragment and 1 builds CoinsFragment; any other position also
        // falls back to CoinsFragment.
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                TAB_DIAMOND -> DiamondFragment.newInstance(dataFlag ?: false)
                TAB_COINS -> CoinsFragment.newInstance(dataFlag ?: false)
                else -> CoinsFragment.newInstance(dataFlag ?: false)
            }
        }
    }

    /**
     * 初始化viewpager
     */
    private fun initViewPager() {
        // Gives the indicator a rounded background with an 18dp corner radius.
        binding.tabIndicator.setBackground(ShapeUtils.createShape(ResourceUtils.getColor(R.color.indicator_background),
            radius = ScreenUtils.dpToPx(
                dp = 18f
            )))

        // Each tab gets a fixed width of 39dp, rounded to whole pixels, and the full height of the
        // indicator.
        val width = DimenUtils.dpToPxRounded(39f)
        val params = LinearLayout.LayoutParams(
            width,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        TabNavigatorBinder.bind(binding.tabIndicator, binding.contentPager)
        binding.tabIndicator.bindLineTitleViewPager2(
            this,
            titles,
            binding.contentPager,
            this,
            true,
            15f,
            false,
            isIndicatorWrapContent = true,
            textNormalColor = R.color.tab_text_normal,
            textSelectColor = R.color.primary_color,
            lineColor = R.color.indicator_line,
            layoutParams = params,
            isIndicatorChangeSelectColor = true
        )
        // The adapter is set only after titles is filled, so the first layout already sees both
        // pages.
        binding.contentPager.adapter = pagerAdapter
        // Marks the first tab selected so the indicator matches the pager's starting page.
        binding.tabIndicator.navigator?.onPageSelected(0)
    }

    companion object {
        const val TAB_DIAMOND = 0
        const val TAB_COINS = 1
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        stateView?.viewState = 0
        ImmersionBar.with(this)
            .statusBarColor(R.color.primary_color)
            .init()

        val titleBar = createTitleBar(
            ResourceUtils.getString(R.string.my_diamond_title)
        )

        titleBar.setBackgroundColor(Color.WHITE)
        titleBar.rightShow = false

        titleBar.setRightText(ResourceUtils.getString(R.string.recharge_record))
        titleBar.setRightTextColor(ResourceUtils.getColor(R.color.title_right_text))
        titleBar.setRightTextSize(16)
        titleBar.setRightTextClickListener { AppRouter.UserLoginRouter.openRechargeRecord() }
    }

    override fun initViews() {
        super.initViews()
    }

    /**
     * ARouter inject must run first so dataFlag is set before any fragment is created; titles must
     * be filled before initViewPager.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        initTitleBar()
        titles.add(ResourceUtils.getString(R.string.diamond_tab))
        titles.add(ResourceUtils.getString(R.string.coins_tab))
        initViewPager()
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }

    override fun createBinding(): TabPagerBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }

    /**
     * Tab indicator clicks call onItemSelected, which switches the pager to that index.
     */
    override fun onItemSelect(index: Int) = onItemSelected(index)

    fun onItemSelected(position: Int) {
        binding.contentPager.currentItem = position
    }
}
