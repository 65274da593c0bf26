package app.network.api

import com.mimenex.trading.data.types.marathon.MarathonEventResponse
import com.mimenex.trading.data.types.marathon.MarathonEventsResponse
import com.mimenex.trading.data.types.marathon.MarathonLeaderboardResponse
import com.mimenex.trading.data.types.marathon.MarathonLootboxesResponse
import com.mimenex.trading.data.types.marathon.MarathonOpenedLootboxResponse
import com.mimenex.trading.data.types.marathon.MarathonStageProgressResponse

import retrofit2.Call

import retrofit2.http.POST as mvuW28LjbhuV6fYZwY0QJt81k
import retrofit2.http.Query as wq0gwJwU3c5
import retrofit2.http.GET as VZA7N37yHAlosolj2ie
import retrofit2.http.Path as CsvO0ygqCAik96AH0As

/**
 * Every call returns a nullable body type, so callers must handle a missing body, for example with
 * requireBody.
 */
interface MarathonApi {
    /**
     * Both filters are non-null, so every request carries a status and a registration country
     * code.
     */
    @VZA7N37yHAlosolj2ie("v1/events")
    fun getEvents(
        @wq0gwJwU3c5("status") status: String,
        @wq0gwJwU3c5("reg_country_iso") regCountryIso: String
    ): Call<MarathonEventsResponse?>

    @mvuW28LjbhuV6fYZwY0QJt81k("v1/events/{event_id}/register")
    fun registerForEvent(
        @CsvO0ygqCAik96AH0As("event_id") eventId: String
    ): Call<MarathonEventResponse?>

    @VZA7N37yHAlosolj2ie("v1/events/{event_id}/boxes")
    fun getLootboxes(
        @CsvO0ygqCAik96AH0As("event_id") eventId: String
    ): Call<MarathonLootboxesResponse?>

    @VZA7N37yHAlosolj2ie("v1/events/{event_id}/stages/{stage_id}/progress")
    fun getStageProgress(
        @CsvO0ygqCAik96AH0As("event_id") eventId: String,
        @CsvO0ygqCAik96AH0As("stage_id") stageId: String
    ): Call<MarathonStageProgressResponse?>

    /**
     * top and around are sent as integer query values next to the two path identifiers.
     */
    @VZA7N37yHAlosolj2ie("v1/events/{event_id}/stages/{stage_id}/leaderboard")
    fun getLeaderboard(
        @CsvO0ygqCAik96AH0As("event_id") eventId: String,
        @CsvO0ygqCAik96AH0As("stage_id") stageId: String,
        @wq0gwJwU3c5("top") top: Int,
        @wq0gwJwU3c5("around") around: Int
    ): Call<MarathonLeaderboardResponse?>

    /**
     * Each identifier fills its own segment, e.g. event 7, stage 2, box 5 gives
     * v1/events/7/stages/2/boxes/5/buy.
     */
    @mvuW28LjbhuV6fYZwY0QJt81k("v1/events/{event_id}/stages/{stage_id}/boxes/{box_id}/buy")
    fun openLootbox(
        @CsvO0ygqCAik96AH0As("event_id") eventId: String,
        @CsvO0ygqCAik96AH0As("stage_id") stageId: String,
        @CsvO0ygqCAik96AH0As("box_id") boxId: String
    ): Call<MarathonOpenedLootboxResponse?>
}
