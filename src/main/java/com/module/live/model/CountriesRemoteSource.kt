package com.module.live.model

import com.hoho.base.model.CountriesCategoryVo
import com.hoho.base.other.PagedResultVo
import com.hoho.net.NetEngine
import app.channel.LiveRoomApi

/**
 * 国家数据源类，负责获取国家分组和直播房间数据
 *
 * 主要功能：
 * - 获取国家分组列表
 * - 获取直播房间分页列表
 */
class CountriesRemoteSource {
    /**
     * 直播API服务接口懒加载
     *
     * 用于处理国家相关的网络请求和数据获取
     */
    private val liveApiService by lazy { NetEngine.getLazyInstance().createService(LiveRoomApi::class.java) }


    /**
     * 获取直播间分页列表
     *
     * @param sort 排序类型，用于指定数据的排序方式
     * @param keyword 查询关键字
     * @return PagedResultVo<LiveHomeVo>? 返回分页的直播间列表数据，可能为null
     */
    suspend fun getHomeLiveRoom(
        sort: Int,
        keyword: String
    ): PagedResultVo<MutableList<LiveHomeVo>>?   = liveApiService.getHomeLiveRoom(page = sort, country = keyword)
    /**
     * 获取国家分组
     *
     * @return PagedResultVo<CountriesCategoryVo>? 返回国家分类列表数据，可能为null
     */
    suspend fun requestCountryGroup(
    ): PagedResultVo<List<CountriesCategoryVo>>?  = liveApiService.getCountryGroups()
}
