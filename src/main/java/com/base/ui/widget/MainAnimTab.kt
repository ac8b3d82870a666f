package com.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import viewbinding2.MainAnimTabLayoutBinding

/**
 * One tab of the main screen's bottom bar (main_anim_tab_layout): a Lottie icon that plays when
 * the tab is selected, a label, and an unread-count badge. Written from MainTabLayout's calls.
 */
class MainAnimTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MainAnimTabLayoutBinding.inflate(LayoutInflater.from(context), this)

    /** Label size in sp. */
    fun setTextSize(size: Float) {
        binding.mainTabText.textSize = size
    }

    /** Icon width and height in px (-2 = wrap_content). */
    fun setIconSize(width: Int, height: Int) {
        binding.mainTabAnimView.layoutParams?.let {
            it.width = width
            it.height = height
            binding.mainTabAnimView.layoutParams = it
        }
    }

    /** The Lottie asset played on selection, and the label's string resource. */
    fun setTabRes(fileName: String, textRes: Int) {
        binding.mainTabAnimView.setFileRes(fileName)
        binding.mainTabText.setText(textRes)
    }

    /** The unread count: hidden at 0, "99+" above 99. */
    fun setNumber(num: Int) {
        binding.mainTabNumber.visibility = if (num > 0) VISIBLE else GONE
        binding.mainTabNumber.text = if (num > 99) "99+" else num.toString()
    }

    fun setTabSelected(selected: Boolean) {
        isSelected = selected
        binding.mainTabText.isSelected = selected
        if (selected) binding.mainTabAnimView.loadComposition() else binding.mainTabAnimView.showNormal()
    }
}
