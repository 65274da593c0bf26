// Stand-in for the Mimenex platform server: its state in memory (users, their tokens and accounts), seeded from
// seed.json. Each area keeps what it needs of a user in User.data under its own keys.
package server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class ServerState(val seed: JsonObject) {
    val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, User>()
    private val ids = AtomicLong(1000)
    /** Called with a user and an account whose balance changed (the Phoenix hub pushes it). */
    val balanceListeners = CopyOnWriteArrayList<(User, Account) -> Unit>()
    /** Whether the platform config blocks deposits (its blocking_settings.deposit; the config is read before sign-in too). */
    @Volatile var depositBlocked: Boolean = false

    /** The A/B platform's running tests: {"ab_test_id": id, "group_id": the group a participant falls in}. */
    val abTests = CopyOnWriteArrayList<JsonObject>()

    /** The tournaments' ends (epoch ms) by tournament id; the server's clock finishes a tournament once its end passes. */
    val tournamentEnds = ConcurrentHashMap<Long, Long>()

    fun nextId(): Long = ids.incrementAndGet()

    /** The passport's auth config (passport/v1/config): sign-in and sign-up switches, oauth providers. */
    @Volatile var authConfig: JsonObject = seed["auth_config"] as? JsonObject ?: JsonObject(emptyMap())
    /** The users that a social sign-in's identity (sign-in service and its token) signs in. */
    val socialLogins = ConcurrentHashMap<String, User>()

    /** A new user with a demo account (the seed's demo balance) and an empty real account in [currency]. */
    fun newUser(email: String, password: String, currency: String = "USD"): User {
        val user = User(nextId(), email.lowercase(), password, currency)
        user.accounts += Account(nextId(), "real", currency, 0)
        user.accounts += Account(nextId(), "demo", currency, seedLong("demo_balance", 1_000_000))
        users[user.email] = user
        return user
    }

    fun userByEmail(email: String): User? = users[email.lowercase()]

    fun issueToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user }

    fun revokeToken(token: String) { tokens.remove(token) }

    fun userOf(token: String): User? = tokens[token]

    /** Changes an account's balance by [delta] (in cents) and tells the listeners. */
    fun changeBalance(user: User, account: Account, delta: Long) {
        synchronized(account) { account.balance += delta; account.version++ }
        balanceListeners.forEach { it(user, account) }
    }

    fun seedLong(key: String, default: Long): Long = (seed[key] as? JsonPrimitive)?.content?.toLongOrNull() ?: default
}

class User(val id: Long, var email: String, var password: String, val currency: String) {
    /** Profile fields as the app reads and saves them (first_name, last_name, phone, ...). */
    val profile = ConcurrentHashMap<String, JsonElement>()
    val accounts = CopyOnWriteArrayList<Account>()
    /** Each area's own state of this user, under its own keys. */
    val data = ConcurrentHashMap<String, Any>()

    fun account(type: String): Account = accounts.first { it.type == type }
    fun accountById(id: Long): Account? = accounts.firstOrNull { it.id == id }
}

/** A balance in cents; [version] grows with each change (the app's balance_version). */
class Account(val id: Long, val type: String, val currency: String, @Volatile var balance: Long) {
    @Volatile var version: Long = 1
    /** The tournament of a tournament account (the app's Account.relation), null for others. */
    @Volatile var relationId: Long? = null

    /** As the socket's account/balance_changed pushes it (com.mimenex.trading.data.types.Account). */
    fun toJson(): JsonObject = buildJsonObject {
        put("id", id)
        put("balance", balance)
        put("currency", currency)
        put("account_type", type)
        put("balance_version", version)
        relationId?.let { put("relation", buildJsonObject { put("id", it) }) }
    }
}
