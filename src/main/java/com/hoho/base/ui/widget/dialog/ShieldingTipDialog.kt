/*
 * Shows a centred tip dialog with a content line, an optional title and an optional left button
 * beside the confirm button. The chained setters only store strings, which bindViews reads when
 * the view is bound, so they must be called before the dialog is shown. Confirm runs clickAction
 * and the left button runs leftAction, and both then dismiss the dialog. The companion factories
 * set only the confirm action, and leftAction stays a no-op unless it is assigned.
 */
package com.hoho.base.ui.widget.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.DialogButtonsBinding3
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ui.dialog.BaseDialog

/**
 *
 * @Description: 禁用提示 弹窗
 *
 */
class ShieldingTipDialog(click: () -> Unit = {}, left: () -> Unit = {}) : BaseDialog<DialogButtonsBinding3>() {
    var clickAction: () -> Unit = click
    var leftAction: () -> Unit = left
    private var contentText = ""
    private var leftText = ""
    private var titleText = ""

    // Leaves a 32dp margin on each side; on a 1080px-wide screen at density 3, 32dp is 96px, so
    // the width is 1080 - 192 = 888px.
    override fun getDialogWidth(): Int {
        return (ScreenUtils.getScreenWidth() - 2 * ScreenUtils
            .dp2px(dp = 32f)).toInt()
    }

    // Inside with(binding), bare contentText and titleText name the binding's views, so the
    // dialog's own string fields need the this@ShieldingTipDialog qualifier.
    override fun bindViews() = with(binding) {
        contentText.text = this@ShieldingTipDialog.contentText
        //设置左边文案
        if (TextUtils.isEmpty(leftText)) {
            leftButton.visibility = View.GONE
        } else {
            leftButton.text = leftText
            // 1. 获取现有的 LayoutParams
            val layoutParams = confirmButton.layoutParams
            // 2. 修改宽度
            layoutParams.width = ScreenUtils.dp2px(dp = 125f)
            leftButton.setOnClickListener(::onLeftClick)
            // 3. 将修改后的 LayoutParams 重新应用到 View 上
            confirmButton.layoutParams = layoutParams
            leftButton.visibility = View.VISIBLE
        }
        //设置标题
        if (!TextUtils.isEmpty(this@ShieldingTipDialog.titleText)) {
            titleText.text = this@ShieldingTipDialog.titleText
        }
        confirmButton.setOnClickListener(::onConfirmClick)
    }

    /**
     * 左侧按钮点击
     */
    private fun onLeftClick(view: View) {
        leftAction.invoke()
        dismiss()
    }

    /**
     * 确认按钮点击
     */
    private fun onConfirmClick(view: View) {
        clickAction.invoke()
        dismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogButtonsBinding3 {
        return DialogButtonsBinding3.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    fun setContent(content: String): ShieldingTipDialog {
        this.contentText = content
        return this
    }

    // An alias for setContent that returns the same dialog for chaining.
    fun setTipContent(content: String) = setContent(content)

    fun setLeftText(leftText: String): ShieldingTipDialog {
        this.leftText = leftText
        return this
    }

    fun setTitle(title: String): ShieldingTipDialog {
        this.titleText = title
        return this
    }

    companion object {
        /**
         * Only the confirm action is passed, so leftAction keeps its default no-op.
         */
        fun create(click: () -> Unit = {}): ShieldingTipDialog {
            return ShieldingTipDialog(click)
        }

        fun createDefault(click: () -> Unit = {}): ShieldingTipDialog = create(click)
        fun newInstance(click: () -> Unit = {}): ShieldingTipDialog = create(click)
    }
}
