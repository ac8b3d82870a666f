/*
 * Lets the user pick a lucky ID, either typed in or taken from their own user number, then look up
 * its price and buy it. Choosing a mode, or pressing confirm, sends the ID to the view model and
 * shows a loading dialog. The badge result observer stores the returned DecorateVo in decorate and
 * redraws the price. The buy button passes that same object and the selected mode to the purchase
 * dialog. Any edit to the input, or any mode change, clears decorate so an old price never stays
 * with a different ID.
 */
package com.hoho.yy.me.ui.decorate

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.binding3.InputBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.LoadingDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.R
import app.core.AppUtils as ColorUtils

@Route(path = "/me/customLuckyId/activity")
class CustomLuckyIdActivity : BaseViewBindingActivity<InputBinding>() {
    /**
     * Holds the current mode, 1 or 2. It starts at -1 so the first switchMode(1) call is not
     * skipped by the same-mode check.
     */
    var selectedType = -1
    private var loadingDialog: LoadingDialog? = null
    /**
     * The priced item from the last successful lookup, or null while no valid price is known.
     */
    private var decorate: DecorateVo? = null
    val meViewModel: MeViewModel by lazy { ViewModelProviders.of(this)[MeViewModel::class.java] }

    private val minIdLength = 4
    /**
     * Only length is checked here, so "0123" passes this test and is turned away later in
     * submitCustomId.
     */
    private fun isIdValid(input: CharSequence?): Boolean {
        return input != null && input.length >= minIdLength
    }

    /**
     * Redraws only when something was actually cleared, so typing each character does not reset
     * views that are already reset.
     */
    private fun clearDecorate() {
        if (decorate != null) {
            decorate = null
            updatePriceDisplay()
        }
    }

    private fun submitCustomId(customId: String?) {
        if (customId.isNullOrEmpty()) {
            return
        }
        // Clearing the text also fires the input's TextWatcher, which dims the confirm button and
        // clears decorate.
        if (customId.startsWith("0")) {
            binding.etInput.setText(null)
            ToastUtils.showRes(R.string.lucky_id_leading_zero, gravity = 16)
            return
        }
        // The dialog is built once and reused, and the result observer dismisses it on both
        // success and failure.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).setMessageRes(R.string.loading)
                .setCancelableAll(true)
        }
        loadingDialog?.show()
        meViewModel.queryCustomLuckyId(selectedType, customId)
    }

    private fun updateConfirmButton(input: CharSequence?) {
        if (isIdValid(input)) {
            binding.btnSecond.isClickable = true
            binding.btnSecond.alpha = 1.0f
        } else {
            binding.btnSecond.isClickable = false
            binding.btnSecond.alpha = 0.5f
        }
    }

    /**
     * Starts from a reset state: price "0" and a dimmed, disabled buy button. It enables the
     * button only when the first entry of priceVoList exists.
     */
    private fun updatePriceDisplay() {
        binding.tvFour.text = "0"
        binding.btnFirst.isClickable = false
        binding.btnFirst.alpha = 0.5f
        decorate?.priceVoList?.let {
            if (it.size > 0) {
                // Only the first price option is shown, written as price/time.
                val s = "${it[0].price}/${it[0].time}"
                val spannableString = SpannableStringBuilder.valueOf(s)
                val colorSpan = ForegroundColorSpan(ColorUtils.getColor(R.color.price_highlight))
                // Colours only the price part. For example, "30/7" has its slash at index 2, so
                // characters 0 to 2, the "30", get the highlight colour.
                spannableString.setSpan(
                    colorSpan,
                    0,
                    spannableString.indexOf("/"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvFour.text = spannableString
                binding.btnFirst.isClickable = true
                binding.btnFirst.alpha = 1.0f
            }
        }
    }

    // 1: typed custom id, 2: the current user's own number
    private fun switchMode(type: Int) {
        if (selectedType == type) {
            return
        }
        selectedType = type
        // Changing mode drops the old price first, so the buy button stays disabled until the
        // lookup for the new mode returns.
        clearDecorate()
        when (type) {
            1 -> {
                binding.viewTwo.visibility = View.GONE
                binding.frameTwo.alpha = 0.3f
                binding.llActions.visibility = View.GONE

                binding.viewOne.visibility = View.VISIBLE
                binding.frameOne.alpha = 1.0f
                binding.tvTwo.text = getString(R.string.custom_lucky_id_mode_custom)
                binding.etInput.visibility = View.VISIBLE
                binding.btnSecond.visibility = View.VISIBLE

                // On returning to the custom mode, text that is already long enough is looked up
                // again, because the mode switch cleared the earlier result.
                if (isIdValid(binding.etInput.text.toString())) {
                    submitCustomId(binding.etInput.text.toString())
                }
            }

            2 -> {
                binding.viewOne.visibility = View.GONE
                binding.frameOne.alpha = 0.3f
                binding.etInput.visibility = View.GONE
                binding.btnSecond.visibility = View.GONE

                binding.viewTwo.visibility = View.VISIBLE
                binding.frameTwo.alpha = 1.0f
                binding.tvTwo.text = getString(R.string.custom_lucky_id_mode_own)
                binding.llActions.visibility = View.VISIBLE
                // A null or empty user number is ignored by submitCustomId, so no lookup or
                // loading dialog happens in that case.
                val userNo = UserManager.getDefault().userNo
                binding.tvThree.text = userNo
                submitCustomId(userNo)
            }
        }
    }

    override fun createBinding(): InputBinding {
        return InputBinding.inflate(layoutInflater)
    }

    /**
     * The confirm button and price are reset before the first mode switch, which also starts a
     * lookup if the input already has a valid ID.
     */
    override fun initData() {
        super.initData()
        updateConfirmButton(binding.etInput.text)
        updatePriceDisplay()
        switchMode(1)

        meViewModel.getBadgeResult().observe(this) {
            it.dispatchResultWithDefaults({
                loadingDialog?.dismiss()
                decorate = it
                updatePriceDisplay()
            }, { code, msg ->
                loadingDialog?.dismiss()
                ToastUtils.showMessage(msg, gravity = 16)
                // Only the custom mode clears the input so the user can type another ID. In mode 2
                // the input is hidden, so it is left as it is.
                if (selectedType == 1) {
                    binding.etInput.setText(null)
                }
            })
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.onEvent("custom_lucky_id_browse")
        binding.ivIcon.setOnClickListener { finish() }
        binding.frameOne.setOnClickListener { switchMode(1) }
        binding.frameTwo.setOnClickListener { switchMode(2) }

        binding.tvTwo.setOnClickListener {
            TipDialog.factory.create().setContent(getString(R.string.custom_lucky_id_tips))
                .setContentGravity(Gravity.START).setRightVisibility(visibility = View.GONE)
                .setButtonText(resources.getString(R.string.sl_permission_dialog_ok))
                .showForced(supportFragmentManager)
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmButton(s)
                // Any edit drops the price, so the user must confirm again before a buy is
                // possible.
                clearDecorate()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.btnSecond.setOnClickListener {
            submitCustomId(binding.etInput.text.toString())
        }

        // Passes the current decorate and mode on to the purchase dialog.
        binding.btnFirst.setOnClickListener {
            val dialog = BuyDecorateDialog.newInstance(
                decorate, getString(R.string.buy_lucky_id), 1, selectedType
            )
            dialog.show(supportFragmentManager)
        }

    }
}
