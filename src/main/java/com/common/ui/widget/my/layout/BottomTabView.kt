/*
 * Shows one bottom tab: an inflated LottieBinding layout with a Lottie icon, a label, a badge and
 * a spacer view. The setters store icon resource ids and the normal and selected text colors.
 * setTabSelected later reads them to recolor the label and to either load the Lottie composition,
 * when a file is set, or switch the icon to its focus image. Colors should therefore be set before
 * the first selection, as BottomTabLayout.setup does.
 */
package com.common.ui.widget.my.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LottieBinding
import app.tabs.TabInfo
import kotlin.jvm.JvmOverloads

/**
 * 自定义底部面板
 * 【本质上任何自定义布局，都是将简单的自定义View进行组合为一个布局】
 * @title 自定义底部面板
 */
class BottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: LottieBinding
    private var normalResId: Int = 0
    private var focusResId: Int = 0
    private var selected: Boolean = false
    private var badgeView: View? = null
    private var normalTextColor:Int = Color.BLACK
    private var selectedTextColor:Int = Color.BLACK

    init {
        // Inflated with attachToRoot true, so the binding's views become children of this view.
        binding = LottieBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Rounds to the nearest pixel: 7 dp at density 1.5 gives 10.5 + 0.5 = 11.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun setIconResources(normalResId: Int, selectedResId: Int) {
        this.normalResId = normalResId
        this.focusResId = selectedResId

        // -1 marks an unset id. Both ids must be set before either is passed to the Lottie view,
        // though the stored fields take the new values anyway.
        if (normalResId != -1 && selectedResId != -1) {
            binding.lottieView.apply {
                this.setNormalRes(normalResId)
                this.setFocusRes(selectedResId)
            }
        }
    }

    /**
     * Only the normal color applies now. The selected color waits for setTabSelected(true).
     */
    fun setTextColors(normal:Int,selected:Int){
        binding.infoText.setTextColor(normal)
        this.normalTextColor = normal
        this.selectedTextColor = selected
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun setBottomSpacing(height: Int) {
       // 0 keeps the spacer's current height. Other values are pixels.
       if (height == 0) return
        val params = binding.dividerRight.layoutParams
        params.height = height
        binding.dividerRight.layoutParams = params
    }

    /**
     * 设置角标数字[animNumber]
     */
    fun setCountText(animNumber: Int?) {
        // null shows the badge but keeps its previous text. 0 sets INVISIBLE, so the badge keeps
        // its layout space. 150 shows 99+ and 5 shows 5.
        if (animNumber == null || animNumber != 0){
            binding.shapeText.visibility = VISIBLE
            if (animNumber != null) {
                binding.shapeText.text = if (animNumber > 99){ "99+" } else {"$animNumber"}
            }
        }else{
            binding.shapeText.visibility = INVISIBLE
        }
    }

    /**
     * Applies every field at once without the guards setup uses, so a count of 0 gives a 0 px
     * icon.
     */
    fun setData(data: TabInfo) {
        //图标尺寸
        setIconSize(data.count)
        //占位
        setBottomSpacing(data.position)
        //文本
        setTabText(data.subtitle)
        //图标路径
        setFileRes(data.title)
        //文本颜色
        setTextColors(data.gravity,data.padding)
    }

    /**
     * 设置Lottie动画文件路径
     */
    fun setFileRes(fileRes: String?) {
        // A null or empty path keeps the previous file.
        if (fileRes.isNullOrEmpty()) { return@setFileRes }
        binding.lottieView.let { lottie ->
            lottie.setFileRes(fileRes)
            // Renders the animation on a hardware layer.
            lottie.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    /**
     * 设置图标尺寸
     */
    fun setIconSize(width: Int) {
        //lottie尺寸
        val layoutParams = binding.lottieView.layoutParams
        // The same value on both sides keeps the icon square, in pixels.
        layoutParams?.width = width
        layoutParams?.height = width
        binding.lottieView.layoutParams = layoutParams
    }

    /**
     * 设置选中
     */
    fun setTabSelected(selected: Boolean) {
        this.selected = selected
        if (this.selected) {
            //文本颜色变化
            binding.infoText.setTextColor(this.selectedTextColor)
            //图标也是变化
            binding.lottieView.run {
                // When a Lottie file is set, its composition is loaded. Otherwise the static focus
                // image given through setIconResources is shown.
                if (this.hasFile){
                    loadComposition()
                }else{
                    this.showFocus()
                }
            }
        } else {
            //默认图片
            binding.lottieView.showNormal()
            //文本颜色变化
            binding.infoText.setTextColor(this.normalTextColor)
        }

    }

    /**
     * 设置标签[tabText]文本
     */
    fun setTabText(tabText: String?) {
        // Empty text leaves the label's visibility and text as they were, so earlier text stays.
        if (TextUtils.isEmpty(tabText)) {
            return
        }
        binding.infoText.visibility = VISIBLE
        binding.infoText.text = tabText
    }
}
