/*
 * A horizontal row that inflates TitleBarBinding3 into itself. It then reads the Fp attributes for
 * an image resource, a label and an image size. It also applies 12dp side padding and vertical
 * centering.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import app.ui.binding2.TitleBarBinding3

class MeItemLayout : LinearLayoutCompat {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle) {
        val binding =  TitleBarBinding3.inflateInto(
            LayoutInflater.from(context),
            this
        )

        val array = context.obtainStyledAttributes(attrs,
            R.styleable.Fp)
        // If the attributes are missing, the image falls back to o7 and the size to 20dp.
        val arrow =  array.getResourceId(R.styleable.Fp_Gp, R.drawable.o7)
        val leftTips = array.getString(R.styleable.Fp_Ip)
        // getDimension returns float pixels, which toInt truncates below. For example, 20dp at
        // density 2.75 is 55px.
        val size = array.getDimension(R.styleable.Fp_Hp,  ScreenUtils.instance.dpToPx(dp = 20f))
        array.recycle()
        val hor = ScreenUtils.instance.dpToPxInt(dp = 12f)
        setPadding(hor,0,hor,0)
        gravity  = Gravity.CENTER_VERTICAL
        // A missing Ip attribute gives null, which shows as empty text.
        binding.titleText.text = leftTips
        binding.leftImage.setImageResource(arrow)
        // The safe calls skip the resize if the image has no layout params.
        val imgParams =  binding.leftImage.layoutParams
        imgParams?.width = size.toInt()
        imgParams?.height = size.toInt()
        binding.leftImage.layoutParams = imgParams



    }

}
