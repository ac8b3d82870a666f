// Stand-in server endpoints of com.jalvedex.TaskApi: version check and newcomer rewards.
package standin

object TaskApiHandler {
    fun register() {
        StandInServer.on("GET", "/hoho-api-app/version_check") { req ->
            val current = req.param("version")?.toLongOrNull() ?: 0L
            val latest = StandInState.latestVersion
            val code = (latest?.get("versionNo") as? Number)?.toLong() ?: 0L
            if (latest != null && code > current) latest else null
        }
        StandInServer.on("GET", "/hoho-api-app/task/list") { req ->
            StandInState.newcomerRewards[req.param("order")?.toIntOrNull() ?: 0].orEmpty()
        }
    }
}
