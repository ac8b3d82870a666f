/*
 * Builds a tip dialog fluently: each setter writes text and style onto the inflated binding, flags
 * that part as configured and returns the dialog for chaining. Visibility is decided only in show,
 * which calls updateVisibility to turn the flags into shown or hidden views and to add a default
 * confirm button when no button was set. Setters called after show still change text but not
 * visibility. Both configured buttons run their listener and then dismiss. isCancelSide decides
 * whether the back key can close the dialog.
 */
package com.hoho.base.ui.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import app.ui.binding2.TipDialogBinding4

class MessageDialog(
    private val mContext: Context,
    private val isCancelSide: Boolean = true
) : AppCompatDialog(mContext, R.style.tip_dialog_style) {

    /**
     * These flags are set to true only by the styled setters and read only by updateVisibility,
     * and nothing sets them back to false.
     */
    private var hasTitle = false
    private var hasContent = false
    private var hasRightButton = false
    private var hasLeftButton = false

    /**
     * Inflated at construction with the dialog's own context, so the views exist before any setter
     * runs.
     */
    private val binding = TipDialogBinding4.inflate(LayoutInflater.from(getContext()))

    /**
     * All four parts start hidden until updateVisibility decides which to show. init passes 0.85
     * to setWidthByRatio, and setWidthRatio can replace that value later.
     */
    init {
        setContentView(binding.root)
        binding.titleText.visibility = View.GONE
        binding.contentText.visibility = View.GONE
        binding.leftButton.visibility = View.GONE
        binding.rightButton.visibility = View.GONE
        with(DialogLayoutUtils) { setWidthByRatio(binding.layoutRoot, 0.85) }
    }

    fun setContentStyled(
        content: CharSequence?,
        contentColor: Int = ContextCompat.getColor(mContext, R.color.text_normal),
        contentSize: Float = 14f,
        isBold: Boolean = false,
        gravity: Int = Gravity.CENTER
    ) = apply {
        hasContent = true
        binding.contentText.apply {
            setTextColor(contentColor)
            text = content
            setGravity(gravity)
            textSize = contentSize
            // Passing the current typeface keeps the font family and only switches between bold
            // and normal style.
            setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * setContent, setMessage and setMessageText all end here with the default color, 14sp and
     * centered gravity.
     */
    fun setContent(content: CharSequence?) = setContentStyled(content)

    /**
     * Null content stays null, but the content part is still flagged and shown, with empty text.
     */
    fun setContentHtml(content: String?) = setContent(content?.let { Html.fromHtml(it) })

    // buttonColor is accepted but not applied to the right button
    fun setRightButtonStyled(
        text: CharSequence?,
        listener: View.OnClickListener? = null,
        textColor: Int = ContextCompat.getColor(mContext, R.color.text_highlight),
        textSize: Float = 16f,
        isBold: Boolean = false,
        buttonColor: Int = ContextCompat.getColor(mContext, R.color.bg_highlight)
    ) = apply {
        hasRightButton = true
        binding.rightButton.apply {
            setText(text)
            setTextColor(textColor)
            setTextSize(textSize)
            setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            // The click goes through onRightButtonClick, so the listener is optional and the
            // dialog dismisses either way.
            setOnClickListener { onRightButtonClick(listener, it) }
        }
    }

    fun setRightButton(text: CharSequence?, listener: View.OnClickListener? = null) = setRightButtonStyled(text, listener)
    /**
     * The third argument becomes the button's text color.
     */
    fun setRightButton(text: CharSequence?, listener: View.OnClickListener?, titleColor: Int) = setRightButtonStyled(text, listener, titleColor)

    fun setLeftButtonStyled(
        text: CharSequence?,
        listener: View.OnClickListener? = null,
        textColor: Int = ContextCompat.getColor(mContext, R.color.dialog_left_text),
        textSize: Float = 16f,
        isBold: Boolean = false,
        buttonColor: Int = ContextCompat.getColor(mContext, R.color.dialog_left_bg)
    ) = apply {
        hasLeftButton = true
        binding.leftButton.apply {
            setText(text)
            setTextColor(textColor)
            setTextSize(textSize)
            setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            // Unlike the right button, the left one gets a filled background from buttonColor with
            // 24dp rounded corners.
            shapeBuilder().setSolidColor(buttonColor).setCornerRadius(ScreenUtils.instance.dpToPx(dp = 24f)).build()
            setOnClickListener { onLeftButtonClick(listener, it) }
        }
    }

    fun setLeftButton(text: CharSequence?, listener: View.OnClickListener? = null) = setLeftButtonStyled(text, listener)
    /**
     * Cancel maps to the left button and confirm to the right, both with default styling.
     */
    fun setCancelButton(text: CharSequence?, listener: View.OnClickListener? = null) = setLeftButton(text, listener)
    fun setConfirmButton(text: CharSequence?, listener: View.OnClickListener? = null) = setRightButton(text, listener)
    fun setMessageText(content: CharSequence?) = setContent(content)

    fun setWidthRatio(ratio: Double) = apply {
        with(DialogLayoutUtils) { setWidthByRatio(binding.layoutRoot, ratio) }
    }

    fun setTitleStyled(
        title: CharSequence?,
        titleColor: Int = ContextCompat.getColor(mContext, R.color.text_normal),
        titleSize: Float = 18f,
        isBold: Boolean = true
    ) = apply {
        hasTitle = true
        binding.titleText.apply {
            setTextColor(titleColor)
            setText(title)
            textSize = titleSize
            setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Differs from the setTitleStyled defaults only by using normal weight instead of bold.
     */
    fun setTitleText(title: CharSequence?) = setTitleStyled(title, ContextCompat.getColor(mContext, R.color.text_normal), 18f, false)

    fun getTitleView() = binding.titleText

    fun getContentView() = binding.contentText

    fun getLeftButton() = binding.leftButton

    fun getRightButton() = binding.rightButton

    fun getRootLayout() = binding.layoutRoot

    /**
     * Returns the dialog for chaining. The CharSequence override returns Unit, matching the
     * platform signature.
     */
    fun setTitle(title: String) = apply { setTitleText(title) }
    fun setMessage(content: String) = setContent(content)

    /**
     * Sends the platform title API to the binding's title text without calling super, so the
     * window title is not set.
     */
    override fun setTitle(title: CharSequence?) {
        setTitleText(title)
    }

    /**
     * Visibility is recomputed on every show, so parts configured between two shows appear the
     * next time.
     */
    override fun show() {
        updateVisibility()
        super.show()
    }

    private fun updateVisibility() {
        if (!hasTitle && !hasContent) {
            binding.titleText.text = ""
            binding.titleText.visibility = View.VISIBLE
        }
        binding.titleText.visibility = if (hasTitle) View.VISIBLE else View.GONE
        binding.contentText.visibility = if (hasContent) View.VISIBLE else View.GONE

        // Without any button configured, a default right button closes the dialog
        if (!hasRightButton && !hasLeftButton) {
            binding.rightButton.text = mContext.getText(R.string.dialog_confirm)
            binding.rightButton.visibility = View.VISIBLE
            // This default button only dismisses and has no caller callback.
            binding.rightButton.setOnClickListener { dismissOnClick(it) }
        }
        // In the one-sided cases only the configured button is made visible, and the other stays
        // hidden as set in init.
        if (hasRightButton && !hasLeftButton) {
            binding.rightButton.visibility = View.VISIBLE
        }
        if (!hasRightButton && hasLeftButton) {
            binding.leftButton.visibility = View.VISIBLE
        }
        if (hasRightButton && hasLeftButton) {
            binding.rightButton.visibility = View.VISIBLE
            binding.leftButton.visibility = View.VISIBLE
        }
        // Installed at every show, replacing any key listener set earlier on the dialog.
        setOnKeyListener { dialog, keyCode, event -> onBackKey(dialog, keyCode, event) }
    }

    private fun dismissOnClick(view: View) = dismiss()

    // Consumes the back key release when the dialog must not be cancelled by it
    private fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !isCancelSide
    }

    /**
     * The listener runs first, and dismissal happens even when the listener is null.
     */
    private fun onRightButtonClick(listener: View.OnClickListener?, view: View) {
        listener?.onClick(view)
        dismiss()
    }

    private fun onLeftButtonClick(listener: View.OnClickListener?, view: View) {
        listener?.onClick(view)
        dismiss()
    }
}
