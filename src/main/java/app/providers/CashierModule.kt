/*
 * Builds the cashier dependency graph for Dagger, with every binding scoped @Singleton so each
 * type is created once per component. Web resources flow from ApiServices into CashierRepository,
 * then into WebResourcesRepository together with Context. That repository instance is handed to
 * both CashierPrefetcher and CashierRequestInterceptor. The interceptor is then combined with
 * WebViewClientCertHandler into CashierRequestHandler. One PrefetchConfig instance is shared by
 * the prefetcher, the interceptor and CashierUrlBuilder, and SupportNavigator is wired separately
 * from Context and SchemeLinkProcessor.
 */
package app.providers

import android.content.Context
import app.api2.EndpointProvider
import app.browser.tabs.CommonPreferences
import app.cashier.CashierUrlBuilder
import app.cashier.SupportNavigator
import app.cashier3.CashierPrefetcher
import app.cashier3.CashierRepository
import app.cashier3.CashierRequestInterceptor
import app.cashier3.WebResourcesRepository
import app.cashier3.PrefetchConfig
import NorraFen.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import app.core2.ServerTimeProvider
import app.deeplink.SchemeLinkProcessor
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import app.money.AliasProvider
import app.mtls.WebViewClientCertHandler
import network.ApiServices
import app.network3.DeviceHeaderInterceptor
import auth.token2.TokenManager
import cashier.webview.CashierRequestHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Declared as an object, so Dagger needs no module instance, and the order of the functions does
 * not matter: each value is built only after the values its parameters need.
 */
@Module
internal object CashierModule {
    /**
     * This one PrefetchConfig instance is shared by the prefetcher, the request interceptor and
     * CashierUrlBuilder, so all three read the same remote config and common preferences.
     */
    @Provides
    @Singleton
    fun provideCashierPrefetchConfig(
        remoteConfigLoader: RemoteConfig,
        commonPrefs: CommonPreferences
    ): PrefetchConfig {
        return PrefetchConfig(
            remoteConfigLoader = remoteConfigLoader,
            commonPrefs = commonPrefs
        )
    }

    /**
     * The CashierRepository parameter comes from provideCashierWebResourcesLoader further down;
     * Dagger resolves it by type whatever its position in the file.
     */
    @Provides
    @Singleton
    fun provideCashierWebResourcesRepository(
        context: Context,
        cashierWebResourcesLoader: CashierRepository
    ): WebResourcesRepository {
        return WebResourcesRepository(
            context = context,
            cashierWebResourcesLoader = cashierWebResourcesLoader
        )
    }

    /**
     * The returned CashierRequestHandler holds the same CashierRequestInterceptor singleton that
     * provideCashierWebResourcesUseCase creates, so it shares the interceptor's PrefetchConfig and
     * WebResourcesRepository.
     */
    @Provides
    @Singleton
    fun provideWebViewMtlsCertHandler(
        webViewMtlsCertUseCase: WebViewClientCertHandler,
        cashierWebResourcesUseCase: CashierRequestInterceptor
    ): CashierRequestHandler {
        return CashierRequestHandler(
            webViewMtlsCertUseCase = webViewMtlsCertUseCase,
            cashierWebResourcesUseCase = cashierWebResourcesUseCase
        )
    }

    /**
     * Base of the web-resources chain: CashierRepository feeds WebResourcesRepository,
     * which the prefetcher and CashierRequestInterceptor both receive as the same singleton
     * instance.
     */
    @Provides
    @Singleton
    fun provideCashierWebResourcesLoader(
        apiServiceProvider: ApiServices
    ): CashierRepository {
        return CashierRepository(
            apiServiceProvider = apiServiceProvider
        )
    }

    /**
     * The CoroutineScope comes from elsewhere in the graph, and ServerTimeProvider is the same
     * binding that CashierUrlBuilder receives.
     */
    @Provides
    @Singleton
    fun provideCashierWebResourcesPrefetcher(
        scope: CoroutineScope,
        cashierPrefetchConfig: PrefetchConfig,
        cashierWebResourcesRepository: WebResourcesRepository,
        serverTimeProvider: ServerTimeProvider
    ): CashierPrefetcher {
        return CashierPrefetcher(
            scope = scope,
            cashierPrefetchConfig = cashierPrefetchConfig,
            cashierWebResourcesRepository = cashierWebResourcesRepository,
            serverTimeProvider = serverTimeProvider,
        )
    }

    @Provides
    @Singleton
    @JvmName("provideCashierApi")
    internal fun provideCashierApi(
        context: Context,
        serverTimeProvider: ServerTimeProvider,
        apiProvider: EndpointProvider,
        commonInterceptor: DeviceHeaderInterceptor,
        appsflyerIdProvider: AliasProvider,
        deviceIdProvide: AliasProvider,
        advertisingIdLoader: AdvertisingIdLoader,
        googleAppInstanceIdPLoader: FirebaseInstanceIdLoader,
        cashierPrefetchConfig: PrefetchConfig,
        authTokenUseCase: TokenManager
    ): CashierUrlBuilder {
        // The ServerTimeProvider and PrefetchConfig passed here are the same singletons the
        // prefetcher gets, so URL building and prefetching read one configuration.
        return CashierUrlBuilder(
            context = context,
            serverTimeProvider = serverTimeProvider,
            apiProvider = apiProvider,
            commonInterceptor = commonInterceptor,
            appsflyerIdProvider = deviceIdProvide,
            deviceIdProvider = appsflyerIdProvider,
            advertisingIdLoader = advertisingIdLoader,
            instanceIdLoader = googleAppInstanceIdPLoader,
            cashierPrefetchConfig = cashierPrefetchConfig,
            authTokenUseCase = authTokenUseCase
        )
    }

    /**
     * The interceptor gets EndpointProvider along with the shared PrefetchConfig and
     * WebResourcesRepository, which are the same instances the prefetcher uses.
     */
    @Provides
    @Singleton
    fun provideCashierWebResourcesUseCase(
        apiProvider: EndpointProvider,
        cashierPrefetchConfig: PrefetchConfig,
        cashierWebResourcesRepository: WebResourcesRepository
    ): CashierRequestInterceptor {
        return CashierRequestInterceptor(
            apiProvider = apiProvider,
            cashierPrefetchConfig = cashierPrefetchConfig,
            cashierWebResourcesRepository = cashierWebResourcesRepository
        )
    }
	
	/**
	 * This binding sits outside the web-resources chain and depends only on Context and
	 * SchemeLinkProcessor.
	 */
	@Provides
    @Singleton
    fun provideAppLinkHandler(
        context: Context,
        linkObserver: SchemeLinkProcessor
    ): SupportNavigator {
        return SupportNavigator(
            context = context,
            linkObserver = linkObserver
        )
    }
}
