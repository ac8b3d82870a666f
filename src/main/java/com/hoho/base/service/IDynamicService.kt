/*
 * ARouter provider contract for actions on one dynamic, identified by a string id: fetching its
 * detail, deleting it, liking or unliking it, and commenting on it.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.DynamicCommentPageVo
import com.hoho.base.model.DynamicDetailVo
import com.hoho.net.ApiResult

interface IDynamicService : IProvider {
    suspend fun fetchDynamicDetail(id: String): ApiResult<DynamicDetailVo>
    suspend fun deleteDynamic(id: String): ApiResult<Any>
    suspend fun setDynamicLiked(id: String, liked: Boolean): ApiResult<Any>
    /**
     * receiver defaults to null, so callers may leave it out. The reply is a comment page rather
     * than a single comment.
     */
    suspend fun postDynamicComment(
        id: String,
        content: String,
        receiver: String? = null
    ): ApiResult<DynamicCommentPageVo>
}
