/*
 * Declares the room module's contract, mixing UI entry points that take an Activity or
 * FragmentManager with network requests. Most requests are suspend functions returning ApiResult,
 * but requestSeatMicSync returns a Retrofit Call that the caller runs itself. Room seats are
 * exposed as MutableLiveData, and getRoomCapacity answers synchronously.
 */
package com.hoho.base.service

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.internal.LinkedTreeMap
import com.hoho.base.model.GiftVo
import com.hoho.base.model.RankingHomeVo
import com.hoho.base.model.RoomDataVo
import com.hoho.base.other.ResultVo
import com.hoho.net.ApiResult
import com.hoho.yy.im.component.room.ImRoomSeatVo
import retrofit2.Call

/**
 * 房间模块服务接口
 */
interface IRoomService : IProvider {
    /**
     * Both parameters have defaults, so serviceDestoryRoom() alone passes unregister = false and a
     * no-op callback.
     */
    fun serviceDestoryRoom(unregister: Boolean = false, onResult: () -> Unit = {})
    fun closeRoomPage(currentActivity: Activity)
    /**
     * This method returns a Retrofit Call instead of suspending, so the caller gets the response
     * by running execute() or enqueue() on it. Only imMsg has a default, and it is nullable, while
     * roomId comes last and must always be given.
     */
    fun requestSeatMicSync(mode: Int, index: Int, imMsg: String? = "", roomId: Long): Call<ResultVo<RoomDataVo>>
    suspend fun requestRoomTags(categoryIds: List<String>): ApiResult<LinkedTreeMap<String, String>>
    suspend fun requestRanking(): ApiResult<RankingHomeVo>
    fun finishRoomPage(currentActivity: Activity)
    fun showRankDialog(supportFragmentManager: FragmentManager)
    suspend fun requestRoomGifts(roomId: String): ApiResult<List<GiftVo>>
    fun getRoomCapacity(): Int
    fun showRoomDialog(supportFragmentManager: FragmentManager, roomId: String)
    fun serviceShowPay(supportFragmentManager: FragmentManager, scene: String? = null)
    fun openRoomPage(currentActivity: Activity)
    fun jumpToRoom(mContext: Activity)
    /**
     * The type is MutableLiveData, so whoever holds the returned object can also set its value.
     * List entries are nullable, so consumers must handle null seats.
     */
    fun observeRoomSeats(): MutableLiveData<List<ImRoomSeatVo?>>
    /**
     * uid is required while token is nullable.
     */
    suspend fun requestRoomDetail(uid: Long, token: String?): ApiResult<RoomDataVo>
    fun showRoomMenu(
        roomId: Long,
        supportFragmentManager: FragmentManager,
        function1: (String) -> Unit
    )
}
