package com.hoho.yy.im.component.face

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The face group's icon of face_panel, which its binding names; nothing calls a member of it. */
class ImFaceGroupIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
