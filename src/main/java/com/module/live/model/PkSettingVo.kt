/*
 * Mutable settings holder whose fields default to false or null until assigned.
 */
package com.module.live.model

import java.util.ArrayList

class PkSettingVo {

    /**是否接受粉丝私信邀请*/
    var acceptOn: Boolean = false
    /**是否接受非好友*/
    var acceptNonFriendOn: Boolean = false
    /**主播id*/
    var anchorId: String? = null
    /**爆灯时长*/
    var pkTime: String? = null
    /**可选爆灯时长*/
    var pkTimeList: ArrayList<Int>? = null
}
