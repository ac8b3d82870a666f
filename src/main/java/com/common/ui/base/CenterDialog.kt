/*
 * Builds a centered confirm dialog on top of CommonDialog. The setTitle, setMessage, setLeft and
 * setRight builders only write private fields and return the same instance. No view is touched
 * until CommonDialog calls bindView with the inflated R.layout.x1. bindView copies the stored
 * text, colors, sizes and visibilities onto the views, and wires each button to a handler that
 * runs the stored callback. Setters must be called before the dialog is shown, because later calls
 * are not copied to the views.
 */
package com.common.ui.base

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.common.core.utils.ScreenUtils
import app.core.AppUtils as DensityUtils
import v2.R

/**
 * 居中提示弹窗。
 *
 * 使用 [newInstance] 后，可链式配置标题、内容以及左右按钮。
 * 左右点击回调返回 `true` 时会关闭弹窗。
 */
class CenterDialog : CommonDialog() {
    private var leftVisibility = View.VISIBLE
    private var rightVisibility = View.VISIBLE
    /**
     * titleSize and messageSize stay 0f until setTitle or setMessage runs. bindView applies them
     * as pixel sizes, so the setters' default sizes only take effect once a setter is called.
     */
    private var titleSize = 0f
    private var messageSize = 0f
    private var leftText = "取消"
    /**
     * A callback that returns true closes the dialog and one that returns false keeps it open. The
     * default callbacks return true.
     */
    private var leftClick: () -> Boolean = { true }
    private var leftColor = Color.parseColor("#999999")
    private var rightText = "确定"
    private var rightClick: () -> Boolean = { true }
    private var rightColor = Color.parseColor("#03A9F4")
    /**
     * Left empty, this makes bindView hide the title view.
     */
    private var titleText = ""
    private var titleColor = Color.BLACK
    private var messageText = ""
    private var messageColor = Color.BLACK

    companion object {

        /**
         * 创建居中弹窗实例。
         *
         * @return 标准弹窗 Fragment。
         */
        fun newInstance(): CenterDialog {
            return CenterDialog()
        }
    }

    /**
     * 设置标题样式。
     *
     * @param text 标题文本。
     * @param titleColor 标题颜色。
     * @param titleSize 标题字号。
     * @return 当前弹窗实例。
     */
    fun setTitle(
        text: String, titleColor: Int = Color.BLACK,
        titleSize: Float = DensityUtils.dpToPx(16f)
    ): CenterDialog {
        // Only stores the values. The default titleSize is computed from DensityUtils.dpToPx(16f)
        // each time the method is called.
        this.titleText = text
        this.titleColor = titleColor
        this.titleSize = titleSize
        return this
    }

    /**
     * A layout ID, so CommonDialog applies its no-title style in onCreate and inflates this layout
     * in onCreateView.
     */
    override val content: Any
        get() = R.layout.x1

    /**
     * CommonDialog.show adds the fragment under this tag, and every CenterDialog uses the same
     * value.
     */
    override val dialogTag: String
        get() = CenterDialog::class.java.simpleName

    /**
     * 设置消息内容样式。
     *
     * @param text 消息文本。
     * @param messageColor 消息颜色。
     * @param messageSize 消息字号。
     * @return 当前弹窗实例。
     */
    fun setMessage(
        text: String,
        messageColor: Int = Color.BLACK,
        messageSize: Float = DensityUtils.dpToPx(14f)
    ): CenterDialog {
        // Only stores the values. messageSize defaults to DensityUtils.dpToPx(14f), which is later
        // applied as pixels.
        this.messageText = text
        this.messageColor = messageColor
        this.messageSize = messageSize
        return this
    }

    /**
     * 设置左侧按钮。
     *
     * @param text 按钮文本。
     * @param click 点击回调。
     * @param leftColor 文本颜色。
     * @param leftVisibility 可见性。
     * @return 当前弹窗实例。
     */
    fun setLeft(
        text: String = "取消",
        click: () -> Boolean = { true },
        leftColor: Int = Color.parseColor("#999999"),
        leftVisibility: Int = View.VISIBLE
    ): CenterDialog {
        // Passing View.GONE here also hides the divider in bindView.
        this.leftText = text
        this.leftClick = click
        this.leftColor = leftColor
        this.leftVisibility = leftVisibility
        return this
    }

    /**
     * 设置右侧按钮。
     *
     * @param text 按钮文本。
     * @param click 点击回调。
     * @param rightColor 文本颜色。
     * @param rightVisibility 可见性。
     * @return 当前弹窗实例。
     */
    fun setRight(
        text: String = "确定",
        click: () -> Boolean = { true },
        rightColor: Int = Color.parseColor("#03A9F4"),
        rightVisibility: Int = View.VISIBLE
    ): CenterDialog {
        this.rightText = text
        this.rightClick = click
        this.rightColor = rightColor
        this.rightVisibility = rightVisibility
        return this
    }

    /**
     * 处理左侧按钮点击。
     *
     * @param v 左侧按钮。
     */
    private fun handleLeftClick(v: View) {
        // The view argument is not used, and dismiss() goes through CommonDialog's
        // dismissAllowingStateLoss.
        if (leftClick.invoke()) {
            dismiss()
        }
    }

    /**
     * 处理右侧按钮点击。
     *
     * @param v 右侧按钮。
     */
    private fun handleRightClick(v: View) {
        if (rightClick.invoke()) {
            dismiss()
        }
    }

    /**
     * Called once from CommonDialog.onActivityCreated with the view built in onCreateView. Null
     * returns without binding anything.
     */
    override fun bindView(contentView: View?) {
        if (contentView == null) return
        // 绑定按钮和文本区域。
        val left = contentView.findViewById<TextView>(R.id.t7)!!
        val line = contentView.findViewById<View>(R.id.E7)!!
        val right = contentView.findViewById<TextView>(R.id.w7)!!
        val title = contentView.findViewById<TextView>(R.id.y7)!!
        val message = contentView.findViewById<TextView>(R.id.r7)!!
        // 配置左侧按钮。
        left.text = leftText
        left.setTextColor(leftColor)
        left.visibility = leftVisibility
        // The divider hides when either button is GONE but not when one is INVISIBLE. For example,
        // with leftVisibility INVISIBLE and rightVisibility VISIBLE, the line stays.
        if (leftVisibility == View.GONE || rightVisibility == View.GONE) {
            line.visibility = View.GONE
        }
        left.setOnClickListener { view -> handleLeftClick(view) }
        // 配置右侧按钮。
        right.text = rightText
        right.setTextColor(rightColor)
        right.visibility = rightVisibility
        right.setOnClickListener { view -> handleRightClick(view) }
        // 配置标题。
        title.text = titleText
        // TextUtils.isEmpty is true for "", so the default titleText hides the title unless
        // setTitle supplied text.
        if (TextUtils.isEmpty(titleText)) {
            title.visibility = View.GONE
        }
        title.setTextColor(titleColor)
        // COMPLEX_UNIT_PX makes the view use titleSize as raw pixels rather than sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        // 配置消息内容。
        message.text = messageText
        message.setTextColor(messageColor)
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageSize)
    }

    /**
     * CommonDialog.onStart reads this value into the window gravity.
     */
    override val gravity: Int
        get() = Gravity.CENTER

    /**
     * The screen width minus DensityUtils.dpToPxRounded(60f). Because the value is non-zero,
     * onStart uses it instead of MATCH_PARENT.
     */
    override val dialogWidth: Int
        get() = ScreenUtils.screenWidth - DensityUtils.dpToPxRounded(60f)
}
