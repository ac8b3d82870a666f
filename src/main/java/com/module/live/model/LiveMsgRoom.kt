package com.module.live.model

//进入房间
class LiveMsgRoom(val roomId: Long = 0, val roomType: Int = 0)
