/*
 * Starts the frame animation of a drawable already set when the view is constructed, such as one
 * from the layout, and stops it when the view leaves the window.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads

class LoadImage @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attributeSet, defStyle) {

    private var animation: AnimationDrawable? = null
    init {
        if (drawable is AnimationDrawable) {
            animation = drawable as AnimationDrawable
            animation?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Skips stop when nothing is running.
        if (animation?.isRunning == true) {
            animation?.stop()
        }
        super.onDetachedFromWindow()
    }
}
