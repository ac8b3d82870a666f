// Stand-in server endpoints of com.jalvedex.ConfigApi: the app configuration, OSS credentials and banners.
package standin

import java.util.UUID

object ConfigApiHandler {
    /** The phone area codes the login pages offer (PhoneCountryVo maps: code, en, icon), in the app config. */
    val phoneAreas = mutableListOf<Map<String, Any?>>(mapOf("code" to 62, "en" to "Indonesia", "icon" to ""),
        mapOf("code" to 1, "en" to "United States", "icon" to ""), mapOf("code" to 44, "en" to "United Kingdom", "icon" to ""))

    /** The rooms' quick talks (preset chat phrases), in the app config; none unless set. */
    val liveRoomTalks = mutableListOf<String>()

    fun register() {
        StandInServer.on("GET", "/hoho-api-app/config") {
            val host = System.getProperty("app.api.host")
            mapOf(
                "bucketName" to "standin", "endpoint" to "$host/oss", "pathPrefix" to "$host/standin/",
                "imUserToUser" to true, "currentTime" to System.currentTimeMillis(),
                "currentLocalTime" to System.currentTimeMillis(), "msgValidTime" to 0,
                "rechargeTags" to StandInState.rechargeTags.map { it + ("isSelect" to false) }, "phoneAreas" to phoneAreas,
                "liveRoomTalks" to liveRoomTalks
            )
        }
        StandInServer.on("GET", "/hoho-api-app/oss/token") {
            mapOf(
                "accessKeyId" to "standin", "accessKeySecret" to UUID.randomUUID().toString(),
                "expiration" to java.time.Instant.now().plusSeconds(3600).toString(),
                "securityToken" to UUID.randomUUID().toString()
            )
        }
        StandInServer.on("GET", "/hoho-api-app/banner/active") { req ->
            StandInState.banners[req.param("opOrder")?.toIntOrNull() ?: 0].orEmpty()
        }
    }
}
