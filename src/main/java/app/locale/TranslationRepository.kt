/*
 * Fetches locales from the main API service and error translations for one locale from the static
 * service. Requests are logged to the shared request log store, and a failed translation fetch is
 * rethrown with its URL.
 */
package app.locale

import app.startup.RequestLogStore
import app.cookies.awaitResponse
import app.cookies.fetchErrorTranslations
import retrofit2.Call
import app.cookies.requestUrl
import app.network.ApiServices
import app.network.RequestException
import com.mimenex.trading.data.rest.api.response.ErrorTranslations
import com.mimenex.trading.data.rest.api.response.ErrorTranslationsResponse
import com.mimenex.trading.data.rest.api.response.LocalesResponse
import com.mimenex.trading.data.types.Locales

class TranslationRepository(
    private val apiServiceProvider: ApiServices,
    private val appLoadingLogger: RequestLogStore
) {
    suspend fun fetchLocales(): Locales {
        val deferred = apiServiceProvider.apiService.getLocales()
        // LOADING is recorded before awaiting, so the start time comes first; if awaiting throws,
        // no SUCCESS entry follows.
        appLoadingLogger.recordUrl(
            deferred.requestUrl,
            status = RequestLogStore.RequestStatus.LOADING,
            startTimeMs = System.currentTimeMillis()
        )
        val response = deferred.awaitResponse(appLoadingLogger)
        appLoadingLogger.recordUrl(
            deferred.requestUrl,
            status = RequestLogStore.RequestStatus.SUCCESS,
            endTimeMs = System.currentTimeMillis()
        )
        // The cast throws ClassCastException if the awaited response is any other type.
        return (response as LocalesResponse).data
    }

    suspend fun fetchErrorTranslations(locale: String): ErrorTranslations {
        val deferred = apiServiceProvider.staticService.getErrorTranslations(locale)
        try {
            @Suppress("UNCHECKED_CAST")
            val response = (deferred as Call<ErrorTranslationsResponse>).fetchErrorTranslations(appLoadingLogger)
            return response.errors
        } catch (e: Throwable) {
            // Any failure, including a failed cast, is wrapped together with the request URL.
            throw RequestException(e, deferred.requestUrl)
        }
    }
}
