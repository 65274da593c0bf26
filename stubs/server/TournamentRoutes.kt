// Stand-in for the Mimenex platform server: tournaments (list, one, participants/leaderboard, joining, leaving, rebuy),
// the user's benefits (the free-participation certificate) and the socket's tournament topic (subscribe, leaderboard and
// own-position pushes). Written from the app's TradingApi and its Tournament, TournamentParticipant, Benefit and
// LeaderboardUpdatePhoenixEvent classes. The tournaments come from seed.json's "tournaments" (times in hours from the
// server's start; each end is kept in ServerState.tournamentEnds, where a run may move it); a joined user gets a
// tournament account (relation = the tournament) with the initial balance. When a tournament's end passes, its
// participants get the socket's tournament_changed (finished) and the tournament carries their places.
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
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TournamentRoutes : Routes {
    private const val PREFIX = "platform/private/"

    /** Seeded rivals of every tournament: masked id, nickname and their tournament balance in cents. */
    private val RIVALS = listOf(Triple("1***7", "Falcon", 1_850_000L), Triple("2***3", "Orca", 1_420_000L), Triple("9***1", null, 1_050_000L))

    override fun register(server: PlatformServer) {
        val r = server.router
        // the wall clock, as the app reads it (in a sandbox that instruments this package, System.currentTimeMillis is
        // Robolectric's own clock)
        val start = Date().time
        val seeded = (server.state.seed["tournaments"] as? JsonArray).orEmpty().map { it.jsonObject }
        seeded.forEach { server.state.tournamentEnds.putIfAbsent(it.long("id"), start + it.long("ends_in_hours") * 3_600_000) }
        watchEnds(server, seeded, start)

        fun find(id: String): JsonObject = seeded.firstOrNull { it["id"]?.jsonPrimitive?.content == id }
            ?: throw ApiError(404, "not_found", "Tournament $id not found")

        r.get("${PREFIX}v2/tournaments") { val u = requireUser(); json(JsonArray(seeded.map { tournament(it, u, start, state) }).wrap()) }
        r.get("${PREFIX}v2/tournaments/{id}") { val u = requireUser(); json(tournament(find(params.getValue("id")), u, start, state).wrap()) }
        r.get("${PREFIX}v2/tournaments/{id}/tournament_users") {
            requireUser(); val t = find(params.getValue("id"))
            json(leaderboard(t, user, state).wrap())
        }
        r.post("${PREFIX}v2/tournaments/{id}/tournament_users") {
            val u = requireUser(); val t = find(params.getValue("id")); val id = t.long("id")
            if (account(u, id) != null) throw ApiError(422, "already_joined", "Already registered", "tournament_id")
            if (status(t, start, state) == "finished") throw ApiError(422, "tournament_finished", "Tournament is finished", "tournament_id")
            val fee = t.money("participation_fees", u.currency)
            val certificate = benefits(u).any { it["type"] == "tournament_certificate" }
            val real = u.account("real")
            if (!certificate && real.balance < fee) throw ApiError(422, "not_enough_money", "Not enough money", "balance")
            if (!certificate && fee > 0) state.changeBalance(u, real, -fee)
            val tournamentAccount = Account(state.nextId(), "tournament", u.currency, t.long("initial_balance")).also { it.relationId = id }
            u.accounts += tournamentAccount
            state.changeBalance(u, tournamentAccount, 0)
            ok()
        }
        r.delete("${PREFIX}v2/tournaments/{id}/tournament_users") {
            val u = requireUser(); val t = find(params.getValue("id"))
            val acc = account(u, t.long("id")) ?: throw ApiError(422, "not_joined", "Not registered", "tournament_id")
            u.accounts -= acc
            ok()
        }
        r.post("${PREFIX}trading_accounts/tournament_{id}/rebuy") {
            val u = requireUser(); val t = find(params.getValue("id"))
            val acc = account(u, t.long("id")) ?: throw ApiError(422, "not_joined", "Not registered", "tournament_id")
            if (t["rebuy"]?.jsonPrimitive?.content != "true" || status(t, start, state) != "actual")
                throw ApiError(422, "rebuy_unavailable", "Rebuy is not available")
            if (acc.balance > t.long("rebuy_max_balance")) throw ApiError(422, "rebuy_unavailable", "Balance is above the rebuy limit", "balance")
            val fee = t.money("rebuy_fees", u.currency)
            val real = u.account("real")
            if (real.balance < fee) throw ApiError(422, "not_enough_money", "Not enough money", "balance")
            state.changeBalance(u, real, -fee)
            state.changeBalance(u, acc, t.long("rebuy_amount"))
            rebuys(u)[t.long("id")] = (rebuys(u)[t.long("id")] ?: 0) + 1
            ok()
        }
        r.get("${PREFIX}v1/benefits") { json(JsonArray(benefits(requireUser()).map { b ->
            buildJsonObject { put("type", b["type"] as String); put("expire_at", b["expire_at"] as String?) }
        }).wrap()) }

        // the socket's tournament topic: subscribing sends the leaderboard and the user's own position
        server.phoenix.on("tournament", "subscribe_tournament") {
            val t = payload["tournament_id"]?.jsonPrimitive?.content?.let { id -> seeded.firstOrNull { it["id"]?.jsonPrimitive?.content == id } }
            val u = connection.user
            if (t != null && u != null) Thread {
                Thread.sleep(100)
                push(server, u, t, start)
            }.start()
            JsonObject(emptyMap())
        }
        server.phoenix.on("tournament", "unsubscribe_tournament") { JsonObject(emptyMap()) }
        // a trade on a tournament account moves the leaderboard: every balance change of one is pushed to its user
        server.state.balanceListeners += { u, acc ->
            acc.relationId?.let { id -> seeded.firstOrNull { it.long("id") == id } }?.let { push(server, u, it, start) }
        }
    }

    private fun push(server: PlatformServer, u: User, t: JsonObject, start: Long) {
        val board = leaderboard(t, u, server.state)
        server.phoenix.push(u, "tournament", "update_leaderboard", buildJsonObject {
            put("tournament", tournament(t, u, start, server.state)); put("leaderboard", board)
        })
        board.firstOrNull { it.jsonObject["current_user"]?.jsonPrimitive?.content == "true" }
            ?.let { server.phoenix.push(u, "tournament", "update_tournament_position", it) }
    }

    private fun JsonElement.wrap() = buildJsonObject { put("success", true); put("data", this@wrap) }

    private fun JsonObject.long(key: String): Long = getValue(key).jsonPrimitive.long

    /** A fee or amount in [currency] (the USD amount when the tournament names none for it). */
    private fun JsonObject.money(key: String, currency: String): Long =
        (this[key] as? JsonObject)?.let { it[currency] ?: it["USD"] }?.jsonPrimitive?.longOrNull ?: 0

    private fun account(u: User, tournamentId: Long): Account? = u.accounts.firstOrNull { it.type == "tournament" && it.relationId == tournamentId }

    @Suppress("UNCHECKED_CAST")
    private fun benefits(u: User) = u.data.getOrPut("benefits") { mutableListOf<Map<String, String?>>() } as MutableList<Map<String, String?>>

    @Suppress("UNCHECKED_CAST")
    private fun rebuys(u: User) = u.data.getOrPut("tournament_rebuys") { java.util.concurrent.ConcurrentHashMap<Long, Int>() } as MutableMap<Long, Int>

    private fun date(start: Long, hours: Long): String = date(start + hours * 3_600_000)

    private fun date(time: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))

    private fun status(t: JsonObject, start: Long, state: ServerState): String {
        val now = java.time.Instant.now().toEpochMilli()
        return when {
            now < start + t.long("starts_in_hours") * 3_600_000 -> "future"
            now < end(t, state) -> "actual"
            else -> "finished"
        }
    }

    private fun end(t: JsonObject, state: ServerState): Long = state.tournamentEnds.getValue(t.long("id"))

    /** Tells each participant of a tournament whose end has passed that it finished (once a tournament). */
    private fun watchEnds(server: PlatformServer, seeded: List<JsonObject>, start: Long) {
        val told = mutableSetOf<Long>()
        java.util.Timer("tournament-ends", true).schedule(object : java.util.TimerTask() {
            override fun run() {
                for (t in seeded) {
                    val id = t.long("id")
                    if (id in told || status(t, start, server.state) != "finished") continue
                    told += id
                    for (u in server.state.users.values) if (account(u, id) != null)
                        server.phoenix.push(u, "tournament", "tournament_changed", buildJsonObject { put("tournament_id", id); put("status", "finished") })
                }
            }
        }, 250, 250)
    }

    /** The participants by their tournament balance: the seeded rivals and the users who joined. */
    private fun leaderboard(t: JsonObject, current: User?, state: ServerState): JsonArray {
        val id = t.long("id")
        val rows = RIVALS.map { (masked, nick, value) -> Triple<User?, Pair<String, String?>, Long>(null, masked to nick, value) } +
            state.users.values.mapNotNull { u -> account(u, id)?.let { Triple(u, "${u.id.toString().first()}***${u.id % 10}" to u.profile["nickname"]?.jsonPrimitive?.content, it.balance) } }
        return buildJsonArray {
            rows.sortedByDescending { it.third }.forEachIndexed { i, (u, names, value) ->
                add(buildJsonObject {
                    put("id", u?.id ?: (i + 1).toLong())
                    put("tournament_id", id)
                    put("nickname", names.second)
                    put("masked_user_id", names.first)
                    put("current_user", u != null && u.id == current?.id)
                    put("position", i + 1)
                    put("value", value.toString())
                    put("prize", (t["prizes"] as? JsonArray)?.getOrNull(i) ?: kotlinx.serialization.json.JsonNull)
                })
            }
        }
    }

    /** The app's Tournament: the seeded fields, its dates and timeline status now, and this user's part in it. */
    private fun tournament(t: JsonObject, u: User, start: Long, state: ServerState): JsonObject {
        val id = t.long("id")
        val board = leaderboard(t, u, state)
        return JsonObject(t.filterKeys { it != "starts_in_hours" && it != "ends_in_hours" } + buildJsonObject {
            put("date_from", date(start, t.long("starts_in_hours")))
            put("date_to", date(end(t, state)))
            put("timeline_status", status(t, start, state))
            put("user_involved", account(u, id) != null)
            put("users_count", board.size)
            put("user_position", board.firstOrNull { it.jsonObject["current_user"]?.jsonPrimitive?.content == "true" }
                ?.jsonObject?.get("position") ?: kotlinx.serialization.json.JsonNull)
            put("rebuys_count", rebuys(u)[id] ?: 0)
        })
    }
}
