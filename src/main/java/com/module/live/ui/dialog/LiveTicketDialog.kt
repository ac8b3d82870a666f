/*
 * Shows a bottom sheet with a three-column grid of ticket tags. Tapping a cell moves the
 * highlight, and the confirm button passes the highlighted index and tag to the click callback,
 * then dismisses. initViews reads tickets only once and setData does not refresh the adapter, so
 * the list shows only if setData runs before the views are built. When the view model delivers the
 * introduction, the tips button becomes visible and opens that introduction in its own dialog.
 */
package com.module.live.ui.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.AppraisalTag
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.module.live.model.LiveIntroductionVo
import com.module.live.vm.LiveViewModel
import resources.R
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import app.ui.binding5.ListPanelBinding

/**
 * Live Ticket Dialog
 */
class LiveTicketDialog(
    var click: (Int, AppraisalTag?) -> Unit = { _, _ -> } // Ticket Click Listener
) : BaseBindingBottomSheetDialog<ListPanelBinding>() {

    companion object {
        fun create(
            click: (Int, AppraisalTag?) -> Unit = { _, _ -> }
        ) = LiveTicketDialog(click)
    }

    // Scoped to this dialog through ViewModelProviders.of(this), so it is created on first access
    // in initViews and belongs to the dialog, not the hosting screen.
    private val liveViewModel by lazy { ViewModelProviders.of(this).get(LiveViewModel::class.java) }
    private var tickets: List<AppraisalTag>? = null
    private var adapter: TicketAdapter? = null
    private var liveTips: LiveIntroductionVo? = null
    // Index into tickets of the highlighted cell, starting at the first entry; the adapter
    // compares it with each holder's adapter position when binding.
    private var selectedPosition = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListPanelBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(3, AppUtils.dpToPxRounded(11f)))
        binding.tvTips.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        adapter = TicketAdapter()
        binding.recyclerView.adapter = adapter
        tickets?.let {
            adapter?.setList(it)
        }
        // The lambda stores the delivered introduction and shows the tips button; until it runs,
        // the button keeps whatever visibility the layout gives it.
        liveViewModel.live_introduction.observe(this) {
            it.dispatchResultWithDefaults({ data ->
                liveTips = data
                binding.tvTips?.visibility = View.VISIBLE
            })
        }
        // The fetch starts after the observer is registered, so the result reaches it.
        liveViewModel.fetchLiveIntroduction()
    }

    fun setData(
        position: Int,
        data: List<AppraisalTag>?
    ) = this.apply {
        tickets = data
        selectedPosition = position
    }

    // Rebinds every cell rather than just two, so convert restyles both the old and the new
    // highlight; moving from 0 to 2 gives cell 0 the outlined style and cell 2 the filled one.
    fun updateSelection(position: Int) = this.apply {
        selectedPosition = position
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_tips -> {
                LiveIntroDialog.newInstance().setIntroduction(liveTips).show(childFragmentManager)
            }

            R.id.tv_confirm -> {
                // Passes the tag at selectedPosition, or null when no list was set or the position is outside it.
                click.invoke(selectedPosition, tickets?.getOrNull(selectedPosition))
                dismiss()
            }
        }
    }

    inner class TicketAdapter :
        BaseQuickAdapter<AppraisalTag, BaseViewHolder>(R.layout.adapter_ticket_item) {
        override fun convert(holder: BaseViewHolder, item: AppraisalTag) {
            val type = holder.getView<ShapeConstraintLayout>(R.id.constraintLayoutT)
            val tvTitle = holder.getView<ShapeTextView>(R.id.tv_title)
            // The highlight is decided on each bind from the holder's current position, so
            // recycled cells are restyled correctly.
            if (holder.adapterPosition == selectedPosition) {
                type.shapeBuilder().solidColor(Color.parseColor("#7F50FA"))
                    .cornerRadius(AppUtils.dpToPxRounded(18f))
                    .build()
                tvTitle.setTextColor(Color.WHITE)
            } else {
                // Both branches rebuild the whole shape because a recycled holder may still carry
                // the selected fill.
                type.shapeBuilder().solidColor(Color.TRANSPARENT)
                    .strokeColor(Color.parseColor("#CCCCCC"))
                    .strokeWidth(AppUtils.dpToPxRounded(1f))
                    .cornerRadius(AppUtils.dpToPxRounded(18f))
                    .build()
                tvTitle.setTextColor(Color.BLACK)
            }
            tvTitle.text = item.ticketPrice
            // adapterPosition is read when the click happens, not captured at bind time, so the
            // index matches the item's current place.
            type.setOnClickListener {
                updateSelection(holder.adapterPosition)
            }
        }
    }
}
