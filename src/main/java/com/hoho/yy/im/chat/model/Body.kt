/*
 * Carries the payload of one chat message, with fields for gifts, levels, unions, follows and
 * awards. Only msg is a constructor property, so the data-class equals, hashCode, toString and
 * copy use msg alone and ignore every var in the body. userId, relationUserId, diamond and
 * createTime have private setters, so code outside Body can read them but not assign them.
 */
package com.hoho.yy.im.chat.model

import app.chat.ui.ChatItemState
import app.chat.ui.ChatItemTexts

data class Body(val msg: String = "") {
    var selfMsg: String? = null
    var msgType: Int = 0
    var roomId: Long? = 0L
    var followType: Int = 0
    var title: String? = null
    var subTitle: String? = null
    var icon: String? = null
    var homeIcon: String? = null
    var portrait: String? = null
    var userId: Long = 0
        private set
    var relationUserId: String? = null
        private set
    var nickName: String? = null
    var link: String? = null
    var ssType: Int = 0
    var admin: Boolean = false
    var isStreamer: Boolean = false
    var diamond: Int =0
        private set
    var level: Int = 0
    var levelName: String? = null
    var actType: Int = 0
    var levelType: Int = 0
    var levelUpIcon: String? = null
    var levelUpSvga: String? = null
    var titleIcon: String? = null
    var createTime: Long = 0
        private set
    var awards: List<FirstPayVo>? = null
    var msgCount: Int = 0
    var notificationType: Int = 0
    var dayStr: String? = ""
    var cover: String? = null
    var follow: String? = null
    var isFrozen:Boolean=false
    var isPopup: Boolean = false
    var isReject: Boolean = false
    var award: List<AwardVo>? = null
    var imageList: ArrayList<String>? = null
    var status: Int = 0
    var userNo: Int = 0
    var specialEffects: Int = 0
    var oldLevel: Int = 0

    /**
     * relationType and optType start at -1, unlike the other Int fields, which start at 0 or 1.
     */
    var relationType = -1
    var optType = -1
    var laborUnionName: String = ""
    var sessionId: Long? = 0
    var laborUnionId: Long = 0
    var laborUnionApplyId: Long = 0
    var userName: String = ""
    var presentName: String = ""
    var price: Int = 0
    var effectsImage: String? = ""
    /**
     * presentLevel, presentType, priceType and count default to 1, not 0.
     */
    var presentLevel: Int = 1
    var presentType: Int = 1
    var priceType: Int = 1
    var count: Int = 1

    /**
     * lessDiamond is a nullable Long that starts at 0, unlike diamond above, which is a non-null
     * Int.
     */
    var lessDiamond: Long? = 0
    var extra: String? = ""

    /**
     * fromUser and present hold UI-layer types from app.chat.ui, and both stay null until they are
     * assigned.
     */
    var fromUser: ChatItemTexts? = null
    var present: ChatItemState? = null

    var presentId: Long = 0

    var type:Int =0
}
