package com.hoho.base.manager

import android.os.SystemClock

/**
 * Server clock and the server's live-message switches, from the app config reply: the server time
 * is that reply's time plus the device uptime elapsed since (device time until a reply came).
 * lastTime is the uptime when the viewer last came back to a live room (null while there).
 */
class ServiceTimeManager private constructor() {
    private var serverTime = 0L
    private var localTime = 0L
    private var elapsedRealtime = 0L
    private var giftSignOpen = false

    /** Whether live/IM payloads come encrypted. */
    var decrypt = false

    /** Minutes a gift message stays valid. */
    @get:JvmName("readMsgValidTime") @set:JvmName("writeMsgValidTime")
    var msgValidTime = 0

    var lastTime: Long? = null

    fun setServerTime(time: Long) { serverTime = time }
    fun setLocalTime(time: Long) { localTime = time }
    fun setElapsedRealtime(time: Long) { elapsedRealtime = time }
    fun setDecryptOpen(open: Boolean) { decrypt = open }
    fun getDecryptOpen() = decrypt
    fun setMsgValidTime(minutes: Int) { msgValidTime = minutes }
    fun getMsgValidTime() = msgValidTime
    fun setGiftMessageSignOpen(open: Boolean) { giftSignOpen = open }
    fun getGiftMessageSignOpen() = giftSignOpen
    fun getLiveOnResumeTime(): Long? = lastTime

    fun getServerTime(): Long =
        if (serverTime <= 0L) System.currentTimeMillis() else serverTime + (SystemClock.elapsedRealtime() - elapsedRealtime)
    fun getServiceTime() = getServerTime()
    fun currentTime() = getServerTime()

    companion object {
        private val instance by lazy { ServiceTimeManager() }

        @JvmStatic
        @JvmName("getInstanceAlias45")
        fun getInstance(): ServiceTimeManager = instance
        fun getDefault(): ServiceTimeManager = instance
    }
}
