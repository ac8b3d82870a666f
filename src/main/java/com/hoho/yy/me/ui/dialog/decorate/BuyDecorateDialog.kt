/*
 * A bottom sheet that lets the user pick one price option for a decoration, buy it, and react to
 * the server's answer. initViews reads the arguments and sets up the three-column price grid and
 * the agree toggle. onContentReady fills the header and the price list and registers observers on
 * three view-model result streams. buy() takes the selected price and sends either the regular
 * decoration purchase or the custom lucky-id purchase. Each observer either chains an equip call,
 * saves a result bundle, or sends errors to onBuyResult, and every finishing path resets state and
 * dismisses.
 */
package com.hoho.yy.me.ui.dialog.decorate

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.binding3.RecyclerPageBinding
import app.grid.GridSpacingDecoration
import app.image.ImageSource
import resource.R.drawable as DrawableRes
import resource.R.string as StringRes
import com.android.lib.utils.ScreenUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.StoreEvent
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.DecoratePriceVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.SelectVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.adapter.DecoratePriceAdapter
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.vm.MeViewModel

class BuyDecorateDialog : BaseBindingBottomSheetDialog<RecyclerPageBinding>() {
    /**
     * Filled from the arguments in initViews. Its decorateType chooses the header layout, hides
     * the agree toggle for type 5, and triggers the cached mount update for type 2.
     */
    var decorate: DecorateVo? = null
    var decorateName: String? = null
    /**
     * Set in buy() from the selected row. It is read again in the lucky-id success observer, so it
     * holds the price of the last purchase that was sent.
     */
    var selectPrice: DecoratePriceVo? = null

    /**
     * A value of 1 sends the custom lucky-id request; any other value, including the default 0,
     * sends the regular decoration purchase.
     */
    var buyType: Int? = null
    /**
     * Comes from "data_2", which create sets to -1 when no value is given. Only 1 and 2 add a
     * custom_type entry to the saved success bundle.
     */
    private var customType: Int? = null
    private val priceListAdapter: DecoratePriceAdapter by lazy { DecoratePriceAdapter() }
    private val viewModel: MeViewModel by lazy { ViewModelProviders.of(this).get(MeViewModel::class.java) }
    /**
     * Starts as true and flips on each ivAgree click. When true, a successful purchase is followed
     * by useDecorate instead of finishing straight away.
     */
    private var agree = true

    override fun onContentReady() {
        super.onContentReady()
        // Type 5 shows the special number text instead of the icon
        if (decorate?.decorateType == 5) {
            binding.tvSpecialUserNo.visibility = View.VISIBLE
            binding.ivIcon.visibility = View.GONE
            binding.tvName.text = decorateName ?: decorate?.decorateName
            binding.tvSpecialUserNo.text = decorate?.decorateName
            binding.tvSpecialUserNo.applyTagStyle(decorate?.decorateName)
        } else {
            binding.tvSpecialUserNo.visibility = View.GONE
            binding.ivIcon.visibility = View.VISIBLE
            binding.tvName.text = decorate?.decorateName
            binding.ivIcon.loadAdjustedImage(ImageSource.fromCachedUrl(decorate?.icon), scaleType = ImageView.ScaleType.FIT_XY)
        }
        // Wraps each price in a SelectVo and preselects the first one, so buy() finds a selection
        // without any click. A null price list leaves the adapter untouched, and an empty one
        // gives a list with no selection.
        decorate?.priceVoList?.map { SelectVo(it) }?.toMutableList()?.also {
            if (it.isNotEmpty()) {
                it[0].isSelect = true
            }
        }?.also {
            priceListAdapter.setNewInstance(it)
        }
        // Keeps exactly one row selected: the clicked position becomes selected and every other
        // row is cleared, then the whole list is redrawn.
        priceListAdapter.setOnItemClickListener { adapter, view, position ->
            priceListAdapter.data.forEachIndexed { index, item ->
                item.isSelect = position == index
            }
            priceListAdapter.notifyDataSetChanged()
        }

        viewModel.getMyDecoration().observe(this) {
            it.dispatchResult(onSuccess = { data ->
                // Equip the bought decoration right away when the user agreed
                if (agree) {
                    // This branch does not dismiss here; only the else branch finishes directly.
                    viewModel.useDecorate(data?.decorateType, data?.decorateUserId)
                } else {
                    buySuccess()
                }
            }, onError = { code, msg ->
                onBuyResult(code, msg)
            })
        }

        // On success, saves a bundle under "custom_lucky_id_buy_success" holding the user id, the
        // mapped custom_type and the bought duration, then finishes.
        viewModel.getActionResult2().observe(this) {
            it.dispatchResult(onSuccess =  {
                val bundle = Bundle()
                bundle.putString("uid", UserManager.getDefault().userId)
                when(customType){
                    1 -> bundle.putString("custom_type", "custom")
                    2 -> bundle.putString("custom_type", "personal")
                }
                bundle.putString("buy_duration",selectPrice?.time?.toString())
                AppUtils.saveBundle("custom_lucky_id_buy_success",bundle)
                buySuccess()
            }, onError = { code, msg ->
                onBuyResult(code, msg)
            })
        }

        // Errors are handled the same way as success: buySuccess runs either way, so no error
        // message is shown. The mount fields are only copied on success.
        viewModel.getMyDecorationsResult().observe(this) {
            it.dispatchResult(onSuccess = {
                // Type 2 updates the cached user's mount info
                if (decorate?.decorateType == 2) {
                    UserManager.getDefault().userVo?.mount = decorate?.icon
                    UserManager.getDefault().userVo?.mountAnimationEffect = decorate?.effectsImage
                    UserManager.getDefault().userVo?.mountBackground = decorate?.background
                    // A null specialEffects is stored as 0.
                    UserManager.getDefault().userVo?.mountSpecialEffects = decorate?.specialEffects ?: 0
                }
                buySuccess()
            }, onError = { _, _ -> buySuccess() })
        }
    }

    /**
     * Both special codes open a tip dialog on the parent fragment manager before this sheet is
     * dismissed. The manager is fetched while the sheet is still attached, and the tip stays up
     * after the dismiss.
     */
    private fun onBuyResult(code: Int?, msg: String?) {
        when (code) {
            // Not enough balance
            508014 -> showRechargeTips()
            508050 -> showErrorTip(msg)
            else -> ToastUtils.show(msg.toString())
        }
        resetState()
        dismiss()
    }

    private fun buySuccess() {
        // Broadcasts the decorate type on the bus key so that listeners elsewhere can react to the
        // purchase.
        LiveDataBus.getDefault().with("STORE_PENDANT_BUY_SUCCESS").postValue(StoreEvent(decorate?.decorateType))
        ToastUtils.showRes(StringRes.st_backpack_buy_success)
        resetState()
        dismiss()
    }

    private fun showRechargeTips() {
        val manager = requireFragmentManager()
        val dueRechargeTip = resources.getString(StringRes.due_recharge_tip)
        TipDialog.create()
            .setContent(resources.getString(StringRes.insufficient_balance_tips))
            .setRight {
                // A frozen user also gets the shielding notice, but the recharge screen is opened
                // in both cases.
                if (UserManager.getDefault().userVo?.isFrozen == true) {
                    val shieldingTipDialog = ShieldingTipDialog.create()
                    shieldingTipDialog.setContent(dueRechargeTip)
                        .showForced(manager)
                }
                AppRouter.openRecharge()
                false
            }
            .showForced(manager)
    }

    /**
     * Shows the server message left-aligned, with the bottom area hidden and a single OK button.
     */
    private fun showErrorTip(msg: String?) {
        TipDialog.create()
            .setContent(msg ?: "")
            .setContentGravity(Gravity.START)
            .setBottom(visibility = View.GONE)
            .setRight(resources.getString(StringRes.ok))
            .showForced(requireFragmentManager())
    }

    override fun initViews() {
        decorate = arguments?.getParcelable(KEY_DATA)
        decorateName = arguments?.getString(KEY_NAME)
        // A missing "data_1" gives 0. A missing "data_2" also gives 0, because Bundle.getInt
        // defaults to 0, but create always writes both keys.
        buyType = arguments?.getInt("data_1", 0)
        customType = arguments?.getInt("data_2")
        // The arguments are read before this check, so the fields are set even when no view setup
        // follows.
        if (context == null) {
            return
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(3, ScreenUtils.dpToPxInt(context, 7F)))
        // Stable ids can only be set before the adapter has observers
        if (!priceListAdapter.hasObservers()) {
            priceListAdapter.setHasStableIds(true)
        }
        binding.recyclerView.adapter = priceListAdapter
        updateAgreeIcon()
        binding.ivAgree.setOnClickListener {
            agree = !agree
            updateAgreeIcon()
        }
        // This runs after updateAgreeIcon, so the hidden icon keeps the agree image while agree is
        // false, and type 5 never calls useDecorate.
        if (decorate?.decorateType == 5) {
            binding.ivAgree.visibility = View.GONE
            binding.tvAgree.visibility = View.GONE
            agree = false
        }
        binding.actionButton.setOnClickListener {
            buy()
        }
    }

    private fun updateAgreeIcon() {
        if (agree) {
            binding.ivAgree.setImageResource(DrawableRes.effect_agree_icon)
        } else {
            binding.ivAgree.setImageResource(DrawableRes.effect_disagree_icon)
        }
    }

    private fun buy() {
        // Gives null when nothing is selected or the list is empty, and that case stops with a
        // toast before any loading is shown.
        selectPrice = priceListAdapter.data.firstOrNull { it.isSelect }?.data as DecoratePriceVo?
        if (selectPrice == null) {
            ToastUtils.showRes(StringRes.toast_buy_select_price)
            return
        }
        showLoading()
        if (buyType != 1) {
            // The regular purchase passes null as its last argument.
            viewModel.requestDecorateBuy(decorate?.decorateId, selectPrice!!.time, selectPrice!!.timeType, null)
        } else {
            viewModel.requestCustomLuckyIdBuy(customType, decorate?.decorateId, decorate?.decorateName, selectPrice!!.time, selectPrice!!.timeType)
        }
    }

    override fun isWrapContent(): Boolean = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerPageBinding {
        return RecyclerPageBinding.inflateAndAttach(inflater, container, false)
    }

    companion object {
        const val FLAG_DEFAULT = 1
        const val KEY_DATA = "data"
        const val KEY_NAME = "name"

        /**
         * Packs the arguments and replaces a null type with 0 and a null customType with -1, so
         * initViews always finds both keys.
         */
        fun create(data: DecorateVo?, name: String?, type: Int? = 0, customType: Int? = -1): BuyDecorateDialog {
            val dialog = BuyDecorateDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, data)
            bundle.putString(KEY_NAME, name)
            bundle.putInt("data_1", type ?: 0)
            bundle.putInt("data_2", customType ?: -1)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(data: DecorateVo?, name: String?, type: Int? = 0, customType: Int? = -1): BuyDecorateDialog =
            create(data, name, type, customType)
    }
}
