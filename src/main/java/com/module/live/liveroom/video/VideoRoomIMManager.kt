/*
 * Provides one lazily created VideoRoomIMManager shared across the process.
 */
package com.module.live.liveroom.video

class VideoRoomIMManager {

    companion object{
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            VideoRoomIMManager()
        }
        fun getInstance() = sInstance
    }
}
