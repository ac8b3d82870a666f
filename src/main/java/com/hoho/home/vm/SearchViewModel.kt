/*
 * Holds observable search state for the home search screens and starts the network requests behind
 * it. Each request method hands launchResult one of the MutableLiveData fields, typed as an
 * ApiResult of the expected payload, together with a block that calls SearchRepository with the
 * caller's paging and keyword arguments. The keyword, searchWord and hotKeyword fields hold plain
 * strings set through the update methods at the end, while the other fields receive request
 * results. No method here reads one field to drive another.
 */
package com.hoho.home.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.SearchSocietyVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.TopicVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.home.module.SearchAnchorVo
import com.hoho.home.module.SearchRecommendAnchorVo
import com.hoho.home.repo.SearchRepository
import com.hoho.net.ApiResult

class SearchViewModel : BaseViewModel() {

    /**
     * A single repository instance is created with the ViewModel and shared by every request
     * method.
     */
    private val repository = SearchRepository()

    // 搜索关键字

    val keyword = MutableLiveData<String>()
    val searchWord = MutableLiveData<String>()
    /**
     * Paged user search results, filled by getUserSearch through the repository's
     * requestSearchUsers.
     */
    val userSearchResult = MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()

    //获取好友
    val friendsResult = MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>>>>()

    //获取我的关注
    val followersResult = MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>>>>()

    //获取我的粉丝
    val fansResult = MutableLiveData<ApiResult<PageResponseVo<List<SearchUserVo>>>>()

//    获取关注或取消状态
    val followResult = MutableLiveData<ApiResult<FollowResultVo>>()


    val hotKeyword = MutableLiveData<String>()
    val topicSearchResult = MutableLiveData<ApiResult<PageResponseVo<List<TopicVo>>>>()
    val roomSearchResult = MutableLiveData<ApiResult<PageResponseVo<List<RoomSearchVo>>>>()
    val societySearchResult = MutableLiveData<ApiResult<PageResponseVo<List<SearchSocietyVo>>>>()
    val anchorSearchResult = MutableLiveData<ApiResult<PageResponseVo<List<SearchAnchorVo>>>>()
    val liveRoomInfo = MutableLiveData<ApiResult<RoomInfoVo>>()
    val recommendAnchorResult = MutableLiveData<ApiResult<PageResponseVo<List<SearchRecommendAnchorVo>>>>()

    //获取推荐主播数据
    fun requestSearchRecommend(size: Int) {
        // size is forwarded unchanged as the number of recommended anchors to fetch, and no page
        // number is sent with it.
        launchResult(recommendAnchorResult, {
            repository.requestSearchRecommend(size = size)
        })
    }

    //搜索主播
    fun requestSearchAnchor(anchorId: String, page: Int) {
        launchResult(anchorSearchResult, {
            // anchorId is passed to the repository as id, along with the page number.
            repository.requestSearchAnchor(id = anchorId, page = page)
        })
    }

    /**
     * keyword is optional and defaults to null, and it is passed through as is. The society, topic
     * and user searches below follow the same pattern.
     */
    fun getRoomSearch(page: Int, keyword: String? = null) {
        launchResult(roomSearchResult, {
            repository.getRoomSearch(page, keyword)
        })
    }

    fun getSocietySearch(page: Int, keyword: String? = null) {
        launchResult(societySearchResult, {
            repository.getSocietySearch(page, keyword)
        })
    }

    fun getTopicSearch(page: Int, keyword: String? = null) {
        launchResult(topicSearchResult, {
            repository.getTopicSearch(page, keyword)
        })
    }

    fun getUserSearch(page: Int, keyword: String? = null) {
        launchResult(userSearchResult, {
            repository.requestSearchUsers(page, keyword)
        })
    }

    fun onLiveRoomInfo(roomId: Long) {
        launchResult(
            liveRoomInfo,
            block = {
                repository.getRoomInfo(
                    clubId = roomId,
                )
            },
        )
    }

    /**
     * @param relationUserId 关注用户Id
     * @param follow  true:关注  false: 取消关注
     *
     * 关注&&取消关注
     */
    fun requestFollowOrNot(relationUserId:String,follow:Boolean){
        // Both follow and unfollow report into followResult, so its observers get a single stream
        // for both actions.
        launchResult(followResult,{
            repository.setFollowState(
                id = relationUserId,
                isFollow = follow,
            )
        })
    }

    //获取好友列表
    fun requestMyFriends(
        paramsExt: HashMap<String, Any>,
        searchWorld :String? = null
    ){
        launchResult(
            resultLiveData = friendsResult,
            block = { repository.queryFriendUserPage(paramsExt,searchWorld) },
        )
    }

    //获取我的关注
    fun requestMyFollowers(
        paramsExt: HashMap<String, Any>,
        searchWorld :String? = null
    ){
        // Unlike requestMyFriends, this method and requestMyFans also pass paramsExt to
        // launchResult as extra.
        launchResult(
            resultLiveData = followersResult,
            block = { repository.queryFriendUserList(paramsExt,searchWorld) },
            extra = paramsExt
        )
    }

    //获取我的粉丝
    fun requestMyFans(
        paramsExt: HashMap<String, Any>,
        searchWorld :String? = null
    ){
        launchResult(
            resultLiveData = fansResult,
            block = { repository.queryFriendUsers(paramsExt, searchWorld) },
            extra = paramsExt
        )
    }

    /**
     * Setting value on a MutableLiveData must happen on the main thread, so these setters are
     * meant for UI-thread callers. Null is accepted and stored.
     */
    fun updateHotKeyword(value: String?) {
        hotKeyword.value = value
    }

    fun updateKeyword(value: String?) {
        keyword.value = value
    }

    fun updateSearchWord(value: String?) {
        searchWord.value = value
    }

}
