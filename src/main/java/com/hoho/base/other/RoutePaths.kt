/*
 * Gathers the app's route strings into one stateless object of compile-time constants, so every
 * caller uses the same spelling of each path instead of retyping the text. Each value is a
 * slash-separated path: the first segment names a group, such as login, live or me, and the later
 * segments name a target within that group. Each member is a const val, so Kotlin copies the
 * string into every use site when that code is compiled, and a changed value only reaches modules
 * rebuilt against this object. The Chinese section comments only group the constants for reading
 * and have no effect on the values, and some modules, such as user, home, live and me, appear in
 * more than one section.
 */
package com.hoho.base.other

// 路由路径常量统一管理
object RoutePaths {
    // 主页模块
    const val MAIN_SPLASH_PAGE = "/main/splash/page"
    /**
     * The string value, not the constant name, is what any consumer sees, so a renamed constant
     * still produces the same path, while an edited string produces a different route for every
     * caller rebuilt against it.
     */
    const val MAIN_MAIN_SERVICE = "/main/main/service"

    // 登录模块
    const val LOGIN_PHONE_PAGE = "/login/phone/page"
    const val LOGIN_ACCOUNT_PAGE = "/login/account/page"
    const val LOGIN_PERFECT_DATA_PAGE = "/login/perfectData/page"
    const val LOGIN_INPUT_CODE_PAGE = "/login/inputCode/page"
    const val LOGIN_GUIDE_DATA_PAGE = "/login/guideData/page"
    const val LOGIN_FORGET_PWD_PAGE = "/login/forgetPwd/page"
    const val LOGIN_PHONE_PASSWORD_PAGE = "/login/phonePassword/page"
    const val LOGIN_PHONE_NUMBER_PAGE = "/login/phoneNumber/page"
    const val LOGIN_RE_SET_PWD_PAGE = "/login/reSetPwd/page"
    /**
     * "/login/main/service" splits into the segments login, main and service, so it shares its
     * group with the login pages above even though it names a service.
     */
    const val LOGIN_MAIN_SERVICE = "/login/main/service"
    const val LOGIN_BIND_PHONE_PAGE = "/login/bindPhone/page"

    // 用户模块
    const val USER_VIP_CENTER = "/user/vip/center"
    const val USER_ACCOUNT_BOUND = "/user/account/bound"
    /**
     * "/user/vip" is a prefix of USER_VIP_CENTER's value, but the two are separate, unrelated
     * strings, and neither constant refers to the other.
     */
    const val USER_VIP = "/user/vip"
    const val USER_RECHARGE_RECORD = "/user/recharge/record"

    // 动态模块
    const val DYNAMIC_DETAIL_PAGE = "/dynamic/detail/page"
    const val DYNAMIC_LOCATION_PAGE = "/dynamic/location/page"
    const val DYNAMIC_SERVICE_REPOSITORY = "/dynamic/service/repository"
    const val DYNAMIC_PUBLISH_PAGE = "/dynamic/publish/page"
    /**
     * The first segment here is dynamicList, not dynamic, so this path does not share the
     * /dynamic/ prefix of the constants around it.
     */
    const val DYNAMIC_LIST_FRAGMENT = "/dynamicList/fragment"
    const val DYNAMIC_IMAGE_DETAIL_PAGE = "/dynamic/imageDetail/page"

    // 直播模块
    const val LIVE_GAME = "/live/game"
    const val LIVE_CREATE = "/live/create"
    const val LIVE_ROOM = "/live/room"
    const val LIVE_PUSH = "/live/push"
    /**
     * The group segment is livePull, which sets this path apart from the /live/ paths beside it
     * despite the LIVE_ prefix in the name.
     */
    const val LIVE_PULL_CHARITABLE_RECORD = "/livePull/charitable/record"
    const val LIVE_FOLLOW = "/live/follow"
    const val LIVE_LIST = "/live/list"

    // 消息模块
    const val MSG_ADD_FRIEND_PAGE = "/msg/addFriend/page"
    const val MSG_CHAT_C2C_PAGE = "/msg/chatC2c/page"
    const val MSG_NEW_FOLLOW_PAGE = "/msg/newFollow/page"
    const val MSG_RECEIVE_LIKED_PAGE = "/msg/receiveLiked/page"
    const val MSG_RECEIVE_COMMENTS_PAGE = "/msg/receiveComments/page"
    const val MSG_FRIEND_SHIP_SERVICE = "/msg/friendShip/service"
    const val MSG_MAIN_SERVICE = "/msg/main/service"
    const val MSG_FRIEND_LIST_PAGE = "/msg/friendList/page"

    // 用户模块
    const val USER_MAIN_REGISTER = "/user/main/register"
    /**
     * Paths in this second user section share the /user/ group with USER_VIP_CENTER and the other
     * entries of the first user section.
     */
    const val USER_SELECT_FRIEND_PAGE = "/user/selectFriend/page"
    const val USER_LIVE_APPLY = "/user/liveApply"
    const val USER_LIVE_NO_PASS = "/user/liveNoPass"
    const val USER_MAIN_SERVICE = "/user/main/service"
    const val USER_LOGIN_ID = "/user/login/id"
    const val USER_ANCHOR_CODE = "/user/anchor/code"
    const val USER_MAIN_SKIP = "/user/main/skip"
    const val USER_ANCHOR_DATA = "/user/anchor/data"
    const val USER_ANCHOR_PIC = "/user/anchor/pic"
    const val USER_LOAD_CONTACTS_PAGE = "/user/loadContacts/page"
    const val USER_ANCHOR_SUCCESS = "/user/anchor/success"
    const val USER_CHECK_INIT = "/user/check/init"

    // 视频模块
    const val VIDEO_HISTORY_CALL_PAGE = "/video/historyCall/page"
    const val VIDEO_CHAT_ACTIVITY = "/video/chat/activity"
    const val VIDEO_CALL_ACTIVITY = "/video/call/activity"
    const val VIDEO_DETAIL_PAGE = "/video/detail/page"
    const val VIDEO_CENTER_DETAIL_PAGE = "/video/centerDetail/page"
    const val VIDEO_CALL_APPRAISAL = "/video/call/appraisal"
    const val VIDEO_PLAY_FRAGMENT = "/video/play/fragment"
    /**
     * The segment NewPlay starts with a capital letter, and string comparison is case-sensitive,
     * so "/video/newPlay" would be a different value.
     */
    const val VIDEO_NEW_PLAY = "/video/NewPlay"
    const val VIDEO_MAIN_SERVICE = "/video/main/service"

    // 视频API模块
    const val VIDEO_API_MAIN_SERVICE = "/videoApi/main/service"

    // 广告模块
    const val APP_ADVERTISE_ACTIVITY = "/app/advertise/activity"

    // 应用模块
    const val APP_ACTIVITY_MAIN = "/app/activity/main"

    // 直播模块 (更多)
    const val ANCHOR_PREVIEW = "/anchor/Preview"

    // 主页模块
    const val HOME_HOT_RECOMMEND_FRAGMENT = "/home/homeHotRecommend/fragment"
    /**
     * Shares the middle segment rankList with HOME_RANK_LIST_ACTIVITY; the two values differ only
     * in their last segment, fragment against activity.
     */
    const val HOME_RANK_LIST_FRAGMENT = "/home/rankList/fragment"
    const val HOME_RECOMMEND_FOLLOW_ACTIVITY = "/home/recommendFollow/activity"

    // 房间服务
    const val ROOM_SERVICE = "/room/service"

    // 礼物服务
    const val GIFT_SERVICE = "/gift/service"

    // 直播模块 (更多)
    const val LIVE_USER_FOLLOW = "/live/userFollow"
    /**
     * The value begins with /anchor/, so the anchor group is what the path carries, whatever
     * section comment the constant sits under.
     */
    const val ANCHOR_ANCHOR_VOICE = "/anchor/anchorVoice"
    const val LIVE_COUNTRIES_CATEGORY = "/live/countriesCategory"
    const val LIVE_COUNTRIES_LIVE = "/live/countriesLive"
    const val ROOM_VOICE_PAGE = "/room/voice/page"
    const val ROOM_LIST_PAGE = "/room/list/page"
    /**
     * PIC_DETAIL_PAGE and PHOTO_DETAIL_PAGE use the separate groups pic and photo, even though
     * both sit in the live section.
     */
    const val PIC_DETAIL_PAGE = "/pic/detail/page"
    const val PHOTO_DETAIL_PAGE = "/photo/detail/page"
    /**
     * The value keeps the letters paly exactly as the constant name has them, so any string
     * compared against it must use the same letters.
     */
    const val ROOM_PALY_INFO = "/room/paly/info"

    // 主页模块 (更多)
    const val HOME_SEARCH_USER_BY_HOME_FRAGMENT = "/home/searchUserByHome/fragment"
    const val HOME_SEARCH_USER_BY_IM_FRAGMENT = "/home/searchUserByIm/fragment"
    const val HOME_SEARCH_USER_RESULT_FRAGMENT = "/home/searchUserResult/fragment"
    const val HOME_SEARCH_USER_ADD_FRIEND_FRAGMENT = "/home/searchUserAddFriend/fragment"
    /**
     * Compare with HOME_RANK_LIST_FRAGMENT: same group and middle segment, different final
     * segment.
     */
    const val HOME_RANK_LIST_ACTIVITY = "/home/rankList/activity"
    const val HOME_SEARCH_ANCHOR_ACTIVITY = "/home/searchAnchor/activity"

    // 主播模块
    const val ANCHOR_LIVE_END = "/anchor/liveEnd"
    const val ANCHOR_LIVE_OPEN = "/anchor/liveOpen"
    /**
     * "/anchor/Push" differs from LIVE_PUSH's "/live/push" in both group and case, so the two
     * constants never hold equal strings.
     */
    const val ANCHOR_PUSH = "/anchor/Push"
    const val ANCHOR_VOICE_ROOM = "/anchor/voiceRoom"
    const val ANCHOR_PRESENT = "/anchor/present"
    const val ANCHOR_RECEIPTS = "/anchor/receipts"

    // 游戏模块
    const val GAME_LIST_PAGE = "/game/list/page"
    const val GAME_HOME_LIST = "/game/home/list"
    const val GAME_DETAIL_PAGE = "/game/detail/page"

    // 主页模块 (更多)
    const val HOME_SEARCH_USER_ACTIVITY = "/home/searchUser/activity"
    const val HOME_USER_FRAGMENT = "/home/user/fragment"
    const val HOME_ANCHOR_FRAGMENT = "/home/anchor/fragment"
    const val HOME_ALL_USER_FRAGMENT = "/home/allUser/fragment"

    // 直播模块 (更多)
    const val LIVE_OFFLINE_FOLLOW = "/live/offlineFollow"
    const val LIVE_VOICE_LIST_FRAGMENT = "/live/voiceList/fragment"
    const val LIVE_MAIN = "/live/main"
    const val LIVE_MAIN_SERVICE = "/live/main/service"
    const val LIVE_HOME_PARTY_FRAGMENT = "/live/homeParty/fragment"
    /**
     * The capital L in List makes this value differ from any lowercase "/live/homeParty/list", and
     * its three segments also keep it apart from LIVE_LIST's "/live/list".
     */
    const val LIVE_HOME_PARTY_LIST = "/live/homeParty/List"

    // 公会模块
    const val GUILD_SERVICE = "/guild/service"
    const val GUILD_MEMBER = "/guild/member"
    const val GUILD_CREATE = "/guild/create"
    /**
     * This segment uses an underscore, create_game, unlike the camelCase segments most other paths
     * use, and the characters must match exactly.
     */
    const val GUILD_CREATE_GAME = "/guild/create_game"
    const val GUILD_SHOP = "/guild/shop"
    const val GUILD_CARD = "/guild/card"
    const val GUILD_INFO = "/guild/info"
    const val GUILD_LIST = "/guild/list"

    // 音乐模块
    const val MUSIC_SERVICE = "/music/service"
    const val MUSIC_MY_MUSICS = "/music/my/musics"
    const val MUSIC_LOCAL_MUSICS = "/music/local/musics"

    // 其他模块
    const val ME_DECORATION_ACTIVITY = "/me/decoration/activity"
    /**
     * The value starts with /me/, so this constant belongs to the me group even though it is
     * listed under the other-modules section.
     */
    const val OTHER_H5_PAGE = "/other/h5/page"
    /**
     * The segment PayResult is capitalized, so any comparison against this route must use the same
     * capitals.
     */
    const val OTHER_PAY_RESULT_PAGE = "/other/PayResult/page"

    // 我的模块 (更多)
    const val ME_MI_MALL = "/me/mi/mall"
    const val ME_MALL_EXCHANGE_LIST = "/me/mall/exchangeList"
    const val ME_MALL_DETAIL = "/me/mall/detail"
    const val ME_ACCOUNT_GRADE = "/me/account/grade"

    // 商城模块
    const val SHOP_MY_PAGE = "/shop/my/page"
    const val SHOP_MAIN_PAGE = "/shop/main/page"
    const val SHOP_MAIN_SERVICE = "/shop/main/service"

    // 推送模块
    const val PUSH_MAIN_SERVICE_UNZIP = "/push/main/serviceUnzip"

    // 拉流模块
    const val PULL_MAIN_SERVICE = "/pull/main/service"

    // 搜索模块
    const val SEARCH_MAIN_SERVICE = "/search/main/service"

    // 推送模块 (更多)
    const val PUSH_MAIN_SERVICE = "/push/main/service"

    // 应用服务
    const val APP_MAIN_SERVICE = "/app/main/service"

    // 我的模块 (更多)
    const val ME_MAIN_SERVICE = "/me/main/service"
    /**
     * This me section and the ones after it all use the /me/ group, and several constants below
     * split it further with a setting or my segment.
     */
    const val ME_PERSONAL_CENTER = "/me/personal/center"
    const val ME_SETTING_MAIN = "/me/setting/main"
    const val ME_SETTING_PERSON_DATA = "/me/setting/personData"
    const val ME_SETTING_SECRET = "/me/setting/secret"
    const val ME_SETTING_BLACK_LIST = "/me/setting/blackList"
    const val ME_SETTING_ABOUT = "/me/setting/about"
    const val ME_SETTING_TASK = "/me/setting/task"
    /**
     * NoBindPhone and BindPhone, two lines below, are different final segments, so these two
     * constants hold distinct paths despite the shared wording.
     */
    const val ME_SETTING_NO_BIND_PHONE = "/me/setting/NoBindPhone"
    const val ME_SETTING_BIND_PHONE = "/me/setting/BindPhone"
    const val ME_CUSTOM_LUCKY_ID_ACTIVITY = "/me/customLuckyId/activity"
    const val ME_SETTING_BIND_PHONE_SET_PASS = "/me/setting/BindPhoneSetPass"
    const val ME_SETTING_BIND_SET_PASS = "/me/setting/BindSetPass"
    const val ME_SETTING_BIND_ID_CARD = "/me/setting/BindIdCard"
    /**
     * The Bind constants from here down all use capitalized final segments under /me/setting/,
     * unlike the lowercase delete and language entries nearby.
     */
    const val ME_SETTING_BIND_PHONE_OK = "/me/setting/BindPhoneOk"
    const val ME_SETTING_CHANGE_BIND = "/me/setting/ChangeBind"
    const val ME_SETTING_CONFIRM_BIND_PHONE = "/me/setting/ConfirmBindPhone"
    const val ME_SETTING_DELETE = "/me/setting/delete"
    const val ME_SETTING_SECURITY = "/me/setting/Security"
    const val ME_AGENT = "/me/agent"
    const val ME_SETTING_LANGUAGE = "/me/setting/language"
    const val ME_MY_DIAMOND = "/me/myDiamond"
    const val ME_ANCHOR_INCOME = "/me/anchor/income"
    const val ME_USER_CENTER_PAGE = "/me/userCenter/page"
    const val ME_CHECK_IN_CENTER = "/me/checkIn/center"

    // 我的模块 (更多)
    const val ME_MY_COLLECT = "/me/my/collect"
    const val ME_MY_VERIFY = "/me/my/verify"
    const val ME_MY_EARNINGS = "/me/my/earnings"
    /**
     * bindalipay is written all in lowercase, as is settingtixian on the next line, unlike the
     * camelCase segments around them.
     */
    const val ME_MY_BIND_ALIPAY = "/me/my/bindalipay"
    const val ME_MY_SETTING_TIXIAN = "/me/my/settingtixian"
    const val ME_MY_EARNINGS_WITHDRAWAL = "/me/my/earningsWithdrawal"
    const val ME_MY_ID_CERTIFICATION = "/me/my/idCertification"
    const val ME_MY_EARNINGS_RECORD = "/me/my/earningsRecord"
    const val ME_MY_GREETING = "/me/my/greeting"
    const val ME_MY_WITHDRAWAL_SUCCESS = "/me/my/withdrawalSuccess"
    const val ME_STORE_ACTIVITY = "/me/store/activity"
    const val ME_FEEDBACK_ACTIVITY = "/me/feedback/activity"
    const val ME_FEEDBACK_SUCCESS_ACTIVITY = "/me/feedbackSuccess/activity"
    const val ME_FEEDBACK_DETAIL_ACTIVITY = "/me/feedbackDetail/activity"
    const val ME_REPORT_PAGE = "/me/report/page"

    // 公会模块 (更多)
    const val GUILD_SOCIETY_MANAGER = "/guild/society/manager"
    const val GUILD_SOCIETY_MESSAGE = "/guild/society/message"
    const val GUILD_SOCIETY_NAME = "/guild/society/name"
    const val GUILD_SOCIETY_INTRODUCE = "/guild/society/introduce"
    const val GUILD_SOCIETY_MEMBER = "/guild/society/member"
    const val GUILD_SEARCH_MEMBER = "/guild/search/member"

    // 房间模块
    const val ROOM_CREATE_ROOM_PAGE = "/room/createRoom/page"
    /**
     * group_history and group_setting below use underscores, while ROOM_GROUP's "/room/group" is a
     * separate, shorter path.
     */
    const val ROOM_GROUP_HISTORY = "/room/group_history"
    const val ROOM_GROUP = "/room/group"
    const val ROOM_RANKING = "/room/ranking"
    const val ROOM_MANAGER_PAGE = "/room/manager/page"
    const val ROOM_INFO = "/room/info"
    const val ROOM_INFO_NAME = "/room/info/name"
    const val ROOM_TODAY_WATER_PAGE = "/room/todayWater/page"
    const val ROOM_YESTERDAY_WATER_PAGE = "/room/yesterdayWater/page"
    const val ROOM_SEARCH_SELECT = "/room/search/select"
    /**
     * Most room paths end in page, but several here, such as ROOM_DETAIL and ROOM_INFO, have no
     * page segment, and "/room/info" and "/room/info/name" remain two distinct strings.
     */
    const val ROOM_JUMP_CENTER_PAGE = "/room/jumpCenter/page"
    const val ROOM_WATER_PAGE = "/room/water/page"
    const val ROOM_SELECT_FRIEND = "/room/select/friend"
    const val ROOM_DETAIL = "/room/detail"
    const val ROOM_MANAGER_ADD_PAGE = "/room/managerAdd/page"
    const val ROOM_USER_LIST = "/room/user/list"
    const val ROOM_GROUP_SETTING = "/room/group_setting"

    // 儿童模式模块
    const val CHILDREN_MODEL_PAGE = "/children/model/page"
    /**
     * CHILDREN_SET_PWD_PAGE and CHILDREN_SET_PWD_INPUT share the setPwd segment and differ only in
     * their last segment, page against input.
     */
    const val CHILDREN_SET_PWD_PAGE = "/children/setPwd/page"
    const val CHILDREN_SET_PWD_INPUT = "/children/setPwd/input"

    // 新版本 UI
    const val NEW_ME_FRAGMENT = "/newMe/fragment"
    /**
     * The newMe group is separate from me, so these paths do not share a prefix with ME_FRAGMENT
     * or any other /me/ value.
     */
    const val NEW_ME_UI = "/newMe/ui"

    // 消息模块
    const val MSG_FRAGMENT = "/msg/fragment"

    // 我的模块
    const val ME_FRAGMENT = "/me/fragment"

}
