package app.network

import android.net.Uri
import app.api2.EndpointProvider
import app.browser.tabs.DataConversionExceptionRepository
import logging.LogConfig
import app.network.api.EducationApi
import app.network.api.ErrorHandlingCallAdapterFactory
import app.network3.CacheControlInterceptor
import app.network3.LocaleHeaderInterceptor
import com.mimenex.trading.data.converters.JsonConverterFactory
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/* Creates the network client and exposes the Education API service.
 *
 * @param educationInterceptor              Interceptor added to every request of this client.
 * @param callbackExecutor                  Executor on which call callbacks are run.
 * @param gsonConverterFactory              Provides data binding through the GSON library.
 * @param cache                             Provides traffic caching.
 * @param logConfig                         Provides debug logging configuration.
 * @param isTrafficCaching                  Whether traffic caching is enabled.
 * @param dataConversionExceptionRepository Receives data conversion errors from API calls.
 */
class EducationApiClient internal constructor
(
    private val educationInterceptor: LocaleHeaderInterceptor,
    private val callbackExecutor: Executor,
    private val gsonConverterFactory: GsonConverterFactory,
    private val cache: Cache,
    private val logConfig: LogConfig,
    private val isTrafficCaching: Boolean,
    private val dataConversionExceptionRepository: DataConversionExceptionRepository,
) {
    /**
     * Instance of the Education API client.
     */
    lateinit var educationApiService: EducationApi
        // Reading this before the first connect() throws UninitializedPropertyAccessException;
        // every connect() call replaces it with a service bound to the new host.
        private set

    /**
     * Builds the URL for accessing the WordPress REST API JSON endpoint.
     *
     * @param apiUrl The URL to the root of the WordPress installation.
     * @return The URL for accessing the WordPress REST API JSON endpoint.
     */
    private fun buildWpJsonUrl(apiUrl: String): String {
        return Uri.parse(apiUrl).buildUpon().apply {
            appendPath("wp-json")
            appendPath("wp")
            appendPath("")
        }.build().toString()
    }

    /**
     * Builds the API services and initializes their connections.
     *
     * @param hostUrl The URL of the host to which the client should connect.
     */
    fun connect(hostUrl: String) {
        // hostUrl is a bare host with no scheme, because https is always prefixed here.
        val baseURL = buildWpJsonUrl(EndpointProvider.server?.let { "$it/" } ?: "https://$hostUrl/")

        // Both timeouts are 20000 ms, that is 20 seconds each.
        val httpClientBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(interceptor = educationInterceptor)
            // set connection timeout
            .connectTimeout(
                timeout = 20000,
                unit = TimeUnit.MILLISECONDS
            )
            // indicate an attempt should be made to retry if the initial connection failed
            .retryOnConnectionFailure(true)
            .readTimeout(
                timeout = 20000,
                unit = TimeUnit.MILLISECONDS,
            )

        // Add the traffic cache interceptor if traffic caching is enabled
        if (isTrafficCaching) {
            httpClientBuilder.cache(cache = cache)

            // It is given the same base URL the Retrofit instance uses, so both agree on which
            // requests belong to this API.
            httpClientBuilder.addInterceptor(
                interceptor = CacheControlInterceptor(
                    EducationApi::class.java,
                    baseURL
                )
            )
        }

        // Enable logging if requested
        if (logConfig.enabled) {
            val loggingInterceptor = HttpLoggingInterceptor()

            loggingInterceptor.level = logConfig.level

            // Added last, this interceptor runs after the locale and cache-control ones, so the
            // log shows the request as they left it.
            httpClientBuilder.addInterceptor(interceptor = loggingInterceptor)
        }

        // Each connect() builds a separate client, so any earlier service keeps its own.
        val client = httpClientBuilder.build()

        // Create the Retrofit instance for the Education API.
        educationApiService = Retrofit.Builder()
            .baseUrl(baseURL)
            .client(client)
            .addCallAdapterFactory(
                ErrorHandlingCallAdapterFactory(
                    callbackExecutor = callbackExecutor,
                    dataConversionExceptionRepository = dataConversionExceptionRepository,
                )
            )
            .addConverterFactory(JsonConverterFactory(
                converterFactory = gsonConverterFactory
            ))
            .build()
            .create<EducationApi>(EducationApi::class.java)
    }

    companion object
}
