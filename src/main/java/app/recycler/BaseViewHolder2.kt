/*
 * Base RecyclerView holder for items of type T; bind forwards to bindData, which is empty until
 * overridden.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView BaseViewHolder类
 */
abstract class BaseViewHolder2<T : Any?>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * clazz only fixes V; the cast itself is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <V : View> findTypedView(resId: Int, clazz: Class<V>): V {
        return itemView.findViewById<View>(resId) as V
    }

    open fun bindData(data: T?, position: Int, size: Int) {
    }

    open fun bind(data: T?, position: Int, itemCount: Int) = bindData(data, position, itemCount)
}
