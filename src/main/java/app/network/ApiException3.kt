package app.network

import com.mimenex.trading.data.types.Error
import okhttp3.HttpUrl

/**
 * Exception thrown when an API request fails with an error response.
 *
 * This exception is a specific type of `Throwable` that includes additional
 * information about the failed [requestUrl], the [code], and a list of API [errors].
 *
 * @param message The detailed message describing the error.
 * @property code The HTTP status code of the failed response.
 * @property requestUrl The URL of the API request that failed.
 * @property errors A list of specific [Error] objects returned by the API, if any.
 */
class ApiException3 constructor(
    message: String,
    private val code: Int,
    private val requestUrl: HttpUrl,
    private val errors: List<Error>?,
): Throwable(message = message)
