/*
 * Shows the users currently linked in a live room and lets the viewer mute, unmute or kick each of
 * them. On first visibility it reads the room's "anchor_list" group attribute through the IM SDK,
 * parses its JSON, drops the current user's entry and passes the remaining stream ids to
 * LinkViewModel.requestUserIds. The userQueueState observer set up in initData then switches
 * between the loading, empty, error and content states. On success, showLinkQueue copies each
 * entry's mute flag onto the returned rows and binds them. A click on either row control passes
 * the row to LiveRoomListenerManager and then runs the callback given to setOnClose.
 */
package com.module.livePush.ui.fragment.audience

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.widget.EmptyLayout
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.trtcroom.IMAnchorInfo
import com.module.live.vm.LinkViewModel
import com.module.livePush.adapter.LinkQueueMuteAdapter
import com.jalvedex.base.base.BaseTitleFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.ui.binding6.RecyclerLayoutBinding
import app.log.Logger
import org.json.JSONException
import org.json.JSONObject
import com.jalvedex.R

class CallListFragment :
    BaseTitleFragment<RecyclerLayoutBinding>() {
    companion object {
        const val TAG = "CallListFragment"
        const val ARG_ROOM_ID = "RoomId"
        /**
         * The room id goes into the arguments so that initData can read it back after the fragment
         * is recreated; a null id sends fetchAnchorList straight to the empty state.
         */
        fun newInstance(roomId: String?): CallListFragment {
            val args = Bundle()
            args.putString(ARG_ROOM_ID, roomId)
            val fragment = CallListFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun usesBindingLayout(): Boolean {
        return true
    }
    var roomId: String? = null
    var anchorList: ArrayList<IMAnchorInfo>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): RecyclerLayoutBinding {
        // Inflates with the fragment's own layoutInflater and ignores both parameters, so the view
        // is not attached to a parent here.
        return RecyclerLayoutBinding.inflate(layoutInflater)
    }


    var adapter: LinkQueueMuteAdapter = LinkQueueMuteAdapter()
    val mLinkViewModel: LinkViewModel by lazy { LinkViewModel() }
    /**
     * handleAnchorList only appends to this list and sends it whole to requestUserIds; nothing in
     * this class clears it.
     */
    var streamIds: MutableList<String> = ArrayList()

    /**
     * Starts as a no-op, so row clicks still work when setOnClose was never called.
     */
    private var onClose: () -> Unit = {}

    override fun initData() {
        super.initData()
        arguments?.let {
            roomId = it.getString(ARG_ROOM_ID)
            // anchorList is still null at this point, because only handleAnchorList assigns it.
            Logger.debug("LIST_DATA--------------->$anchorList")
        }
        // view states: 0 content, 1 loading, 2 empty, 3 error
        mLinkViewModel.userQueueState.observe(
            this
        ) {
            it.dispatchResult(
                onSuccess = { data ->
                    if (data != null && data.isEmpty()) {
                        setViewState(2)
                    } else {
                        setViewState(0)
                        showLinkQueue(data)
                    }
                },
                onError = { _, _ ->
                    setViewState(3)
                },
                onLoading = {
                    setViewState(1)
                }
            )
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        fetchAnchorList()
    }


    fun fetchAnchorList() {
        roomId?.let {
            // Asks only for the "anchor_list" key; the result arrives later through the callback
            // below.
            V2TIMManager.getGroupManager().getGroupAttributes(it, mutableListOf("anchor_list"),
                object : V2TIMValueCallback<Map<String, String>> {
                    override fun onSuccess(attributes: Map<String, String>?) {
                        Logger.error("getGroupAttributes : onSuccess--->$attributes", TAG)
                        // When attributes is null, no view state is set, so the current state
                        // stays as it is.
                        attributes?.let {
                            if (it.containsKey("anchor_list")) {
                                val valueJson = it["anchor_list"]
                                val anchorList = parseAnchorList(valueJson)
                                // newAnchorList is null only when parsing gave null. Otherwise it
                                // holds every entry except the current user's, e.g. streamIds "12"
                                // and "34" with userId "34" leave only "12".
                                val newAnchorList = anchorList?.let {
                                    val temp = ArrayList<IMAnchorInfo>()
                                    // 过滤自己的上麦信息
                                    anchorList.forEach { anchorInfo ->
                                        if (anchorInfo.streamId != UserManager.default.userId) {
                                            temp.add(anchorInfo)
                                        }
                                    }
                                    temp
                                }
                                if (newAnchorList != null) {
                                    handleAnchorList(newAnchorList)
                                } else {
                                    setViewState(2)
                                }
                            } else {
                                setViewState(2)
                            }
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        Logger.error("getGroupAttributes:onError---> code: $code msg:$desc", TAG)
                        setViewState(3)
                    }
                })
        } ?: kotlin.run {
            setViewState(2)
        }
    }

    // 处理上麦列表的数据
    private fun handleAnchorList(anchorList: List<IMAnchorInfo>) {
        // The cast succeeds because fetchAnchorList always passes an ArrayList; any other List
        // implementation would throw ClassCastException.
        this.anchorList = anchorList as ArrayList<IMAnchorInfo>
        anchorList.forEach { element ->
            val streamId = element.streamId
            streamId?.let {
                streamIds.add(streamId)
            }
        }
        // An empty filtered list adds no ids, so the empty state is shown and no request is made.
        if (streamIds.size > 0) {
            mLinkViewModel.requestUserIds(streamIds)
        } else {
            setViewState(2)
        }
    }

    /**
     * Expects an object with a "list" array of items holding avatar, streamId, name and mute.
     * Missing fields become "" or false through optString and optBoolean. A missing "list" or a
     * non-object item throws JSONException, which returns null, as does a null or empty string.
     */
    fun parseAnchorList(jsonString: String?): ArrayList<IMAnchorInfo>? {
        Logger.error("$jsonString", TAG)
        if (TextUtils.isEmpty(jsonString)) {
            return null
        }
        try {
            // 创建 JSONObject
            val jsonObject = JSONObject(jsonString)
            // 创建 anchors 数组
            val anchorsArray: ArrayList<IMAnchorInfo> = ArrayList()
            // 获取 list 数组
            val listArray = jsonObject.getJSONArray("list")
            // 遍历 list 数组中的每个元素
            for (i in 0 until listArray.length()) {
                val itemObject = listArray.getJSONObject(i)
                val avatar = itemObject.optString("avatar")
                val streamId = itemObject.optString("streamId")
                val name = itemObject.optString("name")
                val mute = itemObject.optBoolean("mute")
                val anchorInfo = IMAnchorInfo();
                anchorInfo.avatar = avatar
                anchorInfo.streamId = streamId
                anchorInfo.name = name
                anchorInfo.mute = mute
                // 将数据添加到 anchors 数组中
                anchorsArray.add(anchorInfo)
            }
            return anchorsArray
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Mutates the returned rows in place. A row gets the mute flag of the entry whose streamId
     * parses to its userId, e.g. streamId "1001" with mute true marks the row with userId 1001 as
     * muted. A non-numeric streamId gives null and matches nothing, so that row keeps its own
     * value.
     */
    private fun showLinkQueue(list: List<LinkQueueListVo>?) {
        if (list != null) {
            list.forEach { vo ->
                anchorList?.forEach { anchorInfo ->
                    if (vo.userId == anchorInfo.streamId?.toLongOrNull()) {
                        vo.mute = anchorInfo.mute
                    }
                }
            }
            // The adapter and layout manager are set again on every successful result.
            binding.recyclerView.adapter = adapter
            // 设置布局管理器 (这里使用线性布局，可根据需求修改)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            adapter.setList(list);
            adapter.addChildClickViewIds(
                R.id.iv_open, R.id.btn_kick
            )

            // Each call sets a new listener that captures this call's list, and position indexes
            // into that same list.
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_open -> {
                        logDebug("--------->点击了禁言")
                        LiveRoomListenerManager.getInstance().muteOrUnMuteLinkUser(list.get(position))
                        // The dialog or host is told to close right after the action is sent,
                        // without waiting for any result.
                        onClose();
                    }

                    R.id.btn_kick -> {
                        logDebug("--------->点击了踢出")
                        LiveRoomListenerManager.getInstance().kickFromLinkQueue(list.get(position))
                        onClose();
                    }
                }
            }
        }
    }

    /**
     * Returns null while the fragment has no context, i.e. when it is not attached.
     */
    override fun getEmptyState(): Any? {
        return context?.let {
            EmptyLayout(
                it,
                text = "Nobody",
                imageRes = getEmptyImageRes(),
                style = getEmptyLayoutType()
            )
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnClose(onClose: () -> Unit): CallListFragment {
        this.onClose = onClose
        return this
    }


}
