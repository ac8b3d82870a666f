/*
 * Supplies the load-more footer for quick adapters: the root view is inflated from
 * item_reveal_content, and each load state (loading, complete, end, fail) maps to one child view
 * found by id in that root.
 */
package com.hoho.base.ui.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as BaseItemViewProvider
import com.chad.library.adapter.base.util.getItemView as inflateItemView

class ItemViewProvider : BaseItemViewProvider() {

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.item_left_view)
    }

    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.item_center_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.item_right_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.item_bottom_view)
    }

    /**
     * Each state getter looks up its child by id inside this inflated root, so all four ids have
     * to exist in item_reveal_content.
     */
    override fun getRootView(parent: ViewGroup): View {
        return parent.inflateItemView(R.layout.item_reveal_content)
    }
}
