// Stand-in server endpoints of the session keep-alive (com.hoho.base.AppToken and
// BaseApp.onRefreshToken), which post their refresh-token calls outside Retrofit, on their own
// paths. They work like the account refresh of LoginApiHandler: a known refresh token is used up
// and a new session (RegisterVo shape) is returned; an unknown one fails with 503002 (log in again).
package standin

object AppTokenHandler {
    fun register() {
        for (path in listOf("/main-api-app/account/refresh_token", "/api-app/account/refresh_token")) {
            StandInServer.on("POST", path) { req ->
                val id = LoginApiHandler.refreshTokens.remove(req.param("refreshToken") ?: "")
                    ?: throw Failure(503002, "refresh token is not valid")
                LoginApiHandler.session(LoginApiHandler.account(id) ?: throw Failure(503002, "refresh token is not valid"))
            }
        }
    }
}
