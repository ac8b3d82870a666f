/*
 * A centered two-option picker built on BaseDialog: bindViews draws the neutral state and sends
 * clicks from both option layouts and the confirm button to onClick. Each option tap stores its
 * code in selectedOption and repaints the icons, text colors and backgrounds through updateButtons
 * and the layout shape calls, so the last tap wins. Confirm dismisses first and then passes
 * selectedOption to the constructor callback. isBackCancelable reports false, and the width is
 * derived from the screen width.
 */
package com.hoho.base.ui.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.ui.dialog.BaseDialog
import app.ui.binding2.GenderSelectDialogBinding

/**
 * The callback receives selectedOption: 1 after sllMan is tapped, 2 after sllWoman. The
 * confirm button stays disabled until one of them is tapped, so the callback gets 1 or 2, not 0.
 */
class ChoiceDialog(private val confirm: (selected: Int) -> Unit = {}) : BaseDialog<GenderSelectDialogBinding>() {

    // 0 until an option is picked, then 1 or 2
    private var selectedOption = 0

    // Applies a whole visual state in one call. The defaults give the unselected icons and normal
    // text colors, so updateButtons(false) is the initial state. isEnabled sets both clickability
    // and the enabled flag on confirm and picks its highlight or disabled fill, each with a 24dp
    // corner radius.
    private fun updateButtons(
        isEnabled: Boolean,
        manIcon: Int = R.drawable.ic_man_normal,
        womanIcon: Int = R.drawable.ic_woman_normal,
        manTextColor: Int = ResourceUtils.instance.getColor(R.color.text_normal),
        womanTextColor: Int = ResourceUtils.instance.getColor(R.color.text_normal)
    ) {
        with(binding) {
            confirmButton.isClickable = isEnabled
            confirmButton.isEnabled = isEnabled
            this.manIcon.setImageResource(manIcon)
            this.womanIcon.setImageResource(womanIcon)
            manText.setTextColor(manTextColor)
            womanText.setTextColor(womanTextColor)
            if (isEnabled) {
                confirmButton.shapeBuilder().setSolidColor(ResourceUtils.instance.getColor(R.color.bg_highlight))
                    .setCornerRadius(ScreenUtils.instance.dpToPx(dp = 24f)).build()
            } else {
                confirmButton.shapeBuilder().setSolidColor(ResourceUtils.instance.getColor(R.color.bg_disabled))
                    .setCornerRadius(ScreenUtils.instance.dpToPx(dp = 24f)).build()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GenderSelectDialogBinding {
        return GenderSelectDialogBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        // Runs before any tap, so confirm starts disabled and the initial value 0 cannot be
        // reported.
        updateButtons(false)
        with(binding) {
            // The dialog itself is the listener, so all three views reach onClick and are told
            // apart by view id.
            manLayout.setOnClickListener(this@ChoiceDialog)
            womanLayout.setOnClickListener(this@ChoiceDialog)
            confirmButton.setOnClickListener(this@ChoiceDialog)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // updateButtons only covers icons, text and confirm, so the two option backgrounds are
            // repainted here. The tapped one is highlighted and the other is reset, which means
            // switching options clears the earlier highlight.
            R.id.sllMan -> {
                selectedOption = 1
                updateButtons(true,
                    R.drawable.ic_man_selected,
                    R.drawable.ic_woman_normal,
                    ResourceUtils.instance.getColor(R.color.text_highlight),
                    ResourceUtils.instance.getColor(R.color.text_normal)
                )

                binding.manLayout.shapeBuilder()
                    .setSolidColor(ResourceUtils.instance.getColor(R.color.bg_highlight))
                    .setCornerRadius(ScreenUtils.instance.dpToPx(dp = 4f)).build()
                binding.womanLayout.shapeBuilder()
                    .setSolidColor(ResourceUtils.instance.getColor(R.color.bg_normal))
                    .setCornerRadius(ScreenUtils.instance.dpToPx(dp = 4f)).build()
            }

            R.id.sllWoman -> {
                selectedOption = 2
                updateButtons(true,
                    R.drawable.ic_man_normal,
                    R.drawable.ic_woman_selected,
                    ResourceUtils.instance.getColor(R.color.text_normal),
                    ResourceUtils.instance.getColor(R.color.text_highlight)
                )

                binding.manLayout.shapeBuilder()
                    .setSolidColor(ResourceUtils.instance.getColor(R.color.bg_normal))
                    .setCornerRadius(ScreenUtils.instance.dpToPx(dp = 4f)).build()
                binding.womanLayout.shapeBuilder()
                    .setSolidColor(ResourceUtils.instance.getColor(R.color.bg_highlight))
                    .setCornerRadius(ScreenUtils.instance.dpToPx(dp = 4f)).build()
            }

            // dismiss is called before the callback, so the dialog is already closing when the
            // callback runs.
            R.id.tvConfirm -> {
                dismiss()
                confirm.invoke(selectedOption)
            }
        }
    }

    override fun isBackCancelable() = false
    override fun getGravity() = Gravity.CENTER
    // Screen width minus 65dp, truncated to whole pixels. For example, a 1080px screen at density
    // 3 gives 1080 - 195 = 885.
    override fun getDialogWidth() = (ScreenUtils.instance.getScreenWidth() - ScreenUtils.instance.dpToPx(dp = 65f)).toInt()

    // create only forwards to the constructor, and factory returns the companion itself.
    companion object ChoiceDialogFactory {
        fun create(confirm: (selected: Int) -> Unit) = ChoiceDialog(confirm)
        val factory get() = this
    }
}
