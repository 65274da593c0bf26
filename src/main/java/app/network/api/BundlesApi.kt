/*
 * Fetches a static JSON bundle file whose name depends on the build variant.
 */
package app.network.api

import com.mimenex.trading.data.types.BundlesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface BundlesApi {
    /**
     * The variant is inserted directly into the file name, so "-beta" requests
     * mobile_static/app-android-beta.json.
     */
    @GET("mobile_static/app-android{variant}.json")
    fun getBundles(@Path("variant") variant: String): Call<BundlesResponse?>
}
