/*
 * Displays a notice row made of an icon, a description and a count badge, all held in an inflated
 * binding. The XML attributes are read once in init and applied to the binding's views. After
 * that, callers only change the badge through setMsgNoticeNumber.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.binding2.MsgNoticeBinding
import com.jalvedex.R

class MsgNoticeLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly inside this
     * RelativeLayout.
     */
    private var binding = MsgNoticeBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MsgNoticeLayout)
        val iconId = typedArray.getResourceId(R.styleable.MsgNoticeLayout_icon, R.drawable.placeholder)
        val text = typedArray.getString(R.styleable.MsgNoticeLayout_text)
        // The value is read as an integer and applied in sp units, so a missing attribute gives
        // 15sp text.
        val textSize = typedArray.getInteger(R.styleable.MsgNoticeLayout_textSize, 15)
        typedArray.recycle()

        binding.run {
            noticeIcon.setImageResource(iconId)
            noticeDesc.text = text
            noticeDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        }
    }

    /**
     *msg消息数目的动态设置
     */
    fun setMsgNoticeNumber(count: Int?) {
        // A null count hides the badge and leaves its old text unchanged.
        if (count == null) {
            binding.noticeCount.visibility = View.GONE
        } else {
            // A count of zero or less hides the badge but still stores its text; for example, 0
            // stores "0" while hidden, and 3 shows "3".
            binding.noticeCount.visibility = if (count > 0) View.VISIBLE else View.GONE
            binding.noticeCount.text = "$count"
        }
    }
}
