package app.network.api

import com.mimenex.trading.data.rest.api.response.CalendarEventResponse
import com.mimenex.trading.data.rest.api.response.CalendarPostResponse
import com.mimenex.trading.data.rest.api.response.CalendarShortPostResponse
import com.mimenex.trading.data.types.calendar.CalendarDateFilterData
import com.mimenex.trading.data.types.calendar.CalendarEventFilterData

import retrofit2.Call

import retrofit2.http.Body as BodyParam
import retrofit2.http.GET as GetMethod
import retrofit2.http.Path as PathParam
import retrofit2.http.POST as PostMethod
import retrofit2.http.Query as QueryParam

interface CalendarApi {

    /**
     * The name in PathParam must match the {postId} placeholder in the path.
     */
    @GetMethod("v1/locale_posts/{postId}")
    fun getPost(@PathParam("postId") postId: String): Call<CalendarPostResponse>

    /**
     * Both searches put the page and size in the query and the filter object in the POST body.
     */
    @PostMethod("v1/locale_posts/search")
    fun searchPosts(
        @QueryParam("page") page: Int,
        @QueryParam("size") size: Int,
        @BodyParam calendarDateFilterData: CalendarDateFilterData
    ): Call<CalendarShortPostResponse>

    @PostMethod("v1/locale_events/search")
    fun searchEvents(
        @QueryParam("page") page: Int,
        @QueryParam("size") size: Int,
        @BodyParam calendarEventFilterData: CalendarEventFilterData
    ): Call<CalendarEventResponse>
}
