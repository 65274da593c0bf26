/*
 * Declares Retrofit calls for countries, locales and the platform config, each of which may parse
 * to null.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.ConfigResponse
import com.mimenex.trading.data.rest.api.response.CountriesResponse
import com.mimenex.trading.data.rest.api.response.LocalesResponse
import retrofit2.Call
import retrofit2.http.GET

interface ConfigApi {
    @GET("countries")
    fun getCountries(): Call<CountriesResponse?>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/platform/v3/config")
    fun getConfig(): Call<ConfigResponse?>

    @GET("locales")
    fun getLocales(): Call<LocalesResponse?>
}
