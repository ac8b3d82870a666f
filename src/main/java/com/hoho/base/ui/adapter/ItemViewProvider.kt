package com.hoho.base.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import provider.BaseItemViewProvider
import views.inflateItemView

/**
 * Resolves the left, center, right and bottom slots by id from the bound holder. The content view
 * is inflated separately from item_reveal_content.
 */
class ItemViewProvider : BaseItemViewProvider() {

    override fun getLeftView(holder: BaseViewHolder): View {
        return holder.getView(R.id.item_left_view)
    }

    override fun getCenterView(holder: BaseViewHolder): View {
        return holder.getView(R.id.item_center_view)
    }

    override fun getRightView(holder: BaseViewHolder): View {
        return holder.getView(R.id.item_right_view)
    }

    override fun getBottomView(holder: BaseViewHolder): View {
        return holder.getView(R.id.item_bottom_view)
    }

    override fun createContentView(parent: ViewGroup): View {
        return parent.inflateItemView(R.layout.item_reveal_content)
    }
}
