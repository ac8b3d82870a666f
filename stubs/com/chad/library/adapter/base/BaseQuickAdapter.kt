// Stands in for BRVAH 3.x (BaseRecyclerViewAdapterHelper) BaseQuickAdapter: a RecyclerView adapter over a
// MutableList that inflates layoutResId, binds each item through convert(), dispatches item / child clicks,
// shows an empty view when the list is empty, and carries the load-more footer of adapters that implement
// LoadMoreModule. W and v1 are the names some of the app's callers use for data and setList.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    companion object {
        const val LOAD_MORE_VIEW = 0x10000222
        const val EMPTY_VIEW = 0x10000555
    }

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    private var mLoadMoreModule: BaseLoadMoreModule? = null
    private var emptyLayout: FrameLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null

    init {
        if (this is LoadMoreModule) mLoadMoreModule = BaseLoadMoreModule(this)
    }

    val loadMoreModule: BaseLoadMoreModule
        get() = mLoadMoreModule ?: throw IllegalStateException("Please first implements LoadMoreModule")

    val recyclerView: RecyclerView
        get() = mRecyclerView ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()")

    val context: Context get() = recyclerView.context

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // No span-size lookup is installed here, unlike BRVAH, so in a GridLayoutManager the empty
        // view and load-more footer take one cell rather than a whole row.
        mRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mRecyclerView = null
    }

    /**
     * BRVAH also checks its isUseEmpty switch; this stub has none, so an empty view once set shows
     * whenever the list is empty.
     */
    private fun hasEmptyView(): Boolean = (emptyLayout?.childCount ?: 0) > 0 && data.isEmpty()

    /**
     * No header or footer rows exist here, unlike BRVAH, so every adapter position below data.size
     * is the data index itself.
     */
    override fun getItemCount(): Int {
        if (hasEmptyView()) return 1
        return data.size + if (mLoadMoreModule?.hasLoadMoreView() == true) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) return EMPTY_VIEW
        return if (position < data.size) getDefItemViewType(position) else LOAD_MORE_VIEW
    }

    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        when (viewType) {
            LOAD_MORE_VIEW -> {
                val module = loadMoreModule
                val holder = createBaseViewHolder(module.loadMoreView.getRootView(parent))
                holder.itemView.setOnClickListener { module.onFooterClick() }
                return holder
            }
            EMPTY_VIEW -> {
                val layout = emptyLayout!!
                (layout.parent as? ViewGroup)?.removeView(layout)
                return createBaseViewHolder(layout)
            }
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        bindViewClickListener(holder)
        return holder
    }

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** Item holders of adapters typed with their own holder class override onCreateDefViewHolder; the rest are BaseViewHolder. */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH = BaseViewHolder(view) as VH

    /**
     * BRVAH attaches each handler only if its listener is already set when the holder is created;
     * this stub always attaches them and reads the listener at click time, so a listener set later
     * still fires and every item view becomes clickable.
     */
    protected open fun bindViewClickListener(holder: VH) {
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
        }
        holder.itemView.setOnLongClickListener { v ->
            val position = holder.bindingAdapterPosition
            position != RecyclerView.NO_POSITION && onItemLongClickListener?.onItemLongClick(this, v, position) == true
        }
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id)?.let { child ->
                if (!child.isClickable) child.isClickable = true
                child.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.onItemChildClick(this, v, position)
                }
            }
        }
        for (id in childLongClickViewIds) {
            holder.itemView.findViewById<View>(id)?.setOnLongClickListener { v ->
                val position = holder.bindingAdapterPosition
                position != RecyclerView.NO_POSITION && onItemChildLongClickListener?.onItemChildLongClick(this, v, position) == true
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        mLoadMoreModule?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> loadMoreModule.let { it.loadMoreView.convert(holder, position, it.loadMoreStatus) }
            EMPTY_VIEW -> Unit
            else -> convert(holder, getItem(position))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        mLoadMoreModule?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> loadMoreModule.let { it.loadMoreView.convert(holder, position, it.loadMoreStatus) }
            EMPTY_VIEW -> Unit
            else -> convert(holder, getItem(position), payloads)
        }
    }

    /** With stable ids on, each row's id is its position, as BRVAH's own base gives it. */
    override fun getItemId(position: Int): Long = position.toLong()

    open fun getItem(position: Int): T = data[position]

    open fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    // ---- data ----

    /** Replaces the items with a copy of list's contents (the adapter keeps its own list). */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) data.addAll(list)
        } else if (!list.isNullOrEmpty()) {
            val copy = ArrayList(list)
            data.clear()
            data.addAll(copy)
        }
        mLoadMoreModule?.reset()
        notifyDataSetChanged()
    }

    /** Uses list itself as the adapter's data when it is an ArrayList (else a copy: read-only lists can't grow). */
    open fun setNewInstance(list: List<T>?) {
        if (list === data) return
        // BRVAH keeps any MutableList as given; this stub copies every list that is not an
        // ArrayList, so later changes to the caller's list don't reach the adapter.
        data = if (list is ArrayList<T>) list else ArrayList(list.orEmpty())
        mLoadMoreModule?.reset()
        notifyDataSetChanged()
    }

    open fun setNewData(list: List<T>?) = setNewInstance(list)

    fun a1(index: Int, data: T) = setData(index, data)
    open fun setData(index: Int, data: T) {
        if (index >= this.data.size) return
        this.data[index] = data
        notifyItemChanged(index)
    }

    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(position: Int, data: T) {
        this.data.add(position, data)
        notifyItemInserted(position)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(newData: Collection<T>) {
        this.data.addAll(newData)
        notifyItemRangeInserted(this.data.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun remove(position: Int) = removeAt(position)

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(position)
        compatibilityDataSizeChanged(0)
        notifyItemRangeChanged(position, data.size - position)
    }

    /** When the list turns from empty to non-empty or back, the empty view / footer rows change: refresh all. */
    private fun compatibilityDataSizeChanged(size: Int) {
        if (data.size == size || data.isEmpty()) notifyDataSetChanged()
    }

    // ---- empty view ----

    fun setEmptyView(emptyView: View) {
        // The frame is always match_parent both ways; BRVAH instead takes the width and height
        // from emptyView's own layout params when it has them.
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyLayout = it
        }
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        notifyDataSetChanged()
    }

    fun setEmptyView(layoutResId: Int) {
        val parent = mRecyclerView ?: return
        setEmptyView(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
    }

    // ---- listeners ----

    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    private val childLongClickViewIds = LinkedHashSet<Int>()
    private var onItemChildLongClickListener: com.chad.library.adapter.base.listener.OnItemChildLongClickListener? = null

    fun addChildLongClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childLongClickViewIds.add(it) }
    }

    fun setOnItemChildLongClickListener(listener: com.chad.library.adapter.base.listener.OnItemChildLongClickListener?) {
        onItemChildLongClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    // ---- the callers' short names for the calls above ----
    fun W(): MutableList<T> = data
    fun v1(list: Collection<T>?) = setList(list)
}
