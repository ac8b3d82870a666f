package com.module.live.dialog

import android.view.Gravity
import android.view.View
import app.channel.ResourceIds
import com.hoho.base.ui.dialog.BaseDialog2

/**
 * Centered dialog with a fixed layout and no views to set up.
 */
class PlaceholderDialog : BaseDialog2() {
    override fun getContentSource(): Any {
        return ResourceIds.Layout2.placeholderContent
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(contentView: View?) {

    }
}
