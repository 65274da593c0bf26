// Stand-in for the Mimenex platform server: what the start and the splash call (app bundles, locales, the platform
// config with its socket endpoints, the user's platform profile, statuses, assets, accounts, verification, the active
// deal lists, tracking and clickstream), the Phoenix socket's user/ping and the quotes socket path.
// Answers are shaped as the app's DTOs read them (com.mimenex.trading.data.types and .data.rest.api.response).
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.Date
import java.util.Locale

object StartRoutes : Routes {

    /** The Phoenix socket (the config's `ws`) and the quotes socket (its `as`), at these paths of this server. */
    const val SOCKET_PATH = "socket/websocket"
    const val QUOTES_PATH = "quotes/websocket"

    override fun register(server: PlatformServer) {
        val router = server.router
        val seed = server.state.seed

        // the error texts of deals in the app's locale (ErrorTranslationsUseCase; default_values/errors_messages_response.json)
        router.get("{locale}/static/translations/errors-messages.json") {
            if (params["locale"] !in seed.getValue("locales").jsonObject.getValue("available_locales").jsonArray.map { it.jsonPrimitive.content }) {
                throw ApiError(404, "not_found", "No translations for ${params["locale"]}")
            }
            json(buildJsonObject { put("errors", buildJsonObject { put("messages", seed.getValue("error_messages")) }) })
        }

        // ConfigApi (platform/): locales and the platform config (com.mimenex.trading.data.types.Config)
        router.get("platform/locales") { data(seed.getValue("locales")) }
        router.get("platform/v3/config") { data(config(this)) }
        router.get("platform/private/v3/config") { data(config(this)) }

        // TradingApi (platform/private/): the user's platform ("monolith") profile
        router.get("platform/private/v2/profile") { data(monolithProfile(requireUser(), seed)) }

        // EducationApi (wp-json/wp/): tags of the education articles for this platform
        router.get("wp-json/wp/v1/education-tags/android") { data(seed.getValue("education_tags")) }

        // TradingApi /bo-assets/v6/assets: assets with their schedules and payouts per status
        router.get("bo-assets/v6/assets") { data(buildJsonObject { put("assets", seed.getValue("assets")) }) }

        // AccountsApi (bank/): the user's accounts (com.mimenex.trading.data.types.Account)
        router.get("bank/v1/read") { data(JsonArray(requireUser().accounts.map { it.toJson() })) }

        // AuthApi /traffic-tracker: a track token for this install's sign-up (TrackToken)
        router.post("traffic-tracker/v1/track/mobile") { data(trackToken(state.nextId().toString(16))) }
        router.patch("traffic-tracker/v1/track/mobile/{token}") { data(trackToken(params.getValue("token"))) }

        // ClickStreamApi, ClickStreamApi2: metrics (a list) and events; a signed-in user's are kept with the user
        for (path in listOf("clickstream/v1/metrics", "clickstream/v1/unreg/event", "clickstream/v1/event")) router.post(path) {
            val taken = runCatching { Json.parseToJsonElement(bodyText) }.getOrElse { throw ApiError(400, "invalid_body") }
            @Suppress("UNCHECKED_CAST")
            user?.let { (it.data.getOrPut("clickstream") { java.util.concurrent.CopyOnWriteArrayList<JsonElement>() } as MutableList<JsonElement>) += taken }
            ok()
        }

        // the Phoenix socket: joins and heartbeat (PhoenixHub); user/ping answers the server time
        server.phoenix.register(SOCKET_PATH)
        server.phoenix.on("user", "ping") { buildJsonObject { put("now", date(Date())) } }
    }

    /** The platform's dates (yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z', UTC), as the app's Gson reads them. */
    fun date(time: Date): String = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(time)

    /** The platform's envelope of one value (SingleResponse/ListResponse). */
    fun data(value: JsonElement, code: Int = 200) = json(buildJsonObject { put("success", true); put("data", value) }, code)

    private fun trackToken(token: String) = buildJsonObject {
        put("track_token", token)
        put("expired_at", date(Date(System.currentTimeMillis() + 24 * 3600_000L)))
    }

    private fun config(call: Call): JsonObject {
        val seed = call.state.seed
        val user = call.user
        val host = call.server.baseUrl.substringAfter("://")
        return buildJsonObject {
            put("authorized", user != null)
            put("trading_tools", seed.getValue("trading_tools"))
            put("currencies", buildJsonObject {
                put("default", "USD")
                put("current", user?.currency)
                put("list", seed.getValue("currencies"))
            })
            put("ws", "$host/$SOCKET_PATH")
            put("as", "$host/$QUOTES_PATH")
            put("geo", seed.getValue("geo"))
            put("blocking_settings", buildJsonObject { put("deposit", call.state.depositBlocked) })
        }
    }

    /** com.mimenex.trading.data.types.MonolithProfile of [user]. */
    fun monolithProfile(user: User, seed: JsonObject): JsonObject {
        val country = seed.getValue("country").jsonObject
        return buildJsonObject {
            put("currency", user.currency)
            put("status_group", "free")
            put("deposits_sum", 0)
            put("country", user.profile["country"] ?: country.getValue("iso"))
            put("country_name", country.getValue("name"))
            put("receive_news", user.profile["receive_news"] ?: kotlinx.serialization.json.JsonPrimitive(false))
        }
    }
}
