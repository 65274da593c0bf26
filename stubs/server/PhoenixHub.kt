// Stand-in for the Mimenex platform server: its Phoenix socket (the v1 JSON frames {topic, event, payload, ref}).
// It answers joins, leaves and the heartbeat, hands other events to the handlers that the areas register, and pushes
// events to the connections that joined a topic.
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.WebSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PhoenixHub(private val server: PlatformServer) {

    /** One socket connection: its user (from the token it connected with) and the topics it joined. */
    class Connection(val socket: WebSocket, val user: User?) {
        val topics: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    /** A message sent by the app on a topic; the handler's result is the reply's `response` (null: no reply). */
    class Message(val connection: Connection, val topic: String, val event: String, val payload: JsonObject, val ref: JsonElement)

    private val handlers = ConcurrentHashMap<String, Message.() -> JsonElement?>()
    val connections = CopyOnWriteArrayList<Connection>()

    init {
        server.state.balanceListeners += { user, account -> push(user, "account", "balance_changed", account.toJson()) }
    }

    /** Handles [event] sent on topics whose name (before ':') is [topic]. */
    fun on(topic: String, event: String, handler: Message.() -> JsonElement?) {
        handlers["$topic/$event"] = handler
    }

    /** The socket at [path] (the config's `ws`). */
    fun register(path: String) = server.router.socket(path) {
        val user = user
        lateinit var live: Connection
        textSocket(
            onOpen = { live = Connection(it, user); connections += live },
            onClose = { connections.remove(live) },
        ) { socket, text -> receive(live, socket, text) }
    }

    private fun receive(connection: Connection, socket: WebSocket, text: String) {
        val frame = Json.parseToJsonElement(text).jsonObject
        val topic = frame["topic"]?.jsonPrimitive?.content.orEmpty()
        val event = frame["event"]?.jsonPrimitive?.content.orEmpty()
        val ref = frame["ref"] ?: JsonNull
        val payload = frame["payload"] as? JsonObject ?: JsonObject(emptyMap())
        val response: JsonElement? = when (event) {
            "phx_join" -> { connection.topics += topic; JsonObject(emptyMap()) }
            "phx_leave" -> { connection.topics -= topic; JsonObject(emptyMap()) }
            "heartbeat" -> JsonObject(emptyMap())
            else -> handlers["${topic.substringBefore(':')}/$event"]?.invoke(Message(connection, topic, event, payload, ref))
        }
        if (response != null) socket.sendJson(buildJsonObject {
            put("topic", topic)
            put("event", "phx_reply")
            put("ref", ref)
            put("payload", buildJsonObject { put("status", "ok"); put("response", response) })
        })
    }

    /** Pushes [event] to the connections of [user] (all connections when null) that joined a [topic] topic. */
    fun push(user: User?, topic: String, event: String, payload: JsonElement) {
        for (c in connections) {
            if (user != null && c.user?.id != user.id) continue
            val joined = c.topics.filter { it.substringBefore(':') == topic }.ifEmpty { listOf(topic) }
            for (t in joined) c.socket.sendJson(buildJsonObject {
                put("topic", t); put("event", event); put("ref", JsonNull); put("payload", payload)
            })
        }
    }
}
