package com.module.live.model

/**@des 入场消息 */
data class LiveMsgJoin(

    var mount: String?,//坐骑
    val mountAnimationEffect: String?,//坐骑动效
    val mountBackground: String?,//坐骑背景
    val mountBackgroundType: Int? = 0,//坐骑背景类型
    var mountSpecialEffects: Int?,//坐骑入场特效
    var wealthEnterEffect: Int? = 0,//财富入场特效
    var wealthEnterEffectImage: String?
) : Data()
