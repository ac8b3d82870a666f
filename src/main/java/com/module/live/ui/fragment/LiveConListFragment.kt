/*
 * Shows the live-room conversation list and keeps each one-to-one row's online status and live
 * room id up to date. Conversations arrive on the view model's conversation LiveData. They take
 * online fields from rows already shown, then replace the adapter data, and the fragment asks the
 * view model for the online status of a small slice of rows. Status replies arrive on the online
 * LiveData and are written into matching rows before a full redraw. When scrolling comes to rest,
 * status is requested for the visible rows, and tapping a row posts a bus event to switch to that
 * chat.
 */
package com.module.live.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveChatEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.conversation.ConversationManager
import com.module.live.ui.adapter.LiveConversationAdapter
import com.module.live.vm.LiveViewModel
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding5.RecyclerBinding2
import app.log2.Logger

class LiveConListFragment : BaseTitleFragment<RecyclerBinding2>() {
    /**
     * Set in onViewReady; both observers and requestOnlineStatusRange read it, so it must be set
     * before any conversation or status data arrives.
     */
    private lateinit var liveConListAdapter: LiveConversationAdapter
    /**
     * Obtained through ViewModelProviders scoped to this fragment.
     */
    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    override fun initViews() {
        super.initViews()
        liveViewModel.getMsgConversations().observe(this) { data ->
            Logger.d("-----------------observe--------$-----$data")
            // filter keeps the same objects held in data, so fields set on these entries show up
            // in the list passed to setNewData below.
            val rmoveList = ArrayList<MsgConversationVo>()
            data.filter { it.extra != null }.forEach { rmoveList.add(it) }

            // Carry over the online state already known from the current adapter items
            rmoveList.forEach {
                // Matching compares an existing row's userId with the new entry's id, and only
                // entries with a non-null extra take the copied state.
                liveConListAdapter.data.forEach { vo ->
                    if (vo.userId == it.id) {
                        it.onlineStatus = vo.onlineStatus
                        it.liveRoomId = vo.liveRoomId
                        it.userId = vo.userId
                    }
                }
            }
            liveConListAdapter.setNewData(data)
            // With more than five conversations only positions 0 to 4 are queried at first; for
            // example 12 conversations give at most five ids, and later rows wait for a scroll.
            if (data.size > 5) {
                requestOnlineStatusRange(0, 4)
            } else {
                // Five or fewer conversations: every non-group row with a non-empty id is queried,
                // and an empty list sends no request.
                val list = arrayListOf<String>()
                list.clear()
                data.forEach { item ->
                    if (!item.isGroup && !TextUtils.isEmpty(item.id)) {
                        list.add(item.id.orEmpty())
                    }
                }
                if (list.isNotEmpty()) {
                    Logger.log("list----->${list.size}")
                    liveViewModel.requestOnlineStatus(list)
                }
            }
        }

        liveViewModel.online.observe(this) { result ->
            result.dispatchResultWithDefaults { data ->
                data?.apply {
                    // Each status entry updates the first row whose id equals its userId and then
                    // stops; entries with no matching row are ignored.
                    forEach { online ->
                        for (vo in liveConListAdapter.data) {
                            if (online.userId == vo.id) {
                                vo.onlineStatus = online.onlineStatus
                                vo.liveRoomId = online.liveRoomId
                                vo.userId = online.userId
                                break
                            }
                        }
                    }
                }
                // Redraws the whole list, even when the result carried no data.
                liveConListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onViewReady(root: View?, savedInstanceState: Bundle?) {
        super.onViewReady(root, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        liveConListAdapter = LiveConversationAdapter()
        binding.recyclerView.adapter = liveConListAdapter
        // Rows whose user type the app restricts show a toast and open nothing; rows without an id
        // are also ignored.
        liveConListAdapter.setOnItemClickListener { _, view, position ->
            val item = liveConListAdapter.data[position]
            if (BaseApp.getInstance().needsImUserToUser(item.userType)) {
                ToastUtils.showResSafely(R.string.chat_user_restricted)
                return@setOnItemClickListener
            }
            item.id?.let {
                LiveDataBus.post("live_chat_switch_fragment",LiveChatEvent(2, it, item.title))
            }
        }

        // Refresh the online state of the visible rows once scrolling stops
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            var mFirst = 0
                            var mLast = 0
                            // Any exception here, such as a layout manager that is not linear, is
                            // swallowed and no request is sent.
                            val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val firstVisibleItemPosition =
                                mLayoutManager.findFirstVisibleItemPosition()
                            mFirst = firstVisibleItemPosition
                            val lastVisibleItemPosition =
                                mLayoutManager.findLastVisibleItemPosition()
                            mLast = lastVisibleItemPosition
                            Log.d("addOnScrollListener", "mFirst---->${mFirst}---mLast--${mLast}")
                            // Both ends are inclusive; for example, with rows 3 to 9 visible, ids
                            // from up to seven rows are queried.
                            requestOnlineStatusRange(mFirst, mLast)
                        } catch (e: Exception) {
                        }
                    }
                }

            }
        })
    }

    private fun requestOnlineStatusRange(mFirst: Int, mLast: Int) {
        try {
            // Runs only when mLast is no larger than the data size; any failing index lookup
            // throws into the catch, which drops the whole request.
            if (liveConListAdapter.data.size >= mLast) {
                val list = arrayListOf<String>()
                list.clear()
                ((mFirst)..(mLast)).forEach { index ->
                    val item =
                        liveConListAdapter.data[index]
                    if (!item.isGroup && !TextUtils.isEmpty(item.id)) {
                        list.add(item.id.orEmpty())
                    }
                }
                Logger.log("list----->${list.size}")
                if (list.size > 0) {
                    liveViewModel.requestOnlineStatus(list)
                }
            }
        } catch (e: Exception) {
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerBinding2.inflate(layoutInflater)

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Starts loading conversations; rows appear only through the getMsgConversations observer.
        ConversationManager.getInstance().loadConversations()
    }
}
