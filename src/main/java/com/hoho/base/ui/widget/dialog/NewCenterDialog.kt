/*
 * Builds a centered confirmation dialog whose title, message and two buttons are configured by
 * chained setters and applied only when bindViews runs. Each style setter records text, color,
 * size and bold flag and sets a has-flag; bindViews hides every view, then shows and styles only
 * the flagged ones. The positive button is drawn on leftButton and the negative on rightButton;
 * with neither set, rightButton becomes a cancel button that only dismisses. Every button click
 * dismisses the dialog before calling the caller's listener.
 */
package com.hoho.base.ui.widget.dialog

import android.graphics.Typeface
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.ui.dialog.BaseDialog
import app.ui.binding2.ConfirmDialogBinding

class NewCenterDialog : BaseDialog<ConfirmDialogBinding>() {
    companion object {
        fun newInstance(): NewCenterDialog {
            return NewCenterDialog()
        }
    }

    /**
     * Each has-flag is set only by its style setter, which also writes every matching style field,
     * so the initial values below are never displayed.
     */
    private var hasMessage = false

    private var hasTitle = false

    private var hasPositive = false

    private var hasNegative = false

    private var negativeListener: View.OnClickListener? = null

    private var negativeText: CharSequence? = null

    private var negativeColor = -1

    private var negativeSize: Float = 17f

    private var negativeBold = false

    private var cancelable = true

    private var positiveListener: View.OnClickListener? = null

    private var positiveText: CharSequence? = null

    private var positiveColor = -1

    private var positiveSize: Float = 17f

    private var positiveBold = false

    private var titleText: CharSequence? = null

    private var titleColor = -1

    private var titleSize: Float = 17f

    private var titleBold = false

    private var messageText: CharSequence? = null

    private var messageColor = -1

    private var messageSize: Float = 17f

    private var messageBold = false

    private var messageGravity: Int? = Gravity.CENTER

    /**
     * Unlike the other setters, this writes to the binding at call time rather than in bindViews.
     */
    fun setHeight(height: Int): NewCenterDialog {
        binding.bottomLayout.updateLayoutParams {
            this.height = height
        }
        return this
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun isBackCancelable(): Boolean = cancelable


    fun setBackCancelable(cancelable: Boolean): NewCenterDialog {
        this.cancelable = cancelable
        return this
    }

    /**
     * A null title still counts as set, so the title view is shown with no text.
     */
    fun setTitle(text: CharSequence?): NewCenterDialog {
        return setTitleStyle(text)
    }

    fun setMessageHtml(text: String?): NewCenterDialog {
        // A null string is passed on as null, and the message still counts as set.
        return setMessage(text?.let { Html.fromHtml(it) })
    }

    fun setPositiveButton(
        text: CharSequence?,
        listener: View.OnClickListener? = null
    ): NewCenterDialog {
        return setPositiveButtonStyle(text, listener)
    }

    fun setPositiveButtonStyle(
        text: CharSequence?,
        listener: View.OnClickListener? = null,
        color: Int = ResourceUtils.getColor(R.color.dialog_positive),
        textSize: Float = 17f,
        isFakeBold: Boolean = false
    ): NewCenterDialog {
        hasPositive = true
        positiveText = text
        positiveColor = color
        positiveSize = textSize
        positiveBold = isFakeBold
        this.positiveListener = listener
        return this
    }

    fun setMessage(text: CharSequence?): NewCenterDialog {
        return setMessageStyle(text)
    }

    /**
     * Message text defaults to size 14, while title and buttons default to 17.
     */
    fun setMessageStyle(
        text: CharSequence?,
        color: Int = ResourceUtils.getColor(R.color.dialog_message),
        textSize: Float = 14f,
        isFakeBold: Boolean = false,
        gravity: Int? = Gravity.CENTER,
    ): NewCenterDialog {
        hasMessage = true
        messageText = text
        messageColor = color
        messageSize = textSize
        messageBold = isFakeBold
        messageGravity = gravity
        return this
    }

    fun setNegativeButton(
        text: CharSequence?,
        listener: View.OnClickListener? = null
    ): NewCenterDialog {
        return setNegativeButtonStyle(text, listener)
    }

    fun setNegativeButtonStyle(
        text: CharSequence?,
        listener: View.OnClickListener? = null,
        color: Int = ResourceUtils.getColor(R.color.dialog_negative),
        textSize: Float = 17f,
        isFakeBold: Boolean = false
    ): NewCenterDialog {
        hasNegative = true
        negativeText = text
        negativeColor = color
        negativeSize = textSize
        negativeBold = isFakeBold
        this.negativeListener = listener
        return this
    }

    private fun setTitleStyle(
        text: CharSequence?,
        color: Int = ResourceUtils.getColor(R.color.dialog_title),
        textSize: Float = 17f,
        isFakeBold: Boolean = false
    ): NewCenterDialog {
        hasTitle = true
        titleText = text
        titleColor = color
        titleSize = textSize
        titleBold = isFakeBold
        return this
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The dialog is dismissed before the listener runs, and a null listener just dismisses.
     */
    private fun onPositiveClick(view: View) {
        dismiss()
        positiveListener?.onClick(view)
    }

    /**
     * Same order as the positive path: dismiss first, then the negative listener if any.
     */
    private fun onNegativeClick(view: View) {
        dismiss()
        negativeListener?.onClick(view)
    }

    override fun getDialogWidth(): Int {
        // Screen width minus 32 dp on each side; on a 1080 px screen at density 3, 32 dp is 96 px,
        // giving 1080 - 192 = 888 px.
        return (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(32f) * 2).toInt()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConfirmDialogBinding {
        // Inflates with the dialog's own layoutInflater and does not use the container.
        return ConfirmDialogBinding.inflate(layoutInflater)
    }

    /**
     * Every view starts hidden so that visibility depends only on the flags set for this dialog.
     */
    override fun bindViews() {
        binding.titleText.isVisible = false
        binding.messageText.isVisible = false
        binding.leftButton.isVisible = false
        binding.rightButton.isVisible = false
        binding.lineView.isVisible = false

        if (!hasTitle && !hasMessage) {
            binding.titleText.text = ""
            binding.titleText.isVisible = true
        }

        binding.titleText.isVisible = hasTitle
        binding.messageText.isVisible = hasMessage

        // Example: calling no button setter leaves only rightButton visible, labelled with the
        // cancel string and wired to dismiss.
        if (!hasNegative && !hasPositive) {
            binding.rightButton.text =
                ResourceUtils.getFormattedString(R.string.cancel)
            binding.rightButton.isVisible = true
            binding.rightButton.setOnClickListener {
                onCancelClick(it)
            }
        }

        // A lone negative button stays on the right and a lone positive on the left; both together
        // also show the divider.
        if (hasNegative && !hasPositive) {
            binding.rightButton.isVisible = true
        }

        if (!hasNegative && hasPositive) {
            binding.leftButton.isVisible = true
        }

        if (hasNegative && hasPositive) {
            binding.rightButton.isVisible = true
            binding.leftButton.isVisible = true
            binding.lineView.isVisible = true
        }

        if (hasTitle) {
            binding.titleText.run {
                text = titleText
                setTextColor(titleColor)
                // TextView's float textSize setter takes the value in scaled pixels.
                textSize = titleSize
                // Keeps the current typeface and only switches its style between bold and normal.
                setTypeface(typeface, if (titleBold) Typeface.BOLD else Typeface.NORMAL)
            }
        }

        if (hasMessage) {
            binding.messageText.run {
                text = messageText
                setTextColor(messageColor)
                // a null messageGravity keeps the gravity the view already has
                gravity = messageGravity ?: gravity
                textSize = messageSize
                setTypeface(typeface, if (messageBold) Typeface.BOLD else Typeface.NORMAL)
            }
        }

        if (hasPositive) {
            // leftButton carries the positive settings, and its click runs onPositiveClick.
            binding.leftButton.run {
                text = positiveText
                setTextColor(positiveColor)
                textSize = positiveSize
                setTypeface(typeface, if (positiveBold) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    onPositiveClick(it)
                }
            }
        }

        if (hasNegative) {
            // rightButton carries the negative settings; its default cancel wiring is used only
            // when no button was set.
            binding.rightButton.run {
                text = negativeText
                setTextColor(negativeColor)
                textSize = negativeSize
                setTypeface(typeface, if (negativeBold) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    onNegativeClick(it)
                }
            }
        }
    }
}
