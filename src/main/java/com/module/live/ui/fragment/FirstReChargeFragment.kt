/*
 * Shows a first-recharge reward panel: a strip of price titles bound to a ViewPager2 of list
 * pages, one action button and a countdown. onViewReady requests the data and starts the countdown
 * from a stored expiry, while initViews observes the view model's list and claim results. When the
 * list arrives, handleRechargeList fills three parallel lists by index and then builds the pager.
 * The selected page's status is copied into status, which decides both the button style and what a
 * click does. The host is asked to dismiss through RechargeCallback after a recharge jump or a
 * successful claim.
 */
package com.module.live.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.FirstRechargeVo
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.indicator.DefaultWrapPagerIndicator
import com.hoho.base.ui.navigator.indicator.WrapPagerIndicator
import com.hoho.base.ui.navigator.title.ClipPagerTitleView
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.DimenUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding5.HomeTabBinding
import navigator.AbstractTitleNavigatorAdapter
import navigator.IPagerIndicator
import navigator.IPagerTitleView
import navigator.ViewPagerHelper
import res.R

class FirstReChargeFragment : BaseTitleFragment<HomeTabBinding>() {
    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives the
     * fragment's view.
     */
    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }
    private var callback: RechargeCallback? = null
    /**
     * fragments, titles and statuses are parallel: index i in each describes the same item, and a
     * pager position indexes all three.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    companion object {
        const val ARG_DATA = "data"

        fun newInstance(): FirstReChargeFragment {
            return FirstReChargeFragment()
        }
    }

    /**
     * Holds each item's status, with a null status stored as 0.
     */
    private val statuses = mutableListOf<Int>()

    // 当前状态（0去充值，1领取，2已领取，3过期）
    private var status: Int? = 0

    /**
     * One listener instance is kept so the same object can be unregistered in onDestroyView.
     */
    private val pageListener = createPageListener()

    override fun initViews() {
        liveViewModel.getFirstRechargeList().observe(this) {
            it.dispatchResultWithDefaults(::handleRechargeList)
        }
        liveViewModel.getStringResult().observe(this) {
            // A null result is ignored; success goes to handleReceiveResult and failure to
            // handleReceiveError.
            it?.dispatchResultWithDefaults(::handleReceiveResult, ::handleReceiveError)
        }
    }

    private fun handleRechargeList(items: List<FirstRechargeVo>?) {
        // A null list adds nothing. Items are appended without clearing, so each delivery adds its
        // items after any already present.
        items?.forEach { item ->
            titles.add(item.priceStr.toString())
            statuses.add(item.status ?: 0)
            // Each page is built from its own item's itemList.
            fragments.add(FirstReChargeListFragment.newInstance(item.itemList))
        }
        // An empty list leaves status null, so the button is not restyled. The pager opens at
        // position 0, so the first page's status drives the button at first.
        status = statuses.firstOrNull()
        updateButtonStyle(status)
        updateButtonStyle(status)
        setupViewPager()
    }

    private fun handleReceiveResult(data: String?) {
        // Returns early when detached, so no callback or view is touched.
        if (activity == null) return
        callback?.onRechargeDismiss()
        binding.countdownView.stop()
        callback?.onDismiss2()
    }

    private fun handleReceiveError(code: Int?, message: String?) {
        // The error code is not used; the string template turns a null message into the text null.
        ToastUtils.show("$message")
    }

    private fun setupViewPager() {
        binding.tabIndicator.setBackgroundColor(Color.TRANSPARENT)
        // The default indicator uses the plain indicator color, while getIndicator below uses the
        // selected color and adds 15dp horizontal padding.
        val commonNavigator = CommonNavigator(requireContext()).apply {
            // 设置默认的指示器样式
            val defaultIndicator = DefaultWrapPagerIndicator(requireContext()).apply {
                fillColor = ResourceUtils.getColor(R.color.first_recharge_indicator_bg)
                roundRadius = ScreenUtils.dpToPx(context, 10f)
                verticalPadding = DimenUtils.dp2px(context, 6f)
            }
            mDefaultIndicator = defaultIndicator

            adapter = object : AbstractTitleNavigatorAdapter() {
                override fun getCount(): Int {
                    // Reads titles at call time, so the count matches the list filled in
                    // handleRechargeList.
                    return titles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return WrapPagerIndicator(context).apply {
                        fillColor =
                            ResourceUtils.getColor(R.color.first_recharge_indicator_selected)
                        roundRadius = ScreenUtils.dpToPx(context, 10f)
                        verticalPadding = DimenUtils.dp2px(context, 6f)
                        horizontalPadding = DimenUtils.dp2px(context, 15f)
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ClipPagerTitleView(context).apply {
                        setMText(titles[index])
                        setMTextColor(ResourceUtils.getColor(R.color.first_recharge_tab_text))
                        setOnClickListener {
                            // Changing the pager page fires onPageSelected, which restyles the
                            // button and updates status.
                            binding.pager.currentItem = index
                        }
                    }
                }
            }
        }

        // 设置ViewPager适配器
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            // Counts from titles and returns the prebuilt instances in fragments, so each position
            // maps to the fragment made for that item.
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // 添加页面切换监听器
        binding.pager.registerOnPageChangeCallback(pageListener)

        // 绑定指示器与ViewPager
        binding.tabIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.tabIndicator, binding.pager)
    }

    /**
     * 处理按钮点击事件（去充值/领取奖励）
     * 根据不同状态执行不同操作：
     * - 0: 跳转充值
     * - 1: 领取奖励
     * - 3: 显示已过期提示
     */
    private fun onButtonClick(view: View) {
        // A null status or 2 falls through to else, so the click does nothing.
        when (status) {
            0 -> {
                // Status 0 opens the recharge dialog, records the click, stops the countdown and
                // asks the host to dismiss.
                activity?.let {
                    RechargeDialog.newInstance().showForced(it.supportFragmentManager)
                }
                AppUtils.track("live_room_first_recharge_button_click")
                binding.countdownView.stop()
                callback?.onDismiss2()
            }

            1 -> {
                // The claim result comes back through the getStringResult observer set in
                // initViews.
                liveViewModel.requestFirstRechargeReceive()
            }

            3 -> {
                ToastUtils.show(ResourceUtils.getFormattedString(R.string.first_recharge_expired))
            }

            else -> {}
        }
    }

    /**
     * 创建页面变化监听器
     * 监听滑动事件并更新按钮状态
     */
    private fun createPageListener() = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions come from the pager, whose count equals titles.size, which matches
            // statuses.size.
            statuses[position].let {
                updateButtonStyle(it)
                // status is updated alongside the style, so the next click acts on the page now
                // shown.
                status = it
            }
        }
    }

    /**
     * 根据状态更新按钮样式
     * 状态说明：
     * 0: 去充值（可点击）
     * 1: 领取奖励（可点击）
     * 2: 已领取（禁用状态）
     * 3: 已过期（不可用）
     */
    private fun updateButtonStyle(status: Int?) {

        // Any other value, including null, leaves the current style in place.
        when (status) {
            3 -> {
                // Status 3 keeps the button enabled so a click still reaches onButtonClick and
                // shows the expired toast, while the disabled drawables mark it as unavailable.
                binding.labelText.isEnabled = true
                binding.labelText.text = ResourceUtils.getFormattedString(R.string.first_recharge_go)
                binding.labelText.background = ResourceUtils.getDrawable(
                    R.drawable.bg_first_recharge_button_disabled
                )
                binding.badgeIcon.setBackgroundResource(R.drawable.bg_first_recharge_badge_disabled)
            }

            2 -> {
                binding.labelText.apply {
                    // Status 2 disables the button, so no click reaches onButtonClick.
                    isEnabled = false
                    text = ResourceUtils.getFormattedString(R.string.first_recharge_received)
                    background = ResourceUtils.getDrawable(
                        R.drawable.bg_first_recharge_button_disabled
                    )
                }
                binding.badgeIcon.setBackgroundResource(R.drawable.bg_first_recharge_badge_disabled)
            }

            1 -> {
                binding.labelText.apply {
                    isEnabled = true
                    text =
                        ResourceUtils.getFormattedString(R.string.first_recharge_receive)
                background = ResourceUtils.getDrawable(
                    R.drawable.bg_first_recharge_button
                )
                }
                binding.badgeIcon.setBackgroundResource(R.drawable.bg_first_recharge_badge)
            }

            0 -> {
                binding.labelText.apply {
                    isEnabled = true
                    text = ResourceUtils.getFormattedString(R.string.first_recharge_go)
                    background = ResourceUtils.getDrawable(
                        R.drawable.bg_first_recharge_button
                    )
                }
                binding.badgeIcon.setBackgroundResource(R.drawable.bg_first_recharge_badge)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeTabBinding =
        HomeTabBinding.inflate(layoutInflater)

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        // 获取数据列表
        liveViewModel.requestFirstRecharge()
        // Only a stored value above 0 starts the countdown; otherwise the countdown views are left
        // as laid out.
        val expirationTimestamp = MmkvStore.getLong("first_open_app_recharge_time")
        if (expirationTimestamp > 0) {
            val nowSeconds = com.hoho.base.utils.TimeUtils.now()
            // Example: a stored 1000 and a now of 940 give 60, which is passed to the countdown.
            val remaining =
                expirationTimestamp - nowSeconds
            // When nothing remains, the icon and countdown are hidden instead of started.
            if (remaining > 0) {
                binding.countdownView.start(remaining)
            } else {
                binding.iconLeft.visibility = View.GONE
                binding.countdownView.visibility = View.GONE
            }
        }
        // The button's click is routed to onButtonClick, which acts on the current status.
        binding.labelText.setOnClickListener { this.onButtonClick(it) }
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView so the binding is still reachable; dropping the
        // callback stops late results from reaching the host.
        binding.pager.unregisterOnPageChangeCallback(pageListener)
        binding.countdownView.stop()
        callback = null
        super.onDestroyView()
    }

    /**
     * The host sets this; onDestroyView clears it.
     */
    fun setCallback(callback: RechargeCallback?) {
        this.callback = callback
    }

    interface RechargeCallback {
        /**
         * By default forwards to onRechargeDismiss, so an implementer only has to provide
         * onRechargeDismiss.
         */
        fun onDismiss2() = onRechargeDismiss()
        fun onRechargeDismiss()
    }
}
