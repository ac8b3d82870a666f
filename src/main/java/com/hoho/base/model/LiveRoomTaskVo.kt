package com.hoho.base.model

//Live- Room task
data class LiveRoomTaskVo(
    val url: String? = null,
)
