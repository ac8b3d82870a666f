/*
 * Vertical tab item whose inflated layout holds a label and an underline. setSelect and
 * setUnSelect change the label color and show or hide the underline, and the two setTabText
 * overloads set the label from a string resource or plain text.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.android.lib.utils.ResourceUtils
import com.hoho.base.R
import app.ui.binding2.TabItemBinding

class SelectStatusTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TabItemBinding

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = TabItemBinding.inflateInto(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // Applied during construction: width wraps its content and height matches the parent.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The argument is a color resource id that ResourceUtils turns into a color, not a color
     * value.
     */
    fun setSelect(@androidx.annotation.ColorRes color: Int = R.color.tab_selected) {
        binding.tabText.setTextColor(ResourceUtils.instance.getColor(color))
        binding.tabLine.setVisibility(VISIBLE)
    }

    fun setUnSelect(@androidx.annotation.ColorRes color: Int = R.color.tab_unselected) {
        binding.tabText.setTextColor(ResourceUtils.instance.getColor(color))
        // INVISIBLE rather than GONE keeps the underline's space, so the tab's height stays the
        // same when the selection changes.
        binding.tabLine.setVisibility(INVISIBLE)
    }

    fun setTabText(@androidx.annotation.StringRes resId:Int){
        binding.tabText.setText(resId)
    }

    fun setTabText(text:String){
        binding.tabText.setText(text)
    }
}
