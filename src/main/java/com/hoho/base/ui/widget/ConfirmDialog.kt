/*
 * Builds a centered confirm dialog with a title, a message and two buttons, set up through chained
 * setters that only store fields. initView later copies those fields onto the dialog_confirm
 * views. Each button click goes through onClick, where the matching listener decides whether the
 * dialog dismisses. create() returns a new instance to start the chain.
 */
package com.hoho.base.ui.widget

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.core.AppUtils
import com.common.core.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.ui.dialog.BaseDialog2

class ConfirmDialog : BaseDialog2() {

    interface OnLeftClickListener {
        /**
         * 左边按钮点击事件处理
         * @return true 关闭弹窗 false 不关闭
         */
        fun onConfirm(): Boolean
    }

    interface OnRightClickListener {
        /**
         * 右边按钮点击事件处理
         * @return true 关闭弹窗 false 不关闭
         */
        fun onConfirm(): Boolean
    }

    private var title: String? = null
    private var content: String? = null

    private var leftText: String? = null
    private var leftListener: OnLeftClickListener? = null

    private var rightText: String? = null
    private var rightListener: OnRightClickListener? = null

    /**
     * Both buttons are shown unless a setter passes false.
     */
    private var leftVisible: Boolean = true
    private var rightVisible: Boolean = true

    fun setContent(content: String): ConfirmDialog {
        this.content = content
        return this
    }

    fun setTitle(title: String): ConfirmDialog {
        this.title = title
        return this
    }

    /**
     * Each call overwrites all three fields, so an omitted argument resets the label to null (the
     * layout's text is kept), the button to visible and the listener to none.
     */
    fun setRightButton(
        rightText: String? = null,
        rightVisible: Boolean = true,
        rightListener: OnRightClickListener? = null
    ): ConfirmDialog {
        this.rightText = rightText
        this.rightListener = rightListener
        this.rightVisible = rightVisible
        return this
    }

    fun setLeftButton(
        leftText: String? = null,
        leftVisible: Boolean = true,
        leftListener: OnLeftClickListener? = null
    ): ConfirmDialog {
        this.leftText = leftText
        this.leftListener = leftListener
        this.leftVisible = leftVisible
        return this
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Width is the screen width minus 65dp in pixels; e.g. 1080px minus 195px (65dp at density 3)
     * gives 885px.
     */
    override fun getWindowWidth(): Int {
        return ScreenUtils.getScreenWidth() - AppUtils.instance.dpToPxRounded(65f)
    }

    override fun initView(view: View?) {
        val left: TextView? = view?.findViewById(R.id.tv_left)
        val right: TextView? = view?.findViewById(R.id.tv_right)
        val title: TextView? = view?.findViewById(R.id.tv_title)
        val content: TextView? = view?.findViewById(R.id.tv_content)
        left?.setOnClickListener(this)
        right?.setOnClickListener(this)
        // Null and empty strings both clear the text view.
        title?.text = if (TextUtils.isEmpty(this.title)) null else this.title
        content?.text = if (TextUtils.isEmpty(this.content)) null else this.content
        // GONE removes a hidden button from layout instead of leaving a blank gap.
        left?.setVisibility(if (leftVisible) View.VISIBLE else View.GONE)
        right?.setVisibility(if (rightVisible) View.VISIBLE else View.GONE)
        // Labels are replaced only when non-empty, so otherwise the layout's own button text
        // stays.
        if (!TextUtils.isEmpty(leftText)) {
            left?.text = leftText
        }
        if (!TextUtils.isEmpty(rightText)) {
            right?.text = rightText
        }
    }

    override fun onClick(v: View) {
        // Without a listener the dialog simply closes
        if (v.id == R.id.tv_left) {
            // With a listener, its return value decides: false keeps the dialog open.
            if (leftListener?.onConfirm() ?: true) {
                dismiss()
            }
        } else if (v.id == R.id.tv_right) {
            if (rightListener?.onConfirm() ?: true) {
                dismiss()
            }
        }
    }

    /**
     * Layout resource whose tv_left, tv_right, tv_title and tv_content views initView looks up.
     */
    override fun getContentSource(): Any {
        return R.layout.dialog_confirm
    }

    companion object {
        fun create(): ConfirmDialog {
            return ConfirmDialog()
        }
    }
}
