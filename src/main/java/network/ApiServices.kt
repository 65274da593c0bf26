/*
 * Builds one Retrofit proxy per backend API, each on its own OkHttpClient, and exposes them as
 * lateinit properties that callers can read but only this class can assign. The three public init
 * methods run independently: initStaticServices sets the two content services,
 * initAbPlatformServices the two AB-platform services, and initApiServices the other twenty-three.
 * Reading a property before its method has run throws UninitializedPropertyAccessException. Every
 * client gets the same device-header interceptor, 20 s timeouts and optional mutual-TLS, cache and
 * logging, and token-bearing clients also add the auth interceptor. Retrofit wraps each client
 * with the same error-handling call adapter and JSON converter.
 */
package network

import android.net.Uri
import app.api.status.StatusApi
import app.api.status.StatusGridApi
import app.network.api.AuthApi
import app.network.api.AccountsApi
import app.network.api.BundlesApi
import app.network.api.CalendarApi
import app.network.api.ClickStreamApi
import app.network.api.ClickStreamApi2
import app.network.api.ContentApi
import app.network.api.ConfigApi
import app.network.api.DealsApi
import app.network.api.ErrorHandlingCallAdapterFactory
import app.network.api.LotteryApi
import app.network.api.MarathonApi
import app.network.api.MarketApi
import app.network.api.ParticipationApi
import app.network.api.PaymentsApi
import app.network.api.PassportProfileApi
import app.network.api.InviteFriendApi
import app.network.api.RiskFreeTradesApi
import app.network.api.RoDealsApi
import app.network.api.StoryApi
import app.network.api.ObriVexApi
import app.network.api.TradingApi
import app.network.api.VerificationApi
import app.network.api.WhatsNewApi
import app.network3.AuthInterceptor
import app.network3.CacheControlInterceptor
import app.network3.DeviceHeaderInterceptor
import app.network3.IdempotencyKeyInterceptor
import abtest.AbPlatformSettings
import app.mtls.HostCredentials
import app.api2.EndpointProvider
import app.browser.tabs.DataConversionExceptionRepository
import logging.LogConfig
import app.network.InMemoryCookieJar

import com.mimenex.trading.data.converters.JsonConverterFactory
import com.mimenex.trading.network.rest.AuthorizedAbPlatformApiService
import com.mimenex.trading.network.rest.UnauthorizedAbPlatformApiService

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Holds the collaborators that every client below reuses: the same interceptor instances, one
 * Cache object, both cookie jars, and the executor and repository handed to each
 * ErrorHandlingCallAdapterFactory. Because these instances are shared, any state kept inside an
 * interceptor or cookie jar is seen by every client that registers it. The constructor is
 * internal, so only code in the same Kotlin module can create an instance. isTrafficCaching is
 * fixed for the object's lifetime, while logConfig.enabled and logConfig.level are read again each
 * time a client is built.
 */
class ApiServices internal constructor(
    private val commonInterceptor : DeviceHeaderInterceptor,
    private val authTokenInterceptor : AuthInterceptor,
    private val idempotencyInterceptor : IdempotencyKeyInterceptor,
    private val callbackExecutor : Executor,
    private val gsonConverterFactory: retrofit2.Converter.Factory,
    private val cache: Cache,
    private val logConfig: LogConfig,
    private val cookieJar: CookieJar,
    private val inMemoryCookieJar: InMemoryCookieJar,
    private val isTrafficCaching: Boolean,
    private val dataConversionExceptionRepository: DataConversionExceptionRepository,
) {

    /**
     * ConfigApi on the public platform/ path, built without the auth interceptor. initApiServices
     * assigns it as its first step.
     */
    lateinit var apiService: ConfigApi
        private set
    /**
     * Reports only whether apiService has been assigned. Because apiService is the first property
     * initApiServices sets, true means only that this method got past its first client. It says
     * nothing about the properties set by initStaticServices or initAbPlatformServices, so those
     * need their own ordering guarantee before they are read.
     */
    val isApiServiceInitialized get() = ::apiService.isInitialized
    /**
     * TradingApi on the platform/private/ path with the auth interceptor. paymentsApiService uses
     * the same base URL, but its client also carries the in-memory cookie jar.
     */
    lateinit var authorizedApiService: TradingApi
        private set
    /**
     * StatusGridApi here and StatusApi below share the statuses-system/ base URL. This one is
     * built without the auth interceptor and the other one with it.
     */
    lateinit var unauthorizedStatusesSystemApiService: StatusGridApi
        private set
    lateinit var staticService: ContentApi
        private set
    /**
     * The authorized and unauthorized AB-platform services share the ab-platform/ base URL but
     * take separate call timeouts from AbPlatformSettings. Only the authorized one adds the token
     * interceptor.
     */
    lateinit var authorizedAbPlatformApiService: AuthorizedAbPlatformApiService
        private set
    lateinit var paymentsApiService: PaymentsApi
        private set
    lateinit var bankApiService: AccountsApi
        private set
    lateinit var authorizedStatusesSystemApiService: StatusApi
        private set
    /**
     * MarathonApi is served from the scorer/ path; the property name follows the path, not the
     * interface.
     */
    lateinit var scorerApiService: MarathonApi
        private set
    /**
     * ClickStreamApi and ClickStreamApi2 both target clickstream/. ClickStreamApi is the variant
     * built without the token interceptor.
     */
    lateinit var unauthorizedClickStreamApiService: ClickStreamApi
        private set
    lateinit var lotteryApiService: LotteryApi
        private set
    lateinit var unauthorizedAbPlatformApiService: UnauthorizedAbPlatformApiService
        private set
    lateinit var userVerificationApiService: VerificationApi
        private set
    /**
     * RiskFreeTradesApi on the bo/ path, with the token interceptor.
     */
    lateinit var boApiService: RiskFreeTradesApi
        private set
    /**
     * RoDealsApi is built with the same bo-deals-history/ base URL as boTradesApiService, on a
     * separate client with identical settings.
     */
    lateinit var roTradesApiService: RoDealsApi
        private set
    /**
     * ObriVexApi is served from the top-traders/ path, with the token interceptor.
     */
    lateinit var obriVexApiService: ObriVexApi
        private set
    /**
     * PassportProfileApi and AuthApi both use passport/ and register the same cookieJar instance.
     * Only PassportProfileApi adds the token interceptor.
     */
    lateinit var authorizedPassportApiService: PassportProfileApi
        private set
    lateinit var marketApiService: MarketApi
        private set
    lateinit var inviteFriendApiService: InviteFriendApi
        private set
    lateinit var authorizedClickStreamApiService: ClickStreamApi2
        private set
    /**
     * BundlesApi is the second client built by initStaticServices. Its base URL is the host
     * prefixed with a., not a service path.
     */
    lateinit var mobileStaticService: BundlesApi
        private set
    /**
     * ParticipationApi on the promo-ftd/ path, with the token interceptor.
     */
    lateinit var promoFtdApiService: ParticipationApi
        private set
    lateinit var boTradesApiService: DealsApi
        private set
    lateinit var storiesApiService: StoryApi
        private set
    lateinit var unauthorizedPassportApiService: AuthApi
        private set
    lateinit var newsApiService: WhatsNewApi
        private set
    lateinit var calendarApiService: CalendarApi
        private set

    /**
     * Produces the base URL for a service's authenticated endpoints by adding serviceName, then
     * private, then an empty segment. The empty segment leaves a trailing slash, which Retrofit
     * requires at the end of a base URL path; without it Retrofit.Builder.baseUrl throws
     * IllegalArgumentException. Example: an apiUrl with an empty path and serviceName platform
     * yields the path /platform/private/. Uri.Builder.appendPath encodes each segment, so a
     * serviceName containing a slash becomes one encoded segment, not two path levels.
     */
    private fun buildPrivateServiceUrl(apiUrl: String, serviceName: String): String {
        return Uri.parse(apiUrl).buildUpon()
            .appendPath(serviceName)
            .appendPath("private")
            .appendPath("")
            .build()
            .toString()
    }

    private fun buildServiceUrl(apiUrl: String, serviceName: String): String {
        return Uri.parse(apiUrl).buildUpon()
            .appendPath(serviceName)
            .appendPath("")
            .build()
            .toString()
    }

    /**
     * Builds the two content clients, staticService for ContentApi and mobileStaticService for
     * BundlesApi, and assigns both. Each call constructs fresh OkHttpClient instances, each with
     * its own connection pool and dispatcher, and replaces any services assigned before. Clients
     * from an earlier call are not shut down here. Neither client adds the token interceptor.
     * Nothing here reads state set by the other two init methods, so the three can be called in
     * any order.
     */
    fun initStaticServices(hostCredentials: HostCredentials) {
        // Null means the client keeps OkHttp's default TLS setup. Non-null switches it to the
        // supplied socket factory and trust manager below.
        val mtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        val serviceUrl = EndpointProvider.server ?: ("https://" + hostCredentials.host)
        // connectTimeout and readTimeout of 20000 ms cap each connect attempt and each socket read
        // at 20 s. callTimeout 0 turns off OkHttp's whole-call deadline, so a response that keeps
        // streaming is never cut off. retryOnConnectionFailure(true) lets OkHttp retry on another
        // route or connection after some connection failures. commonInterceptor is added first, so
        // every later interceptor and the logger see the request after it has run.
        val okHttpClientBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        // OkHttp needs the X509TrustManager together with the socket factory to check the server's
        // certificate chain. Both are taken from the same credentials object so that they match.
        // In this branch the client presents whatever client certificate the factory holds.
        if (mtlsSocketCredentials != null) {
            okHttpClientBuilder.sslSocketFactory(
                mtlsSocketCredentials.sslSocketFactory,
                mtlsSocketCredentials.x509TrustManager
            )
        }

        // The shared Cache is attached only when traffic caching is on; without it the client has
        // no HTTP cache at all. CacheControlInterceptor receives the API interface class and the
        // base URL, here ContentApi and serviceUrl. It is added after commonInterceptor and before
        // the logger, so it runs between them.
        if (isTrafficCaching) {
            okHttpClientBuilder
                .cache(cache)
                .addInterceptor(CacheControlInterceptor(ContentApi::class.java, serviceUrl))
        }

        // The logger is added last among the application interceptors, so the log shows the
        // request after every earlier interceptor has changed it. A new HttpLoggingInterceptor is
        // created for each client, with its level copied from logConfig at build time.
        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        // build() takes a snapshot of the builder, so later changes to okHttpClientBuilder do not
        // reach this client.
        val okHttpClient = okHttpClientBuilder.build()

        // create returns a proxy that sends every ContentApi call through okHttpClient. The
        // error-handling call adapter gets callbackExecutor and dataConversionExceptionRepository,
        // and JsonConverterFactory wraps the injected converter factory. Every Retrofit instance
        // in this class registers these two in the same way.
        staticService = Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(ContentApi::class.java)

        // Reads the same credentials again, so the mobile client uses the same mutual-TLS setup as
        // the content client.
        val mobileMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        val mobileServiceUrl = EndpointProvider.server ?: ("https://a." + hostCredentials.host)
        val mobileOkHttpClientBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (mobileMtlsSocketCredentials != null) {
            mobileOkHttpClientBuilder.sslSocketFactory(
                mobileMtlsSocketCredentials.sslSocketFactory,
                mobileMtlsSocketCredentials.x509TrustManager
            )
        }

        // Uses the same Cache instance as the content client, with the interceptor keyed to
        // BundlesApi and mobileServiceUrl.
        if (isTrafficCaching) {
            mobileOkHttpClientBuilder
                .cache(cache)
                .addInterceptor(CacheControlInterceptor(BundlesApi::class.java, mobileServiceUrl))
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            mobileOkHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val mobileOkHttpClient = mobileOkHttpClientBuilder.build()

        // This is the last assignment in the method, so if any step above throws, staticService
        // may already be set while mobileStaticService is not.
        mobileStaticService = Retrofit.Builder()
            .baseUrl(mobileServiceUrl)
            .client(mobileOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(BundlesApi::class.java)
    }

    /**
     * Builds the unauthorized and authorized AB-platform clients from the same host and
     * credentials. Unlike every other client, both take their callTimeout from AbPlatformSettings.
     * A whole AB-platform call is therefore cut off after that many milliseconds, even while data
     * is still arriving. A value of 0 means no limit, and a negative value makes OkHttp throw
     * IllegalArgumentException. Each call replaces both properties with services on new clients.
     */
    fun initAbPlatformServices(
        hostCredentials: HostCredentials,
        abPlatformSettings: AbPlatformSettings
    ) {
        val mtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        val serviceUrl = buildServiceUrl(hostCredentials.host, "ab-platform")

        // This timeout applies only to the unauthorized client; the authorized client reads
        // authorizedCallTimeoutMs below.
        val publicServiceCallTimeout = abPlatformSettings.unauthorizedCallTimeoutMs
        val okHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(publicServiceCallTimeout, TimeUnit.MILLISECONDS)

        if (mtlsSocketCredentials != null) {
            okHttpBuilder.sslSocketFactory(
                mtlsSocketCredentials.sslSocketFactory,
                mtlsSocketCredentials.x509TrustManager
            )
        }

        // Cache control here is keyed to UnauthorizedAbPlatformApiService, even though both AB
        // clients use the same base URL.
        if (isTrafficCaching) {
            okHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        UnauthorizedAbPlatformApiService::class.java,
                        serviceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            okHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val okHttpClient = okHttpBuilder.build()

        unauthorizedAbPlatformApiService = Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(UnauthorizedAbPlatformApiService::class.java)

        // Computes the same ab-platform/ URL again. The two AB services differ only in call
        // timeout, the token interceptor, and the interface passed to CacheControlInterceptor and
        // create.
        val authorizedMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        val authorizedServiceUrl = buildServiceUrl(hostCredentials.host, "ab-platform")
        val authorizedServiceCallTimeout = abPlatformSettings.authorizedCallTimeoutMs
        val authorizedOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(authorizedServiceCallTimeout, TimeUnit.MILLISECONDS)

        if (authorizedMtlsSocketCredentials != null) {
            authorizedOkHttpBuilder.sslSocketFactory(
                authorizedMtlsSocketCredentials.sslSocketFactory,
                authorizedMtlsSocketCredentials.x509TrustManager
            )
        }

        // The token interceptor goes after commonInterceptor and before cache control and logging,
        // so those two already see its changes to the request. Without this line,
        // AuthorizedAbPlatformApiService requests would match the unauthorized client's except for
        // timeout and cache key.
        authorizedOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            authorizedOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        AuthorizedAbPlatformApiService::class.java,
                        authorizedServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            authorizedOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val authorizedOkHttpClient = authorizedOkHttpBuilder.build()

        // Assigned last, so a failure while building this client leaves
        // unauthorizedAbPlatformApiService set and this property unset.
        authorizedAbPlatformApiService = Retrofit.Builder()
            .baseUrl(authorizedServiceUrl)
            .client(authorizedOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(AuthorizedAbPlatformApiService::class.java)
    }

    /**
     * Builds the remaining twenty-three services, one client each, in a fixed order, and assigns
     * each property as soon as its client is ready. If a step throws, earlier properties stay
     * assigned and later ones are never set. All base URLs come from buildServiceUrl or
     * buildPrivateServiceUrl on hostCredentials.host, with no EndpointProvider override, and every
     * client uses callTimeout 0. Four clients leave out authTokenInterceptor: apiService and the
     * unauthorized passport, statuses and clickstream clients. Only the bank client adds
     * idempotencyInterceptor, and only the payments client and the two passport clients set a
     * cookie jar.
     */
    fun initApiServices(hostCredentials: HostCredentials) {

        // Each block below reads hostCredentials.mtlsSocketCredentials into its own local, so all
        // twenty-three clients get the same credentials.
        val mtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // Public platform path: an empty-path host gives /platform/.
        val serviceUrl = buildServiceUrl(hostCredentials.host, "platform")
        val okHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (mtlsSocketCredentials != null) {
            okHttpBuilder.sslSocketFactory(
                mtlsSocketCredentials.sslSocketFactory,
                mtlsSocketCredentials.x509TrustManager
            )
        }

        // Cache control for this client is keyed to ConfigApi and the public platform URL.
        if (isTrafficCaching) {
            okHttpBuilder
                .cache(cache)
                .addInterceptor(CacheControlInterceptor(ConfigApi::class.java, serviceUrl))
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            okHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val okHttpClient = okHttpBuilder.build()

        // This is the first property assigned in this method, and the one isApiServiceInitialized
        // checks.
        apiService = Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(ConfigApi::class.java)

        val authorizedMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // Private path: an empty-path host gives /platform/private/, the same base URL that
        // paymentsApiService uses later.
        val authorizedServiceUrl = buildPrivateServiceUrl(hostCredentials.host, "platform")
        val authorizedOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (authorizedMtlsSocketCredentials != null) {
            authorizedOkHttpBuilder.sslSocketFactory(
                authorizedMtlsSocketCredentials.sslSocketFactory,
                authorizedMtlsSocketCredentials.x509TrustManager
            )
        }

        // With this line the platform/private/ client sends authenticated requests, while
        // apiService above reaches platform/ without the token interceptor.
        authorizedOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            authorizedOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        TradingApi::class.java,
                        authorizedServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            authorizedOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val authorizedOkHttpClient = authorizedOkHttpBuilder.build()

        authorizedApiService = Retrofit.Builder()
            .baseUrl(authorizedServiceUrl)
            .client(authorizedOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(TradingApi::class.java)

        val authorizedNewsMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // News is served from news/ with the token interceptor, not from the platform path.
        val newsServiceUrl = buildServiceUrl(hostCredentials.host, "news")
        val authorizedNewsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (authorizedNewsMtlsSocketCredentials != null) {
            authorizedNewsOkHttpBuilder.sslSocketFactory(
                authorizedNewsMtlsSocketCredentials.sslSocketFactory,
                authorizedNewsMtlsSocketCredentials.x509TrustManager
            )
        }

        authorizedNewsOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            authorizedNewsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        WhatsNewApi::class.java,
                        newsServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            authorizedNewsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val authorizedNewsOkHttpClient = authorizedNewsOkHttpBuilder.build()

        newsApiService = Retrofit.Builder()
            .baseUrl(newsServiceUrl)
            .client(authorizedNewsOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(WhatsNewApi::class.java)

        val userVerificationMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // The hyphenated service name is one path segment, so an empty-path host gives
        // /user-verification/.
        val userVerificationServiceUrl = buildServiceUrl(hostCredentials.host, "user-verification")
        val userVerificationOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (userVerificationMtlsSocketCredentials != null) {
            userVerificationOkHttpBuilder.sslSocketFactory(
                userVerificationMtlsSocketCredentials.sslSocketFactory,
                userVerificationMtlsSocketCredentials.x509TrustManager
            )
        }

        userVerificationOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            userVerificationOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        VerificationApi::class.java,
                        userVerificationServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            userVerificationOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val userVerificationOkHttpClient = userVerificationOkHttpBuilder.build()

        userVerificationApiService = Retrofit.Builder()
            .baseUrl(userVerificationServiceUrl)
            .client(userVerificationOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(VerificationApi::class.java)

        val boTradesMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // Both this client and the roTrades client below use bo-deals-history/.
        val boTradesServiceUrl = buildServiceUrl(hostCredentials.host, "bo-deals-history")
        val boTradesOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (boTradesMtlsSocketCredentials != null) {
            boTradesOkHttpBuilder.sslSocketFactory(
                boTradesMtlsSocketCredentials.sslSocketFactory,
                boTradesMtlsSocketCredentials.x509TrustManager
            )
        }

        boTradesOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            boTradesOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        DealsApi::class.java,
                        boTradesServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            boTradesOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val boTradesOkHttpClient = boTradesOkHttpBuilder.build()

        boTradesApiService = Retrofit.Builder()
            .baseUrl(boTradesServiceUrl)
            .client(boTradesOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(DealsApi::class.java)

        val roTradesMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // Same base URL as boTradesServiceUrl. The two clients differ only in the interface passed
        // to CacheControlInterceptor and to create.
        val roTradesServiceUrl = buildServiceUrl(hostCredentials.host, "bo-deals-history")
        val roTradesOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (roTradesMtlsSocketCredentials != null) {
            roTradesOkHttpBuilder.sslSocketFactory(
                roTradesMtlsSocketCredentials.sslSocketFactory,
                roTradesMtlsSocketCredentials.x509TrustManager
            )
        }

        roTradesOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            roTradesOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        RoDealsApi::class.java,
                        roTradesServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            roTradesOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val roTradesOkHttpClient = roTradesOkHttpBuilder.build()

        roTradesApiService = Retrofit.Builder()
            .baseUrl(roTradesServiceUrl)
            .client(roTradesOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(RoDealsApi::class.java)

        val scorerMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // scorer/ base URL for MarathonApi.
        val scorerUrl = buildServiceUrl(hostCredentials.host, "scorer")

        val scorerMtlsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (scorerMtlsSocketCredentials != null) {
            scorerMtlsOkHttpBuilder.sslSocketFactory(
                scorerMtlsSocketCredentials.sslSocketFactory,
                scorerMtlsSocketCredentials.x509TrustManager
            )
        }

        scorerMtlsOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            scorerMtlsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        MarathonApi::class.java,
                        scorerUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            scorerMtlsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val okHttpScorerMtlsClient = scorerMtlsOkHttpBuilder.build()

        scorerApiService = Retrofit.Builder()
            .baseUrl(scorerUrl)
            .client(okHttpScorerMtlsClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(MarathonApi::class.java)

        val mobileMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // Payments reuse the private platform URL, the same base as authorizedApiService.
        val mobileServiceUrl = buildPrivateServiceUrl(hostCredentials.host, "platform")
        // Local copy of the inMemoryCookieJar property, read by the cookie-jar step below.
        val inMemoryCookieJar = inMemoryCookieJar
        val okHttpPaymentsClientBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (mobileMtlsSocketCredentials != null) {
            okHttpPaymentsClientBuilder.sslSocketFactory(
                mobileMtlsSocketCredentials.sslSocketFactory,
                mobileMtlsSocketCredentials.x509TrustManager
            )
        }

        okHttpPaymentsClientBuilder.addInterceptor(authTokenInterceptor)

        // With a jar installed, OkHttp passes each response's cookies to the jar's
        // saveFromResponse and asks loadForRequest before each request. authorizedApiService uses
        // the same base URL but has no cookie jar, so it never reads or writes this jar. OkHttp's
        // default jar keeps no cookies.
        if (inMemoryCookieJar != null) {
            okHttpPaymentsClientBuilder.cookieJar(inMemoryCookieJar)
        }

        if (isTrafficCaching) {
            okHttpPaymentsClientBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        PaymentsApi::class.java,
                        mobileServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            okHttpPaymentsClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val okHttpPaymentsClient = okHttpPaymentsClientBuilder.build()

        paymentsApiService = Retrofit.Builder()
            .baseUrl(mobileServiceUrl)
            .client(okHttpPaymentsClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(PaymentsApi::class.java)

        val unauthorizedPassportMTLSSocketCredentials = hostCredentials.mtlsSocketCredentials
        // passport/ base URL for AuthApi, with the shared cookieJar and no token interceptor.
        val unauthorizedPassportUrl = buildServiceUrl(hostCredentials.host, "passport")
        val unauthorizedPassportCookieJar = cookieJar
        val unauthorizedPassportOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (unauthorizedPassportMTLSSocketCredentials != null) {
            unauthorizedPassportOkHttpBuilder.sslSocketFactory(
                unauthorizedPassportMTLSSocketCredentials.sslSocketFactory,
                unauthorizedPassportMTLSSocketCredentials.x509TrustManager
            )
        }

        // The authorized passport client below registers the same jar instance, so both passport
        // clients read and write one cookie store through it.
        if (unauthorizedPassportCookieJar != null) {
            unauthorizedPassportOkHttpBuilder.cookieJar(unauthorizedPassportCookieJar)
        }

        if (isTrafficCaching) {
            unauthorizedPassportOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        AuthApi::class.java,
                        unauthorizedPassportUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            unauthorizedPassportOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val unauthorizedPassportOkHttpClient = unauthorizedPassportOkHttpBuilder.build()

        unauthorizedPassportApiService = Retrofit.Builder()
            .baseUrl(unauthorizedPassportUrl)
            .client(unauthorizedPassportOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(AuthApi::class.java)

        val authorizedPassportMTLSSocketCredentials = hostCredentials.mtlsSocketCredentials
        // Same passport/ URL and jar as the unauthorized client. This one adds the token
        // interceptor and keys caching to PassportProfileApi.
        val authorizedPassportUrl = buildServiceUrl(hostCredentials.host, "passport")
        val authorizedPassportCookieJar = cookieJar
        val authorizedPassportOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (authorizedPassportMTLSSocketCredentials != null) {
            authorizedPassportOkHttpBuilder.sslSocketFactory(
                authorizedPassportMTLSSocketCredentials.sslSocketFactory,
                authorizedPassportMTLSSocketCredentials.x509TrustManager
            )
        }

        // The token interceptor is added before the jar is set, but the jar is not an interceptor,
        // so this order does not change when cookies apply. OkHttp loads cookies in its own bridge
        // step, after all application interceptors have run.
        authorizedPassportOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (authorizedPassportCookieJar != null) {
            authorizedPassportOkHttpBuilder.cookieJar(authorizedPassportCookieJar)
        }

        if (isTrafficCaching) {
            authorizedPassportOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        PassportProfileApi::class.java,
                        authorizedPassportUrl
                    )
                )
        }

        // The logger is an application interceptor and runs before OkHttp's bridge step, so it
        // does not show the Cookie header that the jar adds.
        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            authorizedPassportOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val authorizedPassportOkHttpClient = authorizedPassportOkHttpBuilder.build()

        authorizedPassportApiService = Retrofit.Builder()
            .baseUrl(authorizedPassportUrl)
            .client(authorizedPassportOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(PassportProfileApi::class.java)

        val inviteFriendMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // invite-friend/ base URL for InviteFriendApi, with the token interceptor.
        val inviteFriendServiceUrl = buildServiceUrl(hostCredentials.host, "invite-friend")
        val inviteFriendOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (inviteFriendMtlsSocketCredentials != null) {
            inviteFriendOkHttpBuilder.sslSocketFactory(
                inviteFriendMtlsSocketCredentials.sslSocketFactory,
                inviteFriendMtlsSocketCredentials.x509TrustManager
            )
        }

        inviteFriendOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            inviteFriendOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        InviteFriendApi::class.java,
                        inviteFriendServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            inviteFriendOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val inviteFriendOkHttpClient = inviteFriendOkHttpBuilder.build()

        inviteFriendApiService = Retrofit.Builder()
            .baseUrl(inviteFriendServiceUrl)
            .client(inviteFriendOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(InviteFriendApi::class.java)

        val obriVexMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // ObriVexApi uses top-traders/, with the token interceptor.
        val obriVexServiceUrl = buildServiceUrl(hostCredentials.host, "top-traders")
        val obriVexOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (obriVexMtlsSocketCredentials != null) {
            obriVexOkHttpBuilder.sslSocketFactory(
                obriVexMtlsSocketCredentials.sslSocketFactory,
                obriVexMtlsSocketCredentials.x509TrustManager
            )
        }

        obriVexOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            obriVexOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        ObriVexApi::class.java,
                        obriVexServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            obriVexOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val obriVexOkHttpClient = obriVexOkHttpBuilder.build()

        obriVexApiService = Retrofit.Builder()
            .baseUrl(obriVexServiceUrl)
            .client(obriVexOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(ObriVexApi::class.java)

        val storiesMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // stories/ base URL for StoryApi, with the token interceptor.
        val storiesUrl = buildServiceUrl(hostCredentials.host, "stories")

        val storiesMtlsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (storiesMtlsSocketCredentials != null) {
            storiesMtlsOkHttpBuilder.sslSocketFactory(
                storiesMtlsSocketCredentials.sslSocketFactory,
                storiesMtlsSocketCredentials.x509TrustManager
            )
        }

        storiesMtlsOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            storiesMtlsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        StoryApi::class.java,
                        storiesUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            storiesMtlsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val storiesOkHttpClient = storiesMtlsOkHttpBuilder.build()

        storiesApiService = Retrofit.Builder()
            .baseUrl(storiesUrl)
            .client(storiesOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(StoryApi::class.java)

        val tradingCalendarMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // trading-calendar/ base URL for CalendarApi, with the token interceptor.
        val tradingCalendarUrl = buildServiceUrl(hostCredentials.host, "trading-calendar")

        val tradingCalendarMtlsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (tradingCalendarMtlsSocketCredentials != null) {
            tradingCalendarMtlsOkHttpBuilder.sslSocketFactory(
                tradingCalendarMtlsSocketCredentials.sslSocketFactory,
                tradingCalendarMtlsSocketCredentials.x509TrustManager
            )
        }

        tradingCalendarMtlsOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            tradingCalendarMtlsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        CalendarApi::class.java,
                        tradingCalendarUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            tradingCalendarMtlsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val tradingCalendarOkHttpClient = tradingCalendarMtlsOkHttpBuilder.build()

        calendarApiService = Retrofit.Builder()
            .baseUrl(tradingCalendarUrl)
            .client(tradingCalendarOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(CalendarApi::class.java)

        val bankingClientMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // bank/ base URL for AccountsApi. This is the only client that registers
        // idempotencyInterceptor.
        val bankingClientServiceUrl = buildServiceUrl(hostCredentials.host, "bank")
        val bankingOkHttpClientBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (bankingClientMtlsSocketCredentials != null) {
            bankingOkHttpClientBuilder.sslSocketFactory(
                bankingClientMtlsSocketCredentials.sslSocketFactory,
                bankingClientMtlsSocketCredentials.x509TrustManager
            )
        }

        // Order matters for the bank client: commonInterceptor, then authTokenInterceptor, then
        // idempotencyInterceptor, then cache control and logging. OkHttp calls application
        // interceptors in that order on the way out, so idempotencyInterceptor sees the request
        // after the first two have changed it. Retries allowed by retryOnConnectionFailure happen
        // below the application interceptors, so a retried attempt reuses the request that left
        // idempotencyInterceptor instead of passing through it again.
        bankingOkHttpClientBuilder.addInterceptor(authTokenInterceptor)
        bankingOkHttpClientBuilder.addInterceptor(idempotencyInterceptor)

        if (isTrafficCaching) {
            bankingOkHttpClientBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        AccountsApi::class.java,
                        bankingClientServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            bankingOkHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val bankingOkHttpClient = bankingOkHttpClientBuilder.build()

        bankApiService = Retrofit.Builder()
            .baseUrl(bankingClientServiceUrl)
            .client(bankingOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(AccountsApi::class.java)

        val statusesSystemMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // statuses-system/ without the token interceptor, for StatusGridApi.
        val statusesSystemServiceUrl = buildServiceUrl(hostCredentials.host, "statuses-system")

        val statusesSystemMtlsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (statusesSystemMtlsSocketCredentials != null) {
            statusesSystemMtlsOkHttpBuilder.sslSocketFactory(
                statusesSystemMtlsSocketCredentials.sslSocketFactory,
                statusesSystemMtlsSocketCredentials.x509TrustManager
            )
        }

        if (isTrafficCaching) {
            statusesSystemMtlsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        StatusGridApi::class.java,
                        statusesSystemServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            statusesSystemMtlsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val statusesSystemOkHttpClient = statusesSystemMtlsOkHttpBuilder.build()

        unauthorizedStatusesSystemApiService = Retrofit.Builder()
            .baseUrl(statusesSystemServiceUrl)
            .client(statusesSystemOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(StatusGridApi::class.java)

        val authorizedStatusesSystemMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // Same statuses-system/ URL, this time with the token interceptor, for StatusApi.
        val authorizedStatusesSystemServiceUrl = buildServiceUrl(hostCredentials.host, "statuses-system")

        val authorizedStatusesSystemMtlsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (authorizedStatusesSystemMtlsSocketCredentials != null) {
            authorizedStatusesSystemMtlsOkHttpBuilder.sslSocketFactory(
                authorizedStatusesSystemMtlsSocketCredentials.sslSocketFactory,
                authorizedStatusesSystemMtlsSocketCredentials.x509TrustManager
            )
        }

        authorizedStatusesSystemMtlsOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            authorizedStatusesSystemMtlsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        StatusApi::class.java,
                        authorizedStatusesSystemServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            authorizedStatusesSystemMtlsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val authorizedStatusesSystemOkHttpClient = authorizedStatusesSystemMtlsOkHttpBuilder.build()

        authorizedStatusesSystemApiService = Retrofit.Builder()
            .baseUrl(authorizedStatusesSystemServiceUrl)
            .client(authorizedStatusesSystemOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(StatusApi::class.java)

        val lotteryClientMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // lottery/ base URL for LotteryApi, with the token interceptor.
        val lotteryClientServiceUrl = buildServiceUrl(hostCredentials.host, "lottery")
        val lotteryOkHttpClientBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (lotteryClientMtlsSocketCredentials != null) {
            lotteryOkHttpClientBuilder.sslSocketFactory(
                lotteryClientMtlsSocketCredentials.sslSocketFactory,
                lotteryClientMtlsSocketCredentials.x509TrustManager
            )
        }

        lotteryOkHttpClientBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            lotteryOkHttpClientBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        LotteryApi::class.java,
                        lotteryClientServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            lotteryOkHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val lotteryOkHttpClient = lotteryOkHttpClientBuilder.build()

        lotteryApiService = Retrofit.Builder()
            .baseUrl(lotteryClientServiceUrl)
            .client(lotteryOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(LotteryApi::class.java)

        val marketMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // benefit-market/ path for MarketApi, with the token interceptor.
        val marketServiceUrl = buildServiceUrl(hostCredentials.host, "benefit-market")
        val marketMtlsOkHttpClientBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (marketMtlsSocketCredentials != null) {
            marketMtlsOkHttpClientBuilder.sslSocketFactory(
                marketMtlsSocketCredentials.sslSocketFactory,
                marketMtlsSocketCredentials.x509TrustManager
            )
        }

        marketMtlsOkHttpClientBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            marketMtlsOkHttpClientBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        MarketApi::class.java,
                        marketServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            marketMtlsOkHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val marketOkHttpClient = marketMtlsOkHttpClientBuilder.build()

        marketApiService = Retrofit.Builder()
            .baseUrl(marketServiceUrl)
            .client(marketOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(MarketApi::class.java)

        val unauthorizedClickStreamMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // clickstream/ without the token interceptor, for ClickStreamApi. The ClickStreamApi2
        // client below uses the same URL with the token interceptor.
        val unauthorizedClickStreamServiceUrl = buildServiceUrl(hostCredentials.host, "clickstream")
        val unauthorizedClickStreamMtlsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (unauthorizedClickStreamMtlsSocketCredentials != null) {
            unauthorizedClickStreamMtlsOkHttpBuilder.sslSocketFactory(
                unauthorizedClickStreamMtlsSocketCredentials.sslSocketFactory,
                unauthorizedClickStreamMtlsSocketCredentials.x509TrustManager
            )
        }

        if (isTrafficCaching) {
            unauthorizedClickStreamMtlsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        ClickStreamApi::class.java,
                        unauthorizedClickStreamServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            unauthorizedClickStreamMtlsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val unauthorizedClickStreamOkHttpClient = unauthorizedClickStreamMtlsOkHttpBuilder.build()

        unauthorizedClickStreamApiService = Retrofit.Builder()
            .baseUrl(unauthorizedClickStreamServiceUrl)
            .client(unauthorizedClickStreamOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(ClickStreamApi::class.java)

        val authorizedClickStreamMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        val authorizedClickStreamServiceUrl = buildServiceUrl(hostCredentials.host, "clickstream")
        val authorizedClickStreamMtlsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (authorizedClickStreamMtlsSocketCredentials != null) {
            authorizedClickStreamMtlsOkHttpBuilder.sslSocketFactory(
                authorizedClickStreamMtlsSocketCredentials.sslSocketFactory,
                authorizedClickStreamMtlsSocketCredentials.x509TrustManager
            )
        }

        // This interceptor is the only difference in request handling between the two clickstream
        // clients; the cache key also differs.
        authorizedClickStreamMtlsOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            authorizedClickStreamMtlsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        ClickStreamApi2::class.java,
                        authorizedClickStreamServiceUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            authorizedClickStreamMtlsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val authorizedClickStreamOkHttpClient = authorizedClickStreamMtlsOkHttpBuilder.build()

        authorizedClickStreamApiService = Retrofit.Builder()
            .baseUrl(authorizedClickStreamServiceUrl)
            .client(authorizedClickStreamOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(ClickStreamApi2::class.java)

        val boMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // bo/ path for RiskFreeTradesApi, separate from the bo-deals-history/ path used by the two
        // deals clients.
        val boUrl = buildServiceUrl(hostCredentials.host, "bo")
        val boMtlsOkHttpClientBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (boMtlsSocketCredentials != null) {
            boMtlsOkHttpClientBuilder.sslSocketFactory(
                boMtlsSocketCredentials.sslSocketFactory,
                boMtlsSocketCredentials.x509TrustManager
            )
        }

        boMtlsOkHttpClientBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            boMtlsOkHttpClientBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        RiskFreeTradesApi::class.java,
                        boUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            boMtlsOkHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val boOkHttpClient = boMtlsOkHttpClientBuilder.build()

        boApiService = Retrofit.Builder()
            .baseUrl(boUrl)
            .client(boOkHttpClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(RiskFreeTradesApi::class.java)

        val promoFtdMtlsSocketCredentials = hostCredentials.mtlsSocketCredentials
        // promo-ftd/ base URL for ParticipationApi, with the token interceptor.
        val promoFtdUrl = buildServiceUrl(hostCredentials.host, "promo-ftd")

        val promoFtdMtlsOkHttpBuilder = OkHttpClient()
            .newBuilder()
            .addInterceptor(commonInterceptor)
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .callTimeout(0L, TimeUnit.MILLISECONDS)

        if (promoFtdMtlsSocketCredentials != null) {
            promoFtdMtlsOkHttpBuilder.sslSocketFactory(
                promoFtdMtlsSocketCredentials.sslSocketFactory,
                promoFtdMtlsSocketCredentials.x509TrustManager
            )
        }

        promoFtdMtlsOkHttpBuilder.addInterceptor(authTokenInterceptor)

        if (isTrafficCaching) {
            promoFtdMtlsOkHttpBuilder
                .cache(cache)
                .addInterceptor(
                    CacheControlInterceptor(
                        ParticipationApi::class.java,
                        promoFtdUrl
                    )
                )
        }

        if (logConfig.enabled) {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = logConfig.level
            promoFtdMtlsOkHttpBuilder.addInterceptor(httpLoggingInterceptor)
        }

        val okHttpPromoFtdClient = promoFtdMtlsOkHttpBuilder.build()

        // Last assignment in initApiServices; once this line completes, every property the method
        // owns is set.
        promoFtdApiService = Retrofit.Builder()
            .baseUrl(promoFtdUrl)
            .client(okHttpPromoFtdClient)
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(callbackExecutor, dataConversionExceptionRepository))
            .addConverterFactory(JsonConverterFactory(gsonConverterFactory))
            .build()
            .create(ParticipationApi::class.java)
    }

    companion object
}
