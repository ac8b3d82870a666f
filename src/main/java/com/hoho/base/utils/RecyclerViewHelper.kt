package com.hoho.base.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Common list set-up: no change (cross-fade) animation, so item refreshes do not flicker. */
object RecyclerViewHelper {
    fun setup(recyclerView: RecyclerView?) {
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    fun setupRecyclerView(recyclerView: RecyclerView?) = setup(recyclerView)
}
