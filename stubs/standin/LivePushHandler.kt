// Stand-in server endpoints of app.channel.LiveRoomApi that only going live calls: the gift income and
// ticket receipts of one session, the invite list and invitations, the anchor taking a viewer off the link-mic queue (LiveRoomDialogsHandler keeps it), and the room background theme.
package standin

object LivePushHandler {
    /** Tickets bought per room id: buyer user id and price. */
    class Ticket(val userId: Long, val price: Long, val time: Long = System.currentTimeMillis())
    val tickets = mutableMapOf<Long, MutableList<Ticket>>()

    /** Invitations sent per room id: the invited user ids. */
    val invited = mutableMapOf<Long, MutableSet<Long>>()

    /** Background themes per anchor: a LiveRoomThemeVo map (background, backgroundDecorateId, backgroundExpireTime, buy...). */
    val themes = mutableMapOf<Long, MutableMap<String, Any?>>()

    private fun me(req: Request) = req.userId ?: throw Failure(401, "not signed in")

    private fun withExt(page: Map<String, Any?>, ext: Map<String, Any?>) = page + ("ext" to ext)

    /** relationType 1: friends (who follow each other), otherwise fans (who follow the anchor). */
    private fun relation(me: Long, relationType: String?): List<Long> {
        val follows = HomeApiHandler.follows
        return follows.filterValues { me.toString() in it }.keys.filter { relationType != "1" || it.toString() in follows[me].orEmpty() }
    }

    fun register() {
        StandInServer.on("GET", "/hoho-api-app/present/live_room/session/page") { req ->
            me(req)
            val roomId = req.param("liveRoomId")?.toLongOrNull() ?: throw Failure(400, "liveRoomId missing")
            val gifts = GiftApiHandler.given.filter { it.roomId == roomId }
            val items = gifts.reversed().mapIndexed { i, g ->
                val gift = GiftApiHandler.gifts.firstOrNull { (it["presentId"] as? Number)?.toLong() == g.presentId }
                mapOf("detailId" to "$roomId-$i", "createTime" to System.currentTimeMillis(), "fromUserId" to g.from.toString(),
                    "fromNickName" to LoginApiHandler.user(g.from)?.get("nickName"), "icon" to gift?.get("icon"),
                    "presentName" to gift?.get("presentName"), "presentCount" to g.count.toString(),
                    "price" to gift?.get("price")?.toString(), "priceType" to "1", "totalPrice" to g.value.toString(), "coin" to g.value.toString())
            }
            val total = gifts.sumOf { it.value }
            withExt(HomeApiHandler.page(items, req), mapOf("diamond" to total, "earning" to total))
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/ticket_page") { req ->
            me(req)
            val roomId = req.param("roomId")?.toLongOrNull() ?: throw Failure(400, "roomId missing")
            val list = tickets[roomId].orEmpty()
            val items = list.reversed().map { t ->
                val u = LoginApiHandler.user(t.userId)
                mapOf("createTime" to t.time, "nickName" to u?.get("nickName"), "portrait" to u?.get("portrait"),
                    "price" to t.price.toString(), "sex" to u?.get("sex")?.toString(), "userId" to t.userId.toString(),
                    "userNo" to (u?.get("userNo") ?: t.userId).toString())
            }
            withExt(HomeApiHandler.page(items, req), mapOf("ticketCount" to list.size,
                "ticketUserCount" to list.map { it.userId }.toSet().size, "ticketEarning" to list.sumOf { it.price }))
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/invite_page") { req ->
            val me = me(req)
            val roomId = req.param("roomId")?.toLongOrNull() ?: throw Failure(400, "roomId missing")
            val ids = relation(me, req.param("relationType"))
            val items = ids.map { id ->
                val u = LoginApiHandler.user(id)
                mapOf("userId" to id, "userNo" to (u?.get("userNo") ?: id), "nickName" to u?.get("nickName"),
                    "portrait" to (u?.get("portrait") ?: ""), "sex" to u?.get("sex"), "vip" to (u?.get("vip") ?: false),
                    "charmIcon" to "", "frame" to "", "wealthIcon" to "", "isSelect" to false,
                    "invited" to (id in invited[roomId].orEmpty()))
            }
            withExt(HomeApiHandler.page(items, req), mapOf("count" to invited[roomId].orEmpty().size))
        }
        StandInServer.on("POST", "/hoho-api-app/live_room/invite") { req ->
            val me = me(req)
            val body = req.body?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "body is required")
            val roomId = body.get("roomId")?.asLong ?: throw Failure(400, "roomId missing")
            // "all" invites everyone of the relation type.
            val ids = if (body.get("all")?.asBoolean == true) relation(me, body.get("relationType")?.asString)
                else body.getAsJsonArray("userIds")?.map { it.asLong }.orEmpty()
            if (ids.isEmpty()) throw Failure(400, "userIds is required")
            invited.getOrPut(roomId) { mutableSetOf() }.addAll(ids)
            "ok"
        }
        StandInServer.on("DELETE", "/hoho-api-app/live_room/seat/queue") { req ->
            me(req)
            val roomId = req.param("roomId")?.toLongOrNull() ?: throw Failure(400, "roomId missing")
            LiveRoomDialogsHandler.linkQueue[roomId.toString()]?.remove(req.param("userId")?.toLongOrNull())
            null
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/theme") { req ->
            themes.getOrPut(me(req)) { mutableMapOf("buy" to false, "isUse" to false, "backgroundPriceVoList" to emptyList<Any>()) }
        }
    }
}
