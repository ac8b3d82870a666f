/*
 * Generic RecyclerView adapter over a nullable list. Subclasses create and bind holders, while
 * this class records the parent's context, sets each new item view to full width with wrapped
 * height, and gives every position its own view type.
 */
package app.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, K : BaseViewHolder2>(private val items: List<T>?) : RecyclerView.Adapter<K>() {

    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        // inflateItem depends on this context, so subclasses call it from createViewHolder, after
        // the context has been set here.
        context = parent.context
        val baseHolder = createViewHolder(parent)
        applyFullWidth(baseHolder)
        return baseHolder
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        // With a null list getItemCount returns 0, so this is not reached for any position.
        bindItem(holder, items!![position], position)
    }

    private fun applyFullWidth(holder: K?) {
        if (holder == null) return

        val view = holder.itemView ?: return

        val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        view.layoutParams = params
    }

    fun inflateItem(layoutRes: Int, parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false)
    }

    override fun getItemViewType(position: Int): Int {
        // Because each position has its own type, RecyclerView only reuses a holder for the same
        // position it was created for.
        return position
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    abstract fun createViewHolder(parent: ViewGroup?): K

    abstract fun bindItem(holder: K, item: T, position: Int)
}
