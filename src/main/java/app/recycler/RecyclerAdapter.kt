package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.RecyclerView
import ui.widget.DebounceClickListener
import ui.widget.ViewBinder

/**
 * 统一处理数据的点击事件 和 绑定View
 * 带数据的Adapter的基类
 */
abstract class RecyclerAdapter<T, H : BaseViewHolder2<in T>> constructor(private val context: Context) : RecyclerView.Adapter<H>() {
    protected val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    protected val mDataList: ArrayList<T> = ArrayList()
    var onItemClickListener: ViewBinder<T>? = null
    @JvmName("setItemClickListener") fun setOnItemClickListener(l: ViewBinder<T>?) { onItemClickListener = l }

    abstract fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int)

    abstract fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): H

    /**
     * A null list is ignored and nothing is notified; otherwise every item is rebound.
     */
    open fun appendItems(dataList: List<T>?) {
        dataList ?: return
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * An empty list returns without notifying anything.
     */
    open fun clearItems() {
        if (mDataList.isEmpty()) {
            return
        }
        // The size is captured before clearing because notifyItemRangeRemoved needs the old count.
        val itemCount = mDataList.size
        mDataList.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    /**
     * Returns the backing list itself, so callers see later changes.
     */
    val items: List<T> get() = mDataList
    @JvmName("itemsList") fun getItems(): List<T> = mDataList

    fun getDataList(): List<T> {
        return mDataList
    }

    /**
     * An out-of-range position gives null instead of throwing.
     */
    open fun getItem(position: Int): T? {
        return if (position in 0 until itemCount) {
            mDataList[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * A null list keeps the current items; an empty list clears them.
     */
    open fun setItems(dataList: List<T>?) {
        dataList ?: return
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        bindItemView(holder, position)
        // A new listener replaces the old one on every bind.
        holder.itemView.setOnClickListener(object : DebounceClickListener(600L) {
            override fun onSingleClick(view: View?) {
                // Uses the position captured at bind time; getItem returns null if it is out of
                // range.
                onItemClickListener?.convert(view, getItem(position), position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * By default the holder wraps a bare View built from the adapter's context.
     */
    inner class ViewItemHolder(itemView: View = View(context)) : BaseViewHolder2<T>(itemView)

    inner class HeightItemHolder(height: Int, itemView: View = View(context)) : BaseViewHolder2<T>(itemView) {

        init {
            // Full width with a fixed height given in pixels.
            itemView.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, height)
        }

    }
}
