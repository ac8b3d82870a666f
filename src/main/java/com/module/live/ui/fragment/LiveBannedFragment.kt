/*
 * Lists room members of the type given in the arguments and lets each row's revoke button undo the
 * action for that member. onViewReady reads roomId and type and wires the list and load-more;
 * onLazyLoad requests the first page and observes the member list and the mute, kick-out and text
 * results. Paging uses one of two counters chosen by type. Each non-empty reply advances it, and
 * each observed result resets a counter to 1 and refetches, so the first page replaces the rows.
 */
package com.module.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.dialog.TipDialog
import com.module.live.model.LiveMemberVo
import com.module.live.ui.adapter.LiveMemberAdapter
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.base.ui.widget.LoadMoreView
import app.ui.binding5.RecyclerBinding
import res.R

class LiveBannedFragment : BaseTitleFragment<RecyclerBinding>() {


    companion object {
        const val ARG_TYPE = "type"
        const val ARG_ROOM_ID = "roomId"
        const val TYPE_BANNED = 1
        const val TYPE_MUTED = 1

        fun newInstance(roomId: String?, type: Int): LiveBannedFragment {
            val fragment = LiveBannedFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, type)
            bundle.putString(ARG_ROOM_ID, roomId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val adapter by lazy { LiveMemberAdapter() }
    private val viewModel by lazy { LiveViewModel() }
    /**
     * Next page to request per type; page 1 is treated by handleMemberList as a refresh that
     * replaces the rows.
     */
    private var bannedPage = 1
    private var mutedPage = 1
    private var roomId: String? = null
    private var type = 1

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        arguments?.run {
            type = getInt(ARG_TYPE)
            roomId = getString(ARG_ROOM_ID)
        }
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            fetchList()
        }
        adapter.loadMoreModule.loadMoreView = LoadMoreView()
        adapter.addChildClickViewIds(R.id.btn_revoke)
        // Rows whose item has no userId ignore the click.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            item.userId?.also { userId ->
                when (view.id) {
                    R.id.btn_revoke -> {
                        showRevokeDialog(userId)
                    }
                }
            }

        }
    }

    private fun showRevokeDialog(userId: String) {
        // With no attached activity there is no fragment manager for the dialog, so nothing is
        // shown.
        val act = activity ?: return
        TipDialog.newInstance().setContent(resources.getString(if (type == TYPE_MUTED) {
            R.string.tip_revoke_cancel
        } else {
            R.string.tip_mute_cancel
        })).setRight {
            // A request is sent only when a room id was given; both calls pass false with the room
            // and user ids.
            roomId?.also { rid ->
                if (type == TYPE_MUTED) {
                    viewModel.postLiveMute(false, rid, userId)
                } else {
                    viewModel.postLiveKickOut(false, rid, userId)
                }
            }
            false
        }.showForced(act.supportFragmentManager)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        fetchList()
        // The success callback branches on type, but both handlers end in handleMemberList.
        viewModel.getRoomMembers().observe(this) {
            it.dispatchPageResponseSingleWithDefaults({
                if (type == TYPE_MUTED) {
                    handleMutedResponse(it)
                } else {
                    handleBannedResponse(it)
                }
            })
        }
        viewModel.kickOutResult.observe(this) {
            // After a successful action the counter returns to 1, so the refetched first page
            // replaces the list: a kick's revoke refetches the kicked list, a mute's revoke the muted list.
            it.dispatchResultWithDefaults {
                bannedPage = 1
                fetchList()
            }
        }
        viewModel.muteResult.observe(this) {
            it.dispatchResultWithDefaults {
                mutedPage = 1
                fetchList()
            }
        }
        // This resets and refetches on every emission without a result check; the reset of
        // bannedPage changes the refetch only when type is not TYPE_MUTED.
        viewModel.textResult.observe(this) {
            bannedPage = 1
            fetchList()
        }
    }

    private fun handleBannedResponse(vo: PageResponseVo<List<LiveMemberVo>>?) {
        handleMemberList(vo)
    }

    private fun handleMutedResponse(vo: PageResponseVo<List<LiveMemberVo>>?) {
        handleMemberList(vo)
    }

    private fun handleMemberList(vo: PageResponseVo<List<LiveMemberVo>>?) {
        // A missing page count defaults to 1, so with it any later non-empty page fails the check
        // below.
        val totalPage = vo?.pages ?: 1
        val list = vo?.list
        // An empty or missing list ends load-more without advancing the counter; on page 1 it also
        // clears the rows and sets state 2.
        if (list.isNullOrEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
            if (currentPage() == 1) {
                adapter.setList(emptyList())
                stateView?.viewState = 2
            }
            return
        }
        stateView?.viewState = 0
        if (currentPage() == 1) {
            adapter.setList(list)
        } else {
            // Trace with 3 pages reported: pages 2 and 3 are appended; once the counter reaches 4,
            // a non-empty reply is dropped and load-more ends.
            if ((if (type == TYPE_MUTED) mutedPage else bannedPage) > totalPage) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // Advances after any non-empty reply, even one dropped above, so the next load-more asks
        // for the following page.
        if (type == TYPE_MUTED) mutedPage++ else bannedPage++
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerBinding.inflate(layoutInflater)

    private fun currentPage(): Int {
        return if (type == TYPE_MUTED) mutedPage else bannedPage
    }

    /**
     * With a null roomId no request is made, so the arguments must be read in onViewReady first.
     */
    private fun fetchList() {
        val page = currentPage()
        roomId?.apply {
            viewModel.requestBannedList(this, page, type)
        }
    }

    override fun usesBindingLayout(): Boolean = true

}
