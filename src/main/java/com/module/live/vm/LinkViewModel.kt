/*
 * Exposes seat-queue operations for a room. Each method runs a LinkRepository call through
 * launchRequest and posts the ApiResult into its own MutableLiveData, for views to observe.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchRequest
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.repo.LinkRepository

class LinkViewModel : BaseViewModel() {

    val linkRepository = LinkRepository()

    val voiceQueueState = MutableLiveData<ApiResult<List<LinkQueueListVo>>>()

    /**
     * This is an alias of getVoiceQueueList, and both post into voiceQueueState.
     */
    fun requestVoiceQueueList(roomId: String) = getVoiceQueueList(roomId)
    fun getVoiceQueueList(roomId: String) {
        launchRequest(voiceQueueState, {
            linkRepository.requestQueue(roomId)
        })
    }

    val deleteSeatState = MutableLiveData<ApiResult<Any>>()

    fun requestDeleteSeatQueue(roomId: String, userId: String) {
        launchRequest(deleteSeatState, {
            linkRepository.requestDeleteSeatQueue(roomId, userId)
        })
    }

    val noRoomDeleteSeatState = MutableLiveData<ApiResult<Any>>()

    /**
     * Makes the same repository call as requestDeleteSeatQueue but posts into
     * noRoomDeleteSeatState, so observers of the two flows receive separate results.
     */
    fun requestNoRoomDeleteSeatQueue(roomId: String, userId: String) {
        launchRequest(noRoomDeleteSeatState, {
            linkRepository.requestDeleteSeatQueue(roomId, userId)
        })
    }

    val userQueueState = MutableLiveData<ApiResult<List<LinkQueueListVo>>>()

    /**
     * The whole ID list goes in one request, and the returned queue entries land in
     * userQueueState.
     */
    fun requestUserIds(userIds: List<String>) {
        launchRequest(userQueueState, {
            linkRepository.requestUserIds(userIds)
        })
    }
}
