/*
 * Shows a centered dialog that previews one decoration and lets the user pick a price option from
 * a three-column grid before buying it. The caller must pass the decoration through withDecorate
 * before the views are bound, because bindViews reads it to fill the images, the price label and
 * the adapter. bindViews also subscribes to the view model's decoration result. The buy button
 * compares the host activity's diamond balance with the selected option's price, then either asks
 * the view model to buy or offers a recharge. When the observed result succeeds, the activity is
 * notified, a follow-up buy dialog opens and this dialog closes.
 */
package com.hoho.yy.me.ui.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.loadImage
import com.hoho.base.model.DecoratePriceVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.hoho.yy.me.ui.StoreActivity
import com.hoho.yy.me.vm.MeViewModel
import app.binding3.ConstraintDetailBinding
import app.grid.GridSpacingDecoration
import app.image.ImageSource
import res.R
import app.core.AppUtils

class StoreDialog(success: () -> Unit = {}) : BaseDialog<ConstraintDetailBinding>() {

    private var priceAdapter: PriceAdapter? = null

    private val meViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    // When this is null, the price label reads "0", the grid stays empty and the non-avatar branch
    // is taken, because a null decorateType is not 1.
    private var decorate: DecorateVo? = null
    // Position in priceVoList. It drives both the row highlight and which option is bought, and
    // starts at the first option.
    var selectedIndex: Int = 0
    var onSuccess = success

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object {
        fun create(success: () -> Unit = {}): StoreDialog = StoreDialog(success)
    }

    // A balance is available only when the dialog is hosted by StoreActivity. Otherwise it is 0,
    // so any positive price leads to the recharge tip.
    private fun userDiamonds(): Long {
        return if (context is StoreActivity) {
            (context as StoreActivity).diamondBalance
        } else {
            0L
        }
    }

    // Maps timeType 1, 2 and 3 to minutes, hours and days. For example, time 7 with timeType 3
    // gives "7 day", and any other type gives "0".
    private fun formatDuration(vo: DecoratePriceVo): String {
        return if (vo.timeType == 1) {
            "${vo.time} min"
        } else if (vo.timeType == 2) {
            "${vo.time} hours"
        } else if (vo.timeType == 3) {
            "${vo.time} day"
        } else "0"
    }

    private fun handleLoadState(result: ApiResult<MyDecorationVo>) {
        // On success, data may be null, so decorateUserId is passed as null. On failure, only the
        // message is shown as a toast and the dialog stays open.
        result.dispatchResultWithClientError(onSuccess = { data ->
            (context as? StoreActivity)?.onPurchaseComplete()
            val store = StoreBuyDialog.create().withIndexDecorate(selectedIndex, decorate, data?.decorateUserId)
            store.showForced((context as FragmentActivity).supportFragmentManager)
            dismiss()
        }, { _, msg ->
            ToastUtils.show("$msg")
        })
    }

    override fun bindViews() {
        binding.backButton.setOnClickListener(this)
        binding.shapeLabel.setOnClickListener(this)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(3, AppUtils.dpToPxRounded(9F)))
        // Starts with the first option's price. Tapping a row replaces it with that row's price.
        val positionSize = decorate?.priceVoList?.size ?: 0
        if (positionSize > 0) {
            binding.label4.text = "${decorate?.priceVoList?.get(0)?.price}"
        } else {
            binding.label4.text = "0"
        }
        // Type 1 shows an avatar frame over the user's circular portrait. The static icon is used
        // only when there is no effects image. Other types show the mount container with a
        // background, plus the effects image when specialEffects is 2.
        if (decorate?.decorateType == 1) { // 头像挂件
            if (decorate?.effectsImage.isNullOrEmpty()) {
                binding.ivPngFrame.loadAdjustedImage(ImageSource.of(decorate?.icon))
            } else {
                binding.ivFrame.loadImage(ImageSource.of(decorate?.effectsImage), clearsAfterDetached = false)
            }
            binding.ivAvatar.loadCircleImage(
                ImageSource.of(UserManager.getDefault().getUserVo()?.portrait),
                width = -1,
                height = -1
            )
        } else {
            binding.container.visibility = View.VISIBLE
            binding.ivMountBg.loadAdjustedImage(ImageSource.of(decorate?.background), width = -1, height = -1)

            if (decorate?.specialEffects == 2) {
                binding.ivMount.loadImage(ImageSource.of(decorate?.effectsImage), clearsAfterDetached = false)
            } else {
                binding.ivMount.loadAdjustedImage(
                    ImageSource.of(decorate?.icon),
                    scaleType = ImageView.ScaleType.FIT_XY,
                    width = -1,
                    height = -1
                )
            }
            binding.label3.text = UserManager.getDefault().getUserVo()?.nickName
        }

        priceAdapter = PriceAdapter()
        binding.recyclerView.adapter = priceAdapter
        // Rows are added after the adapter is attached, and each row reads selectedIndex while it
        // binds.
        decorate?.priceVoList?.let { priceAdapter?.addData(it) }
        binding.textFooter.text = decorate?.decorateName.toString()
        // The observer is tied to this dialog's lifecycle, so results stop arriving once it is
        // destroyed.
        meViewModel.getMyDecoration().observe(this) { handleLoadState(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintDetailBinding {
        return ConstraintDetailBinding.inflate(inflater, container, false)
    }

    fun withDecorate(data: DecorateVo): StoreDialog {
        this.decorate = data
        return this
    }

    // Rebinds every row so that only the new position is highlighted. Before bindViews the adapter
    // is null, so only the index is stored.
    fun selectIndex(index: Int): StoreDialog {
        selectedIndex = index
        priceAdapter?.notifyDataSetChanged()
        return this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.shapeLabel -> {
                val userDiamonds = userDiamonds()
                // A missing price counts as 0. For example, a balance of 100 against a price of
                // 120 shows the tip, while 120 against 120 buys.
                val decoratePriceVoCharger = decorate?.priceVoList?.get(selectedIndex)?.price ?: 0
                if (userDiamonds >= decoratePriceVoCharger) {
                    // Sends the selected option's time and timeType together with the decoration
                    // id.
                    meViewModel.requestDecorateBuy(
                        decorate?.decorateId,
                        decorate?.priceVoList?.get(selectedIndex)?.time,
                        decorate?.priceVoList?.get(selectedIndex)?.timeType,
                        null
                    )
                } else {
                    TipDialog.factory.create()
                        .setContent("Your diamond balance is not enough\nGo recharge it and buy it again~")
                        .setOnClickCancelBlock {
                            // A frozen user first sees an extra tip in this dialog's child
                            // manager, and the diamond page opens either way.
                            if (UserManager.getDefault().getUserVo()?.isFrozen == true) {
                                val re = resources.getString(R.string.due_recharge_tip)
                                ShieldingTipDialog.create().setContent(re)
                                    .showForced(childFragmentManager)
                            }
                            AppRouter.openDiamond()
                            false
                        }
                        .showForced((context as FragmentActivity).supportFragmentManager)
                }
            }

            R.id.backButton -> {
                dismiss()
            }

            else -> {}
        }
    }

    inner class PriceAdapter :
        BaseQuickAdapter<DecoratePriceVo, BaseViewHolder>(R.layout.item_store_price_layout) {

        override fun convert(holder: BaseViewHolder, item: DecoratePriceVo) {
            holder.setText(R.id.shapeTextView, formatDuration(item))
            val shapeTextView = holder.getView<TextView>(R.id.shapeTextView)
            // Position 0 gets frame_dex0 while selectedIndex is 0, and every other row gets
            // frame_dex1.
            if (selectedIndex == holder.adapterPosition) {
                shapeTextView.setBackgroundResource(R.drawable.frame_dex0)
            } else {
                shapeTextView.setBackgroundResource(R.drawable.frame_dex1)
            }
            // Updates the price label right away, then moves the selection to this row.
            shapeTextView.setOnClickListener {
                binding.label4.text = item.price.toString()
                selectIndex(holder.adapterPosition)
            }
        }
    }
}
