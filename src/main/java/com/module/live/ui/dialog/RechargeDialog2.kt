/*
 * Shows a bottom dialog, 642 dp tall, of recharge pages under a tab indicator. bindViews builds
 * the titles and fragments lists together. A first-recharge page comes first when the argument is
 * true, and the daily page is always added. It then sets up the ViewPager2 and binds the
 * indicator. The dialog registers itself on both child fragments, and onDestroyView detaches them
 * and the page callback. Each dismissal writes an opened flag and the close time to shared
 * preferences.
 */
package com.module.live.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.indicator.MagicIndicatorBinder
import com.jalvedex.R
import app.navigator.GradientTitleAdapter
import app.ui.binding5.MagicIndicatorBinding
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.bindCustomTitleViewPager2
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.TimeUtils
import com.module.live.ui.fragment.DailyRechargeFragment
import com.module.live.ui.fragment.FirstReChargeFragment

/**
 * RechargeDialog2 - 首充和连续充值对话框
 *
 * 用法：
 * ```kotlin
 * // 包含首充页面
 * val dialog = RechargeDialog2.newInstance(true)
 * dialog.show(supportFragmentManager, "RechargeDialog")
 *
 * // 只显示连续充值页面
 * val dialog = RechargeDialog2.newInstance(false)
 * dialog.show(supportFragmentManager, "RechargeDialog")
 * ```
 *
 * 特点：
 * - 子页面：FirstReChargeFragment（首充，可选）和 DailyRechargeFragment（连续充值）
 * - 使用 MagicIndicator 实现 Tab 切换
 * - 支持关闭按钮
 * - 高度：642dp
 *
 * @see FirstReChargeFragment 首充页面
 * @see DailyRechargeFragment 连续充值页面
 */
class RechargeDialog2 : BaseDialog<MagicIndicatorBinding>(),
    FirstReChargeFragment.RechargeCallback, DailyRechargeFragment.DismissListener {

    /**
     * Titles and fragments are appended in pairs, so index i of each always describes the same
     * page.
     */
    private val titles = arrayListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Start page index; nothing in this class changes it from 0.
     */
    private var initialTab = 0
    /**
     * The JvmName keeps the property setter from clashing with the JVM signature of
     * setDismissCallback below. It is called from onRechargeDismiss and cleared in onDestroyView.
     */
    @set:JvmName("dismissCallbackAssign") var dismissCallback: (() -> Unit)? = null
    private var firstRechargeFragment: FirstReChargeFragment? = null
    private var dailyRechargeFragment: DailyRechargeFragment? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        const val ARG_DATA = "data"

        /**
         * 创建 RechargeDialog2 实例
         *
         * @param data 是否显示首充页面
         * @return RechargeDialog2 实例
         */
        fun newInstance(data: Boolean): RechargeDialog2 {
            return RechargeDialog2().apply {
                val args = Bundle().apply {
                    putBoolean(ARG_DATA, data)
                }
                arguments = args
            }
        }
    }

    override fun bindViews() {
        // 1. 准备数据
        arguments?.getBoolean(ARG_DATA)?.let { data->
            if(data){
                titles.add(ResourceUtils.instance.getFormattedString(R.string.first_recharge_title))

                firstRechargeFragment = FirstReChargeFragment.newInstance().apply {
                    setCallback(this@RechargeDialog2)
                    // The fragment is added inside apply, right after its title, which keeps the
                    // two lists aligned.
                    fragments.add(this)
                }
            }
        }

        // The daily page is always last: index 1 when the first-recharge page exists, otherwise
        // index 0.
        titles.add(ResourceUtils.instance.getFormattedString(R.string.daily_recharge_title))

        dailyRechargeFragment = DailyRechargeFragment.newInstance().apply {
            setListener(this@RechargeDialog2)
            fragments.add(this)
        }

        // 2. 设置 ViewPager
        setupViewPager()

        // 3. 绑定 MagicIndicator（支持自定义颜色）
        binding.indicator.bindCustomTitleViewPager2(
            context = requireContext(),
            titles = titles,
            viewPager = binding.pager,
            listener = object : GradientTitleAdapter.OnTabClickListener {
                // A tab click moves the pager to the same index.
                override fun onTabClick(index: Int) {
                    binding.pager.setCurrentItem(index)
                }
            },
            normalColorId = R.color.recharge_tab_normal,
            selectedColorId = R.color.recharge_tab_selected,
            selectedIndicatorHeight = 18f,
            adjustMode = false,
            indicatorColors = intArrayOf(-1, -1)
        )
        MagicIndicatorBinder.bindTo(
            indicator = binding.indicator,
            viewPager = binding.pager
        )

        // The back icon closes the whole dialog.
        binding.backIcon.setOnClickListener {
            dismiss()
        }
    }

    private fun setupViewPager() {
        binding.pager.apply {
            // 设置当前页
            setCurrentItem(initialTab)
            // The callback is stored so onDestroyView can unregister this same instance.
            registerOnPageChangeCallback(createPageChangeCallback().also { pageChangeCallback = it })
            adapter =
                object : FragmentStateAdapter(this@RechargeDialog2) {
                    // The count comes from titles; it matches fragments because both are appended
                    // together.
                    override fun getItemCount(): Int = titles.size
                    // Returns the instance built in bindViews, not a new one, so the callbacks set
                    // on it stay attached.
                    override fun createFragment(position: Int): Fragment = fragments[position]
                }
        }
    }

    // 创建页面切换回调
    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.pager.setCurrentItem(position)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MagicIndicatorBinding {
        return MagicIndicatorBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogHeight(): Int {
        // 642 dp in pixels, e.g. 1926 px at density 3.
        return ScreenUtils.instance.dpToPx(context, 642f).toInt()
    }

    /**
     * Passing nothing or null clears the callback.
     */
    fun setDismissCallback(block: (() -> Unit)? = null) {
        this.dismissCallback = block
    }

    /**
     * The daily page's DismissListener calls this to close the dialog.
     */
    override fun onDismissed() {
        dismiss()
    }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView, while the pager binding is still in use.
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null

        // Detaching here means the child fragments keep no reference to this dialog after its view
        // is gone.
        dailyRechargeFragment?.setListener(null)
        firstRechargeFragment?.setCallback(null)

        dailyRechargeFragment = null
        firstRechargeFragment = null
        dismissCallback = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Written on every dismissal, whichever tab was open or whether a recharge happened.
        SpUtils.putBoolean("first_recharge_open", true)
        // Stores the close time in milliseconds next to the opened flag.
        SpUtils.putLong("first_recharge_dialog_close", TimeUtils.nowMillis())
    }

    /**
     * The first-recharge page triggers this; it does nothing unless a dismissCallback is set.
     */
    override fun onRechargeDismiss() {
        dismissCallback?.invoke()
    }
}
