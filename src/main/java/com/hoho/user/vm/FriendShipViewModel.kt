/*
 * Holds friendship screen state: each request method hands a repository call to launchResult3
 * together with the LiveData that call belongs to, and a separate in-memory user list is mirrored
 * into userListLiveData. The list and its LiveData change only through replaceUserList and
 * updateUserList, or through edits to the mutable list that getUserList returns.
 */
package com.hoho.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hoho.base.ext.launchResult3
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import com.hoho.user.repo.UserRepository

/**
 * @className: com.hoho.user.vm.FriendShipViewModel
 * @description: 关系视图模型
 */
class FriendShipViewModel : ViewModel() {

    /**
     * Created lazily, so the repository is built on the first request.
     */
    private val userRepository by lazy { UserRepository() }

    /**
     * getUserList returns this list as mutable, so a caller's edits change it without notifying
     * observers.
     */
    private val userList = ArrayList<SearchUserVo>()
    private val userListLiveData = MutableLiveData<List<SearchUserVo>>()

    /**
     * 好友结果
     */
    private val friendsResultLiveData =
        MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>>>>()

    /**
     * 粉丝结果
     */
    private val followersResultLiveData =
        MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>>>>()

    /**
     * 好友数量结果
     */
    private val friendCountResultLiveData =
        MutableLiveData<ApiResult<FriendCountVo>>()

    /**
     * 获取用户列表数据
     */
    fun getUserList(): MutableList<SearchUserVo> = userList

    /**
     * 获取用户列表LiveData数据
     */
    fun getUserListLiveData(): MutableLiveData<List<SearchUserVo>> = userListLiveData

    /**
     * 获取粉丝列表
     */
    fun getFollowersResultLiveData(): MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>>>> = followersResultLiveData

    /**
     * 获取好友数量结果
     */
    fun getFriendCountResultLiveData(): MutableLiveData<ApiResult<FriendCountVo>> = friendCountResultLiveData

    /**
     * 获取好友列表
     */
    fun getFriendsResultLiveData() = friendsResultLiveData

    /**
     * 请求好友数量信息
     */
    fun requestFriendCountInfo() {
        launchResult3(friendCountResultLiveData, {
            userRepository.getFriendCount()
        })
    }

    /**
     * 我的粉丝列表请求
     */
    fun requestMyFollowers(paramsExt: HashMap<String, Any>, searchWorld: String? = null) {
        // When the user is not logged in the call returns at once and followersResultLiveData
        // keeps its previous value; requestMyFriends has no such check.
        if (!UserManager.default.isLogin()) return
        launchResult3(followersResultLiveData, {
            userRepository.searchUsers(paramsExt, searchWorld)
        }, paramsExt)
    }

    /**
     * 我的好友列表请求
     */
    fun requestMyFriends(paramsExt: HashMap<String, Any>, searchWorld: String? = null) {
        launchResult3(friendsResultLiveData, {
            // Friends use searchUsersPaged while followers use searchUsers, with the same
            // paramsExt also passed as the third argument.
            userRepository.searchUsersPaged(paramsExt, searchWorld)
        }, paramsExt)
    }

    /**
     * 替换列表数据
     * @param list 用户列表数据
     */
    fun replaceUserList(list: List<SearchUserVo>) {
        this.userList.clear()
        this.userList.addAll(list)
        // Observers receive this same ArrayList instance, so a later replaceUserList clears and
        // refills what they already hold.
        this.userListLiveData.value = this.userList
    }

    /**
     * 更新列表数据
     * @param list 用户列表数据
     */
    fun updateUserList(list: List<SearchUserVo>) {
        // userList stays untouched, so after replaceUserList(a) then updateUserList(b),
        // getUserList still returns the items of a while observers see b.
        this.userListLiveData.value = list
    }

}
