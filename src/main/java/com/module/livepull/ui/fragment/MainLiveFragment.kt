/*
 * Hosts the live home screen: a ViewPager with three child pages from the router (follow, list,
 * party) under a tab strip, plus a country picker popup and a first-recharge icon. initData sends
 * requests and sets observers on two fragment-scoped view models, the activity-scoped refresh
 * model and the bus, while initView builds the pager and tabs. The category observer fills
 * countriesList, which is handed to the popup. countryPanelOpen tracks the arrow state and is
 * reset by a tab tap, a page change or the popup closing. The tag of a chosen country goes to the
 * list page as its keyword.
 */
package com.module.livepull.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ResourceUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.logWithMode
import com.hoho.base.model.CountriesList
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.theme.ThemeManager
import com.hoho.base.utils.AppUtils
import com.module.live.ui.dialog.MainFirstReChargeDialog
import com.module.live.vm.CountriesViewModel
import com.module.live.vm.LiveViewModel
import com.module.livepull.ui.widget.MainLiveCountryDialog
import com.jalvedex.base.base.BaseTitleFragment
import app.binding2.HeaderTabsBinding
import app.image.ImageSource
import app.viewmodel.RefreshViewModel
import java.util.ArrayList

/**
 * 直播主页Tab
 * 分为: 关注、列表、派对三个Tab, 列表Tab下拉选国家
 */
@Route(path = "/live/main")
class MainLiveFragment : BaseTitleFragment<HeaderTabsBinding>(),
    LiveFollowFragment.RetryListener, MainLiveCountryDialog.CountrySelectListener {
    /**
     * Arrow and label of the list tab, kept from the last tab-strip callback so that page changes,
     * popup dismissal and country selection can update them later.
     */
    private var arrowView: ImageView? = null
    private var countryTextView: TextView? = null

    /** 国家相关 */
    private var countryDialog: MainLiveCountryDialog? = null
    /**
     * Page titles from the string array; its size sets the pager page count, so more than three
     * entries would make getItem index past tabFragments.
     */
    private lateinit var tabList: List<String>

    /**
     * Checked ahead of tabFragments[TAB_LIST] when refreshing the list page; when null, the array
     * entry is used.
     */
    private var listFragment: Fragment? = null
    /**
     * Index of the selected page, set in onPageSelected and used to decide whether refreshes and
     * keywords reach the list page.
     */
    private var currentTab = TAB_LIST
    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }
    private val countriesViewModel by lazy {
        ViewModelProviders.of(this).get(CountriesViewModel::class.java)
    }
    private val activityViewModel by activityViewModels<RefreshViewModel>()

    /** 国家分组数据 */
    private val countriesList = ArrayList<CountriesList>()
    /**
     * Child pages are created once, when this fragment object is built, and getItem returns them
     * in this order, which matches the TAB_ constants.
     */
    private val tabFragments: Array<Fragment> = arrayOf(
        AppRouter.getFragmentByPath("/live/follow"),
        AppRouter.getFragmentByPath("/live/list"),
        AppRouter.getFragmentByPath("/live/homeParty/fragment")
    )
    /**
     * True while the country popup is shown and the arrow points up; a second tab tap, a page
     * change or onDismissed sets it back to false.
     */
    private var countryPanelOpen = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HeaderTabsBinding {
        return HeaderTabsBinding.inflate(layoutInflater)
    }

    /**
     * The game state request is sent first so that the observer below gets its result; the country
     * request fills countriesList before the popup is opened.
     */
    override fun initData() {
        refreshLiveList()
        countriesViewModel.requestRedPacketUserPageList()
        // Only refresh events flagged as main refreshes reach the list page, and only while it is
        // the selected tab.
        activityViewModel.refreshLiveData.observe(this) { refreshMainVo ->
            if (null != refreshMainVo && refreshMainVo.isMainRefresh()) {
                refreshListFragmentIfVisible()
            }
        }
        liveViewModel.getGameState().observe(this) {
            it.dispatchResultWithDefaults({ mainGameSate ->
                if (mainGameSate != null && mainGameSate.firstRechargeActivity == true) {
                    binding.svgaImage.visibility = View.VISIBLE
                    binding.svgaImage.loadImageWithCallback(
                        ImageSource.fromUrl(mainGameSate.firstRechargeActivityIcon)
                    )
                    AppUtils.removeCachedBundle("home_first_recharge_exposure")
                } else {
                    binding.svgaImage.visibility = View.GONE
                    binding.svgaImage.stopAnimation()
                }
            })
        }
        // Registered with observeForever, so it is not bound to this fragment's lifecycle and is
        // removed explicitly in onDestroy.
        LiveDataBus.with("bind_third_success", Boolean::class.java).observeForever(bindThirdSuccessObserver)
        countriesViewModel.countriesCategoryState.observe(this) { result ->
            result.dispatchResultWithDefaults(
                { vo ->
                    vo?.list?.also { countriesList.clear() }?.forEach {
                        countriesList.addAll(it.countries)
                    }
                }
            )
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // When there is no themed header image, a failure is logged only if a theme object exists,
        // so nothing is logged when no theme is set.
        val headerBackground = ThemeManager.getThemeResourceUrl("headerBackground")
        if (headerBackground != null) {
            binding.mainTopBackground.loadImageWithCallback(ImageSource.fromPath(headerBackground))
        } else if (ThemeManager.themeVo != null) {
            logWithMode("MainBottomNavigationBar", "首页Home顶部主题加载失败", "Theme")
        }

        tabList = resources.getStringArray(live.R.array.home_main_live).toList()

        setupViewPager()
        // A limit of 2 keeps both neighbours of the middle page alive, so all three pages stay
        // created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = TAB_LIST

        // The tab callback receives the tapped position together with that tab's arrow and label
        // views.
        binding.tabs.setViewPagerWithIcons(binding.viewPager, TAB_LIST
        ) { position, arrow, text ->
           toggleCountryDialog(position, arrow, text)
        }

        binding.tabs.setTextTypeface(R.font.regular)
        binding.tabs.setUnderline(true, AppUtils.dpToPx(23))

        binding.iconImage.setOnClickListener {
            onCountryArrowClick(it)
        }
        binding.svgaImage.setOnClickListener {
            showFirstRechargeDialog(it)
        }
    }

    private fun toggleCountryDialog(position: Int, arrow: ImageView, text: TextView) {
        // 国家选择器只在列表Tab可用
        if (binding.viewPager.currentItem != TAB_LIST) {
            return
        }
        // Reached only with the pager on the list page; a tap on another tab hides the arrow
        // instead.
        if (position == TAB_LIST) {
            arrowView = arrow
            countryTextView = text
            arrow.visibility = View.VISIBLE
            if (countryPanelOpen) {
                countryPanelOpen = false
                arrow.setBackgroundResource(R.drawable.h_main_country_bottom)
            } else {
                // Fewer than two countries counts as not loaded, so a new request is sent and an
                // existing popup keeps its old list; with two or more, the popup is given the
                // current buffer again.
                val shouldLoad = countriesList.size < 2
                if (shouldLoad) {
                    countriesViewModel.requestRedPacketUserPageList()
                }
                countryPanelOpen = true
                arrow.setBackgroundResource(R.drawable.h_main_country_top)
                activity?.let {
                    // The popup is built on the first open, wired to this fragment as its
                    // listener, and reused after that.
                    countryDialog?.let {
                        it.A1(binding.tabs)
                        if (!shouldLoad) {
                            countryDialog?.setCountryList(countriesList)
                        }
                    } ?: MainLiveCountryDialog(it).also {
                        countryDialog = it
                        it.setCountrySelectListener(this)
                        it.setCountryList(countriesList)
                        it.N0(R.color.country_dialog_background)
                        it.A1(binding.tabs)
                    }
                }
            }
        } else {
            arrow.visibility = View.GONE
        }
    }

    /**
     * Guests are sent to login; signed-in users open the anchor search.
     */
    private fun onCountryArrowClick(view: View) {
        if (!UserManager.default.isAppLogin()) {
            AppRouter.toLogin()
            return
        }
        AppRouter.openSearchAnchor()
    }

    private fun showFirstRechargeDialog(view: View) {
        activity?.let {
            val dialog = MainFirstReChargeDialog.create()
            // Closing the recharge dialog requests the game state again, so the icon is shown or
            // hidden to match the new state.
            dialog.setDismissCallback {
                refreshLiveList()
            }
            dialog.showForced(it.supportFragmentManager)
            AppUtils.removeCachedBundle("home_first_recharge_entrance_click")
        }
    }

    private fun setupViewPager() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stop at started.
        val pagerAdapter = object : FragmentPagerAdapter(
            childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabList[position]
            }

            override fun getItem(position: Int): Fragment {
                return tabFragments[position]
            }
        }
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Leaving a page while the popup is marked open clears the flag and turns the arrow
            // back down.
            override fun onPageSelected(position: Int) {
                currentTab = position
                binding.viewPager.currentItem = position
                if (countryPanelOpen) {
                    countryPanelOpen = false
                    arrowView?.setBackgroundResource(R.drawable.h_main_country_bottom)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun refreshLiveList() {
        liveViewModel.requestMainGameState()
    }

    fun refreshListFragmentIfVisible() {
        // Runs only when the list page is selected and is a MainLiveListFragment; otherwise the
        // call does nothing.
        if (currentTab == TAB_LIST) (listFragment ?: tabFragments[TAB_LIST]).let {
            if (it is MainLiveListFragment) {
                it.refreshCurrentTag()
            }
        }
    }

    /**
     * Only true sends a new game state request; null and false are ignored.
     */
    private fun onBindThirdSuccess(result: Boolean?) {
        if (result == null) {
            return
        }
        if (result) {
            refreshLiveList()
        }
    }

    /**
     * A retry from the follow page switches the pager to the list page.
     */
    override fun onRetry5() {
        binding.viewPager.currentItem = TAB_LIST
    }

    private val bindThirdSuccessObserver: Observer<Boolean> = Observer { onBindThirdSuccess(it) }

    override fun onDestroy() {
        // Removes the forever observer added in initData; without this the bus would keep a
        // reference to this fragment after it is destroyed.
        LiveDataBus.with("bind_third_success", Boolean::class.java).removeObserver(bindThirdSuccessObserver)
        super.onDestroy()
    }

    /**
     * Called when the popup closes; the arrow is reset only if it is still marked open, so a close
     * that a tab tap already handled changes nothing.
     */
    override fun onDismissed() {
        if (countryPanelOpen) {
            countryPanelOpen = false
            arrowView?.setBackgroundResource(R.drawable.h_main_country_bottom)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCountrySelected(tag: String?, text: String?) {
        // Example: a null or empty tag shows the default country-list label; a non-empty tag shows
        // the given text, or the same default label if the text is null.
        if (tag.isNullOrEmpty()) {
            countryTextView?.text =
                ResourceUtils.getFormattedString(R.string.app_common_country_list)
        } else {
            countryTextView?.text = text
                ?: ResourceUtils.getFormattedString(R.string.app_common_country_list)
        }

        // The tag, which may be null or empty, goes straight to the list page, and only while that
        // page is the selected tab.
        if (currentTab == TAB_LIST) {
            (tabFragments[TAB_LIST] as? MainLiveListFragment)?.setKeyword(
                tag
            )
        }

    }

    /**
     * Page indexes in pager order, matching the order of the tabFragments array.
     */
    companion object {
        private const val TAB_FOLLOW = 0
        private const val TAB_LIST = 1
        private const val TAB_HOME_PARTY = 2
    }

}
