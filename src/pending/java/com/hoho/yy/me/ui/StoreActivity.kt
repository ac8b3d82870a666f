/*
 * Shows a decoration store with two pager tabs, previews the chosen decoration, and buys it with
 * the user's diamond balance. Each tab's fragment reports a pick through StoreTabAdapter to
 * onDecorateSelected. The activity keeps the latest pick for each tab, and updateSelection fills
 * the shared price grid and auto-selects the first price. Tapping the buy container asks for
 * confirmation and then calls buy(), which checks diamondBalance and either sends the purchase
 * request or offers recharge. The purchase result refreshes wallet and profile data and shows a
 * success dialog.
 */
package com.hoho.yy.me.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import api.R
import listener.DecorateListener
import com.android.lib.utils.ResourceUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.addOnPageSelectedListener
import com.hoho.base.ext.bindCustomTitleViewPager
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.DecoratePriceVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.ui.adapter.DecoratePriceAdapter
import com.hoho.yy.me.ui.widget.StoreBuyDialog
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import app.core.AppUtils
import app.binding3.StoreMountPreviewBinding
import app.grid.GridSpacingDecoration
import app.image.ImageSource
import app.navigator.GradientTitleAdapter
import app.navigator.RoundTabAdapter

@Deprecated("升级到V1版本")
class StoreActivity : BaseViewBindingActivity<StoreMountPreviewBinding>(), RoundTabAdapter.OnItemSelectListener,
    DecorateListener {

    /**
     * Created lazily on first access and scoped to this activity, so initData and initView share
     * one instance.
     */
    private val meViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    /**
     * Decoration that buy() purchases and that the success dialog shows; written by
     * updateSelection and onTabChanged.
     */
    private var selectedDecorate: DecorateVo? = null
    /**
     * Price option sent with the purchase; set to the first option by updateSelection or to a
     * tapped option by onPriceSelected.
     */
    private var selectedPrice: DecoratePriceVo? = null
    /**
     * Stays 0 until the wallet result arrives, so until then any positive price takes buy() down
     * the recharge branch.
     */
    var diamondBalance: Long = 0
    /**
     * Page index opened at start; by the title order in initViewPager, index 1 is the avatar
     * frames page.
     */
    var currentTab = 1 //default is 1

    /**
     * Last pick on each page, kept so that switching tabs restores that page's selection and price
     * list.
     */
    private var entranceDecorate: DecorateVo? = null
    private var avatarDecorate: DecorateVo? = null

    override fun createBinding() = StoreMountPreviewBinding.inflate(layoutInflater)
    override fun usesCustomLayout() = true

    override fun initData() {
        meViewModel.loadWalletBalance()

        // A true value on this bus key reloads the balance; false is ignored.
        LiveDataBus.default.with("STORE_GOOGLE_PLAY_SUCCESS", Boolean::class.java).observe(this) { success ->
            if (success) {
                meViewModel.loadWalletBalance()
            }
        }

        // A null wallet counts as 0 diamonds; subtitle is also written with prices by
        // updateSelection and onPriceSelected, so it shows whichever value was written last.
        meViewModel.getWallet().observe(this) { result ->
            result.dispatchResultWithClientError(
                onSuccess = { wallet ->
                    diamondBalance = wallet?.diamond ?: 0
                    binding.subtitle.setText(NumberFormatUtils.formatCountWithSuffix(diamondBalance))
                },
                onClientError = { _, _ -> }
            )
        }

        // Purchase result: on success it refreshes data, then shows selectedDecorate as it is when
        // the result arrives; client errors only show a toast with the message.
        meViewModel.getMyDecoration().observe(
            this
        ) { result ->
            result.dispatchResultWithClientError(
                onSuccess = { data ->
                    onPurchaseComplete()
                    val buySuccessDialog = StoreBuyDialog.create()
                        .withDecorate(selectedDecorate, data?.decorateUserId)
                    buySuccessDialog.showForced(supportFragmentManager)
                },
                onClientError = { _, msg ->
                    ToastUtils.showSafely(msg.toString())
                }
            )
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = createTitleBar("Store")
        titleBar.rightShow = true
        titleBar.setRightIcon(R.drawable.helpIcon)
        titleBar.setRightClickListener { AppRouter.openHelp() }
        // Hides the preview and stops its video; onDecorateSelected on page 0 shows it again.
        binding.preview.setOnClickListener {
            binding.preview.visibility = View.GONE
            binding.preview.stopVideo()
        }

        initViewPager()
        // Set after the pager is built; price taps in this grid come back through onPriceSelected.
        mAdapter.listener = this

        // Three columns, matching columnCount in the spacing decoration below; change both
        // together.
        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerview.addItemDecoration(
            GridSpacingDecoration(
                columnCount = 3,
                horizontalSpacing = AppUtils.instance.dpToPxRounded(9f)
            )
        )
        binding.recyclerview.adapter = mAdapter

        UserManager.default.userVo?.portrait?.let {
            binding.ivAvatar.loadCircleImageSafe(ImageSource.fromUrl(it))
        }
        // The container is visible only while a selected decoration exists, so confirming always
        // reaches buy() with a current pick.
        binding.container.setOnClickListener {
            TipDialog.create()
                .setContent(ResourceUtils.getFormattedString(R.string.buyTip))
                .show(confirmHandler = {
                    buy()
                    false
                })
                .showForced(supportFragmentManager)
        }
    }

    /**
     * Page 0 restores entranceDecorate and page 1 restores avatarDecorate, while any other index
     * keeps the current value; a page with nothing picked yields null, which hides the buy
     * container.
     */
    override fun onTabChanged(position: Int) {
        binding.pager.currentItem = position
        selectedDecorate = when (position) {
            0 -> entranceDecorate
            1 -> avatarDecorate
            else -> selectedDecorate
        }
        updateSelection(selectedDecorate)
    }

    /**
     * The pick is stored for the page currently shown; only page 0 plays the video preview, and
     * only for a vo whose isSelect is true.
     */
    override fun onDecorateSelected(vo: DecorateVo) {
        when (binding.pager.currentItem) {
            0 -> {
                entranceDecorate = vo
                if (vo.isSelect) {
                    binding.preview.visibility = View.VISIBLE
                    binding.preview.setData(vo)
                }
            }

            1 -> {
                avatarDecorate = vo
            }
        }
        updateSelection(vo)
    }

    /**
     * A decoration with isSelect false, or null, hides both the overlay and the buy container.
     * This is how deselecting an item clears the purchase UI.
     */
    private fun updateSelection(decorate: DecorateVo?) {
        if (decorate != null && decorate.isSelect) {
            // Show SVGA preview for decorateType 1
            when (decorate.decorateType) {
                // Only decorateType 1 gets the overlay preview on the avatar; every other type
                // hides it.
                1 -> {
                    binding.svAvatarDecorate.visibility = View.VISIBLE
                    showDecoratePreview(decorate)
                }
                else -> binding.svAvatarDecorate.visibility = View.GONE
            }
            // Update selected decorate
            selectedDecorate = decorate
            binding.container.visibility = View.VISIBLE
            val priceVoList = decorate.priceVoList
            mAdapter.setPriceList(priceVoList)
            // Default select the first price option in the list
            if (!priceVoList.isNullOrEmpty()) {
                val firstPrice = priceVoList[0]
                mAdapter.setSelectedPosition(0)
                selectedPrice = firstPrice
                binding.subtitle.setText(firstPrice.price.toString())
            }
        } else {
            binding.svAvatarDecorate.visibility = View.GONE
            binding.container.visibility = View.GONE
        }
    }

    /**
     * Reloads balance and the user's own info, then posts true on the "complete" bus key for any
     * observers elsewhere.
     */
    fun onPurchaseComplete() {
        meViewModel.loadWalletBalance()
        meViewModel.fetchMySelfInfo(true)
        LiveDataBus.default.with("complete").postValue(true)
    }

    fun buy() {
        // Does nothing unless both a price and a decoration are selected.
        val price = selectedPrice ?: return
        val decorate = selectedDecorate ?: return

        // Equal amounts may buy: with a balance of 100, a price of 100 sends the request, while a
        // price of 101 opens the recharge tip.
        if (diamondBalance >= price.price) {
            meViewModel.requestDecorateBuy(
                decorateId = selectedDecorate?.decorateId,
                time = selectedPrice?.time,
                timeType = selectedPrice?.timeType,
                null
            )
        } else {
            // Confirming first shows a shielding tip for a frozen account, then opens recharge
            // whether or not the account is frozen.
            TipDialog.create()
                .setContent("Your diamond balance is not enough\nGo recharge it and buy it again~")
                .show(confirmHandler = {
                    UserManager.default.userVo?.apply {
                        if (isFrozen) {
                            ShieldingTipDialog
                                .create()
                                .setContent(resources.getString(R.string.due_recharge_tip))
                                .showForced(supportFragmentManager)
                        }
                    }
                    AppRouter.openRecharge()
                    false
                })
                .showForced(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        // The preview is released before the base class tears the activity down.
        binding.preview.onDestroy()
        super.onDestroy()
    }

    override fun onPriceSelected(vo: DecoratePriceVo) {
        selectedPrice = vo
        binding.subtitle.setText(vo.price.toString())
    }

    private fun showDecoratePreview(vo: DecorateVo) {
        // specialEffects 2 loads the animated effectsImage and keeps it after stopping. Any other
        // value loads the static icon stretched with FIT_XY, passing -1 for width and height.
        if (vo.specialEffects == 2) {
            binding.svAvatarDecorate.loadImageWithCallback(
                ImageSource.fromUrl(vo.effectsImage),
                clearsAfterStop = false
            )
        } else {
            binding.svAvatarDecorate.loadAdjustedImage(
                ImageSource.fromUrl(vo.icon),
                scaleType = ImageView.ScaleType.FIT_XY,
                width = -1,
                height = -1,
            )
        }
    }

    /**
     * One adapter serves both pages; updateSelection replaces its list whenever the selection
     * changes.
     */
    private val mAdapter: DecoratePriceAdapter by lazy {
        DecoratePriceAdapter()
    }

    private fun initViewPager() {
        val pager = binding.pager
        // This order fixes the page indexes used by onTabChanged and onDecorateSelected: 0 is
        // entrance effects and 1 is avatar frames.
        val title = listOf("Entrance Effects", "Avatar Frames")
        val indicator = binding.tabs
        pager.adapter = StoreTabAdapter(title, this, supportFragmentManager)
        indicator.bindCustomTitleViewPager(
            context = this,
            title = title,
            viewPager = pager,
            selectorItem = object : GradientTitleAdapter.GradientItemListener {
                override fun onItemSelected(position: Int) {
                    binding.pager.currentItem = position
                }
            },
            normalColor = R.color.normalColor,
            selectedColor = R.color.selectedColor,
            gradient = true,
            gradientColors = intArrayOf(Color.parseColor("#7F50FA"), Color.parseColor("#7F50FA")),
            fontPath = "font/roboto_medium.ttf"
        )
        // Page changes, whether swiped or tab-driven, reach onTabChanged, which restores that
        // page's pick.
        pager.addOnPageSelectedListener { onTabChanged(it) }
        pager.currentItem = currentTab
        // Highlights the starting tab in the indicator so that it matches the pager's initial
        // page.
        indicator.navigator?.onPageSelected(currentTab)
        // Same frozen-account tip and recharge flow as the insufficient-balance path in buy().
        binding.title.setOnClickListener {
            UserManager.default.userVo?.apply {
                if (isFrozen) {
                    ShieldingTipDialog
                        .create()
                        .setContent(resources.getString(R.string.due_recharge_tip))
                        .showForced(supportFragmentManager)
                }
            }
            AppRouter.openRecharge()
        }
    }

    /**
     * Sits between each page fragment and the activity, forwarding every pick unchanged to the
     * activity listener.
     */
    class StoreTabAdapter(var titles: List<String>, var listener: DecorateListener, fm: FragmentManager) :
        FragmentPagerAdapter(fm),
        DecorateListener {

        override fun onDecorateSelected(vo: DecorateVo) {
            listener.onDecorateSelected(vo)
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            // Each new fragment gets its page index and reports picks to this adapter.
            return StoreFragment.newInstance(position).apply {
                listener = this@StoreTabAdapter
            }
        }

    }
}
