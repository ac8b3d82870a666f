/*
 * Declares the search module's single suspend call, which returns one page of UserInfoVo results
 * in an ApiResult, behind ARouter's IProvider so other modules can look it up.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult

/**
 * 搜索模块服务接口
 */
interface ISearchService : IProvider {
    suspend fun requestSearchUsers(pageNo: Int, params: String?): ApiResult<PageResponseVo<List<UserInfoVo>>>
}
