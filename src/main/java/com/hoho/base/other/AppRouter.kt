package com.hoho.base.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.log2.Logger
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.model.AdvertiseVo
import com.hoho.base.model.GameDetailVo
import com.hoho.base.model.GuildGroupInfoVo
import com.hoho.base.model.GuildListVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.model.RoomDataVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserMediaVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.chat.model.ChatVo

/**
 * Centralized ARouter entry for:
 * - Activity/Fragment route strings (including deep links of the form app://papa.com/...)
 * - Low-level Postcard builders
 * - Navigation Service resolution
 */
object AppRouter {

    /**
     * Log tag for routeUri and parseUri; it resolves to the simple class name, AppRouter.
     */
    private val TAG = AppRouter::class.java.simpleName

    /**
     * Prefix matching the only scheme and host pair that parseUri and routeUri let through, so any
     * path joined onto it passes those two checks.
     */
    private const val SCHEME = "app://papa.com"

    /**
     * Build a full app deep link from a path with leading slash.
     * Example: buildUrl("/room/voice/page") -> "app://papa.com/room/voice/page"
     */
    fun buildUrl(path: String): String = SCHEME + path

    // --------- Low-level helpers (Postcard) ----------

    fun buildPostcard(path: String?): Postcard? {
        // ARouter's build throws on input it cannot turn into a route; any such exception becomes
        // null, so callers need only a null check.
        return try { ARouter.getInstance().build(path) } catch (_: Exception) { null }
    }

    /** Route a string deep link, e.g. "app://papa.com/room/voice/page?roomId=1" */
    fun routeString(url: String?, flags: Int = 0) {
        // Null and empty strings stop here, before Uri.parse, so routeUri never sees them.
        if (TextUtils.isEmpty(url)) return
        val uri = Uri.parse(url)
        routeUri(uri, flags)
    }

    /** Navigate using a path; internally we append SCHEME + path. */
    fun routePath(path: String?, flags: Int = 0) {
        if (TextUtils.isEmpty(path)) return
        val uri = Uri.parse(SCHEME + path)
        routeUri(uri, flags)
    }

    /** Parse a deep link into a Postcard without navigating. */
    fun parseUri(uri: Uri?, flags: Int = 0): Postcard? {
        try {
            // Logs before the null check, so a null uri is logged as the text null.
            Logger.logInfo("ARouter uri= $uri", TAG)
            if (uri == null) return null
            // Relative or opaque URIs lack a scheme, host or path; each missing part returns null
            // instead of building a postcard.
            if (TextUtils.isEmpty(uri.scheme)) return null
            if (TextUtils.isEmpty(uri.host)) return null
            if (TextUtils.isEmpty(uri.path)) return null
            // String equals compares exactly, so any other scheme or host, such as an https link,
            // returns null here.
            if ("app".equals(uri.scheme).not() || "papa.com".equals(uri.host).not()) {
                return null
            }

            val postcard = ARouter.getInstance().build(uri)
            // Each query value is copied as a String, already decoded by getQueryParameter; for a
            // repeated key only its first value is kept. Unlike routeUri, id_key stays a String
            // and no token is added, so parsePath callers that need typed values add them on the
            // returned postcard.
            for (key in uri.queryParameterNames) {
                postcard.withString(key, uri.getQueryParameter(key))
            }
            // Zero means leave the postcard's flags alone; a nonzero value replaces them through
            // withFlags.
            if (flags != 0) {
                postcard.withFlags(flags)
            }
            return postcard
        } catch (e: Exception) {
            // Any exception, such as one thrown from build, ends in null with no log line.
            return null
        }
    }

    /** Navigate to a deep link directly with optional flags. */
    fun routeUri(uri: Uri?, flags: Int = 0) {
        try {
            Logger.logInfo("ARouter uri= $uri", TAG)
            // Same checks as parseUri, but a failure just returns without navigating.
            if (uri == null) return
            if (TextUtils.isEmpty(uri.scheme)) return
            if (TextUtils.isEmpty(uri.host)) return
            if (TextUtils.isEmpty(uri.path)) return
            if ("app".equals(uri.scheme).not() || "papa.com".equals(uri.host).not()) {
                return
            }

            val postcard = ARouter.getInstance().build(uri)
            // The current access token from UserManager is put before the query loop, so a token
            // parameter inside the link itself overwrites it in the extras.
            postcard.withString("token", UserManager.default.accessToken)
            for (key in uri.queryParameterNames) {
                val value = uri.getQueryParameter(key)
                // A non-numeric or empty id_key, such as id_key=abc or id_key=, makes toLong
                // throw; the outer catch logs it and nothing opens.
                if ("id_key" == key) {
                    // id_key is passed on as a long
                    postcard.withLong(key, if (value != null) value.toLong() else 0L)
                } else {
                    postcard.withString(key, value)
                }
            }
            if (flags != 0) {
                postcard.withFlags(flags)
            }
            // Navigates from the application context, which is not an Activity, so no request code
            // applies and ARouter starts the target in a new task. The callback only logs each
            // outcome: onLost when no route matches the path, onInterrupt when an interceptor
            // stops it.
            postcard.navigation(AppContextHolder.getApplication(), object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {
                    Logger.logInfo("$uri onFound...", TAG)
                }

                override fun onLost(postcard: Postcard?) {
                    Logger.logInfo("$uri onLost...", TAG)
                }

                override fun onArrival(postcard: Postcard?) {
                    Logger.logInfo("$uri onArrival...", TAG)
                }

                override fun onInterrupt(postcard: Postcard?) {
                    Logger.logInfo("$uri onInterrupt...", TAG)
                }
            })
        } catch (e: Exception) {
            // Logs the message and returns; callers get no signal that navigation did not happen.
            Logger.logInfo("$uri ---Exception--->" + e.message, TAG)
        }
    }



    /** Parse a path (SCHEME + path) into a Postcard without navigating. */
    fun parsePath(path: String?, flags: Int = 0): Postcard? {
        // A null or empty path gives null; otherwise it returns parseUri's result, so callers
        // chain with ?. and a rejected path quietly does nothing.
        if (TextUtils.isEmpty(path)) return null
        return parseUri(Uri.parse(SCHEME + path), flags)
    }

    /** Fragment instance obtained via a router path; an empty Fragment if none is found. */
    fun getFragmentByPath(fragmentPath: String, pageType: Int = -1): Fragment {
        // Builds straight from the path rather than through the scheme, so there is no query
        // copying and no token.
        val postcard = ARouter.getInstance().build(fragmentPath)
        // -1 means no page type: only other values are sent as key_page_type.
        if (pageType != -1) {
            postcard.withInt("key_page_type", pageType)
        }
        // For a fragment route, navigation without a context returns a new instance of the
        // registered fragment instead of starting anything; any other result, including null when
        // no route matches, is replaced by a blank Fragment so callers always have something to
        // attach.
        val target = postcard.navigation()
        return if (target is Fragment) target else Fragment()
    }
    

    // ------------------------------------------------------------
    //               1) Activity routes
    // ------------------------------------------------------------

    // /msg/newFollow/page
    fun openNewFollow(activity: Activity?) {
        // A null activity stops here; otherwise the page starts for result with request code 0,
        // since ARouter treats any code of 0 or more as a for-result start.
        if (activity == null) return
        parsePath("/msg/newFollow/page")?.navigation(activity, 0)
    }

    // /main/splash/page
    fun openSplash(extStr: String) {
        // push_data carries extStr unchanged; navigation without a context uses the context
        // ARouter was initialised with.
        parsePath("/main/splash/page")
            ?.withString("push_data", extStr)
            ?.navigation()
    }

    // /login/phone/page
    fun openPhoneLogin(backTipRes: Int = -1, showTip: Boolean = true) {
        // Both extras are always put, so with the defaults the page sees backTipRes -1 and showTip
        // true rather than missing keys.
        parsePath("/login/phone/page")
            ?.withInt("backTipRes", backTipRes)
            ?.withBoolean("showTip", showTip)
            ?.navigation()
    }

    // /login/phonePassword/page
    fun openPhonePassword(data: Boolean, data1: String? = null, data2: String? = null) {
        // data1 and data2 may be null; a null String is still stored under its key.
        parsePath("/login/phonePassword/page")
            ?.withBoolean("data", data)
            ?.withString("data_1", data1)
            ?.withString("data_2", data2)
            ?.navigation()
    }

    // /login/inputCode/page?phone=
    fun openInputCode(phone: String) {
        // Goes through routeUri, so phone arrives as a String extra along with the token.
        routePath("/login/inputCode/page?phone=$phone")
    }

    // /login/inputCode/page?phone=&tag=
    fun openInputCodeWithTag(phone: String, tagId: Int) {
        // tagId is written into the query as text, so the page receives tag as a String such as
        // "3", not an Int.
        routePath("/login/inputCode/page?phone=$phone&tag=$tagId")
    }

    // /login/perfectData/page?phone=&code=
    fun openPerfectData(phone: String, code: String) {
        routePath("/login/perfectData/page?phone=$phone&code=$code")
    }

    // /login/reSetPwd/page?code=&phone=
    fun openResetPwd(code: String, phone: String) {
        routePath("/login/reSetPwd/page?code=$code&phone=$phone")
    }

    // /me/setting/ConfirmBindPhone
    fun openConfirmBindPhone(phone: String) {
        // The phone travels in the generic data extra.
        parsePath("/me/setting/ConfirmBindPhone")
            ?.withString("data", phone)
            ?.navigation()
    }

    // /me/setting/BindPhone
    fun openBindPhone(data: Boolean? = false) {
        // A null argument is sent as false.
        parsePath("/me/setting/BindPhone")
            ?.withBoolean("data", data ?: false)
            ?.navigation()
    }

    // /login/forgetPwd/page?tag=&type=
    fun openForgetPwd(tag: Int, type: Int) {
        // tag and type arrive as Strings, since routeUri puts every query value except id_key with
        // withString.
        routePath("/login/forgetPwd/page?tag=$tag&type=$type")
    }

    // Does nothing.
    fun openByType(type: Int) {
    }

    // /login/phoneNumber/page
    fun openPhoneNumber() {
        routePath("/login/phoneNumber/page")
    }

    fun toPhoneLogin() = openPhoneNumber() // the login page's phone entry: phone number + SMS code

    // /login/bindPhone/page
    fun openBindPhonePage() {
        openBindPhone() // no page holds "/login/bindPhone/page"; the bind-phone page is /me/setting/BindPhone
    }

    // /me/setting/ChangeBind
    fun openChangeBind(mPhone: String) {
        parsePath("/me/setting/ChangeBind")
            ?.withString("data", mPhone)
            ?.navigation()
    }

    // /me/setting/BindPhoneSetPass
    fun openBindPhoneSetPass(code: String, showTip: Boolean? = false) {
        // code goes in data and the tip flag in data_1, with null sent as false.
        parsePath("/me/setting/BindPhoneSetPass")
            ?.withString("data", code)
            ?.withBoolean("data_1", showTip ?: false)
            ?.navigation()
    }

    // /me/setting/BindPhoneOk
    fun openBindPhoneOk() {
        parsePath("/me/setting/BindPhoneOk")?.navigation()
    }

    // /me/setting/BindPhoneOk with FLAG_ACTIVITY_CLEAR_TOP
    fun openBindPhoneOkClearTop(context: Context) {
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing BindPhoneOk instance
        // instead of stacking a new one, and the given context starts it.
        parsePath("/me/setting/BindPhoneOk")
            ?.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ?.navigation(context)
    }

    // /me/setting/BindSetPass
    fun openBindSetPass(mPhone: String) {
        parsePath("/me/setting/BindSetPass")
            ?.withString("data", mPhone)
            ?.navigation()
    }

    // /me/setting/BindIdCard
    fun openBindIdCard(type: Int) {
        parsePath("/me/setting/BindIdCard")
            ?.withInt("data", type)
            ?.navigation()
    }

    // /me/setting/NoBindPhone
    fun openNoBindPhone() {
        routePath("/me/setting/NoBindPhone")
    }

    // /home/searchUser/activity?tag=&pageType=&laborUnionId=
    fun openSearchUser(tag: Int, pageType: Int?, laborUnionId: Long? = null) {
        // All three values are written into the query, so the page receives each as a String,
        // whatever its Kotlin type here.
        routePath("/home/searchUser/activity?tag=$tag&pageType=$pageType&laborUnionId=$laborUnionId")
    }

    // /home/searchAnchor/activity
    fun openSearchAnchor() {
        routePath("/home/searchAnchor/activity")
    }

    // /home/rankList/activity
    fun openRankList(data: Int? = 0) {
        // A null tab index is sent as 0.
        parsePath("/home/rankList/activity")
            ?.withInt("data", data ?: 0)
            ?.navigation()
    }

    // /home/recommendFollow/activity
    fun openRecommendFollow(activity: Activity?, requestCode: Int) {
        parsePath("/home/recommendFollow/activity")
            ?.navigation(activity, requestCode)
    }

    // /me/decoration/activity
    fun openDecoration(type: Int? = null) {
        // Without a type the page opens through routeUri and gets the token extra; with one it
        // gets an Int type extra through parsePath and no token.
        if (type == null) {
            routePath("/me/decoration/activity")
        } else {
            parsePath("/me/decoration/activity")
                ?.withInt("type", type)
                ?.navigation()
        }
    }

    // /me/setting/main
    fun openSettingMain(showDialog: Boolean) {
        // showDialog is sent as the data extra.
        parsePath("/me/setting/main")
            ?.withBoolean("data", showDialog)
            ?.navigation()
    }

    // /me/setting/main with FLAG_ACTIVITY_CLEAR_TOP
    fun openSettingMainClearTop(context: Context) {
        // Always sends data as true, and FLAG_ACTIVITY_CLEAR_TOP finishes activities above an
        // existing settings page.
        parsePath("/me/setting/main")
            ?.withBoolean("data", true)
            ?.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ?.navigation(context)
    }

    // /user/account/bound
    fun openAccountBound(isOK: Boolean) {
        parsePath("/user/account/bound")?.withBoolean("data", isOK)?.navigation()
    }

    // /user/selectFriend/page
    fun openSelectFriend(activity: Activity?, requestCode: Int, list: ArrayList<SearchUserVo>?) {
        // A null activity stops here; the list may be null and goes under activity_bundle_data
        // before the page starts for result with requestCode.
        if (activity == null) return
        parsePath("/user/selectFriend/page")
            ?.withParcelableArrayList("activity_bundle_data", list)
            ?.navigation(activity, requestCode)
    }

    // /me/feedback/activity
    fun openFeedback() {
        routePath("/me/feedback/activity")
    }

    // /me/feedback/activity with conversationId
    fun openFeedbackConversation(conversationId: String) {
        // Uses parsePath, so conversationId is a plain String extra with no token.
        parsePath("/me/feedback/activity")
            ?.withString("conversationId", conversationId)
            ?.navigation()
    }

    // /me/feedbackSuccess/activity
    fun openFeedbackSuccess() {
        routePath("/me/feedbackSuccess/activity")
    }

    // /me/feedbackDetail/activity
    fun openFeedbackDetail(feedbackId: String) {
        // Here id_key is put as a String, unlike links through routeUri, where id_key becomes a
        // Long.
        parsePath("/me/feedbackDetail/activity")
            ?.withString("id_key", feedbackId)
            ?.navigation()
    }

    // /me/store/activity
    fun openStore(decorateType: Int? = null) {
        // Logs the requested type, then picks the route the way openDecoration does: null goes
        // through routeUri, anything else becomes an Int type extra.
        Logger.logDebug("decorateType=$decorateType")
        if (decorateType == null) {
            routePath("/me/store/activity")
        } else {
            parsePath("/me/store/activity")
                ?.withInt("type", decorateType)
                ?.navigation()
        }
    }

    // /me/mi/mall
    fun openMiMall() {
        routePath("/me/mi/mall")
    }

    // /me/mall/exchangeList
    fun openExchangeList() {
        routePath("/me/mall/exchangeList")
    }

    // /me/mall/detail?giftId=
    fun openMallDetail(giftId: String) {
        // giftId arrives as a String extra through routeUri.
        routePath("/me/mall/detail?giftId=$giftId")
    }


    // /me/setting/blackList
    fun openBlackList() {
        routePath("/me/setting/blackList")
    }

    // /me/setting/Security
    fun openSecurity(typeId: Boolean) {
        parsePath("/me/setting/Security")?.withBoolean("data", typeId)?.navigation()
    }

    // /me/setting/personData
    fun openPersonData() {
        routePath("/me/setting/personData")
    }

    // /me/setting/about
    fun openAbout() {
        routePath("/me/setting/about")
    }

    // /me/setting/task
    fun openTask() {
        routePath("/me/setting/task")
    }

    // /me/setting/delete
    fun openDelete() {
        routePath("/me/setting/delete")
    }

    // /me/setting/secret
    fun openSecret() {
        routePath("/me/setting/secret")
    }

    // /me/account/grade
    fun openGrade() {
        routePath("/me/account/grade")
    }

    // /me/my/idCertification
    fun openIdCertification() {
        routePath("/me/my/idCertification")
    }

    // /me/my/bindalipay
    fun openBindAlipay() {
        routePath("/me/my/bindalipay")
    }

    // /me/my/earningsRecord?position=
    fun openEarningsRecord(position: Int) {
        // position arrives as a String, so 2 becomes "2".
        routePath("/me/my/earningsRecord?position=$position")
    }

    // /me/my/settingtixian?type=&pageType=
    fun openWithdrawSetting(type: Int, pageType: Int) {
        routePath("/me/my/settingtixian?type=$type&pageType=$pageType")
    }

    // /me/my/withdrawalSuccess
    fun openWithdrawalSuccess() {
        routePath("/me/my/withdrawalSuccess")
    }

    // /me/myDiamond
    fun openDiamond(isFixedDiamond: Boolean? = false) {
        // A null flag is sent as false.
        parsePath("/me/myDiamond")
            ?.withBoolean("data", isFixedDiamond ?: false)
            ?.navigation()
    }

    // /me/my/collect
    fun openCollect() {
        routePath("/me/my/collect")
    }

    // /msg/receiveLiked/page
    fun openReceiveLiked(activity: Activity?) {
        if (activity == null) return
        // Starts for result with request code 0, as openNewFollow does.
        parsePath("/msg/receiveLiked/page")?.navigation(activity, 0)
    }

    // /msg/addFriend/page
    fun openAddFriend() {
        routePath("/msg/addFriend/page")
    }

    // /msg/friendList/page?position=
    fun openFriendList(tag: Int) {
        // The tab index travels as the position query value, so the page reads a String;
        // openRelationList opens the same route with an Int listType instead.
        routePath("/msg/friendList/page?position=$tag")
    }

    // /msg/receiveComments/page
    fun openReceiveComments(activity: Activity?) {
        if (activity == null) return
        parsePath("/msg/receiveComments/page")?.navigation(activity, 0)
    }

    // /msg/chatC2c/page with key_chat
    fun openChat(data: ChatVo?) {
        if (data == null) return
        // When BaseApp's needsImUserToUser returns true for data.userType, a toast from a string
        // resource is shown and no chat opens.
        if (BaseApp.getInstance().needsImUserToUser(data.userType)) {
            ToastUtils.showResSafely(R.string.md)
        } else {
            // The ChatVo goes as a Parcelable under key_chat.
            parsePath("/msg/chatC2c/page")
                ?.withParcelable("key_chat", data)
                ?.navigation()
        }
    }

    // /dynamic/publish/page?fromPage=&topicId=&topicName=
    fun openPublish(fromPage: Int, topicId: Long? = -1L, topicName: String? = null) {
        // topicName is passed through Uri.encode so that characters like & stay inside one value:
        // "a&b" becomes a%26b, and routeUri's getQueryParameter decodes it back to "a&b". fromPage
        // and topicId go in as written and arrive as Strings, topicId as "-1" by default.
        routePath("/dynamic/publish/page?fromPage=$fromPage&topicId=$topicId&topicName=${Uri.encode(topicName)}")
    }

    // /dynamic/detail/page
    fun openDynamicDetail() {
        routePath("/dynamic/detail/page")
    }

    // /dynamic/detail/page?id=
    fun openDynamicDetailById(id: String) {
        routePath("/dynamic/detail/page?id=$id")
    }

    // /dynamic/detail/page?id=&type=
    fun openDynamicDetailWithType(id: String, type: Int) {
        routePath("/dynamic/detail/page?id=$id&type=$type")
    }

    // /dynamic/imageDetail/page
    fun openImageDetail() {
        routePath("/dynamic/imageDetail/page")
    }

    // /dynamic/imageDetail/page?id=
    fun openImageDetailById(id: String) {
        routePath("/dynamic/imageDetail/page?id=$id")
    }

    // /dynamic/imageDetail/page?id=&position=
    fun openImageDetailPosition(id: String, position: Int) {
        routePath("/dynamic/imageDetail/page?id=$id&position=$position")
    }

    // /dynamic/location/page
    fun openLocation(activity: Activity?, requestCode: Int) {
        if (activity == null) return
        parsePath("/dynamic/location/page")?.navigation(activity, requestCode)
    }

    // /pic/detail/page
    fun openPicDetail(index: Int, imageUrl: UserMediaVo, imgList: ArrayList<UserMediaVo>) {
        // index goes in key_position, the tapped item in data and the whole list in data_list, all
        // as typed extras through parsePath.
        parsePath("/pic/detail/page")
            ?.withInt("key_position", index)
            ?.withParcelable("data", imageUrl)
            ?.withParcelableArrayList("data_list", imgList)
            ?.navigation()
    }

    // /photo/detail/page
    fun openPhotoDetail(urls: ArrayList<String>?) {
        // urls may be null; they are stored as a String ArrayList under data_list.
        parsePath("/photo/detail/page")
            ?.withStringArrayList("data_list", urls)
            ?.navigation()
    }

    // /music/local/musics
    fun openLocalMusic() {
        routePath("/music/local/musics")
    }

    // /music/my/musics
    fun openMusicMy() {
        routePath("/music/my/musics")
    }

    // /me/report/page?businessDataId=&toUserId=&complaintGroup=
    fun openReport(businessDataId: String, toUserId: String?, complaintGroup: Int) {
        // All three values are written into the query, so complaintGroup arrives as a String like
        // the two ids.
        routePath("/me/report/page?businessDataId=$businessDataId&toUserId=$toUserId&complaintGroup=$complaintGroup")
    }

    // /user/vip
    fun openVip() {
        routePath("/user/vip/center")
    }

    // /user/vip/center
    fun openVipCenter() {
        routePath("/user/vip/center")
    }

    // /user/anchor/code
    fun openAnchorCode() {
        routePath("/user/anchor/code")
    }

    // /user/anchor/pic
    fun openAnchorPic() {
        routePath("/user/anchor/pic")
    }

    // /user/anchor/pic with labor
    fun openAnchorPicWithLabor(laborVo: LaborVo) {
        // The LaborVo goes under Anchor_Success_Data, the same key that openAnchorSuccessWithLabor
        // and openAnchorData use.
        parsePath("/user/anchor/pic")
            ?.withParcelable("Anchor_Success_Data", laborVo)
            ?.navigation()
    }

    // /user/anchor/success
    fun openAnchorSuccess() {
        routePath("/user/anchor/success")
    }

    // /user/anchor/success with labor
    fun openAnchorSuccessWithLabor(laborVo: LaborVo) {
        parsePath("/user/anchor/success")
            ?.withParcelable("Anchor_Success_Data", laborVo)
            ?.navigation()
    }

    // /user/anchor/data
    fun openAnchorData(laborVo: LaborVo) {
        parsePath("/user/anchor/data")
            ?.withParcelable("Anchor_Success_Data", laborVo)
            ?.navigation()
    }

    // /user/liveApply
    fun openLiveApply() {
        routePath("/user/liveApply")
    }

    // /user/liveNoPass
    fun openLiveNoPass(laborVo: LaborVo) {
        parsePath("/user/liveNoPass")?.withParcelable("data", laborVo)?.navigation()
    }

    // /user/loadContacts/page
    fun openLoadContacts() {
        routePath("/user/loadContacts/page")
    }

    // /user/check/init
    fun openCheckInit(code: Int = 0) {
        // code defaults to 0 and goes as the Int data extra.
        parsePath("/user/check/init")?.withInt("data", code)?.navigation()
    }

    // /guild/society/introduce?laborUnionId=&introduce=
    fun openGuildIntroduce(laborUnionId: Long?, introduce: String?) {
        // introduce is encoded so any & or = in the text stays within one value; laborUnionId is
        // written as it is.
        routePath("/guild/society/introduce?laborUnionId=$laborUnionId&introduce=${Uri.encode(introduce)}")
    }

    // /guild/society/manager?type=&laborUnionId=
    fun openGuildManager(type: Int, laborUnionId: Long) {
        routePath("/guild/society/manager?type=$type&laborUnionId=$laborUnionId")
    }

    // /guild/society/manager with guild data
    fun openGuildManagerWithData(laborUnionId: Long, data: GuildListVo?) {
        // laborUnionId is put directly as a Long id_key, the same type routeUri produces for
        // id_key in links.
        parsePath("/guild/society/manager")
            ?.withSerializable("data", data)
            ?.withLong("id_key", laborUnionId)
            ?.navigation()
    }

    // /guild/society/message?laborUnionId=
    fun openGuildMessage(laborUnionId: Long?) {
        routePath("/guild/society/message?laborUnionId=$laborUnionId")
    }

    // /guild/society/name?laborUnionId=&name=
    fun openGuildName(laborUnionId: Long?, name: String?) {
        // name is encoded for the same reason as introduce above.
        routePath("/guild/society/name?laborUnionId=$laborUnionId&name=${Uri.encode(name)}")
    }

    // /app/activity/main
    fun openMain(isRegister: Boolean? = false) {
        // A null flag is sent as false.
        parsePath("/app/activity/main")
            ?.withBoolean("isRegister", isRegister ?: false)
            ?.navigation()
    }

    // /app/activity/main with advertise
    fun openMainWithAdvertise(advertiseVo: AdvertiseVo) {
        parsePath("/app/activity/main")
            ?.withParcelable("data", advertiseVo)
            ?.navigation()
    }

    // /app/activity/main with id and advertise
    fun openMainWithAdvertiseAndId(vo: AdvertiseVo?, id: String?) {
        // id goes in id_key as a String, not a Long.
        parsePath("/app/activity/main")
            ?.withString("id_key", id)
            ?.withParcelable("data", vo)
            ?.navigation()
    }

    // /app/advertise/activity
    fun openAdvertise(vo: AdvertiseVo?, id: String? = null) {
        parsePath("/app/advertise/activity")
            ?.withParcelable("data", vo)
            ?.withString("id_key", id)
            ?.navigation()
    }

    // /other/PayResult/page
    fun openPayResult(isSuccess: Boolean) {
        parsePath("/other/PayResult/page")
            ?.withBoolean("isSuccess", isSuccess)
            ?.navigation()
    }

    // Does nothing.
    fun openVersionCheck(vo: VersionCheckVo? = null) {
    }

    // ------------------------------------------------------------
    //                      2) Fragment helpers
    // ------------------------------------------------------------

    /**
     * Get a Fragment instance by path and pageType (no navigation).
     * Example usage: val f = AppRouter.getFragment("/some/path", 1)
     * Returns Fragment? (null if not found).
     */
    fun getFragment(fragmentPath: String, pageType: Int, id: Long? = null): Fragment? {
        // Unlike getFragmentByPath, key_page_type is always set, id is put as a Long id_key only
        // when given, and a non-fragment result gives null instead of a blank Fragment.
        val postcard = ARouter.getInstance().build(fragmentPath).withInt("key_page_type", pageType)
        if (id != null) postcard.withLong("id_key", id)
        val any = postcard.navigation()
        return if (any is Fragment) any else null
    }

    /**
     * Does nothing.
     */
    fun handleFragment(fragment: Fragment, requestCode: Int = 1, id: Long = 0L, pageType: Int = 0, pos: Int = 0) {
        // intentionally no-op
    }


    /** The gift panel's help page. */
    fun openGiftHelp() = openH5("https://www.service.example/h5/gift")

    /** /other/h5/page */
    fun openH5(url: String?, token: String? = null, hideBack: Boolean? = false) {
        // Only null returns here; an empty url is still passed on.
        if (url == null) return

        val uri = Uri.parse(url)
        // hideTitle is read from the url's own query: absent gives false, "false" or "0" gives
        // false, and any other value gives true, so a url ending in ?hideTitle=1 hides the title.
        val hideTitle = uri.getBooleanQueryParameter("hideTitle", false)
        // The page gets the full url unchanged, the caller's token (null unless passed) and
        // hideBack, with null sent as false.
        parsePath("/other/h5/page")
            ?.withString("url", url)
            ?.withString("token", token)
            ?.withBoolean("hideTitle", hideTitle)
            ?.withBoolean("hideToolBarBack", hideBack ?: false)
            ?.navigation()
    }

    /** Children: Set password — /children/setPwd/input */
    fun openChildrenSetPwdInput(vo: UserSettingVo?) {
        parsePath("/children/setPwd/input")
            ?.withParcelable("user_setting", vo)
            ?.navigation()
    }

    /** Children: Set password — /children/setPwd/page?code= */
    fun openChildrenSetPwd(code: String) {
        // code arrives as a String through routeUri.
        routePath("/children/setPwd/page?code=$code")
    }

    /** — /me/my/verify */
    fun openVerify(controlValue: String? = "") {
        // With the default empty string the query reads certId=, which routeUri passes on as an
        // empty String.
        routePath("/me/my/verify?certId=$controlValue")
    }

    /** — /me/my/earningsWithdrawal */
    fun openEarningsWithdrawal() {
        routePath("/me/my/earningsWithdrawal")
    }

    /** — /room/select/friend */
    fun openSelectRoomFriend(pageType: Int = 0) {
        // pageType arrives as a String.
        routePath("/room/select/friend?pageType=$pageType")
    }

    // --------------------------------------------------------
    //                     3) Navigation Service
    // --------------------------------------------------------

    /**
     * Resolve a navigation service by interface or class.
     *
     * Example:
     *   - AppRouter.navigateToService(UserLoginService::class.java)
     */
    fun <T> navigateToService(clazz: Class<T>): T {
        // Asks ARouter for the provider registered for clazz on each call; nothing is cached here.
        return ARouter.getInstance().navigation(clazz)
    }

    // Other names callers use for the members above.
    fun <T> getService(clazz: Class<T>): T = navigateToService(clazz)
    /**
     * Uses the default pageType of -1, so no key_page_type extra is set.
     */
    fun getRouteFragment(fragmentPath: String): Fragment = getFragmentByPath(fragmentPath)
    fun openLogin(backTipRes: Int = -1) = openPhoneLogin(backTipRes)
    fun toLogin() = openPhoneLogin()
    fun goLogin() = openPhoneLogin()
    /**
     * text is passed as backTipRes.
     */
    fun navigateToLogin(text: Int) = openPhoneLogin(text)
    fun openHome() = openMain()
    fun openActivityMain(isRegister: Boolean? = false) = openMain(isRegister)
    fun openActivityRegister(isRegister: Boolean? = false) = openMain(isRegister)
    fun openActivityWithId(vo: AdvertiseVo?, id: String?) = openMainWithAdvertiseAndId(vo, id)
    /**
     * Forwards to openDiamond, so data is the isFixedDiamond flag.
     */
    fun openRecharge(data: Boolean? = false) = openDiamond(data)
    fun openWebPage(url: String?, token: String? = null, hideBack: Boolean? = false) = openH5(url, token, hideBack)
    /**
     * This and the aliases below forward only url and token, so hideBack is always false for them.
     */
    fun openWeb(url: String?, token: String? = null) = openH5(url, token)
    fun openWebView(url: String?, token: String? = null) = openH5(url, token)
    fun openUrl(url: String?, token: String? = null) = openH5(url, token)
    fun openWebUrl(url: String?, token: String? = null) = openH5(url, token)
    fun openFollow(url: String?, token: String? = null) = openH5(url, token)
    fun openFollowUser(url: String?, token: String? = null) = openH5(url, token)
    fun routeUrl(url: String?) = routeString(url)
    fun openLink(url: String?) = routeString(url)

    // /msg/friendList/page: MsgFriendListActivity reads the tab as the Int extra listType
    fun openRelationList(listType: Int) = parsePath("/msg/friendList/page")?.withInt("listType", listType)?.navigation()


    /**
     * Store openers over routeUri; position arrives as a String extra.
     */
    object ShopRouter {
        fun openShopMain(position: Int = 0) {
            routePath("/me/store/activity?position=$position")
        }

        fun openMyShop() {
            // Same route that openDecoration uses when no type is given.
            routePath("/me/decoration/activity")
        }
    }


    /**
     * Guild pages, mostly opened through routeUri with their values in the query.
     */
    object GuildRouter {
        fun openGuildCreate() {
            routePath("/guild/create")
        }

        fun openCreateGame(imageUrl: String, name: String) {
            // Both values are encoded, so a URL in imageUrl keeps its own ? and & inside the one
            // parameter.
            routePath("/guild/create_game?imageUrl=${Uri.encode(imageUrl)}&name=${Uri.encode(name)}")
        }


        fun openGuildInfo(data: GuildListVo?) {
            // The GuildListVo goes as a Serializable under data.
            parsePath("/guild/info")
                ?.withSerializable("data", data)
                ?.navigation()
        }

        fun openGuildCard(laborUnionId: Long) {
            // laborUnionId is sent as the guildId query value.
            routePath("/guild/card?guildId=$laborUnionId")
        }

        fun openGuildShop(id: Long) {
            routePath("/guild/shop?id=$id")
        }

        fun openGuildMember(type: Int, laborUnionId: Long, guildRole: Int = 0, quitLaborUnionApplyId: Long = 0L, guildType: Int = 0, groupId: String = "") {
            // Six values go into the query and arrive as Strings: laborUnionId under id and
            // guildRole under role; the empty default gives groupId=, an empty String.
            routePath("/guild/member?type=$type&id=$laborUnionId&role=$guildRole&quitLaborUnionApplyId=$quitLaborUnionApplyId&guildType=$guildType&groupId=$groupId")
        }

        fun openGuildList(gameId: Long) {
            // gameId is sent as the id query value.
            routePath("/guild/list?id=$gameId")
        }
    }


    object GameRouter {
        fun openGameHome() {
            routePath("/game/home/list")
        }

        fun openGameList() {
            routePath("/game/list/page")
        }

        /**
         * Two ways in: the full GameDetailVo as data, or only the id as a Long id_key.
         */
        fun openGameDetail(gameDetail: GameDetailVo) {
            parsePath("/game/detail/page")
                ?.withParcelable("data", gameDetail)
                ?.navigation()
        }

        fun openGameDetailById(gameId: Long) {
            parsePath("/game/detail/page")
                ?.withLong("id_key", gameId)
                ?.navigation()
        }
    }

    object UserCenterRouter {
        // /me/userCenter/page?userId=
        private fun openUserCenter(userId: String) {
            routePath("/me/userCenter/page?userId=$userId")
        }

        // /me/personal/center
        private fun openPersonalCenter(data: String) {
            parsePath("/me/personal/center")
                ?.withString("data", data)
                ?.navigation()
        }

        /**
         * 打开签到页
         */
        fun openCheckIn() {
            parsePath("/me/checkIn/center")?.navigation()
        }

        // /me/personal/center (null-safe)
        fun openPersonalCenterIfNotNull(userId: String?) {
            // A null userId returns; otherwise the id goes as the String data extra to the
            // personal center page.
            if (userId == null) return
            openPersonalCenter(userId)
        }

        fun openGreeting() {
            routePath("/me/my/greeting")
        }
    }

    /**
     * Room pages; most take roomId in the query, which routeUri hands on as a String, since only
     * id_key becomes a Long.
     */
    object RoomRouter {
        fun openCreateRoom() {
            routePath("/room/createRoom/page")
        }

        fun openRoomList() {
            routePath("/room/list/page")
        }

        fun openVoiceRoom(
            roomVo: RoomDataVo,
            data1: Boolean = false,
            isChangeRoomType: Boolean = false
        ) {
            // FLAG_ACTIVITY_NEW_TASK is added to whatever flags are set; data1 is stored with
            // withSerializable under is_follow, so the Boolean goes as a boxed Serializable rather
            // than a boolean extra.
            parsePath("/room/voice/page")
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ?.withSerializable("data", roomVo)
                ?.withSerializable("is_follow", data1)
                ?.withBoolean("isChangeRoomType", isChangeRoomType)
                ?.navigation()
        }

        fun openJumpCenter(
            roomId: Long,
            isFollow: Boolean = false,
            isHome: Boolean = false,
            isChangeRoomType: Boolean = false
        ) {
            // The room id goes as a Long id_key, with the follow, home and room-type-change flags
            // as Booleans.
            parsePath("/room/jumpCenter/page")
                ?.withLong("id_key", roomId)
                ?.withBoolean("follow_key", isFollow)
                ?.withBoolean("HOME", isHome)
                ?.withBoolean("isChangeRoomType", isChangeRoomType)?.navigation()
        }

        fun openJumpCenterWithChat(
            roomId: Long,
            guildId: Long = 0L,
            isFollow: Boolean = false,
            isHome: Boolean = false,
            chatVo: ChatVo? = null
        ) {
            // Also carries the chat under key_chat and the guild as a Long id_guild_key; no
            // isChangeRoomType extra is set here.
            parsePath("/room/jumpCenter/page")
                ?.withParcelable("key_chat", chatVo)
                ?.withLong("id_key", roomId)
                ?.withLong("id_guild_key", guildId)
                ?.withBoolean("follow_key", isFollow)
                ?.withBoolean("HOME", isHome)
                ?.navigation()
        }

        fun openGroupRoom(roomId: Long, vo: ChatVo?, imUserInfo: GuildGroupInfoVo? = null) {
            // Adds the new-task flag as openVoiceRoom does; imUserInfo goes as Serializable data
            // and the chat as Parcelable key_chat.
            parsePath("/room/group")
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ?.withLong("id_key", roomId)
                ?.withSerializable("data", imUserInfo)
                ?.withParcelable("key_chat", vo)
                ?.navigation()
        }

        fun openRoomUserList() {
            routePath("/room/user/list")
        }

        fun openTodayWater(roomId: Long) {
            // Each water page takes roomId in the query and receives it as a String.
            routePath("/room/todayWater/page?roomId=$roomId")
        }

        fun openYesterdayWater(roomId: Long) {
            routePath("/room/yesterdayWater/page?roomId=$roomId")
        }

        fun openWater(roomId: Long) {
            routePath("/room/water/page?roomId=$roomId")
        }

        fun openRoomManager() {
            routePath("/room/manager/page")
        }

        fun openRoomManagerAdd(pageType: Int) {
            routePath("/room/managerAdd/page?pageType=$pageType")
        }

        fun openRoomDetail(roomId: Long) {
            routePath("/room/detail?roomId=$roomId")
        }

        fun openGroupSetting(data: ChatVo? = null) {
            // data may be null; it goes under key_chat.
            parsePath("/room/group_setting")
                ?.withParcelable("key_chat", data)
                ?.navigation()
        }

        fun openGroupHistory() {
            routePath("/room/group_history")
        }

        fun startPlayInfo(fragment: Fragment, desc: String, requestCode: Int, roomId: Long = 0) {
            // completion fills in the destination class from ARouter's route table without
            // navigating, and for an unregistered path it throws with nothing here to catch it.
            // The intent is built by hand so the fragment itself starts it for result and receives
            // onActivityResult; desc goes in data and roomId as a Long id_key.
            val info = ARouter.getInstance().build("/room/paly/info")
            LogisticsCenter.completion(info)
            val intent = Intent(fragment.context, info.destination).apply {
                putExtra("data", desc)
                putExtra("id_key", roomId)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        fun openRoomInfo(roomId: Long) {
            routePath("/room/info?roomId=$roomId")
        }

        fun openRoomInfoName(activity: Activity?, data: String?, requestCode: Int) {
            // data is a String stored with withSerializable before the page starts for result with
            // requestCode.
            parsePath("/room/info/name")
                ?.withSerializable("data", data)
                ?.navigation(activity, requestCode)
        }

        fun startRoomUserList(fragment: Fragment, pos: Int, requestCode: Int) {
            // Same manual resolve as startPlayInfo, for /room/user/list, passing pos as
            // key_position; the result comes back to the fragment.
            val info = ARouter.getInstance().build("/room/user/list")
            LogisticsCenter.completion(info)
            val intent = Intent(fragment.context, info.destination).apply {
                putExtra("key_position", pos)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    object VideoRouter {
        fun openChatActivity(
            type: Int,
            userId: String?,
            avatar: String?,
            nickname: String?,
            roomId: String?,
            isHost: Boolean
        ) {
            // Numbered keys carry most values: type in data_1, roomId in data_4 and isHost in
            // data_5, with avatar and nickname under their own names.
            parsePath("/video/chat/activity")
                ?.withString("data_4", roomId)
                ?.withInt("data_1", type)
                ?.withString("data_2", userId)
                ?.withString("data_3", userId)
                ?.withString("avatar", avatar)
                ?.withString("nickname", nickname)
                ?.withBoolean("data_5", isHost)
                ?.navigation()
        }

        /**
         * Short form with isAutoAnswer fixed at false; roomId fills the videoType slot.
         */
        fun openCallActivity(roomId: Int, userId: String?, icon: String?, nickName: String?, isAudio: Int?, isCall: Boolean) = openCallActivity(roomId, userId, icon, nickName, isAudio, isCall, false)

        fun openCallActivity(
            videoType: Int,
            callerId: String?,
            callerUrl: String?,
            nickname: String?,
            isAnchor: Int?,
            isApp: Boolean,
            isAutoAnswer: Boolean = false
        ) {
            // Returns without opening when isAnchor is null or 2, or when callerId is null or
            // empty; isAnchor 1 with callerId "42" goes on.
            if (isAnchor == null || isAnchor == 2 || TextUtils.isEmpty(callerId)) return
            // isApp becomes isMsgCall and isAutoAnswer becomes isCall; avatar and name are
            // encoded, the rest go in as written, and every value arrives as a String.
            routePath("/video/call/activity?callType=$videoType&callUserId=$callerId&callAvatar=${Uri.encode(callerUrl)}&callName=${Uri.encode(nickname)}&isMsgCall=$isApp&isCall=$isAutoAnswer")
        }

        fun openHistoryCall() {
            routePath("/video/historyCall/page")
        }

        fun openVideoDetail(vo: VideoDetailVo?) {
            // A null vo returns without opening.
            if (vo == null) return
            parsePath("/video/detail/page")
                ?.withParcelable("data", vo)
                ?.navigation()
        }

        fun openCallAppraisal(callRoomId: String?) {
            // A null id returns; otherwise callRoomId goes as a String id_key.
            if (callRoomId == null) return
            parsePath("/video/call/appraisal")
                ?.withString("id_key", callRoomId)
                ?.navigation()
        }

        fun openVideoCenterDetail(activity: Activity?, vo: VideoDetailVo?, pos: Int, result: Int) {
            // A null vo returns; pos goes in key_position and the page starts for result with
            // result as the request code.
            if (vo == null) return
            parsePath("/video/centerDetail/page")
                ?.withParcelable("data", vo)
                ?.withInt("key_position", pos)
                ?.navigation(activity, result)
        }
    }

    /**
     * Live and anchor pages. In openLiveRoom the roomId default is evaluated from vo, so
     * openLiveRoom(vo) uses vo.roomId, and a null vo with no roomId gives 0.
     */
    object LiveRouter {
        /** /live/room */
        fun openLiveRoom(
            vo: LiveInfoVo? = null,
            source: Int = 2,
            roomId: Long = vo?.roomId ?: 0L,
            isFollow: Boolean = true,
            ext: String = "",
            guildId: Long = 0L,
            pageIndex: Int = 1,
            position: Int = 0,
            roomType: Int = 0,
            sessionId: Long = 0L,
            isFloatWindow: Boolean = true,
            listLocation: Int = 0
        ) {
            // The room is identified only by id_key (vo's room when no roomId is given), key_page and data_list.
            parsePath("/live/room")
                ?.withLong("id_key", roomId)
                ?.withInt("key_page", pageIndex)
                ?.withString("data_list", ext)
                ?.navigation()
        }

        /**
         * /live/create
         */
        fun openLiveCreate() {
            routePath("/live/create")
        }

        /**
         * /anchor/liveEnd
         */
        fun openLiveEnd(id: Long, liveCloseVo: LiveCloseVo, data1: Boolean = true) {
            // The LiveCloseVo goes as Serializable data, data1 as data_1 (true by default) and id
            // as a Long id_key.
            parsePath("/anchor/liveEnd")
                ?.withSerializable("data", liveCloseVo)
                ?.withBoolean("data_1", data1)
                ?.withLong("id_key", id)
                ?.navigation()
        }

        /**
         * /anchor/present
         */
        fun openPresent(id: Long) {
            parsePath("/anchor/present")?.withLong("id_key", id)?.navigation()
        }

        /**
         * /anchor/receipts
         */
        fun openReceipts(id: Long) {
            parsePath("/anchor/receipts")?.withLong("id_key", id)?.navigation()
        }

        /**
         * /anchor/anchorVoice
         */
        fun openAnchorVoice(vo: LiveInfoVo?) {
            // vo may be null; it goes as Serializable data.
            parsePath("/anchor/anchorVoice")?.withSerializable("data", vo)?.navigation()
        }

        /**
         * /live/countriesCategory
         */
        fun openCountriesCategory() {
            parsePath("/live/countriesCategory")?.navigation()
        }

        /**
         * /live/countriesLive
         */
        fun openCountriesLive(country: String, name: String) {
            // country goes in data and name in data_1.
            parsePath("/live/countriesLive")?.withString("data", country)?.withString("data_1", name)
                ?.navigation()
        }

        /** /anchor/liveOpen */
        fun openLiveOpen() {
            routePath("/anchor/liveOpen")
        }

        /** /anchor/Preview */
        fun openPreview() {
            routePath("/anchor/Preview")
        }

        /** /anchor/Push */
        fun openPush(
            data: LiveInfoVo, roomTypeList: ArrayList<LiveRoomTypeVo>,
            backActivity: String? = null, backActivityCode: Int? = null
        ) {
            // The with* calls change this same postcard, so their return values can be dropped and
            // the extras are still present at navigation.
            val postcard = parsePath("/anchor/Push")
            postcard?.withSerializable("data", data)
                ?.withSerializable("data_1", roomTypeList)
            // data_2 and data_3 are set only when backActivity is given; a missing code then
            // becomes -1.
            backActivity?.let {
                postcard?.withString("data_2", it)
                postcard?.withInt("data_3", backActivityCode ?: -1)
            }

            postcard?.navigation()
        }

        /**
         * /live/game
         */
        fun openGame(url: String) {
            parsePath("/live/game")?.withString("url", url)?.navigation()
        }
    }

    object UserLoginRouter {
        // /user/recharge/record
        fun openRechargeRecord() {
            routePath("/user/recharge/record")
        }

        // /user/main/register
        fun openRegister(
            thirdName: String? = null,
            openId: String? = null,
            deviceId: String? = null,
            accountType: Int? = 0,
            email: String? = null,
            isPhone: Boolean? = false,
            phoneNumber: String? = null,
            password: String? = null,
            verifyCode: String? = null,
            applicationToken: String? = null,
            applicationId: String? = null
        ) {
            // Every argument is put even when null; a null accountType becomes 0 and a null
            // isPhone becomes false.
            parsePath("/user/main/register")?.withString("thirdName", thirdName)
                ?.withString("deviceId", deviceId)
                ?.withInt("accountType", accountType ?: 0)
                ?.withString("openId", openId)
                ?.withString("email", email)
                ?.withBoolean("isPhone", isPhone ?: false)
                ?.withString("phoneNumber", phoneNumber)
                ?.withString("password", password)
                ?.withString("verifyCode", verifyCode)
                ?.withString("applicationToken", applicationToken)
                ?.withString("applicationId", applicationId)
                ?.navigation()
        }

        /** — /user/main/skip */
        fun openMainSkip() {
            routePath("/user/main/skip")
        }

        /** /user/login/id */
        fun openLoginId() {
            routePath("/user/login/id")
        }

        fun toIdLogin() = openLoginId()
        // SetPhonePasswordActivity passes its data_1 as areaCode: on the register path, the SMS code the phone page sent.
        fun openRegister(hitfLowResult: String?, phone: String?, password: String?, isReset: Boolean, areaCode: String?) =
            openRegister(deviceId = hitfLowResult, isPhone = isReset, phoneNumber = phone, password = password, verifyCode = areaCode)
        /**
         * loginType becomes accountType and accessToken becomes applicationToken; the first five
         * values map by position onto openRegister's first five parameters.
         */
        fun toRegister(thirdName: String? = null, openId: String? = null, deviceId: String? = null, loginType: Int? = 0, email: String? = null, accessToken: String? = null, applicationId: String? = null) =
            openRegister(thirdName, openId, deviceId, loginType, email, applicationToken = accessToken, applicationId = applicationId)


    }

}
