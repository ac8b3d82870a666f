/*
 * Declares the video module's suspend calls for call history, recommendations, user media, follow,
 * delete and info upload, each returning an ApiResult. As an ARouter IProvider, it is resolved by
 * other modules.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.JsonArray
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import java.util.HashMap

/**
 * 视频模块服务接口
 */
interface IVideoService : IProvider {
    /**
     * pageSize defaults to 20, so requestVideoCallHistory(1) asks for page 1 with 20 items;
     * requestUserVideoCallHistory has the same default.
     */
    suspend fun requestVideoCallHistory(pageNo: Int, pageSize: Int = 20): ApiResult<PageResponseVo<List<VideoHistoryVo>>>
    suspend fun uploadVideoInfo(userId: String, h5Type: Int, location: JsonArray): ApiResult<Any>
    suspend fun requestVideoFollow(userId: Long, isFollow: Boolean): ApiResult<Any>
    suspend fun requestRecommendVideos(sourceName: Int): ApiResult<PageResponseVo<List<VideoDetailVo>>>
    suspend fun requestUserVideoCallHistory(pageNo: Int, pageSize: Int = 20): ApiResult<PageResponseVo<List<VideoHistoryVo>>>
    /**
     * params defaults to null and is a java.util.HashMap with Any values, so a single map can
     * carry values of mixed types.
     */
    suspend fun requestUserMedias(userId: String,pageNo: Int,pageSize: Int,params: HashMap<String, Any>? = null): ApiResult<PageResponseVo<List<VideoDetailVo>>>
    suspend fun requestVideoDelete(id: Long)   : ApiResult<Any>
}
