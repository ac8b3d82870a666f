/*
 * Composite title bar that inflates its own layout into itself, reads its XML attributes once in
 * init and applies them through the same public setters callers use later. It has a left icon, a
 * title, a center text, a right icon and text, a divider and a shared background. Most setters
 * return this so calls can be chained; the background and alpha setters return Unit. The right
 * icon's visibility follows rightShow only when setRightIcon runs, so set rightShow before calling
 * it.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import common.R
import app.core.AppUtils
import databinding.TitleBarBinding

class TitleBar @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once in init with attachToParent true, so the layout's views become children of
     * this bar, and every setter reaches them through this binding.
     */
    var binding: TitleBarBinding

    /**
     * Read from the rightShow attribute before init calls setRightIcon. Changing it later has no
     * effect until setRightIcon is called again.
     */
    var rightShow = false

    companion object {
        /**
         * Default for missing icon attributes. setLeftIcon and setRightIcon return early on it, so
         * the layout's own image stays; for example, a missing leftIcon gives -1 and the left icon
         * is left untouched.
         */
        private const val NO_ID = -1
    }

    init {
        binding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true)

        // Every attribute is copied into a local before recycle(), because a TypedArray must not
        // be read once it is recycled; only then are the setters applied.
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            val alpha = getFloat(R.styleable.TitleBar_titleBarAlpha, 1f)
            val leftIcon = getResourceId(R.styleable.TitleBar_leftIcon, NO_ID)
            val titleText = getString(R.styleable.TitleBar_titleText)
            val titleVisible = getBoolean(R.styleable.TitleBar_titleVisible, false)
            val titleSize = getDimensionPixelSize(R.styleable.TitleBar_titleSize, AppUtils.dpToPxRounded(12f))
            val titleColor = getColor(R.styleable.TitleBar_titleColor, Color.BLACK)
            val rightText = getString(R.styleable.TitleBar_rightText)
            val rightTextColor = getColor(R.styleable.TitleBar_rightTextColor, Color.BLACK)
            val rightTextSize = getDimensionPixelSize(R.styleable.TitleBar_rightTextSize, AppUtils.dpToPxRounded(12f))
            val rightIcon = getResourceId(R.styleable.TitleBar_rightIcon, NO_ID)
            rightShow = getBoolean(R.styleable.TitleBar_rightShow, false)
            val centerTextColor = getColor(R.styleable.TitleBar_centerTextColor, Color.BLACK)
            val centerTextSize = getDimensionPixelSize(R.styleable.TitleBar_centerTextSize, AppUtils.dpToPxRounded(15f))
            val centerTextText = getString(R.styleable.TitleBar_centerText)
            val titleBarBackground = getDrawable(R.styleable.TitleBar_titleBackground)
            recycle()

            // The title is hidden unless titleVisible is true, and setTitleText never changes this
            // visibility.
            binding.titleText.visibility = if (titleVisible) VISIBLE else GONE
            setTitleBackground(titleBarBackground)
            setTitleBarAlpha(alpha)
            setCenterText(centerTextText)
            setCenterTextColor(centerTextColor)
            setCenterTextSize(centerTextSize)
            setLeftIcon(leftIcon)
            setTitleText(titleText)
            setTitleColor(titleColor)
            setTitleSize(titleSize)
            setRightIcon(rightIcon)
            // setRightText always makes the right text visible, so after init it shows even when
            // rightText is absent and its text is null.
            setRightText(rightText)
            setRightTextColor(rightTextColor)
            // Set directly in pixels instead of through setRightTextSize, which takes sp.
            binding.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
        }
    }

    fun setLeftIcon(res: Int): TitleBar {
        if (res == NO_ID) return this
        binding.leftIcon.setImageResource(res)
        return this
    }

    fun setOnBackClickListener(l: View.OnClickListener) = setLeftClickListener(l)

    fun setLeftClickListener(l: View.OnClickListener): TitleBar {
        binding.leftIcon.setOnClickListener(l)
        return this
    }

    fun setTitleText(text: String?): TitleBar {
        binding.titleText.text = text
        return this
    }

    fun setTitleClickListener(l: View.OnClickListener): TitleBar {
        binding.titleText.setOnClickListener(l)
        return this
    }

    fun setTitleColor(color: Int): TitleBar {
        binding.titleText.setTextColor(color)
        return this
    }

    /** Sets the title text size in pixels. */
    fun setTitleSize(size: Int): TitleBar {
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        return this
    }

    fun setRightIcon(res: Int): TitleBar {
        // Visibility follows rightShow on every call, even when res is NO_ID and the image is
        // kept.
        binding.rightIcon.visibility = if (rightShow) VISIBLE else GONE
        if (res == NO_ID) return this
        binding.rightIcon.setImageResource(res)
        return this
    }

    fun setOnRightClickListener(l: View.OnClickListener) = setRightClickListener(l)
    /**
     * The icon and the text both get the same listener; setRightTextClickListener and
     * setOnMenuClickListener set it on the text only.
     */
    fun setRightClickListener(l: View.OnClickListener): TitleBar {
        binding.rightIcon.setOnClickListener(l)
        binding.rightText.setOnClickListener(l)
        return this
    }

    fun setRightText(text: String?): TitleBar {
        binding.rightText.visibility = VISIBLE
        binding.rightText.text = text
        return this
    }

    /** The right text as a menu action (the language page's confirm). */
    fun setMenuText(text: String?) = setRightText(text)
    fun setMenuTextSize(size: Int) = setRightTextSize(size)
    fun setMenuTextColor(color: Int) = setRightTextColor(color)
    fun setOnMenuClickListener(l: View.OnClickListener) = setRightTextClickListener(l)

    /**
     * With a null typeface, TextView uses the default family in the given style. Each of these
     * three calls replaces the last, so calling bold and then italic ends as italic, not bold
     * italic.
     */
    fun setRightTextBold(): TitleBar {
        binding.rightText.setTypeface(null, Typeface.BOLD)
        return this
    }

    fun setRightTextClickListener(l: View.OnClickListener): TitleBar {
        binding.rightText.setOnClickListener(l)
        return this
    }

    fun setRightTextColor(color: Int): TitleBar {
        binding.rightText.setTextColor(color)
        return this
    }

    fun setRightTextItalic(): TitleBar {
        binding.rightText.setTypeface(null, Typeface.ITALIC)
        return this
    }

    fun setRightTextNormal(): TitleBar {
        binding.rightText.setTypeface(null, Typeface.NORMAL)
        return this
    }

    fun setRightTextSize(size: Int): TitleBar {
        // TextView's float textSize is in sp, so 14 here means 14sp, unlike the pixel sizes
        // applied in init.
        binding.rightText.textSize = size.toFloat()
        return this
    }

    /**
     * Null text keeps the current text, but gravity is still applied. Because gravity defaults to
     * CENTER, a call with only text resets any earlier gravity to center.
     */
    fun setCenterText(text: String?, gravity: Int = Gravity.CENTER): TitleBar {
        if (text != null) {
            binding.centerText.text = text
        }
        binding.centerText.gravity = gravity
        return this
    }

    fun setCenterTextColor(resColor: Int): TitleBar {
        binding.centerText.setTextColor(resColor)
        return this
    }

    /** Sets the center text size in pixels. */
    fun setCenterTextSize(size: Int, bold: Boolean = false): TitleBar {
        binding.centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        // False leaves the current typeface as it is instead of clearing bold.
        if (bold) {
            binding.centerText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        return this
    }

    /**
     * Background, background color and alpha all go to both titleBarLayout and backgroundView so
     * the two stay in step.
     */
    fun setTitleBackground(background: Drawable?) {
        binding.titleBarLayout.background = background
        binding.backgroundView.background = background
    }

    fun setTitleBackgroundColor(color: Int) {
        binding.titleBarLayout.setBackgroundColor(color)
        binding.backgroundView.setBackgroundColor(color)
    }

    fun setTitleBarAlpha(alpha: Float) {
        binding.titleBarLayout.alpha = alpha
        binding.backgroundView.alpha = alpha
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    fun setDividerVisibility(visibility: Int): TitleBar {
        binding.divider.visibility = visibility
        return this
    }

}
