/*
 * Builds a centered alert with an optional title, an optional message and up to two buttons. The
 * configure and set methods fill in the views and raise flags right away but do not change
 * visibility. show then calls updateViews, which uses those flags to decide which views appear and
 * adds a default dismiss button when no button was set. updateViews also installs a key listener
 * that returns true only for the back key's release when cancelable is false; every other key
 * passes through. Configure before show, because visibility is recomputed only when show runs.
 */
package com.hoho.base.ui.widget.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.android.lib.utils.ScreenUtils as DensityUtils
import com.hoho.base.R
import app.ui.binding2.DialogButtonsBinding2

/**
 * 居中显示的对话框，支持标题、消息和左右按钮
 */
class CenterDialog(
    private val mContext: Context,
    private val cancelable: Boolean = true,
) : AppCompatDialog(mContext, R.style.CenterDialogStyle) {

    /**
     * Inflated during field initialization, so the views already exist when init calls
     * setContentView.
     */
    private val binding = DialogButtonsBinding2
        .inflate(LayoutInflater.from(context))

    /**
     * These four flags are set only by the configure methods and never cleared; updateViews reads
     * them on every show.
     */
    private var showTitle = false
    private var showMessage = false
    private var hasRightButton = false
    private var hasLeftButton = false

    /**
     * 标题视图
     * @return 标题 View
     */
    val titleView: TextView get() = binding.title

    /**
     * 内容视图
     * @return 内容 View
     */
    val messageView: TextView get() = binding.message

    /**
     * 左边按钮
     * @return 左边按钮 View
     */
    val leftButton: TextView get() = binding.leftButton

    /**
     * 右边按钮
     * @return 右边按钮 View
     */
    val rightButton: TextView get() = binding.rightButton

    /**
     * 整个布局
     * @return 根布局
     */
    val rootLayout: LinearLayout get() = binding.contentLayout

    init {
        setContentView(binding.root)
        // 默认隐藏标题、消息、按钮和分割线
        binding.title.visibility = View.GONE
        binding.message.visibility = View.GONE
        binding.leftButton.visibility = View.GONE
        binding.rightButton.visibility = View.GONE
        binding.line.visibility = View.GONE
        // 设置对话框宽度比例为 0.75
        with(DialogLayoutUtils) { setWidthByRatio(rootLayout, 0.75) }
    }

    /**
     * 设置消息内容
     * @param message 内容
     */
    fun setMessage(message: CharSequence?): CenterDialog = configureMessage(message)

    /**
     * 配置消息
     * @param message 内容
     * @param textColor 文字颜色
     * @param textSize 文字大小
     * @param isBold 是否加粗
     * @param gravity 文字对齐方式
     */
    fun configureMessage(
        message: CharSequence?,
        textColor: Int = ContextCompat.getColor(mContext, R.color.text_normal),
        textSize: Float = 14f,
        isBold: Boolean = false,
        gravity: Int = Gravity.CENTER
    ): CenterDialog {
        // The message view stays hidden here and is made visible by updateViews. The single-float
        // setTextSize is measured in sp.
        showMessage = true
        binding.message.apply {
            text = message
            setTextColor(textColor)
            setGravity(gravity)
            setTextSize(textSize)
            setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }
        return this
    }

    /**
     * 右边按钮的文字
     * @param text 文字
     * @param listener 按钮事件，可为 null，点击后对话框都会关闭
     */
    fun setRightButton(text: CharSequence?, listener: View.OnClickListener? = null): CenterDialog =
        configureRightButton(text, listener, ContextCompat.getColor(mContext, R.color.dialog_right_button), 17f, false)

    /**
     * 对话框宽度比例
     * @param widthRatio 比例
     * @return 对话框
     */
    fun setWidthRatio(widthRatio: Double): CenterDialog {
        // Passes a new ratio to the same helper that init called with 0.75.
        with(DialogLayoutUtils) { setWidthByRatio(rootLayout, widthRatio) }
        return this
    }

    /**
     * 设置 右边按钮的文字
     * @param text 文字
     * @param listener 按钮事件，可为 null，点击后对话框都会关闭
     * @param textColor 文字颜色
     * @param textSize 文字大小
     * @param isBold 是否加粗
     */
    fun configureRightButton(
        text: CharSequence?,
        listener: View.OnClickListener? = null,
        textColor: Int = ContextCompat.getColor(mContext, R.color.dialog_right_button),
        textSize: Float = 17f,
        isBold: Boolean = false
    ): CenterDialog {
        hasRightButton = true
        binding.rightButton.apply {
            this.text = text
            setTextColor(textColor)
            setTextSize(textSize)
            setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            // dismiss runs before the listener, so the listener is called while the dialog is
            // already closing; a null listener means the click only dismisses.
            setOnClickListener {
                dismiss()
                listener?.onClick(it)
            }
        }
        return this
    }

    /**
     * 配置标题
     * @param title 标题
     * @param textColor 文字颜色
     * @param textSize 文字大小
     * @param isBold 是否加粗
     */
    fun configureTitle(
        title: CharSequence?,
        textColor: Int = ContextCompat.getColor(mContext, R.color.text_title),
        textSize: Float = 17f,
        isBold: Boolean = false
    ): CenterDialog {
        // Like the message, the title becomes visible only when updateViews runs during show.
        showTitle = true
        binding.title.apply {
            text = title
            setTextColor(textColor)
            setTextSize(textSize)
            setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }
        return this
    }

    /**
     * 设置按钮区域的高度
     * @param height 高度（px）
     * @return 对话框对象
     */
    fun setHeight(height: Int): CenterDialog {
        // Sets the button area's height in pixels; setHeightDp converts dp before calling this, so
        // if the density is 2, 48 dp arrives as 96 px.
        val layout = binding.bottomLayout
        val layoutParams = layout.layoutParams
        layoutParams.height = height
        layout.layoutParams = layoutParams
        return this
    }
    /**
     * 设置对话框高度(dp)
     *
     * @param heightDp 高度值（dp）
     * @return 对话框对象
     */
    fun setHeightDp(heightDp: Float): CenterDialog = setHeight(DensityUtils.dpToPx(mContext, heightDp).toInt())

    /**
     * 设置标题
     * @param title 标题
     */
    fun setTitleText(title: CharSequence?): CenterDialog = configureTitle(title)

    /**
     * 设置消息内容，支持HTML文本
     * @param htmlMessage 内容
     */
    fun setMessageHtml(htmlMessage: String?): CenterDialog = setMessage(htmlMessage?.let { Html.fromHtml(it) })

    private fun updateViews() {
        // With neither a title nor a message, an empty title is shown so that a blank strip stays
        // above the buttons.
        if (!showTitle && !showMessage) {
            binding.title.text = ""
            binding.title.visibility = View.VISIBLE
        }
        // Cases: title only shows the title; message only hides the title; both shows both;
        // neither keeps the empty title visible.
        binding.title.visibility = if (showTitle || !showMessage) View.VISIBLE else View.GONE
        binding.message.visibility = if (showMessage) View.VISIBLE else View.GONE
        // 左右按钮都没有时：显示默认文字的右按钮，点击关闭对话框
        if (!(hasRightButton || hasLeftButton)) {
            // With no button configured, the right button gets the default string and a plain
            // dismiss listener, so a tap can still close the dialog.
            binding.rightButton.text = mContext.getText(R.string.dialog_default_button)
            binding.rightButton.visibility = View.VISIBLE
            binding.rightButton.setOnClickListener { dismiss() }
        }
        // 按设置显示左右按钮，两个按钮都有时同时显示分割线
        if (hasRightButton && !hasLeftButton) {
            // Right only shows the right button, left only shows the left, and both also show the
            // divider line. The no-button case matches none of these branches and keeps the
            // default right button set above.
            binding.rightButton.visibility = View.VISIBLE
        } else if (!hasRightButton && hasLeftButton) {
            binding.leftButton.visibility = View.VISIBLE
        } else if (hasRightButton) {
            binding.rightButton.visibility = View.VISIBLE
            binding.leftButton.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
        }
        // 不可取消时拦截返回键
        setOnKeyListener { di, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
                && event.action == KeyEvent.ACTION_UP
                && !cancelable
        }
    }

    /**
     * 左边按钮的文字
     * @param text 文字
     * @param listener 按钮事件，可为 null，点击后对话框都会关闭
     */
    fun setLeftButton(text: CharSequence?, listener: View.OnClickListener? = null): CenterDialog =
      configureLeftButton(text, listener, ContextCompat.getColor(mContext, R.color.dialog_left_button), 17f, false)

    /**
     * 配置左边按钮的文字
     * @param text 文字
     * @param listener 按钮事件，可为 null，点击后对话框都会关闭
     * @param textColor 文字颜色
     * @param textSize 文字的大小
     * @param isBold 是否加粗
     */
    fun configureLeftButton(
        text: CharSequence?,
        listener: View.OnClickListener? = null,
        textColor: Int = ContextCompat.getColor(mContext, R.color.dialog_left_button),
        textSize: Float = 17f,
        isBold: Boolean = false
    ): CenterDialog {
        // Follows the same pattern as the right button: the flag is set, then a click dismisses
        // first and runs the optional listener afterwards.
        hasLeftButton = true
        binding.leftButton.apply {
            this.text = text
            setTextColor(textColor)
            setTextSize(textSize)
            setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            setOnClickListener {
                dismiss()
                listener?.onClick(it)
            }
        }
        return this
    }

    /**
     * 设置标题
     * @param text 标题
     */
    override fun setTitle(text: CharSequence?) { configureTitle(text) }

    override fun show() {
        // Visibility must be settled before the window appears, so updateViews runs ahead of
        // super.show.
        updateViews()
        super.show()
    }
}
