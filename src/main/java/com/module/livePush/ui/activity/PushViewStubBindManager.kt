/*
 * Inflates optional parts of the live-room layout from its ViewStubs on demand and caches the
 * resulting bindings. Each stub has a lateinit field and an inflate method that inflates and binds
 * on the first call, then returns the cached binding on later calls. Because of this, each
 * ViewStub is inflated at most once, which matters because Android allows a ViewStub to be
 * inflated only once. The get methods are shorthands for the inflate methods. isStubDInflated lets
 * callers check the turntable's state without causing inflation.
 */
package com.module.livePush.ui.activity

import app.ui.binding6.LiveFullScreenGiftBinding
import app.ui.binding6.LiveRoomBinding
import app.ui.binding6.LiveUpdateInfoBinding
import app.ui.binding6.PauseLayoutBinding
import app.ui.binding6.PkGifLayoutBinding
import app.ui.binding6.TurntableBinding

/**
 * @Description:     直播页面 ViewStub 绑定管理类
 */
class PushViewStubBindManager(private val mActivityAnchorLivePushBinding: LiveRoomBinding) {

    /**
     * Whether each lateinit field is initialized doubles as the flag recording that its stub has
     * been inflated.
     */
    private lateinit var fullGifStub: LiveFullScreenGiftBinding
    private lateinit var stubB: PauseLayoutBinding
    private lateinit var stubC: LiveUpdateInfoBinding
    private lateinit var stubD: TurntableBinding
    private lateinit var stubE: PkGifLayoutBinding

    fun getFullGifStub(): LiveFullScreenGiftBinding = inflateFullGifStub { }
    fun getStubB(): PauseLayoutBinding = inflateStubB()
    fun getStubE(): PkGifLayoutBinding = inflateStubE()
    fun getStubD(): TurntableBinding = inflateStubD()
    fun getStubC(): LiveUpdateInfoBinding = inflateStubC()
    /**
     * Reports the turntable state without inflating it; getStubD would inflate it as a side
     * effect.
     */
    val isStubDInflated: Boolean
        get() = this::stubD.isInitialized

    /**
     * firstInit runs only on the first inflation, after the binding is stored. getFullGifStub
     * passes an empty block, so if it is the first caller, any one-time setup is skipped for good.
     */
    fun inflateFullGifStub(firstInit: () -> Unit): LiveFullScreenGiftBinding {
        return if (!this::fullGifStub.isInitialized) {
            // The stubs do not follow letter order: B is stubThird, C is stubFifth, D is
            // stubSecond and E is stubFourth.
            fullGifStub = LiveFullScreenGiftBinding.bind(mActivityAnchorLivePushBinding.stubFirst.inflate())
            firstInit.invoke()
            fullGifStub
        } else {
            fullGifStub
        }
    }

    fun inflateStubB(): PauseLayoutBinding {
        return if (!this::stubB.isInitialized) {
            stubB = PauseLayoutBinding.bind(mActivityAnchorLivePushBinding.stubThird.inflate())
            stubB
        } else {
            stubB
        }
    }

    fun inflateStubC(): LiveUpdateInfoBinding {
        return if (!this::stubC.isInitialized) {
            stubC = LiveUpdateInfoBinding.bind(mActivityAnchorLivePushBinding.stubFifth.inflate())
            stubC
        } else {
            stubC
        }
    }

    private fun inflateStubD(): TurntableBinding {
        return if (!this::stubD.isInitialized) {
            stubD = TurntableBinding.bind(mActivityAnchorLivePushBinding.stubSecond.inflate())
            stubD
        } else {
            stubD
        }
    }

    private fun inflateStubE(): PkGifLayoutBinding {
        return if (!this::stubE.isInitialized) {
            stubE = PkGifLayoutBinding.bind(mActivityAnchorLivePushBinding.stubFourth.inflate())
            stubE
        } else {
            stubE
        }
    }

}
