// Stand-in server endpoints of com.hoho.user.UserApi: the signed-in user's profile, tags and settings,
// generated login IDs and bind info, guild (labor union) invitations, VIP plans bought with diamonds,
// other users' info, albums and the recharge history. Profiles are the user maps in HomeApiHandler.users; accounts are LoginApiHandler's.
package standin

import com.google.gson.JsonElement

object UserApiHandler {
    /** Guilds by invite code, as LaborVo fields (laborUnionId, laborUnionName). */
    val guilds = mutableMapOf<String, Map<String, Any?>>()

    /** Each user's application to a guild, as a LaborVo map (status -1 none, 0 in review, 1 passed, 2 rejected). */
    val labor = mutableMapOf<Long, MutableMap<String, Any?>>()

    /** Tags a user may pick, by tag type: GuideTagVoItem maps. */
    val tags = mutableMapOf<Int, List<Map<String, Any?>>>()

    /** Each user's settings (UserSettingVo fields). */
    val settings = mutableMapOf<Long, MutableMap<String, Any?>>()

    /** Albums: UserMediaVo maps with "userId". */
    val albums = mutableListOf<MutableMap<String, Any?>>()

    /** Recharges: RechargeRecordVo maps with "userId", newest last. */
    val recharges = mutableListOf<Map<String, Any?>>()

    /** VIP plans as VipItemVo maps (ssSettingId, ssName, diamond, price, ssTime in days, payType 0 diamonds or 3 Google Play, ssType,
     *  perMonthPrice, saveRate, relSsId, isDisplaySaveRate, subscription): the list sends them as they are. As the plans sheet reads
     *  them, a Google Play plan's "price" is that of one day (its total is price × ssTime), a diamond plan's "price" and "diamond" its
     *  diamonds and "perMonthPrice" its diamonds a day; a plan bought gives VIP for its ssTime days. */
    val vipPlans = mutableListOf<Map<String, Any?>>()

    /** When each user's VIP ends (epoch ms). */
    val vipUntil = mutableMapOf<Long, Long>()

    /** The pay type each user's VIP was last paid through. */
    val vipPaidBy = mutableMapOf<Long, Int>()

    /** Locked album items each user has paid to see (album ids). */
    val unlocked = mutableMapOf<Long, MutableSet<Long>>()

    private var nextAlbumId = 1L

    /** An album item as [viewer] may see it: a locked item of someone else shows only its lockUrl until paid for. */
    fun seen(item: Map<String, Any?>, viewer: Long): Map<String, Any?> {
        val id = (item["albumId"] as Number).toLong()
        val open = item["isLock"] != true || item["userId"] == viewer.toString() || id in unlocked[viewer].orEmpty()
        // The viewers show detailUrl/detailCover: the item itself once open, else its lock image.
        return if (open) item + mapOf("isLock" to false, "detailUrl" to item["url"], "detailCover" to item["cover"])
        else item + mapOf("url" to item["lockUrl"], "isLock" to true, "detailUrl" to item["lockUrl"], "detailCover" to item["lockUrl"])
    }

    private fun me(req: Request) = LoginApiHandler.signedIn(req)

    private fun profile(req: Request) = LoginApiHandler.user(me(req).userId) ?: throw Failure(501005, "account not found")

    /** Copies the non-null fields of a JSON object into the user map. */
    private fun merge(u: MutableMap<String, Any?>, body: JsonElement?, vararg names: String) {
        val o = body?.takeIf { it.isJsonObject }?.asJsonObject ?: return
        for (n in names) o.get(n)?.takeUnless { it.isJsonNull }?.let { v ->
            // An uploaded object (the avatar) is kept as its full URL in the object store.
            u[n] = if (v.isJsonPrimitive && v.asJsonPrimitive.isNumber) v.asNumber else if (v.isJsonPrimitive) StandInServer.objectUrl(v.asString) else v
        }
        if (o.has("nickName") || o.has("portrait")) LoginApiHandler.importIm(u)
    }

    private fun laborOf(userId: Long) = labor.getOrPut(userId) { mutableMapOf("status" to -1, "userId" to userId.toString()) }

    /** Sends the user's guild application with an invite code; the application then waits for review. */
    private fun apply(userId: Long, code: String?, extra: Map<String, Any?>): Map<String, Any?> {
        val guild = code?.let { guilds[it] } ?: throw Failure(501015, "invite code is not valid")
        val l = laborOf(userId)
        if (l["status"] == 0 || l["status"] == 1) throw Failure(501016, "an application is already under way")
        l.putAll(guild + extra + mapOf("status" to 0, "type" to 1, "invitedCode" to code, "rejectType" to null, "rejectReason" to null))
        return l
    }

    fun register() {
        // GET /hoho-api-app/user is LoginApiHandler's (LoginApi and UserApi share it).
        StandInServer.on("POST", "/hoho-api-app/user") { req ->
            val u = profile(req)
            merge(u, req.body, "birthday", "nickName", "portrait", "sex", "country")
            u
        }
        StandInServer.on("PATCH", "/hoho-api-app/user") { req ->
            merge(profile(req), req.body, "birthday", "country", "cover", "language", "nickName", "onlineStatus", "portrait", "sex", "signature", "photo")
            null
        }
        StandInServer.on("PUT", "/hoho-api-app/user/tag") { req ->
            val u = profile(req)
            u["tags"] = req.body?.toString()
            u
        }
        StandInServer.on("GET", "/hoho-api-app/tag/user") { req ->
            tags[req.param("tagType")?.toIntOrNull() ?: 0].orEmpty()
        }
        StandInServer.on("GET", "/hoho-api-app/user/setting") { req ->
            val id = me(req).userId
            settings.getOrPut(id) { mutableMapOf("isMessage" to true, "isTeenager" to false, "isFirst" to true, "userId" to id.toString()) }
        }
        StandInServer.on("POST", "/hoho-api-app/user/setting") { req ->
            val a = me(req)
            val s = settings.getOrPut(a.userId) { mutableMapOf("userId" to a.userId.toString()) }
            // Teenager mode is guarded by the account password.
            if (req.param("password") != null && a.password != null && req.param("password") != a.password) throw Failure(501001, "wrong password")
            req.param("isMessage")?.let { s["isMessage"] = it.toBoolean() }
            req.param("isTeenager")?.let { s["isTeenager"] = it.toBoolean() }
            s["isFirst"] = false
            s
        }
        StandInServer.on("POST", "/hoho-api-app/user/setting/reset_pwd") { req ->
            val a = me(req)
            LoginApiHandler.checkCode(a.phone, req.param("code"), consume = true)
            a.password = req.param("password") ?: throw Failure(400, "password is required")
            null
        }
        StandInServer.on("POST", "/hoho-api-app/account/generate") { req ->
            val a = me(req)
            // A login ID (the user number) with a fresh password; the server keeps only its digest.
            val password = (1..8).map { "abcdefghjkmnpqrstuvwxyz23456789".random() }.joinToString("")
            a.password = LoginApiHandler.md5(password)
            mapOf("userName" to a.userId.toString(), "password" to password)
        }
        StandInServer.on("GET", "/hoho-api-app/account/bind_info") { req ->
            // Account types: 5 Google, 6 Facebook (as the login screen sends them), 4 Apple.
            val a = me(req)
            mapOf("bindApple" to (4 in a.openIds), "bindFacebook" to (6 in a.openIds), "bindGoogle" to (5 in a.openIds),
                "bindPhone" to (a.phone != null), "phone" to (a.phone ?: ""), "idCheck" to (LoginApiHandler.user(a.userId)?.get("idCheck") ?: 0),
                "googleAccountName" to a.accountNames[5], "facebookAccountName" to a.accountNames[6], "appleAccountName" to a.accountNames[4])
        }
        StandInServer.on("GET", "/hoho-api-app/recommend/anchor") { req ->
            val me = me(req).userId.toString()
            val followed = HomeApiHandler.follows[me.toLong()].orEmpty()
            HomeApiHandler.users.filter { (it["userType"] as? Number)?.toInt() == 5 && it["userId"]?.toString() != me && it["userId"]?.toString() !in followed }
                .map { mapOf("nickName" to it["nickName"], "userId" to it["userId"]?.toString(), "userNo" to (it["userNo"] ?: it["userId"])?.toString(),
                    "cover" to (it["cover"] ?: it["portrait"] ?: "")) }
        }
        StandInServer.on("GET", "/hoho-api-app/labor_union/invited") { req -> laborOf(me(req).userId) }
        StandInServer.on("POST", "/hoho-api-app/labor_union/invited") { req ->
            apply(me(req).userId, req.param("invitedCode"), mapOf("idPhoto" to req.param("idPhoto")))
            null
        }
        StandInServer.on("PUT", "/hoho-api-app/labor_union/invited") { req ->
            // The answer to a guild's invitation (type 3): 1 joins, 2 declines.
            val l = laborOf(me(req).userId)
            if (l["status"] != 0 || l["type"] != 3) throw Failure(400, "no invitation to answer")
            when (req.param("status")?.toIntOrNull()) {
                1 -> l["type"] = 1
                2 -> { l.clear(); l["status"] = -1 }
                else -> throw Failure(400, "status must be 1 or 2")
            }
            null
        }
        StandInServer.on("PUT", "/hoho-api-app/labor_union/apply") { req ->
            // The owner's answer to an application under review, known by its applicant (one at a time): 1 agrees, 2 refuses.
            val l = req.param("applyId")?.toLongOrNull()?.let { labor[it] }?.takeIf { it["status"] == 0 } ?: throw Failure(400, "no application to answer")
            l["status"] = when (req.param("status")?.toIntOrNull()) { 1 -> 1; 2 -> 2; else -> throw Failure(400, "status must be 1 or 2") }
            null
        }
        StandInServer.on("POST", "/hoho-api-app/labor_union/v2/invited") { req ->
            val a = me(req)
            val u = LoginApiHandler.user(a.userId)
            u?.let { merge(it, req.body, "birthday", "nickName", "portrait", "sex") }
            val code = req.param("invitedCode")
            val cover = req.param("liveRoomCover")
            if (code == null && cover == null) throw Failure(400, "invitedCode or liveRoomCover is required")
            if (code != null) apply(a.userId, code, emptyMap())
            // A new live room cover waits for review (liveRoomCoverStatus 0).
            if (cover != null) laborOf(a.userId).putAll(mapOf("liveRoomCover" to cover, "liveRoomCoverStatus" to 0))
            laborOf(a.userId)
        }
        StandInServer.on("GET", "/hoho-api-app/user/info/v1") { req ->
            val me = me(req).userId
            val user = HomeApiHandler.users.firstOrNull { it["userId"]?.toString() == req.param("userId") }
                ?: LoginApiHandler.user(req.param("userId")?.toLongOrNull()) ?: throw Failure(501005, "no such user")
            // The profile's follow, fans and friend counts are the ones the server holds.
            // relationType: whether the viewer follows the user (and back), from the follow state.
            (req.param("userId")?.toLongOrNull()?.let { user + MsgApiHandler.followStat(it) } ?: user) + ("relationType" to MsgApiHandler.relation(me, req.param("userId").orEmpty())) + StandInState.presence(user)
        }
        StandInServer.on("GET", "/hoho-api-app/album/page") { req ->
            val userId = req.param("userId") ?: me(req).userId.toString()
            val type = req.param("type")?.toIntOrNull()
            val viewer = me(req).userId
            HomeApiHandler.page(albums.filter { it["userId"] == userId && (type == null || type == 0 || it["type"] == type) }.map { seen(it, viewer) }, req)
        }
        StandInServer.on("POST", "/hoho-api-app/album") { req ->
            val me = me(req).userId.toString()
            val body = req.body?.asJsonObject ?: throw Failure(400, "body is required")
            val type = body.get("type")?.asInt ?: 0
            body.getAsJsonArray("items")?.forEach { e ->
                val o = e.asJsonObject
                albums.add(mutableMapOf("albumId" to nextAlbumId++, "userId" to me, "type" to type,
                    "url" to o.get("url")?.asString.orEmpty(), "cover" to (o.get("cover")?.asString ?: o.get("url")?.asString.orEmpty()),
                    "width" to (o.get("width")?.asInt ?: 0), "high" to (o.get("high")?.asInt ?: 0), "isLock" to (o.get("isLock")?.asBoolean ?: false), "lockUrl" to o.get("lockUrl")?.asString.orEmpty(),
                    "price" to (o.get("price")?.asLong ?: 0L)))
            }
            null
        }
        StandInServer.on("POST", "/hoho-api-app/album/unLock") { req ->
            val viewer = me(req).userId
            val item = albums.firstOrNull { it["albumId"]?.toString() == req.param("albumId") } ?: throw Failure(404, "no such album item")
            val id = (item["albumId"] as Number).toLong()
            val price = (item["price"] as? Number)?.toLong() ?: 0L
            if (seen(item, viewer)["isLock"] == true) {
                if ((ApiServiceHandler.wallet(viewer)["diamond"] as Number).toLong() < price) throw Failure(501020, "not enough diamonds")
                ApiServiceHandler.credit(viewer, diamond = -price)
                unlocked.getOrPut(viewer) { mutableSetOf() }.add(id)
            }
            val owner = LoginApiHandler.user(item["userId"]?.toString()?.toLongOrNull())
            mapOf("albumId" to id, "type" to item["type"], "url" to item["url"], "cover" to item["cover"], "price" to price,
                "lock" to false, "albumLock" to false, "userId" to item["userId"], "nickName" to owner?.get("nickName"),
                "portrait" to owner?.get("portrait"))
        }
        StandInServer.on("DELETE", "/hoho-api-app/album/{id}") { req ->
            val me = me(req).userId.toString()
            if (!albums.removeAll { it["albumId"]?.toString() == req.param("id") && it["userId"] == me }) throw Failure(404, "no such album item")
            null
        }
        StandInServer.on("GET", "/hoho-api-app/subscription/list") { req ->
            val until = vipUntil[me(req).userId] ?: 0L
            val payType = req.param("payType")?.toIntOrNull()
            val ssType = req.param("ssType")?.toIntOrNull()
            val plans = vipPlans.filter { p -> ssType == null || p["ssType"] == null || (p["ssType"] as? Number)?.toInt() == ssType }
            // payType is the store the app pays through (3 Google Play); diamond plans (payType 0) are offered beside its plans.
            // otherPayTypeSs: the running VIP was paid through another store, so it can't be renewed here.
            val paidBy = vipPaidBy[me(req).userId]
            mapOf("autoRenew" to false, "expiryTime" to until, "subscription" to (until > System.currentTimeMillis()),
                "otherPayTypeSs" to (until > System.currentTimeMillis() && paidBy != null && paidBy != 0 && paidBy != payType),
                "items" to plans.filter { val t = (it["payType"] as? Number)?.toInt(); payType == null || t == 0 || t == payType })
        }
        StandInServer.on("POST", "/hoho-api-app/subscription/buy_ss") { req ->
            val id = me(req).userId
            val plan = vipPlans.firstOrNull { it["ssSettingId"]?.toString() == req.param("ssSettingId") } ?: throw Failure(404, "no such plan")
            // Only diamond plans are bought here; Google Play plans go through the store purchase and its verification.
            if ((plan["payType"] as? Number)?.toInt() != 0) throw Failure(400, "this plan is paid through Google Play")
            val cost = plan["diamond"]?.toString()?.toLongOrNull() ?: throw Failure(500, "plan has no diamond price")
            if ((ApiServiceHandler.wallet(id)["diamond"] as Number).toLong() < cost) throw Failure(508014, "not enough diamonds")
            ApiServiceHandler.credit(id, diamond = -cost)
            val now = System.currentTimeMillis()
            val days = plan["ssTime"]?.toString()?.toLongOrNull() ?: 0L
            vipUntil[id] = maxOf(now, vipUntil[id] ?: 0L) + days * 24 * 3600 * 1000
            vipPaidBy[id] = 0
            null
        }
        // The signed-in user's mount, asked again after a VIP buy: the one they wear.
        StandInServer.on("GET", "/hoho-api-app/decorate/vip_mount") { req -> ApiServiceHandler.wornMount(me(req).userId) }
        StandInServer.on("GET", "/hoho-api-app/recharge/page") { req ->
            val me = me(req).userId.toString()
            HomeApiHandler.page(recharges.filter { it["userId"]?.toString() == me }.reversed(), req)
        }
    }
}
