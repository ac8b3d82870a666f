/*
 * Wraps Firebase Analytics behind one shared tracker and defines the string names callers log
 * with. A caller first passes a Context to initAnalytics, which stores the FirebaseAnalytics
 * handle. Until that happens, logEvent, logEventWithBundle and setUserProperties reach a null
 * handle and do nothing. logEvent turns a bare name into a one-entry Bundle and hands both to
 * logEventWithBundle, the single point that forwards events to Firebase. The companion holds the
 * shared instance and the constant strings callers pass as names.
 */
package analytics

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds no state beyond the Firebase handle, so every caller going through the shared instance
 * sees the same initialization.
 */
class AnalyticsTracker {

    /**
     * Null until initAnalytics runs; every method reaches it through a safe call, so events and
     * user properties sent before then are dropped, not queued and not thrown.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        /**
         * Read from InstanceHolder.instance once, when the companion is initialized; both are var,
         * so assigning a new tracker to either one later leaves the other still pointing at the
         * earlier object.
         */
        var instance = InstanceHolder.instance

        /**
         * The holder builds its tracker when the holder object is first initialized, which the
         * companion's instance property triggers.
         */
        object InstanceHolder {
            var instance = AnalyticsTracker()
        }

        /**
         * Firebase receives the value of each constant, not its Kotlin name, when one is passed as
         * a key. Renaming a constant therefore changes nothing that is recorded, while editing its
         * string starts a separate event series.
         */
        const val RECEIVE_CODE_LOGIN = "Receive_code_login"

        const val SIGN_UP = "sign_up"

        const val HOME_FIRST_RECHARGE_EXPOSURE = "home_first_recharge_exposure"
        const val RECEIVE_CODE_VERIFY = "Receive_code_lerify"
        const val CLICK_CHECK_IN_HOME = "Click_Check_in_Home"
        const val HOME_FIRST_RECHARGE_ENTRANCE_CLICK = "home_first_recharge_entrance_click"
        const val GIFT_POPBOX_LEVEL = "Gift_popbox_level"
        const val HELP_FEEDBACK = "Help_Feedback"
        const val HOME_FIRST_RECHARGE_BUTTON_CLICK = "home_first_recharge_button_click"
        const val CLICK_ON_PHONE_LOGIN = "Click_on_Phone_login"
        const val LOGIN_THIRD_PARTY = "Login_third_party"
        const val LIVE_ROOM_FIRST_RECHARGE_ENTRANCE_CLICK =
            "live_room_first_recharge_entrance_click"
        const val PAY_FAILED = "pay_failed"
        const val CANT_RECEIVE_CODE = "cant_receive_code"
        const val LIVE_ROOM_FIRST_RECHARGE_BUTTON_CLICK = "live_room_first_recharge_button_click"
        const val PAY_SUCCESS = "pay_success"
        const val INVITATION_TO_GET_REWARDS = "Invitation_To_Get_Rewards"

        const val LIVE_ROOM_BOOT_GIFT_EXPOSURE = "live_room_boot_gift_exposure"
        const val PAY_ERROR_CODE = "pay_error_code"
        const val JOIN_VIP = "Join_VIP"
        const val LIVE_ROOM_BOOT_GIFT_SEND_CLICK = "live_room_boot_gift_send_click"
        const val PAY_ERROR_MESSAGE = "pay_error_message"
        const val VIP_BUY_NOW = "VIP_Buy_Now"
        const val LIVE_ROOM_BOOT_GIFT_NO_CLICK = "live_room_boot_gift_no_click"
        const val PAY_ID = "pay_id"
        const val VIP_BECOME_VIP = "VIP_Become_VIP"
        const val LIVE_ROOM_QUICK_SPEECH_CLICK = "live_room_quick_speech_click"
        const val RECHARGE_SETTING_ID = "recharge_setting_Id"
        const val LIVE_GIFT_BUTTON = "Live_Gift_Button"
        const val LIVE_ROOM_RECOMMEND_BROWSE = "live_room_recommend_browse"
        const val HOME_BANNER = "Home_Banner"
        const val CHAT_GIFT_BUTTON = "Chat_Gift_Button"
        const val LIVE_ROOM_RECOMMEND_LIVE_CLICK = "live_room_recommend_live_click"
        const val HOME_BANNER_H5 = "Home_Banner_H5"
        const val LIVE_GIFT_GIVE_BUTTON = "Live_Gift_Give_Button"
        const val LIVE_ROOM_BROWSE = "live_room_browse"
        const val LIVE_BANNER = "Live_Banner"
        const val CHAT_GIFT_GIVE_BUTTON = "Chat_Gift_Give_Button"
        const val LIVE_ROOM_BOOT_GIFT_1_SEND_CLICK = "live_room_boot_gift_1_send_click"
        const val LIVE_BANNER_H5 = "Live_Banner_H5"
        const val DIAMOND_STORE = "Diamond_Store"
        const val LIVE_ROOM_BOOT_GIFT_2_SEND_CLICK = "live_room_boot_gift_2_send_click"
        const val HOME_BANNER_NAME = "Home_Banner_Name"


        const val PUBLIC_PK = "Public_PK"
        const val LIVE_ROOM_BOOT_GIFT_FREE_SEND_CLICK = "live_room_boot_gift_free_send_click"
        const val HOME_BANNER_ID = "Home_Banner_ID"
        const val CALL_PK = "Call_PK"


        const val CUSTOM_LUCKY_ID_BROWSE = "custom_lucky_id_browse"
        const val LIVE_STATE = "live_state"
        const val PK_INVITE = "PK_Invite"
        const val CUSTOM_LUCKY_ID_BUY_SUCCESS = "custom_lucky_id_buy_success"
        const val LIVE_ON_ENTER_ROOM = "live_on_enter_room"
        const val PK_ACCEPT = "PK_Accept"
        const val GIVE_GIFT_COMBO_NUMBER = "give_gift_combo_number"
        const val LIVE_ON_EXIT_ROOM = "live_on_exit_room"
        const val PK_REJECT = "PK_Reject"
        /**
         * Mixed case inside the value is kept exactly as written; Firebase event names are
         * case-sensitive, so an all-lowercase spelling would be recorded as a different event.
         */
        const val LIVE_ON_SEND_FIRST_LOCAL_AUDIO_FRAME = "live_onSendFirstLocalAudioFrame"
        const val QUICK_PK = "Quick_PK"
        const val LIVE_ON_SEND_FIRST_LOCAL_VIDEO_FRAME = "live_onSendFirstLocalVideoFrame"
        const val SWITCH_BUTTON = "Switch_Button"
        const val LIVE_ON_START_PUBLISHING = "live_onStartPublishing"
        const val NOT_ACCEPT_ANY_PK = "Not_Accept_Any_PK"
        /**
         * The trailing 20 is part of the name string; nothing in this class reads it or compares
         * it as a number.
         */
        const val LIVE_STATISTICS_VIDEO_BITRATE_20 = "live_statistics_videoBitrate_20"
        const val NOT_ACCEPT_HIS_PK = "Not_Accept_His_PK"
        const val LIVE_ON_NETWORK_QUALITY_DOWN = "live_onNetworkQuality_Down"

        const val LIKES = "Likes"
        const val LIVE_ON_ERROR = "live_on_error"

        const val LIVE_START_EXPOSURE = "live_start_exposure"
        const val LIVE_ON_WARNING = "live_on_Warning"
        const val LIVE_START_CLICK = "live_start_click"
        const val LIVE_ON_CONNECTION_LOST = "live_on_ConnectionLost"
        const val HEAT_RANK_EXPOSURE = "heat_rank_exposure"
        const val LIVE_ON_TRY_TO_RECONNECT = "live_on_TryToReconnect"
        const val LIVE_ROOM_STICKER_PANEL_CLICK = "live_room_sticker_panel_click"
        const val LIVE_ON_CONNECTION_RECOVERY = "live_on_ConnectionRecovery"
        const val LIVE_ROOM_STICKER_CLICK = "live_room_sticker_click"
        const val DATA = "data"

        const val ENTER_LIVE_ROOM_1 = "enter_live room_1"
        const val LIVE_ROOM_MORE_CLICK = "live_room_more_click"
        const val SEND_MESSAGES = "send_messages"
        const val ENTER_LIVE_ROOM_2 = "enter_live_room_2"
        const val STICKER_PANEL_CLICK = "sticker_panel_click"
        const val MESSAGE_BUTTON_IM = "message_button_im"
        const val SHARE_FACEBOOK = "share_facebook"
        const val LIVE_START_STICKER_CLICK = "live_start_sticker_click"
        const val MESSAGE_BUTTON_VIDEO = "message_button_vedio"
        const val SHARE_TWITTER = "share_twitter"
        const val LIVE_START_STICKER_EXPOSURE = "live_start_sticker_exposure"
        const val MESSAGE_BUTTON_HOMEPAGE = "message_button_homepage"
        const val SHARE_WHATSAPP = "share_whatsapp"
        const val HOME_MESSAGE_CLICK = "home_message_click"
        const val GIFTS_BUTTON_CALL = "gifts_button_call"
        const val SHARE_LINK = "share_link"
        const val HOME_MESSAGE_EXPOSURE = "home_message_exposure"
        const val GIFTS_BUTTON_HOMEPAGE = "gifts_button_homepage"
        const val AVERAGE_WATCH_TIME = "average_watch_time"
        const val GIFT_PANEL_NUMBER_CLICK = "gift_panel_number_click"
        const val GIFTS_BUTTON_VIDEO = "gifts_button_vedio"
        /**
         * Holds the same string as AVERAGE_WATCH_TIME, so events logged through either constant
         * land in one event series.
         */
        const val AVERAGE_WATCH_TIME_ALT = "average_watch_time"
        const val BANNER_HEAD_CLICK = "banner_head_click"
        const val GIFTS_BUTTON_IM = "gifts_button_Im"
        const val MESSAGE_BUTTON_LIVE_ROOM = "message_button_live_room"
        const val COUNTRY_PANEL_EXPOSURE = "country_panel_exposure"
        const val RECHARGE_WALLET = "recharge_wallet"
        const val FOLLOW_BUTTON = "follow_button"
        const val COUNTRY_PANEL_CLICK = "country_panel_click"
        const val RECHARGE_GIFT = "recharge_gift"
        const val VIDEO = "Video"
        const val BANNER_MIDDLE_EXPOSURE = "banner_middle_exposure"
        const val RECHARGE_CALL = "recharge_call"
        const val VIDEO_GIFT_TIPS = "Video_gift_tips"
        const val BANNER_MIDDLE_CLICK = "banner_middle_click"
        const val SUBSCRIPTION_BUTTON = "subscription_button"
        const val VIDEO_GIFT_TIPS_DELETE = "Video_gift_tips_delete"
        const val TASK_CENTER_BROWSE = "task_center_browse"
        const val VIP_BUTTON_HOMEPAGE = "vip_button_homepage"
        const val RECHARGE_FIRST_TIME_CLICK = "Recharge_first_time_Click"
        const val TASK_CENTER_CHECK_IN_CLICK = "task_center_check_in_click"
        const val BECOME_VIP = "become_vip"
        const val CLICK_APPLY_MIC = "Click_apply_mic"
        const val TASK_CENTER_GET_CLICK = "task_center_get_click"
        const val RENEW_VIP = "renew_vip"
        const val LINK_MIC = "link_mic"
        const val TASK_CENTER_GO_CLICK = "task_center_go_click"
        const val VIP_BUTTON_PHOTO = "vip_button_photo"
        const val CANCEL_MIC_REQUEST = "cancel_mic_request"
        const val LIVE_ROOM_TASK_CENTER_ENTRANCE_CLICK = "live_room_task_center_entrance_click"
        const val VIP_BUTTON_VIDEO = "vip_button_video"
        const val LIVE_ANGPAO_ICON = "live_angpao_icon"
        const val LIVE_ROOM_TASK_CENTER_GET_CLICK = "live_room_task_center_get_click"
        const val CLICK_GOOGLE_BUTTON = "Click_Google_button"
        const val CHAT_ANGPAO_ICON = "chat_angpao_icon"
        const val LIVE_ROOM_TASK_CENTER_GO_CLICK = "live_room_task_center_go_click"
        const val CLICK_FACEBOOK_BUTTON = "Click_Facebook_button"
        const val ANGPAO_AVAILABLE_BUTTON = "angpao_avaliable_button"
        const val BANNER_LIVE_ROOM_EXPOSURE = "banner_live_room_exposure"
        const val CLICK_ID_BUTTON = "Click_ID_button"
        const val ANGPAO_FLOATING_ICON = "angpao_floating_icon"
        const val BANNER_LIVE_ROOM_CLICK = "banner_live_room_click"

        const val LOGIN_BUTTON = "login_button"
        const val SENT_CONFIRM_BUTTON = "sent_confirm_button"
        const val SPLASH_SCREEN_EXPOSURE = "splash_screen_exposure"
        /**
         * Distinct from CLICK_ON_PHONE_LOGIN's value, so the two are counted as separate events
         * even though one name is a prefix of the other.
         */
        const val CLICK_ON_PHONE = "Click_on_Phone"
        const val ANGPAO_RECEIVE_BUTTON = "angpao_receive_button"
        const val SPLASH_SCREEN_EXPOSURE_CLICK = "splash_screen_exposure_click"

    }

    /**
     * Builds a Bundle with one entry whose name and value are both the key, then forwards it. For
     * example, logEvent(PAY_SUCCESS) records event "pay_success" carrying pay_success =
     * "pay_success". Nothing is sent if initAnalytics has not run.
     */
    fun logEvent(key: String) {
        val bundle = Bundle().apply {
            putString(key, key)
        }
        logEventWithBundle(key, bundle)
    }

    /**
     * The only path to Firebase in this class; the caller's bundle is passed through unchanged,
     * and the call is skipped while the handle is null.
     */
    fun logEventWithBundle(key: String, bundle: Bundle) {
        firebaseAnalytics?.logEvent(key, bundle)
    }

    /**
     * Must run before any event can be recorded. It fetches the FirebaseAnalytics instance for the
     * given context, and calling it again replaces the stored reference.
     */
    fun initAnalytics(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * Sets the user id and four user properties with fixed names. With no handle, all five calls
     * are skipped, so the user id and property values only reach Firebase when initAnalytics ran
     * first.
     */
    fun setUserProperties(
        userId: String?,
        appVersion: String,
        channel: String
    ) {
        // userId may be null and is passed to Firebase as is.
        firebaseAnalytics?.setUserId(userId)
        // Brand and model are joined with no separator, e.g. brand "samsung" and model "SM-G991B"
        // give "samsungSM-G991B".
        firebaseAnalytics?.setUserProperty("DeviceInfo", Build.BRAND + Build.MODEL)
        firebaseAnalytics?.setUserProperty("AppVersion", appVersion)
        firebaseAnalytics?.setUserProperty("Channel", channel)
        // The API level as decimal text, e.g. API 33 becomes "33", not a release name.
        firebaseAnalytics?.setUserProperty("AndroidVersion", "${Build.VERSION.SDK_INT}")
    }
}
