/*
 * Lets the user pick one price option for a room theme background and buy it. newInstance stores
 * the theme as a Parcelable argument. initViews restores it and sets up a three-column price grid
 * and the buy button. onContentReady fills the grid, keeps a single selection and observes the
 * view model's result stream. A buy press sends the selected option's time and time type with the
 * theme's decorate id. Success broadcasts a background refresh and closes the sheet, while one
 * error code opens a recharge prompt instead of closing.
 */
package com.module.livePush.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.grid.GridSpacingDecoration
import app.ui.binding6.ListContentBinding
import com.android.lib.utils.ScreenUtils
import com.hoho.base.bus.LiveBgRefreshEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.DecoratePriceVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.SelectVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.adapter.DecoratePriceAdapter
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.LiveViewModel
import res.R

class BuyThemeDialog : BaseBindingBottomSheetDialog<ListContentBinding>() {
    companion object FACTORY {

        const val ARG_DATA_KEY = "data"

        fun create(themeVo: LiveRoomThemeVo?) = newInstance(themeVo)

        fun newInstance(themeVo: LiveRoomThemeVo?): BuyThemeDialog {
            val fragment = BuyThemeDialog()
            val args = Bundle()
            args.putParcelable(ARG_DATA_KEY, themeVo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled from the arguments in initViews; when it is null, onContentReady leaves the price
     * grid empty.
     */
    private var theme: LiveRoomThemeVo? = null

    private val priceListAdapter: DecoratePriceAdapter by lazy {
        DecoratePriceAdapter()
    }

    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    override fun onContentReady() {
        super.onContentReady()
        // Each price is wrapped in a SelectVo and the first one is preselected, so a buy press
        // with no tap buys option 0; an empty or null list shows no items.
        theme?.apply {
            backgroundPriceVoList
                ?.map { SelectVo(it) }
                ?.toMutableList()
                ?.apply {
                    if (isNotEmpty()) {
                        get(0).isSelect = true
                    }
                }
                ?.also { priceListAdapter.setNewData(it) }
        }
        // Clicking position 2 in a list of three sets the flags to false, false, true, so only the
        // clicked option stays selected.
        priceListAdapter.setOnItemClickListener { adapter, view, position ->
            priceListAdapter.data.forEachIndexed { index, selectVo ->
                selectVo as SelectVo<DecoratePriceVo>
                selectVo.isSelect = index == position
            }
            priceListAdapter.notifyDataSetChanged()

        }
        // A success on getMyDecoration is treated as the purchase finishing, and any error is
        // routed to handlePurchaseError with its code and message.
        liveViewModel.getMyDecoration().observe(this) { state ->
            state.dispatchResultWithDefaults(
                onSuccess = {
                    onPurchaseDone()
                },
                onError = { errCode, errMsg ->
                    handlePurchaseError(errCode, errMsg)
                },
            )
        }
    }

    override fun isWrapContent(): Boolean = true

    override fun initViews() {

        theme = arguments?.getParcelable(ARG_DATA_KEY)

        context?.also { fragmentCtx ->
            binding.recyclerView.layoutManager = GridLayoutManager(fragmentCtx, 3)
            binding.recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    3,
                    ScreenUtils
                        .dpToPxInt(fragmentCtx, 7.toFloat()),
                )
            )
            binding.recyclerView.adapter = priceListAdapter


            binding.shapeText.setOnClickListener {
                purchaseSelectedTheme()
            }
        }
    }

    private fun purchaseSelectedTheme() {
        // The stored SelectVo items are cast back to read isSelect and then the DecoratePriceVo
        // they wrap.
        val selectedPrice = priceListAdapter.data.firstOrNull {
            (it as SelectVo<DecoratePriceVo>).isSelect
        }?.let {
            (it as SelectVo<DecoratePriceVo>).data
        }
        if (selectedPrice == null) {
            ToastUtils.showResSafely(R.string.select_price_tips)
            return
        }
        // The loading indicator is hidden again only by onPurchaseDone or by the non-recharge
        // branch of handlePurchaseError.
        showLoading()
        liveViewModel.requestDecorateBuy(theme?.backgroundDecorateId.toString(),
            selectedPrice.time,
            selectedPrice.timeType,
            null)
    }

    /**
     * Only code 508014 leaves this sheet open and shows the recharge prompt. Every other code
     * shows the message, hides loading and closes; a null message is shown as the text "null".
     */
    private fun handlePurchaseError(errorCode: Int?, errorMsg: String?) {
        // 余额不足,提示充值
        if (errorCode == 508014) {
            showRechargeTips()
        } else {
            ToastUtils.showToast(errorMsg.toString())
            dismissLoading()
            dismiss()
        }
    }

    private fun onPurchaseDone() {
        // Posting to the LIVE_BG_DATA_CHANGE key lets any observer of that key reload the room
        // background.
        LiveDataBus.getDefault()
            .with("LIVE_BG_DATA_CHANGE")
            .postValue(LiveBgRefreshEvent())
        ToastUtils.showResSafely(R.string.purchase_done)
        dismissLoading()
        dismiss()
    }

    private fun showRechargeTips() {
        // Pressing the tip's button always opens the recharge dialog; a frozen user is first shown
        // the shielding tip as well.
        TipDialog.FACTORY.create()
            .setContent(resources.getString(R.string.insufficient_balance_tips))
            .setOnTipDialogSingleListener {
                UserManager.getDefault().getUserVo()?.apply {
                    if (isFrozen) {
                        ShieldingTipDialog
                            .create()
                            .setContent(resources.getString(R.string.due_recharge_tip))
                            .showForced(requireFragmentManager())
                    }
                }
                RechargeDialog.newInstance()
                    .showForced(childFragmentManager)
                false
            }
            .showForced(requireFragmentManager())
    }

    /**
     * Passing false gives the view the container's layout params without adding it to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListContentBinding {
        return ListContentBinding.inflate(inflater, container, false)
    }

}
