/*
 * Builds a tab from an inflated binding holding an icon, a title and a count badge, and switches
 * them between normal and selected looks. Callers configure it first, through bind or the setters
 * for icon resources, animation file, text colors and count. setTabSelected then applies the
 * stored colors and picks between playing the icon's animation file and showing its focus image.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LottieBinding as ImageExt
import app.tabs.TabInfo

class HomeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: ImageExt
    private var view: View? = null

    private var normalRes = 0
    private var focusRes = 0
    private var normalTextColor = Color.BLACK
    private var selectedTextColor = Color.BLACK
    private var selected = false

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot true, so the layout's views become children of this
        // ConstraintLayout.
        binding= ImageExt.inflate(inflater, this, true)
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 is 13.75, plus 0.5 gives 14.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Uses data.count as the square icon size and data.title as the animation file path; zip only
     * chooses which of the two loaders runs, and both apply the same steps.
     */
    fun bind(data: TabInfo, zip: Boolean? = false) {
        setIconSize(data.count)
        if (zip == true) {
            setZipFileRes(data.title)
        } else {
            setFileRes(data.title)
        }
    }

    fun setIconRes(normalRes: Int, focusRes: Int) {
        this.normalRes = normalRes
        this.focusRes = focusRes
        // Both ids are stored even when -1, but -1 in either one leaves the icon's current images
        // in place.
        if (this.normalRes == -1 || this.focusRes == -1) {
            return
        }
        binding.icon.setNormalRes(normalRes)
        binding.icon.setFocusRes(focusRes)
    }

    /**
     * The normal color is applied at once; the selected color waits for setTabSelected(true).
     */
    fun setTextColors(normalColor: Int, selectedColor: Int) {
        binding.title.setTextColor(normalColor)
        selectedTextColor = selectedColor
        normalTextColor = normalColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun setZipFileRes(path: String?) {
        if (path.isNullOrEmpty()) return
        // After the file path is loaded, the icon is given a hardware layer.
        binding.icon.let { it.setFileRes(path);it.setLayerType(LAYER_TYPE_HARDWARE, null) }

    }

    private fun setFileRes(path: String?) {
        if (path.isNullOrEmpty()) return
        binding.icon.let {
            it.setFileRes(path)
            it.setLayerType(LAYER_TYPE_HARDWARE, null)
        }
    }

    fun setTabText(text: String?) {
        if (TextUtils.isEmpty(text)) return
        binding.title.visibility = VISIBLE
        binding.title.setText(text)
    }

    /**
     * Zero hides the badge but keeps its space; null shows it with its previous text; values above
     * 99 show as 99+, so 150 reads 99+.
     */
    fun setCountText(count: Int?) {
        if (count != 0) {
            binding.count.visibility = VISIBLE
            count?.let {
                binding.count.setText(if (it > 99) "99+" else "$it")
            }
        } else {
            binding.count.visibility = INVISIBLE
        }
    }

    /**
     * Both sides take the same value, so the icon becomes a square of width pixels.
     */
    fun setIconSize(width: Int) {
        val layoutParams: ViewGroup.LayoutParams? = binding.icon.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.width = width
        }
        if (layoutParams != null) {
            layoutParams.height = width
        }
        binding.icon.setLayoutParams(layoutParams)
    }

    fun setTabSelected(select: Boolean) {
        this.selected = select
        if (select) {
            binding.title.setTextColor(selectedTextColor)
            binding.icon.apply {
                // With an animation file set, the icon plays it; otherwise it shows its focus
                // image.
                if (hasFile) {
                    loadComposition()
                } else {
                    showFocus()
                }
            }
        } else {
            binding.icon.showNormal()
            binding.title.setTextColor(normalTextColor)
        }
    }
}
