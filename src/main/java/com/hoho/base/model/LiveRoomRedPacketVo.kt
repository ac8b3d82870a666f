/*
 * Carries one live-room red packet between screens as a parcelable record, ordered by server start
 * time.
 */
package com.hoho.base.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

//Live- Room redpacket

@Parcelize
data class LiveRoomRedPacketVo(

    var frame: String? = null,
    var isSuper: Boolean = false,
    var nickName: String? = null,

    var portrait: String? = null,
    var redPacketId: Long = 0,
    var startTime: Long = 0,//开始时间 - 服务器
    var localStartTime: Long = 0,
    var type: Int? = null,
    var userId: Long? = null,
    var amount: Int? = null,
    var num: Int? = null,

    var seconds: Long = 0
) : Comparable<LiveRoomRedPacketVo>, Parcelable {

    override fun compareTo(other: LiveRoomRedPacketVo): Int {
        // Orders by startTime alone: startTime 100 against 200 gives -1, so sorting puts earlier
        // packets first, and localStartTime is ignored.
        return if(other.startTime > startTime){
            -1
        }else if(other.startTime < startTime){
            1
        }else{
            0
        }
    }

}
