/*
 * Centered dialog that shows the placeholder_content layout and binds no views of its own.
 */
package com.module.live.dialog

import android.view.Gravity
import android.view.View
import com.jalvedex.R
import com.hoho.base.ui.dialog.BaseDialog2

class PlaceholderDialog : BaseDialog2() {
    override fun getContentSource(): Any {
        return R.layout.placeholder_content
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(contentView: View?) {

    }
}
