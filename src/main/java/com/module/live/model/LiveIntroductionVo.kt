package com.module.live.model

/**
 * 直播分成比例实体类
 * @property incomeConfigPersonal Int 个人
 * @property incomeConfigPlatform Int 平台
 * @property introduction String 介绍
 * @constructor
 */
class LiveIntroductionVo (
    val incomeConfigPersonal:Int,
    val incomeConfigPlatform:Int,
    val introduction:String

)
