// Stand-in server endpoints of app.api2.CallApi (/acme-api-app/) for 1-to-1 paid calls: start,
// accept, reject, hang up, the per-minute fee (diamonds from the caller's wallet, mcoin to the
// callee), rating with tags, and each side's call history. A call rings on the callee's phone (the IM
// message 20) and ends when a side hangs up or leaves its TRTC room.
package standin

import com.tencent.imsdk.v2.V2TIMManager
import java.util.UUID

object CallApiHandler {
    /** One call: who called whom, at what price per minute, and how far it got. */
    class Call(val callId: String, val roomId: Int, val sponsor: Long, val callee: Long, val price: Long) {
        var state = "calling" // calling, accepted, rejected, ended
        val createTime = System.currentTimeMillis()
        var startTime: Long? = null
        var endTime: Long? = null
        val paidMinutes = mutableSetOf<Int>()
        var score: Int? = null
        var tags: List<String> = emptyList()
    }

    val calls = mutableListOf<Call>()

    /** Diamonds per minute to call each user (anchors set theirs); unset means free. */
    val callPrices = mutableMapOf<Long, Long>()

    /** The rating tags (AppraisalTag maps: tagId, name, pid...). */
    val appraisalTags = mutableListOf<Map<String, Any?>>()

    /** Decorations each user wears (a UserInfoVo map with the frame), by user id. */
    val frames = mutableMapOf<Long, Map<String, Any?>>()

    private var nextRoomId = 1

    /** The short-video feed: who liked each album video, and how often each was watched. */
    val videoLikes = mutableMapOf<Long, MutableSet<Long>>()
    val videoViews = mutableMapOf<Long, Int>()

    /** An album video (UserApiHandler.albums, type 2) as the feed shows it to [viewer] (VideoDetailVo fields). */
    private fun feedItem(item: Map<String, Any?>, viewer: Long): Map<String, Any?> {
        val v = UserApiHandler.seen(item, viewer)
        val id = (item["albumId"] as Number).toLong()
        val owner = LoginApiHandler.user(item["userId"]?.toString()?.toLongOrNull())
        return mapOf("albumId" to id, "type" to item["type"], "url" to v["url"], "cover" to v["cover"], "detailUrl" to v["url"],
            "detailCover" to v["cover"], "price" to item["price"], "lock" to v["isLock"], "like" to (viewer in videoLikes[id].orEmpty()),
            "likeCount" to videoLikes[id].orEmpty().size, "pvCount" to (videoViews[id] ?: 0), "userId" to item["userId"],
            "nickName" to owner?.get("nickName"), "portrait" to owner?.get("portrait"),
            "canCall" to (item["userId"]?.toString()?.toLongOrNull() in callPrices)) + StandInState.presence(owner, 4)
    }

    private fun album(req: Request): Long {
        val id = req.param("albumId")?.toLongOrNull() ?: throw Failure(400, "albumId is required")
        if (UserApiHandler.albums.none { it["albumId"] == id }) throw Failure(404, "no such album item")
        return id
    }

    private fun me(req: Request) = LoginApiHandler.signedIn(req).userId

    private fun busy(userId: Long) = calls.any { (it.sponsor == userId || it.callee == userId) && it.state in setOf("calling", "accepted") }

    /** Ends [c] at the first hang-up or room exit of either side. */
    private fun end(c: Call) {
        c.state = "ended"
        if (c.endTime == null) c.endTime = System.currentTimeMillis()
    }

    /** The callee's incoming-call notice, the C2C custom message 20 from the caller with who calls; online only, as a ring. */
    private fun ring(c: Call) {
        val u = LoginApiHandler.user(c.sponsor)
        val body = mapOf("userId" to c.sponsor, "portrait" to u?.get("portrait"), "nickName" to u?.get("nickName"))
        val data = com.google.gson.Gson().toJson(mapOf("type" to 20, "version" to 1, "body" to body)).toByteArray()
        V2TIMManager.runAs(c.sponsor.toString()) {
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(data), c.callee.toString(), null, 0, true, null, null)
        }
    }

    private fun vo(c: Call) = mapOf("callId" to c.callId, "price" to c.price.toString(), "roomId" to c.roomId,
        "presentList" to GiftApiHandler.gifts)

    private fun call(req: Request): Call {
        val id = req.param("callId") ?: throw Failure(400, "callId is required")
        val me = me(req)
        return calls.firstOrNull { it.callId == id && (it.sponsor == me || it.callee == me) } ?: throw Failure(404, "no such call")
    }

    private fun history(req: Request, asCallee: Boolean): Map<String, Any?> {
        val me = me(req)
        val rows = calls.filter { if (asCallee) it.callee == me else it.sponsor == me }.sortedByDescending { it.createTime }.map { c ->
            val other = if (asCallee) c.sponsor else c.callee
            val u = LoginApiHandler.user(other)
            mapOf("userId" to other, "userNo" to (u?.get("userNo")?.toString()?.toLongOrNull() ?: other),
                "portrait" to u?.get("portrait"), "nickName" to u?.get("nickName"),
                "onlineStatus" to StandInState.presence(u)["onlineStatus"], "createTime" to c.createTime, "frame" to u?.get("frame"))
        }
        return HomeApiHandler.page(rows, req)
    }

    fun register() {
        // A call's TRTC room is named by its callId: a side that leaves it ends the call.
        com.tencent.trtc.TRTCCloud.serverCallback = com.tencent.trtc.TRTCCloud.ExitCallback { roomId, userId ->
            calls.firstOrNull { it.callId == roomId && userId in setOf(it.sponsor.toString(), it.callee.toString()) && it.state in setOf("calling", "accepted") }
                ?.let(::end)
        }
        StandInServer.on("POST", "/acme-api-app/call") { req ->
            val me = me(req)
            val callee = req.param("userId")?.toLongOrNull() ?: throw Failure(400, "userId is required")
            if (callee == me) throw Failure(400, "cannot call yourself")
            if (busy(callee)) throw Failure(409, "the user is busy")
            // A caller who can't pay the first minute is refused before anything rings.
            if ((ApiServiceHandler.wallet(me)["diamond"] as Number).toLong() < (callPrices[callee] ?: 0L)) throw Failure(GiftApiHandler.INSUFFICIENT_DIAMONDS, "insufficient diamonds")
            val c = Call(UUID.randomUUID().toString(), nextRoomId++, me, callee, callPrices[callee] ?: 0L)
            calls.add(c)
            ring(c)
            vo(c)
        }
        StandInServer.on("POST", "/acme-api-app/call/accept") { req ->
            val me = me(req)
            val sponsor = req.param("sponsor")?.toLongOrNull()
            val c = calls.lastOrNull { it.callee == me && it.sponsor == sponsor && it.state == "calling" }
                ?: throw Failure(404, "no call to accept")
            c.state = "accepted"
            c.startTime = System.currentTimeMillis()
            vo(c)
        }
        StandInServer.on("POST", "/acme-api-app/call/reject") { req ->
            val me = me(req)
            val sponsor = req.param("sponsor")?.toLongOrNull()
            val c = calls.lastOrNull { it.callee == me && it.sponsor == sponsor && it.state == "calling" }
                ?: throw Failure(404, "no call to reject")
            c.state = "rejected"
            // The caller hears the decline in the call's TRTC room (named by its callId).
            com.tencent.trtc.TRTCCloud.serverReject(c.callId, c.sponsor.toString(), me.toString())
            null
        }
        StandInServer.on("POST", "/acme-api-app/call/hangup") { req ->
            end(call(req))
            null
        }
        StandInServer.on("POST", "/acme-api-app/call/fee") { req ->
            val c = call(req)
            // A declined or ended call is charged no further minute.
            if (c.state !in setOf("calling", "accepted")) throw Failure(409, "the call is over")
            val nth = req.param("nth")?.toIntOrNull() ?: throw Failure(400, "nth is required")
            val wallet = ApiServiceHandler.wallet(c.sponsor)
            if (nth !in c.paidMinutes) {
                if ((wallet["diamond"] as Number).toLong() < c.price) throw Failure(GiftApiHandler.INSUFFICIENT_DIAMONDS, "insufficient diamonds")
                ApiServiceHandler.credit(c.sponsor, diamond = -c.price)
                val w = ApiServiceHandler.wallet(c.callee)
                w["mcoin"] = (w["mcoin"] as Number).toLong() + c.price
                c.paidMinutes.add(nth)
            }
            mapOf("diamond" to wallet["diamond"], "now" to System.currentTimeMillis().toString(), "price" to c.price,
                "startTime" to (c.startTime ?: c.createTime).toString(),
                "mcoin" to (ApiServiceHandler.wallet(c.callee)["mcoin"] as Number).toDouble())
        }
        StandInServer.on("POST", "/acme-api-app/call/evaluate") { req ->
            val c = call(req)
            c.score = req.param("score")?.toIntOrNull()
            c.tags = req.body?.takeIf { it.isJsonObject }?.asJsonObject?.get("tags")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.toString() }.orEmpty()
            null
        }
        StandInServer.on("GET", "/acme-api-app/call/anchor_page") { req -> history(req, true) }
        StandInServer.on("GET", "/acme-api-app/call/user_page") { req -> history(req, false) }
        StandInServer.on("GET", "/acme-api-app/album/video_recommend_page") { req ->
            val me = me(req)
            HomeApiHandler.page(UserApiHandler.albums.filter { it["type"] == 2 && it["userId"] != me.toString() }.reversed().map { feedItem(it, me) }, req)
        }
        StandInServer.on("GET", "/acme-api-app/album/page") { req ->
            // No userId: the signed-in user's own videos.
            val owner = req.param("userId") ?: me(req).toString()
            val type = req.param("type")?.toIntOrNull() ?: 2
            HomeApiHandler.page(UserApiHandler.albums.filter { it["userId"] == owner && it["type"] == type }.map { feedItem(it, me(req)) }, req)
        }
        StandInServer.on("POST", "/acme-api-app/album/like") { req -> videoLikes.getOrPut(album(req)) { mutableSetOf() }.add(me(req)); null }
        StandInServer.on("POST", "/acme-api-app/album/unlike") { req -> videoLikes[album(req)]?.remove(me(req)); null }
        StandInServer.on("POST", "/acme-api-app/album/add_pv") { req -> album(req).let { videoViews[it] = (videoViews[it] ?: 0) + 1 }; null }
        StandInServer.on("GET", "/acme-api-app/tag") { req ->
            val pId = req.param("pId")?.toIntOrNull() ?: 1
            appraisalTags.filter { (it["pid"] as? Number)?.toInt() == pId }
        }
        StandInServer.on("GET", "/acme-api-app/decorate/user/using") { req ->
            val userId = req.param("userId")?.toLongOrNull() ?: throw Failure(400, "userId is required")
            frames[userId] ?: LoginApiHandler.user(userId)
        }
    }
}
