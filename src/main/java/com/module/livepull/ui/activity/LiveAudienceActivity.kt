/*
 * Shows live rooms to a viewer in a vertically paged list, one room per page. Moving to a page
 * loads that room's details and places a video or voice-room fragment in the page. initData reads
 * the starting room, page and JSON room list from the intent, finds the starting position and
 * scrolls to it. Observers registered in initObserve then route each view-model and bus result to
 * a handler. One adapter is shared by two list modes: normal mode shows mLiveList, and reverse
 * mode shows follow-menu lists. A switch past either end of the list flips between the two modes.
 * Page counters for both lists advance as responses arrive, and the inner handler classes reach
 * this state through the internal accessors.
 */
package com.module.livepull.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hoho.base.bus.ImageSelectEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.RoomLivePush
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.manager.ServiceTimeManager
import com.hoho.base.model.DecorateLiveRoomItemVo
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.DecorateUserBody
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.MarkerInterface
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.KeyboardHeightWatcher
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.manager.LivePlayerManager
import com.module.live.model.LiveFollowMenuItemClickVo
import com.module.live.model.LiveFollowMenuListVo
import com.module.live.model.LiveHomeVo
import com.module.live.vm.LiveHomeViewModel
import com.module.live.vm.LiveViewModel
import com.module.livepull.adapter.LiveHomeStubAdapter
import com.module.livepull.manager.ViewPagerLayoutManager
import com.module.livepull.ui.fragment.LivePullFragment
import com.module.livepull.ui.fragment.VoiceRoomFragment
import com.jalvedex.base.base.BaseViewBindingActivity
import app.binding2.RecyclerPanelBinding
import widget.IdFilter
import app.log.Logger
import live.control.ProgressListener
import app.picker.ImagePicker
import res.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.module.live.ui.dialog.LiveKickOutTipDialog
import com.module.live.model.LiveFollowMenuListInitVo

/**
 * The layout manager created in initViewPager gets this activity as its page listener, so it
 * drives onPositionChanged and onSwitchChanged below.
 */
@Route(path = "/live/room")
class LiveAudienceActivity : BaseViewBindingActivity<RecyclerPanelBinding>(), ProgressListener, com.module.live.manager.LivePlayerHost,
    MarkerInterface, gift2.GiftPanelProvider {

    /**
     * Adapter index of the room currently shown. switchRoom, menu clicks, follow results and
     * intent lookup all move it.
     */
    private var mCurrentPosition = 0
    /**
     * Set in onPause so that onResume stamps the service time only after a real pause, not on the
     * first resume.
     */
    private var mPaused: Boolean = false
    /**
     * Normal-mode room list parsed from the intent JSON. Server pages are appended to it through
     * getLiveList.
     */
    private var mLiveList: List<LiveHomeVo>? = null
    private var mCurrentFragment: Fragment? = null
    /**
     * Set once a room has been removed in onRefreshResult. If it is set, onDestroy asks the home
     * list to refresh.
     */
    private var mNeedRefreshHome: Boolean = false
    private var mKeyBoardHelper: KeyboardHeightWatcher? = null
    private var mLiveManager: LivePlayerManager? = null
    /**
     * MODE_NORMAL means the adapter holds mLiveList. MODE_REVERSE means it holds a follow-menu
     * list or mCacheList.
     */
    private var mListMode = MODE_NORMAL
    private var mVisible = false
    private var mLayoutManager: ViewPagerLayoutManager? = null


    /**
     * Room id of the page shown, 0 when unknown. Paging requests and push comparisons use it.
     */
    private var mRoomId: Long = 0L
    private var mRoomListType = 0

    private var mDataListJson: String? = null

    private var mLiveInfo: LiveInfoVo? = null

    /**
     * Set true by onGameStateResult before a live-info refresh and cleared by onStateUpdate.
     * KickOutOrErrorHandler and LiveInfoObserver read it to decide on toasts and auto scroll.
     */
    private var mLoading: Boolean = false

    /**
     * Written by buildMenuList: true when the last window stopped before the end of mLiveList.
     * onLoadMoreResult uses it to choose between the next local window and the next server page.
     */
    private var mHasMore: Boolean = false
    /**
     * Index into mLiveList where the next 20-room window built by buildMenuList begins.
     */
    private var mMenuStartPosition = 1

    /**
     * Built directly rather than through a ViewModelProvider, so each activity object gets its own
     * instance.
     */
    private val mLiveViewModel by lazy {
        LiveViewModel()
    }

    private val mDecorateViewModel by viewModels<LiveHomeViewModel>()

    companion object {

        const val MODE_NORMAL = 0

        const val MODE_REVERSE = 1

        const val TAG = "LiveAudienceActivity"
    }

    /**
     * Position and direction last reported by onPositionChanged. onSwitchChanged compares against
     * them to detect an over-scroll at either end of the list.
     */
    private var mBottomScrollPosition = 0
    private var mBottomScrollDy = 0

    private var mPage = 1
    /**
     * -1 means nothing is pending. onSelectedLiveRoomResult stores the previous position here so
     * the next follow-list result returns to it.
     */
    private var mPendingPosition = -1
    /**
     * Last page of the normal list known from server responses. loadNextPage stops requesting once
     * mPage passes it.
     */
    private var mTotalPage = 1
    /**
     * Menu page bounds: mMenuPage is the next page to request and mMaxMenuPage is the last one
     * reported.
     */
    private var mMaxMenuPage = 1

    private var mMenuPage = 1
    private val mJob = SupervisorJob()
    /**
     * Runs on the Default dispatcher under a SupervisorJob, so one failed child does not cancel
     * the others. Code that touches views or LiveData switches to Main explicitly, and onDestroy
     * cancels mJob.
     */
    private val mScope = CoroutineScope(Dispatchers.Default + mJob)
    /**
     * Accumulates every follow-menu page since the last loadMenuList. onSwitchChanged shows it
     * when the user over-scrolls past the top.
     */
    private var mCacheList: MutableList<LiveHomeVo> = mutableListOf()


    private val mAdapter by lazy {
        LiveHomeStubAdapter()
    }

    // Names the pieces moved in from their own files use for the fields above.
    internal val liveViewModel get() = mLiveViewModel
    /**
     * The JvmName annotations give these getters JVM names that do not clash with the explicit
     * getDecorateViewModel, getAdapter and similar functions, which have the same signatures.
     */
    @get:JvmName("decorateVm") internal val decorateViewModel get() = mDecorateViewModel
    internal fun getDecorateViewModel() = mDecorateViewModel
    @get:JvmName("liveListValue") internal val liveList get() = mLiveList
    // Gson reads the intent's list into an ArrayList, so pages can be appended to it.
    @Suppress("UNCHECKED_CAST") internal fun getLiveList() = mLiveList as? MutableList<LiveHomeVo>
    internal val roomId3 get() = mRoomId
    /**
     * Delegating to a property reference makes every read and write go straight to
     * mCurrentPosition.
     */
    internal var currentPosition by this::mCurrentPosition
    @get:JvmName("adapterValue") internal val adapter get() = mAdapter
    internal fun getAdapter() = mAdapter
    /**
     * The setter is renamed for the same reason: a default setTotalPage(Int) would clash with the
     * function below.
     */
    @set:JvmName("totalPageValue") internal var totalPage by this::mTotalPage
    internal fun setTotalPage(total: Int) { mTotalPage = total }
    internal val page get() = mPage
    internal var menuStartPosition by this::mMenuStartPosition
    internal val isLoading get() = mLoading
    internal var liveInfo by this::mLiveInfo
    @get:JvmName("liveManagerValue") internal val liveManager get() = mLiveManager
    internal val layoutManager get() = mLayoutManager
    internal val cacheList get() = mCacheList
    internal var menuPage by this::mMenuPage
    internal var maxMenuPage by this::mMaxMenuPage
    internal val listMode get() = mListMode
    /**
     * The first keyboard height callback after registration only sets this flag. Later callbacks
     * forward the height.
     */
    private var keyboardReady = false
    internal fun isKeyboardReady() = keyboardReady
    internal fun setKeyboardReady(ready: Boolean) { keyboardReady = ready }
    internal fun reloadData() = mLiveViewModel.refresh()

    /**
     * Only fills fields. Callers load the room afterwards, as initData and onNewIntent do.
     */
    private fun dealWithIntent() {
        intent?.apply {
            mDataListJson = getStringExtra("data_list")
                ?: ""
            // A missing room id reads as 0. A missing page reads as 1.
            mRoomId = getLongExtra("id_key", 0)
            mPage = getIntExtra("key_page", 1)
            mRoomListType = intent?.getIntExtra("room_list_type", 0) ?: 0
        }
        mDataListJson?.let {
            // The TypeToken keeps the element type that Kotlin generics lose at runtime, so Gson
            // builds LiveHomeVo items rather than maps.
            mLiveList = GsonUtils.gson.fromJson<List<LiveHomeVo>>(
                it,
                object : TypeToken<List<LiveHomeVo>>() {}.type
            )
        }
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays. It is applied
        // for every user number IdFilter does not list, and the window flag is set on Main.
        mScope.launch(Dispatchers.Main) {
            val userId = UserManager.getDefault().userNo
            if (!IdFilter.isListed(userId)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        onDeleteGifCache()
    }


    /**
     * The result arrives through the liveInfo observer, which calls onLiveInfoResult.
     */
    private fun loadRoomDetail(roomId: Long) {
        mLiveViewModel.requestLiveInfo(roomId)
    }

    /**
     * Must run after the intent has been parsed, as initData does. Observing with this activity as
     * owner stops delivery once it is destroyed.
     */
    private fun initObserve() {
        mLiveViewModel.liveInfo.observe(this) { onLiveInfoResult(it) }
        mLiveViewModel.liveHomeList.observe(this) { onPageListResult(it) }
        mDecorateViewModel.followList.observe(this) { onFollowListResult(it) }
        mDecorateViewModel.gameState.observe(this) { onGameStateResult(it) }
        mDecorateViewModel.homeLoadingState.observe(this) { onHomeLoadingResult(it) }
        mDecorateViewModel.getRefreshing().observe(this) { onRefreshResult(it) }
        mDecorateViewModel.selectedLiveRoom.observe(this) { onSelectedLiveRoomResult(it) }
        mLiveViewModel.followMenuList.observe(this) { onFollowMenuListResult(it) }
        mLiveViewModel.decorateLiveRooms.observe(this) { onDecorateLiveRoomsResult(it) }
        mLiveViewModel.decorateList.observe(this) { onDecorateVoResult(it) }
        mLiveViewModel.liveHomeListAlt.observe(this) { onHomeListAltResult(it) }
        mDecorateViewModel.hasMore.observe(this) { onHasMoreResult(it) }
        mDecorateViewModel.decorateRoomItem.observe(this) { onDecorateItemResult(it) }
        mDecorateViewModel.menuVisible.observe(this) { onLoadMoreResult(it) }
        mDecorateViewModel.menuEnabled.observe(this) { onMenuEnabledResult(it) }
        LiveDataBus.default.with("live_push").observe(this) { onLivePush(it) }
        mDecorateViewModel.getMenuItemClick().observe(this) { onMenuListResult(it) }
    }

    /**
     * On success LiveInfoObserver stores the info and swaps in the matching fragment. On error
     * KickOutOrErrorHandler acts on the error code.
     */
    private fun onLiveInfoResult(result: ApiResult<LiveInfoVo>) {
        result.dispatchResultWithDefaults(
            onSuccess = { showLiveInfoLoading(); LiveInfoObserver(this)(it) },
            onError = { code, msg -> showLiveInfoError(); KickOutOrErrorHandler(this)(code, msg) },
        )
    }

    private fun showLiveInfoLoading() = Unit

    private fun showLiveInfoError() = Unit

    /**
     * On success InitObserve2Observer1 updates mTotalPage and appends the page to the list and the
     * adapter.
     */
    private fun onPageListResult(result: ApiResult<PageResponseVo<List<LiveHomeVo>>>) {
        result.dispatchResultWithClientErrorDefaults(onSuccess = { onPageListLoaded(); InitObserve2Observer1(this)(it) }, onError = InitObserve2Error)
    }

    private fun onPageListLoaded() = Unit

    /**
     * Moves to the next room, or to the position saved by onSelectedLiveRoomResult. The activity
     * closes when there is no list or the target lies outside the adapter. Example: current 3 with
     * nothing pending targets 4; an adapter of 5 scrolls there, an adapter of 4 finishes.
     */
    private fun onFollowListResult(result: List<LiveHomeVo>) {
        val list = mLiveList
        if (list.isNullOrEmpty()) {
            finish()
            return
        }
        var position = mCurrentPosition + 1
        if (mPendingPosition != -1) {
            position = mPendingPosition
            mPendingPosition = -1
        }
        // The bound is checked against the adapter's list, from which the item is read. Any
        // exception from scrolling or reading closes the activity.
        if (mAdapter.data.size > position) {
            try {
                binding.recyclerView.scrollToPosition(position)
                mCurrentPosition = position
                mRoomId = mAdapter.getItem(position).roomId ?: 0L
            } catch (e: Exception) {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Marks a load in progress, then refreshes the current room's info with the given string.
     */
    private fun onGameStateResult(result: String?) {
        mLoading = true
        mLiveViewModel.refreshLiveInfo(mRoomId, result, null)
    }

    private fun onHomeLoadingResult(result: Boolean) {
        mLayoutManager?.setAutoScroll(result)
    }

    /**
     * Removes the current room from the adapter and switches to whatever now occupies the same
     * index. Example: 4 items at index 2 leave 3 items, so 2 is the last index and the next page
     * is requested.
     */
    private fun onRefreshResult(value: Boolean?) {
        if (mAdapter.data.size > mCurrentPosition) {
            mAdapter.data.removeAt(mCurrentPosition)
            mAdapter.notifyItemRemoved(mCurrentPosition)
            switchRoom(mCurrentPosition, mCurrentPosition == mAdapter.data.size - 1)
            mNeedRefreshHome = true
        }
    }

    /**
     * Returns to the normal list and only acts while a video room is shown. Outside a call it
     * jumps to the selected room (index 0 if none matches) and saves the old position in
     * mPendingPosition. If the selected room is already shown, it toasts instead. During a call it
     * only reloads the fragment's live info.
     */
    private fun onSelectedLiveRoomResult(vo: LiveHomeVo) {
        var position = 0
        mListMode = MODE_NORMAL
        val list = mLiveList ?: return
        mAdapter.setItems(list)
        if (mCurrentFragment is LivePullFragment) {
            if (!CallRoomTRTCService.getInstance().isInCall()) {
                for (i in list.indices) {
                    if (vo.roomId == list[i].roomId) {
                        position = i
                        break
                    }
                }
                if (position != mCurrentPosition) {
                    mPendingPosition = mCurrentPosition
                    mCurrentPosition = position
                    binding.recyclerView.scrollToPosition(mCurrentPosition)
                    mRoomId = mAdapter.getItem(mCurrentPosition).roomId ?: 0L
                    return
                }
                if (mListMode == MODE_NORMAL) {
                    ToastUtils.showMessage(resources.getString(R.string.live_current_room_tip))
                }
                return
            }
            (mCurrentFragment as LivePullFragment).onReloadLiveInfo()
        }
    }

    /**
     * Errors are ignored. Success goes to MenuPageResponseObserver, which fills the menu cache.
     */
    private fun onFollowMenuListResult(result: ApiResult<PageResponseVo<List<LiveHomeVo>>>) {
        result.dispatchResultWithClientErrorDefaults(onSuccess = { onFollowMenuListLoaded(); MenuPageResponseObserver(this)(it) }, onError = { _, _ -> })
    }

    private fun onFollowMenuListLoaded() = Unit

    /**
     * Both branches dismiss loading. Success also forwards the rooms to the decorate view model.
     */
    private fun onDecorateLiveRoomsResult(result: ApiResult<List<DecorateLiveRoomVo>>) {
        result.dispatchResultWithDefaults(onSuccess = { onDecorateLiveRoomsLoaded(); InitObserve9Observer1(this)(it) }, onError = InitObserve9Error(this))
    }

    private fun onDecorateLiveRoomsLoaded() = Unit

    /**
     * Both success and error end in a live view-model refresh. The error path toasts the message
     * first.
     */
    private fun onDecorateVoResult(result: ApiResult<List<DecorateVo>>) {
        result.dispatchResult({ onDecorateVoLoaded(); DecorateListObserver(this)(it) }, DecorateErrorHandler(this), { })
    }

    private fun onDecorateVoLoaded() = Unit

    /**
     * Like onPageListResult, but also feeds the banners and the end-of-list flag through
     * InitObserve8Observer1.
     */
    private fun onHomeListAltResult(result: ApiResult<PageResponseVo<List<LiveHomeVo>>>) {
        result.dispatchResultWithDefaults(onSuccess = { onHomeListAltLoaded(); InitObserve8Observer1(this)(it) }, onError = InitObserve8Error)
    }

    private fun onHomeListAltLoaded() = Unit

    private fun onHasMoreResult(result: Boolean) {
        if (result) {
            // Restarts the menu window at the current room and loads the menu's lists from there.
            mMenuStartPosition = mCurrentPosition
            // Launched on Main because loadMenuList is a suspend function that assigns LiveData
            // values, which must happen on the main thread.
            mScope.launch(Dispatchers.Main) { loadMenuList() }
        }
    }

    /**
     * Requests decoration for a single user by wrapping the id in a one-element list.
     */
    private fun onDecorateItemResult(result: DecorateLiveRoomItemVo) {
        mLiveViewModel.requestDecorateUser(
            DecorateUserBody(
                result.decorateType,
                arrayListOf(result.decorateUserId)
            )
        )
    }

    /**
     * When the last window left rooms unused, the next 20-room window of mLiveList is appended.
     * Otherwise the next server page of the home list is requested, with mPage advanced first.
     */
    private fun onLoadMoreResult(result: Boolean) {
        if (result) {
            if (mHasMore) {
                mScope.launch(Dispatchers.Main) {
                    mAdapter.data.addAll(buildMenuList())
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                mPage += 1
                mLiveViewModel.getLiveHomeList(
                    mPage,
                    roomId = mRoomId.toString(),
                    roomListType = mRoomListType
                )
            }
        }
    }

    /**
     * Requests the current menu page while pages remain. Past the last page it posts a menu list
     * holding null to mark the end.
     */
    private fun onMenuEnabledResult(result: Boolean) {
        if (result) {
            if (mMenuPage <= mMaxMenuPage) {
                mLiveViewModel.requestAlbum(mMenuPage)
            } else {
                mDecorateViewModel.menuList.value = LiveFollowMenuListVo(null)
            }
        }
    }

    /**
     * Shows the clicked follow list in reverse mode at the clicked index. Clicking the room
     * already shown in reverse mode only toasts. A missing totalPage sets mMaxMenuPage to 0, so
     * loadNextPage requests no further menu pages.
     */
    private fun onMenuListResult(result: LiveFollowMenuItemClickVo) {
        val index = result.selectIndex
        if (index == mCurrentPosition && mListMode == MODE_REVERSE) {
            ToastUtils.showMessage(resources.getString(R.string.live_current_room_tip))
            return
        }
        mAdapter.setItems(result.followList)
        mCurrentPosition = index ?: 0
        mMaxMenuPage = result.totalPage ?: 0
        mRoomId = result.currentLive?.roomId ?: 0L
        mListMode = MODE_REVERSE
        index?.let { binding.recyclerView.scrollToPosition(it) }
    }

    /**
     * A push for the room already shown only toasts. Any other room first closes the current one,
     * then opens the pushed room with room type 2 and the pushed session id.
     */
    private fun onLivePush(result: Any?) {
        (result as? RoomLivePush)?.let { bus ->
            if (bus.roomId == mRoomId) {
                ToastUtils.showMessage(resources.getString(R.string.live_push_same_room_tip))
            } else {
                closeAudienceFragment()
                AppRouter.LiveRouter.openLiveRoom(roomType = 2, roomId = bus.roomId, sessionId = bus.sessionId)
            }
        }
    }


    /**
     * With no fragment the activity finishes. A voice room is minimized. A video room quits with a
     * ticket flag that is true unless roomType is 6 and ticket is not true. Example: a null
     * roomType counts as 5 and gives true; roomType 6 with ticket false gives false.
     */
    private fun closeAudienceFragment() {
        val fragment = mCurrentFragment ?: kotlin.run {
            this.finish()
            return
        }
        if (fragment is VoiceRoomFragment) {
            fragment.minimizeRoom()
        } else if (fragment is LivePullFragment) {
            val ticket = (mLiveInfo?.roomType ?: 5) != 6 ||
                    mLiveInfo?.ticket == true
            fragment.quitRoom(ticket)
        }
    }

    private fun initViewPager() {
        // A vertical ViewPagerLayoutManager pages the list one item at a time. The activity is
        // registered as its listener before the adapter is attached.
        mLayoutManager = ViewPagerLayoutManager(this, RecyclerView.VERTICAL)
        binding.recyclerView.layoutManager = mLayoutManager
        mLayoutManager?.setPageListener(this)
        binding.recyclerView.adapter = mAdapter
    }


    /**
     * Resets the menu window start to the new position and loads the room's details. When
     * scrollDown is true it also advances mPage and asks for more rooms.
     */
    private fun switchRoom(position: Int, scrollDown: Boolean) {
        mCurrentPosition = position
        mMenuStartPosition = position
        val liveHomeVo = mAdapter.getItemOrNull(position)
        mRoomId = liveHomeVo?.roomId ?: 0L
        loadRoomDetail(mRoomId)

        if (scrollDown) {
            mPage += 1
            loadNextPage()
        }
        Logger.debug(mRoomId.toString(), logTag)
    }

    private fun showFragment(fragment: Fragment) {
        // The fragment is recorded before the container lookup. If the page at mCurrentPosition
        // has no container view, it stays recorded but is not attached.
        mCurrentFragment = fragment
        val view = mAdapter.findViewById(
            mCurrentPosition, R.id.fl_live_container
        )
        ?: return
        supportFragmentManager.beginTransaction().replace(view.id, fragment).commit()
    }

    // Requests the next page for the list mode currently shown
    private fun loadNextPage() {
        if (mListMode == MODE_NORMAL) {
            // Callers advance mPage beforehand. Example: with mTotalPage 3, page 4 sends no
            // request.
            if (mPage <= mTotalPage) {
                mLiveViewModel.requestLiveList(
                    mPage,
                    roomId = mRoomId.toString(),
                    roomListType = mRoomListType
                )
            }
        } else if (mListMode == MODE_REVERSE) {
            if (mMenuPage <= mMaxMenuPage) {
                mLiveViewModel.requestAlbum(mMenuPage)
            }
        }
    }

    /**
     * Returns up to 20 rooms of mLiveList starting at mMenuStartPosition and advances that start.
     * Lists of 20 or fewer are returned whole with mHasMore false.
     */
    private fun buildMenuList(): MutableList<LiveHomeVo> {
        val data: MutableList<LiveHomeVo> = mutableListOf()
        val list = mLiveList ?: return data
        if (list.size <= 20) {
            data.addAll(list)
            mHasMore = false
            return data
        }
        logDebug("mMenuStartPosition--->${mMenuStartPosition}")
        // A full window fits. Example with 50 rooms and start 1: this takes items 1..20 and moves
        // the start to 21, so the next window begins after this window's last item.
        if (mMenuStartPosition + 19 < list.size) {
            mHasMore = true
            data.addAll(list.slice(mMenuStartPosition..mMenuStartPosition + 19))
            mMenuStartPosition += 20
            return data
        }
        // Tail case. When the start equals the current room, earlier rooms are added in front so
        // the window still holds 20. The index reduces to list.size - 20. Example: 30 rooms with
        // start 25 adds items 10..24 and then 25..29.
        val mMenu = mMenuStartPosition
        if (mMenu == mCurrentPosition) {
            val subList = list.slice(mMenu until list.size)
            val index = mMenuStartPosition - (20 - subList.size)
            if (index < mMenuStartPosition) {
                data.addAll(list.slice(index until mMenuStartPosition))
            }
            data.addAll(subList)
        } else {
            data.addAll(list.slice(mMenu until list.size))
        }
        mHasMore = false
        return data
    }

    private fun onDeleteGifCache() {
        mScope.launch {
        }
    }

    /**
     * Runs on each resume. The previous watcher is unregistered before a new one is created, and
     * registration exceptions are ignored.
     */
    private fun showLiveMsgKeyBoard() {
        mKeyBoardHelper?.unregister()
        mKeyBoardHelper = KeyboardHeightWatcher()
        mScope.launch {
            try {
                mKeyBoardHelper?.register(this@LiveAudienceActivity, ShowLiveMsgKeyBoardListener(this@LiveAudienceActivity))
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Only setPageVisible changes this flag.
     */
    fun isPageVisible(): Boolean {
        return mVisible
    }

    // The room's views (the red packet icon) reach the shown video room through BaseApp.currentPresenter.
    override fun getPanel(): live.room.events.LiveRoomListener? = (mCurrentFragment as? LivePullFragment)?.let { room ->
        object : live.room.events.LiveRoomListener {
            override val lifecycle get() = room.lifecycle
            override fun onRedPacketClick(redPacketVo: com.hoho.base.model.LiveRoomRedPacketVo?) = room.onClickRedPacket(redPacketVo)
        }
    }

    override fun getLiveManager(): LivePlayerManager? {
        return mLiveManager
    }

    fun setLiveManager(manager: LivePlayerManager?) {
        this.mLiveManager = manager
    }

    fun setPageVisible(visible: Boolean) {
        this.mVisible = visible
    }

    /**
     * Stores the values onSwitchChanged compares against. Only the magnitude and sign of direction
     * are tested there, against 100.
     */
    override fun onPositionChanged(position: Int, direction: Int) {
        this.mBottomScrollDy = direction
        this.mBottomScrollPosition = position
        Logger.info("onPageBottomScroll---->${position}", logTag)
    }

    /**
     * initData has already parsed the intent by this point. The player manager is created after
     * the pager.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initViewPager()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        mLiveManager = LivePlayerManager(this)
    }

    override fun createBinding(): RecyclerPanelBinding = RecyclerPanelBinding.inflate(layoutInflater)

    /**
     * Loads the starting room after setup, using the room id read from the intent.
     */
    override fun onInitComplete() {
        loadRoomDetail(mRoomId)
    }

    /**
     * A page equal to the last reported position means an over-scroll at an end. In normal mode at
     * index 0 with more than 100 of movement, the cached menu list replaces the list in reverse
     * mode at its last item (a cache of 8 lands on 7). In reverse mode at the last item, a
     * downward movement over 100 from the bottom restores mLiveList at index 0. Any other page is
     * an ordinary switch.
     */
    override fun onSwitchChanged(position: Int, fromBottom: Boolean) {
        Logger.info("onPageSelected---->${mCurrentPosition}:mTotalPage:${mTotalPage}", logTag)
        if (position == mBottomScrollPosition) {
            if (mListMode == MODE_NORMAL) {
                if (position == 0) {
                    if (Math.abs(mBottomScrollDy) > 100) {
                        val data = mCacheList
                        if (data.isNotEmpty()) {
                            mAdapter.setItems(data)
                            mListMode = MODE_REVERSE
                            binding.recyclerView.scrollToPosition(data.size - 1)
                            switchRoom(data.size - 1, true)
                        }
                    }
                }
            } else if (mListMode == MODE_REVERSE) {
                if (position == mAdapter.data.size - 1) {
                    if (mBottomScrollDy > 100) {
                        if (fromBottom) {
                            val data = mLiveList ?: return
                            mAdapter.setItems(data)
                            mListMode = MODE_NORMAL
                            binding.recyclerView.scrollToPosition(0)
                            switchRoom(0, false)
                        }
                    }
                }
            }
        } else {
            // An ordinary page change discards any position saved by onSelectedLiveRoomResult.
            mPendingPosition = -1
            if (position == mCurrentPosition) {
                return
            }
            if (position >= mAdapter.data.size) {
                return
            }
            switchRoom(position, fromBottom)
        }
    }

    /**
     * Request 603 deletes the file whose path comes back in the bundle and toasts success. Request
     * 501 posts the selected image paths on the bus, but only for RESULT_OK and a non-empty
     * selection. Exceptions in either branch are swallowed.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            603 -> {
                try {
                    val filePath: String? = data?.getBundleExtra("activity_bundle_data")?.getString("data")
                    if (filePath != null) {
                        val file = File(filePath)
                        file.delete()
                    }
                    ToastUtils.showMessage(resources.getString(R.string.operate_success_tip))
                } catch (e: Exception) {
                }
            }

            501 -> {
                // 检查返回码，如果不ok，则直接返回
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }

                    // 处理选中的图片路径逻辑
                    val imageList = ImagePicker.getSelectedPaths(data);
                    if (imageList.isNotEmpty()) {
                        LiveDataBus.post(
                            "image_select_bus_event",
                            ImageSelectEvent(imageList)
                        )
                    }


                } catch (e: Exception) {

                }
            }
        }
    }

    public override fun onDestroy() {
        // Cancelling the scope first stops queued coroutines from running after the player and
        // call service are released below.
        mJob.cancel()
        if (mNeedRefreshHome) {
            LiveDataBus.default.with("refreshHomeVideoLiveList").postValue(true)
        }
        mNeedRefreshHome = false
        mKeyBoardHelper?.unregister()
        mLiveManager?.release()
        mLiveManager = null

        CallRoomTRTCService.getInstance().release2()
        // Clearing the time here pairs with onResume, which sets it again after a pause.
        ServiceTimeManager.getInstance().lastTime = null

        super.onDestroy()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed. It closes or minimizes the room instead of the default finish, unless
        // no fragment is shown.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeAudienceFragment()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setIntent must come before dealWithIntent, which reads the activity's current intent. An
        // intent for the room already shown returns early and leaves that room playing.
        setIntent(intent)
        if (intent != null && mRoomId == intent.getLongExtra("id_key", 0)) {
            return
        }
        dealWithIntent()
        loadRoomDetail(mRoomId)
    }

    public override fun onPause() {
        super.onPause()
        mPaused = true
    }

    public override fun onResume() {
        super.onResume()
        showLiveMsgKeyBoard()
        if (mPaused) {
            mPaused = false
            // Only a resume that follows a pause records the elapsed realtime.
            ServiceTimeManager.getInstance().lastTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Ends the load started by onGameStateResult, so later error toasts and auto scroll no longer
     * treat it as loading.
     */
    override fun onStateUpdate(fromAudit: Boolean, errorCode: Int) {
        this.mLoading = false
    }

    override fun initData() {
        // The base activity runs initData before initViews, so the intent is read here.
        dealWithIntent()
        val liveList = mLiveList

        // An empty or missing list is fetched from the server. Otherwise the local list is shown
        // at the room from the intent.
        if (liveList.isNullOrEmpty()) {
            mLiveViewModel.requestLiveList(mPage, roomId = mRoomId.toString())
        } else {
            findCurrentRoomPosition()
            mScope.launch {
                // buildMenuList advances mMenuStartPosition, but onInitDataPageLoaded then resets
                // it to the current position.
                val result = async(Dispatchers.Main) {
                    buildMenuList()
                }.await()

                withContext(Dispatchers.Main) {
                    onInitDataPageLoaded()
                }
            }
        }
        // Observers are registered last, after the intent state is in place.
        initObserve()
    }

    // From DecorateErrorHandler.kt.
    internal class DecorateErrorHandler(private val activity: LiveAudienceActivity) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            ToastUtils.showWithTint(msg)
            activity.reloadData()
        }
    }

    // From DecorateListObserver.kt.
    internal class DecorateListObserver(private val activity: LiveAudienceActivity) : (List<DecorateVo>?) -> Unit {
        override fun invoke(value: List<DecorateVo>?) {
            activity.liveViewModel.refresh()
        }
    }

    // From DecorateRetryAction.kt.
    internal class DecorateRetryAction(private val activity: LiveAudienceActivity) : () -> Unit {
        override fun invoke() {
            activity.hideLoading()
        }
    }

    // From FindCurrentRoomPosition.kt.
    internal fun findCurrentRoomPosition() {
        val list = liveList
        if (list.isNullOrEmpty()) return
        liveList?.let { items ->
            run lookup@{
                items.indices.forEach {
                    if (roomId3 == items[it].roomId) {
                        currentPosition = it
                        return@lookup
                    }
                }
            }
        }
    }

    // From InitDataPageLoaded.kt.
    internal fun onInitDataPageLoaded() {
        adapter.submitList(liveList)
        // Allows exactly one more page than the current one. Example: page 1 gives totalPage 2, so
        // loadNextPage may request page 2.
        totalPage = page + 1
        menuStartPosition = currentPosition
        binding.recyclerView.scrollToPosition(currentPosition)
    }

    // From InitObserve14.kt.
    internal suspend fun initObserve14() {
        // The window is built on IO. The liveBanners assignment then runs on the caller's
        // dispatcher, which must be main for a LiveData value.
        val list = withContext(Dispatchers.IO) {
            menuStartPosition = currentPosition
            buildMenuList()
        }
        getDecorateViewModel().liveBanners.value = list
    }

    // From InitObserve2Observer1.kt.
    internal class InitObserve2Observer1(
        private val activity: LiveAudienceActivity
    ) : (PageResponseVo<List<LiveHomeVo>>?) -> Unit {
        /**
         * A missing page count becomes 1. Rooms are appended to the activity list only when that
         * list is mutable; the adapter receives them either way.
         */
        override fun invoke(pageResponseVo: PageResponseVo<List<LiveHomeVo>>?) {
            activity.setTotalPage(pageResponseVo?.pages ?: 1)
            pageResponseVo?.list?.let {
                activity.getLiveList()?.addAll(it)
                activity.getAdapter().setData(it)
            }
        }
    }

    // From InitObserve8Observer1.kt.
    internal class InitObserve8Observer1(
        private val activity: LiveAudienceActivity
    ) : (PageResponseVo<List<LiveHomeVo>>?) -> Unit {
        /**
         * The flag is cleared only when hasNextPage is explicitly false. A null value leaves it
         * unchanged.
         */
        override fun invoke(bannerLive: PageResponseVo<List<LiveHomeVo>>?) {
            activity.logDebug("hasNextPage-->${bannerLive?.hasNextPage}")
            if (bannerLive?.hasNextPage == false) {
                activity.getDecorateViewModel().hasNextPage.value = false
            }
            activity.setTotalPage(bannerLive?.pages ?: 1)
            bannerLive?.list?.let {
                activity.getLiveList()?.addAll(it)
                activity.getAdapter().setData(it)
                activity.getDecorateViewModel().liveBanners.value = it
            }
        }
    }

    // From InitObserve9Error.kt.
    internal class InitObserve9Error(
        private val activity: LiveAudienceActivity
    ) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, message: String?) {
            activity.dismissLoading()
        }
    }

    // From InitObserve9Observer1.kt.
    internal class InitObserve9Observer1(
        private val activity: LiveAudienceActivity
    ) : (List<DecorateLiveRoomVo>?) -> Unit {
        /**
         * Dismisses loading first, then hands the rooms, possibly null, to the decorate view
         * model.
         */
        override fun invoke(decorateLiveRooms: List<DecorateLiveRoomVo>?) {
            activity.dismissLoading()
            activity.getDecorateViewModel().decorateLiveRooms.value = decorateLiveRooms
        }
    }

    // From KickOutOrErrorHandler.kt.
    internal class KickOutOrErrorHandler(private val activity: LiveAudienceActivity) : (Int?, String?) -> Unit {
        /**
         * Code 506018 shows the kick-out dialog. Codes 506015 and 506036 show a video fragment
         * built with type 7 and publish the current room id as ended; 506015 toasts only while
         * loading, while 506036 always toasts a non-null message. Code 506014 finishes the
         * activity, and any other code toasts.
         */
        override fun invoke(code: Int?, msg: String?) {
            when (code) {
                506018 -> {
                    val dialog = LiveKickOutTipDialog.newInstance()
                    dialog.showForced(activity.supportFragmentManager)
                }
                506015, 506036 -> {
                    activity.showFragment(LivePullFragment.newInstance(null, 7))
                    activity.decorateViewModel.endedRoomId().value = activity.roomId3
                    when (code) {
                        506015 -> if (activity.isLoading && msg != null) ToastUtils.showWithTint(msg)
                        506036 -> if (msg != null) ToastUtils.showWithTint(msg)
                    }
                }
                506014 -> activity.finish()
                else -> if (msg != null) ToastUtils.showWithTint(msg)
            }
        }
    }

    // From LiveInfoObserver.kt.
    internal class LiveInfoObserver(private val activity: LiveAudienceActivity) : (LiveInfoVo?) -> Unit {
        /**
         * Stops the current player before the new fragment replaces it. A null info stops playback
         * and shows nothing. Voice rooms turn auto scroll off. Other rooms turn it on, and a type
         * 7 room loaded while loading also sets the auto-scroll state.
         */
        override fun invoke(liveInfo: LiveInfoVo?) {
            activity.liveInfo = liveInfo
            activity.liveManager?.stopPlay()
            liveInfo?.let {
                if (it.isVoiceRoom) {
                    activity.showFragment(VoiceRoomFragment.newInstance(it))
                    activity.layoutManager?.setAutoScroll(false, it.roomType)
                } else {
                    if (it.roomType == 7 && activity.isLoading) {
                        activity.decorateViewModel.autoScrollState().value = true
                    }
                    activity.showFragment(LivePullFragment.newInstance(it))
                    activity.layoutManager?.setAutoScroll(true, it.roomType)
                }
            }
        }
    }

    // From LoadMenuList.kt.
    internal suspend fun loadMenuList() {
        // Publishes a fresh window, then restarts menu paging at page 1 with an empty cache. The
        // page 1 response arrives through onFollowMenuListResult.
        val menuList = buildMenuList()
        decorateViewModel.menuLiveList().value = menuList
        liveViewModel.refresh()
        cacheList.clear()
        menuPage = 1
        liveViewModel.requestPage(menuPage)
    }

    // From MenuPageResponseObserver.kt.
    internal class MenuPageResponseObserver(private val activity: LiveAudienceActivity) : (PageResponseVo<out List<LiveHomeVo>>?) -> Unit {
        override fun invoke(response: PageResponseVo<out List<LiveHomeVo>>?) {
            // A random response is dropped entirely, and menuPage is not advanced.
            val isRandom = response?.ext?.random ?: false
            if (isRandom) return

            activity.maxMenuPage = response?.pages ?: 1
            response?.list?.let { list ->
                activity.cacheList.addAll(list)
                // listMode 1 is MODE_REVERSE, so only a pager already showing menu lists takes
                // this page.
                if (activity.listMode == 1) {
                    activity.adapter.setList(list)
                }
                // Page 1 publishes the whole cache with the page bounds. Later pages publish only
                // their own rooms. Example: a first response with 3 pages sets maxMenuPage to 3,
                // posts the init list and moves menuPage to 2.
                if (activity.menuPage == 1) {
                    activity.decorateViewModel.followMenuInitList().value = LiveFollowMenuListInitVo(
                        activity.cacheList,
                        activity.menuPage,
                        activity.maxMenuPage,
                    )
                } else {
                    activity.decorateViewModel.followMenuMoreList().value = LiveFollowMenuListVo(list)
                }
            }
            // Advances even when the response carries no list.
            activity.menuPage++
        }
    }

    // From ShowLiveMsgKeyBoardListener.kt.
    internal class ShowLiveMsgKeyBoardListener(
        private val activity: LiveAudienceActivity
    ) : KeyboardHeightWatcher.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            // The first height reported after registration only marks the watcher ready and is not
            // forwarded.
            if (activity.isKeyboardReady()) {
                activity.getDecorateViewModel().setKeyboardHeight(height)
            } else {
                activity.setKeyboardReady(true)
            }
        }
    }

    internal object InitObserve2Error : (Int?, String?) -> Unit {
        /**
         * Shows the message when one is present. The code is not used.
         */
        override fun invoke(code: Int?, message: String?) {
            message?.let {
                ToastUtils.showToast(it)
            }
        }
    }

    internal object InitObserve8Error : (Int?, String?) -> Unit {
        /**
         * Same behaviour as InitObserve2Error, used for the alternate home list.
         */
        override fun invoke(code: Int?, message: String?) {
            message?.let {
                ToastUtils.showToast(it)
            }
        }
    }
}
