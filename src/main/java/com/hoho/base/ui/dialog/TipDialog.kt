/*
 * Builds a centered confirmation dialog through chained setters that store values in private
 * fields and return the same instance. bindViews later copies those fields into the inflated
 * views. Besides a title, helper text, plain or spannable content and a close icon, it holds four
 * buttons: left and right by default, with top and bottom as alternates that hide right and left.
 * Each button handler returns a Boolean, where true keeps the dialog open and false lets the
 * listener dismiss it. Many setters are thin aliases of setLeft, setRight, setTitle, setContent or
 * setTag, so they share those methods' side effects.
 */
package com.hoho.base.ui.dialog

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.core.AppUtils
import app.ui.binding2.TipDialogBinding3
import com.android.lib.utils.ResourceUtils
import com.common.core.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.model.ViewShapeVo

class TipDialog : BaseDialog<TipDialogBinding3>() {

    /**
     * create, newInstance and createDefault each return a new TipDialog. factory and FACTORY
     * return the companion itself, so their create is this same function.
     */
    companion object {
        fun create(): TipDialog = TipDialog()
        fun newInstance(): TipDialog = create()
        fun createDefault(): TipDialog = create()
        /** For callers written as TipDialog.factory.create() / TipDialog.FACTORY.create(). */
        val factory get() = this
        val FACTORY get() = this
    }

    /**
     * Shown only when contentText is empty, so contentText wins if both are set.
     */
    private var spannableContent: SpannableStringBuilder? = null
    private var showCloseButton: Boolean = false
    /**
     * Left and right start VISIBLE while top and bottom start GONE, so a fresh dialog shows a
     * two-button row.
     */
    private var leftVisibility = View.VISIBLE
    private var rightVisibility = View.VISIBLE
    /**
     * Null leaves the layout's background. A non-null colour makes bindViews build a 24dp rounded
     * shape with a fixed stroke colour.
     */
    private var rightBgColor: Int? = null
    private var leftBgColor: Int? = null
    private var rightShape:ViewShapeVo? = null
    private var tipTag: String = "TipDialog"
    /**
     * Empty button texts keep the layout's own label, because bindViews only assigns non-empty
     * text.
     */
    private var leftText: String = ""
    private var rightText: String = ""

    private var topText: String = ""
    private var bottomText: String = ""
    private var titleText: String = ""
    private var helperText: String = ""
    private var contentText: String = ""
    private var contentGravity: Int = Gravity.CENTER

    /**
     * The default handlers return false, so a button with no handler just dismisses.
     */
    private var mLeftClick: () -> Boolean = { false }
    private var mRightClick: () -> Boolean = { false }

    private var mTopClick: () -> Boolean = { false }
    private var mBottomClick: () -> Boolean = { false }

    private var topVisibility = View.GONE
    private var bottomVisibility = View.GONE
    private var titleVisibility = View.VISIBLE
    /** Shows or hides the title (the me tab passes View.GONE). */
    fun setDefault(titleVisibility: Int = View.VISIBLE) = apply { this.titleVisibility = titleVisibility }
    /**
     * Null keeps the layout's size; otherwise bindViews assigns the value as a float.
     */
    private var titleTextSize: Int? = null
    /** Title text size in sp (the charitable rank's rules tip). */
    fun setTitleStyle(textSize: Int) = apply { titleTextSize = textSize }

    override fun bindViews() {
        // An empty title falls back to R.string.tip_title. The visibility from setDefault or
        // setTitle(Int) applies either way.
        binding.tvTitle.text =
            if (TextUtils.isEmpty(titleText)) AppUtils.instance.getString(R.string.tip_title) else {
                titleText
            }
        binding.tvTitle.visibility = titleVisibility
        leftTextColor?.let { binding.tvLeft.setTextColor(it) }
        rightTextColor?.let { binding.tvRight.setTextColor(it) }
        titleTextSize?.let { binding.tvTitle.textSize = it.toFloat() }
        binding.tipClose.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        // Content is chosen in this order: non-empty contentText first, then spannableContent with
        // LinkMovementMethod so clickable spans respond, otherwise the content view is hidden.
        if (!TextUtils.isEmpty(contentText)) {
            binding.tvContent.gravity = contentGravity
            binding.tvContent.text = contentText
            binding.tvContent.visibility = View.VISIBLE
        } else {
            if (spannableContent != null) {
                binding.tvContent.gravity = contentGravity
                binding.tvContent.text = spannableContent
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvContent.visibility = View.VISIBLE
            } else {
                binding.tvContent.visibility = View.GONE
            }
        }
        // Texts are only assigned when non-empty. The helper line is made visible only here, so an
        // empty helperText leaves it as the layout sets it.
        if (!TextUtils.isEmpty(leftText)) {
            binding.tvLeft.text = leftText
        }
        if (!TextUtils.isEmpty(rightText)) {
            binding.tvRight.text = rightText
        }
        if (!TextUtils.isEmpty(topText)){
            binding.tvTop.text = topText
        }
        if (!TextUtils.isEmpty(bottomText)){
            binding.tvBottom.text = bottomText
        }
        if (!TextUtils.isEmpty(helperText)) {
            binding.tvSubTitle.apply {
                visibility = View.VISIBLE
                text = helperText
            }
        }

        // Visibilities are applied after the texts and before the lone-button check below, which
        // reads tvLeft's visibility back.
        binding.tvLeft.visibility = leftVisibility
        binding.tvRight.visibility = rightVisibility
        binding.tvTop.visibility = topVisibility
        binding.tvBottom.visibility = bottomVisibility

        rightBgColor?.let {
            binding.tvRight.shapeBuilder().radius(com.android.lib.utils.ScreenUtils.instance.dp2px(dp = 24f)).solidColor(it)
                .strokeColor(ResourceUtils.instance.getColor(R.color.tip_right_stroke)).build()
        }
        leftBgColor?.let {
            binding.tvLeft.shapeBuilder().radius(com.android.lib.utils.ScreenUtils.instance.dp2px(dp = 24f)).solidColor(it)
                .strokeColor(ResourceUtils.instance.getColor(R.color.tip_left_stroke)).build()
        }

        // When rightBgColor is also set, this builds the right background after it, using the
        // shape's radius and left-to-right gradient colours.
        rightShape?.apply {
            binding.tvRight.shapeBuilder().radius(radius)
                .gradientStartColor(gradientLrStartColor)
                .gradientEndColor(gradientLrEndColor)
                .build()
        }

        // a lone right button is widened and moved down
        if (binding.tvLeft.visibility == View.GONE) {
            // For example, a GONE left button from setLeftVisibility, setSingleButton or setBottom
            // gives tvRight a 208dp width and a 30dp top margin. The params are reassigned so the
            // view picks up the change.
            binding.tvRight.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = AppUtils.instance.dpToPxRounded(208f)
                params.setMargins(0, AppUtils.instance.dpToPxRounded(30f), 0, 0)
                layoutParams = params
            }
        }

        // Each button listener calls its handler first: true returns early and keeps the dialog
        // open, and false falls through to dismiss. The close icon always dismisses.
        binding.tvLeft.setOnClickListener {
            if (mLeftClick()) {
                return@setOnClickListener
            }
            dismiss()
        }

        binding.tvBottom.setOnClickListener {
            if (mBottomClick()) {
                return@setOnClickListener
            }
            dismiss()
        }

        binding.tvTop.setOnClickListener {
            if (mTopClick()) {
                return@setOnClickListener
            }
            dismiss()
        }

        binding.tvRight.setOnClickListener {
            if (mRightClick()) {
                return@setOnClickListener
            }
            dismiss()
        }

        binding.tipClose.setOnClickListener {
            dismiss()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TipDialogBinding3 = TipDialogBinding3.inflate(layoutInflater)

    override fun getWindowAnimRes(): Int = R.style.tip_dialog_anim

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * Width is the screen width minus 60dp. For example, a 1080px screen where 60dp is 180px gives
     * 900px, which leaves 90px on each side at CENTER gravity.
     */
    override fun getDialogWidth(): Int {
        return ScreenUtils.getScreenWidth() - AppUtils.instance.dpToPxRounded(60f)
    }

    override fun isBackCancelable(): Boolean = false

    override fun getDialogTag(): String = tipTag

    fun setLeftVisibility(visibility: Int): TipDialog = apply { leftVisibility = visibility }

    fun setLeftClick(click: () -> Boolean): TipDialog = apply { mLeftClick = click }

    fun setTag(tipTag: String): TipDialog {
        this.tipTag = tipTag
        return this
    }

    fun setTitleText(text: String) = setTitle(text)
    fun setContentText(content: String) = setContent(content)
    /**
     * Wraps onConfirm so it returns false, which means the dialog always dismisses after it runs.
     * Through setRight's defaults it also resets the right text to R.string.confirm and the
     * visibility to VISIBLE.
     */
    fun setConfirmButton(onConfirm: () -> Unit) = setRight(click = { onConfirm(); false })
    fun setCancelTextColor(@ColorInt color: Int) = apply { leftTextColor = color }
    fun setConfirmTextColor(@ColorInt color: Int) = apply { rightTextColor = color }
    private var leftTextColor: Int? = null
    private var rightTextColor: Int? = null
    fun setTitle(visibility: Int): TipDialog = apply { titleVisibility = visibility }

    fun setConfirmButton(text: String, onConfirm: () -> Boolean): TipDialog = setRight(text, click = onConfirm)

    fun setTitle(text: String): TipDialog {
        titleText = text
        return this
    }

    fun setHelperText(text: String):TipDialog{
        helperText = text
        return this
    }

    fun setContent(content: String): TipDialog {
        contentText = content
        return this
    }

    /**
     * Every parameter overwrites its field, so a call with only some arguments resets the others
     * to their defaults. For example, setLeft after setBottom makes the left button visible again.
     */
    fun setLeft(
        text: String = AppUtils.instance.getString(R.string.cancel),
        visibility: Int = View.VISIBLE,
        click: () -> Boolean = { false },
    ): TipDialog {
        leftText = text
        leftVisibility = visibility
        mLeftClick = click
        return this
    }

    fun setLeftText(text: String) = apply { leftText = text }
    fun setCancelButton(text: String = AppUtils.instance.getString(R.string.cancel), visibility: Int = View.VISIBLE, click: () -> Boolean = { false }) = setLeft(text, visibility, click)
    fun setDialogTag(tipTag: String) = setTag(tipTag)
    /**
     * Sets leftText, the left button's label.
     */
    fun setButtonText(text: String) = apply { leftText = text }
    fun setRightVisibility(visibility: Int) = apply { rightVisibility = visibility }
    fun withRightVisibility(rightVisibility: Int) = setRightVisibility(rightVisibility)
    fun setRightText(text: String, click: () -> Boolean = { false }) = setRight(text, click = click)
    fun setOnTipDialogSingleListener(click: () -> Boolean): TipDialog = setRight(click = click)
    fun setOnSureListener(onSure: () -> Boolean): TipDialog = setRight(click = onSure)

    /**
     * Follows the same resetting rule as setLeft: setRight after setTop brings the right button
     * back, while setTop after setRight hides it.
     */
    fun setRight(
        text: String = AppUtils.instance.getString(R.string.confirm),
        visibility: Int = View.VISIBLE,
        click: () -> Boolean = { false },
    ): TipDialog {
        rightText = text
        rightVisibility = visibility
        mRightClick = click
        return this
    }


    /**
     * Only rightVisibility changes, so any rightText and mRightClick stored earlier stay in place.
     */
    fun setTop(
        text: String = AppUtils.instance.getString(R.string.confirm),
        visibility: Int = View.VISIBLE,
        click: () -> Boolean = { false },
    ): TipDialog {
        // the top button takes the place of the right one
        rightVisibility = View.GONE
        topText = text
        topVisibility = visibility
        mTopClick = click
        return this
    }

    /**
     * Because leftVisibility becomes GONE, bindViews also applies the lone-right-button layout to
     * tvRight.
     */
    fun setBottom(
        text: String = AppUtils.instance.getString(R.string.confirm),
        visibility: Int = View.VISIBLE,
        click: () -> Boolean = { false },
    ): TipDialog {
        // the bottom button takes the place of the left one
        leftVisibility = View.GONE
        bottomText = text
        bottomVisibility = visibility
        mBottomClick= click
        return this
    }


    fun setNegativeButton(text: String = AppUtils.instance.getString(R.string.cancel), visibility: Int = View.VISIBLE, onClick: () -> Boolean = { false }) =
        setLeft(text, visibility, onClick)
    fun setPositiveButton(text: String = AppUtils.instance.getString(R.string.confirm), visibility: Int = View.VISIBLE, onClick: () -> Boolean = { false }) =
        setRight(text, visibility, onClick)
    /**
     * Only stores click as the right handler through setRight, which resets the right text and
     * visibility to their defaults. Displaying the dialog goes through showDialog.
     */
    fun show(click: () -> Boolean) = setRight(click = click)
    fun setTextGravity(gravity: Int) = setContentGravity(gravity)
    fun setLeftButton(content: String, onClick: () -> Boolean) = setLeft(content, click = onClick)
    fun setRightButton(content: String, onClick: () -> Boolean) = setRight(content, click = onClick)
    /**
     * Hiding the left button here makes bindViews apply the widened lone-right-button layout.
     */
    fun setSingleButton(content: String, onClick: () -> Boolean) = setRight(content, click = onClick).setLeftVisibility(View.GONE)
    fun setOkButton(text: String, onClick: () -> Boolean) = setRight(text, click = onClick)
    /**
     * Routes through setLeft, so besides the left button's visibility it resets the left text to
     * R.string.cancel and the left handler to one returning false. tipClose is controlled by
     * setShowCloseButton instead.
     */
    fun setCloseVisibility(visibility: Int) = setLeft(visibility = visibility)
    fun withCloseButton(visibility: Int) = setCloseVisibility(visibility)
    fun createDialog(text: String, click: () -> Boolean) = setRight(text, click = click)
    fun setSpannableContent(spannable: SpannableStringBuilder) = setSpannable(spannable)
    override fun showDialog(manager: FragmentManager) = showSafely(manager)

    /**
     * Ignored while contentText is non-empty.
     */
    fun setSpannable(spannable: SpannableStringBuilder): TipDialog {
        spannableContent = spannable
        return this
    }

    fun setContentGravity(gravity: Int): TipDialog {
        contentGravity = gravity
        return this
    }

    fun setLeftBgColor(@ColorInt leftColor: Int): TipDialog {
        leftBgColor = leftColor
        return this
    }

    fun setRightBgColor(@ColorInt rightColor:Int): TipDialog {
        rightBgColor = rightColor
        return this
    }

    fun setRightShape(rightShape:ViewShapeVo):TipDialog{
        this.rightShape = rightShape
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Affects only the tipClose icon, whose listener dismisses without calling any handler.
     */
    fun setShowCloseButton(isClose: Boolean): TipDialog {
        showCloseButton = isClose
        return this
    }


}
