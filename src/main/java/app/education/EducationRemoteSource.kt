/*
 * Fetches education tags and posts through the API client and returns the data list of each
 * response. Tag loading is recorded in RequestLogStore, with a LOADING entry before the await and
 * a SUCCESS entry after it; post loading is not logged here.
 */
package app.education

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.EducationApiClient
import app.startup.RequestLogStore
import com.mimenex.trading.data.rest.api.response.EducationPostsResponse
import com.mimenex.trading.data.rest.api.response.EducationTagsResponse
import com.mimenex.trading.data.types.EducationPost
import com.mimenex.trading.data.types.EducationTag

class EducationRemoteSource(
    private val articlesApiServiceProvider: EducationApiClient,
    appLoadingLogger: RequestLogStore
) {

    private val appLoadingLogger = appLoadingLogger

    suspend fun loadTags(): List<EducationTag> {
        val request = articlesApiServiceProvider.educationApiService.getEducationTags()
        appLoadingLogger.recordUrl(request.requestUrl, RequestLogStore.RequestStatus.LOADING, startTimeMs = System.currentTimeMillis())
        val result = request.awaitResponse<EducationTagsResponse>(appLoadingLogger)
        // This line runs only if awaitResponse returns normally, so a throwing request writes no
        // SUCCESS entry from this method.
        appLoadingLogger.recordUrl(request.requestUrl, RequestLogStore.RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
        return result.data
    }

    suspend fun loadPosts(): List<EducationPost> {
        val request = articlesApiServiceProvider.educationApiService.getEducationPosts()
        return request.awaitResponse<EducationPostsResponse>().data
    }

}
