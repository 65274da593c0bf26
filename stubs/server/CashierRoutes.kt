// Stand-in for the Mimenex platform server: the cashier and the money around it (payment countries, methods and
// payments, the web cashier's pages and static resources, transactions, coupons, the active bonus, risk-free trades,
// tournament prizes, cashbacks and their percentages, the increased-profit programme). Written from the app's DTOs
// (PaymentsApi, TradingApi, RiskFreeTradesApi, ParticipationApi, ContentApi); each user's state lives in
// User.data["cashier"], seeded from seed.json's "cashier". No payment provider is rebuilt: payments stay pending and
// the cashier's pages are plain pages of the values passed, on which no payment ever completes (unpaid).
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.CopyOnWriteArrayList

object CashierRoutes : Routes {

    /** A user's cashier state: lists of JSON objects as the app reads them, changed by its requests. */
    class Money(private val seed: JsonObject) {
        private fun list(key: String) = CopyOnWriteArrayList((seed[key] as? JsonArray).orEmpty().map { it.jsonObject })
        val coupons = list("coupons")
        val transactions = list("transactions")
        val riskFreeTrades = list("risk_free_trades")
        val tournamentPrizes = list("tournament_prizes")
        /**
         * The seed gives each cashback's start in hours from now (the wall clock, as the app reads it: in a sandbox that
         * instruments this package, System.currentTimeMillis is Robolectric's paused clock); it is open for a day from then.
         */
        val cashbacks = CopyOnWriteArrayList(list("cashbacks").map { c ->
            val at = java.time.Instant.now().toEpochMilli() + (c.str("available_in_hours")?.toLong() ?: 0) * 3_600_000
            JsonObject(c - "available_in_hours" + mapOf("available_at" to JsonPrimitive(iso(at)), "expired_at" to JsonPrimitive(iso(at + 86_400_000))))
        })
        val payments = CopyOnWriteArrayList<JsonObject>()
        @Volatile var activeBonus: JsonObject? = seed["active_bonus"] as? JsonObject
        @Volatile var participation: Boolean = (seed["participation"] as? JsonPrimitive)?.content == "true"
    }

    /** Issues [coupon] (as the coupons list gives it) to [user] and pushes it on the user's account topic, as the server does. */
    fun issue(server: PlatformServer, user: User, coupon: JsonObject) {
        (user.data.getOrPut("cashier") { Money(server.seed) } as Money).coupons += coupon
        server.phoenix.push(user, "account", "coupon", coupon)
    }

    private val PlatformServer.seed: JsonObject get() = state.seed["cashier"]?.jsonObject ?: JsonObject(emptyMap())
    private fun Call.money(): Money = requireUser().data.getOrPut("cashier") { Money(server.seed) } as Money
    private fun Call.seedValue(key: String): JsonElement = server.seed[key] ?: throw ApiError(404, "not_found")

    private fun data(value: JsonElement) = json(buildJsonObject { put("success", true); put("data", value) })
    private fun JsonObject.with(key: String, value: JsonElement) = JsonObject(this + (key to value))
    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content
    private fun MutableList<JsonObject>.replace(old: JsonObject, new: JsonObject) { set(indexOf(old), new) }

    override fun register(server: PlatformServer) = with(server.router) {
        // payments: countries, methods by country, one method's form, and creating a payment (PaymentsApi)
        get("platform/private/v2/payments/countries") { requireUser(); data(seedValue("countries")) }
        get("platform/private/v3/payments") {
            requireUser()
            val country = query("country_iso") ?: throw ApiError(422, "invalid", "country_iso is required", "country_iso")
            data(seedValue("payment_groups").jsonObject[country] ?: JsonArray(emptyList()))
        }
        get("platform/private/v3/payments/{system}") {
            requireUser()
            val method = seedValue("payment_methods").jsonObject[params.getValue("system")]?.jsonObject
                ?: throw ApiError(404, "not_found", "No payment system ${params["system"]}")
            json(buildJsonObject {
                put("data", buildJsonObject { put("id", params.getValue("system")); put("type", "payment_method"); put("attributes", method) })
            })
        }
        post("platform/private/payments") {
            val money = money()
            val guid = "pay-${state.nextId()}"
            val fields = JsonObject(body + request.requestUrl!!.let { url -> url.queryParameterNames.associateWith { JsonPrimitive(url.queryParameter(it)) } })
            money.payments += fields.with("guid", JsonPrimitive(guid)).with("status", JsonPrimitive("pending"))
            data(buildJsonObject {
                put("method", "POST")
                put("url", "${server.baseUrl}/api/v2/cashier/provider/$guid")
                put("guid", guid)
                put("request_params", JsonObject(fields.mapValues { JsonPrimitive((it.value as? JsonPrimitive)?.content ?: it.value.toString()) }))
                put("headers", buildJsonObject { put("X-Payment-Guid", guid) })
            })
        }

        // the web cashier's pages (CashierUrlBuilder: api/v2/cashier/payment|payout[/handler]) and the provider's page:
        // a plain page of the values passed; nothing on it completes a payment
        fun page(call: Call): MockResponse {
            val url = call.request.requestUrl!!
            val values = url.queryParameterNames.map { it to url.queryParameter(it) } +
                call.body.map { it.key to ((it.value as? JsonPrimitive)?.content ?: it.value.toString()) } +
                call.request.headers.filter { it.first.startsWith("X-", ignoreCase = true) }.map { it.first to it.second }
            val rows = values.joinToString("") { (k, v) -> "<li>${k.html()}: ${v.orEmpty().html()}</li>" }
            return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                "<!doctype html><html><body><h1>/${call.path.html()}</h1><ul>$rows</ul><p>Payment pending: unpaid</p></body></html>"
            )
        }
        // the web cashier's static resources (ContentApi): the dependency lists, each list's resources, the files
        val resources = (server.seed["web_resources"] as? JsonObject).orEmpty().mapValues { it.value.jsonObject }
        get("cashier-dependencies.json") { data(buildJsonObject { put("dependencies", JsonArray(resources.keys.map(::JsonPrimitive))) }) }
        for ((list, files) in resources) {
            get(list) { data(buildJsonObject { put("resources", JsonArray(files.keys.map(::JsonPrimitive))) }) }
            for ((file, text) in files) get(file) { MockResponse().setBody(text.jsonPrimitive.content) }
        }
        // the payment methods' icons (PaymentMethod.icons: paths on the API host), a plain square each
        get("icons/{name}") {
            MockResponse().setHeader("Content-Type", "image/svg+xml")
                .setBody("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\"><rect width=\"24\" height=\"24\"/></svg>")
        }
        get("api/v2/cashier/{page...}") { page(this) }
        post("api/v2/cashier/{page...}") { page(this) }

        // transactions (TradingApi.getTransactions / getTransaction)
        get("platform/private/transactions") {
            val from = query("date_from")
            val to = query("date_to")
            val items = money().transactions.filter { t ->
                (query("type") == null || t.str("type") == query("type")) &&
                    (query("status") == null || t.str("status") == query("status")) &&
                    (from == null || (t.str("created_at")?.toLong() ?: 0) >= from.toEpochSeconds()) &&
                    (to == null || (t.str("created_at")?.toLong() ?: 0) <= to.toEpochSeconds() + 86_399)
            }.sortedByDescending { it.str("created_at")?.toLong() }
            val per = query("per")?.toInt() ?: items.size.coerceAtLeast(1)
            val page = query("page")?.toInt() ?: 1
            data(buildJsonObject { put("items", JsonArray(items.drop((page - 1) * per).take(per))) })
        }
        get("platform/private/transactions/{id}") {
            data(money().transactions.firstOrNull { it.str("transaction_id") == params["id"] } ?: throw ApiError(404, "not_found"))
        }

        // coupons (TradingApi: list by consumer, check a code, redeem, delete)
        get("platform/private/coupons") {
            val consumer = query("consumer") ?: throw ApiError(422, "invalid", "consumer is required", "consumer")
            val types = if (consumer == "trading") setOf("bonus", "free_deals") else setOf("welcome_bonus_deposit", "bonus_deposit", "deposit_free_deals")
            data(JsonArray(money().coupons.filter { it.str("type") in types && it.str("status") in setOf("issued", "received") }))
        }
        get("platform/private/coupons/check") {
            val code = query("code").orEmpty()
            val coupon = money().coupons.firstOrNull { it.str("code").equals(code, ignoreCase = true) && it.str("status") != "used" }
                ?: throw ApiError(422, "coupon_not_found", "Coupon not found", "code")
            data(coupon["data"]!!)
        }
        put("platform/private/coupons/{id}") {
            val money = money()
            val coupon = money.coupons.firstOrNull { it.str("id") == params["id"] } ?: throw ApiError(404, "not_found")
            if (coupon.str("type") == "bonus") {
                if (money.activeBonus?.str("status") == "active") throw ApiError(422, "bonus_already_active")
                val amount = coupon["data"]!!.jsonObject.str("amount")!!.toLong()
                val leverage = coupon["data"]!!.jsonObject.str("leverage")?.toLong() ?: 1
                money.activeBonus = buildJsonObject {
                    put("amount", amount); put("bets", 0); put("leverage", leverage); put("status", "active"); put("wager", amount * leverage)
                }
                state.changeBalance(requireUser(), requireUser().account("real"), amount)
            } else if (coupon.str("type") == "free_deals") {
                val data = coupon["data"]!!.jsonObject
                val limit = data.str("limit") ?: data.str("leverage") ?: "1"
                money.riskFreeTrades += buildJsonObject {
                    put("amount", data.str("amount")!!.toLong()); put("limit", limit.toInt()); put("left", limit.toInt()); put("status", "activated")
                }
            }
            money.coupons.replace(coupon, coupon.with("status", JsonPrimitive("activated")))
            data(JsonObject(emptyMap()))
        }
        delete("platform/private/coupons/{id}") {
            val money = money()
            val coupon = money.coupons.firstOrNull { it.str("id") == params["id"] } ?: throw ApiError(404, "not_found")
            money.coupons.replace(coupon, coupon.with("status", JsonPrimitive("declined")))
            data(JsonObject(emptyMap()))
        }

        // the active bonus (bonuses service) and risk-free trades (bo service)
        get("bonuses/v1/bonuses/active_bonus") {
            data(money().activeBonus ?: throw ApiError(404, "not_found", "No active bonus"))
        }
        get("bo/v1/risk_free_trades") { data(JsonArray(money().riskFreeTrades)) }

        // tournament prizes (presents): list, take (the prize's amount goes to the real account), remove
        get("platform/private/tournament_prizes") { data(JsonArray(money().tournamentPrizes)) }
        put("platform/private/tournament_prizes/{id}") {
            val money = money()
            val prize = money.tournamentPrizes.firstOrNull { it.str("id") == params["id"] } ?: throw ApiError(404, "not_found")
            money.tournamentPrizes.remove(prize)
            prize["data"]?.jsonObject?.str("amount")?.toLong()?.let { state.changeBalance(requireUser(), requireUser().account("real"), it) }
            data(JsonObject(emptyMap()))
        }
        // the app's claim of a prize is this DELETE (BonusClaimUseCase): the prize is taken, as with the PUT
        delete("platform/private/tournament_prizes/{id}") {
            val money = money()
            val prize = money.tournamentPrizes.firstOrNull { it.str("id") == params["id"] } ?: throw ApiError(404, "not_found")
            money.tournamentPrizes.remove(prize)
            prize["data"]?.jsonObject?.str("amount")?.toLong()?.let { state.changeBalance(requireUser(), requireUser().account("real"), it) }
            data(JsonObject(emptyMap()))
        }

        // cashbacks: the list, the percentages by status, and receiving one (its amount goes to the real account)
        get("platform/private/v1/cashbacks") { data(JsonArray(money().cashbacks)) }
        get("platform/private/v1/cashbacks/percentages") { requireUser(); data(seedValue("cashback_percentages")) }
        put("platform/private/v1/cashbacks/{guid}/receive") {
            val money = money()
            val cashback = money.cashbacks.firstOrNull { it.str("guid") == params["guid"] && it.str("status") == "available" }
                ?: throw ApiError(422, "cashback_not_available")
            money.cashbacks.replace(cashback, cashback.with("status", JsonPrimitive("received")))
            state.changeBalance(requireUser(), requireUser().account("real"), cashback.str("amount")!!.toLong())
            data(JsonObject(emptyMap()))
        }

        // the increased-profit programme: whether the user's participation is activated (promo-ftd service)
        post("promo-ftd/v1/participation") { data(JsonPrimitive(money().participation)) }
    }

    private fun iso(ms: Long) = java.time.Instant.ofEpochMilli(ms).toString().let { if ('.' in it) it else it.removeSuffix("Z") + ".000Z" }

    private fun String.html() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /** A date_from/date_to value (yyyy-MM-dd or epoch seconds) as epoch seconds. */
    private fun String.toEpochSeconds(): Long = toLongOrNull()
        ?: java.time.LocalDate.parse(take(10)).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond()
}
