package com.module.live.repo

import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.model.AlbumCreateVo
import com.hoho.base.model.RequestRoomOpenVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.service.ILiveService

/**
 * ARouter registers this class under this path, so other modules can look it up as ILiveService by
 * path without depending on this module at compile time.
 */
@Route(path = "/live/main/service")
class LiveRepository : BaseRepository(), ILiveService {

    /**
     * Created on first use and then reused. Kotlin's default lazy is synchronized, so concurrent
     * first calls share one instance.
     */
    private val userService by lazy {
        createUserService()
    }

    /**
     * Unlike the remoteSource calls below, this and followUser return the service result directly,
     * not through runInIO.
     */
    suspend fun requestUserInfo(key: String, refresh: Boolean) =
        userService.requestUserInfoByKey(key, refresh)

    suspend fun followUser(key: String, refresh: Boolean) =
        friendShipService.followUser(key, refresh)

    suspend fun requestAlbum(type: Int, userId: String, items: List<AlbumCreateVo>) = runInIO {
        remoteSource.requestAlbum(type, userId, items).coverResultVo2RequestState()
    }

    suspend fun requestAlbumDelete(albumId: Long) = runInIO {
        remoteSource.requestAlbumDelete(albumId).coverResultVo2RequestState()
    }

    suspend fun requestUserInfoV2(userId: String) = runInIO {
        userService.requestUserInfoWithType(userId, 10)
    }

    suspend fun requestTurntableSetting() = runInIO {
        remoteSource.requestTurntableSetting().coverResultVo2RequestState()
    }

    suspend fun postLiveOpen(data: RequestRoomOpenVo) = runInIO {
        remoteSource.postLiveOpen(data).coverResultVo2RequestState()
    }

    /**
     * 禁麦/开麦
     */
    suspend fun postLiveMute(mute: Boolean, roomId: String, userId: String) = runInIO {
        remoteSource.postMute(mute, roomId, userId).coverResultVo2RequestState()
    }

    /**
     * 踢出/取消踢出
     */
    suspend fun postLiveKickOut(kick: Boolean, roomId: String, userId: String) = runInIO {
        remoteSource.postKick(kick, roomId, userId).coverResultVo2RequestState()
    }

    /**
     * Nullable sticker fields are forwarded unchanged.
     */
    suspend fun requestUpdateStickerInfo(
        roomId: Long,
        stickerUrl: String?,
        stickerContent: String?
    ) = runInIO {
        remoteSource.requestUpdateStickerInfo(roomId, stickerUrl, stickerContent)
            .coverResultVo2RequestState()
    }

    suspend fun requestUpdateThemeInfo(
        roomId: Long,
        background: String?,
    ) = runInIO {
        remoteSource.requestUpdateThemeInfo(roomId, background).coverResultVo2RequestState()
    }
}
