// Stand-in server endpoints of app.channel.LiveRoomApi: the live lists (home, follow, offline, home tags,
// recommendations, country groups) and entering, reading, quitting a room. Rooms are held here as LiveInfoVo maps;
// the lists answer them in the LiveHomeVo shape.
package standin

object LiveRoomApiHandler {
    /** Rooms as LiveInfoVo maps (roomId, roomName, roomType, userId, nickName, portrait, liveStatus, pullStreamUrl,
     *  roomPassword, ticket...); "homeTagId", "tagId" and "country" file a room under a home tag, tag and country. */
    val rooms = mutableListOf<MutableMap<String, Any?>>()

    /** Home tags as HomeTagVo maps (tagId, name, isDisabled); "roomType" limits a tag to one room type. */
    val homeTags = mutableListOf<Map<String, Any?>>()

    /** Activities a room's banner shows (LiveListBannerVo maps: id, name, image, follow, followType). */
    val actives = mutableListOf<Map<String, Any?>>()

    /** Who is in which room: room id to user ids. */
    val audience = mutableMapOf<String, MutableSet<Long>>()

    /** Per voice room id: the seats its anchor locked. */
    val lockedSeats = mutableMapOf<String, MutableSet<Int>>()

    /** A voice room's seats stand in its IM group's attributes ("seat0".."seat7", each a seat's JSON whose status is 0 free,
     *  1 taken, 2 locked, 3 taken and locked): the server changes the seats [change] answers, as the room's anchor. */
    private fun changeSeats(room: Map<String, Any?>, change: (List<com.google.gson.JsonObject>) -> Map<Int, com.google.gson.JsonObject>) {
        val anchor = room["userId"].toString()
        com.tencent.imsdk.v2.V2TIMManager.runAs(anchor) {
            com.tencent.imsdk.v2.V2TIMManager.getGroupManager().getGroupAttributes(id(room), null, object : com.tencent.imsdk.v2.V2TIMValueCallback<Map<String, String>> {
                override fun onSuccess(attrs: Map<String, String>) {
                    val seats = List(8) { attrs["seat$it"]?.let { s -> com.google.gson.JsonParser.parseString(s).asJsonObject } ?: com.google.gson.JsonObject() }
                    val changed = HashMap(change(seats).entries.associate { "seat${it.key}" to it.value.toString() })
                    com.tencent.imsdk.v2.V2TIMManager.runAs(anchor) { com.tencent.imsdk.v2.V2TIMManager.getGroupManager().setGroupAttributes(id(room), changed, null) }
                }

                override fun onError(code: Int, desc: String?) {}
            })
        }
    }

    /** Who watched each room's current session (its live end counts them): room id to user ids, emptied when the room opens. */
    val watchers = mutableMapOf<String, MutableSet<Long>>()

    private fun id(room: Map<String, Any?>) = room["roomId"]?.toString()?.toDoubleOrNull()?.toLong()?.toString()

    private fun room(roomId: String?) = rooms.firstOrNull { id(it) == roomId?.toDoubleOrNull()?.toLong()?.toString() }
        ?: throw Failure(404, "no such room")

    private fun live(room: Map<String, Any?>) = (room["liveStatus"] as? Number)?.toInt() ?: 1 == 1

    /** A room in the LiveHomeVo shape the lists carry. */
    private fun home(room: Map<String, Any?>) = mapOf(
        "roomId" to room["roomId"], "roomName" to room["roomName"], "roomImage" to room["roomImage"],
        "roomType" to room["roomType"], "userId" to room["userId"], "userName" to room["nickName"],
        "portrait" to room["portrait"], "tagId" to room["tagId"], "notification" to room["notification"],
        "onlineCount" to (audience[id(room)]?.size ?: 0), "hotCount" to room["hotCount"],
        "isLock" to !(room["roomPassword"] as? String).isNullOrEmpty()
    )

    private fun same(a: Any?, b: String?) = b == null || a?.toString() == b || b.toDoubleOrNull() != null && a?.toString()?.toDoubleOrNull() == b.toDoubleOrNull()

    fun register() {
        StandInServer.on("GET", "/hoho-api-app/live_room/home") { req ->
            HomeApiHandler.page(rooms.filter {
                live(it) && same(it["homeTagId"], req.param("homeTagId")) && same(it["tagId"], req.param("tagId")) &&
                    same(it["roomType"], req.param("roomType")) && same(it["country"], req.param("country"))
            }.sortedByDescending { audience[id(it)]?.size ?: 0 }
                // The room a viewer enters by id leads its pager's list.
                .sortedBy { id(it) != req.param("liveRoomId") }.map { home(it) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/follow_page") { req ->
            val followed = req.userId?.let { HomeApiHandler.follows[it] }.orEmpty()
            HomeApiHandler.page(rooms.filter { live(it) && it["userId"]?.toString() in followed }.map { home(it) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/follow_offline_page") { req ->
            val followed = req.userId?.let { HomeApiHandler.follows[it] }.orEmpty()
            val items = rooms.filter { !live(it) && it["userId"]?.toString() in followed }.map { home(it) }
            HomeApiHandler.page(items, Request(req.method, req.path, req.query + ("size" to (req.param("pageSize") ?: "50")), null, req.headers))
        }
        StandInServer.on("GET", "/hoho-api-app/tag/home") { req ->
            homeTags.filter { same(it["roomType"], req.param("roomType")) }
        }
        // The countries (ApiServiceHandler's CountryVo maps) filed under a group by their "groupId" and "groupName", as CountriesCategoryVo.
        StandInServer.on("GET", "/hoho-api-app/dictionary/country/group") { req ->
            HomeApiHandler.page(ApiServiceHandler.countries.filter { it["groupId"] != null }.groupBy { it["groupId"].toString() }.map { (groupId, countries) ->
                mapOf("groupId" to groupId.toDouble().toInt(), "groupName" to countries.first()["groupName"],
                    "countries" to countries.map { mapOf("code" to it["code"], "name" to it["name"], "img" to (it["img"] ?: "")) })
            }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/recommend") { req ->
            rooms.filter { live(it) && id(it) != req.param("roomId") }.take(6).map { home(it) }
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/enter") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val room = room(req.param("roomId"))
            if (!live(room)) throw Failure(1001, "live has ended")
            // 506018: the anchor or an admin kicked the viewer out of the room.
            if (me.toString() in LiveRoomDialogsHandler.kicked[id(room)].orEmpty()) throw Failure(506018, "kicked out of the room")
            val password = room["roomPassword"] as? String
            // 506015: the room asks for its password; 506036: the password given is wrong.
            if (!password.isNullOrEmpty() && password != req.param("password") && room["userId"]?.toString() != me.toString()) throw Failure(if (req.param("password").isNullOrEmpty()) 506015 else 506036, "wrong password")
            audience.getOrPut(id(room)!!) { mutableSetOf() }.add(me)
            watchers.getOrPut(id(room)!!) { mutableSetOf() }.add(me)
            // "admin": the viewer is one of the room's admins; "ticket": the viewer bought the room's ticket (its anchor needs none).
            room + mapOf("onlineCount" to audience[id(room)]!!.size, "admin" to (me.toString() in LiveRoomDialogsHandler.admins[id(room)].orEmpty()),
                "ticket" to (room["userId"]?.toString() == me.toString() || LivePushHandler.tickets[id(room)!!.toLong()].orEmpty().any { it.userId == me }),
                // "isLivePK": the anchor opened the room with its type's PK function; "relationType": the viewer's relation to the anchor.
                "isLivePK" to (room["pkFunction"] == true), "relationType" to MsgApiHandler.relation(me, room["userId"].toString()),
                // "userNo": the anchor's user number, as the room's share card shows it.
                "userNo" to LoginApiHandler.user(room["userId"]?.toString()?.toLongOrNull())?.get("userNo")?.toString())
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/quit") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val room = room(req.param("roomId"))
            audience[id(room)]?.remove(me)
            null
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/stat/{roomId}") { req ->
            val room = room(req.param("roomId"))
            room + ("onlineCount" to (audience[id(room)]?.size ?: 0))
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/not_necessary") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val room = room(req.param("roomId"))
            val user = HomeApiHandler.users.firstOrNull { it["userId"]?.toString() == me.toString() }
            mapOf("userId" to me.toString(), "name" to user?.get("nickName"), "vip" to (user?.get("vip") ?: false),
                // Muted in this room by its anchor or an admin; red packets open while the server offers amounts to send;
                // the room's packets not all grabbed yet; the activities the room's banner shows.
                "mute" to (me.toString() in LiveRoomDialogsHandler.muted[id(room)].orEmpty()),
                "redPacketOpen" to LiveRoomDialogsHandler.redPacketSettings.isNotEmpty(),
                "redPacketList" to LiveRoomDialogsHandler.packetsLeft(id(room)!!), "newActives" to actives,
                // The room's turntable: "turntable" (for viewers, on once its anchor starts one; for a video room's own anchor, always on:
                // its entry is the way to the turntable's settings) and the turntable's page "turntableUrl".
                "turntable" to (if (room["userId"]?.toString() == me.toString() && (room["roomType"] as? Number)?.toInt() != 8) true else room["turntable"]),
                "turntableUrl" to LiveRoomDialogsHandler.turntablePage(req),
                // The room's running PK (a PkInfoVo map), while it has one; the mount the viewer wears, for their join line.
                "pkInfo" to room["pkInfo"]) + ApiServiceHandler.wornMount(me).orEmpty()
        }
        // A listener asks for a mic seat of a live voice room; the answer is the gift value the seat shows (what they were given in the room).
        StandInServer.on("POST", "/hoho-api-app/live_room/mic/v2") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val body = req.body?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "body is required")
            val room = room(body.get("roomId")?.asString)
            if (!live(room)) throw Failure(1001, "live has ended")
            if ((body.get("seat")?.asInt ?: -1) !in 0 until 8) throw Failure(400, "no such seat")
            if (body.get("seat").asInt in lockedSeats[id(room)].orEmpty()) throw Failure(400, "seat is locked")
            mapOf("presentValue" to GiftApiHandler.given.filter { it.to == me && it.roomId?.toString() == id(room) }.sumOf { it.value })
        }
        // A listener leaves its mic seat, or the anchor or an admin takes someone off one: the room's group frees the seat, keeping its lock.
        StandInServer.on("DELETE", "/hoho-api-app/live_room/mic/v2") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val body = req.body?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "body is required")
            val room = room(body.get("roomId")?.asString)
            val seat = body.get("seat")?.asInt ?: -1
            if (seat !in 0 until 8) throw Failure(400, "no such seat")
            val manages = room["userId"]?.toString() == me.toString() || me.toString() in LiveRoomDialogsHandler.admins[id(room)].orEmpty()
            changeSeats(room) { seats ->
                seats[seat].takeIf { manages || it.get("userId")?.asString == me.toString() }
                    ?.let { mapOf(seat to com.google.gson.JsonObject().apply { addProperty("status", (it.get("status")?.asInt ?: 0) and 2) }) }.orEmpty()
            }
            null
        }
        // A listener on a seat mutes (or opens) its own mic: the room's group carries the seat's "mute".
        StandInServer.on("POST", "/hoho-api-app/live_room/seat/seat_mute") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val body = req.body?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "body is required")
            val room = room(body.get("roomId")?.asString)
            val seat = body.get("seat")?.asInt ?: -1
            if (seat !in 0 until 8) throw Failure(400, "no such seat")
            val mute = body.get("mute")?.asBoolean == true
            changeSeats(room) { seats ->
                seats[seat].takeIf { it.get("userId")?.asString == me.toString() }?.let { mapOf(seat to it.apply { addProperty("mute", mute) }) }.orEmpty()
            }
            null
        }
        // The anchor locks (or opens) a seat of its live voice room.
        StandInServer.on("POST", "/hoho-api-app/live_room/seat/lock") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val body = req.body?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Failure(400, "body is required")
            val room = room(body.get("roomId")?.asString)
            if (room["userId"]?.toString() != me.toString()) throw Failure(403, "only the anchor locks seats")
            val seat = body.get("seat")?.asInt ?: -1
            if (seat !in 0 until 8) throw Failure(400, "no such seat")
            val locked = lockedSeats.getOrPut(id(room)!!) { mutableSetOf() }
            val lock = body.get("lock")?.asBoolean == true
            if (lock) locked.add(seat) else locked.remove(seat)
            // The room's group closes (or opens) the seat, keeping who sits on it.
            changeSeats(room) { seats ->
                mapOf(seat to seats[seat].apply { addProperty("status", (if (lock) 2 else 0) + (if (get("userId") != null) 1 else 0)) })
            }
            null
        }
        // The anchor invites a listener of its live room's mic queue onto a seat: they leave the queue for a seat.
        StandInServer.on("POST", "/hoho-api-app/live_room/seat/queue/invite") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val user = req.body?.takeIf { it.isJsonObject }?.asJsonObject?.get("userId")?.asString?.toLongOrNull() ?: throw Failure(400, "userId is required")
            val room = anchorRoom(me)?.takeIf { live(it) } ?: throw Failure(403, "not live")
            if (LiveRoomDialogsHandler.linkQueue[id(room)]?.remove(user) != true) throw Failure(400, "not in the mic queue")
            // The server seats them on the first free seat of the room's group.
            changeSeats(room) { seats ->
                seats.indexOfFirst { (it.get("status")?.asInt ?: 0) == 0 }.takeIf { it >= 0 }
                    ?.let { mapOf(it to seats[it].apply { addProperty("status", 1); addProperty("userId", user.toString()) }) }.orEmpty()
            }
            null
        }
        // A viewer buys a ticket room's ticket at its "price" in diamonds (once); the anchor's receipts list it.
        StandInServer.on("POST", "/hoho-api-app/live_room/buy_ticket") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val room = room(req.param("roomId"))
            if (!live(room)) throw Failure(1001, "live has ended")
            val bought = LivePushHandler.tickets.getOrPut(id(room)!!.toLong()) { mutableListOf() }
            if (bought.none { it.userId == me }) {
                val price = room["price"]?.toString()?.toDoubleOrNull()?.toLong() ?: 0L
                if ((ApiServiceHandler.wallet(me)["diamond"] as Number).toLong() < price) throw Failure(GiftApiHandler.INSUFFICIENT_DIAMONDS, "insufficient diamonds")
                ApiServiceHandler.credit(me, diamond = -price)
                bought.add(LivePushHandler.Ticket(me, price))
            }
            mapOf("roomId" to id(room)!!.toLong(), "pullStreamUrl" to room["pullStreamUrl"], "nonce" to room["nonce"])
        }
        registerAnchor()
        LiveRoomDialogsHandler.register()
    }

    /** A room's anchor (RoomInfoVo), as a password room shows it. Registered last: its {roomId} would take live_room's other paths. */
    fun registerRoomInfo() {
        StandInServer.on("GET", "/hoho-api-app/live_room/{roomId}") { req ->
            req.userId ?: throw Failure(401, "not signed in")
            val room = room(req.param("roomId"))
            mapOf("roomId" to id(room)!!.toLong(), "nickName" to (room["nickName"] ?: ""), "portrait" to (room["portrait"] ?: ""),
                "userId" to room["userId"]?.toString()?.toDoubleOrNull()?.toLong(), "roomType" to room["roomType"])
        }
    }

    /** Stream types offered to anchors (LiveRoomLiveStreamTypeVo maps: name, liveStreamType, roomTypeList of
     *  LiveRoomTypeVo maps with their tagList), answered by GET /live_room/tag. */
    val streamTypes = mutableListOf<Map<String, Any?>>()

    /** Live-room background each anchor set (user id to image URL). */
    val backgrounds = mutableMapOf<Long, String>()

    private var nextRoomId = 100000L

    private fun anchorRoom(me: Long) = rooms.filter { it["userId"]?.toString() == me.toString() }.maxByOrNull { (it["openTime"] as? Number)?.toLong() ?: 0L }

    private fun body(req: Request, name: String) = req.param(name)

    /** One room type's tags (AppraisalTag maps: tagId, name, ticketPrice), from the stream types offered to anchors. */
    private fun tags(roomType: Int?) = streamTypes.flatMap { (it["roomTypeList"] as? List<*>).orEmpty() }.filterIsInstance<Map<*, *>>()
        .filter { (it["roomType"] as? Number)?.toInt() == roomType }.flatMap { (it["tagList"] as? List<*>).orEmpty() }.filterIsInstance<Map<*, *>>()

    /** The anchor's side: open, pause, resume and close a room, the last session, stream types, background. */
    private fun registerAnchor() {
        StandInServer.on("POST", "/hoho-api-app/live_room/open") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val user = HomeApiHandler.users.firstOrNull { it["userId"]?.toString() == me.toString() }
            val room = anchorRoom(me) ?: mutableMapOf<String, Any?>("roomId" to nextRoomId++).also { rooms.add(it) }
            val roomId = id(room)!!
            room.putAll(mapOf(
                "userId" to me.toString(), "nickName" to user?.get("nickName"), "portrait" to user?.get("portrait"),
                "roomName" to body(req, "roomName"), "roomImage" to body(req, "roomImage"),
                "roomType" to body(req, "roomType")?.toIntOrNull(), "tagId" to body(req, "tagId")?.toIntOrNull(),
                "liveStreamType" to body(req, "liveStreamType")?.toIntOrNull(), "roomPassword" to body(req, "roomPassword"),
                // A link stream (liveStreamType 2) is a link room; the room pushes through the app's Tencent live pusher (pushType 2).
                "isLink" to (body(req, "liveStreamType") == "2"), "pushType" to 2,
                "albumId" to body(req, "albumId"), "isRemindFans" to (body(req, "isRemindFans") == "true"),
                "stickerContent" to body(req, "stickerContent"), "stickerIcon" to body(req, "stickerIcon"),
                "callFunction" to (body(req, "callFunction") == "true"), "pkFunction" to body(req, "pkFunction")?.toBoolean(),
                // "pushStat": the anchor's app passes the room's stat on to its viewers (5024).
                "pushStat" to (body(req, "pushStat") == "true"),
                "background" to (body(req, "background") ?: backgrounds[me]),
                // A ticket room's tags are its ticket prices: viewers pay the picked tag's "ticketPrice".
                "price" to tags(body(req, "roomType")?.toIntOrNull()).firstOrNull { (it["tagId"] as? Number)?.toInt() == body(req, "tagId")?.toIntOrNull() }?.get("ticketPrice"),
                // The push URL of the room's stream, on the host the app reached this server at.
                "liveStatus" to 1, "streamId" to "rtmp://${req.headers["host"]}/live/live_${roomId}_$me", "openTime" to System.currentTimeMillis()
            ))
            audience[roomId] = mutableSetOf()
            watchers[roomId] = mutableSetOf()
            // Viewers play the pushed stream.
            room["pullStreamUrl"] = room["streamId"]
            mapOf("roomId" to roomId.toLong())
        }
        StandInServer.on("POST", "/hoho-api-app/live_room/pause/{roomId}") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val room = room(req.param("roomId"))
            if (room["userId"]?.toString() != me.toString()) throw Failure(403, "not your room")
            room["liveStatus"] = 2
            null
        }
        StandInServer.on("POST", "/hoho-api-app/live_room/resume") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val room = anchorRoom(me)?.takeIf { (it["liveStatus"] as? Number)?.toInt() == 2 } ?: throw Failure(1003, "no live to resume")
            room["liveStatus"] = 1
            mapOf("roomId" to id(room)!!.toLong())
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/last") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            anchorRoom(me)?.let { room ->
                mapOf("canResume" to ((room["liveStatus"] as? Number)?.toInt() == 2), "isRemindFans" to (room["isRemindFans"] ?: false),
                    "roomImage" to (room["roomImage"] ?: ""), "roomName" to (room["roomName"] ?: ""),
                    "roomType" to room["roomType"], "roomId" to id(room)!!.toLong(), "tagId" to room["tagId"],
                    "stickerContent" to room["stickerContent"], "stickerIcon" to room["stickerIcon"],
                    "stickerIconList" to LivePushHandler.stickerIcons)
            }
        }
        StandInServer.on("POST", "/hoho-api-app/live_room/close/{roomId}") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val room = room(req.param("roomId"))
            if (room["userId"]?.toString() != me.toString() && req.param("systemClose") != "true") throw Failure(403, "not your room")
            val roomId = id(room)!!
            val watched = watchers[roomId].orEmpty().filter { it.toString() != room["userId"]?.toString() }
            room["userId"]?.toString()?.toLongOrNull()?.let { LiveRoomDialogsHandler.endPk(it) }
            // The live's record (the anchor income's live time): a room closed while live.
            if ((room["liveStatus"] as? Number)?.toInt() != 0) room["userId"]?.toString()?.toLongOrNull()?.let {
                StandInState.lives.add(StandInState.Live(it, roomId.toLong(), (room["openTime"] as? Number)?.toLong() ?: System.currentTimeMillis(), System.currentTimeMillis()))
            }
            room["liveStatus"] = 0
            // The room's group hears of the close (5007) from the anchor, as the viewers' rooms and float windows read it.
            LiveRoomDialogsHandler.toGroup(room, 5007, mapOf("userId" to room["userId"], "nickName" to room["nickName"]))
            audience.remove(roomId)
            mapOf("liveTime" to System.currentTimeMillis() - ((room["openTime"] as? Number)?.toLong() ?: System.currentTimeMillis()),
                "watchCount" to watched.size, "maxHotCount" to (room["hotCount"] ?: 0),
                "privateLive" to ((room["roomType"] as? Number)?.toInt() == 6),
                // The gifts given in this session.
                "giftEarning" to GiftApiHandler.given.filter { it.roomId?.toString() == roomId && it.at >= ((room["openTime"] as? Number)?.toLong() ?: 0L) }.sumOf { it.value },
                // The tickets viewers bought in this session.
                "ticketEarning" to LivePushHandler.tickets[roomId.toLong()].orEmpty().filter { it.time >= ((room["openTime"] as? Number)?.toLong() ?: 0L) }.sumOf { it.price })
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/tag") { _ -> streamTypes }
        StandInServer.on("GET", "/hoho-api-app/tag/live") { req -> tags(req.param("type")?.toIntOrNull()) }
        StandInServer.on("POST", "/hoho-api-app/album/live_room_background") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val url = req.param("url") ?: throw Failure(400, "url missing")
            backgrounds[me] = url
            anchorRoom(me)?.set("background", url)
            null
        }
    }
}
