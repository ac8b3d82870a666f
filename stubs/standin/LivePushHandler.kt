// Stand-in server endpoints of app.channel.LiveRoomApi that only going live calls: the gift income and
// ticket receipts of one session, the invite list and invitations, the anchor taking a viewer off the link-mic queue (LiveRoomDialogsHandler keeps it), and the room background theme.
package standin

import com.tencent.imsdk.v2.V2TIMManager

object LivePushHandler {
    /** Tickets bought per room id: buyer user id and price. */
    class Ticket(val userId: Long, val price: Long, val time: Long = System.currentTimeMillis())
    val tickets = mutableMapOf<Long, MutableList<Ticket>>()

    /** Invitations sent per room id: the invited user ids. */
    val invited = mutableMapOf<Long, MutableSet<Long>>()

    /** Background themes per anchor: a LiveRoomThemeVo map (background, backgroundDecorateId, backgroundExpireTime, buy...). */
    val themes = mutableMapOf<Long, MutableMap<String, Any?>>()

    /** The decoration (of ApiServiceHandler.decorations, sold by decorate/buy) that unlocks room backgrounds: its decorateId. */
    var themeDecorateId: Long? = null

    /** The sticker images anchors may place on their stream (served with the last session). */
    val stickerIcons = mutableListOf<String>()

    /** ImCustomerVo type of the room invitation card that invitees read (ImCustomerVo.CUSTOM_LIVE_INVITE). */
    private const val LIVE_INVITE = 24

    private fun me(req: Request) = req.userId ?: throw Failure(401, "not signed in")

    private fun withExt(page: Map<String, Any?>, ext: Map<String, Any?>) = page + ("ext" to ext)

    /** relationType 3: friends (who follow each other), otherwise (2) fans (who follow the anchor). */
    private fun relation(me: Long, relationType: String?): List<Long> {
        val follows = HomeApiHandler.follows
        return follows.filterValues { me.toString() in it }.keys.filter { relationType != "3" || it.toString() in follows[me].orEmpty() }
    }

    /** Each invitee gets the anchor's room invitation card as a custom IM message from the anchor. */
    private fun sendInvitations(me: Long, roomId: Long, ids: Collection<Long>) {
        val room = LiveRoomApiHandler.rooms.firstOrNull { it["roomId"]?.toString()?.toDoubleOrNull()?.toLong() == roomId }
        val name = room?.get("nickName") ?: room?.get("roomName")
        // extra: the card's text, which the invitee's conversation shows as its last message (MessageVo, type 24).
        val body = mapOf("roomId" to roomId, "sessionId" to (room?.get("openTime") ?: roomId), "userId" to me,
            "nickName" to name, "portrait" to room?.get("portrait"),
            "extra" to "${name ?: me} invites you to the live room ${room?.get("roomName") ?: roomId}")
        val data = com.google.gson.Gson().toJson(mapOf("type" to LIVE_INVITE, "version" to 1, "body" to body)).toByteArray()
        V2TIMManager.runAs(me.toString()) {
            ids.forEach { id ->
                val msg = V2TIMManager.getMessageManager().createCustomMessage(data)
                V2TIMManager.getMessageManager().sendMessage(msg, id.toString(), null, 0, false, null, null)
            }
        }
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
            val added = ids.filter { invited.getOrPut(roomId) { mutableSetOf() }.add(it) }
            sendInvitations(me, roomId, added)
            "ok"
        }
        StandInServer.on("DELETE", "/hoho-api-app/live_room/seat/queue") { req ->
            me(req)
            val roomId = req.param("roomId")?.toLongOrNull() ?: throw Failure(400, "roomId missing")
            LiveRoomDialogsHandler.linkQueue[roomId.toString()]?.remove(req.param("userId")?.toLongOrNull())
            null
        }
        // The theme's prices are those of its decoration; once bought (decorate/buy charges the wallet) it is unlocked for the bought time.
        StandInServer.on("GET", "/hoho-api-app/live_room/theme") { req ->
            val me = me(req)
            val decoration = ApiServiceHandler.decorations.firstOrNull { it["decorateId"]?.toString() == themeDecorateId?.toString() }
            val bought = ApiServiceHandler.ownedDecorations[me].orEmpty().lastOrNull { decoration != null && it["decorateId"] == decoration["decorateId"] }
            themes.getOrPut(me) { mutableMapOf("buy" to false, "isUse" to false) }.apply {
                put("backgroundDecorateId", themeDecorateId)
                put("backgroundPriceVoList", decoration?.get("priceVoList") ?: emptyList<Any>())
                put("background", LiveRoomApiHandler.backgrounds[me])
                if (bought != null && this["buy"] != true) {
                    // timeType 1 days, 2 months, 3 years, 4 for ever.
                    val type = (bought["timeType"] as? Number)?.toInt()
                    val days = ((bought["time"] as? Number)?.toLong() ?: 0L) * when (type) { 2 -> 30; 3 -> 365; else -> 1 }
                    put("buy", true)
                    put("backgroundExpireTime", if (type == 4) null else System.currentTimeMillis() + days * 86_400_000L)
                }
            }
        }
    }
}
