/*
 * Retrofit calls for marathon events addressed by nested path ids. The event id scopes
 * registration and lootbox listing, while event plus stage ids scope progress, the leaderboard and
 * opening a box, which also needs a box id. Every method returns a Call that sends nothing until
 * it is executed or enqueued.
 */
package app.network.api

import com.mimenex.trading.data.types.marathon.MarathonEventResponse
import com.mimenex.trading.data.types.marathon.MarathonEventsResponse
import com.mimenex.trading.data.types.marathon.MarathonLeaderboardResponse
import com.mimenex.trading.data.types.marathon.MarathonLootboxesResponse
import com.mimenex.trading.data.types.marathon.MarathonOpenedLootboxResponse
import com.mimenex.trading.data.types.marathon.MarathonStageProgressResponse

import retrofit2.Call

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Path

interface MarathonApi {
    /**
     * Both filters are required Strings, so each request carries status and reg_country_iso.
     */
    @GET("v1/events")
    fun getEvents(
        @Query("status") status: String,
        @Query("reg_country_iso") regCountryIso: String
    ): Call<MarathonEventsResponse?>

    @POST("v1/events/{event_id}/register")
    fun registerForEvent(
        @Path("event_id") eventId: String
    ): Call<MarathonEventResponse?>

    @GET("v1/events/{event_id}/boxes")
    fun getLootboxes(
        @Path("event_id") eventId: String
    ): Call<MarathonLootboxesResponse?>

    @GET("v1/events/{event_id}/stages/{stage_id}/progress")
    fun getStageProgress(
        @Path("event_id") eventId: String,
        @Path("stage_id") stageId: String
    ): Call<MarathonStageProgressResponse?>

    /**
     * top and around are sent as integer query values, so top = 10 and around = 3 append
     * ?top=10&around=3 to the stage leaderboard path.
     */
    @GET("v1/events/{event_id}/stages/{stage_id}/leaderboard")
    fun getLeaderboard(
        @Path("event_id") eventId: String,
        @Path("stage_id") stageId: String,
        @Query("top") top: Int,
        @Query("around") around: Int
    ): Call<MarathonLeaderboardResponse?>

    /**
     * Opening is a POST on the box's buy path, so all three ids appear: event 5, stage 2 and box 9
     * give v1/events/5/stages/2/boxes/9/buy.
     */
    @POST("v1/events/{event_id}/stages/{stage_id}/boxes/{box_id}/buy")
    fun openLootbox(
        @Path("event_id") eventId: String,
        @Path("stage_id") stageId: String,
        @Path("box_id") boxId: String
    ): Call<MarathonOpenedLootboxResponse?>
}
