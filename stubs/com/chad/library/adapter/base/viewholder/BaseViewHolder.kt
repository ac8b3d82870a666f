// Stands in for BRVAH 3.x (BaseRecyclerViewAdapterHelper) BaseViewHolder: a ViewHolder with cached view look-ups and chained setters.
package com.chad.library.adapter.base.viewholder

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getViewOrNull(viewId: Int): T? {
        views.get(viewId)?.let { return it as T }
        val found = itemView.findViewById<T>(viewId) ?: return null
        views.put(viewId, found)
        return found
    }

    open fun <T : View> getView(viewId: Int): T =
        getViewOrNull(viewId) ?: throw IllegalStateException("No view found with id $viewId")

    open fun setText(viewId: Int, value: CharSequence?): BaseViewHolder = apply { getView<TextView>(viewId).text = value }

    open fun setText(viewId: Int, strId: Int): BaseViewHolder = apply { getView<TextView>(viewId).setText(strId) }

    open fun setTextColor(viewId: Int, color: Int): BaseViewHolder = apply { getView<TextView>(viewId).setTextColor(color) }

    open fun setImageResource(viewId: Int, imageResId: Int): BaseViewHolder = apply { getView<ImageView>(viewId).setImageResource(imageResId) }

    open fun setImageDrawable(viewId: Int, drawable: Drawable?): BaseViewHolder = apply { getView<ImageView>(viewId).setImageDrawable(drawable) }

    open fun setBackgroundResource(viewId: Int, backgroundRes: Int): BaseViewHolder = apply { getView<View>(viewId).setBackgroundResource(backgroundRes) }
    open fun setBackgroundColor(viewId: Int, color: Int): BaseViewHolder = apply { getView<View>(viewId).setBackgroundColor(color) }

    /** true shows the view, false makes it INVISIBLE (keeps its space). */
    open fun setVisible(viewId: Int, isVisible: Boolean): BaseViewHolder =
        apply { getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE }

    /** true makes the view GONE, false shows it. */
    open fun setGone(viewId: Int, isGone: Boolean): BaseViewHolder =
        apply { getView<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE }
}
