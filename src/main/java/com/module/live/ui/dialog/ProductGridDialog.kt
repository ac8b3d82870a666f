/*
 * Shows a bottom dialog whose list is laid out as a four-column grid with 20 dp spacing.
 */
package com.module.live.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.core.AppUtils
import app.ui.binding5.RecyclerListBinding3
import com.hoho.base.ui.dialog.BaseDialog
import app.decoration.GridSpacingItemDecoration

/**
 * 四列网格展示弹窗
 */
class ProductGridDialog : BaseDialog<RecyclerListBinding3>() {

    /**
     * The decoration below gets the same span count of 4 as the layout manager, so gaps line up
     * with the columns.
     */
    override fun bindViews() {
        binding.listView.layoutManager =
            GridLayoutManager(context, 4)
        // 20 dp is turned into whole pixels before it reaches the decoration, e.g. 60 px at
        // density 3.
        binding.listView.addItemDecoration(
            GridSpacingItemDecoration(4, AppUtils.instance.dpToPxRounded(20f), false)
        )
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding3 {
        return RecyclerListBinding3.inflate(layoutInflater)
    }
}
