/*
 * A single process-wide object that holds in-memory flags, such as the login-for-bind, logout,
 * notice-shown and intro-shown flags, next to numeric, string and array constants. The flags are
 * plain vars, so they start false each time the process starts, and every caller shares the same
 * values. The GROUPn_m constants reuse the small values 1 to 6 from group to group. A constant
 * from one group can therefore equal a constant from another, and comparisons only make sense
 * within one group.
 */
package com.hoho.base.other

object AppConstants {
    /**
     * Returns the object itself, so AppConstants.instance and AppConstants read and write the same
     * state.
     */
    val instance: AppConstants get() = this
    /** Set when the user is sent to login to bind an account before recharging. */
    var bindLoginPending = false
    fun setLoginForBind(value: Boolean) { bindLoginPending = value }
    /** Set while the user logs out to the login screen; login2208 is the test-mode flag, which nothing sets. */
    private var loginOut = false
    var login2208 = false
    fun isLoginOut() = loginOut
    fun setLoginOut(value: Boolean) { loginOut = value }
    fun isLogin2208() = login2208

    const val GROUP8_3 = 3
    const val NUMBER_100 = 100

    const val NUMBER_1000 = 1000
    const val NUMBER_1001 = 1001
    const val NUMBER_1002 = 1002

    const val NUMBER_1003 = 1003

    /**
     * Evaluated as an Int at compile time: 24*60*60*1000*2 = 172,800,000. That fits below
     * Int.MAX_VALUE (2,147,483,647).
     */
    const val TWO_DAYS_MILLIS= 24 * 60 * 60 * 1000 * 2

    const val GROUP9_1 = 1
    const val GROUP9_2 = 2
    const val GROUP9_3 = 3
    const val GROUP9_4 = 4

    const val GROUP1_1 = 1
    const val GROUP1_2 = 2
    const val GROUP1_3 = 3
    const val GROUP1_4 = 4
    const val GROUP1_5 = 5
    const val GROUP1_6 = 6

    const val GROUP2_1 = 1

    const val GROUP2_2 = 2

    const val GROUP3_1 = 1

    const val GROUP3_2 = 2

    const val GROUP3_3 = 3

    const val GROUP3_4 = 4

    const val GROUP3_5 = 5

    const val GROUP4_1 = 1

    const val GROUP4_2 = 2

    const val GROUP4_3 = 3

    const val GROUP4_4 = 4

    const val GROUP4_5 = 5

    const val GROUP5_1 = 1

    const val GROUP5_2 = 2

    const val GROUP6_1 = 1

    const val NUMBER_20 = 20


     const val API_PATH = "/hoho-api-app"

    const val GROUP7_1 = 1


    const val GROUP7_2 = 2


    val mentionSymbols = arrayOf("[", "@", "#", "]")
    /**
     * The same symbols as mentionSymbols plus a space. Both are mutable arrays shared by every
     * caller.
     */
    val mentionSeparators = arrayOf("[", "@", "#", "]", " ")

    const val GROUP7_3 = 3

    const val GROUP7_4 = 4

    const val GROUP7_5 = 5

    const val GROUP7_6 = 6

    const val GROUP8_1 = 1

    const val GROUP8_2 = 2

    var isNoticeShown = false
    var isIntroShown = false
    var introShown: Boolean get() = isIntroShown; @JvmName("putIntroShown") set(value) { isIntroShown = value }


    /**
     * Two separate Float constants that hold the same value, 500f.
     */
    const val NUMBER_500_FIRST = 500f
    const val NUMBER_500_SECOND = 500f

    const val NUMBER_600 = 600
    const val NUMBER_601 = 601


    const val NUMBER_603 = 603

    const val NUMBER_202 = 202
    const val NUMBER_203 = 203

    const val UPLOAD_LIVE_BG_TAG="UPLOAD_LIVE_BG_TAG"
    const val NET_CACHE = ".netCache"


    const val IS_FIRST_JOIN="IS_FIRST_JOIN"

    const val GROUP10_1=1
    const val GROUP10_2=2
    const val GROUP10_3=3

    const val ROOM_GIFT_ANIM_IS_SHOW="room_gift_anim_is_show"



    const val GROUP11_1=1
    const val GROUP11_2=2
    const val GROUP12_2=2
    const val GROUP12_1=1
    const val GROUP13_1=1
    const val GROUP13_2=2
    const val GROUP13_4=4


    const val GROUP14_1=1
    const val GROUP14_2=2

}
