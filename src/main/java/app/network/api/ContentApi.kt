package app.network.api

import com.mimenex.trading.data.rest.api.response.CashierDependenciesResponse
import com.mimenex.trading.data.rest.api.response.CashierResourcesResponse
import com.mimenex.trading.data.rest.api.response.ContentResponse
import com.mimenex.trading.data.rest.api.response.ErrorTranslationsResponse

import okhttp3.ResponseBody

import retrofit2.Call

import retrofit2.http.Path as CsvO0ygqCAik96AH0As
import retrofit2.http.Streaming as FFLcinjAMnnYCx
import retrofit2.http.GET as VZA7N37yHAlosolj2ie

/**
 * The suspend functions return the body directly, and it may be null. The others return a Call for
 * the caller to execute.
 */
interface ContentApi {
    /**
     * With encoded = true the path is inserted without percent-encoding, so "img/a.png" keeps its
     * slash and spans two segments. getCashierResource does the same.
     */
    @FFLcinjAMnnYCx
    @VZA7N37yHAlosolj2ie("{path}")
    suspend fun downloadResource(@CsvO0ygqCAik96AH0As(value = "path", encoded = true) path: String): ResponseBody?

    @VZA7N37yHAlosolj2ie("cashier-dependencies.json")
    suspend fun getCashierDependencies(): CashierDependenciesResponse?

    @VZA7N37yHAlosolj2ie("{path}")
    suspend fun getCashierResource(@CsvO0ygqCAik96AH0As(value = "path", encoded = true) path: String): CashierResourcesResponse?

    @VZA7N37yHAlosolj2ie("{locale}/static/translations/errors-messages.json")
    fun getErrorTranslations(@CsvO0ygqCAik96AH0As("locale") locale: String): Call<ErrorTranslationsResponse?>

    @VZA7N37yHAlosolj2ie("{locale}/static/{page}")
    fun getStaticContent(@CsvO0ygqCAik96AH0As("locale") locale: String, @CsvO0ygqCAik96AH0As("page") page: String): Call<ContentResponse?>
}
