/*
 * Compound view that inflates its own layout into itself, keeps the resulting binding, and shows
 * an image count against a limit of three. Clicks on the container are routed to this view's own
 * click handler.
 */
package com.hoho.yy.me.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ItemHeaderBinding
import res.R

class AddImageLayout : ConstraintLayout, View.OnClickListener {

    lateinit var binding: ItemHeaderBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this view as the root attaches the inflated children to it, so binding the
        // returned view finds them.
        val layout = View.inflate(context, R.layout.m_item_layout_add_image, this)
        binding = ItemHeaderBinding.bind(layout)
        binding.container.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /**
     * The count is shown as given and is not clamped, so sum 2 shows "2/3" and sum 5 shows "5/3".
     */
    fun setImageNum(sum: Int) {
        binding.labelText.text = "${sum}/${3}"
    }
}
