/*
 * Holds the state for the friend, fan and follower screens as LiveData and fills it from
 * FriendShipRepository through coroutine helpers. Each request method publishes an ApiResult to
 * its own LiveData. List requests carry a page and page-type map built by buildParams, which is
 * passed along as the result's ext. Following or unfollowing can refresh all three lists at page
 * one, and a successful refresh writes its total back into the shared friendCountInfo. That
 * patching only happens after setFriendCountInfo has seeded it. Gift and profile-edit dialogs are
 * handed to services resolved through AppRouter.
 */
package com.hoho.msg.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IGiftService
import com.hoho.base.service.IUserService
import com.hoho.msg.model.NewFollowVo
import com.hoho.msg.repo.FriendShipRepository
import com.hoho.net.ApiResult
import kotlinx.coroutines.CoroutineScope

class FriendShipViewModel : ViewModel() {


    private val repository = FriendShipRepository()

    /**
     * Shared counts that the refresh branches patch in place. They are null until
     * setFriendCountInfo is called, and while they are null no refresh updates them.
     */
    val friendCountInfo = MutableLiveData<FriendCountVo?>()

    val friendsList = MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>?>?>>()
    val fansList = MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>?>?>>()
    val followersList = MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>?>?>>()

    /**
     * Holds the raw fetch result from requestFriendCountInfo. Nothing in this class copies it into
     * friendCountInfo.
     */
    val friendCountState: MutableLiveData<ApiResult<FriendCountVo?>> =
        MutableLiveData()
    val followResult: MutableLiveData<ApiResult<FollowResultVo?>> =
        MutableLiveData()

    val tabIndex = MutableLiveData<Int>()

    val friendShipResult = MutableLiveData<ApiResult<FollowResultVo?>>()
    val messageCount = MutableLiveData<ApiResult<Any?>>()

    val newFollows = MutableLiveData<ApiResult<PageResponseVo<List<NewFollowVo?>?>?>>()

    /**
     * Resolved through AppRouter on first use, so no lookup happens until a gift dialog method
     * runs.
     */
    private val giftService: IGiftService by lazy {
        AppRouter.navigateToService(IGiftService::class.java)
    }

    private val userService: IUserService by lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }

    val roomInfo: MutableLiveData<ApiResult<RoomInfoVo?>> =
        MutableLiveData<ApiResult<RoomInfoVo?>>()


    /**
     * Unlike launchResult, the block passed here must set liveData itself. This helper only posts
     * Loading with the params up front. If launch reports an error, it posts a ClientFailure
     * carrying the throwable and the same params, so observers can tell which page failed.
     */
    private fun <T> launchDetailResult(
        liveData: MutableLiveData<ApiResult<T>>,
        paramsExt: HashMap<String, Any>?,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        liveData.value = ApiResult.Loading(ext = paramsExt)
        //调用launch运行协程中的代码块
        launch(block, onError = {
            //请求失败或异常
            it.printStackTrace()
            liveData.value = ApiResult.ClientFailure(msg = it.message, throwable = it, ext = paramsExt)
        })
    }

    fun requestFollowOrNot(relationUserId: String, follow: Boolean) {
        launchResult(
            followResult,
            { repository.setFollowState(relationUserId, follow) }
        )
    }

    fun requestFollowOrNotAndRefreshAll(relationUserId: String, follow: Boolean) {
        launchDetailResult(followResult, null) {
            val result = repository.setFollowState(relationUserId, follow)
            //刷新三个列表 回显数量
            if (result is ApiResult.Success) {
                requestMyFriends(buildParams(1, 1), null, true)
                requestMyFollowers(buildParams(1, 3), null, true)
                requestMyFans(buildParams(1, 2), null, true)
            }
            followResult.value = result
        }

    }

    fun requestFriendCountInfo() {
        launchResult(
            friendCountState,
            { repository.fetchFriendCount() }
        )
    }

    fun requestFriendShip(relationUserId: String?) {
        launchResult(
            friendShipResult,
            { repository.requestFriendShip(relationUserId) }
        )
    }

    fun requestMessageCount() {
        launchResult(
            messageCount,
            { repository.requestMessageCount() }
        )
    }

    /**
     * These wrappers never refresh counts; they use the launchResult branch with no search word.
     */
    fun requestFriendsList(paramsExt: HashMap<String, Any>) = requestMyFriends(paramsExt)
    fun requestFansList(paramsExt: HashMap<String, Any>) = requestMyFans(paramsExt)
    fun requestFollowersList(paramsExt: HashMap<String, Any>) = requestMyFollowers(paramsExt)

    fun requestMyFans(
        paramsExt: HashMap<String, Any>,
        searchWorld: String? = null,
        refresh: Boolean = false,
    ) {
        // The refresh branch additionally syncs the fan count into friendCountInfo. The plain
        // branch only publishes the page.
        if (refresh) {
            launchDetailResult(fansList, paramsExt) {
                val result = repository.requestMyFans(paramsExt, searchWorld)
                fansList.value = result
                if (result is ApiResult.Success) {
                    //刷新通用数据
                    val friendCount = friendCountInfo.value ?: return@launchDetailResult
                    // A null total keeps the old count. For example, a fansCount of 10 and a page
                    // total of 11 gives 11. The object is changed in place and then reassigned so
                    // that observers are notified.
                    friendCount.fansCount = result.data?.total ?: friendCount.fansCount
                    friendCountInfo.value = friendCount
                }
            }
        } else {
            launchResult(
                fansList,
                { repository.requestMyFans(paramsExt, searchWorld) },
                paramsExt
            )
        }
    }

    fun requestMyFollowers(
        paramsExt: HashMap<String, Any>,
        searchWorld: String? = null,
        refresh: Boolean = false,
    ) {
        // When logged out, nothing is posted, not even Loading, so followersList keeps its
        // previous value.
        if (!UserManager.getDefault().isLogin()) return
        if (refresh) {
            launchDetailResult(followersList, paramsExt) {
                val result = repository.requestMyFollowers(paramsExt, searchWorld)
                followersList.value = result
                if (result is ApiResult.Success) {
                    //刷新通用数据
                    val friendCount = friendCountInfo.value ?: return@launchDetailResult
                    // Same rule as fans: a null total keeps the existing followCount.
                    friendCount.followCount = result.data?.total ?: friendCount.followCount
                    friendCountInfo.value = friendCount
                }
            }
        } else {
            launchResult(
                followersList,
                { repository.requestMyFollowers(paramsExt, searchWorld) },
                paramsExt
            )
        }
    }

    fun requestMyFriends(
        paramsExt: HashMap<String, Any>,
        searchWorld: String? = null,
        refresh: Boolean = false,
    ) {
        if (refresh) {
            launchDetailResult(friendsList, paramsExt) {
                val result = repository.requestMyFriends(paramsExt, searchWorld)
                friendsList.value = result
                if (result is ApiResult.Success) {
                    //刷新通用数据
                    val friendCount = friendCountInfo.value ?: return@launchDetailResult
                    // Same rule again: a null total keeps the existing friendCount.
                    friendCount.friendCount = result.data?.total ?: friendCount.friendCount
                    friendCountInfo.value = friendCount
                }
            }
        } else {
            launchResult(
                friendsList,
                { repository.requestMyFriends(paramsExt, searchWorld) },
                paramsExt
            )
        }
    }

    /**
     * The page number goes straight to the repository without a params map, so newFollows results
     * carry no ext.
     */
    fun requestNewFollow(page: Int) {
        launchResult(
            newFollows,
            { repository.requestNewFollow(page) }
        )
    }

    fun setTabIndex(index: Int) {
        tabIndex.value = index
    }

    fun showEditDialog(supportFragmentManager: FragmentManager) {
        userService.showEditDialog(supportFragmentManager)
    }

    fun showGiftDialog(
        supportFragmentManager: FragmentManager,
        userId: Long,
        scene: Int,
        giftType: Int,
        clickSend: (giftResult: GiftGiveResultVo) -> Unit = {},
    ) {
        // The arguments are mapped by position of meaning: userId goes in as giftId, scene as
        // sendType and giftType as targetFilterType. The default clickSend ignores the give
        // result.
        giftService.postShowGiftDialog(
            supportFragmentManager,
            giftId = userId,
            sendType = scene,
            targetFilterType = giftType,
            onGiveResult = clickSend
        )

    }

    // Closes the open gift panel so that it shows fresh balances the next time it opens.
    fun refreshGiftDialog(supportFragmentManager: FragmentManager) = showGiftPanel(supportFragmentManager)

    fun setFriendCountInfo(friendCountInfoVo: FriendCountVo?) {
        friendCountInfo.value = friendCountInfoVo
    }

    /**
     * For example, buildParams(1, 3) yields a map with key_page 1 and key_page_type 3, the
     * followers request used after a follow change.
     */
    fun buildParams(page: Int, pageType: Int): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("key_page", page)
            put("key_page_type", pageType)
        }
    }

    /**
     * Only dismisses the gift dialog through giftService; refreshGiftDialog delegates here.
     */
    fun showGiftPanel(supportFragmentManager: FragmentManager) {
        giftService.dismissGiftDialog(manager = supportFragmentManager)
    }

    /**
     * 请求房间信息
     */
    fun onLiveRoomInfo(roomId: Long) {
        // Publishes the room lookup to roomInfo, independent of the friendship state above.
        launchResult(
            roomInfo,
            { repository.requestRoomInfo(roomId) }
        )
    }

}
