/*
 * A cell that pairs a number with a label. The label comes from the Jp attribute at construction,
 * after the property-initializer binding is inflated. setNum replaces the number text at runtime.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalvedex.R
import app.ui.binding2.NumTagBinding

class MeNumLayout : LinearLayoutCompat {

    private val binding = NumTagBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.Jp)

        // A missing Kp attribute gives null, which leaves the tag empty.
        val leftTips = array.getString(R.styleable.Jp_Kp)
        array.recycle()
        binding.tagText.text = leftTips
    }

    /**
     * The string is shown as passed, with no number formatting.
     */
    fun setNum(num:String){
        binding.numText.text = num;
    }


}
