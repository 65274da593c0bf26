/*
 * Retrofit endpoints for listing story previews, loading one story by id and marking it seen.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.rest.api.response.StoryPreviewsResponse
import com.mimenex.trading.data.rest.api.response.StoryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryApi {

    /**
     * Each category becomes a repeated categories[] query parameter, so an empty list sends none.
     */
    @GET("v1/stories")
    fun getStories(
        @Query("status") status: String,
        @Query("categories[]") categories: List<String>
    ): Call<StoryPreviewsResponse>

    @GET("v1/stories/{id}")
    fun getStory(@Path("id") id: Long): Call<StoryResponse>

    @POST("v1/stories/{id}/seen")
    fun markSeen(@Path("id") id: Long): Call<EmptyResponse>

}
