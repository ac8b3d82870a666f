/*
 * Bottom sheet for picking a VIP plan. newInstance stores a VipVo in the arguments, and
 * onContentReady reads it back, selects the first plan and shows its price; tapping a plan card
 * moves the selection. mCurrentItem is the shared state and is set only in onContentReady and
 * onItemChildClick. The buy button branches on payType: 0 asks for confirmation in a diamond
 * TipDialog, 3 goes ahead at once, and both end by passing the chosen plan to the play callback
 * and dismissing.
 */
package com.hoho.user.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding4.VipRechargeDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hoho.base.model.VipItemVo
import com.hoho.base.model.VipVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppUtils
import com.jalvedex.R
import java.math.BigDecimal

class VipRechargeDialog : BaseBindingBottomSheetDialog<VipRechargeDialogBinding>() {

    var vipData: VipVo? = null

    lateinit var mCurrentItem: VipItemVo

    var adapter = VipItemAdapter()

    /**
     * Receives the chosen plan once a purchase goes ahead; it is a no-op until it is replaced
     * through setPlaySate.
     */
    var play:(VipItemVo)->Unit = {}

    companion object {
        const val VIP_DATA_KEY = "VipData"

        /**
         * The VipVo travels as a Serializable argument under VIP_DATA_KEY and is read back in
         * onContentReady.
         */
        fun newInstance(vipVo: VipVo): VipRechargeDialog {
            val fragment = VipRechargeDialog()
            val args = Bundle()
            args.putSerializable(VIP_DATA_KEY, vipVo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        binding.rvVipItems.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVipItems.adapter = adapter
        adapter.addChildClickViewIds(R.id.vip_item_root)
        adapter.setOnItemChildClickListener {
                adapter, view, position ->
            this.onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun onContentReady() {
        super.onContentReady()
        arguments?.let {
            val tempData = it.getSerializable(VIP_DATA_KEY)
            if (tempData is VipVo) {
                vipData = tempData
            }else{
                // A missing or wrongly typed argument only leaves this let block, so the buy
                // button listener below is still attached.
                return@let
            }
            // This plain return leaves onContentReady itself, so with an empty plan list the buy
            // button gets no listener.
            if(vipData!!.items.size < 1)return
            // The subscribed title is used only when an expiry time is set and subscription is on;
            // for a payType 3 plan, updatePriceDisplay later overwrites tvPrice.
            binding.tvPrice.text = if(vipData!!.expiryTime > 0 && vipData!!.subscription){
                context?.resources?.getString(R.string.vip_subscribed_title)
            }else{
                context?.resources?.getString(R.string.vip_join_title)
            }


            // Exactly one plan has select = 1: all are cleared and the first is marked before the
            // list reaches the adapter.
            vipData?.items?.forEach {
                it.select = 0
            }
            vipData?.items?.get(0)?.select = 1
            adapter.setList(vipData!!.items)
            mCurrentItem = vipData!!.items[0]
            updatePriceDisplay(mCurrentItem)
        }
        binding.btnBecomeVip.setOnClickListener {
            onBecomeVipClick(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VipRechargeDialogBinding {
        return VipRechargeDialogBinding.inflate(layoutInflater)
    }

    override fun isWrapContent(): Boolean {
        return true
    }

    private fun onBecomeVipClick(view: View) {
        AppUtils.removeCachedBundle("VIP_Become_VIP")
        when(mCurrentItem.payType){
            0 -> {
                // The price is truncated to whole diamonds, so a price of 99.9 becomes 99.
                buyTipDialog(mCurrentItem.price.toDouble().toInt())
            }
            // Subscription plans skip confirmation; payType values other than 0 and 3 do nothing.
            3 -> {
                play.invoke(mCurrentItem)
                dismiss()
            }
        }
    }

    private fun buyTipDialog(price: Int){
        activity?.let {
            val dialog = TipDialog.factory.newInstance().setContent(
                "Spend $price diamonds to join VIP",
            ).setRight {
                play.invoke(mCurrentItem)
                dismiss()
                false
            }
            dialog.showForced(it.supportFragmentManager)
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Follows the same selection rule as onContentReady: clear every plan, mark the tapped
        // position, then refresh the adapter and the price display.
        if (view.id == R.id.vip_item_root) {
            vipData?.let {
                it.items.forEach {
                    it.select = 0
                }
                it.items[position].select = 1
                (adapter as BaseQuickAdapter<VipItemVo, *>).v1(it.items)
                mCurrentItem = it.items[position]
                updatePriceDisplay(mCurrentItem)
            }
        }
    }

    /**
     * Clickable span that opens the VIP service page through AppRouter when the link text in
     * tvSubscriptionTip is tapped.
     */
    class VipServiceLinkSpan() : ClickableSpan(){
        override fun onClick(widget: View) {
            AppRouter.openUrl("http://www.app.example/vip-service.html")
        }
    }

    // 更新价格显示函数
    private fun updatePriceDisplay(item: VipItemVo) {
        binding.tvBuyDiamond.visibility = if(item.payType == 3) View.GONE else View.VISIBLE
        if(item.payType == 3){
            // Any exception here, such as an unparsable price or link text missing from the tip,
            // is printed and skips the remaining styling; the text size and layout visibility
            // below still apply.
            try {
                val price = BigDecimal(item.price)
                val dayTip = if(item.ssTime.toInt() > 1){
                    item.ssTime
                }else{
                    ""
                }
                // The total is price times ssTime, and ssTime is shown only when it is above 1:
                // price 0.99 with ssTime 7 gives "$6.93/7" plus the unit string, while ssTime 1
                // gives "$0.99/" plus the unit.
                val dayPriceText = "$${(price
                    .multiply(BigDecimal(item.ssTime)))}/${dayTip}${context?.resources?.getString(R.string.vip_price_unit)}"

                binding.tvPrice.text = dayPriceText

                // The tip resource gets dayPriceText for both format arguments, and each
                // occurrence is highlighted.
                val text = context?.resources?.getString(R.string.vip_subscription_tip,dayPriceText,dayPriceText)
                val needJumpText = context?.resources?.getString(R.string.vip_service_link)
                val mSpannableString: SpannableStringBuilder =
                    SpannableStringBuilder.valueOf(text)
                val indexStart = mSpannableString.indexOf(dayPriceText)
                val indexEnd = mSpannableString.indexOf(dayPriceText) + dayPriceText.length
                // The second search starts where the first match ends, so the two spans cover
                // different occurrences.
                val indexStart2 = mSpannableString.indexOf(dayPriceText, indexEnd)
                val indexEnd2 = mSpannableString.indexOf(dayPriceText, indexEnd) + dayPriceText.length
                mSpannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF6A46")),
                    indexStart,
                    indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF6A46")),
                    indexStart2,
                    indexEnd2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val innerTextLength = needJumpText?.length ?: 0
                // Without the link resource text, the link span covers an empty range at 0.
                val innerTextStart = if (needJumpText != null) {
                    mSpannableString.indexOf(needJumpText)
                } else {
                    0
                }
                val innerTextEnd = innerTextStart + innerTextLength
                mSpannableString.setSpan(
                    VipServiceLinkSpan(),
                    innerTextStart,
                    innerTextEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSpannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#67492C")),
                    innerTextStart,
                    innerTextEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvSubscriptionTip.text = mSpannableString
                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                binding.tvSubscriptionTip.movementMethod = LinkMovementMethod.getInstance()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.tvPrice.setTextSize(16f)
            binding.layoutSubscription.visibility = View.VISIBLE
        }
        // Diamond plans hide the subscription tip and put the diamond count into the
        // vip_diamond_price format string.
        if(item.payType == 0){
            binding.tvTipTitle.visibility = View.GONE
            binding.tvSubscriptionTip.visibility = View.GONE
            val text = context?.resources?.getString(R.string.vip_diamond_price)
            text?.let {
                val buyText = String.format(
                    it,
                    item.diamond
                )
                binding.tvBuyDiamond.text = buyText
            }

        }

    }
    fun setPlayState(play: (VipItemVo) -> Unit) = setPlaySate(play)

    /**
     * Stores the callback and returns this dialog, so the call can be chained after newInstance.
     */
    fun setPlaySate(play:(VipItemVo)->Unit = {}):VipRechargeDialog{
        this.play = play
        return this
    }

}
