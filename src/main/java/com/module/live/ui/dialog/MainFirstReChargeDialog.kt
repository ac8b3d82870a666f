/*
 * Shows a first-recharge offer as a dialog with one tab and one pager page per tier, plus an
 * action button whose look and tap behaviour follow the selected tier's status. bindViews asks
 * LiveViewModel for the tier list, and the firstRechargeList observer in initData fills three
 * parallel lists (price text, status, page fragment) before building the tabs and the pager from
 * them. A page-change callback keeps selectedStatus and the button style in step with the visible
 * page. A successful claim reported through stringResult runs dismissCallback and closes the
 * dialog. onDestroyView unregisters the callback, stops the countdown and drops dismissCallback.
 */
package com.module.live.ui.dialog

import pager.AbstractTitleNavigatorAdapter
import pager.IPagerIndicator
import pager.IPagerTitleView
import pager.ViewPagerHelper
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jalvedex.R
import app.ui.binding5.HomeTabsBinding
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.navigator.CommonNavigator
import com.hoho.base.ui.navigator.indicator.DefaultWrapPagerIndicator
import com.hoho.base.ui.navigator.indicator.WrapPagerIndicator
import com.hoho.base.ui.navigator.title.ClipPagerTitleView
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.DimenUtils
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.module.live.ui.fragment.FirstReChargeListFragment
import com.module.live.vm.LiveViewModel

/**
 *@Description: 首充弹窗
 */
class MainFirstReChargeDialog : BaseDialog<HomeTabsBinding>() {

    /**
     * Scoped to this dialog, so requests and their observed results belong to this dialog
     * instance.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    /**
     * The three lists are parallel: index i of each describes the same tier, and every pager and
     * tab lookup indexes them by position, so they must stay the same length.
     */
    private var priceList = mutableListOf<String>()
    private var statusList = mutableListOf<Int>()
    private var fragmentList = mutableListOf<FirstReChargeListFragment>()
    /**
     * Nullable because firstOrNull gives null on an empty response; then updateButtonStyle matches
     * no branch and a button tap does nothing.
     */
    private var selectedStatus: Int? = 0
    /**
     * Built once as a field so onDestroyView can unregister the same instance that
     * setupTabsAndPager registers.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = createPageChangeListener()

    // 关闭弹窗回调
    private var dismissCallback: (() -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): HomeTabsBinding {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        return HomeTabsBinding.inflate(layoutInflater, container, false)
    }

    override fun initData() {
        //处理显示数据
        liveViewModel.firstRechargeList.observe(this) { resource ->
            resource.dispatchResultWithDefaults(
                onSuccess = { response ->
                    response?.forEach {
                        // Each response tier appends one entry to each list. The lists are not
                        // cleared first, so every success result adds more entries.
                        priceList.add(it.priceStr.toString())
                        // A missing status is treated as 0, the recharge state.
                        statusList.add(it.status ?: 0)
                        fragmentList.add(FirstReChargeListFragment.newInstance(it.itemList, true))
                    }

                    selectedStatus = statusList.firstOrNull()
                    updateButtonStyle(selectedStatus)

                    setupTabsAndPager()

                    val homeFirstRecharge =
                        SpUtils.getLong("first_open_app_recharge_time")
                    if (homeFirstRecharge > 0) {
                        // The time remaining is the stored deadline minus the current time. For
                        // example, a deadline of 10000 and a current time of 4000 give 6000, which
                        // starts the countdown. A current time of 12000 gives -2000, so the help
                        // icon shows instead. If the stored value is 0 or less, none of these
                        // views change.
                        val remaining = homeFirstRecharge - TimeUtils.instance.currentTime()
                        //倒计时未结束时显示倒计时
                        if (remaining > 0) {
                            binding.closeIcon.visibility = View.VISIBLE
                            binding.overlayCountdown.visibility = View.VISIBLE
                            binding.helpIcon.visibility = View.GONE
                            binding.overlayCountdown.startCountDown(remaining)
                        } else {
                            binding.closeIcon.visibility = View.GONE
                            binding.overlayCountdown.visibility = View.GONE
                            binding.helpIcon.visibility = View.VISIBLE
                        }
                    }
                })

        }
        //处理结果返回
        liveViewModel.stringResult.observe(this) { resource ->
            resource?.dispatchResultWithDefaults(
                onSuccess = {
                    if (activity != null) {
                        // 关闭前调用回调
                        dismissCallback?.invoke()
                        // Runs only while the dialog is attached to an activity, after the
                        // callback has run.
                        dismiss()
                    }
                },
                onError = { _, message ->
                    ToastUtils.showToast(message.toString())
                })
        }
    }

    override fun bindViews() {
        // The result arrives asynchronously through firstRechargeList, which initData observes.
        liveViewModel.requestFirstRecharge()

        // Does nothing when the dialog has no activity, because the fragment manager comes from
        // the activity.
        binding.moreIcon.setOnClickListener {
            activity?.supportFragmentManager?.let {
                LiveConfirmDialog.newInstance().showForced(it)
            }
        }

        //关闭弹窗
        binding.backIcon.setOnClickListener {
            dismiss()
        }

        //按钮点击事件
        binding.titleText.setOnClickListener {
            // Status 0 opens the recharge dialog, 1 claims the reward and 3 shows a toast. Status
            // 2 has no branch because updateButtonStyle disables the button for it.
            when (selectedStatus) {
                0 -> {
                    activity?.supportFragmentManager?.let {
                        RechargeDialog.create().showForced(it)
                    }
                    // Clears the cached bundle under this key before the dialog closes. The
                    // recharge dialog has already been shown from the activity's fragment manager.
                    AppUtils.removeCachedBundle("home_first_recharge_button_click")
                    dismiss()
                }

                1 -> {
                    // The dialog stays open. stringResult then closes it on success or shows the
                    // error message as a toast.
                    liveViewModel.requestFirstRechargeReceive()
                }

                3 -> {
                    ToastUtils.showToast(ResourceUtils.instance.getString(R.string.unavailable_tip))
                }
            }
        }
    }

    /**
     * Screen width minus a 30dp margin on each side. For example, a 1080px screen at density 3
     * gives 1080 - 90 * 2 = 900px.
     */
    override fun getDialogWidth(): Int {
        return (ScreenUtils.instance.getScreenWidth() - ScreenUtils.instance.dpToPx(dp = 30f) * 2).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    // 设置命令处理器
    fun setDismissCallback(callback: (() -> Unit)? = null) {
        dismissCallback = callback
    }

    /**
     * Unregisters the pager callback and stops the countdown before super.onDestroyView. It also
     * clears dismissCallback so a result that arrives later cannot invoke it.
     */
    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.overlayCountdown.stopCountDown()
        dismissCallback = null
        super.onDestroyView()
    }

    /**
     * Must run only after the lists are filled, because the tab count, the page count and each
     * page are read from them.
     */
    private fun setupTabsAndPager() {
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(requireContext())
        val indicator = DefaultWrapPagerIndicator(requireContext())
        indicator.setFillColor(ResourceUtils.instance.getColor(R.color.default_indicator_fill))
        indicator.setRoundRadius(ScreenUtils.instance.dpToPx(indicator.context, 10f))
        indicator.verticalPadding = DimenUtils.dp2px(indicator.context, 6f)
        // The navigator gets a default indicator with the default fill colour. The adapter below
        // supplies a separate indicator with the selected fill colour and 15dp horizontal padding.
        commonNavigator.mDefaultIndicator = indicator
        commonNavigator.adapter = object : AbstractTitleNavigatorAdapter() {
                override fun getCount(): Int {
                    return priceList.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = WrapPagerIndicator(context)
                    indicator.fillColor = ResourceUtils.instance.getColor(R.color.selected_indicator_fill)
                    indicator.roundRadius = ScreenUtils.instance.dpToPx(context, 10f)
                    indicator.verticalPadding = DimenUtils.dp2px(context, 6f)
                    indicator.horizontalPadding = DimenUtils.dp2px(context, 15f)
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val mView = ClipPagerTitleView(context)
                    mView.mText = priceList[index]
                    mView.mTextColor = ResourceUtils.instance.getColor(R.color.tab_title_color)
                    // Tapping a tab moves the pager, which triggers onPageSelected and updates the
                    // button for that tier.
                    mView.setOnClickListener { binding.viewPager.currentItem = index }
                    return mView
                }
            }
        // Registered before the adapter is set, so page selections caused by attaching the adapter
        // also reach the callback.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Hosted by this dialog fragment. It hands back the fragment instances that initData
        // already created, rather than building new ones per position.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@MainFirstReChargeDialog) {
                override fun getItemCount(): Int = priceList.size
                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }
            }
        binding.magicIndicator.navigator = commonNavigator
        // Called after the navigator is assigned, to connect the tab strip to the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    // 页面切换回调
    private fun createPageChangeListener(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Reads the status at the same index as the page, so position must be within
                // statusList. The adapter's size comes from the parallel priceList.
                val currentStatus = statusList[position]
                // The button is restyled before selectedStatus changes. A tap always acts on the
                // status of the visible page.
                updateButtonStyle(currentStatus)
                selectedStatus = currentStatus
            }
        }
    }

    // 更新按钮样式
    private fun updateButtonStyle(status: Int?) {
        // Status 0 and status 1 enable the button with the active look, showing the recharge or
        // the receive text. Status 2 disables it and shows the received text with the inactive
        // look. Status 3 keeps it enabled with the recharge text but uses the inactive look. Null
        // or any other value leaves the button and banner unchanged.
        when (status) {
            0 -> {
                binding.titleText.apply {
                    isEnabled = true
                    text = ResourceUtils.instance.getString(R.string.recharge_button_text)
                    background = ResourceUtils.instance.getDrawable(R.drawable.button_active_bg)
                }
                binding.bannerImage.setBackgroundResource(R.drawable.banner_active_bg)
            }

            1 -> {
                binding.titleText.apply {
                    isEnabled = true
                    text = ResourceUtils.instance.getString(R.string.receive_button_text)
                    background = ResourceUtils.instance.getDrawable(R.drawable.button_active_bg)
                }
                binding.bannerImage.setBackgroundResource(R.drawable.banner_active_bg)
            }

            2 -> {
                binding.titleText.apply {
                    isEnabled = false
                    text = ResourceUtils.instance.getString(R.string.received_button_text)
                    background = ResourceUtils.instance.getDrawable(R.drawable.button_inactive_bg)
                }
                binding.bannerImage.setBackgroundResource(R.drawable.banner_inactive_bg)
            }

            3 -> {
                binding.titleText.apply {
                    isEnabled = true
                    text = ResourceUtils.instance.getString(R.string.recharge_button_text)
                    background = ResourceUtils.instance.getDrawable(R.drawable.button_inactive_bg)
                }
                binding.bannerImage.setBackgroundResource(R.drawable.banner_inactive_bg)
            }
        }
    }

    companion object {
        /**
         * Returns a new dialog with no dismiss callback set; callers set one through
         * setDismissCallback.
         */
        fun create(): MainFirstReChargeDialog = MainFirstReChargeDialog()
    }
}
