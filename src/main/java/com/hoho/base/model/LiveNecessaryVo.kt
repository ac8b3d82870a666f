package com.hoho.base.model

import com.module.live.model.PkInfoVo

/**
 * What a viewer needs on entering a live room (the "necessary" call): the viewer's own card for the
 * join message, room switches (mute, red packets, turntable, super jackpot, first recharge), the
 * running PK and red packets, banners and the guide gifts. The four *Url fields are filled on the
 * device from the viewer's room decorations.
 */
data class LiveNecessaryVo(
    var userId: String? = null,
    var name: String? = null,
    var vip: Boolean? = null,
    var level: Int? = null,
    var levelIcon: String? = null,
    var specialUserNo: String? = null,
    var specialUserNoExpireTime: Long? = null,
    var mount: String? = null,
    var mountAnimationEffect: String? = null,
    var mountBackground: String? = null,
    var mountBackgroundType: Int? = null,
    var mountSpecialEffects: Int? = null,
    var wealthEnterEffect: Int? = null,
    var wealthEnterEffectImage: String? = null,
    var decorateList: List<MyDecorationVo>? = null,
    var mute: Boolean? = null,
    var firstRechargeActivity: Boolean? = null,
    var redPacketOpen: Boolean? = null,
    var redPacketList: ArrayList<LiveRoomRedPacketVo>? = null,
    var redPacketRain: LiveRoomRedPacketVo? = null,
    var superJackpotSwV1: Boolean = false,
    var turntable: Boolean? = null,
    var turntableUrl: String? = null,
    var turntableNum: Int? = null,
    var turntableMaxNum: Int? = null,
    var turntableWealthLevel: Int? = null,
    var pkInfo: PkInfoVo? = null,
    var newActives: MutableList<LiveListBannerVo>? = null,
    var guidePresentList: List<GuidePresentVo>? = null,
    var guidePresentTime: Int? = null,
    var carInRoomSVGAUrl: String? = null,
    var backgroundUrl: String? = null,
    var frameUrl: String? = null,
    var bubbleUrl: String? = null,
)
