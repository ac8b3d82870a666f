/*
 * Keeps a voice room's seat list in step with microphone updates and sends live-room messages.
 * seatInfoListChange copies the incoming mic entries, writes status, mute, type, headdress and
 * gift value onto the caller's seats, and publishes them at once. It then asks VoiceRoomIMManager
 * for the users who newly took a seat, and bindMicInfo adds their names and avatars and publishes
 * the same list again. sendLiveMsg hands a message to the repository, and the result is posted to
 * liveMsgLiveData.
 */
package com.module.livePush.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.log.Logger
import com.hoho.base.model.ResponseBean
import com.hoho.base.model.VoiceRoomSeatVo
import com.module.live.liveroom.voice.VoiceRoomIMManager
import com.module.live.liveroom.voice.VoiceRoomMicInfo
import com.module.live.liveroom.voice.VoiceUserInfo
import com.module.live.model.LiveMsgVo
import com.module.live.vm.LiveViewModel
import com.module.livePush.repo.PushImRepository

class AnchorVoiceViewModel : LiveViewModel() {


    private val mRepository: PushImRepository by lazy { PushImRepository() }
    private val mVoiceRoomSeatLiveData = MutableLiveData<List<VoiceRoomSeatVo>>()


    /**
     * Exposes the same LiveData object as the private field, so observers get both publications
     * from seatInfoListChange.
     */
    val seatListLiveData: MutableLiveData<List<VoiceRoomSeatVo>> = mVoiceRoomSeatLiveData


    val liveMsgLiveData = MutableLiveData<ResponseBean<LiveMsgVo>>()





    /**
     * 用查询到的用户信息补全麦位信息
     */
    private fun bindMicInfo(
        mVoiceRoomSeatList: List<VoiceRoomSeatVo>,
        seatInfoList: List<VoiceRoomMicInfo>,
        cacheInfoMap: Map<String, VoiceUserInfo>
    ) {


        // Seats and mic entries are matched by index, so the seat list must be at least as long as
        // seatInfoList.
        for (i in seatInfoList.indices) {
            val seatInfo = seatInfoList[i]
            val userInfo = cacheInfoMap[seatInfo.userId]
            if (userInfo != null) {
                // seatInfoListChange already set this seat's userId to the mic entry's id, so this
                // check fails only if a later update has put a different user on the seat before
                // the lookup returned.
                if (userInfo.userId.equals(mVoiceRoomSeatList[i].userId)) {
                    mVoiceRoomSeatList[i].userName = userInfo.userName
                    mVoiceRoomSeatList[i].userAvatar = userInfo.avatarURL
                    mVoiceRoomSeatList[i].isUserMute = seatInfo.mute
                    mVoiceRoomSeatList[i].isSeatMute = seatInfo.seatMute
                    mVoiceRoomSeatList[i].userType = seatInfo.userType
                    mVoiceRoomSeatList[i].userHeaddress=seatInfo.userHeaddress
                    mVoiceRoomSeatList[i].giftValue = seatInfo.giftValue
                }
            }
        }
        // The caller's list is changed in place and published again, now with names and avatars.
        mVoiceRoomSeatLiveData.value = mVoiceRoomSeatList
        Logger.error("_mVoiceRoomSeatLiveData2::$mVoiceRoomSeatList", "AnchorVoiceViewModel")
        Logger.error("voiceRoomMicInfo::$seatInfoList", "AnchorVoiceViewModel")
    }

    /**
     * 更新麦位信息和用户信息
     */
    fun seatInfoListChange(
        mVoiceRoomSeatList: List<VoiceRoomSeatVo>,
        micInfoList: List<VoiceRoomMicInfo>?
    ) {
        launchUI {
            if (micInfoList == null) {
                return@launchUI
            }
            // Copies the mic entries so the fields bindMicInfo reads later cannot be changed
            // through the caller's objects.
            val seatInfoList = mutableListOf<VoiceRoomMicInfo>()
            for (i in micInfoList.indices) {
                val seatInfo = micInfoList[i]
                seatInfoList.add(VoiceRoomMicInfo().apply {
                    userId = seatInfo.userId
                    mute = seatInfo.mute
                    seatMute = seatInfo.seatMute
                    status = seatInfo.status
                    userType= seatInfo.userType
                    userHeaddress= seatInfo.userHeaddress
                    giftValue= seatInfo.giftValue
                })
            }

            Logger.error("seatInfoList::$seatInfoList", "seatInfoList")

            //需要查询用户信息的用户id
            val allUserIdList = mutableListOf<String>()

            //先渲染麦位信息
            for (i in seatInfoList.indices) {
                // Throws if mVoiceRoomSeatList is shorter than micInfoList, since both lists are
                // read at index i.
                val seatInfo = mVoiceRoomSeatList[i]
                val micInfo = seatInfoList[i]

                //麦上用户没有缓存用户信息，则需要查询
                if (!TextUtils.isEmpty(micInfo.userId)
                    && !micInfo.userId.equals(seatInfo.userId)
                ) {
                    micInfo.userId?.let {
                        allUserIdList.add(it)
                    }
                }
                // For example, status 3 sets both isUsed and isClose to true, while status 2
                // closes an empty seat. Any other value leaves both flags unchanged.
                when (micInfo.status) {
                    0 -> {
                        seatInfo.isUsed = false
                        seatInfo.isClose = false
                    }

                    1 -> {
                        seatInfo.isUsed = true
                        seatInfo.isClose = false
                    }

                    2 -> {
                        seatInfo.isUsed = false
                        seatInfo.isClose = true
                    }

                    3 -> {
                        seatInfo.isUsed = true
                        seatInfo.isClose = true
                    }
                }
                seatInfo.apply {
                    userId =  micInfo.userId            //用户id
                    isSeatMute =  micInfo.seatMute         //麦位是否禁麦
                    isUserMute =  micInfo.mute              //用户是否禁麦
                    userType= micInfo.userType
                    userHeaddress= micInfo.userHeaddress
                    giftValue= micInfo.giftValue
                }
            }
            mVoiceRoomSeatLiveData.value = mVoiceRoomSeatList
            Logger.error(
                "_mVoiceRoomSeatLiveData::$mVoiceRoomSeatList",
                "AnchorVoiceViewModel"
            )
            // The result code is ignored. When userInfoList is null, the seats keep the partial
            // data published above.
            VoiceRoomIMManager.instance.getUserInfoList(allUserIdList){code, _, userInfoList ->
                userInfoList?.let {
                    val userInfoMap: MutableMap<String, VoiceUserInfo> =
                        HashMap()
                    for (info in userInfoList) {
                        info.userId?.let { userId ->
                            userInfoMap[userId] = info
                        }
                    }
                    // Only users returned by the lookup are filled in. Entries with a null userId
                    // are skipped when the map is built.
                    bindMicInfo(mVoiceRoomSeatList, seatInfoList, userInfoMap)
                }
            }

        }
    }


    /**
     * 发送直播间消息
     */
    fun sendLiveMsg(roomId:Long,msg: LiveMsgVo) {
        // response(...) supplies success and error callbacks tied to liveMsgLiveData. The
        // repository calls them with the send result.
        val responseStatus = response(liveMsgLiveData)
        mRepository.sendMessage(roomId,msg, responseStatus.success, responseStatus.error)
    }
}
