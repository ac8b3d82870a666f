/*
 * Wrapper layout that inflates the toolbar layout into itself on construction and exposes its
 * binding.
 */
package com.hoho.yy.me.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.binding3.ToolbarBinding

class ShowImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ToolbarBinding

    init {
        // With this as the root, the inflated views attach here and the binding is built from this
        // layout.
        binding = ToolbarBinding.bind(View.inflate(context, R.layout.toolbar, this))
    }

}
