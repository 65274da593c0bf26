// Stand-in for the Mimenex platform server: the trades area. Trading signals (REST list and the trading_signals socket
// pushes), the deals history (bo-deals-history/v3/deals/trade; range deals at v1/ro_deals/trade) and the closing of option deals (the bo socket's
// close pushes). Shapes are the app's DTOs: Signal, BoDealsData/BoDealData, CloseDealBatchData.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

object TradesRoutes : Routes {

    /** The signals the server has published, newest last (the same for every user). */
    private const val SIGNALS = "trades.signals"
    /** A user's closed option deals (BoDealData objects), newest last. */
    private const val HISTORY = "trades.history"

    override fun register(server: PlatformServer) {
        val router = server.router

        // TradingApi.getDorveMex: the current signals of one asset (SignalsResponse)
        router.get("trading-signals/v1/trading_signals") {
            requireUser()
            val ric = query("data[filter][asset_ric]")
            val now = java.time.Instant.now().toEpochMilli()
            json(buildJsonObject {
                put("success", true)
                put("data", JsonArray(signals(server).filter {
                    (ric == null || it["asset_ric"]?.jsonPrimitive?.content == ric) &&
                        parseDate(it["actual_before"]!!.jsonPrimitive.content).time > now
                }))
            })
        }

        // DealsApi.getTradeDeals / getTournamentDeals: closed deals of a balance type, in pages (BoDealsResponse)
        router.get("bo-deals-history/v3/deals/trade") {
            val user = requireUser()
            val status = query("status") ?: throw ApiError(422, "invalid", "status is required", "status")
            val type = query("type") ?: throw ApiError(422, "invalid", "type is required", "type")
            val ric = query("ric")
            val tournament = query("tournament_id")
            val limit = query("limit")?.toIntOrNull() ?: PAGE
            val from = query("batch_key")?.toIntOrNull() ?: 0
            val deals = history(user).reversed().filter {
                it.str("deal_type") == type && it.str("radius") == null &&
                    (status != "completed" || it.str("status") != "open") &&
                    (ric == null || it.str("asset_ric") == ric) &&
                    (tournament == null || it.str("tournament_id") == tournament)
            }
            val page = deals.drop(from).take(limit)
            val next = (from + page.size).takeIf { it < deals.size }
            json(buildJsonObject {
                put("success", true)
                put("data", buildJsonObject {
                    put("standard_trade_deals", JsonArray(page))
                    put("batch_key", next?.toString())
                })
            })
        }

        // RoDealsApi.getTrades: the user's closed range deals, in pages (RoDealsResponse)
        router.get("bo-deals-history/v1/ro_deals/trade") {
            val user = requireUser()
            val ric = query("ric")
            val limit = query("limit")?.toIntOrNull() ?: PAGE
            val from = query("batch_key")?.toIntOrNull() ?: 0
            val deals = history(user).reversed().filter { it.str("radius") != null && (ric == null || it.str("asset_ric") == ric) }
            val page = deals.drop(from).take(limit)
            json(buildJsonObject {
                put("success", true)
                put("data", buildJsonObject {
                    put("range_option_deals", JsonArray(page))
                    put("batch_key", (from + page.size).takeIf { it < deals.size }?.toString())
                })
            })
        }
    }

    /**
     * Publishes a signal on [ric] (as the signals service does): kept for the REST list and pushed to every
     * connection that joined trading_signals. Returns the pushed Signal. Its expiry is the offered turbo expiration
     * nearest to [expireAt] (a signal names one that a trade can take).
     */
    fun publishSignal(server: PlatformServer, ric: String, trend: String, actualBefore: Long, expireAt: Long): JsonObject {
        val now = java.time.Instant.now().toEpochMilli()
        // a time far from the real clock (a caller's own clock) keeps its whole minute
        val offered = if (kotlin.math.abs(expireAt - now) > 3_600_000) (expireAt + 30_000) / 60_000 * 60_000
            else turboExpirations(now).minBy { kotlin.math.abs(it - expireAt) }
        val signal = buildJsonObject {
            put("id", server.state.nextId().toString())
            put("asset_ric", ric)
            put("trend", trend)
            put("actual_before", formatDate(minOf(actualBefore, offered)))
            put("expire_at", formatDate(offered))
        }
        signals(server) += signal
        server.phoenix.push(null, "trading_signals", "trading_signal", signal)
        return signal
    }

    /**
     * Closes an option [deal] of [user] (a BoDealData object, as the deal was opened) at [endRate]: the deal goes to
     * the user's history with its result, the win is paid to its balance, and the bo topic's close push tells the app
     * (CloseDealBatchData). Returns the closed deal.
     */
    fun closeDeal(server: PlatformServer, user: User, deal: JsonObject, endRate: Double): JsonObject {
        val openRate = deal.str("open_rate")!!.toDouble()
        val up = deal.str("trend") == "call"
        val status = when {
            endRate == openRate -> "tie"
            (endRate > openRate) == up -> "won"
            else -> "lost"
        }
        val amount = deal.str("amount")!!.toLong()
        val win = when (status) {
            "won" -> deal.str("payment")!!.toLong()
            "tie" -> amount
            else -> 0L
        }
        val finishedAt = deal.str("close_quote_created_at") ?: deal.str("finished_at") ?: formatDate(java.time.Instant.now().toEpochMilli())
        val closed = JsonObject(deal + mapOf(
            "status" to JsonPrimitive(status),
            "win" to JsonPrimitive(win),
            "close_rate" to JsonPrimitive(endRate),
            "close_quote_created_at" to JsonPrimitive(finishedAt),
        ))
        history(user) += closed
        TradingRoutes.market(server).deals[deal.str("uuid")]?.let { it.payment = win; it.closeRate = endRate }
        user.accounts.firstOrNull { it.type == deal.str("deal_type") }?.let { if (win > 0) server.state.changeBalance(user, it, win) }
        server.phoenix.push(user, "bo", "close_deal_batch", buildJsonObject {
            put("uuid", deal.str("uuid"))
            put("ric", deal.str("asset_ric"))
            put("end_rate", endRate)
            put("finished_at", finishedAt)
            put("win", win)
        })
        return closed
    }

    /** The turbo expirations offered at [now], as the app counts them: five whole minutes, the first 30 s to buy ahead. */
    fun turboExpirations(now: Long): List<Long> = ((now + 30_000) / 60_000 * 60_000 + 60_000).let { first -> (0 until 5).map { first + it * 60_000L } }

    /** The closed deals of [user], oldest first (settled deals and those closed by [closeDeal]). */
    @Suppress("UNCHECKED_CAST")
    fun history(user: User): MutableList<JsonObject> =
        user.data.getOrPut(HISTORY) { CopyOnWriteArrayList<JsonObject>() } as MutableList<JsonObject>

    /** The signals published on [server] (kept beside it: they belong to no user). */
    private fun signals(server: PlatformServer): MutableList<JsonObject> =
        synchronized(published) { published.getOrPut(server) { CopyOnWriteArrayList() } }

    private val published = java.util.WeakHashMap<PlatformServer, MutableList<JsonObject>>()

    private const val PAGE = 10

    /** The platform's time format, in milliseconds: DateDeserializer and the socket's Gson (ISO 8601, three digits of a fraction) both read it. */
    fun formatDate(millis: Long): String = format().format(Date(millis))

    private fun parseDate(text: String): Date = format().parse(text)!!

    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
}
