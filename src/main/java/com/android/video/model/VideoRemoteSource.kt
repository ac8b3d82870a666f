/*
 * Forwards video-call, profile, video-list and album requests to a CallApi service that NetEngine
 * creates lazily. Methods that need a request body build a Gson JsonObject with fixed key names
 * and pass it straight through, while the rest pass their arguments as they are. Each result
 * wrapper is returned untouched, so callers handle errors themselves.
 */
package com.android.video.model

import app.api2.CallApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.CallFee
import com.hoho.base.model.CallVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine

class VideoRemoteSource {
    /**
     * Built on first use and then shared by every method of this instance.
     */
    private val videoApi: CallApi by lazy {
        NetEngine.getLazyInstance().createService(CallApi::class.java)
    }

    suspend fun getAppraisalTags(): ResultVo<List<AppraisalTag>> {
        return videoApi.getAppraisalTag()
    }

    suspend fun startCall(targetId: String): ResultVo<CallVo> {
        val jsonPost = JsonObject()
        jsonPost.addProperty("userId", targetId)
        return videoApi.startCall(jsonPost)
    }

    /**
     * The sponsor value goes under the key "sponsor" and is sent to the accept endpoint.
     */
    suspend fun startCallBySponsor(sponsor: String): ResultVo<CallVo> {
        val jsonPost = JsonObject()
        jsonPost.addProperty("sponsor", sponsor)
        return videoApi.acceptCall(jsonPost)
    }
    
    /**
     * commentTags is added as a nested JSON array under "tags", next to the numeric score.
     */
    suspend fun submitCallScore(callId: String, score: Int, commentTags: JsonArray): ResultVo<Any> {
        val jsonPost = JsonObject()
        jsonPost.addProperty("callId", callId)
        jsonPost.addProperty("score", score)
        jsonPost.add("tags", commentTags)
        return videoApi.evaluateCall(jsonPost)
    }

    /**
     * count is sent under the key "nth".
     */
    suspend fun getCallFee(callId: String, count: Int): ResultVo<CallFee> {
        val jsonPost = JsonObject()
        jsonPost.addProperty("callId", callId)
        jsonPost.addProperty("nth", count)
        return videoApi.requestCallFee(jsonPost)
    }

    /**
     * @description: 结束通话
     */
    suspend fun hangUpCall(callId: String): ResultVo<Any> {
        val jsonPost = JsonObject()
        jsonPost.addProperty("callId", callId)
        return videoApi.hangupCall(jsonPost)
    }

    /**
     * The callId argument is sent under the key "sponsor", the same key that startCallBySponsor
     * uses.
     */
    suspend fun rejectCall(callId: String): ResultVo<Any> {
        val jsonPost = JsonObject()
        jsonPost.addProperty("sponsor", callId)
        return videoApi.rejectCall(jsonPost)
    }

    suspend fun getUserInfo(userId: String): ResultVo<UserInfoVo> {
        return videoApi.requesetFrame(userId = userId)
    }


    suspend fun getVideoDetails(page: Int): PagedResultVo<List<VideoDetailVo>> {
        return videoApi.requestHomeVideoRecommend(page)
    }

    /**
     * When uid equals the logged-in user's id, null is passed in its place; otherwise the uid goes
     * through. For example, uid "42" with current user "42" requests with null, while uid "7"
     * requests with "7".
     */
    suspend fun getUserVideos(uid: String, page: Int, pageSize: Int): PagedResultVo<List<VideoDetailVo>> {
        if (UserManager.default.getUserId() == uid) {
            return videoApi.requestUserMedias(null,page,pageSize)
        } else {

            return videoApi.requestUserMedias(uid,page,pageSize)
        }
    }

    /**
     * pageSize defaults to 20. This method calls the user call-history endpoint, while
     * getVideoHistoryPage calls the general call-history endpoint with the same default.
     */
    suspend fun getVideoHistory(page: Int, pageSize: Int = 20): PagedResultVo<List<VideoHistoryVo>> {
        return videoApi.requestUserVideoCallHistory(page, pageSize)
    }

    suspend fun getVideoHistoryPage(page: Int, pageSize: Int = 20): PagedResultVo<List<VideoHistoryVo>> {
        return videoApi.requestVideoCallHistory(page, pageSize)
    }

    /**
     * isToggle true posts albumId to the like endpoint and false posts it to the unlike endpoint,
     * and both use the same one-key body.
     */
    suspend fun toggleAlbumLike(albumId: Long, isToggle: Boolean): ResultVo<Any> {
        val jsonPost = JsonObject()
        jsonPost.addProperty("albumId", albumId)
        return when (isToggle) {
            true -> videoApi.likeVideo(jsonPost)
            else -> videoApi.unlikeVideo(jsonPost)
        }
    }


    /**
     * Posts albumId to the add-view endpoint and returns its untyped result.
     */
    suspend fun getAlbumInfo(albumId: Long): ResultVo<Any> {
        val jsonPost = JsonObject()
        jsonPost.addProperty("albumId", albumId)
        return videoApi.addVideoView(jsonPost)
    }

}
