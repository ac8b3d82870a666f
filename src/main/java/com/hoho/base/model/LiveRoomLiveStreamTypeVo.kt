/*
 * Describes one stream type with its room types; the three flags are derived from liveStreamType.
 */
package com.hoho.base.model

/**
 * 描述：直播类型
 * */
data class LiveRoomLiveStreamTypeVo(
    val name:String,
    /**
     * 类型 1直播 2连麦 3派对
     */
    val liveStreamType:Int,

    val roomTypeList:ArrayList<LiveRoomTypeVo>
){
    /**
     * A code other than 1, 2 or 3 leaves all three flags false.
     */
    val isLive: Boolean
        get() =  liveStreamType==1
    val isParty: Boolean
        get() =  liveStreamType==3
    val isCall: Boolean
        get() =  liveStreamType==2
}
