// Stand-in for the app's backend API (the Retrofit interfaces under /hoho-api-app/ and /acme-api-app/):
// a small HTTP server on 127.0.0.1 with in-memory state, answering in the app's JSON shapes
// (ResultVo: {"code":0,"msg":"ok","data":...}). One handler file per API interface registers its
// endpoints; PUT and GET of objects are the OSS object store's. start() points the setting "app.api.host", which the app reads for its base URL, at it.
package standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: JsonElement?,
    val headers: Map<String, String>,
    val pathParams: Map<String, String> = emptyMap()
) {
    fun param(name: String): String? = pathParams[name] ?: query[name] ?: body?.takeIf { it.isJsonObject }
        ?.asJsonObject?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    /** The signed-in user, from the token the app sends in its "user-token" header. */
    val userId: Long? get() = headers["user-token"]?.let { StandInState.tokens[it] }
}

/** A handler's answer: data for a successful ResultVo, or a failure with a code and message. */
class Failure(val code: Int, val msg: String) : Exception(msg)

object StandInServer {
    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Request) -> Any?)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private val gson = Gson()
    private var registered = false

    /** Registers a handler; path segments written {name} are path parameters. */
    fun on(method: String, path: String, handler: (Request) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("^" + path.replace(Regex("/+"), "/+").replace(Regex("\\{\\w+}"), "([^/]+)") + "$")
        routes.add(Route(method, pattern, names, handler))
    }

    /** Starts the server on the port given by the setting "standin.port" (0: any free port) and returns its address. */
    @Synchronized
    fun start(): String {
        server?.let { return "http://127.0.0.1:${it.address.port}" }
        if (!registered) {
            registered = true
            ConfigApiHandler.register()
            ApiServiceHandler.register()
            TaskApiHandler.register()
            HomeApiHandler.register()
            GiftApiHandler.register()
            CallApiHandler.register()
            LoginApiHandler.register()
            UserApiHandler.register()
            MsgApiHandler.register()
            LiveRoomApiHandler.register()
            LivePushHandler.register()
            AppTokenHandler.register()
            LiveRoomApiHandler.registerRoomInfo()
        }
        val port = System.getProperty("standin.port")?.toIntOrNull() ?: 0
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.executor = java.util.concurrent.Executors.newCachedThreadPool()
        s.start()
        server = s
        val host = "http://127.0.0.1:${s.address.port}"
        System.setProperty("app.api.host", host)
        return host
    }

    private val timer = java.util.Timer("standin-timer", true)

    /** Runs [work] after [ms], one at a time with the handlers, as the backend's own timers do. */
    fun later(ms: Long, work: () -> Unit) = timer.schedule(object : java.util.TimerTask() {
        override fun run() = synchronized(routes) { work() }
    }, ms)

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The object store (Aliyun OSS stand-in): uploaded objects' bytes by request path. */
    val objects = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    /** A stored object's full URL on this server, for the object key the app stores it under (release/<uuid>); any other value as it is. */
    fun objectUrl(value: String): String = objects.keys.firstOrNull { it.endsWith("/$value") }?.let { System.getProperty("app.api.host") + it } ?: value

    /** The app's static art on the CDN (the config's pathPrefix, `/standin/`): plain placeholders in `cdn/` beside this file. */
    private fun art(path: String): ByteArray? = if (!path.startsWith("/standin/")) null
        else StandInServer::class.java.getResourceAsStream("cdn/" + path.removePrefix("/standin/"))?.use { it.readBytes() }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        // A PUT to a path no API route takes is an object upload.
        val upload = exchange.requestMethod == "PUT" && synchronized(routes) { routes.none { it.method == "PUT" && it.pattern.matches(uri.path) } }
        val served = if (exchange.requestMethod == "GET") objects[uri.path] ?: art(uri.path) else null
        if (upload || served != null) {
            val stored = if (exchange.requestMethod == "PUT") exchange.requestBody.readBytes().also { objects[uri.path] = it } else served!!
            val reply = if (exchange.requestMethod == "PUT") ByteArray(0) else stored
            exchange.responseHeaders.add("ETag", "\"" + Integer.toHexString(stored.contentHashCode()) + "\"")
            exchange.sendResponseHeaders(200, if (reply.isEmpty()) -1 else reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
            return
        }
        // A repeated name (Retrofit's List query, userIds=a&userIds=b) keeps all its values, joined with commas.
        val query = (uri.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }.groupBy({ it.first }, { it.second }).mapValues { it.value.joinToString(",") }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) null else runCatching { JsonParser.parseString(text) }.getOrNull()
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        var status = 200
        // Handlers run one at a time (the state is plain maps); reading and answering run on a thread each.
        val reply: Any = synchronized(routes) run@{
            if (StandInState.failNext.remove(uri.path)) return@run mapOf("code" to 500, "msg" to "server error")
            for (route in routes) {
                if (route.method != exchange.requestMethod) continue
                val m = route.pattern.matchEntire(uri.path) ?: continue
                val request = Request(exchange.requestMethod, uri.path, query, body, headers,
                    route.names.zip(m.groupValues.drop(1)).toMap())
                return@run try {
                    mapOf("code" to 0, "msg" to "ok", "data" to route.handler(request))
                } catch (f: Failure) {
                    mapOf("code" to f.code, "msg" to f.msg)
                }
            }
            status = 404
            mapOf("code" to 404, "msg" to "no such endpoint: ${exchange.requestMethod} ${uri.path}")
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
