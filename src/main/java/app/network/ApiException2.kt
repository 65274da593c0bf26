/*
 * Represents a failed API call with its status code, request URL and optional error list;
 * firstErrorMessage is null when that list is null or empty.
 */
package app.network

import com.mimenex.trading.data.types.Error
import okhttp3.HttpUrl

class ApiException2(
    message: String,
    val code: Int,
    val requestUrl: HttpUrl,
    val errors: List<Error>?,
) : Throwable(message) {

    val firstErrorMessage: String? get() = errors?.firstOrNull()?.errorMessage
}
