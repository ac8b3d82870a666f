// Stand-in server endpoints of com.hoho.msg.MsgApi: the messages tab's notice counts, likes and
// comments received, new fans, friends/fans/following lists, user search, follow/unfollow,
// relationship and the per-user message counter. Follow state is shared with HomeApiHandler.follows.
package standin

object MsgApiHandler {
    /** Likes received, per receiving user, as MsgReceiveLikedVo maps (userId is the liker; "isRead" flips once listed). */
    val likes = mutableMapOf<Long, MutableList<MutableMap<String, Any?>>>()

    /** @-mentions and comments received, per receiving user, as MsgReceiveLikedVo maps. */
    val atComments = mutableMapOf<Long, MutableList<MutableMap<String, Any?>>>()

    /** When a follow was made through POST /follow: (follower, followed) to epoch millis. */
    val followedAt = mutableMapOf<Pair<Long, String>, Long>()

    /** When each user last listed its new fans. */
    val fansSeenAt = mutableMapOf<Long, Long>()

    /** Messages each user has sent (PUT /user/message_count). */
    val messageCounts = mutableMapOf<Long, Int>()

    private fun me(req: Request) = req.userId ?: throw Failure(401, "not signed in")

    private fun follows(user: Long) = HomeApiHandler.follows.getOrPut(user) { mutableSetOf() }

    private fun fansOf(user: Long) = HomeApiHandler.follows.filter { user.toString() in it.value }.keys

    /** A user's follow, fans and friend counts, as /follow/stat and the user's profile answer them. */
    fun followStat(user: Long) = mapOf("fansCount" to fansOf(user).size, "followCount" to follows(user).size,
        "friendCount" to follows(user).count { relation(user, it) == 3 })

    /** 0 none, 1 following, 2 fan, 3 friends (both ways). */
    fun relation(me: Long, other: String): Int {
        val iFollow = other in follows(me)
        val followsMe = other.toLongOrNull()?.let { me.toString() in follows(it) } ?: false
        return when {
            iFollow && followsMe -> 3
            iFollow -> 1
            followsMe -> 2
            else -> 0
        }
    }

    /** A SearchUserVo map for [userId], from the known user profiles. */
    private fun searchUser(me: Long, userId: String): Map<String, Any?> {
        val u = HomeApiHandler.users.firstOrNull { it["userId"]?.toString()?.toDoubleOrNull() == userId.toDoubleOrNull() }.orEmpty()
        // SearchUserVo reads 3 as offline and its adapter 2 as busy (the other way round from UserInfoVo); the friend list opens a live (5) friend's room
        return mapOf(
            "userId" to userId, "nickName" to (u["nickName"] ?: ""), "portrait" to (u["portrait"] ?: ""),
            "sex" to ((u["sex"] as? Number)?.toInt() ?: 0), "userNo" to (u["userNo"]?.toString() ?: ""),
            "userType" to ((u["userType"] as? Number)?.toInt() ?: 0),
            "relationType" to relation(me, userId), "vip" to (u["vip"] ?: false), "canCall" to LoginApiHandler.canCall(u)
        ) + StandInState.presence(u, 5).let { it + ("onlineStatus" to when (it["onlineStatus"]) { 2 -> 3; 3 -> 2; else -> it["onlineStatus"] }) }
    }

    private fun matches(user: Map<String, Any?>, q: String?) =
        q.isNullOrEmpty() || user["nickName"]?.toString()?.contains(q, true) == true || user["userNo"]?.toString() == q || user["userId"] == q

    private fun followResult(me: Long, other: String, optType: Int) = mapOf(
        "relationType" to relation(me, other), "relationUserId" to other, "userId" to me.toString(), "optType" to optType,
        "msgCount" to (messageCounts[me] ?: 0), "isVip" to false, "canCall" to (relation(me, other) == 3), "canLive" to false,
        // The other's relation to me; 4 when the other has blocked me.
        "reverseRelationType" to other.toLongOrNull()?.let { if (me in ApiServiceHandler.blocked[it].orEmpty()) 4 else relation(it, me.toString()) }.let { it ?: 0 }
    )

    /** Items of [all] by read state (history true: read ones, false: unread ones, null: all); listed unread ones become read. */
    private fun readPage(all: MutableList<MutableMap<String, Any?>>, req: Request): Map<String, Any?> {
        val history = req.param("history")?.toBooleanStrictOrNull()
        val picked = all.filter { history == null || (it["isRead"] == true) == history }.sortedByDescending { (it["createTime"] as? Number)?.toLong() ?: 0L }
        val page = HomeApiHandler.page(picked.map { HashMap(it) }, req)
        if (history != true) picked.forEach { it["isRead"] = true }
        return page
    }

    private fun newFans(me: Long) = fansOf(me).filter { (followedAt[it to me.toString()] ?: 0L) > (fansSeenAt[me] ?: 0L) }

    fun register() {
        StandInServer.on("GET", "/hoho-api-app/message/stat") { req ->
            val me = me(req)
            mapOf(
                "commentCount" to atComments[me].orEmpty().count { it["isRead"] != true },
                "followCount" to newFans(me).size,
                "likeCount" to likes[me].orEmpty().count { it["isRead"] != true }
            )
        }
        StandInServer.on("PUT", "/hoho-api-app/user/message_count") { req ->
            val me = me(req)
            messageCounts[me] = (messageCounts[me] ?: 0) + 1
            null
        }
        StandInServer.on("GET", "/hoho-api-app/message/like_page") { req -> readPage(likes.getOrPut(me(req)) { mutableListOf() }, req) }
        StandInServer.on("GET", "/hoho-api-app/message/at_comment_page") { req -> readPage(atComments.getOrPut(me(req)) { mutableListOf() }, req) }
        StandInServer.on("GET", "/hoho-api-app/follow/new_fans_page") { req ->
            val me = me(req)
            val fans = fansOf(me).sortedByDescending { followedAt[it to me.toString()] ?: 0L }.map { fan ->
                val u = searchUser(me, fan.toString())
                mapOf("nickName" to u["nickName"], "portrait" to u["portrait"], "relationType" to u["relationType"], "sex" to u["sex"],
                    "signature" to "", "userId" to fan.toString(), "userNo" to (u["userNo"]?.toString()?.toIntOrNull() ?: 0))
            }
            fansSeenAt[me] = System.currentTimeMillis()
            HomeApiHandler.page(fans, req)
        }
        StandInServer.on("GET", "/hoho-api-app/follow/my_friend_page") { req ->
            val me = me(req)
            HomeApiHandler.page(follows(me).filter { relation(me, it) == 3 }.map { searchUser(me, it) }.filter { matches(it, req.param("q")) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/follow/my_fans_page") { req ->
            val me = me(req)
            HomeApiHandler.page(fansOf(me).map { searchUser(me, it.toString()) }.filter { matches(it, req.param("q")) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/follow/my_follow_page") { req ->
            val me = me(req)
            HomeApiHandler.page(follows(me).map { searchUser(me, it) }.filter { matches(it, req.param("q")) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/follow/search_page") { req ->
            val me = me(req)
            val q = req.param("q")
            HomeApiHandler.page(HomeApiHandler.users.mapNotNull { it["userId"]?.toString()?.toDoubleOrNull()?.toLong()?.toString() }
                .filter { it != me.toString() }.map { searchUser(me, it) }.filter { matches(it, q) }, req)
        }
        StandInServer.on("POST", "/hoho-api-app/follow") { req ->
            val me = me(req)
            val other = req.param("relationUserId") ?: throw Failure(400, "relationUserId missing")
            if (other == me.toString()) throw Failure(400, "cannot follow yourself")
            if (follows(me).add(other)) followedAt[me to other] = System.currentTimeMillis()
            followResult(me, other, 1)
        }
        StandInServer.on("DELETE", "/hoho-api-app/follow") { req ->
            val me = me(req)
            val other = req.param("relationUserId") ?: throw Failure(400, "relationUserId missing")
            follows(me).remove(other)
            followedAt.remove(me to other)
            followResult(me, other, 2)
        }
        StandInServer.on("GET", "/hoho-api-app/follow/stat") { req -> followStat(me(req)) }
        StandInServer.on("GET", "/hoho-api-app/follow/relationship") { req ->
            val me = me(req)
            followResult(me, req.param("relationUserId") ?: throw Failure(400, "relationUserId missing"), 0)
        }
    }
}
