/*
 * Shows a message as rich text built from the holder's own htmlText string, and can swap its
 * content for an external view. bind records the message and position before delegating to the
 * parent, so attachExtraView can later hide everything, replay that binding and append the
 * external view into contentContainer. moveView instead hides the root's children and appends the
 * view to the root itself. The root view must be a RelativeLayout, or the casts in hideChildViews
 * and moveView throw.
 */
package com.hoho.yy.im.chat.holder

import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.hoho.yy.im.R
import com.hoho.yy.im.util.ImFilePaths
import container.MessageContainer
import app.message.MessageVo

class HtmlTextHolder(itemView: View) : MessageContentHolder(itemView), MessageContainer {

    /** HTML 文本 TextView */
    private lateinit var msgBodyText: TextView

    /** 关联的 HTML 文本字符串 */
    var htmlText: String? = null
        set(value) {
            field = value
        }

    private var position = 0
    private var msg: MessageVo? = null

    init {
        // Every holder starts from the same resource text, and layoutContent renders htmlText
        // rather than the message until a caller assigns something else.
        this.htmlText = itemView.context.getString(R.string.default_html_text)
    }

    // ==================== 公开方法 ====================

    /**
     * 隐藏根布局的所有子 View
     */
    private fun hideChildViews() {
        // Children are only set to GONE, not removed, so they reappear only if something makes
        // them visible again.
        for (i in 0 until (rootView as RelativeLayout).childCount) {
            (rootView as RelativeLayout).getChildAt(i).visibility = View.GONE
        }
    }

    // ==================== MessageContentHolder 覆写 ====================

    override fun getLayoutId(): Int = R.layout.message_html_text

    override fun initViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv)!!
    }

    override fun layoutContent(msg: MessageVo, position: Int) {
        msgBodyText.visibility = View.VISIBLE

        // 1. 将 HTML 字符串显示为富文本
        htmlText?.let {
            // A null htmlText leaves whatever text the view already had.
            msgBodyText.text = Html.fromHtml(ImFilePaths.toDisplayHtml(it))
        }
    }

    /**
     * 将外部传入的 View 作为消息内容展示
     *
     * @param view 要展示的外部 View，null 则只重新绑定基础内容
     */
    override fun attachExtraView(view: View?) {
        // 0. 隐藏所有子 View
        hideChildViews()
        // 重新打底，布局最基础的内容
        super.bind(msg, position)
        // 1. null 则无操作
        if (view == null) return
        // 2. 隐藏消息内容原有子 View，仅保留自定义 View
        for (i in 0 until contentContainer.childCount) {
            contentContainer.getChildAt(i)?.visibility = View.GONE
        }
        // 挂载自定义 View 到 contentContainer
        contentContainer.removeView(view)
        // Removing first puts the view last and keeps addView from failing when the view is
        // already a child of this container.
        contentContainer.addView(view)
    }

    override fun moveView(view: View?) {
        // 0. 隐藏所有子 View
        hideChildViews()
        // 1. null 则无操作
        if (view == null) return
        (rootView as RelativeLayout).removeView(view)
        (rootView as RelativeLayout).addView(view)
    }

    override fun bind(msg: MessageVo?, position: Int) {
        // 记录消息与位置，供 attachExtraView 重新绑定
        this.msg = msg
        this.position = position
        super.bind(msg, position)
    }
}
