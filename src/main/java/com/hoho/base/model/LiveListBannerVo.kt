package com.hoho.base.model

import java.io.Serializable

/**
 * 描述：直播列表banner vo
 */
data class LiveListBannerVo(
    var content: String = "",
    var follow: String = "",
    var followType: Int = 0,
    var id: Int = 0,
    var image: String = "",
    var intervalTime: Int = 3000,
    var name: String = ""
) : Serializable
