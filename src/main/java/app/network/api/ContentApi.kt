/*
 * Retrofit endpoints for static and cashier content. The suspend methods return their parsed body
 * directly, while error translations and static pages come back as Call objects that send nothing
 * until the caller executes or enqueues them.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.CashierDependenciesResponse
import com.mimenex.trading.data.rest.api.response.CashierResourcesResponse
import com.mimenex.trading.data.rest.api.response.ContentResponse
import com.mimenex.trading.data.rest.api.response.ErrorTranslationsResponse

import okhttp3.ResponseBody

import retrofit2.Call

import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.GET

interface ContentApi {
    /**
     * Streaming leaves the body unbuffered, so the caller must read and close the ResponseBody.
     * With encoded = true, slashes in path are kept, so "img/a.png" stays two path segments.
     */
    @Streaming
    @GET("{path}")
    suspend fun downloadResource(@Path(value = "path", encoded = true) path: String): ResponseBody?

    @GET("cashier-dependencies.json")
    suspend fun getCashierDependencies(): CashierDependenciesResponse?

    @GET("{path}")
    suspend fun getCashierResource(@Path(value = "path", encoded = true) path: String): CashierResourcesResponse?

    @GET("{locale}/static/translations/errors-messages.json")
    fun getErrorTranslations(@Path("locale") locale: String): Call<ErrorTranslationsResponse?>

    /**
     * Locale and page fill two separate path segments, so "en" and "faq" give en/static/faq.
     */
    @GET("{locale}/static/{page}")
    fun getStaticContent(@Path("locale") locale: String, @Path("page") page: String): Call<ContentResponse?>
}
