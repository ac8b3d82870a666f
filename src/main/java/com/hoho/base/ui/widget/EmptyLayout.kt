/*
 * An empty-state view whose content is fixed at construction. style picks an icon-and-text layout
 * or an icon-and-description layout that also has a button. The image, the text and an optional
 * button label are then applied to the inflated binding.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.IconDescBinding
import app.ui.binding2.IconTextBinding

class EmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    text: String = "",
    imageRes: Int = 0,
    style: Int = STYLE_SIMPLE,
    buttonText: String? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val STYLE_SIMPLE = 1
        private const val STYLE_WITH_HINT = 2

        /**
         * Each of these accessors returns one of the two constants. The simple, default,
         * defaultType and web variants equal STYLE_SIMPLE, and the hint and alternate variants
         * equal STYLE_WITH_HINT.
         */
        fun getSimpleStyle() = STYLE_SIMPLE

        fun getWithHintStyle() = STYLE_WITH_HINT

        fun getDefaultStyle() = STYLE_SIMPLE

        fun defaultType() = STYLE_SIMPLE

        fun alternateType() = STYLE_WITH_HINT

        fun getEmptyLayoutTypeWeb() = STYLE_SIMPLE
    }

    init {
        // A style other than the two constants inflates nothing and leaves the layout empty.
        when (style) {
            STYLE_SIMPLE -> {
                IconTextBinding.inflateInto(LayoutInflater.from(context), this).apply {
                    icon.setImageResource(imageRes)
                    desc.text = text
                }
            }

            STYLE_WITH_HINT -> {
                IconDescBinding.inflate(LayoutInflater.from(context), this).apply {
                    icon.setImageResource(imageRes)
                    description.text = text
                    // A null buttonText keeps whatever label the inflated layout gives the button.
                    buttonText?.let {
                        button.text = it
                    }
                }
            }
        }
    }

}
