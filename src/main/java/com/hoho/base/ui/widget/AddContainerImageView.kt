/*
 * Centered vertical box with a background drawable that shows a count label as "count/maxCount",
 * inflating AddCountBinding with itself as parent.
 */
package com.hoho.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.AddCountBinding
import com.jalvedex.R

class AddContainerImageView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var binding = AddCountBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_add_container)
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    @SuppressLint("SetTextI18n")
    fun updateCount(count: Int, maxCount: Int) {
        // For count 2 and maxCount 9 the label reads "2/9"; values are shown as given, so 12 and 9
        // give "12/9".
        binding.tvAddCountInfo.text = "$count/$maxCount"
    }

    /**
     * Writes the same text as updateCount.
     */
    fun refreshCount(count: Int, maxCount: Int) {
        binding.tvAddCountInfo.text ="$count/$maxCount"
    }
}
