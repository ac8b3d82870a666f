// Stand-in server endpoints of com.base.login.core.LoginApi (/hoho-api-app/account/*, /sms/*,
// /anchor/authority): accounts, logins by phone + SMS code, phone + password, ID + password, third-party
// openId and guest key, session and refresh tokens, SMS codes that the server issues and later checks,
// and password reset. Accounts' profiles are the user maps in HomeApiHandler.users.
package standin

import com.google.android.recaptcha.RecaptchaChallenges
import java.security.MessageDigest
import java.util.UUID

object LoginApiHandler {
    class Account(val userId: Long) {
        var phone: String? = null
        /** The password as the app sends it (its MD5 hex digest). */
        var password: String? = null
        val openIds = mutableMapOf<Int, String>()
        val accountNames = mutableMapOf<Int, String>()
        var guestKey: String? = null
        var frozen = false
    }

    /** An SMS code sent to a phone; valid for [SMS_TTL_MS] after it was sent. */
    class SmsCode(val phone: String, val code: String, val type: Int, val at: Long)

    const val TOKEN_TTL_MS = 7L * 24 * 3600 * 1000
    const val SMS_TTL_MS = 5L * 60 * 1000

    val accounts: MutableList<Account> = java.util.concurrent.CopyOnWriteArrayList()
    /** Every SMS the server has sent, oldest first (what reaches the phones). */
    val sentSms = mutableListOf<SmsCode>()
    val refreshTokens = mutableMapOf<String, Long>()
    /** When each session token stops being accepted. */
    val tokenExpiry = mutableMapOf<String, Long>()
    private var nextUserId = 100001L

    fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    fun account(userId: Long?) = accounts.firstOrNull { it.userId == userId }

    fun user(userId: Long?): MutableMap<String, Any?>? =
        HomeApiHandler.users.firstOrNull { it["userId"]?.toString() == userId?.toString() } as? MutableMap<String, Any?>

    /** An anchor (userType 5) takes calls unless its profile says it doesn't. */
    fun canCall(u: Map<String, Any?>?) = (u?.get("userType") as? Number)?.toInt() == 5 && u?.get("canCall") != false

    /** The signed-in account; an unknown token fails with 401 and an expired one with 503001. */
    fun signedIn(req: Request): Account {
        val token = req.headers["user-token"]
        val id = token?.let { StandInState.tokens[it] } ?: throw Failure(401, "not logged in")
        if ((tokenExpiry[token] ?: Long.MAX_VALUE) < System.currentTimeMillis()) throw Failure(503001, "token expired")
        return account(id) ?: throw Failure(401, "not logged in")
    }

    fun newAccount(): Account {
        val a = Account(nextUserId++)
        accounts.add(a)
        HomeApiHandler.users.add(mutableMapOf("userId" to a.userId.toString(), "userNo" to a.userId.toString(),
            "nickName" to "", "sex" to 0, "onlineStatus" to 0, "userType" to 1, "createTime" to System.currentTimeMillis()))
        user(a.userId)?.let { importIm(it) }
        return a
    }

    /** As a real backend imports each account into the IM service: the account's IM profile takes its nickname and portrait. */
    fun importIm(u: Map<String, Any?>) {
        val info = com.tencent.imsdk.v2.V2TIMUserFullInfo().apply {
            setNickname(u["nickName"]?.toString())
            setFaceUrl(u["portrait"]?.toString())
        }
        com.tencent.imsdk.v2.V2TIMManager.runAs(u["userId"].toString()) { com.tencent.imsdk.v2.V2TIMManager.getInstance().setSelfInfo(info, null) }
    }

    /** A new session for the account, in the RegisterVo shape. */
    fun session(a: Account): Map<String, Any?> {
        if (a.frozen) throw Failure(501002, "this account is frozen")
        val now = System.currentTimeMillis()
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        StandInState.tokens[token] = a.userId
        tokenExpiry[token] = now + TOKEN_TTL_MS
        refreshTokens[refresh] = a.userId
        return mapOf("accessToken" to token, "createTime" to now, "expireTime" to now + TOKEN_TTL_MS,
            "refreshToken" to refresh, "userSig" to UUID.randomUUID().toString(), "userId" to a.userId.toString(),
            "guestKey" to a.guestKey)
    }

    /** Checks an SMS code sent to the phone; [consume] uses it up. */
    fun checkCode(phone: String?, code: String?, consume: Boolean) {
        val now = System.currentTimeMillis()
        val sms = sentSms.lastOrNull { it.phone == phone }
        if (phone == null || code == null || sms == null || sms.code != code || now - sms.at > SMS_TTL_MS)
            throw Failure(501003, "verification code is wrong or expired")
        if (consume) sentSms.removeAll { it.phone == phone }
    }

    fun register() {
        StandInServer.on("POST", "/hoho-api-app/sms/send_code") { req ->
            if (!RecaptchaChallenges.verify(req.param("token"), "send_sms")) throw Failure(501011, "captcha verification failed")
            val phone = req.param("phone")?.takeIf { it.isNotBlank() } ?: runCatching { signedIn(req).phone }.getOrNull()
                ?: throw Failure(400, "phone is required")
            sentSms.add(SmsCode(phone, (100000..999999).random().toString(), req.param("type")?.toIntOrNull() ?: 0, System.currentTimeMillis()))
            null
        }
        StandInServer.on("POST", "/hoho-api-app/sms/verify_code") { req ->
            // Without a phone the code is the one sent to the signed-in user's phone (changing the bound phone).
            checkCode(req.param("phone") ?: runCatching { signedIn(req).phone }.getOrNull(), req.param("code"), consume = false)
            null
        }
        StandInServer.on("GET", "/hoho-api-app/account/exist_phone") { req ->
            mapOf("exist" to accounts.any { it.phone == req.param("phone") })
        }
        StandInServer.on("POST", "/hoho-api-app/account/login") { req ->
            val account = req.param("account")
            val password = req.param("password")
            val openId = req.param("openId")
            val a = when (val type = req.param("accountType")?.toIntOrNull()) {
                // Phone and SMS code (sent as the password); a phone with no account answers 501001, on which the
                // app goes on to registration with the code (which registration then uses up).
                1 -> {
                    val a = accounts.firstOrNull { it.phone == account }
                    checkCode(account, password, consume = a != null)
                    a ?: throw Failure(501001, "this phone is not registered")
                }
                // ID (user number) or phone, with the password.
                2, 9 -> {
                    val a = accounts.firstOrNull { it.userId.toString() == account || (type == 9 && it.phone == account) }
                        ?: throw Failure(501005, "account not found")
                    if (a.password == null || a.password != password) throw Failure(501001, "wrong password")
                    a
                }
                // Third-party sign-in by its openId.
                else -> accounts.firstOrNull { type != null && openId != null && it.openIds[type] == openId }
                    ?: throw Failure(501009, "account not registered")
            }
            session(a)
        }
        StandInServer.on("POST", "/hoho-api-app/account/third_register") { req ->
            val type = req.param("accountType")?.toIntOrNull() ?: throw Failure(400, "accountType is required")
            val openId = req.param("openId")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "openId is required")
            val a = accounts.firstOrNull { it.openIds[type] == openId } ?: newAccount().also {
                it.openIds[type] = openId
                req.param("email")?.let { name -> it.accountNames[type] = name }
            }
            session(a)
        }
        StandInServer.on("POST", "/hoho-api-app/account/register") { req ->
            val phone = req.param("phone")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "phone is required")
            if (accounts.any { it.phone == phone }) throw Failure(501006, "this phone is already registered")
            checkCode(phone, req.param("code"), consume = true)
            val a = newAccount()
            a.phone = phone
            a.password = req.param("password")
            user(a.userId)?.set("phone", phone)
            session(a)
        }
        StandInServer.on("POST", "/hoho-api-app/account/guest_login") { req ->
            val key = req.param("guestKey")?.takeIf { it.isNotBlank() }
            val a = key?.let { k -> accounts.firstOrNull { it.guestKey == k } }
                ?: newAccount().also { it.guestKey = UUID.randomUUID().toString() }
            session(a)
        }
        StandInServer.on("POST", "/hoho-api-app/account/refresh_token") { req ->
            val id = refreshTokens.remove(req.param("refreshToken") ?: "") ?: throw Failure(401, "refresh token is not valid")
            session(account(id) ?: throw Failure(401, "refresh token is not valid"))
        }
        StandInServer.on("POST", "/hoho-api-app/account/logout") { req ->
            user(signedIn(req).userId)?.remove("onlineStatus") // a status PATCH /user set ends with the session
            req.headers["user-token"]?.let { StandInState.tokens.remove(it); tokenExpiry.remove(it) }
            null
        }
        StandInServer.on("POST", "/hoho-api-app/account/reset_password") { req ->
            val phone = req.param("phone") ?: runCatching { signedIn(req).phone }.getOrNull()
            val a = accounts.firstOrNull { it.phone != null && it.phone == phone } ?: throw Failure(501005, "account not found")
            checkCode(phone, req.param("code"), consume = true)
            a.password = req.param("password") ?: throw Failure(400, "password is required")
            null
        }
        StandInServer.on("POST", "/hoho-api-app/account/set_password") { req ->
            val a = signedIn(req)
            if (a.phone != null) checkCode(a.phone, req.param("code"), consume = true)
            a.password = req.param("password") ?: throw Failure(400, "password is required")
            null
        }
        StandInServer.on("POST", "/hoho-api-app/account/bind") { req ->
            val a = signedIn(req)
            val type = req.param("type")?.toIntOrNull() ?: throw Failure(400, "type is required")
            val openId = req.param("openId")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "openId is required")
            if (type == 9) {
                // A phone (openId) with the code sent to it; changing a bound phone also needs the code sent to the old one.
                if (accounts.any { it !== a && it.phone == openId }) throw Failure(501006, "this phone is already registered")
                a.phone?.let { old -> checkCode(old, req.param("beforePhoneCode"), consume = true) }
                checkCode(openId, req.param("code"), consume = true)
                a.phone = openId
                user(a.userId)?.set("phone", openId)
                return@on null
            }
            if (accounts.any { it !== a && it.openIds[type] == openId }) throw Failure(501014, "this account is bound to another user")
            a.openIds[type] = openId
            (req.param("accountName") ?: req.param("email"))?.let { a.accountNames[type] = it }
            null
        }
        StandInServer.on("POST", "/hoho-api-app/account/unbind") { req ->
            val a = signedIn(req)
            val type = req.param("type")?.toIntOrNull() ?: throw Failure(400, "type is required")
            if (a.openIds.remove(type) == null) throw Failure(400, "not bound")
            a.accountNames.remove(type)
            null
        }
        StandInServer.on("GET", "/hoho-api-app/user") { req ->
            val a = signedIn(req)
            val u = user(a.userId) ?: throw Failure(501005, "account not found")
            u + StandInState.presence(u) + mapOf("phone" to (a.phone ?: ""), "isFrozen" to a.frozen,
                "isVip" to ((UserApiHandler.vipUntil[a.userId] ?: 0L) > System.currentTimeMillis()),
                "bindTypes" to a.openIds.keys.map { it.toString() })
        }
        StandInServer.on("GET", "/hoho-api-app/anchor/authority") { req ->
            val u = user(signedIn(req).userId)
            val anchor = (u?.get("userType") as? Number)?.toInt() == 5
            mapOf("canCall" to canCall(u), "canLive" to (anchor && u?.get("canLive") != false),
                "partyLiveAuthority" to (anchor && u?.get("partyLiveAuthority") == true), "pkPlayAuthority" to (anchor && u?.get("pkPlayAuthority") != false))
        }
    }
}
