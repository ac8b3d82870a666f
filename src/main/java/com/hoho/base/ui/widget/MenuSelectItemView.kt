/*
 * A selectable menu row built in code. A single-line title sits at the start and a 43x23dp check
 * image at the end, both vertically centered inside 12dp side padding. setMenuSelected swaps the
 * check image and records the state that isMenuSelected returns.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R

class MenuSelectItemView : FrameLayout {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle) {
        setBackgroundResource(R.drawable.q2)
        val hor = ScreenUtils.instance.dpToPxInt(dp = 12f)
        setPadding(hor,0,hor,0)

        // Text size is 15sp by TextView's default unit.
        titleView.setTextSize(15f)
        titleView.setTextColor(Color.parseColor("#FF000000"))
        val titleParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleParams.gravity = Gravity.CENTER_VERTICAL
        titleView.maxLines = 1
        titleView.layoutParams = titleParams
        addView(titleView)

        // The check image gets a fixed 43x23dp box whatever the drawable's size.
        val checkParams = LayoutParams(ScreenUtils.instance.dpToPxInt(dp = 43f),ScreenUtils.instance.dpToPxInt(dp = 23f))
        checkParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(checkView, checkParams)


    }

    /**
     * These initializers are declared after the constructor but run after the super call and
     * before its body, so the views exist when the body configures and adds them.
     */
    private val titleView = TextView(context)
    private val checkView = ImageView(context)



    fun setMenuTitle(@StringRes id:Int){
        titleView.setText(id);
    }

    fun setMenuTextColor(@ColorRes id:Int){
        titleView.setTextColor(ResourceUtils.instance.getColor(id))
    }

    /**
     * This flag is false until the first setMenuSelected call, and only that call changes it.
     */
    private var isSelected = false

    fun setMenuSelected(isSelect:Boolean){
        isSelected = isSelect
        // fa is shown when selected and da otherwise.
        checkView.setImageResource(if (isSelect) R.drawable.fa else R.drawable.da)
    }

    /**
     * Exposes the image so callers can change it outside the selected state.
     */
    fun getCheckView():ImageView = checkView

    fun isMenuSelected() = isSelected


}
