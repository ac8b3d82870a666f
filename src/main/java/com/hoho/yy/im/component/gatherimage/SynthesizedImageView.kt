package com.hoho.yy.im.component.gatherimage

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The image of synthesized_image_item, which its binding names; nothing calls a member of it. */
class SynthesizedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
