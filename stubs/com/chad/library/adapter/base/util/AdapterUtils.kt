// Stand-in for BRVAH 3.x (com.chad.library.adapter.base.util): the item-view inflation helper.
package com.chad.library.adapter.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates an item layout for this parent without attaching it. */
fun ViewGroup.getItemView(layoutResId: Int): View = LayoutInflater.from(context).inflate(layoutResId, this, false)
