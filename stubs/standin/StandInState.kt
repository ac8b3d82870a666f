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

    /** The lives anchors ended: the anchor, the room, and when the live started and ended (ms). */
    class Live(val anchor: Long, val roomId: Long, val start: Long, val end: Long)
    val lives = mutableListOf<Live>()
}
