/*
 * A RecyclerView whose height can be capped by the platform maxHeight attribute. The attribute is
 * read once at construction. onMeasure rewrites the parent's height spec against that cap and then
 * hands measuring back to RecyclerView.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView : RecyclerView {
    /**
     * -1 means no cap. It stays -1 when attrs is null or the attribute is absent.
     */
    private var maxHeight:Int = -1
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (attrs != null) {
            // The array holds a single attribute, so index 0 below is maxHeight.
            val array: TypedArray = context.obtainStyledAttributes(attrs,  intArrayOf(
                android.R.attr.maxHeight))
            maxHeight = array.getDimensionPixelSize(0, -1)
            array.recycle()
        }
    }

    // Limits the measured height to maxHeight when that attribute is set
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        val hSize = MeasureSpec.getSize(heightSpec)
        if (maxHeight >= 0) {
            var hMode = MeasureSpec.getMode(heightSpec)
            when (hMode) {
                // Example with maxHeight 500: a parent spec of AT_MOST 800 becomes AT_MOST 500,
                // while AT_MOST 300 stays AT_MOST 300.
                MeasureSpec.AT_MOST -> {
                    heightSpec =
                        MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.AT_MOST)
                }
                MeasureSpec.UNSPECIFIED -> {
                    // UNSPECIFIED becomes AT_MOST maxHeight, so the list can still be shorter than
                    // the cap.
                    heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                }
                MeasureSpec.EXACTLY -> {
                    // The spec stays exact but is clamped. EXACTLY 800 with cap 500 measures
                    // exactly 500.
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.EXACTLY)
                }
                else -> heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            }
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
