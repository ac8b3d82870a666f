/*
 * Shows the queue of audience requests to join the host's mic and lets the host accept or reject
 * each one. newInstance stores the room id and whether linking is on in the arguments. initData
 * sets up the list and its buttons, observes the view model's queue state, and then either loads
 * the queue or shows the empty state. handleLoadState turns each ApiResult into a view state,
 * fills the adapter and reports the queue size to LiveRoomListenerManager. Accept and reject go
 * through LiveRoomListenerManager and then run the callback given to setOnClose.
 */
package com.module.livePush.ui.fragment.audience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.ui.widget.EmptyLayout
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.vm.LinkViewModel
import com.module.livePush.adapter.LinkQueueAdapter
import com.jalvedex.base.base.BaseTitleFragment
import app.ui.binding6.RecyclerBinding
import app.log.Logger
import resources.R

/**
 * <pre>
 *     desc   : 申请列表
 * </pre>
 */
class ApplicationListFragment : BaseTitleFragment<RecyclerBinding>() {

    companion object {
        const val ROOM_ID_KEY = "ROOM_ID"

        const val MIC_KEY = "MIC"

        /**
         * A null roomId is stored as it is, and loadLinkList then sends no request.
         */
        fun newInstance(roomId: String?, mic: Boolean): ApplicationListFragment {
            val args = Bundle()
            args.putString(ROOM_ID_KEY, roomId)
            args.putBoolean(MIC_KEY, mic)
            val fragment = ApplicationListFragment()
            fragment.arguments = args
            return fragment
        }
    }


    var linkQueueList: ArrayList<LinkQueueListVo>? = null
    var roomId: String? = null

    val mLinkViewModel by lazy { LinkViewModel() }

    var adapter = LinkQueueAdapter()

    /**
     * initData overwrites this default from the arguments. If arguments exist but lack MIC_KEY,
     * getBoolean gives false and the fragment is treated as switched off.
     */
    var micEnabled = true

    /**
     * The default does nothing, so the click handlers can invoke it whether or not setOnClose was
     * called.
     */
    private var onClose: () -> Unit = {}

    override fun usesBindingLayout(): Boolean = true


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        return RecyclerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter.addChildClickViewIds(R.id.btnAccept, R.id.btnReject)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btnAccept -> {
                    // Accepting is refused with a toast while in a PK room. Either way onClose
                    // still runs, so one tap on a button always closes.
                    if (!CallRoomTRTCService.getInstance().isInPkRoom()) {
                        logDebug("主播点击同意连麦---->" + adapter.data[position].userId)
                        LiveRoomListenerManager.getInstance()
                            .acceptLink(adapter.data[position])
                    } else {
                        ToastUtils.showWithTint(ResourceUtils.getString(R.string.sorry_your_current_is_having_a_pk_online))
                    }
                    onClose.invoke()
                }
                R.id.btnReject -> {
                    LiveRoomListenerManager.getInstance()
                        .rejectLink(adapter.data[position])
                    onClose.invoke()
                }
            }
        }

        // The observer is registered before any load starts, so the loading, success and error
        // results all reach handleLoadState.
        mLinkViewModel.voiceQueueState.observe(this) {
            handleLoadState(it)
        }


        arguments?.let {
            roomId = it.getString(ROOM_ID_KEY)
            micEnabled = it.getBoolean(MIC_KEY)
            Logger.debug("LIST_DATA--------------->${linkQueueList}")

        }

        // With linking off no request is made here, and the empty layout shows the "turned off"
        // text.
        if (micEnabled) {
            loadLinkList()
        } else {
            // empty state
            setViewState(2)
        }
    }

    /**
     * The queue count is reported before the view changes. A null list is counted as 0, but it
     * fails the size == 0 check, so it takes the content branch with setList(null).
     */
    private fun handleLoadState(voiceQueueState: ApiResult<List<LinkQueueListVo>>) {
        voiceQueueState.dispatchResult(onSuccess = {
            LiveRoomListenerManager.getInstance().setLinkQueueCount(it?.size ?: 0)
            if (it?.size == 0) {
                // empty state
                setViewState(2)
            } else {
                // content state
                setViewState(0)
                adapter.setList(it)
            }
        }, onError = { _, _ ->
            // error state
            setViewState(3)
        }, onLoading = {
            // loading state
            setViewState(1)

        })
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnClose(onClose: () -> Unit): ApplicationListFragment {
        this.onClose = onClose
        return this
    }


    /**
     * The text is chosen from micEnabled when the layout is built. The result is null while the
     * fragment has no context.
     */
    override fun getEmptyState() =
        context?.let {
            EmptyLayout(
                it,
                text = if (micEnabled) "Nobody" else
                    "The function is turned off, \nplease turn it on in the settings ",
                imageRes = getEmptyImageRes(),
                style = getEmptyLayoutType()
            )
        }

    /**
     * Builds the same layout as getEmptyState.
     */
    fun buildEmptyView() = context?.let {
        EmptyLayout(
            it,
            text = if (micEnabled) "Nobody" else
                "The function is turned off, \nplease turn it on in the settings ",
            imageRes = getEmptyImageRes(),
            style = getEmptyLayoutType()
        )
    }

    fun loadLinkList() {
        roomId?.let { id -> mLinkViewModel.getVoiceQueueList(roomId = id) }

    }

    /**
     * loadLinkList does not check micEnabled, so this request is sent even when linking is off.
     * With linking on, the queue is requested both here and in initData.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        loadLinkList()
    }

}
