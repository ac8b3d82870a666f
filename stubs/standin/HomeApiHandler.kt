// Stand-in server endpoints of app.api.HomeApi: the home tab's recommendations (hot topics, users to
// follow, anchors, online users), the room list and batch follow. Banners are served by ConfigApiHandler.
package standin

import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId

object HomeApiHandler {
    /** Rooms of the home list as HomeRecommendVo maps ({banner, room, type}); "homeTagId" files a room under a home tag. */
    val rooms = mutableListOf<Map<String, Any?>>()

    /** Topics as TopicVo maps (topicId, topicName, hotCount...). */
    val topics = mutableListOf<Map<String, Any?>>()

    /** Users as UserInfoVo / RecommendFollowVo maps (userId, nickName, userType, onlineStatus...). */
    val users = mutableListOf<Map<String, Any?>>()

    /** Mini games of the game list as HomeGameVo maps (gameId, gameName, iconImg, url, gameMaker, userCount, screen). */
    val games = mutableListOf<Map<String, Any?>>()

    /** Whom each signed-in user follows: user id to the followed user ids. */
    val follows = mutableMapOf<Long, MutableSet<String>>()

    /** One page of [items] in the PageResponseVo shape; pages are numbered from 1. */
    fun page(items: List<Map<String, Any?>>, req: Request): Map<String, Any?> {
        val page = (req.param("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val size = (req.param("size")?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val pages = (items.size + size - 1) / size
        val list = items.drop((page - 1) * size).take(size)
        return mapOf(
            "hasNextPage" to (page < pages), "list" to list, "nextPage" to if (page < pages) page + 1 else 0,
            "pageNum" to page, "pageSize" to size, "pages" to pages, "size" to list.size, "total" to items.size
        )
    }

    private fun hot(limit: Int) = topics.sortedByDescending { (it["hotCount"] as? Number)?.toInt() ?: 0 }.take(limit)

    private fun isOnline(user: Map<String, Any?>) = StandInState.presence(user)["onlineStatus"] != 2

    private fun has(value: Any?, q: String?) = q.isNullOrEmpty() || value?.toString()?.contains(q, ignoreCase = true) == true

    /** A room of LiveRoomApiHandler in the RoomSearchVo / SearchRecommendAnchorVo shape. */
    private fun room(r: Map<String, Any?>) = mapOf(
        "roomId" to r["roomId"], "roomName" to (r["roomName"] ?: ""), "roomNo" to (r["roomNo"] ?: r["roomId"]?.toString() ?: ""),
        "roomImage" to (r["roomImage"] ?: ""), "roomType" to (r["roomType"] ?: 0), "userId" to r["userId"]?.toString(),
        "userName" to r["nickName"], "portrait" to (r["portrait"] ?: ""), "tagId" to (r["tagId"] ?: 0), "tagName" to (r["tagName"] ?: ""),
        "hotCount" to (r["hotCount"] ?: 0), "onlineCount" to (LiveRoomApiHandler.audience[r["roomId"]?.toString()]?.size ?: 0),
        "isLock" to !(r["roomPassword"] as? String).isNullOrEmpty()
    )

    /** The rank of gifts given: wealth (rankType 1) sums what each user sent, charm (2) what each received; roomId keeps one room's gifts. */
    private fun ranking(rankType: Int, roomId: Long?): List<Map<String, Any?>> =
        GiftApiHandler.given.filter { roomId == null || roomId == 0L || it.roomId == roomId }
            .groupBy { if (rankType == 1) it.from else it.to }.mapValues { e -> e.value.sumOf { it.value } }
            .entries.sortedByDescending { it.value }.mapIndexed { i, (userId, value) -> row(userId, value, i) }

    /** A user's row of a rank: name, portrait and level icons from the profile, the value and the place (i from 0). */
    private fun row(userId: Any?, value: Long, i: Int): Map<String, Any?> {
        val u = LoginApiHandler.user(userId?.toString()?.toDoubleOrNull()?.toLong())
        return mapOf("id" to userId.toString(), "name" to u?.get("nickName"), "pic" to u?.get("portrait"), "rankValue" to value,
            "seq" to (i + 1).toString(), "rankPosition" to i + 1, "charmIcon" to u?.get("charmIcon"), "wealthIcon" to u?.get("wealthIcon"))
    }

    /** Rounds of mini games played: who played which game, the diamonds bet and the diamonds won. */
    class Play(val userId: Long, val gameId: Long, val bet: Long, val won: Long)
    val plays = mutableListOf<Play>()

    /** The mini game rank: type 1 sums the diamonds each user bet, 2 what each won; a row carries the game of the user's biggest round. */
    private fun gameRanking(type: Int): List<Map<String, Any?>> {
        fun value(p: Play) = if (type == 1) p.bet else p.won
        return plays.groupBy { it.userId }.mapValues { e -> e.value.sumOf(::value) }.filterValues { it > 0 }
            .entries.sortedByDescending { it.value }.mapIndexed { i, (userId, value) ->
                val top = plays.filter { it.userId == userId }.maxBy(::value).gameId
                val game = games.firstOrNull { (it["gameId"] as? Number)?.toLong() == top }.orEmpty()
                row(userId, value, i) + game.filterKeys { it in listOf("gameId", "gameName", "iconImg", "url", "gameMaker", "screen") }
            }
    }

    /** The guilds' honor rank: the gifts the members (applications passed) of each guild received this month, or last month. */
    private fun guildRanking(lastMonth: Boolean): List<Map<String, Any?>> {
        val month = YearMonth.now().minusMonths(if (lastMonth) 1 else 0)
        val gifts = GiftApiHandler.given.filter { YearMonth.from(Instant.ofEpochMilli(it.at).atZone(ZoneId.systemDefault())) == month }
        return UserApiHandler.guilds.values.map { g ->
            val members = UserApiHandler.labor.filterValues { (it["status"] as? Number)?.toInt() == 1 && it["laborUnionId"]?.toString() == g["laborUnionId"]?.toString() }.keys
            g to gifts.filter { it.to in members }.sumOf { it.value }
        }.filter { it.second > 0 }.sortedByDescending { it.second }.mapIndexed { i, (g, value) ->
            mapOf("id" to g["laborUnionId"]?.toString(), "name" to g["laborUnionName"], "pic" to g["laborUnionImage"], "rankValue" to value,
                "seq" to (i + 1).toString(), "rankPosition" to i + 1)
        }
    }

    /** The charity rank of red packets: type 4 sums the diamonds each user sent in red packets, 5 those sent into each anchor's room. */
    private fun redPacketRanking(rankType: Int): List<Map<String, Any?>> =
        LiveRoomDialogsHandler.redPackets.groupBy { p ->
            if (rankType == 4) p["userId"]?.toString()
            else LiveRoomApiHandler.rooms.firstOrNull { it["roomId"]?.toString()?.toDoubleOrNull()?.toLong()?.toString() == p["roomId"] }?.get("userId")?.toString()
        }.filterKeys { it != null }.mapValues { e -> e.value.sumOf { (it["amount"] as Number).toLong() } }
            .entries.sortedByDescending { it.value }.mapIndexed { i, (userId, value) -> row(userId, value, i) }

    fun register() {
        StandInServer.on("GET", "/hoho-api-app/rank") { req ->
            page(ranking(req.param("rankType")?.toIntOrNull() ?: 1, req.param("roomId")?.toLongOrNull()), req)
        }
        StandInServer.on("GET", "/hoho-api-app/rank/mini_game") { req -> page(gameRanking(req.param("type")?.toIntOrNull() ?: 1), req) }
        StandInServer.on("GET", "/hoho-api-app/rank/labor_union/honor") { req -> page(guildRanking(req.param("lastMonth") == "true"), req) }
        StandInServer.on("GET", "/hoho-api-app/rank/red_packet") { req -> page(redPacketRanking(req.param("rankType")?.toIntOrNull() ?: 4), req) }
        StandInServer.on("GET", "/hoho-api-app/game_setting/list") { games }
        StandInServer.on("GET", "/hoho-api-app/anchor") { req ->
            val me = LoginApiHandler.signedIn(req).userId
            val mine = CallApiHandler.calls.filter { it.callee == me }
            val valid = mine.filter { it.startTime != null }
            // Each call's length from its answer to its end (one still on, up to now).
            val seconds = valid.sumOf { ((it.endTime ?: System.currentTimeMillis()) - it.startTime!!) / 1000 }
            mapOf("callCount" to mine.size.toString(), "validCallCount" to valid.size.toString(), "callTime" to seconds, "onlineTime" to 0,
                "callCompletingRate" to (if (mine.isEmpty()) 0 else valid.size * 100 / mine.size).toString(),
                // In minutes, as the anchor home shows it.
                "averageCallDration" to (if (valid.isEmpty()) 0 else seconds / 60 / valid.size).toString(),
                "totalCallDays" to mine.map { it.createTime / 86_400_000 }.distinct().size.toString())
        }
        StandInServer.on("GET", "/hoho-api-app/user/search") { req ->
            val q = req.param("q")
            page(users.filter { has(it["nickName"], q) || it["userId"]?.toString() == q || it["userNo"]?.toString() == q }.map { u ->
                u + mapOf("roomId" to StandInState.presence(u, 0)["liveRoomId"],
                    "relationType" to if (u["userId"]?.toString() in req.userId?.let { follows[it] }.orEmpty()) 1 else 0) + StandInState.presence(u, 4)
            }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/query") { req ->
            page(LiveRoomApiHandler.rooms.filter { has(it["roomName"], req.param("q")) || it["roomId"]?.toString() == req.param("q") }.map(::room), req)
        }
        StandInServer.on("GET", "/hoho-api-app//live_room/search_recommend") { req ->
            page(LiveRoomApiHandler.rooms.sortedByDescending { (it["hotCount"] as? Number)?.toLong() ?: 0 }.map(::room), req)
        }
        StandInServer.on("GET", "/hoho-api-app/topic/search") { req -> page(topics.filter { has(it["topicName"], req.param("name")) }, req) }
        StandInServer.on("GET", "/hoho-api-app/labor_union/query") { req ->
            page(UserApiHandler.guilds.values.filter { has(it["laborUnionName"], req.param("q")) || it["laborUnionNo"]?.toString() == req.param("q") }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/recommend") { req ->
            mapOf("topic" to hot(req.param("topicLimit")?.toIntOrNull() ?: 6))
        }
        StandInServer.on("GET", "/hoho-api-app/topic/hotTopic") { req -> hot(req.param("limit")?.toIntOrNull() ?: 6) }
        StandInServer.on("GET", "/hoho-api-app/topic/randomTopic") { req ->
            topics.shuffled().take(req.param("limit")?.toIntOrNull() ?: 6)
        }
        StandInServer.on("GET", "/hoho-api-app/topic/{topicId}") { req ->
            topics.firstOrNull { it["topicId"]?.toString()?.toDoubleOrNull() == req.param("topicId")?.toDoubleOrNull() }
                ?: throw Failure(404, "no such topic")
        }
        StandInServer.on("GET", "/hoho-api-app/recommend/user") { req ->
            val me = req.userId?.toString()
            val followed = req.userId?.let { follows[it] }.orEmpty()
            users.filter { it["userId"]?.toString() != me && it["userId"]?.toString() !in followed }
                .take(req.param("count")?.toIntOrNull() ?: 9).map { it + StandInState.presence(it) }
        }
        StandInServer.on("GET", "/hoho-api-app/recommend/anchor") { req ->
            users.filter { (it["userType"] as? Number)?.toInt() == 5 && it["userId"]?.toString() !in req.userId?.let { follows[it] }.orEmpty() }
                .map { mapOf("nickName" to it["nickName"], "userId" to it["userId"], "userNo" to it["userNo"], "cover" to (it["portrait"] ?: "")) }
        }
        StandInServer.on("GET", "/hoho-api-app/recommend/anchor_page") { req ->
            page(users.filter { ((it["userType"] as? Number)?.toInt() ?: 0) > 0 }.sortedByDescending { isOnline(it) }.map { it + StandInState.presence(it) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/recommend/online_user") { req ->
            page(users.filter { isOnline(it) && it["userId"]?.toString() != req.userId?.toString() }.map { it + StandInState.presence(it) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/v2/home") { req ->
            val tag = req.param("homeTagId")?.toIntOrNull()
            page(rooms.filter { tag == null || (it["homeTagId"] as? Number)?.toInt() == tag }, req)
        }
        StandInServer.on("POST", "/hoho-api-app/follow/batch") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val ids = (req.body?.takeIf { it.isJsonObject }?.asJsonObject?.get("userIds") ?: req.body)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            follows.getOrPut(me) { mutableSetOf() }.addAll(ids)
            null
        }
    }
}
