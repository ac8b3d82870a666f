package com.hoho.base.service

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.RoomInfoVo
import com.hoho.net.ApiResult

interface ILivePullService : IProvider {
    /**
     * 打开直播间。
     *
     * @param activity 当前 Activity
     * @param url 直播间 url
     * @param autoPlay 是否自动播放
     * @param prevEventType 上一页面事件类型
     * @param idx 当前元素在列表中的位置
     */
    fun openLivePlayer(
        activity: FragmentActivity?,
        url: String?,
        autoPlay: Boolean,
        prevEventType: Int?,
        idx: Int?
    )

    /**
     * 根据 roomId 拉取房间信息。
     */
    suspend fun fetchRoomInfo(roomId: Long): ApiResult<RoomInfoVo>
    suspend fun requestLiveRoomInfo(roomId: Long): ApiResult<RoomInfoVo>

    /**
     * Takes a non-null room string, whereas openLivePlayer accepts a nullable activity and url.
     */
    fun openRoomByUrl(room: String)

    fun releasePlayer()
    fun resumePlayer()
}
