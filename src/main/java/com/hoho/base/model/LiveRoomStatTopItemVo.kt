/*
 * Mutable serializable record of one stat-top entry, keeping userId as a String.
 */
package com.hoho.base.model

import java.io.Serializable

class LiveRoomStatTopItemVo: Serializable {

    var frame: String? = null
    var isPreviousSVG = false
    var portrait: String? = null
    var userId: String? = null
}
