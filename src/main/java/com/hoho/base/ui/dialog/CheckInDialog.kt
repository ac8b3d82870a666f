/*
 * Dialog that shows the user's check-in days and lets them check in. bindViews asks the view model
 * for the day list, wires the close and confirm buttons, and observes two LiveData streams. The
 * list result fills the day text and the days view. A check-in result shows a toast and closes the
 * dialog. The days view reports back through onCheckInChanged, which can lock and restyle the
 * confirm button. All of this uses one view model, created lazily for each dialog instance.
 */
package com.hoho.base.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.CheckInDialogBinding
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import app.core.AppUtils as DisplayUtils
import com.jalvedex.R
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ui.CheckInDaysViewV1
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.ToastUtils
import com.hoho.base.vm.CheckInViewModel
import app.core.AppUtils as DimenUtils

class CheckInDialog : BaseDialog<CheckInDialogBinding>(), CheckInDaysViewV1.V1DayClickListener {

    /**
     * Built directly on first use, so each dialog instance has its own view model.
     */
    private val mViewModel: CheckInViewModel by lazy { CheckInViewModel() }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        // Both aliases point to app.core.AppUtils. The width is the screen width minus 65dp,
        // rounded to pixels.
        return DisplayUtils.getScreenWidth() - DimenUtils.dpToPxRounded(65f)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CheckInDialogBinding {
        return CheckInDialogBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        // The request is sent before the observers below are attached. LiveData still gives an
        // observer the latest value once its lifecycle is active.
        mViewModel.requestCheckInList()
        binding.checkInDaysView.setOnDayClickListener(this)
        binding.closeImage.setOnClickListener {
            onCancelClick(it)
        }
        binding.confirmButton.setOnClickListener {
            onCheckInClick(it)
        }

        mViewModel.checkInDaysLiveData.observe(this) { result ->
            result.dispatchResultWithDefaults({ vo ->
                if (vo != null) {
                    // Builds the prefix, then the day count with a space on each side, then the
                    // suffix, each with its colour. For example, days = 5 gives "prefix 5 suffix".
                    binding.checkInDayText.text = SpannableBuilder
                        .append(ResourceUtils.instance.getFormattedString(R.string.check_in_days_prefix))
                        .append(" " + vo.days + " ")
                        .color(ResourceUtils.instance.getColor(R.color.check_in_days_color))
                        .append(ResourceUtils.instance.getFormattedString(R.string.check_in_days_suffix))
                        .color(ResourceUtils.instance.getColor(R.color.check_in_suffix_color))
                        .build()

                    // When the list result's value is null, neither the text nor the days view is
                    // updated.
                    binding.checkInDaysView.setData(vo, true)
                }
            })
        }

        mViewModel.checkInResultLiveData.observe(this) { result ->
            result.dispatchResultWithDefaults({ vo ->
                if (vo != null) {
                    // Shows the success toast only while the dialog is attached to an activity.
                    // The dialog is dismissed either way.
                    if (activity != null) {
                        ToastUtils.showResSafely(R.string.check_in_success)
                    }
                    dismiss()
                }
            }, { _, message ->
                dismiss()
                ToastUtils.showSafely("$message")
            })
        }
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onCheckInClick(view: View?) {
        // Removes the cached bundle stored under this key before sending the check-in request.
        AppUtils.removeCachedBundle("Click_Check_in_Home")
        mViewModel.requestCheckIn()
    }

    /**
     * A null value leaves the button unchanged. When the value is true, the button can no longer
     * be clicked and gets a 24dp rounded shape, a fill colour and a text colour. When it is false,
     * only clickability is turned back on.
     */
    override fun onCheckInChanged(isNomorlSign: Boolean?) {
        if (isNomorlSign != null) {
            binding.confirmButton.apply {
                this.isClickable = !isNomorlSign
                if (isNomorlSign) {
                    this.shapeBuilder()
                        .cornerRadius(ScreenUtils.instance.dpToPxInt(dp = 24f))
                        .solidColor(ResourceUtils.instance.getColor(R.color.checked_in_button_color))
                        .build()
                    this.setTextColor(ResourceUtils.instance.getColor(R.color.checked_in_text_color))
                }
            }

        }
    }

    companion object {

        /**
         * Factory with no arguments, so no fragment arguments are set.
         */
        fun newInstance(): CheckInDialog {
            val dialog = CheckInDialog()
            return dialog
        }
    }
}
