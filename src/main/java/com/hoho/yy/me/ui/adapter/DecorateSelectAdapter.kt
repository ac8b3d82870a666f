/*
 * Lists decorations with an icon and a name, drawing the icon in full color for status 1 and
 * desaturated to grey otherwise. Tapping a cell opens a DecorateDialog for that item through the
 * FragmentManager passed in at construction.
 */
package com.hoho.yy.me.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.DecorateVo
import com.hoho.base.ui.dialog.DecorateDialog
import app.image.ImageSource
import com.jalvedex.R

class DecorateSelectAdapter(private val fragmentManager: FragmentManager) :
    BaseQuickAdapter<DecorateVo, BaseViewHolder>(R.layout.p4) {

    /**
     * Builds a new DecorateDialog for the tapped item on each tap and shows it through the
     * adapter's fragmentManager.
     */
    private fun showDecorateDialog(item: DecorateVo, adapter: DecorateSelectAdapter, view: View) {
        DecorateDialog.newInstance(item)
            .showForced(adapter.fragmentManager)
    }

    override fun convert(holder: BaseViewHolder, item: DecorateVo) {
        val icon = holder.getView<ImageView>(R.id.ma)
        icon.loadAdjustedImage(
            ImageSource.FACTORY.fromCachedUrl(item.icon),
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        )
        holder.setText(R.id.Nn, item.decorateName)

        // Owned decorations in full color, others greyed out
        val colorMatrix = ColorMatrix()
        // Status 1 is the only value that gives full color; any other value is greyed. A filter is
        // set in both branches because views are recycled, and a grey filter from an earlier item
        // would otherwise stay on this icon.
        if (item.decorateUserStatus == 1){
            colorMatrix.setSaturation(1f)
            icon.colorFilter = ColorMatrixColorFilter(colorMatrix)

        } else {
            colorMatrix.setSaturation(0f)
            icon.colorFilter = ColorMatrixColorFilter(colorMatrix)
        }
        // The listener is replaced on each bind, so a recycled cell opens the dialog for its
        // current item.
        holder.itemView.setOnClickListener { showDecorateDialog(item, this, it) }

    }
}
