/*
 * Fetches paged home live-room lists from LiveTagRepository into a private LiveData, which
 * observers read through homeRoomLiveData. It also offers an observe helper that keeps LiveData
 * dispatching after an observer throws.
 */
package com.module.live.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.LiveHomeVo
import com.module.live.repo.LiveTagRepository

class LiveTagViewModel: BaseViewModel() {

    private val repository = LiveTagRepository()

    private val homeRoomResult = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()

    /**
     * A var that holds the same instance; if it is reassigned, observers of the new value stop
     * seeing what getHomeLiveRoom posts.
     */
    var homeRoomLiveData = homeRoomResult

    /**
     * 首页获取直播房间列表
     * @param page Int
     */

    fun getHomeLiveRoom(
        page: Int,
        homeTagId: String? = null,
        tagId: String? = null,
        liveRoomId: String? = null,
        country: String? = null,
        recommendCountry: String? = null

    ) {
        // Each call replaces the previous value rather than adding to it, and filters left null
        // are passed to the repository unchanged.
        launchResult(homeRoomResult, {
            repository.getHomeLiveRoom(page, homeTagId, tagId, liveRoomId, country, recommendCountry)
        })
    }

    /**
     * Declared as a member extension, so it can only be called in the scope of a LiveTagViewModel.
     */
    fun <T> MutableLiveData<T>.safeObserve(owner: LifecycleOwner, onChange: (T) -> Unit) {
        observe(owner) {
            try {
                onChange(it)
            } catch (e: Exception) {
                // A throwing observer leaves LiveData's private dispatching flag set, which blocks
                // later dispatches. The flag is cleared by reflection on LiveData and the
                // exception is swallowed.
                val mDispatchingValueField = LiveData::class.java.getDeclaredField("mDispatchingValue")
                mDispatchingValueField.isAccessible = true
                mDispatchingValueField.setBoolean(this, false)
            }
        }
    }



}
