/*
 * Builds a centered confirmation dialog with a title, a message and up to two buttons, all
 * configured through chainable setters. Each setter only stores a value in a field. bindViews
 * later copies those fields into the ConfirmDialogBinding views and registers the dialog as the
 * click listener for both buttons. onClick asks the matching listener whether to dismiss, and
 * dismisses when no listener is set.
 */
package com.jalvedex.base.ui.widget

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.papaya.R
import com.common.core.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog
import app.core.AppUtils as DisplayUtils
import ui.binding.ConfirmDialogBinding

class ConfirmDialog : BaseDialog<ConfirmDialogBinding>() {

    companion object FACTORY {
        fun create(): ConfirmDialog {
            return ConfirmDialog()
        }
    }

    private var title: String? = null
    private var content: String? = null

    private var positiveText: String? = null
    private var negativeText: String? = null
    private var positiveListener: PositiveListener? = null
    private var negativeListener: NegativeListener? = null
    private var positiveVisible: Boolean = true
    private var negativeVisible: Boolean = true

    interface PositiveListener {
        fun shouldDismiss(): Boolean
    }

    interface NegativeListener {
        fun shouldDismiss(): Boolean
    }

    /**
     * Width is the screen width minus 65 dp converted to pixels; for example, a 1080 px screen at
     * density 3 gives 1080 - 195 = 885 px.
     */
    override fun getDialogWidth(): Int = ScreenUtils.getScreenWidth() - DisplayUtils.dpToPxRounded(65f)

    override fun getGravity(): Int = Gravity.CENTER

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ConfirmDialogBinding {
        return ConfirmDialogBinding.inflate(layoutInflater)
    }

    fun setContent(content: String): ConfirmDialog = apply {
        this.content = content
    }

    /**
     * Calling this with no arguments keeps the button visible with its layout's default label and
     * makes a click simply dismiss.
     */
    fun setPositiveButton(
        text: String? = null, visible: Boolean = true, listener: PositiveListener? = null
    ): ConfirmDialog = apply {
        this.positiveText = text
        this.positiveListener = listener
        this.positiveVisible = visible
    }

    fun setNegativeButton(
        text: String? = null, visible: Boolean = true, listener: NegativeListener? = null
    ): ConfirmDialog = apply {
        this.negativeText = text
        this.negativeListener = listener
        this.negativeVisible = visible
    }

    /** The caller's action on the left button, which then reads "Settings" (it opens the app's settings). */
    fun showConfirm(button: NegativeListener): ConfirmDialog = setNegativeButton(DisplayUtils.getString(R.string.more_settings), listener = button)

    fun setTitle(title: String): ConfirmDialog = apply {
        this.title = title
    }

    /**
     * The fields are read only here, so a setter changes the views only if it is called before
     * this runs. A null or empty title or content clears the text view. The title goes into
     * messageText and the content into titleText.
     */
    override fun bindViews() {
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.messageText.text = title.takeIf { !TextUtils.isEmpty(it) }
        binding.titleText.text = content.takeIf { !TextUtils.isEmpty(it) }
        binding.confirmButton.visibility = if (positiveVisible) View.VISIBLE else View.GONE
        binding.cancelButton.visibility = if (negativeVisible) View.VISIBLE else View.GONE
        // Empty button text keeps the layout's own label instead of blanking it.
        if (!TextUtils.isEmpty(positiveText)) binding.confirmButton.text = positiveText
        if (!TextUtils.isEmpty(negativeText)) binding.cancelButton.text = negativeText
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A listener that returns false keeps the dialog open, for example to validate input
            // first. A missing listener falls back to true, so the dialog dismisses.
            R.id.confirmButton -> if (positiveListener?.shouldDismiss() ?: true) dismiss()
            R.id.cancelButton -> if (negativeListener?.shouldDismiss() ?: true) dismiss()
        }
    }
}
