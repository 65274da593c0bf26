// Stand-in for the Mimenex platform server: the profile's writes and the services around it — the monolith profile's
// edit (country, news), the passport profile's save, e-mail change and confirmation link, 2FA settings, account
// deletion (block), the statuses system (user status, statuses, per-currency grid) and the cashback percentages of
// the statuses, verification statuses and documents, the countries list, contacts, legal texts (static pages) and the chatbot token.
// Written from the app's TradingApi, PassportProfileApi, StatusApi, StatusGridApi, VerificationApi and ContentApi and
// their classes (MonolithProfile, PassportProfile, StatusData, VerifiableDocument, ContactsAttributes, Content, ...).
// User fields live in User.profile; the reads of the profile (v2/profile, v1/user_profile) are the start's routes.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

object ProfileRoutes : Routes {
    private const val PLATFORM = "platform/private/"
    private const val PASSPORT = "passport/"

    /** Statuses of the statuses system: name, deposits sum to reach it (USD cents) and deposits count. */
    private val STATUSES = listOf(Triple("free", 0L, 0L), Triple("standard", 10_000L, 1L), Triple("gold", 50_000L, 3L),
        Triple("vip", 250_000L, 5L), Triple("premium", 1_000_000L, 10L))

    override fun register(server: PlatformServer) {
        val r = server.router

        // monolith profile: country and news subscription (editProfile / editProfileCountry)
        r.patch("${PLATFORM}v2/profile/edit") {
            val u = requireUser()
            for (key in listOf("country", "country_name", "receive_news")) body[key]?.let { u.profile[key] = it }
            json(monolithProfile(u).wrap())
        }
        // passport profile: names, nickname, birthday (the other fields are the server's)
        r.put("${PASSPORT}v1/user_profile") {
            val u = requireUser()
            if (u.profile["personal_data_locked"]?.jsonPrimitive?.content == "true")
                throw ApiError(422, "personal_data_locked", "Personal data is locked")
            for (key in listOf("first_name", "last_name", "nickname", "birthday")) if (key in body) u.profile[key] = body.getValue(key)
            json(passportProfile(u).wrap())
        }
        // e-mail change: the address changes and waits for confirmation
        r.post("${PASSPORT}v1/user_profile/email") {
            val u = requireUser()
            val email = body["email"]?.jsonPrimitive?.content?.trim().orEmpty()
            if (!email.contains('@')) throw ApiError(422, "invalid", "E-mail is invalid", "email")
            if (state.userByEmail(email).let { it != null && it !== u }) throw ApiError(422, "taken", "E-mail is taken", "email")
            state.users.remove(u.email); u.email = email.lowercase(); state.users[u.email] = u
            u.profile["email_verified"] = JsonPrimitive(false)
            u.data["email_links_sent"] = (u.data["email_links_sent"] as? Int ?: 0) + 1
            ok()
        }
        r.post("${PASSPORT}v1/user_profile/email/resend") {
            val u = requireUser()
            u.data["email_links_sent"] = (u.data["email_links_sent"] as? Int ?: 0) + 1
            ok()
        }
        // account deletion: the password confirms it; the account is blocked and its sessions end
        r.post("${PASSPORT}v1/user_profile/block") {
            val u = requireUser()
            if (body["password"]?.jsonPrimitive?.content != u.password) throw ApiError(422, "invalid_password", "Wrong password", "password")
            u.data["blocked"] = true
            request.getHeader("Authorization-Token")?.let(state::revokeToken)
            ok()
        }

        // statuses system: the user's status with its progress, and the statuses (in the user's currency for the grid)
        r.get("statuses-system/v1/status") {
            val u = requireUser()
            json(buildJsonObject { put("user_status", userStatus(u)); put("status_system", statuses()) }.wrap())
        }
        r.get("statuses-system/v1/status-grid/{currency}") {
            requireUser()
            json(buildJsonObject { put("status_system", statuses()) }.wrap())
        }
        r.get("${PLATFORM}v1/cashbacks/percentages") {
            requireUser()
            json(buildJsonObject { put("gold", 3); put("vip", 5); put("premium", 10) }.wrap())
        }

        // verification: the overall status and the documents with their statuses
        r.get("user-verification/v1/verification_statuses") {
            val u = requireUser()
            json(buildJsonObject { put("code", u.data["verification_code"] as? Int ?: 1) }.wrap())
        }
        r.get("user-verification/v2/documents") {
            val u = requireUser()
            @Suppress("UNCHECKED_CAST")
            val statuses = u.data.getOrPut("documents") { mutableMapOf("identity" to 3, "bankCard" to 2) } as Map<String, Int>
            json(buildJsonArray {
                statuses.entries.forEachIndexed { i, (type, status) ->
                    add(buildJsonObject { put("id", i + 1); put("document_type", type); put("status_id", status); put("flowname", "${type}_flow") })
                }
            }.wrap())
        }

        // the countries a profile may name (ConfigApi.getCountries): [code, name] pairs (the app's CountryDeserializer), by name
        r.get("platform/countries") {
            json(buildJsonObject {
                put("countries", buildJsonArray {
                    java.util.Locale.getISOCountries().map { it to java.util.Locale("", it).getDisplayCountry(java.util.Locale.ENGLISH) }
                        .sortedBy { it.second }
                        .forEach { (code, name) -> add(buildJsonArray { add(JsonPrimitive(code)); add(JsonPrimitive(name)) }) }
                })
            }.wrap())
        }
        r.get("${PLATFORM}v2/contacts") {
            requireUser()
            val locale = query("locale") ?: "en"
            json(buildJsonObject {
                put("data", buildJsonObject {
                    put("id", locale); put("type", "contacts")
                    put("attributes", buildJsonObject {
                        put("skype", JsonNull)
                        put("email", "support@mimenex.local")
                        put("numbers", buildJsonArray {
                            add(buildJsonObject { put("number", "+44 20 0000 0000"); put("country", "GB"); put("available_time", "24/7") })
                        })
                        put("addresses", buildJsonArray { add(JsonPrimitive("1 Example Street, London")) })
                        put("social_networks", buildJsonArray {
                            add(buildJsonObject { put("url", "https://t.me/mimenex"); put("type", "telegram") })
                        })
                        put("bank", buildJsonObject {
                            put("name", "Mimenex Ltd"); put("account", "00000000"); put("swift_bic", "MMNXGB00"); put("address", "London")
                        })
                    })
                })
            })
        }
        // legal texts and other static pages, by locale and page name
        r.get("{locale}/static/{page}") {
            val page = params.getValue("page")
            val body = (state.seed["static_pages"] as? JsonObject)?.get(page)
                ?: throw ApiError(404, "not_found", "No page $page")
            json(buildJsonObject { put("body", body) }.wrap())
        }
        // the support chat's bot token, one per request
        r.get("chatbot/v2/generate_token") {
            val u = requireUser()
            json(buildJsonObject { put("token", "chatbot-${u.id}-${UUID.randomUUID()}") }.wrap())
        }
    }

    private fun JsonElement.wrap() = buildJsonObject { put("success", true); put("data", this@wrap) }

    private fun statuses(): JsonArray = buildJsonArray {
        STATUSES.forEach { (name, sum, count) ->
            add(buildJsonObject {
                put("status", name); put("type", "permanent")
                put("upgrade_criteria", criteria(sum, count))
                put("extension_criteria", if (name == "free") JsonNull else criteria(sum / 2, count))
            })
        }
    }

    private fun criteria(sum: Long, count: Long) = buildJsonObject { put("deposits_sum", sum); put("turnover", 0); put("deposits", count) }

    /** The user's status: the greatest one that the deposits (User.data "deposits_sum"/"deposits") reach. */
    private fun userStatus(u: User): JsonObject {
        val sum = (u.data["deposits_sum"] as? Long) ?: 0L
        val count = (u.data["deposits"] as? Long) ?: 0L
        val name = STATUSES.last { (_, s, c) -> sum >= s || (c in 1..count) }.first
        val progress = buildJsonObject { put("deposits_sum", sum); put("turnover", 0); put("deposits", count) }
        return buildJsonObject {
            put("status", name); put("status_type", "permanent"); put("expire_at", JsonNull)
            put("new_status_option", progress); put("save_status_option", progress)
        }
    }

    private fun string(u: User, key: String): JsonElement = u.profile[key] ?: JsonNull

    /** The monolith profile (MonolithProfile) from User.profile. */
    fun monolithProfile(u: User): JsonObject = buildJsonObject {
        put("currency", u.currency)
        put("status_group", userStatus(u)["status"]!!)
        put("deposits_sum", (u.data["deposits_sum"] as? Long) ?: 0L)
        put("country", u.profile["country"] ?: JsonPrimitive("GB"))
        put("country_name", u.profile["country_name"] ?: JsonPrimitive("United Kingdom"))
        put("receive_news", u.profile["receive_news"] ?: JsonPrimitive(false))
    }

    /** The passport profile (PassportProfile) from User.profile. */
    fun passportProfile(u: User): JsonObject = buildJsonObject {
        put("id", u.id)
        for (key in listOf("avatar", "first_name", "last_name", "nickname", "phone", "birthday")) put(key, string(u, key))
        put("registered_at", u.profile["registered_at"] ?: JsonPrimitive("2026-01-01T00:00:00.000Z"))
        put("email", u.email)
        put("email_verified", u.profile["email_verified"] ?: JsonPrimitive(false))
        put("phone_verified", u.profile["phone_verified"] ?: JsonPrimitive(false))
        put("docs_verified", u.profile["docs_verified"] ?: JsonPrimitive(false))
        put("personal_data_locked", u.profile["personal_data_locked"] ?: JsonPrimitive(false))
        put("registration_country_iso", u.profile["registration_country_iso"] ?: u.profile["country"] ?: JsonPrimitive("GB"))
        put("mode", u.profile["mode"] ?: JsonPrimitive(0))
    }
}
