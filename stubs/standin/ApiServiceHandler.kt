// Stand-in server endpoints of api.ApiService that the me tab loads first: wallet balance and level
// wallet, visitors and footprints, daily check-in, tasks and their awards, anchor earnings; the pages under it:
// decoration store and buying with diamonds, block list, feedback, online agents; voice/text greetings; the anchor
// income page's coin records, gift givers and live time.
// User info itself (GET /user) is LoginApiHandler's; profiles are the user maps there and in HomeApiHandler.users.
package standin

import java.time.LocalDate

object ApiServiceHandler {
    /** Each user's wallet (WalletVo and UserWalletVo fields: diamond, goldCoin, mcoin, exp, curLevel...). */
    val wallets = mutableMapOf<Long, MutableMap<String, Any?>>()

    /** Profile visits, oldest first: visitor id, visited id, time in ms. */
    class Visit(val visitor: Long, val visited: Long, val at: Long)
    val visits = mutableListOf<Visit>()

    /** The check-in cycle's rewards, one DaysList map per day (awardType 1 gold coins, 2 diamonds; num; itemName...). */
    val checkInRewards = mutableListOf<Map<String, Any?>>()

    /** Each user's check-in run: days in a row and the date of the last check-in. */
    class CheckIn(var days: Int = 0, var last: LocalDate? = null)
    val checkIns = mutableMapOf<Long, CheckIn>()

    /** Tasks on offer by taskType: TaskListItem maps (taskId, taskName, taskCount, goldCoin, exp...). */
    val tasks = mutableMapOf<Int, MutableList<Map<String, Any?>>>()

    /** Each user's progress on each task id: how often done, and whether the award was taken. */
    class Progress(var count: Int = 0, var claimed: Boolean = false)
    val progress = mutableMapOf<Long, MutableMap<String, Progress>>()

    /** Coins each anchor earned, by user id and month ("2026-12"). */
    val earnings = mutableMapOf<Long, MutableMap<String, Long>>()

    /** Diamond offers by pay channel, as RechargeSettingV2Vo maps (payType, channelName, optional tagId, items: RechargeSettingItems maps). */
    val rechargeChannels = mutableListOf<Map<String, Any?>>()

    /** Recharge orders made, by payId: the buyer, payType and rechargeSettingId. */
    val rechargeOrders = mutableMapOf<String, Map<String, Any?>>()
    /** The decoration store's categories by scene ("1" the store): DecorateTypeVo maps (categoryId, decorateType, name). */
    val decorateCategories = mutableMapOf<String, MutableList<Map<String, Any?>>>()

    /** Decorations on sale: DecorateVo maps with their categoryId and priceVoList (price in diamonds, time, timeType). */
    val decorations = mutableListOf<Map<String, Any?>>()

    /** The decorations each user bought: the DecorateVo map with its decorateUserId and the bought time. */
    val ownedDecorations = mutableMapOf<Long, MutableList<Map<String, Any?>>>()

    /** The decoration each user wears, per decoration type: its decorateUserId. */
    val wearing = mutableMapOf<Long, MutableMap<Int, String>>()

    /** The mount (decorateType 2) a user wears, in MyMountVo's fields; null when they wear none. */
    fun wornMount(id: Long): Map<String, Any?>? = wearing[id]?.get(2)?.let { worn -> ownedDecorations[id].orEmpty().firstOrNull { it["decorateUserId"] == worn } }
        ?.let { mapOf("mount" to it["icon"], "mountAnimationEffect" to it["effectsImage"], "mountBackground" to it["background"], "mountSpecialEffects" to (it["specialEffects"] ?: 0)) }

    /** Each user's block list: the blocked user ids, in the order they were blocked. */
    val blocked = mutableMapOf<Long, MutableList<Long>>()

    /** Feedback each user sent: FeedBackPageVo maps (feedbackId, feedbackType, question, contactInfo, status, reply, createTime). */
    val feedbacks = mutableMapOf<Long, MutableList<MutableMap<String, Any?>>>()

    /** Users the server recommends, by list type (4: the online agents page). */
    val recommended = mutableMapOf<Int, MutableList<Long>>()

    /** Each user's greetings, as GreetingVo maps (greetingId, greetingText, type, isDefault, image, voice, duration). */
    val greetings = mutableMapOf<Long, MutableList<MutableMap<String, Any?>>>()
    private var nextGreetingId = 1L

    /** Coin records of each anchor, newest first, as EarningsRecord maps (changeVal, fromUserName, presentName, sourceType, createTime...). */
    val mcoinRecords = mutableMapOf<Long, MutableList<Map<String, Any?>>>()

    /** Prices of a chosen lucky ID by its number of digits: DecoratePriceVo maps (price in diamonds, time, timeType). */
    val luckyIdPrices = mutableMapOf<Int, List<Map<String, Any?>>>()

    /** The lucky ID each user bought. */
    val luckyIds = mutableMapOf<Long, String>()

    /** Each anchor's withdrawal password, and the withdrawals taken (amount in coins, channel). */
    val withdrawPasswords = mutableMapOf<Long, String>()
    val withdrawals = mutableMapOf<Long, MutableList<Map<String, Any?>>>()

    /** The countries a profile can choose (CountryVo maps: code, name, img); the ID-card photo each user sent for review. */
    val countries = mutableListOf<Map<String, Any?>>()
    val idCards = mutableMapOf<Long, String>()
    /** The reports users sent: who sent it, the reported user or item, the reason, the text and the uploaded evidence. */
    val complaints = mutableListOf<Map<String, Any?>>()

    /** Experience needed for each level after level 1. */
    const val EXP_PER_LEVEL = 100

    private fun me(req: Request) = LoginApiHandler.signedIn(req).userId

    fun wallet(userId: Long): MutableMap<String, Any?> = wallets.getOrPut(userId) {
        mutableMapOf("userId" to userId.toString(), "diamond" to 0L, "goldCoin" to 0, "mcoin" to 0L, "mcoinPay" to 0f,
            "waitWithdrawMcoinAmount" to "0", "withdrawAbleMcoinAmount" to "0", "withdrawPassword" to false,
            "authentication" to false, "signAgreement" to false, "exp" to 0)
    }

    /** Adds coins, diamonds and experience to a wallet; returns whether the level went up. */
    fun credit(userId: Long, goldCoin: Int = 0, diamond: Long = 0, exp: Int = 0): Boolean {
        val w = wallet(userId)
        val before = level(w)
        w["goldCoin"] = (w["goldCoin"] as Number).toInt() + goldCoin
        w["diamond"] = (w["diamond"] as Number).toLong() + diamond
        w["exp"] = (w["exp"] as Number).toInt() + exp
        return level(w) > before
    }

    private fun level(w: Map<String, Any?>) = (w["exp"] as Number).toInt() / EXP_PER_LEVEL + 1

    /** Records that [visitor] opened [visited]'s profile. */
    fun recordVisit(visitor: Long, visited: Long) {
        if (visitor != visited) visits.add(Visit(visitor, visited, System.currentTimeMillis()))
    }

    /** Counts one more completion of a task for a user (called by the endpoints that do the task). */
    fun taskDone(userId: Long, taskId: String) {
        progress.getOrPut(userId) { mutableMapOf() }.getOrPut(taskId) { Progress() }.count++
    }

    private fun profile(userId: Long): Map<String, Any?>? =
        (LoginApiHandler.user(userId) ?: HomeApiHandler.users.firstOrNull { it["userId"]?.toString() == userId.toString() })?.let { it + StandInState.presence(it) }

    /** A user's age in years from the birthday the user holds (ms, or "2000-1-5" as registering sends it); 0 without one, as the app counts it. */
    private fun age(u: Map<String, Any?>?): Int {
        val b = u?.get("birthday") ?: return 0
        val born = (b as? Number)?.let { java.time.Instant.ofEpochMilli(it.toLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate() }
            ?: date(b.toString())
        return java.time.Period.between(born, LocalDate.now()).years
    }

    /** A day as the app writes it ("2026-12-5" or "2026-12-05"). */
    private fun date(text: String): LocalDate = text.split("-").map { it.trim().toInt() }.let { LocalDate.of(it[0], it[1], it[2]) }

    /** The request's day parameter [name]; refused without it. */
    private fun date(req: Request, name: String): LocalDate = req.param(name)?.let { date(it) } ?: throw Failure(400, "$name is required")

    /** Users of the visits, newest visit first and each user once. */
    private fun visitors(visits: List<Visit>, who: (Visit) -> Long): List<Map<String, Any?>> =
        visits.sortedByDescending { it.at }.distinctBy(who).mapNotNull { v -> profile(who(v))?.plus("visitTime" to v.at) }

    private fun checkInState(userId: Long, today: LocalDate): Map<String, Any?> {
        val c = checkIns.getOrPut(userId) { CheckIn() }
        // A run that missed a day starts again.
        val days = if (c.last == today || c.last == today.minusDays(1)) c.days else 0
        val checkedToday = c.last == today
        val cycle = checkInRewards.size.coerceAtLeast(1)
        val done = if (checkedToday) (days - 1) % cycle + 1 else days % cycle
        val list = checkInRewards.mapIndexed { i, r -> r + mapOf("isCheckIn" to (i < done), "isSelect" to (i == (if (checkedToday) done - 1 else done))) }
        return mapOf("days" to days, "todayCheckIn" to checkedToday, "list" to list,
            "today" to done + if (checkedToday) 0 else 1, "isCheckIn" to checkedToday, "canReissue" to false, "isDisabled" to false,
            "result" to checkInRewards.mapIndexed { i, r ->
                mapOf("day" to i + 1, "type" to (r["awardType"] ?: 1), "gold" to (if (r["awardType"] == 2) 0 else r["num"] ?: 0),
                    "exp" to (r["exp"] ?: 0), "canReissue" to false, "costGold" to 0)
            })
    }

    private fun taskItem(userId: Long, t: Map<String, Any?>): Map<String, Any?> {
        val id = t["taskId"]?.toString() ?: ""
        val p = progress[userId]?.get(id)
        val count = (t["taskCount"] as? Number)?.toInt() ?: 1
        val status = when {
            p?.claimed == true -> 2
            (p?.count ?: 0) >= count -> 1
            else -> 0
        }
        return t + mapOf("completeTaskCount" to minOf(p?.count ?: 0, count), "status" to status, "taskRunId" to "$userId-$id")
    }

    fun register() {
        StandInServer.on("GET", "/hoho-api-app/recharge/list/v2") { req ->
            val tag = req.param("tagId")
            rechargeChannels.filter { tag == null || it["tagId"] == null || it["tagId"].toString() == tag }
        }
        StandInServer.on("POST", "/hoho-api-app/recharge") { req ->
            val id = me(req)
            val setting = req.param("rechargeSettingId")
            if (rechargeChannels.none { c -> (c["items"] as List<*>).any { (it as Map<*, *>)["rechargeSettingId"] == setting } })
                throw Failure(400, "no such recharge setting")
            val payId = java.util.UUID.randomUUID().toString()
            rechargeOrders[payId] = mapOf("userId" to id, "payType" to req.param("payType"), "rechargeSettingId" to setting)
            mapOf("payId" to payId, "payType" to req.param("payType")?.toIntOrNull(),
                "payData" to "${System.getProperty("app.api.host")}/pay/$payId")
        }
        StandInServer.on("GET", "/hoho-api-app/user/wallet_balance") { req -> wallet(me(req)) }
        StandInServer.on("GET", "/hoho-api-app/user/wallet") { req ->
            val id = me(req)
            val w = wallet(id)
            val u = profile(id)
            val exp = (w["exp"] as Number).toInt()
            val lv = level(w)
            mapOf("userId" to id.toString(), "goldCoin" to w["goldCoin"], "exp" to exp, "curLevel" to lv, "nextLevel" to lv + 1,
                "curLevelExp" to (lv - 1) * EXP_PER_LEVEL, "nextLevelExp" to lv * EXP_PER_LEVEL, "diffExp" to lv * EXP_PER_LEVEL - exp,
                "expRate" to (exp - (lv - 1) * EXP_PER_LEVEL) * 100 / EXP_PER_LEVEL,
                "nickName" to (u?.get("nickName") ?: ""), "portrait" to (u?.get("portrait") ?: ""), "sex" to (u?.get("sex") ?: 0), "rankImage" to "")
        }
        StandInServer.on("GET", "/hoho-api-app/visit/visitor_page") { req ->
            val id = me(req)
            HomeApiHandler.page(visitors(visits.filter { it.visited == id }) { it.visitor }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/visit/footprint_page") { req ->
            val id = me(req)
            HomeApiHandler.page(visitors(visits.filter { it.visitor == id }) { it.visited }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/checkin") { req -> checkInState(me(req), LocalDate.now()) }
        StandInServer.on("POST", "/hoho-api-app/checkin") { req ->
            val id = me(req)
            val today = LocalDate.now()
            val c = checkIns.getOrPut(id) { CheckIn() }
            if (c.last == today) throw Failure(501020, "already checked in today")
            c.days = if (c.last == today.minusDays(1)) c.days + 1 else 1
            c.last = today
            val reward = checkInRewards.getOrNull((c.days - 1) % checkInRewards.size.coerceAtLeast(1)) ?: emptyMap()
            val num = (reward["num"] as? Number)?.toInt() ?: 0
            val exp = (reward["exp"] as? Number)?.toInt() ?: 0
            val diamonds = reward["awardType"] == 2
            val upgrade = credit(id, goldCoin = if (diamonds) 0 else num, diamond = if (diamonds) num.toLong() else 0, exp = exp)
            reward + mapOf("days" to c.days, "todayCheckIn" to true, "award" to "${reward["itemName"] ?: ""} x$num",
                "isSign" to true, "goldCoin" to (if (diamonds) 0 else num), "exp" to exp, "level" to level(wallet(id)), "upgrade" to upgrade)
        }
        // TaskApi also reads GET /task/list, for the newcomer rewards by "order"; this route is registered first and serves both.
        StandInServer.on("GET", "/hoho-api-app/task/list") { req ->
            val type = req.param("taskType")?.toIntOrNull()
                ?: return@on StandInState.newcomerRewards[req.param("order")?.toIntOrNull() ?: 0].orEmpty()
            val id = me(req)
            mapOf("result" to tasks[type].orEmpty().map { taskItem(id, it) })
        }
        StandInServer.on("POST", "/hoho-api-app/task/award") { req ->
            val id = me(req)
            val taskId = req.param("taskRunId")?.removePrefix("$id-") ?: req.param("taskId") ?: throw Failure(400, "taskRunId is required")
            val t = tasks.values.flatten().firstOrNull { it["taskId"]?.toString() == taskId } ?: throw Failure(404, "no such task")
            val item = taskItem(id, t)
            if (item["status"] != 1) throw Failure(501021, if (item["status"] == 2) "award already taken" else "task not completed")
            progress.getOrPut(id) { mutableMapOf() }.getOrPut(taskId) { Progress() }.claimed = true
            val gold = (t["goldCoin"] as? Number)?.toInt() ?: 0
            val exp = (t["exp"] as? Number)?.toInt() ?: 0
            val upgrade = credit(id, goldCoin = gold, exp = exp)
            mapOf("goldCoin" to gold, "exp" to exp, "level" to level(wallet(id)), "upgrade" to upgrade, "isSign" to false,
                "days" to (checkIns[id]?.days ?: 0),
                "awards" to listOf(mapOf("rewardType" to 1, "rewardCount" to gold, "itemName" to "goldCoin")))
        }
        // The check-in page's task centre: tasks of taskType 1 are daily, 2 growth; taskRunId is the numeric taskId.
        StandInServer.on("GET", "/hoho-api-app/task/user_task_center") { req ->
            val id = me(req)
            fun vo(t: Map<String, Any?>) = taskItem(id, t).let { i ->
                mapOf("taskRunId" to t["taskId"].toString().toLongOrNull(), "taskDefId" to t["taskId"].toString().toLongOrNull(),
                    "name" to t["taskName"], "completeCount" to i["completeTaskCount"], "totalCount" to t["taskCount"], "status" to i["status"],
                    "awards" to listOf(mapOf("rewardType" to 1, "rewardCount" to (t["goldCoin"] ?: 0), "itemName" to "goldCoin")))
            }
            mapOf("dailyTasks" to tasks[1].orEmpty().map(::vo), "growthTasks" to tasks[2].orEmpty().map(::vo))
        }
        StandInServer.on("GET", "/hoho-api-app/decorate/category") { req -> decorateCategories[req.param("scene")].orEmpty() }
        StandInServer.on("GET", "/hoho-api-app/decorate") { req ->
            val category = req.param("categoryId")
            HomeApiHandler.page(decorations.filter { category == null || it["categoryId"]?.toString() == category }, req)
        }
        // Buying takes the chosen price's diamonds from the wallet; without enough the server answers 508014.
        StandInServer.on("POST", "/hoho-api-app/decorate/buy") { req ->
            val id = me(req)
            val d = decorations.firstOrNull { it["decorateId"]?.toString() == req.param("decorateId") } ?: throw Failure(404, "no such decoration")
            val price = (d["priceVoList"] as? List<*>).orEmpty().map { it as Map<*, *> }
                .firstOrNull { it["time"].toString() == req.param("time") && it["timeType"].toString() == req.param("timeType") }
                ?: throw Failure(400, "no such price")
            val cost = (price["price"] as Number).toLong()
            val w = wallet(id)
            if ((w["diamond"] as Number).toLong() < cost) throw Failure(508014, "not enough diamonds")
            w["diamond"] = (w["diamond"] as Number).toLong() - cost
            // The price's duration (timeType 1 minutes, 2 hours, 3 days) runs from the buy; another timeType is permanent.
            val unit = mapOf(1 to 60_000L, 2 to 3_600_000L, 3 to 86_400_000L)[(price["timeType"] as? Number)?.toInt()]
            val expireTime = unit?.let { System.currentTimeMillis() + (price["time"] as Number).toLong() * it }
            val bought = d + mapOf("decorateUserId" to "$id-${d["decorateId"]}", "time" to price["time"], "timeType" to price["timeType"], "expireTime" to expireTime)
            // Buying one already owned renews it: its entry is replaced, listed once.
            ownedDecorations.getOrPut(id) { mutableListOf() }.apply { removeAll { it["decorateUserId"] == bought["decorateUserId"] } }.add(bought)
            bought
        }
        StandInServer.on("GET", "/hoho-api-app/decorate/user") { req ->
            val id = me(req)
            val type = req.param("decorateType")?.toIntOrNull()
            ownedDecorations[id].orEmpty().filter { it["decorateType"] == type }
                .map { it + mapOf("isUse" to (wearing[id]?.get(type) == it["decorateUserId"]), "isExpire" to false) }
        }
        // Wearing a bought decoration takes off the one of its type worn before; no decorateUserId takes it off.
        StandInServer.on("POST", "/hoho-api-app/decorate/user") { req ->
            val id = me(req)
            val type = req.param("decorateType")?.toIntOrNull() ?: throw Failure(400, "decorateType is required")
            val worn = wearing.getOrPut(id) { mutableMapOf() }
            val chosen = req.param("decorateUserId")
            if (chosen == null) worn.remove(type)
            else if (ownedDecorations[id].orEmpty().none { it["decorateUserId"] == chosen }) throw Failure(404, "no such decoration of yours")
            else worn[type] = chosen
            ownedDecorations[id].orEmpty().filter { it["decorateUserId"] == worn[type] }
        }
        // Deleting the account ends all its sessions, and it can no longer sign in.
        StandInServer.on("POST", "/hoho-api-app/account/cancel") { req ->
            val a = LoginApiHandler.signedIn(req)
            StandInState.tokens.values.removeAll { it == a.userId }
            LoginApiHandler.accounts.remove(a)
            null
        }
        StandInServer.on("GET", "/hoho-api-app/follow/my_black_page") { req ->
            HomeApiHandler.page(blocked[me(req)].orEmpty().reversed().mapNotNull { b -> profile(b)?.plus("relationType" to 3) }, req)
        }
        for (method in listOf("POST", "DELETE")) StandInServer.on(method, "/hoho-api-app/follow/black") { req ->
            val id = me(req)
            val other = req.param("relationUserId")?.toLongOrNull() ?: throw Failure(400, "relationUserId is required")
            val list = blocked.getOrPut(id) { mutableListOf() }
            list.remove(other)
            if (method == "POST") list.add(other)
            val now = System.currentTimeMillis()
            mapOf("userId" to id.toString(), "relationUserId" to other.toString(), "relationType" to if (method == "POST") 3 else 0,
                "remark" to "", "createTime" to now, "updateTime" to now)
        }
        StandInServer.on("POST", "/hoho-api-app/feedback") { req ->
            val id = me(req)
            val question = req.param("question")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "question is required")
            val list = feedbacks.getOrPut(id) { mutableListOf() }
            list.add(mutableMapOf("feedbackId" to "$id-${list.size + 1}", "feedbackType" to (req.param("feedbackType")?.toIntOrNull() ?: 0),
                "question" to question, "contactInfo" to (req.param("contactInfo") ?: ""), "status" to 0, "reply" to "",
                "createTime" to System.currentTimeMillis().toString()))
            null
        }
        StandInServer.on("GET", "/hoho-api-app/feedback/page") { req -> HomeApiHandler.page(feedbacks[me(req)].orEmpty().reversed(), req) }
        StandInServer.on("GET", "/hoho-api-app/feedback/{feedbackId}") { req ->
            feedbacks[me(req)].orEmpty().firstOrNull { it["feedbackId"] == req.param("feedbackId") } ?: throw Failure(404, "no such feedback")
        }
        StandInServer.on("GET", "/hoho-api-app/recommend/page") { req ->
            HomeApiHandler.page(recommended[req.param("type")?.toIntOrNull() ?: 4].orEmpty().mapNotNull { profile(it) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/greeting/page") { req -> HomeApiHandler.page(greetings[me(req)].orEmpty(), req) }
        StandInServer.on("POST", "/hoho-api-app/greeting") { req ->
            val type = req.param("type")?.toIntOrNull() ?: throw Failure(400, "type is required")
            greetings.getOrPut(me(req)) { mutableListOf() }.add(mutableMapOf("greetingId" to nextGreetingId++, "type" to type,
                "greetingText" to (req.param("greetingText") ?: ""), "image" to req.param("image"), "voice" to req.param("voice"),
                "duration" to (req.param("duration")?.toIntOrNull() ?: 0), "isDefault" to false))
            null
        }
        // Online state of the users in the userIds query (repeated, which the query map joins with commas), as OnlineStatus maps.
        StandInServer.on("GET", "/hoho-api-app/user/batch_online_status/v2") { req ->
            (req.param("userIds") ?: "").split(",").filter { it.isNotEmpty() }.map { id ->
                val u = LoginApiHandler.user(id.toLongOrNull())
                // A live user reads as live (4) in the conversation list, whose avatar then opens the room.
                mapOf("userId" to id, "userType" to ((u?.get("userType") as? Number)?.toInt() ?: 0)) + StandInState.presence(u, 4)
            }
        }
        // Say hi: the caller's default greeting, and the users (of those asked) it goes to.
        StandInServer.on("POST", "/hoho-api-app/greeting/say_hello") { req ->
            val greeting = greetings[me(req)].orEmpty().firstOrNull { it["isDefault"] == true } ?: throw Failure(400, "no default greeting")
            val ids = req.body?.takeIf { it.isJsonObject }?.asJsonObject?.get("userIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            greeting + ("userIds" to ids)
        }
        StandInServer.on("PUT", "/hoho-api-app/greeting/set_default") { req ->
            val mine = greetings[me(req)].orEmpty()
            val id = req.param("greetingId")?.toLongOrNull()
            if (mine.none { it["greetingId"] == id }) throw Failure(404, "no such greeting")
            mine.forEach { it["isDefault"] = it["greetingId"] == id }
            null
        }
        StandInServer.on("DELETE", "/hoho-api-app/greeting/{id}") { req ->
            val id = req.param("id")?.toLongOrNull()
            if (greetings[me(req)]?.removeIf { it["greetingId"] == id } != true) throw Failure(404, "no such greeting")
            null
        }
        StandInServer.on("GET", "/hoho-api-app/mcoin/record") { req ->
            val records = mcoinRecords[me(req)].orEmpty().filter { r -> req.param("sourceType")?.toIntOrNull().let { it == null || it == r["sourceType"] } }
            HomeApiHandler.page(records, req) + mapOf("ext" to mapOf("mcoinSum" to records.sumOf { (it["changeVal"] as Number).toDouble() }.toLong().toString()))
        }
        StandInServer.on("GET", "/hoho-api-app/rank/anchor_page") { req ->
            // The givers of gifts to the signed-in anchor on the day asked ("2026-12-5"), the most diamonds first.
            val me = me(req)
            val day = date(req, "day")
            val zone = java.time.ZoneId.systemDefault()
            val givers = GiftApiHandler.given.filter { it.to == me && java.time.Instant.ofEpochMilli(it.at).atZone(zone).toLocalDate() == day }
                .groupBy { it.from }.map { (from, gifts) -> from to gifts.sumOf { it.value } }.sortedByDescending { it.second }
            HomeApiHandler.page(givers.map { (from, value) ->
                val p = profile(from)
                mapOf("userId" to from.toString(), "userNo" to (p?.get("userNo") ?: from).toString(), "nickName" to p?.get("nickName"),
                    "portrait" to p?.get("portrait"), "sex" to p?.get("sex"), "age" to age(p), "value" to value, "anchorId" to me.toString(), "day" to day.toString(), "type" to req.param("type")?.toIntOrNull())
            }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/live_time/page") { req ->
            // The signed-in anchor's ended lives from startTime to endTime ("2026-12-05"), by day, the newest first: each live's start, end and length.
            val me = me(req)
            val zone = java.time.ZoneId.systemDefault()
            val from = date(req, "startTime")
            val to = date(req, "endTime")
            val days = StandInState.lives.filter { it.anchor == me }.groupBy { java.time.Instant.ofEpochMilli(it.start).atZone(zone).toLocalDate() }
                .filterKeys { !it.isBefore(from) && !it.isAfter(to) }.entries.sortedByDescending { it.key.toEpochDay() }.map { (day, lives) ->
                    mapOf("timeId" to day.toString(), "day" to day.toString(), "validTime" to lives.sumOf { it.end - it.start },
                        "timeDetails" to lives.map { mapOf("timeDetailId" to "${it.roomId}-${it.start}", "startTime" to it.start, "endTime" to it.end,
                            "validTime" to it.end - it.start, "isActive" to true) })
                }
            HomeApiHandler.page(days, req) + mapOf("ext" to mapOf("liveDays" to days.size))
        }
        StandInServer.on("GET", "/hoho-api-app/lu_earning/anchor_earning") { req ->
            val month = earnings[me(req)].orEmpty()
            val now = LocalDate.now()
            mapOf("thisMonthCoin" to (month["%d-%02d".format(now.year, now.monthValue)] ?: 0L),
                "isLiveTimeAward" to false)
        }
        // A user's badge wall: the badges (decorateType 6) the user owns; the gifts a user received, summed per gift.
        StandInServer.on("GET", "/hoho-api-app/decorate/user/badge_wall/v2") { req ->
            me(req)
            ownedDecorations[req.param("userId")?.toLongOrNull()].orEmpty().filter { it["decorateType"] == 6 }
        }
        StandInServer.on("GET", "/hoho-api-app/present/user") { req ->
            me(req)
            val to = req.param("userId")?.toLongOrNull() ?: throw Failure(400, "userId is required")
            GiftApiHandler.given.filter { it.to == to }.groupBy { it.presentId }.map { (id, g) ->
                (GiftApiHandler.gifts.firstOrNull { (it["presentId"] as? Number)?.toLong() == id } ?: mapOf("presentId" to id)) + ("count" to g.sumOf { it.count })
            }
        }
        StandInServer.on("POST", "/hoho-api-app/withdraw/password") { req ->
            withdrawPasswords[me(req)] = req.param("password")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "password is required"); null
        }
        // A withdrawal needs the withdrawal password and no more coins than the anchor holds; the coins leave the wallet.
        StandInServer.on("POST", "/hoho-api-app/withdraw") { req ->
            val id = me(req)
            if (withdrawPasswords[id] == null || withdrawPasswords[id] != req.param("password")) throw Failure(508030, "wrong withdrawal password")
            val amount = req.param("amount")?.toLongOrNull()?.takeIf { it > 0 } ?: throw Failure(400, "amount is required")
            val w = wallet(id)
            if ((w["mcoin"] as Number).toLong() < amount) throw Failure(508031, "not enough coins")
            w["mcoin"] = (w["mcoin"] as Number).toLong() - amount
            withdrawals.getOrPut(id) { mutableListOf() }.add(mapOf("amount" to amount, "withdrawChannel" to req.param("withdrawChannel"))); null
        }
        StandInServer.on("GET", "/hoho-api-app/dictionary/country/page") { req -> HomeApiHandler.page(countries, req) }
        StandInServer.on("POST", "/hoho-api-app/user/cert/v2") { req ->
            idCards[me(req)] = req.param("idPhoto")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "idPhoto is required"); null
        }
        // A report needs its reason and the reported user; the evidence is the uploaded photos' urls.
        StandInServer.on("POST", "/hoho-api-app/complaint") { req ->
            val reason = req.param("reason")?.takeIf { it.isNotBlank() } ?: throw Failure(400, "reason is required")
            complaints.add(mapOf("userId" to me(req), "toUserId" to (req.param("toUserId") ?: throw Failure(400, "toUserId is required")), "reason" to reason,
                "explanation" to req.param("explanation"), "evidence" to req.param("evidence"),
                "complaintGroup" to req.param("complaintGroup"), "businessDataId" to req.param("businessDataId"))); null
        }
        // A lucky ID is free while no user holds it as user number or bought ID; its price goes by its number of digits.
        fun luckyId(no: String?): Map<String, Any?> {
            if (no.isNullOrEmpty() || luckyIds.containsValue(no) || HomeApiHandler.users.any { it["userNo"]?.toString() == no }) throw Failure(508020, "this ID is taken")
            val prices = luckyIdPrices[no.length] ?: throw Failure(508021, "no ID of this length is on sale")
            return mapOf("decorateId" to "lucky-${no.length}", "decorateName" to no, "decorateType" to 7, "priceVoList" to prices)
        }
        StandInServer.on("GET", "/hoho-api-app/decorate/special_user_no/check") { req -> luckyId(req.param("specialUserNo")) }
        StandInServer.on("POST", "/hoho-api-app/decorate/custom_special_user_no/buy") { req ->
            val id = me(req)
            val no = req.param("specialUserNo")
            val price = (luckyId(no)["priceVoList"] as List<*>).map { it as Map<*, *> }
                .firstOrNull { it["time"].toString() == req.param("time") && it["timeType"].toString() == req.param("timeType") } ?: throw Failure(400, "no such price")
            val w = wallet(id)
            if ((w["diamond"] as Number).toLong() < (price["price"] as Number).toLong()) throw Failure(508014, "not enough diamonds")
            w["diamond"] = (w["diamond"] as Number).toLong() - (price["price"] as Number).toLong()
            luckyIds[id] = no!!
            null
        }
    }
}
