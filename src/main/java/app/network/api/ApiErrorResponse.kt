/*
 * Wraps a failed Retrofit response together with its parsed error body. The URL and status code
 * are captured when the object is built, and the readable message is built only when first read.
 */
package app.network.api

import okhttp3.HttpUrl
import retrofit2.Response

data class ApiErrorResponse<out T : Any?>(private val response: Response<out T?>, val errorBody: T?) {
    val url: HttpUrl = response.raw().request.url

    val code: Int = response.code()

    /**
     * Falls back to the numeric code when the status message is null or empty, e.g. code 404 with
     * path /v1/read gives "HTTP status code: 404. Request path: /v1/read.".
     */
    val message by lazy {
        val statusMessage = response.message()
        val path = response.raw().request.url.encodedPath

        if (statusMessage.isNullOrEmpty()) "HTTP status code: ${response.code()}. Request path: $path."
        else "HTTP status message: $statusMessage. Request path: $path."
    }
}
