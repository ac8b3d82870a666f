// Stand-in server endpoints of app.api.HomeApi: the home tab's recommendations (hot topics, users to
// follow, anchors, online users), the room list and batch follow. Banners are served by ConfigApiHandler.
package standin

object HomeApiHandler {
    /** Rooms of the home list as HomeRecommendVo maps ({banner, room, type}); "homeTagId" files a room under a home tag. */
    val rooms = mutableListOf<Map<String, Any?>>()

    /** Topics as TopicVo maps (topicId, topicName, hotCount...). */
    val topics = mutableListOf<Map<String, Any?>>()

    /** Users as UserInfoVo / RecommendFollowVo maps (userId, nickName, userType, onlineStatus...). */
    val users = mutableListOf<Map<String, Any?>>()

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

    private fun isOnline(user: Map<String, Any?>) = (user["onlineStatus"] as? Number)?.toInt() ?: 0 > 0

    fun register() {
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
                .take(req.param("count")?.toIntOrNull() ?: 9)
        }
        StandInServer.on("GET", "/hoho-api-app/recommend/anchor_page") { req ->
            page(users.filter { ((it["userType"] as? Number)?.toInt() ?: 0) > 0 }.sortedByDescending { isOnline(it) }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/recommend/online_user") { req ->
            page(users.filter { isOnline(it) && it["userId"]?.toString() != req.userId?.toString() }, req)
        }
        StandInServer.on("GET", "/hoho-api-app/live_room/v2/home") { req ->
            val tag = req.param("homeTagId")?.toIntOrNull()
            page(rooms.filter { tag == null || (it["homeTagId"] as? Number)?.toInt() == tag }, req)
        }
        StandInServer.on("POST", "/hoho-api-app/follow/batch") { req ->
            val me = req.userId ?: throw Failure(401, "not signed in")
            val ids = req.body?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            follows.getOrPut(me) { mutableSetOf() }.addAll(ids)
            null
        }
    }
}
