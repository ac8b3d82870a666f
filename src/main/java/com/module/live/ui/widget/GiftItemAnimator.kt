/*
 * Extends the default RecyclerView item animator; its only override, for a finished add, simply
 * calls the parent.
 */
package com.module.live.ui.widget

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class GiftItemAnimator: DefaultItemAnimator() {

    override fun onAddFinished(item: RecyclerView.ViewHolder?) {
        super.onAddFinished(item)
    }
}
