// Stand-in server endpoints of app.channel.LiveRoomApi behind the live room's dialogs: the user card
// (a user in a room, mute, kick, admins), the member list, the room rank (from the gifts the anchor got),
// the announcement, red packets (sent, grabbed, their records), PK recommendations, search and invitations, and the recharge
// promotions. Rooms and their audience are LiveRoomApiHandler's.
package standin

object LiveRoomDialogsHandler {
    /** Per room id: the users muted, kicked out and made admins by the anchor. */
    val muted = mutableMapOf<String, MutableSet<String>>()
    val kicked = mutableMapOf<String, MutableSet<String>>()
    val admins = mutableMapOf<String, MutableSet<String>>()

    /** Red packet settings offered to senders (RedPacketSettingVo maps: settingId, amount, num, isSuper, waitTime). */
    val redPacketSettings = mutableListOf<Map<String, Any?>>()

    /** Red packets sent, as LiveRoomRedPacketVo maps with the "roomId" they went to. */
    val redPackets = mutableListOf<MutableMap<String, Any?>>()

    /** Grabs of red packets, in order: recordId, redPacketId, userId and the diamonds each got. */
    val grabs = mutableListOf<MutableMap<String, Any?>>()

    /** The result code the app answers with the packet's records: the packet has nothing left for this user. */
    const val RED_PACKET_GONE = 508047

    /** PK invitations: inviter to invitee user ids, in order. */
    val pkInvites = mutableListOf<Pair<Long, Long>>()

    /** A running PK between two anchors (user ids), with its start and length in seconds; [over] once its result is out and its punishment runs. */
    class Pk(val pkId: Long, val one: Long, val two: Long, val start: Long = System.currentTimeMillis(), val seconds: Long = pkSeconds) { var over = false }
    val pks = mutableListOf<Pk>()

    /** How long a PK the server starts runs, in seconds, unless the inviting anchor set its PK time (PUT pk/setting). */
    var pkSeconds = 300L

    /** Each anchor's PK time in seconds, as its PK settings keep it. */
    val pkTimes = mutableMapOf<Long, Long>()

    /** How long the punishment after a PK's result runs, in seconds. */
    var penaltySeconds = 60L

    /** The turntable's play settings offered to anchors (PlaySettingDto maps: playSettingId, playType, costDiamond, minNum, maxNum,
     *  prepareTime) and the fee (percent) the platform keeps. */
    val turntableSettings = mutableListOf<Map<String, Any?>>()
    var turntableFee = 5

    /** The turntable's page, a plain page in the object store, on the host the app reached this server at. */
    private const val TURNTABLE_PAGE = "/h5/turntable"
    fun turntablePage(req: Request) = "http://${req.headers["host"]}$TURNTABLE_PAGE"
    private var nextPkId = 1L

    /** First-recharge offers (FirstRechargeVo maps) and the daily recharge activity (a LiveDailyTotalActVo map). */
    val firstRecharge = mutableListOf<Map<String, Any?>>()
    var dayTotalAct: Map<String, Any?>? = null

    private const val ADMIN_LIMIT = 10
    private var nextRedPacketId = 1L

    private fun me(req: Request) = req.userId ?: throw Failure(401, "not signed in")

    private fun room(roomId: String?) = LiveRoomApiHandler.rooms.firstOrNull {
        it["roomId"]?.toString()?.toDoubleOrNull()?.toLong() == roomId?.toDoubleOrNull()?.toLong()
    } ?: throw Failure(404, "no such room")

    private fun key(room: Map<String, Any?>) = room["roomId"].toString().toDouble().toLong().toString()

    private fun owner(room: Map<String, Any?>) = room["userId"]?.toString()

    /** The anchor, or an admin of the room: who may mute, kick and write the announcement. */
    private fun manages(room: Map<String, Any?>, me: Long) = owner(room) == me.toString() || me.toString() in admins[key(room)].orEmpty()

    private fun user(id: String?) = id?.toLongOrNull()?.let { LoginApiHandler.user(it) }

    /** A user as the member lists carry it (LiveMemberVo). */
    private fun member(id: String) = user(id).orEmpty().let { u ->
        mapOf("userId" to id, "nickName" to u["nickName"], "portrait" to u["portrait"], "sex" to (u["sex"] ?: 0), "vip" to (u["vip"] ?: false))
    }

    /** A custom message (code, data) to the room's IM group from its anchor, as the rooms read the server's messages. */
    fun toGroup(room: Map<String, Any?>, code: Int, data: Any?) {
        val bytes = com.google.gson.Gson().toJson(mapOf("code" to code, "data" to data)).toByteArray()
        com.tencent.imsdk.v2.V2TIMManager.runAs(owner(room)) {
            val msg = com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(bytes)
            com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendMessage(msg, null, key(room), 0, false, null, null)
        }
    }

    private fun body(req: Request) = req.body?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "body is required")

    fun register() {
        // The IM service tells the server of answered link requests: an accepted or rejected viewer leaves the link-mic queue.
        com.tencent.imsdk.v2.V2TIMSignalingManager.serverCallback = com.tencent.imsdk.v2.V2TIMSignalingManager.AnswerCallback { inviter, _, data, _ ->
            if (data?.contains("\"Live\"") == true) linkQueue.values.forEach { it.remove(inviter.toLongOrNull()) }
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/user_info") { req ->
            me(req)
            val room = room(req.param("roomId"))
            val id = req.param("userId") ?: throw Failure(400, "userId missing")
            user(id).orEmpty() + mapOf("userId" to id.toLong(), "admin" to (id in admins[key(room)].orEmpty()),
                "mute" to (id in muted[key(room)].orEmpty()), "kick" to (id in kicked[key(room)].orEmpty()), "vip" to (user(id)?.get("vip") ?: false))
        }
        StandInServer.on("POST", "/hoho-api-app/live_room/mute") { req ->
            val room = room(req.param("roomId"))
            if (!manages(room, me(req))) throw Failure(403, "only the anchor or an admin may mute")
            val id = req.param("userId") ?: throw Failure(400, "userId missing")
            val set = muted.getOrPut(key(room)) { mutableSetOf() }
            if (req.param("mute") == "true") set.add(id) else set.remove(id)
            if (req.param("mute") == "true") "muted" else "unmuted"
        }
        StandInServer.on("POST", "/hoho-api-app/live_room/kick") { req ->
            val room = room(req.param("roomId"))
            val me = me(req)
            if (!manages(room, me)) throw Failure(403, "only the anchor or an admin may kick")
            val id = req.param("userId") ?: throw Failure(400, "userId missing")
            if (id == owner(room)) throw Failure(403, "the anchor cannot be kicked")
            val set = kicked.getOrPut(key(room)) { mutableSetOf() }
            if (req.param("kick") == "true") {
                set.add(id)
                LiveRoomApiHandler.audience[key(room)]?.remove(id.toLong())
                // The room's group hears of the kick (code 5023, type 1: out of the room) from the one who kicked,
                // as the kicked viewer's room reads it.
                val data = com.google.gson.Gson().toJson(mapOf("code" to 5023, "data" to mapOf("toUserId" to id.toLong(),
                    "roomId" to key(room).toLong(), "type" to 1))).toByteArray()
                com.tencent.imsdk.v2.V2TIMManager.runAs(me.toString()) {
                    val msg = com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(data)
                    com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendMessage(msg, null, key(room), 0, false, null, null)
                }
            } else set.remove(id)
            "kicked"
        }
        StandInServer.on("POST", "/hoho-api-app/live_room/admin") { req ->
            val room = room(req.param("roomId"))
            if (owner(room) != me(req).toString()) throw Failure(403, "only the anchor sets admins")
            val set = admins.getOrPut(key(room)) { mutableSetOf() }
            if (set.size >= ADMIN_LIMIT) throw Failure(400, "too many admins")
            set.add(req.param("opUserId") ?: throw Failure(400, "opUserId missing"))
            null
        }
        StandInServer.on("DELETE", "/hoho-api-app/live_room/admin") { req ->
            val room = room(req.param("roomId"))
            if (owner(room) != me(req).toString()) throw Failure(403, "only the anchor removes admins")
            admins[key(room)]?.remove(req.param("opUserId"))
            null
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/admin/v1") { req ->
            me(req)
            val room = room(req.param("roomId"))
            mapOf("adminUpLimit" to ADMIN_LIMIT, "list" to admins[key(room)].orEmpty().map { member(it) })
        }
        // The room's banned lists, as its BannedListDialog pages ask: banType 1 the muted users, other types the kicked ones.
        StandInServer.on("GET", "/hoho-api-app/live_room/blacklist") { req ->
            me(req)
            val room = room(req.param("roomId"))
            HomeApiHandler.page((if (req.param("banType") == "1") muted else kicked)[key(room)].orEmpty().map { member(it) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/user") { req ->
            me(req)
            val room = room(req.param("liveRoomId"))
            HomeApiHandler.page(LiveRoomApiHandler.audience[key(room)].orEmpty().map { member(it.toString()) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/rank") { req ->
            val me = me(req)
            // The anchor's givers, by the diamonds they gave: type 1 and 2 rank the same gifts.
            val anchor = req.param("userId")?.toLongOrNull() ?: throw Failure(400, "userId missing")
            val items = GiftApiHandler.given.filter { it.to == anchor }.groupBy { it.from }
                .mapValues { (_, g) -> g.sumOf { it.value } }.entries.sortedByDescending { it.value }
                .mapIndexed { i, (from, score) ->
                    val u = LoginApiHandler.user(from).orEmpty()
                    mapOf("userId" to from.toString(), "nickName" to u["nickName"], "portrait" to u["portrait"], "rank" to (i + 1).toString(),
                        "score" to score.toString(), "userNo" to u["userNo"]?.toString(),
                        "charmIcon" to u["charmIcon"], "wealthIcon" to u["wealthIcon"]) + StandInState.presence(u, 4) // a live (4) row enters the room
                }
            mapOf("countdown" to 3600L, "items" to items, "own" to items.firstOrNull { it["userId"] == me.toString() })
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/notification") { req ->
            me(req)
            mapOf("notification" to (room(req.param("roomId"))["notification"] ?: ""))
        }
        StandInServer.on("PATCH", "/hoho-api-app/live_room") { req ->
            val room = room(req.param("roomId"))
            if (!manages(room, me(req))) throw Failure(403, "only the anchor or an admin may edit the room")
            req.param("notification")?.let { room["notification"] = it }
            req.param("roomName")?.let { room["roomName"] = it }
            req.param("roomImage")?.let { room["roomImage"] = it }
            req.param("tagId")?.toIntOrNull()?.let { room["tagId"] = it }
            req.param("roomType")?.toIntOrNull()?.let { room["roomType"] = it }
            req.param("mic")?.let { room["mic"] = it.toBoolean() }
            // A background the anchor picked is the room's and in use in the anchor's theme; the room's group hears of
            // the room's settings (code 5021) from the anchor, as listeners' rooms read them.
            req.param("background")?.let { background ->
                room["background"] = background
                owner(room)?.toLongOrNull()?.let { LivePushHandler.themes[it]?.put("isUse", true) }
                val settings = mapOf("roomName" to room["roomName"], "roomImage" to room["roomImage"], "roomType" to room["roomType"], "background" to background)
                val data = com.google.gson.Gson().toJson(mapOf("code" to 5021, "data" to settings)).toByteArray()
                com.tencent.imsdk.v2.V2TIMManager.runAs(owner(room)) {
                    val msg = com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(data)
                    com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendMessage(msg, null, key(room), 0, false, null, null)
                }
            }
            null
        }
        registerRedPackets()
        registerPk()
        StandInServer.on("GET", "/hoho-api-app/turntable/setting/list") { req -> me(req); mapOf("fee" to turntableFee, "list" to turntableSettings) }
        // The room's anchor starts one of the plays on its room's turntable: the room keeps the play, its group hears the turntable
        // is on (5101, a TurntableStartVo) from the anchor, and the answer is the turntable's page.
        StandInServer.objects[TURNTABLE_PAGE] = "<html><body><h1>Turntable</h1></body></html>".toByteArray()
        StandInServer.on("POST", "/hoho-api-app/turntable/start") { req ->
            val room = room(req.param("roomId"))
            if (owner(room) != me(req).toString()) throw Failure(403, "not the room's anchor")
            val setting = turntableSettings.firstOrNull { it["playSettingId"]?.toString()?.toDouble()?.toLong() == req.param("playSettingId")?.toDoubleOrNull()?.toLong() }
                ?: throw Failure(404, "no such turntable play")
            room["turntable"] = true
            room["turntablePlay"] = setting["playSettingId"]
            toGroup(room, 5101, mapOf("turntableUrl" to turntablePage(req)))
            mapOf("turntableUrl" to turntablePage(req))
        }
        // The room's anchor closes its room's turntable: the room's group hears it end (5102).
        StandInServer.on("POST", "/hoho-api-app/turntable/close") { req ->
            val room = room(req.param("roomId"))
            if (owner(room) != me(req).toString()) throw Failure(403, "not the room's anchor")
            if (room["turntable"] != true) throw Failure(404, "no turntable runs")
            room["turntable"] = false
            toGroup(room, 5102, null)
            null
        }
        StandInServer.on("GET", "/hoho-api-app/recharge_activity/first_recharge") { req -> me(req); firstRecharge }
        StandInServer.on("GET", "/hoho-api-app/recharge_activity/day_total_act") { req -> me(req); dayTotalAct }
    }

    private fun registerRedPackets() {
        StandInServer.on("GET", "/hoho-api-app/red_packet/setting/list") { req -> me(req); mapOf("list" to redPacketSettings, "serverCharge" to "0") }
        StandInServer.on("POST", "/hoho-api-app/red_packet") { req ->
            val me = me(req)
            val room = room(req.param("roomId"))
            val setting = redPacketSettings.firstOrNull { it["settingId"]?.toString()?.toDouble()?.toLong() == req.param("settingId")?.toLongOrNull() }
                ?: throw Failure(404, "no such red packet setting")
            val amount = (setting["amount"] as Number).toLong()
            if ((ApiServiceHandler.wallet(me)["diamond"] as Number).toLong() < amount) throw Failure(GiftApiHandler.INSUFFICIENT_DIAMONDS, "insufficient diamonds")
            ApiServiceHandler.credit(me, diamond = -amount)
            val u = LoginApiHandler.user(me).orEmpty()
            mutableMapOf<String, Any?>("redPacketId" to nextRedPacketId++, "roomId" to key(room), "userId" to me, "nickName" to u["nickName"],
                "portrait" to u["portrait"], "amount" to amount, "num" to setting["num"], "isSuper" to (setting["isSuper"] ?: false),
                "seconds" to (setting["waitTime"] ?: 0), "startTime" to System.currentTimeMillis()).also { redPackets.add(it) }
        }
        StandInServer.on("POST", "/hoho-api-app/red_packet/grab") { req -> grab(req) }
        // Who grabbed a packet, after the record id given (newest first), size at a time; the largest share is "best".
        StandInServer.on("GET", "/hoho-api-app/red_packet/grab_list") { req ->
            val id = req.param("redPacketId")?.toLongOrNull()
            val taken = grabs.filter { it["redPacketId"] == id }
            val best = taken.maxOfOrNull { it["amount"] as Long }
            val after = req.param("recordId")?.toLongOrNull()
            taken.reversed().filter { after == null || (it["recordId"] as Long) < after }.take(req.param("size")?.toIntOrNull() ?: 10)
                .map { it + ("best" to (it["amount"] == best)) }
        }
        // The user's totals: what they grabbed (and how often the largest share) and what they sent.
        StandInServer.on("GET", "/hoho-api-app/red_packet/stat") { req ->
            val me = me(req)
            val mine = grabs.filter { it["userId"] == me }
            val u = LoginApiHandler.user(me).orEmpty()
            mapOf("userId" to me, "nickName" to u["nickName"], "portrait" to u["portrait"], "grabAmount" to mine.sumOf { it["amount"] as Long },
                "grabCount" to mine.size, "grabBestCount" to mine.count { best(it) },
                "sendAmount" to sentBy(me).sumOf { (it["amount"] as Number).toLong() }, "sendCount" to sentBy(me).size)
        }
        // What the user grabbed, newest first (CharitableRecordVo: the share, whose packet it was, whether it was the largest).
        StandInServer.on("GET", "/hoho-api-app/red_packet/user/page") { req ->
            val me = me(req)
            HomeApiHandler.page(grabs.filter { it["userId"] == me }.reversed().map { g ->
                val packet = redPackets.first { (it["redPacketId"] as Number).toLong() == g["redPacketId"] }
                mapOf("recordId" to g["recordId"], "redPacketId" to g["redPacketId"].toString(), "amount" to g["amount"], "userId" to me,
                    "fromUserId" to packet["userId"], "nickName" to packet["nickName"], "isBest" to best(g), "createTime" to g["createTime"].toString().toLong())
            }, req)
        }
        // The packets the user sent, newest first.
        StandInServer.on("GET", "/hoho-api-app/red_packet/page") { req ->
            val me = me(req)
            HomeApiHandler.page(sentBy(me).reversed().map { p ->
                mapOf("redPacketId" to p["redPacketId"].toString(), "totalAmount" to p["amount"], "num" to p["num"], "isSuper" to p["isSuper"],
                    "userId" to me, "nickName" to p["nickName"], "createTime" to p["startTime"])
            }, req)
        }
    }

    private fun grabsOf(packet: Map<String, Any?>) = grabs.filter { it["redPacketId"] == (packet["redPacketId"] as Number).toLong() }

    /** The red packets sent to a room that still have shares to grab. */
    fun packetsLeft(roomId: String) = redPackets.filter { it["roomId"]?.toString() == roomId && grabsOf(it).size < ((it["num"] as? Number)?.toInt() ?: 1) }

    private fun sentBy(me: Long) = redPackets.filter { it["userId"]?.toString() == me.toString() }

    /** Whether a grab took its packet's largest share. */
    private fun best(grab: Map<String, Any?>) = grabs.filter { it["redPacketId"] == grab["redPacketId"] }.maxOf { it["amount"] as Long } == grab["amount"]

    private fun grab(req: Request): Map<String, Any?> {
        val me = me(req)
        val id = body(req).get("redPacketId")?.asLong
        val packet = redPackets.firstOrNull { (it["redPacketId"] as Number).toLong() == id } ?: throw Failure(404, "no such red packet")
        val taken = grabs.filter { it["redPacketId"] == id }
        val left = (packet["amount"] as Number).toLong() - taken.sumOf { it["amount"] as Long }
        val shares = (packet["num"] as? Number)?.toInt() ?: 1
        if (taken.any { it["userId"] == me } || taken.size >= shares || left <= 0) throw Failure(RED_PACKET_GONE, "the red packet is gone")
        // Even shares; the last grabber takes what is left.
        val amount = if (taken.size == shares - 1) left else (packet["amount"] as Number).toLong() / shares
        ApiServiceHandler.credit(me, diamond = amount)
        val u = LoginApiHandler.user(me).orEmpty()
        grabs.add(mutableMapOf("recordId" to grabs.size + 1L, "redPacketId" to id, "userId" to me, "amount" to amount,
            "nickName" to u["nickName"], "portrait" to u["portrait"], "createTime" to System.currentTimeMillis().toString()))
        return mapOf("amount" to amount)
    }

    private fun registerPk() {
        // Other anchors on air, as PkRecommendVo / PkSearchVo maps.
        fun anchors(me: Long) = LiveRoomApiHandler.rooms.filter { (it["liveStatus"] as? Number)?.toInt() ?: 1 == 1 && owner(it) != me.toString() }
            .map { r -> mapOf("userId" to owner(r)?.toLongOrNull(), "roomId" to key(r).toLong(), "nickName" to r["nickName"], "portrait" to r["portrait"],
                "fans" to HomeApiHandler.follows.count { owner(r) in it.value }, "pkStatus" to 0) }
        StandInServer.on("GET", "/hoho-api-app/pk/recommend_list") { req -> anchors(me(req)) }
        StandInServer.on("GET", "/hoho-api-app/pk/search") { req ->
            val q = req.param("q").orEmpty()
            anchors(me(req)).filter { it["nickName"]?.toString()?.contains(q, true) == true || it["userId"].toString() == q }
        }
        // The invited anchor takes the invitation of the anchor "userId": the PK starts.
        StandInServer.on("POST", "/hoho-api-app/pk/accept") { req ->
            startPk(req.param("userId")?.toDoubleOrNull()?.toLong() ?: throw Failure(400, "userId missing"), me(req))
            null
        }
        // The inviting anchor's record of the PK its peer took (PkInfoVo, this anchor as part one).
        StandInServer.on("POST", "/hoho-api-app/pk/record") { req ->
            val me = me(req)
            pkInfo(startPk(me, req.param("peerUserId")?.toDoubleOrNull()?.toLong() ?: throw Failure(400, "peerUserId missing")), me, 2)
        }
        StandInServer.on("POST", "/hoho-api-app/pk/record/close") { req -> endPk(me(req)); null }
        // The anchor's PK time (seconds), which the PKs it invites run for.
        StandInServer.on("PUT", "/hoho-api-app/pk/setting") { req ->
            val me = me(req)
            req.param("pkTime")?.toLongOrNull()?.let { pkTimes[me] = it }
            null
        }
        StandInServer.on("POST", "/hoho-api-app/pk/invite") { req ->
            val me = me(req)
            val invitee = req.param("inviteeId")?.toDoubleOrNull()?.toLong() ?: throw Failure(400, "inviteeId missing")
            if (anchors(me).none { it["userId"] == invitee }) throw Failure(400, "the anchor is not live")
            pkInvites.add(me to invitee)
            mapOf("inviteeId" to invitee)
        }
        // Link-mic (co-host): a viewer joins the room's queue, which the anchor reads as LinkQueueListVo maps.
        StandInServer.on("POST", "/hoho-api-app/live_room/seat/queue") { req ->
            val me = me(req)
            val room = room(req.param("roomId"))
            if (me !in LiveRoomApiHandler.audience[key(room)].orEmpty()) throw Failure(403, "not in the room")
            linkQueue.getOrPut(key(room)) { mutableListOf() }.apply { remove(me); add(me) }
            "queued"
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/seat/queue") { req ->
            me(req)
            linkQueue[key(room(req.param("roomId")))].orEmpty().map { id ->
                val u = user(id.toString()).orEmpty()
                mapOf("userId" to id, "nickName" to u["nickName"], "portrait" to u["portrait"], "userNo" to u["userNo"], "sex" to u["sex"], "userType" to 0, "mute" to false, "vip" to (u["vip"] ?: false))
            }
        }
        // The users of the userIds query (the anchor's link list asks for its linked viewers), as LinkQueueListVo maps.
        StandInServer.on("GET", "/hoho-api-app/user/multi") { req ->
            me(req)
            (req.param("userIds") ?: "").split(",").filter { it.isNotEmpty() }.map { member(it) }
        }
    }

    private fun liveRoomOf(anchor: Long) = LiveRoomApiHandler.rooms.lastOrNull { owner(it) == anchor.toString() && (it["liveStatus"] as? Number)?.toInt() ?: 1 == 1 }

    /** The gifts an anchor was given during the PK. */
    private fun pkGifts(pk: Pk, anchor: Long) = GiftApiHandler.given.filter { it.to == anchor && it.at >= pk.start && it.at < pk.start + pk.seconds * 1000 }

    /** The PK as [side]'s room sees it (PkInfoVo): [side] is part one; status 2 running, 3 over (result 1 won, 2 lost, 3 drawn),
     *  its remaining time the PK's or, once over, the punishment's. */
    private fun pkInfo(pk: Pk, side: Long, status: Int): Map<String, Any?> {
        fun part(anchor: Long, other: Long): Map<String, Any?> {
            val room = liveRoomOf(anchor).orEmpty()
            val coins = pkGifts(pk, anchor).sumOf { it.value }
            val rank = pkGifts(pk, anchor).groupBy { it.from }.map { (from, g) -> user(from.toString()).orEmpty().let { u ->
                mapOf("userId" to from, "nickName" to u["nickName"], "portrait" to u["portrait"], "coins" to g.sumOf { it.value }) } }
            return mapOf("userId" to anchor, "roomId" to room["roomId"]?.let { key(room).toLong() }, "nickName" to room["nickName"], "portrait" to room["portrait"],
                "coins" to coins, "rank" to rank.sortedByDescending { it["coins"] as Long },
                "result" to if (status != 3) 0 else coins.compareTo(pkGifts(pk, other).sumOf { it.value }).let { if (it > 0) 1 else if (it < 0) 2 else 3 })
        }
        val other = if (side == pk.one) pk.two else pk.one
        return mapOf("pkId" to pk.pkId, "pkStatus" to status, "pkTime" to pk.seconds, "penaltyTime" to penaltySeconds, "type" to 1, "inviteType" to 1,
            "pkRemainTime" to maxOf(0L, pk.seconds + (if (status == 3) penaltySeconds else 0L) - (System.currentTimeMillis() - pk.start) / 1000),
            "pkPartOne" to part(side, other), "pkPartTwo" to part(other, side))
    }

    /** Both rooms' groups hear the PK (5031 start, 5032 scores, 5033 end), each as its side sees it; the rooms keep it while it runs.
     *  The cloud's mixing then gives each room's stream the PK's picture (both anchors, 720 x 642), at the end its own (540 x 960). */
    private fun toBoth(pk: Pk, code: Int, status: Int) = listOf(pk.one, pk.two).forEach { side ->
        liveRoomOf(side)?.let { room -> pkInfo(pk, side, status).also { room["pkInfo"] = it.takeIf { code != 5033 }; toGroup(room, code, it) }
            if (code != 5032) room["pullStreamUrl"]?.let { com.tencent.live2.impl.V2TXLivePlayerImpl.serverResize(it.toString(), if (code == 5033) 540 else 720, if (code == 5033) 960 else 642) } }
    }

    /** The running PK between two anchors, or a new one once [invitee] takes [inviter]'s invitation: both rooms hear its start. */
    private fun startPk(inviter: Long, invitee: Long): Pk {
        pks.firstOrNull { setOf(it.one, it.two) == setOf(inviter, invitee) }?.let { return it }
        if (!pkInvites.remove(inviter to invitee)) throw Failure(400, "no PK invitation to take")
        if (liveRoomOf(inviter) == null || liveRoomOf(invitee) == null) throw Failure(400, "the anchor is not live")
        return Pk(nextPkId++, inviter, invitee, seconds = pkTimes[inviter] ?: pkSeconds).also { pk ->
            pks.add(pk)
            toBoth(pk, 5031, 2)
            // At the PK's time both rooms hear its result (5031, status 3) and the punishment runs; at the punishment's end, the PK's end.
            StandInServer.later(pk.seconds * 1000) {
                if (pk in pks) {
                    pk.over = true
                    toBoth(pk, 5031, 3)
                    StandInServer.later(penaltySeconds * 1000) { if (pk in pks) endPk(pk.one) }
                }
            }
        }
    }

    /** The anchor leaves its PK (or ends its live): both rooms hear the end (5033) with the results. */
    fun endPk(anchor: Long) = pks.filter { anchor == it.one || anchor == it.two }.forEach { pks.remove(it); toBoth(it, 5033, 3) }

    /** A gift to an anchor in a PK: both rooms hear the new scores. */
    fun pkScored(anchor: Long) = pks.filter { !it.over && (anchor == it.one || anchor == it.two) }.forEach { toBoth(it, 5032, 2) }

    /** Per room id: the viewers asking to link mic with the anchor, in order. */
    val linkQueue = mutableMapOf<String, MutableList<Long>>()
}
