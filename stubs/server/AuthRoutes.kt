// Stand-in for the Mimenex platform server: the passport (sign-up, sign-in with its nonce and two-factor step,
// password reminder, sign-out, the auth config, social sign-in and the passport profile), as AuthApi and
// PassportProfileApi call it.
// Users live in ServerState; the seed's two_factor_users have two-factor sign-in on (their one-time code and recovery codes
// in the seed).
package server

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.Date
import java.util.UUID

object AuthRoutes : Routes {

    private const val OTP = "2fa_otp"
    private const val PENDING = "2fa_pending"
    private const val TWO_FA_TOKEN = "2fa_token"
    private const val BACKUP_CODES = "2fa_backup_codes"
    private const val REGISTERED_AT = "registered_at"
    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    override fun register(server: PlatformServer) {
        val router = server.router
        val state = server.state
        for (entry in state.seed["two_factor_users"]?.jsonArray.orEmpty()) {
            val seeded = entry.jsonObject
            val user = state.newUser(seeded.string("email")!!, seeded.string("password")!!)
            user.data[OTP] = seeded.string("otp")!!
            // the recovery codes: each signs in once
            val codes = seeded["backup_codes"]?.jsonArray.orEmpty().mapTo(java.util.concurrent.ConcurrentHashMap.newKeySet()) { it.jsonPrimitive.content }
            user.data.putAll(mapOf(BACKUP_CODES to codes, "2fa_codes_remain" to codes.size, "2fa_codes_total" to codes.size))
        }

        router.get("passport/v1/config") { StartRoutes.data(state.authConfig) }

        // a nonce for the sign-in's protection (NonceRequestBody)
        router.post("passport/v2/nonce") {
            if (body.string("email").isNullOrBlank()) throw ApiError(422, "blank", "Email is required", "email")
            StartRoutes.data(buildJsonObject { put("nonce", UUID.randomUUID().toString()) })
        }

        // a new user with a demo and a real account in the chosen currency (SignUpRequestBuilder's body)
        router.post("passport/v1/sign_up") {
            val email = body.string("email").orEmpty().trim()
            val password = body.string("password").orEmpty()
            val currency = body.string("currency") ?: "USD"
            when {
                !EMAIL.matches(email) -> throw ApiError(422, "invalid", "Email is invalid", "email")
                state.userByEmail(email) != null -> throw ApiError(422, "taken", "Email has already been taken", "email")
                password.length < 6 -> throw ApiError(422, "too_short", "Password is too short", "password")
                body["password_confirmation"]?.jsonPrimitive?.contentOrNull.let { it != null && it != password } ->
                    throw ApiError(422, "confirmation", "Password confirmation doesn't match", "password_confirmation")
                body["i_agree"]?.jsonPrimitive?.booleanOrNull == false ->
                    throw ApiError(422, "accepted", "Terms must be accepted", "i_agree")
                state.seed.getValue("currencies").jsonArray.none { it.jsonObject.string("iso") == currency } ->
                    throw ApiError(422, "inclusion", "Currency is not supported", "currency")
            }
            val user = state.newUser(email, password, currency)
            user.data[REGISTERED_AT] = Date()
            body.string("first_name")?.let { user.profile["first_name"] = JsonPrimitive(it) }
            body.string("last_name")?.let { user.profile["last_name"] = JsonPrimitive(it) }
            authData(state, user)
        }

        // e-mail and password; a user with two-factor sign-in also needs the 2fa_token of a validated code
        router.post("passport/v2/sign_in") {
            val user = state.userByEmail(body.string("email").orEmpty().trim())
            if (user == null || user.password != body.string("password")) {
                throw ApiError(422, "wrong_credentials", "Incorrect e-mail or password", "sign_in")
            }
            if (user.data[OTP] != null) {
                val token = body.string("2fa_token")
                if (token == null || token != user.data.remove(TWO_FA_TOKEN)) {
                    user.data[PENDING] = true
                    throw ApiError(422, "2fa_required", "Two-factor authentication is required", "sign_in")
                }
                user.data.remove(PENDING)
            }
            authData(state, user)
        }

        // the one-time code of a sign-in that asked for it gives that sign-in's 2fa_token
        router.post("passport/v1/2fa/validate/otp") {
            val otp = body.string("otp")
            val user = state.users.values.firstOrNull { it.data[PENDING] == true && it.data[OTP] == otp }
                ?: throw ApiError(422, "invalid_2fa", "Invalid code", "otp")
            val token = UUID.randomUUID().toString()
            user.data[TWO_FA_TOKEN] = token
            StartRoutes.data(buildJsonObject { put("2fa_token", token) })
        }

        // a recovery code of a sign-in that asked for it gives that sign-in's 2fa_token; a used code is gone
        router.post("passport/v1/2fa/validate/backup") {
            val code = body.string("backup_code")
            val user = state.users.values.firstOrNull { it.data[PENDING] == true && (it.data[BACKUP_CODES] as? MutableSet<*>)?.remove(code) == true }
                ?: throw ApiError(422, "invalid_2fa", "Invalid code", "backup_code")
            user.data["2fa_codes_remain"] = (user.data.getValue(BACKUP_CODES) as Set<*>).size
            val token = UUID.randomUUID().toString()
            user.data[TWO_FA_TOKEN] = token
            StartRoutes.data(buildJsonObject { put("2fa_token", token) })
        }

        // the user's two-factor state: on with a one-time code (or "2fa_enabled"), and the recovery codes left
        router.get("passport/v1/2fa") {
            val user = requireUser()
            StartRoutes.data(buildJsonObject {
                put("enabled", user.data[OTP] != null || user.data["2fa_enabled"] == true)
                put("backup_codes_remain", user.data["2fa_codes_remain"] as? Int ?: 0)
                put("backup_codes_total", user.data["2fa_codes_total"] as? Int ?: 0)
            })
        }

        // social sign-in (AuthApi.oauthMobile): the sign-in service's token names an identity; one linked to a user signs
        // that user in, a new one asks for what the server lacks (409: e-mail, then the password of an existing account
        // or the new account's currency), answered through v1/oauth/proceed in the same session (cookie)
        router.post("passport/v2/oauth/mobile") {
            val identity = body.string("id_token") ?: body.string("access_token")
                ?: throw ApiError(422, "blank", "A token of the sign-in service is required", "access_token")
            val key = "${body.string("client_id")}:$identity"
            state.socialLogins[key]?.let { return@post socialAuth(state, it, "authorized") }
            val session = UUID.randomUUID().toString()
            pendingSocial[session] = SocialPending(state, key)
            needs("email_required", "E-mail is required").addHeader("Set-Cookie", "$SOCIAL_COOKIE=$session; Path=/")
        }
        router.post("passport/v1/oauth/proceed") {
            val session = request.getHeader("Cookie").orEmpty().split(';').map { it.trim() }
                .firstOrNull { it.startsWith("$SOCIAL_COOKIE=") }?.substringAfter('=')
            val pending = session?.let { pendingSocial[it] } ?: pendingSocial.values.lastOrNull { it.state === state }
                ?: throw ApiError(422, "oauth_expired", "The social sign-in has expired")
            body.string("email")?.let { email ->
                if (!EMAIL.matches(email.trim())) throw ApiError(422, "invalid", "Email is invalid", "email")
                pending.email = email.trim()
                return@post if (state.userByEmail(email.trim()) != null) needs("password_required", "Password is required")
                else needs("registration_data_required", "Choose the currency of your account")
            }
            val email = pending.email ?: return@post needs("email_required", "E-mail is required")
            body.string("password")?.let { password ->
                val user = state.userByEmail(email)
                if (user == null || user.password != password) throw ApiError(422, "wrong_credentials", "Incorrect e-mail or password", "password")
                state.socialLogins[pending.identity] = user
                pendingSocial.values.remove(pending)
                return@post socialAuth(state, user, "authorized")
            }
            val registration = body["registration_data"] as? JsonObject ?: return@post needs("registration_data_required", "Choose the currency of your account")
            val currency = registration.string("currency") ?: "USD"
            if (state.seed.getValue("currencies").jsonArray.none { it.jsonObject.string("iso") == currency }) {
                throw ApiError(422, "inclusion", "Currency is not supported", "currency")
            }
            val user = state.newUser(email, UUID.randomUUID().toString(), currency)
            user.data[REGISTERED_AT] = Date()
            state.socialLogins[pending.identity] = user
            pendingSocial.values.remove(pending)
            socialAuth(state, user, "registered")
        }

        // a reminder goes to a known address (kept with the user); any well-formed address is answered alike
        router.post("passport/v1/password/remind") {
            val email = body.string("email").orEmpty().trim()
            if (!EMAIL.matches(email)) throw ApiError(422, "invalid", "Email is invalid", "email")
            state.userByEmail(email)?.let { it.data["password_reminders"] = ((it.data["password_reminders"] as? Int) ?: 0) + 1 }
            ok()
        }

        // the token of the request stops being valid
        router.post("passport/v1/sign_out") {
            requireUser()
            state.revokeToken(request.getHeader("Authorization-Token")!!)
            ok()
        }

        // the passport profile (com.mimenex.trading.data.types.PassportProfile), read and saved
        router.get("passport/v1/user_profile") { StartRoutes.data(passportProfile(requireUser(), state.seed)) }
        router.put("passport/v1/user_profile") {
            val user = requireUser()
            for (field in listOf("first_name", "last_name", "nickname", "phone", "birthday", "avatar")) {
                if (field in body) user.profile[field] = body.getValue(field)
            }
            StartRoutes.data(passportProfile(user, state.seed))
        }
    }

    /** The platform ends a session: [token] of [user] stops being valid and the user's socket is told (unauthorized). */
    fun revoke(server: PlatformServer, user: User, token: String) {
        server.state.revokeToken(token)
        server.phoenix.push(user, "user", "unauthorized", JsonObject(emptyMap()))
    }

    /** A social sign-in waiting for what the server asked: its identity and the e-mail given so far. */
    private class SocialPending(val state: ServerState, val identity: String) { @Volatile var email: String? = null }

    private const val SOCIAL_COOKIE = "oauth_session"
    private val pendingSocial = java.util.concurrent.ConcurrentHashMap<String, SocialPending>()

    /** The platform's 409 that asks the social sign-in for more (ApiException2.isEmailRequired and the like). */
    private fun needs(code: String, message: String) = error(409, code, message)

    /** com.mimenex.trading.data.types.SocialAuth of a signed-in [user]. */
    private fun socialAuth(state: ServerState, user: User, action: String) = StartRoutes.data(buildJsonObject {
        put("action", action)
        put("authtoken", state.issueToken(user))
        put("first_name", JsonNull); put("last_name", JsonNull)
        put("email", user.email)
        put("oauth_token", JsonNull)
    })

    private fun Call.authData(state: ServerState, user: User) = StartRoutes.data(buildJsonObject {
        put("authtoken", state.issueToken(user))
        put("user_id", user.id.toString())
    })

    /** com.mimenex.trading.data.types.PassportProfile of [user]. */
    fun passportProfile(user: User, seed: JsonObject): JsonObject {
        val registered = user.data.getOrPut(REGISTERED_AT) { Date() } as Date
        fun field(name: String): JsonElement = user.profile[name] ?: JsonNull
        return buildJsonObject {
            put("id", user.id)
            put("avatar", field("avatar"))
            put("first_name", field("first_name"))
            put("last_name", field("last_name"))
            put("nickname", field("nickname"))
            put("registered_at", StartRoutes.date(registered))
            put("email", user.email)
            put("email_verified", false)
            put("phone", field("phone"))
            put("phone_verified", false)
            put("docs_verified", false)
            put("personal_data_locked", false)
            put("birthday", field("birthday"))
            put("registration_country_iso", user.profile["country"] ?: seed.getValue("country").jsonObject.getValue("iso"))
            // 1: a store reviewer's account (ReviewerModeChecker), kept with the user
            put("mode", user.profile["mode"] ?: JsonPrimitive(0))
        }
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
