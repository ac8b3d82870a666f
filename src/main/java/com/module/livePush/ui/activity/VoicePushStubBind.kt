/*
 * Applies the same inflate-once caching to the voice room's two ViewStubs. The full-screen gift
 * binding comes from packetGameStub and the turntable binding from giftStub. Each inflate method
 * binds on its first call and returns the cached binding afterwards. isStubInflated checks the
 * turntable's state without inflating it.
 */
package com.module.livePush.ui.activity

import app.ui.binding6.LiveFullScreenGiftBinding
import app.ui.binding6.LiveVoiceRoomBinding
import app.ui.binding6.TurntableBinding

/**
 * @Description: 语音直播页面 ViewStub 绑定管理类
 */
class VoicePushStubBind(private val mAnchorVoicePushBinding: LiveVoiceRoomBinding) {

    fun getFullGifStub(): LiveFullScreenGiftBinding = inflateFullGifStub { }
    fun getStub(): TurntableBinding = inflateStub()
    val isStubInflated: Boolean
        get() = this::stub.isInitialized

    private lateinit var fullGifStub: LiveFullScreenGiftBinding
    private lateinit var stub: TurntableBinding
    /**
     * firstInit runs once, right after the binding is stored. When getFullGifStub is the first
     * caller, the block is empty, so no setup ever runs.
     */
    fun inflateFullGifStub(firstInit: () -> Unit): LiveFullScreenGiftBinding {
        return if (!this::fullGifStub.isInitialized) {
            fullGifStub = LiveFullScreenGiftBinding.bind(mAnchorVoicePushBinding.packetGameStub.inflate())
            firstInit.invoke()
            fullGifStub
        } else {
            fullGifStub
        }
    }

    private fun inflateStub(): TurntableBinding {
        return if (!this::stub.isInitialized) {
            stub = TurntableBinding.bind(mAnchorVoicePushBinding.giftStub.inflate())
            stub
        } else {
            stub
        }
    }

}
