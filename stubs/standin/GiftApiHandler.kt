// Stand-in server endpoints of app.api2.GiftApi (/acme-api-app/): gift categories and gifts, giving
// gifts (paid in diamonds from the sender's wallet, credited as mcoin to each receiver), the magic
// gift rule and the level info.
package standin

object GiftApiHandler {
    /** Gift categories as GiftTypeVo maps (categoryId, name). */
    val categories = mutableListOf<Map<String, Any?>>()

    /** Gifts as GiftVo maps (presentId, presentName, price, icon...); "categoryId" files a gift under a category. */
    val gifts = mutableListOf<Map<String, Any?>>()

    /** The magic gift rule (a MagicPresentRuleVo map), or null when there is none. */
    var magicRule: Map<String, Any?>? = null

    /** Every gift given: sender, receiver, gift id, count, diamonds paid, time. */
    class Given @JvmOverloads constructor(val from: Long, val to: Long, val presentId: Long, val count: Int, val value: Long, val roomId: Long?, val at: Long = System.currentTimeMillis())
    val given = mutableListOf<Given>()

    /** The result code the app answers with a recharge dialog. */
    const val INSUFFICIENT_DIAMONDS = 508014

    /** Each sender's last give (gift, room, receivers, its key, when): a combo's gives share its first give's key. */
    private class Last(val presentId: Long?, val roomId: Long?, val to: Set<Long>, val key: String, val at: Long)
    private val last = mutableMapOf<Long, Last>()

    /** A combo goes on while its gives follow within this time (the app's combo restarts its 10 s countdown at each give). */
    private const val COMBO_MS = 10_000L

    private fun gift(presentId: Long?) = gifts.firstOrNull { (it["presentId"] as? Number)?.toLong() == presentId }

    /** Takes the gifts' price from the sender and credits the receivers; returns one result per receiver. */
    private fun give(req: Request): List<Map<String, Any?>> {
        val me = LoginApiHandler.signedIn(req).userId
        val body = req.body?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "body is required")
        val presentId = body.get("presentId")?.asLong
        val g = gift(presentId) ?: throw Failure(404, "no such gift")
        val to = body.getAsJsonArray("toUserIds")?.map { it.asLong }.orEmpty()
        if (to.isEmpty()) throw Failure(400, "toUserIds is required")
        val count = body.get("count")?.asInt ?: 1
        val each = ((g["price"] as? Number)?.toLong() ?: 0L) * count
        val wallet = ApiServiceHandler.wallet(me)
        if ((wallet["diamond"] as Number).toLong() < each * to.size) throw Failure(INSUFFICIENT_DIAMONDS, "insufficient diamonds")
        val roomId = body.get("roomId")?.takeUnless { it.isJsonNull }?.asLong
        val seats = body.getAsJsonArray("micSeats")?.map { it.asInt }.orEmpty() // in the order of toUserIds
        // The give's key, the one the room's gift message carries and its rows follow: the same for a combo (this
        // sender's last give, of the same gift to the same receivers in the same room, just before), else a new one.
        val now = System.currentTimeMillis()
        val key = last[me]?.takeIf { it.presentId == presentId && it.roomId == roomId && it.to == to.toSet() && now - it.at <= COMBO_MS }?.key
            ?: "$me-${given.size}"
        last[me] = Last(presentId, roomId, to.toSet(), key, now)
        return to.mapIndexed { i, userId ->
            ApiServiceHandler.credit(me, diamond = -each)
            val w = ApiServiceHandler.wallet(userId)
            w["mcoin"] = (w["mcoin"] as Number).toLong() + each
            given.add(Given(me, userId, presentId!!, count, each, roomId))
            LiveRoomDialogsHandler.pkScored(userId)
            val u = LoginApiHandler.user(userId)
            mapOf("presentValue" to each, "userId" to userId, "nickName" to u?.get("nickName"),
                "portrait" to u?.get("portrait"), "present" to g + ("count" to count), "mcoin" to each,
                "micSeats" to seats.getOrNull(i), "key" to key)
        }
    }

    fun register() {
        StandInServer.on("GET", "/acme-api-app/present/category") { categories }
        StandInServer.on("GET", "/acme-api-app/present") { req ->
            val category = req.param("categoryId")?.toIntOrNull()
            gifts.filter { category == null || (it["categoryId"] as? Number)?.toInt() == category }
        }
        StandInServer.on("POST", "/acme-api-app/present/give") { req -> give(req) }
        StandInServer.on("POST", "/acme-api-app/present/give/v2") { req ->
            val results = give(req)
            mapOf("changeDiamond" to -results.sumOf { it["presentValue"] as Long },
                "presentValue" to results.sumOf { it["presentValue"] as Long },
                "timestamp" to System.currentTimeMillis(), "signVersion" to 0,
                // Each receiver's share (PresentVo): the gift given, for the room's gift message.
                "list" to results)
        }
        StandInServer.on("GET", "/acme-api-app/present/magic/rule") { magicRule }
        StandInServer.on("GET", "/acme-api-app/level/level_info") { req ->
            val exp = (ApiServiceHandler.wallet(LoginApiHandler.signedIn(req).userId)["exp"] as Number).toInt()
            val per = ApiServiceHandler.EXP_PER_LEVEL
            val level = exp / per + 1
            val into = exp % per
            mapOf("currentExp" to exp.toString(), "diffExp" to (per - into).toString(),
                "expRate" to (into * 100 / per).toString(), "levelListVos" to "",
                "level" to mapOf("level" to level.toString()), "nextLevel" to mapOf("level" to (level + 1).toString()))
        }
    }
}
