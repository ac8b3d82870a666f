// Stand-in server endpoints of com.jalvedex.TaskApi: the version check (its task list, the newcomer
// rewards, is served by ApiServiceHandler's /task/list).
package standin

object TaskApiHandler {
    fun register() {
        StandInServer.on("GET", "/hoho-api-app/version_check") { req ->
            val current = req.param("version")?.toLongOrNull() ?: 0L
            val latest = StandInState.latestVersion
            val code = (latest?.get("versionNo") as? Number)?.toLong() ?: 0L
            if (latest != null && code > current) latest else null
        }
    }
}
