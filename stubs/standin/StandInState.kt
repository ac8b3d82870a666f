// Stand-in for the backend's data: the in-memory state that the stand-in server's handlers read
// and change (users, sessions, banners...). Tests set it up through the same objects.
package standin

object StandInState {
    /** Session tokens handed out at login, to the user id they belong to. */
    val tokens: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    /** Advertisements and banners by their position ("opOrder"), as the server would list them. */
    val banners = mutableMapOf<Int, MutableList<Map<String, Any?>>>()

    /** The newest app version on offer (a VersionCheckVo map), or null when there is none. */
    var latestVersion: Map<String, Any?>? = null

    /** Newcomer rewards by their order. */
    val newcomerRewards = mutableMapOf<Int, MutableList<Map<String, Any?>>>()

    /** The regions whose diamond offers the wallet can show (RechargeTagsVo maps: tagId, name, image), in the app config. */
    val rechargeTags = mutableListOf<Map<String, Any?>>()

    /** Request paths whose next request the server answers with an error (once each), as a failing server does. */
    val failNext: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The lives anchors ended: the anchor, the room, and when the live started and ended (ms). */
    class Live(val anchor: Long, val roomId: Long, val start: Long, val end: Long)
    val lives = mutableListOf<Live>()

    /** A user's presence as the server answers it: the status PATCH /user set, else 1 (online) while the user holds a session (from
     *  sign-in to logout or its expiry), else 2 (offline). With [live], the status the answer's readers take as live: it is answered,
     *  with the room's "liveRoomId", while the user's room is live. */
    fun presence(u: Map<String, Any?>?, live: Int? = null): Map<String, Any?> {
        val id = u?.get("userId")?.toString()?.toDoubleOrNull()?.toLong()
        val room = LiveRoomApiHandler.rooms.lastOrNull { it["userId"]?.toString()?.toDoubleOrNull()?.toLong() == id && (it["liveStatus"] as? Number)?.toInt() ?: 1 == 1 }
        val session = tokens.any { it.value == id && (LoginApiHandler.tokenExpiry[it.key] ?: Long.MAX_VALUE) > System.currentTimeMillis() }
        val status = (u?.get("onlineStatus") as? Number)?.toInt()?.takeIf { it > 0 } ?: if (session) 1 else 2
        return if (live == null) mapOf("onlineStatus" to status)
            else mapOf("onlineStatus" to if (room != null) live else status, "liveRoomId" to (room?.get("roomId")?.toString()?.toDoubleOrNull()?.toLong() ?: 0L))
    }
}
