/*
 * Shows a centered purchase dialog for one decoration item. Its price options appear in a
 * three-column grid, and the dialog tracks which option is selected. The action button compares
 * the host StoreActivity's diamond balance with the selected price and either sends a buy request
 * or offers a recharge. The observer on getMyDecoration, registered in initView, handles success
 * by notifying StoreActivity, opening StoreBuyDialog and dismissing. setDecorateVo must run before
 * initView, because initView reads decorateVo once to fill the grid, subtitle and hint.
 */
package com.hoho.yy.me.ui.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.binding3.ListPanelBinding
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.model.DecoratePriceVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.ui.StoreActivity
import com.hoho.yy.me.vm.MeViewModel

class MountStoreDialog(var success: () -> Unit = { }) : BaseDialog<ListPanelBinding>() {
    private var decorateVo: DecorateVo? = null
    private var adapter: MountStoreAdapter? = null
    // Index into priceVoList of the selected option; it starts at 0, so the first option is
    // highlighted, matching the subtitle's initial price.
    var position = 0
    private val meViewModel by lazy { MeViewModel() }


    override fun getDialogWidth(): Int {
        return AppUtils.dpToPxRounded(308f)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListPanelBinding {
        return ListPanelBinding.inflateWithParent(inflater, container, false)
    }

    override fun initView() {
        binding.backButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.list.layoutManager = GridLayoutManager(context, 3)
        binding.list.addItemDecoration(
            GridSpacingDecoration(3, AppUtils.dpToPxRounded(9f))
        )

        // Shows the first option's price, or "0" when the list is null or empty; with prices [30,
        // 80] the subtitle reads "30".
        binding.subtitleView.text =
            if ((decorateVo?.priceVoList?.size ?: 0) > 0)
                "${decorateVo?.priceVoList?.get(0)?.price}" else "0"

        adapter = MountStoreAdapter()
        binding.list.adapter = adapter
        decorateVo?.priceVoList?.let { adapter?.addData(it) }
        binding.hintView.text = decorateVo?.decorateName.toString()
        // On success, StoreBuyDialog gets the current position, this dialog's decorateVo and the
        // result's decorateUserId before this dialog closes; on failure only the message is
        // toasted.
        meViewModel.getMyDecoration().observe(this) {
            it.dispatchResultWithClientErrorDefaults({ decorateVo ->
                when (context) {
                    is StoreActivity -> (context as StoreActivity).onPurchaseComplete()
                }
                StoreBuyDialog.create()
                    .withIndexDecorate(position, this@MountStoreDialog.decorateVo, decorateVo?.decorateUserId)
                    .showForced((context as FragmentActivity).supportFragmentManager)
                dismiss()
            }, { code, msg ->
                ToastUtils.showSafely(msg.toString())
            })
        }
    }

    fun setDecorateVo(decorateVo: DecorateVo): MountStoreDialog {
        this.decorateVo = decorateVo
        return this
    }

    // Despite its name, this is the diamond balance of the hosting StoreActivity, or 0 for any
    // other host, so outside StoreActivity any positive price takes the recharge path.
    private val storeId: Long
        get() {
            var vv = 0L
            if (context is StoreActivity) {
                vv = (context as StoreActivity).diamondBalance
            }
            return vv
        }

    fun updatePosition(position: Int): MountStoreDialog {
        this.position = position
        // Rebinds every cell so only the cell at the new index keeps the selected background.
        adapter?.notifyDataSetChanged()
        return this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionButton -> {
                // With a balance of 50 and a selected price of 80 this is false and the tip
                // appears; if position is out of range, getOrNull yields null, the price falls
                // back to 0 and the check passes.
                val storeDiamond = storeId >= (decorateVo?.priceVoList?.getOrNull(position)?.price ?: 0)
                if (storeDiamond) {
                    // 会员中心-商城装扮购买
                    meViewModel.requestDecorateBuy(
                        decorateVo?.decorateId,
                        decorateVo?.priceVoList?.getOrNull(position)?.time,
                        decorateVo?.priceVoList?.getOrNull(position)?.timeType,
                        null
                    )
                } else {
                    //钻石不足，提示去充值

                    TipDialog.factory.create()
                        .setContent("Your diamond balance is not enough\nGo recharge it and buy it again~")
                        .show {
                            // 判断用户是否被拉黑
                            if (UserManager.default.userVo?.isFrozen() == true) {
                                // For a frozen user an extra notice is shown through this dialog's
                                // child fragment manager, and recharge is still opened right
                                // after.
                                ShieldingTipDialog.create()
                                    .setContent(resources.getString(R.string.due_recharge_tip))
                                    .showForced(childFragmentManager)
                            }
                            AppRouter.openRecharge()
                            false
                        }.showForced((context as FragmentActivity).supportFragmentManager)
                }

            }

            R.id.backButton -> dismiss()
        }
    }

    companion object {
        fun create(success: () -> Unit = { }): MountStoreDialog {
            return MountStoreDialog(success)
        }
    }

    // Maps timeType 1, 2 and 3 to minutes, hours and days; time 7 with type 3 gives "7 day", and
    // any other type gives "0".
    private fun formatTime(data: DecoratePriceVo): String {
        return when (data.timeType) {
            1 -> {
                "${data.time} min"
            }
            2 -> {
                "${data.time} hours"
            }
            3 -> {
                "${data.time} day"
            }
            else -> {
                "0"
            }
        }

    }

    inner class MountStoreAdapter : BaseQuickAdapter<DecoratePriceVo, BaseViewHolder>(R.layout.item_mount_price) {
        override fun convert(holder: BaseViewHolder, item: DecoratePriceVo) {
            holder.setText(R.id.timeView, formatTime(item))
            val ttt = holder.getView<TextView>(R.id.timeView)
            // Highlights the cell whose adapter position equals the outer dialog's position.
            if (position == holder.adapterPosition) {
                ttt.setBackgroundResource(R.drawable.bg_price_selected)
            } else {
                ttt.setBackgroundResource(R.drawable.bg_price_normal)
            }
            // A tap shows that option's price in the subtitle and moves the selection, which
            // triggers a full rebind.
            ttt.setOnClickListener {
                binding.subtitleView.text = "${item.price}"
                updatePosition(holder.adapterPosition)
            }
        }

    }

}
