/*
 * A notice row with an icon, a description and a count badge. The binding is a property
 * initializer, which runs after the super call and before the constructor body, so the views
 * already exist when the hr attributes are applied. setMsgNoticeNumber is the only runtime control
 * of the badge.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jalvedex.R
import app.ui.binding2.MsgNoticeBinding2

class MeNoticeLayout : RelativeLayout {

    private val binding = MsgNoticeBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.hr)

        // The defaults are xa for the icon and 15 for the text size.
        val iconId =  array.getResourceId(R.styleable.hr_jr, R.drawable.xa)
        val leftTips = array.getString(R.styleable.hr_ir)
        val leftGradientId= array.getInteger(R.styleable.hr_kr,15)
        array.recycle()
        binding.noticeIcon.setImageResource(iconId)
        binding.noticeDesc.text = leftTips

        // The integer kr attribute is used as the description's text size in sp.
        binding.noticeDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,leftGradientId.toFloat())
    }

    /**
     * Null or a non-positive number hides the badge, and a positive one shows it. For non-null
     * values the text is written anyway: 0 sets "0" on a hidden badge, and 7 shows "7".
     */
    fun setMsgNoticeNumber(number:Int?){
        if (number == null){
            binding.noticeCount.visibility = View.GONE
            return
        }
        binding.noticeCount.visibility = if (number > 0){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding.noticeCount.text = number.toString()
    }


}
