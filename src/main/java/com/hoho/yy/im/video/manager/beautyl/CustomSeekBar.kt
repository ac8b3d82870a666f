/*
 * A SeekBar subclass that adds no behaviour. Its non-null assertion throws if the context passed
 * in is null.
 */
package com.hoho.yy.im.video.manager.beautyl

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.jvm.JvmOverloads

class CustomSeekBar @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context!!, attrs, defStyleAttr)
