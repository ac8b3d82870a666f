/*
 * Row view for a linked account. XML attributes set its title, subtitle, icon and divider when it
 * is inflated, and setData or setDataRed later replace the subtitle with bound-state text and
 * attach a click callback to it. The binding is assigned in the constructor, so these setters and
 * getViewRoot rely on construction having finished.
 */
package com.hoho.yy.me.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ItemProfileBinding
import res.R

class BindOtherIDLayout : ConstraintLayout {

    lateinit var binding : ItemProfileBinding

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
        val layout = View.inflate(context, R.layout.m_item_layout_bind_other_id, this)
        binding = ItemProfileBinding.bind(layout)
        // attrs is null for the one-argument constructor, and every read then falls back to its
        // default: showDivider becomes true and the avatar becomes -1.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BindOtherIDLayout)
        val title = typedArray.getString(R.styleable.BindOtherIDLayout_title)
        val subtitle = typedArray.getString(R.styleable.BindOtherIDLayout_subtitle)
        val showDivider = typedArray.getBoolean(R.styleable.BindOtherIDLayout_showDivider, true)
        // -1 marks a missing avatar; the icon is then made INVISIBLE, so it keeps its space in the
        // row.
        val avatarRes = typedArray.getResourceId(R.styleable.BindOtherIDLayout_avatar, -1)
        typedArray.recycle()
        if (avatarRes != -1) {
            binding.avatarImage.setImageResource(avatarRes)
        } else {
            binding.avatarImage.visibility = View.INVISIBLE
        }
        // A missing or empty subtitle leaves the layout's own text in place.
        if (!subtitle.isNullOrEmpty()) {
            binding.subtitleText.text = subtitle
        }
        binding.titleText.text = title
        val visibility = if (showDivider) View.VISIBLE else View.INVISIBLE
        binding.dividerView.visibility = visibility
    }

    /**
     * Each call replaces the subtitle's click listener. A bound account shows its name, or
     * "Bounding" when the name is null or empty, in one colour; an unbound one shows "Not bound"
     * in another colour.
     */
    fun setData(isBound: Boolean,name: String?, click: () -> Unit = {}) {
        binding.subtitleText.setOnClickListener {

            click.invoke()
        }
        if (isBound) {
            binding.subtitleText.setTextColor(Color.parseColor("#6A6E74"))
            binding.subtitleText.text = if (name.isNullOrEmpty()) "Bounding" else name
        } else {
            binding.subtitleText.setTextColor(Color.parseColor("#FF4861"))
            binding.subtitleText.text = "Not bound"
        }
    }

    /**
     * Works like setData, except that both states use the same colour.
     */
    fun setDataRed(isBound: Boolean,name: String?, click: () -> Unit = {}) {
        binding.subtitleText.setOnClickListener {

            click.invoke()
        }
        if (isBound) {
            binding.subtitleText.setTextColor(Color.parseColor("#FF4861"))
            binding.subtitleText.text = if (name.isNullOrEmpty()) "Bounding" else name
        } else {
            binding.subtitleText.setTextColor(Color.parseColor("#FF4861"))
            binding.subtitleText.text = "Not bound"
        }
    }

    fun getViewRoot() : View {
        return binding.root
    }
}
