// Stand-in for the Mimenex platform server: the trading room's area. Its market moves each asset of the catalogue (the
// seed's "assets", price level and decimals from its "trading_assets") by a fixed function of time, which both the quotes socket and the candles answer from; option deals
// come over the Phoenix socket ("bo"/"create"), take their amount from the account and are settled at expiry from the
// same prices (range deals, option_type "range", by the rate ending inside their radius; risk-free deals, deal_type
// "free", use one of the user's risk-free trades and get a loss back); CFD positions ("cfd_zero_spread") open and close
// at the market's rate; asset settings changes are pushed on the "asset" topic, each asset's range radius on "range_stream".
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
                ticker = clock.scheduleAtFixedRate({ market.sendQuotes(socket, rics); market.sendRanges(server) }, 0, 1, TimeUnit.SECONDS)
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
            val type = payload["deal_type"]?.jsonPrimitive?.content ?: "demo"
            // a risk-free deal is a real one that uses one of the user's risk-free trades: a loss gives its amount back
            val free = type == "free"
            if (free && !useRiskFreeTrade(server, user)) return@on null
            val account = payload["tournament_id"]?.jsonPrimitive?.long?.let { id -> user.accounts.first { it.relationId == id } } ?: user.account(if (free) "real" else type)
            val amount = payload.getValue("amount").jsonPrimitive.long
            val deal = if (free) market.openDeal(user, account, asset, payload, amount, "free") else market.openDeal(user, account, asset, payload, amount)
            server.state.changeBalance(user, account, -amount)
            server.phoenix.push(user, "bo", "opened", deal.toJson())
            clock.schedule({
                if (deal.closeRate != null) return@schedule // closed early (TradesRoutes.closeDeal): one close a deal
                market.settle(deal)
                TradesRoutes.history(user) += deal.toJson()
                val back = if (free && deal.payment == 0L) deal.amount else deal.payment
                if (back > 0) server.state.changeBalance(user, account, back)
                server.phoenix.push(user, "bo", "close_deal_batch", buildJsonObject {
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
            val deals = market.deals.values.filter { it.user.id == user.id && it.account.type == type && it.closeRate == null && it.radius == null }
            json(buildJsonObject {
                put("success", true)
                put("data", buildJsonObject { put("standard_trade_deals", JsonArray(deals.map { it.toJson() })) })
            })
        }

        // the open range deals (RoDealsApi.getActiveTrades: RoDealsData)
        router.get("bo-deals-history/v1/ro_deals/trade/active") {
            val user = requireUser()
            val ric = query("ric")
            val deals = market.deals.values.filter { it.user.id == user.id && it.radius != null && it.closeRate == null && (ric == null || it.asset.ric == ric) }
            json(buildJsonObject {
                put("success", true)
                put("data", buildJsonObject { put("range_option_deals", JsonArray(deals.map { it.toJson() })); put("batch_key", null as String?) })
            })
        }

        // a CFD position: the amount and its fee leave the account; it opens at the market's rate (no spread)
        server.phoenix.on("cfd_zero_spread", "create") {
            val user = connection.user ?: return@on null
            val asset = market.assets.firstOrNull { it.json["id"]?.jsonPrimitive?.long == payload.getValue("asset_id").jsonPrimitive.long } ?: return@on null
            val account = user.account(payload.getValue("type").jsonPrimitive.content)
            val amount = payload.getValue("amount").jsonPrimitive.long
            val now = now()
            val position = Position(
                UUID.randomUUID().toString(), user, account, asset, payload.getValue("trend").jsonPrimitive.content, amount,
                payload["leverage"]?.jsonPrimitive?.content?.toInt() ?: 1, now, market.rate(asset, now),
            )
            market.positions[position.uuid] = position
            server.state.changeBalance(user, account, -(amount + (amount * 0.0002).roundToLong().coerceAtLeast(1)))
            server.phoenix.push(user, "cfd_zero_spread", "opened", position.toJson())
            position.toJson()
        }

        // closing a CFD position at the market's rate: the amount and the profit (or less the loss) go back to the account
        server.phoenix.on("cfd_zero_spread", "close") {
            val user = connection.user ?: return@on null
            val position = market.positions[payload.getValue("uuid").jsonPrimitive.content]?.takeIf { it.user.id == user.id && it.closedAt == null } ?: return@on null
            val now = now()
            position.close(market.rate(position.asset, now), now)
            server.state.changeBalance(user, position.account, (position.amount + position.revenue).coerceAtLeast(0))
            server.phoenix.push(user, "cfd_zero_spread", "closed", position.toJson())
            position.toJson()
        }

        // the CFD positions of an account type (TradingApi.getCfdDeals: CfdDealsData): the open ones, or the closed ones
        router.get("platform/private/v2/deals/cfd") {
            val user = requireUser()
            val type = query("type") ?: throw ApiError(422, "invalid", "type is required", "type")
            val open = query("status") == "active"
            val ric = query("ric")
            val positions = market.positions.values.filter {
                it.user.id == user.id && it.account.type == type && (it.closedAt == null) == open && (ric == null || it.asset.ric == ric)
            }.sortedByDescending { it.createdAt }
            json(buildJsonObject {
                put("success", true)
                put("data", buildJsonObject { put("cfd_deals", JsonArray(positions.map { it.toJson() })); put("batch_key", null as String?) })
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
        server.phoenix.push(user, "asset", "user_personal_payment_rate_changed", buildJsonObject {
            putJsonArray("assets") {
                add(buildJsonObject {
                    put("ric", ric); put("asset_id", asset.json.getValue("id").jsonPrimitive.long)
                    putJsonArray("personal_user_payment_rates") {
                        add(buildJsonObject {
                            put("payment_rate_turbo", rate); put("payment_rate_standard", rate)
                            put("start_time", isoDate(start))
                            put("end_time", isoDate(start + TimeUnit.MINUTES.toMillis(minutes)))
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

    /** The platform's one date form, the one the app reads (TradesRoutes.formatDate). */
    fun isoDate(ms: Long): String = TradesRoutes.formatDate(ms)

    /**
     * Uses one of [user]'s activated risk-free trades (held with the cashier's state): one fewer is left, closed when none
     * is, and the app is told on bo/free_deals. False when the user has none.
     */
    private fun useRiskFreeTrade(server: PlatformServer, user: User): Boolean {
        val trades = (user.data["cashier"] as? CashierRoutes.Money)?.riskFreeTrades ?: return false
        val trade = trades.firstOrNull { it["status"]?.jsonPrimitive?.content == "activated" && (it["left"]?.jsonPrimitive?.long ?: 0) > 0 } ?: return false
        val left = trade.getValue("left").jsonPrimitive.long - 1
        val used = JsonObject(trade + mapOf("left" to JsonPrimitive(left), "status" to JsonPrimitive(if (left == 0L) "closed" else "activated")))
        trades[trades.indexOf(trade)] = used
        server.phoenix.push(user, "bo", "free_deals", used)
        return true
    }

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** An asset of the catalogue with its market (its price level and decimals) of the seed's "trading_assets". */
    class Asset(var json: JsonObject, market: JsonObject?) {
        val ric: String get() = json.getValue("ric").jsonPrimitive.content
        val base: Double = market?.get("rate")?.jsonPrimitive?.content?.toDouble() ?: 1.0
        val precision: Int = market?.get("precision")?.jsonPrimitive?.content?.toInt() ?: 5
        fun paymentRate(optionType: String): Long = json["trading_tools_settings"]?.jsonObject?.get(if (optionType == "range") "ro" else "ftt")?.jsonObject
            ?.get(when (optionType) { "binary" -> "base_payment_rate_standard"; "free" -> "base_payment_rate_turbo"; else -> "base_payment_rate_$optionType" })
            ?.jsonPrimitive?.content?.toLongOrNull() ?: 80
        /** The half-width of the asset's range deals: a thousandth of its price level. */
        val radius: Double = (base / 1000 * 10.0.pow(precision)).roundToLong() / 10.0.pow(precision)
    }

    class Deal(
        val uuid: String, val id: Long, val user: User, val account: Account, val asset: Asset, val trend: String?,
        val optionType: String, val amount: Long, val createdAt: Long, val expireAt: Long, val openRate: Double, val paymentRate: Long,
        /** A range deal's half-width (null for an option deal). */
        val radius: Double? = null,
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
            account.relationId?.let { put("tournament_id", it) }
            if (radius != null) { put("radius", radius); put("range_started_at", isoDate(createdAt)) }
        }
    }

    /** A CFD position, as the app reads it (com.mimenex.trading.data.types.deal.CfdDealData), open until its user closes it. */
    class Position(
        val uuid: String, val user: User, val account: Account, val asset: Asset, val trend: String, val amount: Long,
        val leverage: Int, val createdAt: Long, val openRate: Double,
    ) {
        @Volatile var closedAt: Long? = null
        /** The profit (negative: the loss) at the close, as the app counts it (CfdDeal.getProfit, bid and ask alike). */
        @Volatile var revenue: Long = 0

        fun close(rate: Double, at: Long) {
            val change = if (trend == "call") rate / openRate - 1 else 1 - rate / openRate
            revenue = kotlin.math.floor(change * leverage * amount).toLong()
            closedAt = at
        }

        fun toJson(): JsonObject = buildJsonObject {
            put("uuid", uuid); put("asset_ric", asset.ric); put("asset_name", asset.json["name"]?.jsonPrimitive?.content ?: asset.ric)
            put("amount", amount); put("deal_type", account.type); put("trend", trend); put("leverage", leverage)
            put("status", when { closedAt == null -> "open"; revenue > 0 -> "won"; revenue == 0L -> "tie"; else -> "lost" })
            put("created_at", isoDate(createdAt)); put("open_quote_created_at", isoDate(createdAt))
            put("close_quote_created_at", closedAt?.let(::isoDate)); put("closed_at", closedAt?.let(::isoDate))
            put("open_bid", openRate); put("open_ask", openRate); put("stop_loss_pct", 0.0); put("take_profit_pct", 0.0)
            put("revenue", revenue); put("reason", null as String?)
        }
    }

    class Market(catalogue: JsonArray, markets: JsonObject?) {
        val assets = catalogue.map { Asset(it.jsonObject, markets?.get(it.jsonObject.getValue("ric").jsonPrimitive.content)?.jsonObject) }
        val deals = ConcurrentHashMap<String, Deal>()
        val positions = ConcurrentHashMap<String, Position>()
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

        /** Pushes each asset's range radius to the connections that joined its range_stream topic. */
        fun sendRanges(server: PlatformServer) {
            for (c in server.phoenix.connections) for (topic in c.topics.filter { it.startsWith("range_stream:") }) {
                val asset = asset(topic.substringAfter(':')) ?: continue
                c.socket.sendJson(buildJsonObject {
                    put("topic", topic); put("event", "quotes_range"); put("ref", null as String?)
                    put("payload", buildJsonObject { put("ric", asset.ric); put("radius", asset.radius); put("precision", asset.precision) })
                })
            }
        }

        fun openDeal(
            user: User, account: Account, asset: Asset, payload: JsonObject, amount: Long,
            optionType: String = payload["option_type"]?.jsonPrimitive?.content ?: "turbo",
        ): Deal {
            val now = now()
            val expireAt = payload.getValue("expire_at").jsonPrimitive.long * 1000
            val deal = Deal(
                UUID.randomUUID().toString(), synchronized(this) { ++ids }, user, account, asset,
                payload["trend"]?.jsonPrimitive?.content, optionType, amount, now, expireAt, rate(asset, now), asset.paymentRate(optionType),
                asset.radius.takeIf { optionType == "range" },
            )
            deals[deal.uuid] = deal
            return deal
        }

        /**
         * The deal's result at its expiry: won pays the amount and its rate, a tie returns the amount, lost pays nothing. A range
         * deal wins when the rate ends inside its radius of the open rate and ties on its edge.
         */
        fun settle(deal: Deal) {
            val close = rate(deal.asset, deal.expireAt)
            val up = deal.trend == "call"
            val won = deal.amount + deal.amount * deal.paymentRate / 100
            val off = kotlin.math.abs(close - deal.openRate)
            deal.payment = when {
                deal.radius != null -> if (off < deal.radius) won else if (off == deal.radius) deal.amount else 0
                close == deal.openRate -> deal.amount
                (close > deal.openRate) == up -> won
                else -> 0
            }
            deal.closeRate = close
        }
    }
}
