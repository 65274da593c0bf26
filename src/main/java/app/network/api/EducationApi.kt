/*
 * Declares Retrofit calls that fetch the Android-specific education tags and posts.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.EducationPostsResponse
import com.mimenex.trading.data.rest.api.response.EducationTagsResponse
import retrofit2.Call
import retrofit2.http.GET

interface EducationApi {
    @GET("v1/education-tags/android")
    fun getEducationTags(): Call<EducationTagsResponse>

    @GET("v1/education-posts/android")
    fun getEducationPosts(): Call<EducationPostsResponse?>
}
