// Stand-in for the Mimenex platform server: the engagement services (lottery, scorer marathon and lootboxes,
// benefit-market coins, top traders, invite a friend, education posts, trading-calendar searches, stories, news posts).
// Answers are written from the app's DTOs (com.mimenex.trading.data.types.*); the data comes from seed.json's
// "engagement" key and each user's changes (registrations, scores, coins, seen marks) live in User.data.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

object EngagementRoutes : Routes {

    /** The platform's date format (the app's Gson: yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z', UTC). */
    fun date(ms: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))

    /**
     * The server's clock. Not System.currentTimeMillis(): in a test whose sandbox instruments this package, Robolectric
     * answers that call with its paused clock (a few seconds after 1970), which the app, reading the real clock, takes
     * for dates long past (the marathon read as over).
     */
    private fun serverNow(): Long = java.time.Instant.now().toEpochMilli()

    private const val HOUR = 3_600_000L
    private const val DAY = 24 * HOUR

    private fun data(value: JsonElement) = json(buildJsonObject { put("success", true); put("data", value) })
    private fun empty() = data(JsonObject(emptyMap()))

    private fun Call.seed(key: String): JsonElement? = (state.seed["engagement"] as? JsonObject)?.get(key)
    private fun Call.seedObject(key: String): JsonObject = seed(key)?.jsonObject ?: throw ApiError(404, "not_found", "No $key")
    private fun Call.seedList(key: String): List<JsonObject> = seed(key)?.jsonArray?.map { it.jsonObject }.orEmpty()

    /** This user's state of the area [key], made on first use. */
    @Suppress("UNCHECKED_CAST")
    private fun User.bag(key: String): MutableMap<String, Any> =
        data.getOrPut("engagement.$key") { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>

    private fun JsonObject.with(vararg fields: Pair<String, JsonElement>) = JsonObject(this + fields)
    private fun JsonObject.str(key: String): String = getValue(key).jsonPrimitive.content

    override fun register(server: PlatformServer) = with(server.router) {
        // --- lottery (com.mimenex.trading.data.types.lottery.LotteryInfo, LotteryTicket): the current lottery's
        // registration opened a day ago, tickets are issued for a week, the draw is in two weeks
        get("lottery/v1/lottery") {
            val user = requireUser()
            val lottery = seedObject("lottery")
            if (query("currency_iso") == null) throw ApiError(422, "invalid", "currency_iso required", "currency_iso")
            val now = serverNow()
            val registered = user.bag("lottery")["registered"] == true
            val tickets = seedList("lottery_tickets")
            data(lottery.with(
                "registration_start_at" to JsonPrimitive(date(now - DAY)),
                "ticket_activation_start_at" to JsonPrimitive(date(now - DAY)),
                "ticket_issue_end_at" to JsonPrimitive(date(now + 7 * DAY)),
                "ticket_activation_end_at" to JsonPrimitive(date(now + 10 * DAY)),
                "prize_draw_at" to JsonPrimitive(date(now + 14 * DAY)),
                "registered" to JsonPrimitive(registered),
                "tickets" to buildJsonObject {
                    fun count(status: String) = if (registered) tickets.count { it.str("status") == status } else 0
                    put("issued", count("issued")); put("activated", count("activated"))
                    put("deactivated", count("deactivated")); put("won", count("won"))
                    put("under_activation", kotlinx.serialization.json.JsonNull)
                },
            ))
        }
        get("lottery/v1/lottery/{id}/tickets") {
            val user = requireUser()
            if (params["id"] != seedObject("lottery").str("id")) throw ApiError(404, "not_found", "No such lottery")
            val now = serverNow()
            data(JsonArray(if (user.bag("lottery")["registered"] == true) seedList("lottery_tickets").map {
                it.with("updated_at" to JsonPrimitive(date(now - HOUR)), "deposit_at" to JsonPrimitive(date(now - 2 * HOUR)))
            } else emptyList()))
        }
        post("lottery/v1/lottery/{id}/register") {
            val user = requireUser()
            if (params["id"] != seedObject("lottery").str("id")) throw ApiError(404, "not_found", "No such lottery")
            user.bag("lottery")["registered"] = true
            empty()
        }

        // --- scorer: the marathon event (MarathonEvent) of three sprints and a final, its lootboxes (CaldeRia)
        // bought with the stage score (MarathonStageProgress)
        fun Call.event(user: User): JsonObject {
            val event = seedObject("marathon_event")
            val now = serverNow()
            val bag = user.bag("marathon")
            val stages = event.getValue("stages").jsonArray.mapIndexed { i, stage ->
                val start = now - DAY + i * 7 * DAY
                stage.jsonObject.with(
                    "start_at" to JsonPrimitive(date(start)), "finish_at" to JsonPrimitive(date(start + 7 * DAY)),
                    "status" to JsonPrimitive(if (i == 0) "started" else "created"),
                    "progress" to (if (bag["registered"] == true && i == 0) progress(user, seedObject("marathon_progress"))
                        else kotlinx.serialization.json.JsonNull),
                )
            }
            return buildJsonObject {
                put("id", event.str("id")); put("name", event.str("name"))
                put("start_at", date(now - DAY)); put("finish_at", date(now - DAY + stages.size * 7 * DAY))
                put("registered_at", (bag["registered_at"] as? Long)?.let { JsonPrimitive(date(it)) } ?: kotlinx.serialization.json.JsonNull)
                put("registration_available", bag["registered"] != true)
                put("mechanics", buildJsonArray { add(buildJsonObject { put("name", "sprints"); put("stages", JsonArray(stages)) }) })
            }
        }
        get("scorer/v1/events") {
            val user = requireUser()
            if (query("status") == null || query("reg_country_iso") == null) throw ApiError(422, "invalid", "status and reg_country_iso required")
            data(if (seed("marathon_event") == null) JsonArray(emptyList()) else JsonArray(listOf(event(user))))
        }
        post("scorer/v1/events/{event_id}/register") {
            val user = requireUser()
            if (params["event_id"] != seedObject("marathon_event").str("id")) throw ApiError(404, "not_found", "No such event")
            user.bag("marathon").apply { put("registered", true); put("registered_at", serverNow()) }
            data(event(user))
        }
        // a prize as the app reads it: its unit and, under "value", the unit's amount
        fun JsonObject.prize(vararg extra: Pair<String, JsonElement>) =
            buildJsonObject { put("unit", getValue("unit")); put("value", JsonObject(filterKeys { it != "unit" } + extra)) }
        get("scorer/v1/events/{event_id}/boxes") {
            requireUser()
            if (params["event_id"] != seedObject("marathon_event").str("id")) throw ApiError(404, "not_found", "No such event")
            data(JsonArray(seedList("marathon_boxes").map { box -> box.with("prizes" to JsonArray(box.getValue("prizes").jsonArray.map { it.jsonObject.prize() })) }))
        }
        get("scorer/v1/events/{event_id}/stages/{stage_id}/progress") {
            val user = requireUser()
            if (params["event_id"] != seedObject("marathon_event").str("id")) throw ApiError(404, "not_found", "No such event")
            data(progress(user, seedObject("marathon_progress")))
        }
        get("scorer/v1/events/{event_id}/stages/{stage_id}/leaderboard") {
            val user = requireUser()
            if (params["event_id"] != seedObject("marathon_event").str("id")) throw ApiError(404, "not_found", "No such event")
            val top = query("top")?.toIntOrNull() ?: 10
            val board = seedList("marathon_leaderboard").take(top).toMutableList()
            if (user.bag("marathon")["registered"] == true) board += buildJsonObject {
                put("user_id", user.id.toString()); put("country_iso", "GB")
                put("place", progress(user, seedObject("marathon_progress"))["place"]!!); put("score", score(user, seedObject("marathon_progress")))
            }
            data(JsonArray(board))
        }
        post("scorer/v1/events/{event_id}/stages/{stage_id}/boxes/{box_id}/buy") {
            val user = requireUser()
            val box = seedList("marathon_boxes").firstOrNull { it.str("id") == params["box_id"] }
                ?: throw ApiError(404, "not_found", "No such box")
            val left = score(user, seedObject("marathon_progress")) - box.getValue("price").jsonPrimitive.long
            if (left < 0) throw ApiError(422, "not_enough_score", "Not enough score")
            user.bag("marathon")["score"] = left
            // the box's first possible prize is the one won
            val won = box.getValue("prizes").jsonArray.first().jsonObject
            val code = if (won.str("unit") == "deposit_bonus") arrayOf("code" to JsonPrimitive("LOOT${box.str("id").uppercase()}")) else emptyArray()
            data(won.prize(*code).with("score" to JsonPrimitive(left)))
        }

        // --- benefit-market: the coin balance (DalsaTra), its history (DalsaTraHistoryPage), benefits (MarketBenefit)
        // and purchased strategies (PurchasedMarketStrategy)
        fun Call.coins(user: User): Long = user.bag("market").getOrPut("balance") { seedObject("market").getValue("balance").jsonPrimitive.long } as Long
        get("benefit-market/v1/balance") {
            val user = requireUser()
            val market = seedObject("market")
            data(buildJsonObject {
                put("inactive_fee_date", date(serverNow() + 30 * DAY))
                put("required_turnover", market.getValue("required_turnover")); put("currency_iso", user.currency)
                put("balance", coins(user))
            })
        }
        get("benefit-market/v2/balance/history") {
            val user = requireUser()
            val size = query("page_size")?.toIntOrNull() ?: throw ApiError(422, "invalid", "page_size required", "page_size")
            val anchor = query("pagination_anchor")?.toLongOrNull() ?: 0
            @Suppress("UNCHECKED_CAST")
            val history = (user.bag("market")["history"] as? List<JsonObject>).orEmpty()
                .filter { e -> query("event_type").let { it == null || e.str("type") == it } }
            val page = history.drop(anchor.toInt()).take(size)
            data(buildJsonObject { put("pagination_anchor", anchor + page.size); put("content", JsonArray(page)) })
        }
        get("benefit-market/v1/strategies") {
            val user = requireUser()
            @Suppress("UNCHECKED_CAST")
            data(JsonArray((user.bag("market")["strategies"] as? List<String>).orEmpty().map { buildJsonObject { put("name", it) } }))
        }
        get("benefit-market/v1/strategies/download/{name}") {
            val user = requireUser()
            @Suppress("UNCHECKED_CAST")
            if (params["name"] !in (user.bag("market")["strategies"] as? List<String>).orEmpty()) throw ApiError(404, "not_found", "Not purchased")
            okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/csv").setBody("time,asset,direction\n09:00,EURUSD,up\n")
        }
        get("benefit-market/v1/benefits") {
            requireUser()
            data(JsonArray(seedList("market_benefits")))
        }
        post("benefit-market/v1/benefits/buy") {
            val user = requireUser()
            val id = body["id"]?.jsonPrimitive?.contentOrNull ?: throw ApiError(422, "invalid", "id required", "id")
            val benefit = seedList("market_benefits").firstOrNull { it.str("id") == id } ?: throw ApiError(404, "not_found", "No such benefit")
            val price = benefit.getValue("price").jsonPrimitive.long
            val bag = user.bag("market")
            synchronized(bag) {
                if (coins(user) < price) throw ApiError(422, "not_enough_coins", "Not enough coins")
                bag["balance"] = coins(user) - price
                @Suppress("UNCHECKED_CAST")
                bag["history"] = listOf(buildJsonObject { put("type", "BUY"); put("date", date(serverNow())); put("change", -price) }) +
                    (bag["history"] as? List<JsonObject>).orEmpty()
                @Suppress("UNCHECKED_CAST")
                if (benefit.str("benefit_type") == "STRATEGY") bag["strategies"] = (bag["strategies"] as? List<String>).orEmpty() + benefit.str("name")
            }
            empty()
        }

        // --- top traders (ObriVex): 404 while no leaderboard is published
        get("top-traders/v1") {
            val user = requireUser()
            val board = seedList("top_traders").ifEmpty { throw ApiError(404, "not_found", "No leaderboard") }
            data(buildJsonObject {
                put("leaderboard", JsonArray(board.mapIndexed { i, e -> e.with("position" to JsonPrimitive(i + 1), "is_current_user" to JsonPrimitive(false)) }))
                put("current_user", buildJsonObject {
                    put("user_id", user.id.toString()); put("nickname", user.profile["nickname"] ?: kotlinx.serialization.json.JsonNull)
                    put("country_iso", "GB"); put("win_amount_usd", 0)
                })
            })
        }
        // the hall of fame (HallOfFameObriVex): last week's nominations (ElraRen lists); the next one ends in a week
        // a user whose data["hall_of_fame"] names a nomination tops it
        get("top-traders/v1/hof") {
            val user = requireUser()
            val now = serverNow()
            val mine = user.data["hall_of_fame"] as? String
            val hof = JsonObject(seedObject("hall_of_fame").mapValues { (nomination, list) ->
                if (nomination != mine) list else JsonArray(listOf(list.jsonArray.first().jsonObject.with(
                    "user_id" to JsonPrimitive(user.id.toString()), "nickname" to (user.profile["nickname"] ?: kotlinx.serialization.json.JsonNull),
                )) + list.jsonArray.map { it.jsonObject.with("position" to JsonPrimitive(it.jsonObject.getValue("position").jsonPrimitive.long + 1)) })
            })
            data(hof.with(
                "begin_at_inclusive" to JsonPrimitive(date(now - 7 * DAY)), "end_at_exclusive" to JsonPrimitive(date(now)),
                "next_end_at_exclusive" to JsonPrimitive(date(now + 7 * DAY)),
            ))
        }

        // --- invite-friend (InviteFriendStatus, InviteFriendCode, referrer/referral stats, rules info)
        // a referral is a user whose data["referral"] holds its stat's flags (e.g. "is_fraud_detected" to true)
        fun User.referral(): Map<*, *>? = data["referral"] as? Map<*, *>
        get("invite-friend/v1/check_status") {
            val referral = requireUser().referral() != null
            data(buildJsonObject { put("available", true); put("is_referral", referral); put("show_referral_stat", referral); put("can_invite", true) })
        }
        get("invite-friend/v1/invite_code") { data(buildJsonObject { put("invite_code", "MX${requireUser().id}") }) }
        get("invite-friend/v1/stat/referrer") {
            requireUser()
            data(buildJsonObject { put("referrer", seedObject("invite_referrer")) })
        }
        get("invite-friend/v1/stat/referral") {
            val referral = requireUser().referral().orEmpty()
            data(buildJsonObject { put("referral", buildJsonObject {
                listOf("is_first_dep_made", "is_turnover_reached", "is_fraud_detected", "is_payment_received").forEach { put(it, referral[it] == true) }
            }) })
        }
        get("invite-friend/v1/rules/info") { requireUser(); data(seedObject("invite_rules")) }

        // --- A/B platform (AbTests, ParticipationAbTest): the server state's running tests; a participant is in its group
        fun Call.abTests(participated: Set<Long>) = data(buildJsonObject { put("ab_tests", JsonArray(state.abTests.map { t ->
            val id = t.getValue("ab_test_id").jsonPrimitive.long
            buildJsonObject {
                put("ab_test_id", id); put("status", if (id in participated) "participated" else "undefined")
                put("group_id", if (id in participated) t["group_id"] ?: kotlinx.serialization.json.JsonNull else kotlinx.serialization.json.JsonNull)
            }
        })) })
        @Suppress("UNCHECKED_CAST")
        fun User.abParticipated(): MutableSet<Long> = bag("ab").getOrPut("participated") { ConcurrentHashMap.newKeySet<Long>() } as MutableSet<Long>
        get("ab-platform/v1/tests") { abTests(requireUser().abParticipated()) }
        get("ab-platform/v1/unreg/tests") { abTests(emptySet()) }
        post("ab-platform/v1/participation") {
            val id = body["ab_test_id"]?.jsonPrimitive?.content?.toLongOrNull() ?: throw ApiError(422, "invalid", "ab_test_id required", "ab_test_id")
            if (state.abTests.none { it.getValue("ab_test_id").jsonPrimitive.long == id }) throw ApiError(404, "not_found", "No such test")
            requireUser().abParticipated() += id
            empty()
        }
        post("ab-platform/v1/unreg/participation") {
            val id = body["ab_test_id"]?.jsonPrimitive?.content?.toLongOrNull() ?: throw ApiError(422, "invalid", "ab_test_id required", "ab_test_id")
            if (state.abTests.none { it.getValue("ab_test_id").jsonPrimitive.long == id }) throw ApiError(404, "not_found", "No such test")
            empty()
        }

        // --- education posts (EducationPost) of the WordPress API; the tags are the start's
        get("wp-json/wp/v1/education-posts/android") { data(JsonArray(seedList("education_posts"))) }

        // --- trading-calendar: events (CalendarEvent) filtered by volatility and date, crypto posts (CalendarShortPost)
        post("trading-calendar/v1/locale_events/search") {
            requireUser()
            val volatility = body["volatility"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            val from = body["date_from"]?.jsonPrimitive?.content ?: throw ApiError(422, "invalid", "date_from required", "date_from")
            val to = body["date_to"]?.jsonPrimitive?.content ?: throw ApiError(422, "invalid", "date_to required", "date_to")
            val events = seedList("calendar_events").mapIndexed { i, e ->
                // seeded events fall on the day asked for, an hour apart
                e.with("date" to JsonPrimitive(from.take(10) + "T%02d:00:00.000000Z".format(9 + i)))
            }.filter { (volatility.isEmpty() || it.str("volatility") in volatility) && it.str("date") <= to + "\uffff" }
            page(events)
        }
        post("trading-calendar/v1/locale_posts/search") {
            requireUser()
            body["date_from"] ?: throw ApiError(422, "invalid", "date_from required", "date_from")
            page(seedList("calendar_posts").map { it.with("publication_date" to JsonPrimitive(date(serverNow() - HOUR))) })
        }
        get("trading-calendar/v1/locale_posts/{postId}") {
            requireUser()
            val post = seedList("calendar_posts").firstOrNull { it.str("id") == params["postId"] } ?: throw ApiError(404, "not_found", "No such post")
            data(post.filterKeys { it != "image_url" }.let(::JsonObject).with(
                "publication_date" to JsonPrimitive(date(serverNow() - HOUR)),
                "html" to JsonPrimitive("<p>${post.str("title")}</p>"), "copyright" to kotlinx.serialization.json.JsonNull))
        }

        // --- stories (StoryPreview, Story with frames) and their seen marks
        fun Call.seen(user: User): MutableSet<Long> {
            @Suppress("UNCHECKED_CAST")
            return user.bag("stories").getOrPut("seen") { ConcurrentHashMap.newKeySet<Long>() } as MutableSet<Long>
        }
        get("stories/v1/stories") {
            val user = requireUser()
            data(JsonArray(seedList("stories").map { s ->
                JsonObject(s.filterKeys { it != "frames" }).with("seen" to JsonPrimitive(s.getValue("id").jsonPrimitive.long in seen(user)))
            }))
        }
        get("stories/v1/stories/{id}") {
            val user = requireUser()
            val story = seedList("stories").firstOrNull { it.getValue("id").jsonPrimitive.content == params["id"] }
                ?: throw ApiError(404, "not_found", "No such story")
            data(JsonObject(story.filterKeys { it != "title" }).with("seen" to JsonPrimitive(story.getValue("id").jsonPrimitive.long in seen(user))))
        }
        post("stories/v1/stories/{id}/seen") {
            val user = requireUser()
            val id = params["id"]!!.toLong()
            if (seedList("stories").none { it.getValue("id").jsonPrimitive.long == id }) throw ApiError(404, "not_found", "No such story")
            seen(user) += id
            empty()
        }

        // --- news: what's-new posts (WhatsNewPostPreviews, WhatsNewPost), reactions, unseen count, read marks
        fun Call.readAll(user: User) = user.bag("news")["read_all"] == true
        fun Call.newsPost(user: User, seed: JsonObject): JsonObject {
            val reaction = user.bag("news")["reaction:${seed.str("id")}"] as? String ?: "NONE"
            fun count(r: String) = seed.getValue(if (r == "LIKE") "likes_count" else "dislikes_count").jsonPrimitive.long + if (reaction == r) 1 else 0
            return seed.with("likes_count" to JsonPrimitive(count("LIKE")), "dislikes_count" to JsonPrimitive(count("DISLIKE")),
                "user_reaction" to JsonPrimitive(reaction))
        }
        get("news/v2/posts") {
            val user = requireUser()
            val page = query("page")?.toIntOrNull() ?: throw ApiError(422, "invalid", "page required", "page")
            val size = query("size")?.toIntOrNull() ?: throw ApiError(422, "invalid", "size required", "size")
            val posts = seedList("news_posts").drop(page * size).take(size).map { p ->
                val full = newsPost(user, p)
                buildJsonObject {
                    put("id", p.str("id")); put("title", p.str("title")); put("preview", p.str("body").lineSequence().first())
                    put("is_seen", readAll(user)); put("likes_count", full["likes_count"]!!); put("created_at", p.str("created_at"))
                }
            }
            data(buildJsonObject { put("content", JsonArray(posts)) })
        }
        get("news/v2/posts/count/unseen") {
            val user = requireUser()
            json(buildJsonObject { put("success", true); put("data", if (readAll(user)) 0 else seedList("news_posts").size) })
        }
        put("news/v2/posts/read") { requireUser().bag("news")["read_all"] = true; empty() }
        get("news/v2/posts/{id}") {
            val user = requireUser()
            val seed = seedList("news_posts").firstOrNull { it.str("id") == params["id"] } ?: throw ApiError(404, "not_found", "No such post")
            data(newsPost(user, seed))
        }
        put("news/v2/posts/{id}/{reaction}") {
            val user = requireUser()
            val seed = seedList("news_posts").firstOrNull { it.str("id") == params["id"] } ?: throw ApiError(404, "not_found", "No such post")
            val reaction = params["reaction"]!!.uppercase()
            if (reaction !in setOf("LIKE", "DISLIKE", "NONE")) throw ApiError(422, "invalid", "Unknown reaction", "reaction")
            user.bag("news")["reaction:${seed.str("id")}"] = reaction
            data(newsPost(user, seed))
        }
        Unit
    }

    private fun Call.score(user: User, seed: JsonObject): Long =
        user.bag("marathon").getOrPut("score") { seed.getValue("score").jsonPrimitive.long } as Long

    private fun Call.progress(user: User, seed: JsonObject): JsonObject = seed.with("score" to JsonPrimitive(score(user, seed)))

    /** A page of a search: the `page` (from 0) of `size` items. */
    private fun Call.page(items: List<JsonObject>): okhttp3.mockwebserver.MockResponse {
        val page = query("page")?.toIntOrNull() ?: throw ApiError(422, "invalid", "page required", "page")
        val size = query("size")?.toIntOrNull() ?: throw ApiError(422, "invalid", "size required", "size")
        return data(JsonArray(items.drop(page * size).take(size)))
    }
}
