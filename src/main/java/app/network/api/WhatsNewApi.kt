/*
 * Declares the Retrofit calls for the "what's new" feed, which page through posts, read a single
 * post, react to one, count unseen posts and mark posts read. The list and count calls take the
 * same category filter and registration timestamp, so the count should match what the list shows.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.rest.api.response.WhatsNewPostPreviewsResponse
import com.mimenex.trading.data.rest.api.response.WhatsNewPostResponse
import com.mimenex.trading.data.rest.api.response.WhatsNewUnseenCountResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PUT

interface WhatsNewApi {
    /**
     * Retrofit repeats categories[] once per list element, e.g. ["a","b"] gives
     * categories[]=a&categories[]=b, and an empty list sends no category parameter.
     */
    @GET("v2/posts")
    fun getWhatsNewPosts(@Query("page") page: Int,
                         @Query("size") size: Int,
                         @Query("categories[]") categories: List<String>,
                         @Query("user_registered_at") userRegisteredAt: String): Call<WhatsNewPostPreviewsResponse?>

    /**
     * The reaction string becomes a path segment, so it must be a value the server routes.
     */
    @PUT("v2/posts/{id}/{reaction}")
    fun reactToPost(@Path("id") id: String,
                    @Path("reaction") userReaction: String): Call<WhatsNewPostResponse?>

    @GET("v2/posts/count/unseen")
    fun getUnseenPostCount(@Query("categories[]") categories: List<String>,
                           @Query("user_registered_at") userRegisteredAt: String): Call<WhatsNewUnseenCountResponse?>

    @GET("v2/posts/{id}")
    fun getPost(@Path("id") id: String): Call<WhatsNewPostResponse?>

    @PUT("v2/posts/read")
    fun markPostsRead(): Call<EmptyResponse>
}
