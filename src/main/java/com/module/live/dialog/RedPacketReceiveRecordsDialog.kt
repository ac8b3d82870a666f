/*
 * Shows a centered, undimmed dialog listing who grabbed a red packet. The header comes from the
 * arguments, and the records arrive in pages through RedPacketViewModel. bindViews reads the
 * arguments, fills the header, wires load-more, fires the first request and then observes
 * redPacketGrabList. Each result goes to onRecordsLoaded, which replaces or appends rows and
 * advances lastRecordId and pageOffset for the next request; an error ends load-more.
 */
package com.module.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ui.dialog.BaseDialog
import com.module.live.model.RedPacketGrabListVo
import com.module.live.ui.adapter.RedPacketGrabAdapter
import com.module.live.vm.RedPacketViewModel
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding5.RecyclerItemBinding
import app.image.ImageSource

class RedPacketReceiveRecordsDialog : BaseDialog<RecyclerItemBinding>() {

    private var redPacketId: Long? = null
    private var redAmount: Int = 0
    private var name: String? = null
    private var avatar: String? = null
    /**
     * Cursor for paging: the recordId of the last row received, sent with the next request.
     */
    private var lastRecordId: Long? = null
    /**
     * Sent as the paging value with each request, and grown by 10 after every non-empty page.
     */
    private var pageOffset: Int = 10

    companion object {
        const val ARG_RED_PACKET_ID = "redPacketId"
        const val ARG_RED_AMOUNT = "redAmount"
        const val ARG_NAME = "name"
        const val ARG_AVATAR = "avatar"

        fun newInstance(
            redPacketId: Long,
            redAmount: Int,
            name: String,
            avatar: String
        ): RedPacketReceiveRecordsDialog {
            return RedPacketReceiveRecordsDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_RED_PACKET_ID, redPacketId)
                    putInt(ARG_RED_AMOUNT, redAmount)
                    putString(ARG_NAME, name)
                    putString(ARG_AVATAR, avatar)
                }
            }
        }
    }

    private val mViewModel by lazy { RedPacketViewModel() }

    private val mAdapter by lazy { RedPacketGrabAdapter() }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerItemBinding {
        return RecyclerItemBinding.inflate(layoutInflater)
    }

    override fun bindViews() {
        arguments?.let {
            redPacketId = it.getLong(ARG_RED_PACKET_ID)
            redAmount = it.getInt(ARG_RED_AMOUNT)
            name = it.getString(ARG_NAME)
            avatar = it.getString(ARG_AVATAR)
        }
        // A positive amount is shown in thirdText and firstText is hidden; 0 or a negative amount
        // shows firstText instead.
        if (redAmount > 0) {
            binding.thirdText.visibility = View.VISIBLE
            binding.thirdText.text = redAmount.toString()
            binding.firstText.visibility = View.GONE
        } else {
            binding.thirdText.visibility = View.GONE
            binding.firstText.visibility = View.VISIBLE
        }
        binding.ivRedPacketReceive.loadCircleImage(ImageSource.FACTORY.resolveUrl(avatar))
        binding.secondText.text = "$name Charitable"
        binding.leftImage.setOnClickListener {
            dismiss()
        }

        mAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        binding.recyclerView.adapter = mAdapter
        // Each scroll to the end requests the next page with the current cursor and paging value.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadRecords(lastRecordId, pageOffset)
        }

        loadRecords(lastRecordId, pageOffset)

        mViewModel.redPacketGrabList.observe(this) { state ->
            state.dispatchResult(
                onSuccess = { list -> onRecordsLoaded(list) },
                onError = { _, _ -> finishLoadMore() }
            )
        }
    }

    /**
     * Marks the list as having no more pages, so the footer stops asking for more; this also runs
     * on a request error.
     */
    fun finishLoadMore() {
        mAdapter.loadMoreModule.loadMoreEnd()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * The parameters shadow the fields of the same name. No request is made while redPacketId is
     * null, which is the case only when the dialog has no arguments.
     */
    private fun loadRecords(lastRecordId: Long? = null, pageOffset: Int) {
        redPacketId?.let { pid ->
            mViewModel.requestRedPacketGrabList(pid, lastRecordId, pageOffset)
        }
    }

    fun onRecordsLoaded(records: List<RedPacketGrabListVo>?) {
        // A null or empty page ends paging, and the rows are also cleared only when pageOffset is
        // 1.
        if (records.isNullOrEmpty()) {
            mAdapter.loadMoreModule.loadMoreEnd()
            if (pageOffset == 1) {
                mAdapter.setList(emptyList())
            }
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
            // For example, a first page of 10 records with pageOffset at 10 takes the append
            // branch, stores the last record's id and raises pageOffset to 20.
            if (pageOffset == 1) {
                mAdapter.setList(records)
                lastRecordId = records.lastOrNull()?.recordId
            } else {
                lastRecordId = records.lastOrNull()?.recordId
                mAdapter.addData(records)
            }
            // Advance the paging value for the next request
            pageOffset += 10
        }
    }
}
