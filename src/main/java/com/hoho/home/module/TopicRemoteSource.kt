/*
 * Fetches hot topics page by page and single topic details through HomeApi, returning the
 * service's ResultVo unchanged.
 */
package com.hoho.home.module

import app.api.HomeApi
import com.hoho.base.model.TopicVo
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine

class TopicRemoteSource {

    /**
     * Built on first use.
     */
    private val homeApi: HomeApi by lazy {
        NetEngine.getLazyInstance().createService(HomeApi::class.java)
    }

    suspend fun requestHotTopics(page: Int): ResultVo<List<TopicVo>> {
        return homeApi.getHotTopics(page)
    }

    suspend fun requestTopicDetail(topicId: Long): ResultVo<TopicVo> {
        return homeApi.getTopic(topicId)
    }
}
