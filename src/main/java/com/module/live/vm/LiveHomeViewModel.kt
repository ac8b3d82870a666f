package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.model.DecorateLiveRoomItemVo
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.ui.BaseViewModel
import com.module.live.model.LiveFollowMenuItemClickVo
import com.module.live.model.LiveFollowMenuListInitVo
import com.module.live.model.LiveFollowMenuListVo
import com.module.live.model.LiveHomeVo

/**
 * This class only holds state and makes no requests. Every field starts without a value, so
 * observers are not called until something writes to that field.
 */
class LiveHomeViewModel : BaseViewModel() {

    // 房间ID
    private val roomId = MutableLiveData<Long>()
    // 房间名称
    private val title = MutableLiveData<String>()
    // 刷新
    @get:JvmName("refreshingValue") val refreshing = MutableLiveData<Boolean>()
    // 用户ID
    private val userId = MutableLiveData<Long>()
    fun getUserId(): MutableLiveData<Long> = userId
    // 菜单
    @get:JvmName("menuVisibleValue") val menuVisible = MutableLiveData<Boolean>()
    // 菜单是否可用
    @get:JvmName("menuEnabledValue") val menuEnabled = MutableLiveData<Boolean>()
    // 菜单选中的下标
    private val menuPosition = MutableLiveData<Int>()
    // 菜单初始化数据
    @get:JvmName("menuListInitValue") val menuListInit = MutableLiveData<LiveFollowMenuListInitVo>()
    // 菜单添加数据
    @get:JvmName("menuListValue") val menuList = MutableLiveData<LiveFollowMenuListVo>()
    private val menuItemClick = MutableLiveData<LiveFollowMenuItemClickVo>()
    // 直播间列表
    private val homeList = MutableLiveData<List<LiveHomeVo>>()
    // 关注直播间列表
    @get:JvmName("followListValue") val followList = MutableLiveData<List<LiveHomeVo>>()
    // 是否可以加载更多数据
    private val loadingMore = MutableLiveData<Boolean>()
    // 直播间数据
    private val decorateRooms = MutableLiveData<List<DecorateLiveRoomVo>>()
    @get:JvmName("decorateRoomItemValue") val decorateRoomItem = MutableLiveData<DecorateLiveRoomItemVo>()
    private val homeLoading = MutableLiveData<Boolean>()
    @get:JvmName("hasMoreValue") val hasMore = MutableLiveData<Boolean>()
    // 空状态
    private val emptyState = MutableLiveData<Boolean>()
    // 推荐直播间
    private val featuredHome = MutableLiveData<LiveHomeVo>()

    // 房间ID
    fun getRoomId(): MutableLiveData<Long> = roomId
    // 房间名称
    fun getTitle(): MutableLiveData<String> = title
    // 刷新
    fun getRefreshing(): MutableLiveData<Boolean> = refreshing
    // 菜单
    fun getMenuVisible(): MutableLiveData<Boolean> = menuVisible
    // 菜单是否可用
    fun getMenuEnabled(): MutableLiveData<Boolean> = menuEnabled
    // 菜单选中的下标
    fun getMenuPosition(): MutableLiveData<Int> = menuPosition
    // 点击菜单数据
    fun getMenuItemClick(): MutableLiveData<LiveFollowMenuItemClickVo> = menuItemClick
    // 菜单添加数据
    fun getMenuList(): MutableLiveData<LiveFollowMenuListVo> = menuList
    // 菜单初始化数据
    fun getMenuListInit(): MutableLiveData<LiveFollowMenuListInitVo> = menuListInit
    // 直播间列表
    fun getHomeList(): MutableLiveData<List<LiveHomeVo>> = homeList
    // 关注直播间列表
    fun getFollowList(): MutableLiveData<List<LiveHomeVo>> = followList
    // 是否可以加载更多数据
    fun getLoadingMore(): MutableLiveData<Boolean> = loadingMore
    // 直播间数据
    fun getDecorateRooms(): MutableLiveData<List<DecorateLiveRoomVo>> = decorateRooms
    fun getDecorateRoomItem(): MutableLiveData<DecorateLiveRoomItemVo> = decorateRoomItem
    /**
     * The getter name differs from the field name; it returns homeLoading.
     */
    fun getHomeLoadingState(): MutableLiveData<Boolean> = homeLoading
    fun getHasMore(): MutableLiveData<Boolean> = hasMore
    // 空状态
    fun getEmptyState(): MutableLiveData<Boolean> = emptyState
    // 推荐直播间
    fun getFeaturedHome(): MutableLiveData<LiveHomeVo> = featuredHome

    // Names LiveAudienceActivity uses for the fields above.
    @get:JvmName("homeLoadingStateValue") val homeLoadingState get() = homeLoading
    @get:JvmName("decorateLiveRoomsValue") val decorateLiveRooms get() = decorateRooms
    val liveBanners get() = homeList
    val hasNextPage get() = loadingMore
    val selectedLiveRoom get() = featuredHome
    fun endedRoomId() = roomId
    fun autoScrollState() = homeLoading
    fun followMenuInitList() = menuListInit
    fun followMenuMoreList() = menuList
    // The room password the audience typed; the activity reloads the room with it.
    val gameState = MutableLiveData<String?>()
    private val keyboardHeight = MutableLiveData<Int>()
    fun setKeyboardHeight(height: Int) { keyboardHeight.value = height }
    fun getKeyboardHeight(): MutableLiveData<Int> = keyboardHeight

    // The video room's side menu: the recommended rooms (the activity's menuLiveList, the window of the
    // pager's rooms from the current one), and whether the rooms' list has a next page (the activity's
    // hasNextPage; false marks the menu's end).
    private val recommendRooms = MutableLiveData<List<LiveHomeVo>>()
    fun recommendList() = recommendRooms
    fun menuLiveList() = recommendRooms
    fun refreshState() = loadingMore
    // true while the pager moves to another room, so the room left keeps the IM group for the next one.
    private val switchingRoom = MutableLiveData<Boolean>()
    fun switchRoom() = switchingRoom
    // An activity message in the room asks the host to reload its activity entries.
    private val activityEvents = MutableLiveData<Boolean>()
    fun activityEvent() = activityEvents

    /**
     * postValue can be called from any thread, but the new index is delivered later on the main
     * thread. Right after this call, getMenuPosition().value may still hold the old index. If
     * several positions are posted before delivery, only the last one reaches observers.
     */
    fun setMenuPosition(position: Int) {
        menuPosition.postValue(position)
    }

}
