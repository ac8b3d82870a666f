/*
 * A RelativeLayout that inflates a picture, title and tip into itself and fills them from XML
 * attributes, with setters to change them later. A missing icon falls back to a placeholder
 * drawable, a missing title leaves the text null, and the tip is hidden unless showTip is set.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.binding2.PicTipBinding

class SocietyItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so it is already inflated when init fills in the views.
     */
    val binding: PicTipBinding = PicTipBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.jalvedex.R.styleable.SocietyItemLayout
        )
        val icon: Int = typedArray.getResourceId(
            com.jalvedex.R.styleable.SocietyItemLayout_icon,
            com.jalvedex.R.drawable.placeholder
        )
        val title: String? = typedArray.getString(com.jalvedex.R.styleable.SocietyItemLayout_title)
        val showTip: Boolean = typedArray.getBoolean(
            com.jalvedex.R.styleable.SocietyItemLayout_showTip, false
        )
        typedArray.recycle()

        binding.pic.setImageResource(icon)
        binding.title.text = title
        setTip(showTip)
    }

    fun setTitleAndIcon(title: String, icon: Int) {
        binding.title.text = title
        binding.pic.setImageResource(icon)
    }

    fun setTip(showTip: Boolean) {
        // INVISIBLE rather than GONE keeps the tip's space, so other children laid out against it
        // do not move.
        binding.tip.visibility = if (showTip) View.VISIBLE else View.INVISIBLE
    }

}
