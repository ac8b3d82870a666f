package com.module.live.repo

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.other.BaseRepository
import com.hoho.base.service.ILiveService
import com.hoho.base.service.IUserService

/**
 * Registers this class under this path so ARouter can hand it out as the live service.
 */
@Route(path = "/live/main/service")
class LiveRepository : BaseRepository(), ILiveService {
    /**
     * Nothing to set up here; all work happens per request.
     */
    override fun init(context: Context?) {}

    /**
     * Looked up through ARouter on first access rather than at construction.
     */
    private val userService by lazy { ARouter.getInstance().navigation(IUserService::class.java) }

    /**
     * Every request runs its remote call inside runInIO and returns the result of
     * coverResultVo2RequestState. Null password and sessionId are passed through unchanged.
     */
    suspend fun requestLiveInfo(
        roomId: Long,
        password: String?,
        sessionId: Long?
    ) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveInfo(roomId, password, sessionId)
                .coverResultVo2RequestState()
        }

    /**
     * roomId is a String here, while requestLiveInfo, requestLiveStat and
     * requestLiveRoomNotification take a Long.
     */
    suspend fun requestLivePause(roomId: String) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLivePause(roomId)
                .coverResultVo2RequestState()
        }

    /**
     * Takes no room id, so the remote call is made without one.
     */
    suspend fun requestLiveResume() =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveResume().coverResultVo2RequestState()
        }

    suspend fun requestLiveRoomNotification(roomId: Long) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveRoomNotification(roomId)
                .coverResultVo2RequestState()
        }

    suspend fun requestLiveStat(roomId: Long) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveStat(roomId)
                .coverResultVo2RequestState()
        }

    suspend fun requestLiveUpdateAnnouncement(roomId: String, notification: String) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveAnnouncement(roomId, notification)
                .coverResultVo2RequestState()
        }

    /**
     * Null fields are forwarded as given, with no defaults filled in here.
     */
    suspend fun requestLiveUpdateInfo(
        roomId: String,
        cover: String?,
        title: String?,
        tagId: Int,
        roomType: Int,
        roomPassword: String?,
        isLock: Boolean,
        albumId: Long?
    ) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveUpdateInfo(
                roomId,
                cover,
                title,
                tagId,
                roomType,
                roomPassword,
                isLock,
                albumId
            ).coverResultVo2RequestState()
        }

    suspend fun requestLiveUpdateMic(roomId: String, mic: Boolean) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveUpdateMic(roomId, mic)
                .coverResultVo2RequestState()
        }
}
