/*
 * Fetches hot topics and topic details from TopicRemoteSource, running each call inside
 * BaseRepository's executeRequest and converting its non-paged result with
 * coverResultVo2RequestState.
 */
package com.hoho.home.repo

import com.hoho.base.model.TopicVo
import com.hoho.base.other.BaseRepository
import com.hoho.home.module.TopicRemoteSource
import com.hoho.net.ApiResult

/**
 * 话题仓库
 * 封装 TopicRemoteSource 的话题相关接口
 */
class TopicRepository : BaseRepository() {

    /**
     * Created on the first request, not when the repository is built.
     */
    private val topicRemoteSource by lazy { TopicRemoteSource() }

    /**
     * 请求热门话题列表
     */
    suspend fun requestHotTopics(limit: Int): ApiResult<List<TopicVo>>? {
        return executeRequest {
            coverResultVo2RequestState(topicRemoteSource.requestHotTopics(limit))
        }
    }

    /**
     * 请求话题详情
     */
    suspend fun requestTopicDetail(topicId: Long): ApiResult<TopicVo>? {
        return executeRequest {
            coverResultVo2RequestState(topicRemoteSource.requestTopicDetail(topicId))
        }
    }
}
