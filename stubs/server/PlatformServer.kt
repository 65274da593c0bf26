// Stand-in for the Mimenex platform server (REST, the Phoenix socket and the quotes socket), which can't be had here.
// A plain local server on the loopback address, built with the tests only: its state lives in memory, seeded from
// seed.json beside it, and each area of the app adds its routes in a file of its own (the AREAS list).
// The README's start command and the tests that need the server start it and point the setting mimenex.server at it.
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/** One area's routes: [register] adds them to the server's [Router] (and socket handlers to [PhoenixHub]). */
fun interface Routes {
    fun register(server: PlatformServer)
}

class PlatformServer(seed: File = File("stubs/server/seed.json")) : Closeable {

    val state = ServerState(Json.parseToJsonElement(seed.readText()).jsonObject)
    val router = Router()
    val phoenix = PhoenixHub(this)
    /** Every request the server answered, in order (what a run or a test may look at). */
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    /** Path prefixes (without the leading slash) answered 503 while listed, as while that service is down (error states). */
    val down = java.util.concurrent.CopyOnWriteArraySet<String>()
    private val web = MockWebServer()

    init {
        AREAS.forEach { it.register(this) }
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val isDown = down.any { request.requestUrl?.encodedPath.orEmpty().trimStart('/').startsWith(it) }
                return (if (isDown) error(503, "unavailable", "Service unavailable") else router.dispatch(request, this@PlatformServer)).also {
                    // -Dserver.log=true: each request with its answer's status, for reading a run
                    if (System.getProperty("server.log") == "true") println("server: ${request.method} ${request.path} -> ${it.status}")
                }
            }
        }
    }

    val port: Int get() = web.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Starts listening on the loopback address and points the app's server setting at this server. */
    fun start(): PlatformServer {
        web.start(InetAddress.getLoopbackAddress(), 0)
        System.setProperty("mimenex.server", baseUrl)
        return this
    }

    override fun close() = web.shutdown()

    companion object {
        /** The areas of the app, one route file each. */
        val AREAS: List<Routes> = listOf(UpdateRoutes, TradingRoutes, StartRoutes, AuthRoutes, TradesRoutes, CashierRoutes, EngagementRoutes, ProfileRoutes, TournamentRoutes)
    }
}

/** A request matched to a route: its path parameters, query, body, and the signed-in user of its token. */
class Call(val request: RecordedRequest, val params: Map<String, String>, val server: PlatformServer) {
    val state: ServerState get() = server.state
    val path: String = request.requestUrl?.encodedPath.orEmpty().trimStart('/')
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    val bodyText: String by lazy { request.body.clone().readUtf8() }
    /** The JSON body, or the form fields as strings, or an empty object. */
    val body: JsonObject by lazy {
        val text = bodyText
        when {
            text.isBlank() -> JsonObject(emptyMap())
            text.trimStart().startsWith("{") -> Json.parseToJsonElement(text).jsonObject
            else -> JsonObject(text.split('&').filter { '=' in it }.associate {
                val (k, v) = it.split('=', limit = 2)
                java.net.URLDecoder.decode(k, "UTF-8") to JsonPrimitive(java.net.URLDecoder.decode(v, "UTF-8"))
            })
        }
    }
    /** The user of the Authorization-Token header (or a `token` query parameter, as sockets send it). */
    val user: User? get() = (request.getHeader("Authorization-Token") ?: query("token"))?.let(state::userOf)
}

class Router {
    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: Call.() -> MockResponse)

    private val routes = CopyOnWriteArrayList<Route>()

    fun get(path: String, handler: Call.() -> MockResponse) = add("GET", path, handler)
    fun post(path: String, handler: Call.() -> MockResponse) = add("POST", path, handler)
    fun put(path: String, handler: Call.() -> MockResponse) = add("PUT", path, handler)
    fun patch(path: String, handler: Call.() -> MockResponse) = add("PATCH", path, handler)
    fun delete(path: String, handler: Call.() -> MockResponse) = add("DELETE", path, handler)

    /** A websocket at [path]: [listener] makes the server side of each connection. */
    fun socket(path: String, listener: Call.() -> WebSocketListener) =
        add("GET", path) { MockResponse().withWebSocketUpgrade(listener()) }

    /** [path] without its leading slash; `{name}` matches one segment, a trailing `{name...}` the rest. */
    private fun add(method: String, path: String, handler: Call.() -> MockResponse) {
        val names = Regex("\\{(\\w+)(\\.\\.\\.)?}").findAll(path).map { it.groupValues[1] }.toList()
        val regex = path.trimStart('/').split(Regex("(?=\\{)|(?<=})")).joinToString("") {
            when {
                it.endsWith("...}") -> "(.+)"
                it.startsWith("{") -> "([^/]+)"
                else -> Regex.escape(it)
            }
        }
        routes += Route(method, Regex(regex), names, handler)
    }

    fun dispatch(request: RecordedRequest, server: PlatformServer): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty().trim('/')
        for (route in routes) {
            if (route.method != request.method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1)).toMap()
            return try {
                route.handler(Call(request, params, server))
            } catch (e: ApiError) {
                error(e.code, e.error, e.message ?: e.error, e.field)
            }
        }
        return error(404, "not_found", "No route for ${request.method} /$path")
    }
}

/** Thrown by a route to answer with an error body of the platform's shape. */
class ApiError(val code: Int, val error: String, message: String = error, val field: String? = null) : RuntimeException(message)

fun json(body: JsonElement, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

fun json(body: String, code: Int = 200): MockResponse = json(Json.parseToJsonElement(body), code)

fun ok(): MockResponse = json(JsonObject(mapOf("success" to JsonPrimitive(true))))

/** The platform's error body (com.mimenex.trading.data.types.Error): `{"success":false,"errors":[{"field","message","code"}]}`. */
fun error(code: Int, error: String, message: String = error, field: String? = null): MockResponse = json(
    JsonObject(mapOf("success" to JsonPrimitive(false), "errors" to JsonArray(listOf(JsonObject(mapOf(
        "field" to (field?.let(::JsonPrimitive) ?: JsonNull), "message" to JsonPrimitive(message), "code" to JsonPrimitive(error)
    )))))), code
)

/** The signed-in user or a 401, as the platform answers a call without a valid token. */
fun Call.requireUser(): User = user ?: throw ApiError(401, "unauthorized", "Authorization required")

/** Sends a text frame; the server side of a websocket. */
fun WebSocket.sendJson(body: JsonElement) = send(body.toString())

/** A websocket listener from a handler of each text frame. */
fun textSocket(onOpen: (WebSocket) -> Unit = {}, onClose: (WebSocket) -> Unit = {}, onText: (WebSocket, String) -> Unit) =
    object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) = onOpen(webSocket)
        override fun onMessage(webSocket: WebSocket, text: String) = onText(webSocket, text)
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { onClose(webSocket); webSocket.close(1000, null) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) = onClose(webSocket)
    }
