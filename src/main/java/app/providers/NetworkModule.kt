/*
 * Builds the app's networking objects: cookie jars, two API clients, a cache clearer, the Android
 * key store and a mutual-TLS chain. In that chain, HostConfigRepository (from Gson and remote
 * config) feeds MtlsSocketCredentialsProvider together with MtlsSslContextProvider and
 * MtlsKeyStoreManager, and that provider then feeds WebViewClientCertHandler. Both API clients
 * take an executor, a Gson converter, a Cache and a log config, and each reads the response-cache
 * feature flag when it is built. CookieSyncController takes both clients, so they must exist
 * before it.
 */
package app.providers

import dagger.Lazy
import app.api2.EndpointProvider
import app.api2.HostConfigRepository
import app.auth.ConfigRepositories
import app.browser.tabs.DataConversionExceptionRepository
import retrofit2.converter.gson.GsonConverterFactory
import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase
import logging.LogConfig
import app.mtls.MtlsKeyStoreManager
import app.mtls.MtlsSocketCredentialsProvider
import app.mtls.MtlsSslContextProvider
import app.mtls.WebViewClientCertHandler
import network.ApiServices
import app.network.CookieClearer
import app.network.CookieSyncController
import app.network.CookieSynchronizer
import app.network.EducationApiClient
import app.network.InMemoryCookieJar
import app.network.api.CacheClearer
import app.network3.AuthInterceptor
import app.network3.DeviceHeaderInterceptor
import app.network3.IdempotencyKeyInterceptor
import app.network3.LocaleHeaderInterceptor
import NorraFen.RemoteConfig
import com.google.gson.Gson
import java.net.CookieManager
import java.security.KeyStore
import java.util.concurrent.Executor
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar

/**
 * Holds no state, and every function builds a new object on each call, so whether instances are
 * shared is up to whoever calls these functions.
 */
internal object NetworkModule {

    /**
     * The response-cache flag is read once here and passed in as a Boolean, so turning
     * HTTP_RESPONSE_CACHE_INTERCEPTOR on or off later does not change a client already built.
     */
    fun provideApiClient(
        commonInterceptor: DeviceHeaderInterceptor,
        authTokenInterceptor: AuthInterceptor,
        idempotencyInterceptor: IdempotencyKeyInterceptor,
        callbackExecutor: Executor,
        gsonConverterFactory: GsonConverterFactory,
        cache: Cache,
        logConfig: LogConfig,
        cookieJar: CookieJar,
        inMemoryCookieJar: InMemoryCookieJar,
        featureFlagsUseCase: FeatureFlagsUseCase,
        dataConversionExceptionRepository: DataConversionExceptionRepository
    ): ApiServices =
        ApiServices(
            commonInterceptor = commonInterceptor,
            authTokenInterceptor = authTokenInterceptor,
            idempotencyInterceptor = idempotencyInterceptor,
            callbackExecutor = callbackExecutor,
            gsonConverterFactory = gsonConverterFactory,
            cache = cache,
            logConfig = logConfig,
            cookieJar = cookieJar,
            inMemoryCookieJar = inMemoryCookieJar,
            isTrafficCaching = featureFlagsUseCase.isEnabled(FeatureFlag.HTTP_RESPONSE_CACHE_INTERCEPTOR),
            dataConversionExceptionRepository = dataConversionExceptionRepository
        )

    /**
     * Each call makes a fresh java.net.CookieManager with its default in-memory store, wrapped so
     * OkHttp can use it, and cookies are not shared with a jar from another call.
     */
    fun provideCookieJar(): CookieJar {
        val cookieManager = CookieManager()
        return JavaNetCookieJar(cookieManager)
    }

    fun provideInMemoryCookieJar(): InMemoryCookieJar {
        return InMemoryCookieJar()
    }

    /**
     * The key store arrives as a dagger Lazy, so it is only created and loaded when get() is
     * called on it.
     */
    fun provideMtlsKeyStoreManager(
        keyStore: Lazy<KeyStore>
    ): MtlsKeyStoreManager =
        MtlsKeyStoreManager(keyStore)

    /**
     * Takes the key store manager as a parameter, so that manager must be provided before this SSL
     * context provider.
     */
    fun provideMtlsCertificateParser(
        mtlsKeyStoreManager: MtlsKeyStoreManager,
        keyStore: Lazy<KeyStore>
    ): MtlsSslContextProvider =
        MtlsSslContextProvider(mtlsKeyStoreManager, keyStore)

    fun provideCacheStorage(
        cache: Cache
    ): CacheClearer =
        CacheClearer(cache)

    /**
     * Joins the host config, the SSL context provider and the key store manager into the
     * credentials provider that provideMtlsCredentialsRepository passes on.
     */
    fun provideMtlsClientConfig(
        apiHostConfig: HostConfigRepository,
        mtlsCertificateParser: MtlsSslContextProvider,
        mtlsKeyStoreManager: MtlsKeyStoreManager
    ): MtlsSocketCredentialsProvider =
        MtlsSocketCredentialsProvider(
            apiHostConfig = apiHostConfig,
            mtlsCertificateParser = mtlsCertificateParser,
            mtlsKeyStoreManager = mtlsKeyStoreManager
        )

    fun provideApiHostConfig(
        gson: Gson,
        remoteConfigLoader: RemoteConfig
    ): HostConfigRepository =
        HostConfigRepository(gson, remoteConfigLoader)

    /**
     * Unlike provideApiClient, it receives only LocaleHeaderInterceptor and no cookie jars, and
     * its cache flag is likewise fixed at build time.
     */
    fun provideEducationApiClient(
        educationInterceptor: LocaleHeaderInterceptor,
        callbackExecutor: Executor,
        logConfig: LogConfig,
        gsonConverterFactory: GsonConverterFactory,
        cache: Cache,
        featureFlagsUseCase: FeatureFlagsUseCase,
        dataConversionExceptionRepository: DataConversionExceptionRepository
    ): EducationApiClient =
        EducationApiClient(
            educationInterceptor = educationInterceptor,
            callbackExecutor = callbackExecutor,
            gsonConverterFactory = gsonConverterFactory,
            cache = cache,
            logConfig = logConfig,
            isTrafficCaching = featureFlagsUseCase.isEnabled(FeatureFlag.HTTP_RESPONSE_CACHE_INTERCEPTOR),
            dataConversionExceptionRepository = dataConversionExceptionRepository
        )

    /**
     * The last link of the mTLS chain, pairing the config repositories with the socket credentials
     * provider.
     */
    fun provideMtlsCredentialsRepository(
        configRepository: ConfigRepositories,
        mtlsCredentialsRepository: MtlsSocketCredentialsProvider
    ): WebViewClientCertHandler =
        WebViewClientCertHandler(
            configRepository = configRepository,
            mtlsCredentialsRepository = mtlsCredentialsRepository
        )

    fun provideSessionState(): CookieClearer =
        CookieClearer()

    /**
     * Builds a CookieSyncController, not an interceptor, from remote config, the endpoint
     * provider, CookieSynchronizer and both API clients.
     */
    fun provideCommonInterceptor(
        remoteConfigLoader: RemoteConfig,
        apiProvider: EndpointProvider,
        apiServiceProvider: ApiServices,
        articlesApiServiceProvider: EducationApiClient,
        cookieInitializer: CookieSynchronizer
    ): CookieSyncController =
        CookieSyncController(
            remoteConfigLoader = remoteConfigLoader,
            apiProvider = apiProvider,
            apiServiceProvider = apiServiceProvider,
            articlesApiServiceProvider = articlesApiServiceProvider,
            cookieInitializer = cookieInitializer
        )

    /**
     * load(null) initializes the Android key store, which keeps its keys in the system and so
     * takes no input stream or password, and the KeyStore cannot be used until it is loaded.
     */
    fun provideKeyStore(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
}
