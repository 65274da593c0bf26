// Stand-in for the Mimenex platform server: the trading room's area. Its market moves each asset of the catalogue (the
// seed's "assets", price level and decimals from its "trading_assets") by a fixed function of time, which both the quotes socket and the candles answer from; option deals
// come over the Phoenix socket ("bo"/"create"), take their amount from the account and are settled at expiry from the
// same prices; asset settings changes are pushed on the "asset" topic.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.WebSocket
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin

object TradingRoutes : Routes {

    /** The quotes socket's path (the config's `as` endpoint points here). */
    const val QUOTES_SOCKET = StartRoutes.QUOTES_PATH

    /** The market of each server (a test may start several). */
    private val markets = java.util.Collections.synchronizedMap(java.util.WeakHashMap<PlatformServer, Market>())

    /** Sends the quotes each second and settles deals at expiry. */
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "trading-stand-in").apply { isDaemon = true } }

    override fun register(server: PlatformServer) {
        val market = Market(server.state.seed["assets"]?.jsonArray ?: JsonArray(emptyList()), server.state.seed["trading_assets"]?.jsonObject)
        markets[server] = market
        val router = server.router

        // candles of a block that starts at {datetime} (UTC), {frame} seconds wide, from the market's own prices
        router.get("candles/v1/{ric}/{datetime}/{frame}") {
            requireUser()
            val asset = market.asset(params.getValue("ric")) ?: throw ApiError(404, "asset_not_found", "Unknown asset")
            val from = utc("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(params.getValue("datetime"))!!.time
            val width = params.getValue("frame").toLong() * 1000
            json(buildJsonObject { put("success", true); put("data", market.candles(asset, from, width)) })
        }

        // the quotes socket: subscribe/unsubscribe by rics; each subscribed ric gets a quote a second
        router.socket(QUOTES_SOCKET) {
            val rics = ConcurrentHashMap.newKeySet<String>()
            var ticker: ScheduledFuture<*>? = null
            textSocket(onOpen = { socket ->
                ticker = clock.scheduleAtFixedRate({ market.sendQuotes(socket, rics) }, 0, 1, TimeUnit.SECONDS)
            }, onClose = { ticker?.cancel(false) }) { socket, text ->
                val message = kotlinx.serialization.json.Json.parseToJsonElement(text).jsonObject
                val asked = message["rics"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                when (message["action"]?.jsonPrimitive?.content) {
                    "subscribe" -> asked.filter { market.asset(it) != null }.forEach { ric ->
                        rics += ric
                        market.subscribed += ric
                        socket.sendJson(serviceData(buildJsonObject { put("action", "subscribe"); put("field", ric); putJsonArray("assets") {} }))
                        market.sendQuotes(socket, setOf(ric))
                    }
                    "unsubscribe" -> rics.removeAll(asked.toSet())
                }
            }
        }

        // an option deal: the amount leaves the account, the deal opens at the market's rate and is settled at expiry
        server.phoenix.on("bo", "create") {
            val user = connection.user ?: return@on null
            val asset = market.asset(payload.getValue("ric").jsonPrimitive.content) ?: return@on null
            val account = user.account(payload["deal_type"]?.jsonPrimitive?.content ?: "demo")
            val amount = payload.getValue("amount").jsonPrimitive.long
            val deal = market.openDeal(user, account, asset, payload, amount)
            server.state.changeBalance(user, account, -amount)
            server.phoenix.push(user, "bo", "opened", deal.toJson())
            clock.schedule({
                market.settle(deal)
                TradesRoutes.history(user) += deal.toJson()
                if (deal.payment > 0) server.state.changeBalance(user, account, deal.payment)
                server.phoenix.push(user, "bo", "closed", buildJsonObject {
                    put("uuid", deal.uuid); put("ric", asset.ric); put("end_rate", deal.closeRate)
                    put("finished_at", isoDate(deal.expireAt)); put("win", deal.payment)
                })
            }, (deal.expireAt - now()).coerceAtLeast(0), TimeUnit.MILLISECONDS)
            deal.toJson()
        }

        // the demo balance refilled to the seed's (the accounts themselves are the start's)
        router.post("bank/v1/reset_demo_balance") {
            val user = requireUser()
            val demo = user.account("demo")
            server.state.changeBalance(user, demo, server.state.seedLong("demo_balance", 1_000_000) - demo.balance)
            ok()
        }

        // the open option deals of an account type
        router.get("bo-deals-history/v3/deals/trade/active") {
            val user = requireUser()
            val type = query("type") ?: "demo"
            val deals = market.deals.values.filter { it.user.id == user.id && it.account.type == type && it.closeRate == null }
            json(buildJsonObject {
                put("success", true)
                put("data", buildJsonObject { put("standard_trade_deals", JsonArray(deals.map { it.toJson() })) })
            })
        }
    }

    /** The market of [server]: its assets, deals and the rics subscribed to. */
    fun market(server: PlatformServer): Market = markets.getValue(server)

    /** Pushes an asset's trading settings (as the catalogue lists it) to every connection: a changed schedule or rate. */
    fun pushAssetSettings(server: PlatformServer, ric: String, change: (JsonObject) -> JsonObject) {
        val market = markets.getValue(server)
        val asset = market.asset(ric) ?: return
        asset.json = change(asset.json)
        server.phoenix.push(null, "asset", "asset_trading_settings_changed_v2", asset.json)
    }

    /**
     * Pushes a personal payment rate of [user] for [ric] (percent, from [start] for [minutes]) as the app reads it
     * (com.mimenex.trading.data.types.asset.PersonalPaymentRateEventData); [action] "create" starts it, "delete" ends it.
     * [start] is the caller's wall clock: in a test's sandbox this code reads Robolectric's clock.
     */
    fun pushPersonalPaymentRate(
        server: PlatformServer, user: User, ric: String, rate: Int, minutes: Long, start: Long, action: String = "create",
    ) {
        val asset = markets.getValue(server).asset(ric) ?: return
        val millis = utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        server.phoenix.push(user, "asset", "user_personal_payment_rate_changed", buildJsonObject {
            putJsonArray("assets") {
                add(buildJsonObject {
                    put("ric", ric); put("asset_id", asset.json.getValue("id").jsonPrimitive.long)
                    putJsonArray("personal_user_payment_rates") {
                        add(buildJsonObject {
                            put("payment_rate_turbo", rate); put("payment_rate_standard", rate)
                            put("start_time", millis.format(start))
                            put("end_time", millis.format(start + TimeUnit.MINUTES.toMillis(minutes)))
                            put("action", action)
                        })
                    }
                })
            }
        })
    }

    /** The real clock (in a test's sandbox System.currentTimeMillis is Robolectric's paused one). */
    private fun now(): Long = java.time.Instant.now().toEpochMilli()

    private fun serviceData(data: JsonObject) = buildJsonObject { put("success", true); putJsonArray("data") { add(data) } }

    fun isoDate(ms: Long): String = utc("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'").format(ms)

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** An asset of the catalogue with its market (its price level and decimals) of the seed's "trading_assets". */
    class Asset(var json: JsonObject, market: JsonObject?) {
        val ric: String get() = json.getValue("ric").jsonPrimitive.content
        val base: Double = market?.get("rate")?.jsonPrimitive?.content?.toDouble() ?: 1.0
        val precision: Int = market?.get("precision")?.jsonPrimitive?.content?.toInt() ?: 5
        fun paymentRate(optionType: String): Long = json["trading_tools_settings"]?.jsonObject?.get("ftt")?.jsonObject
            ?.get(if (optionType == "binary") "base_payment_rate_standard" else "base_payment_rate_$optionType")
            ?.jsonPrimitive?.content?.toLongOrNull() ?: 80
    }

    class Deal(
        val uuid: String, val id: Long, val user: User, val account: Account, val asset: Asset, val trend: String,
        val optionType: String, val amount: Long, val createdAt: Long, val expireAt: Long, val openRate: Double, val paymentRate: Long,
    ) {
        @Volatile var closeRate: Double? = null
        @Volatile var payment: Long = 0

        /** As the app reads a deal (com.mimenex.trading.data.types.deal.BoDealData). */
        fun toJson(): JsonObject = buildJsonObject {
            put("uuid", uuid); put("id", id.toString()); put("asset_id", asset.json["id"]?.jsonPrimitive?.long ?: 0)
            put("asset_ric", asset.ric); put("asset_name", asset.json["name"]?.jsonPrimitive?.content ?: asset.ric)
            put("amount", amount); put("deal_type", account.type); put("trend", trend); put("option_type", optionType)
            put("status", when { closeRate == null -> "open"; payment > amount -> "won"; payment == amount -> "tie"; else -> "lost" })
            put("created_at", isoDate(createdAt)); put("open_quote_created_at", isoDate(createdAt))
            put("close_quote_created_at", isoDate(expireAt)); put("open_rate", openRate); put("close_rate", closeRate)
            // payment: what the deal pays if won (the app counts an open deal's profit from it); win: what it paid
            put("payment_rate", paymentRate); put("payment", amount + amount * paymentRate / 100); put("win", payment)
        }
    }

    class Market(catalogue: JsonArray, markets: JsonObject?) {
        val assets = catalogue.map { Asset(it.jsonObject, markets?.get(it.jsonObject.getValue("ric").jsonPrimitive.content)?.jsonObject) }
        val deals = ConcurrentHashMap<String, Deal>()
        /** Every ric that a quotes socket subscribed to. */
        val subscribed: MutableSet<String> = ConcurrentHashMap.newKeySet()
        private var ids = 5000L

        fun asset(ric: String): Asset? = assets.firstOrNull { it.ric == ric }

        /** The price of [asset] at the second of [ms]: the same for the socket, the candles and the deals. */
        fun rate(asset: Asset, ms: Long): Double {
            val t = (ms / 1000).toDouble()
            val h = (asset.ric.hashCode() % 1000).toDouble()
            val move = 0.002 * sin(t / 311 + h) + 0.0008 * sin(t / 47 + h * 0.7) + 0.0003 * sin(t / 7.3 + h * 1.3)
            val scale = 10.0.pow(asset.precision)
            return (asset.base * (1 + move) * scale).roundToLong() / scale
        }

        /** The candles of the block from [from] (its size by the frame, as the app asks), up to now. */
        fun candles(asset: Asset, from: Long, width: Long): JsonArray {
            val now = now()
            val end = minOf(from + blockSize(width), now)
            val step = maxOf(1000L, width / 30)
            return buildJsonArray {
                var start = from
                while (start <= end) {
                    val samples = generateSequence(start) { it + step }.takeWhile { it < start + width && it <= now }.map { rate(asset, it) }.toList()
                    if (samples.isNotEmpty()) add(buildJsonObject {
                        put("created_at", isoDate(start)); put("open", samples.first()); put("close", samples.last())
                        put("high", samples.max()); put("low", samples.min())
                    })
                    start += width
                }
            }
        }

        private fun blockSize(width: Long): Long = TimeUnit.MINUTES.toMillis(when (width / 1000) {
            1L -> 15L; 5L -> 60L; 15L -> 240L; 60L -> 1440L; 300L -> 4 * 1440L; 900L -> 12 * 1440L; 1800L -> 24 * 1440L
            3600L -> 48 * 1440L; 10800L -> 144 * 1440L; else -> 48 * 1440L * 24
        })

        fun sendQuotes(socket: WebSocket, rics: Set<String>) {
            if (rics.isEmpty()) return
            val now = now()
            socket.sendJson(serviceData(buildJsonObject {
                put("action", "assets"); put("field", "")
                put("assets", JsonArray(rics.mapNotNull(::asset).map { asset ->
                    val rate = rate(asset, now)
                    buildJsonObject {
                        put("ric", asset.ric); put("rate", rate); put("created_at", isoDate(now / 1000 * 1000))
                        put("precision", asset.precision); put("ask", rate); put("bid", rate)
                    }
                }))
            }))
        }

        fun openDeal(user: User, account: Account, asset: Asset, payload: JsonObject, amount: Long): Deal {
            val now = now()
            val optionType = payload["option_type"]?.jsonPrimitive?.content ?: "turbo"
            val expireAt = payload.getValue("expire_at").jsonPrimitive.long * 1000
            val deal = Deal(
                UUID.randomUUID().toString(), synchronized(this) { ++ids }, user, account, asset,
                payload.getValue("trend").jsonPrimitive.content, optionType, amount, now, expireAt, rate(asset, now), asset.paymentRate(optionType),
            )
            deals[deal.uuid] = deal
            return deal
        }

        /** The deal's result at its expiry: won pays the amount and its rate, a tie returns the amount, lost pays nothing. */
        fun settle(deal: Deal) {
            val close = rate(deal.asset, deal.expireAt)
            val up = deal.trend == "call"
            deal.payment = when {
                close == deal.openRate -> deal.amount
                (close > deal.openRate) == up -> deal.amount + deal.amount * deal.paymentRate / 100
                else -> 0
            }
            deal.closeRate = close
        }
    }
}
