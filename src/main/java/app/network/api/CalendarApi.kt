/*
 * Declares Retrofit endpoints for reading one calendar post by id and for paged searches of posts
 * and events. The searches are POST requests whose filter object goes in the body while paging
 * stays in the query string.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.CalendarEventResponse
import com.mimenex.trading.data.rest.api.response.CalendarPostResponse
import com.mimenex.trading.data.rest.api.response.CalendarShortPostResponse
import com.mimenex.trading.data.types.calendar.CalendarDateFilterData
import com.mimenex.trading.data.types.calendar.CalendarEventFilterData

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface CalendarApi {

    /**
     * The name in Path must match the {postId} placeholder in the path.
     */
    @GET("v1/locale_posts/{postId}")
    fun getPost(@Path("postId") postId: String): Call<CalendarPostResponse>

    /**
     * Page and size are required ints, so both are always sent with every search.
     */
    @POST("v1/locale_posts/search")
    fun searchPosts(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Body calendarDateFilterData: CalendarDateFilterData
    ): Call<CalendarShortPostResponse>

    /**
     * Same paging scheme as searchPosts, but with an event filter body and an event response type.
     */
    @POST("v1/locale_events/search")
    fun searchEvents(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Body calendarEventFilterData: CalendarEventFilterData
    ): Call<CalendarEventResponse>
}
