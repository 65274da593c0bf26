/*
 * Builds the configuration and auth-configuration objects the app wires together, one factory
 * function per type. Each function passes its parameters straight into a constructor and returns a
 * fresh instance, with no caching or shared state. Two chains run through it. In the first,
 * ApiConfigLoader and ResourcesConfigLoader, together with PrivateConfigStorage, feed
 * ConfigRepository, which then feeds ConfigUpdater, TradingToolsAvailabilityConfig and
 * TradingToolsAvailabilityChecker. In the second, ApiAuthConfigLoader, ResourcesAuthConfigLoader
 * and AuthConfigStorage feed AuthConfigRepository, which feeds GoogleProviderNames. Callers must
 * invoke the providers in dependency order, not in the order they appear here, and must pass the
 * same instance wherever one object is meant to be shared.
 */
package app.providers

import android.content.Context
import network.ApiServices
import app.providers.AppScope
import app.providers.AppLoadingLogger
import app.providers.InstallConversionUseCase
import app.auth.google.GoogleProviderNames
import com.google.gson.Gson
import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader
import com.mimenex.trading.modules.config.ResourcesConfigLoader
import app.providers.ApiAuthConfigLoader
import app.providers.ApiConfigLoader
import app.auth.AuthConfigRepository
import app.providers.AuthConfigStorage
import app.auth.ConfigRepositories as ConfigRepository
import app.providers.ConfigUpdater
import app.providers.PrivateConfigStorage
import app.providers.FeatureToggle
import app.providers.PaymentsRestrictionConfig
import app.providers.PaymentsRestrictionProvider
import app.providers.RemoteConfigLoader
import app.providers.ReviewerModeAvailabilityUseCase
import app.providers.DefaultMisaRexProvider
import app.providers.FttRestrictionConfig
import app.providers.InstallTradingToolsUseCase
import app.providers.TradingToolsAvailabilityChecker
import app.providers.TradingToolsAvailabilityConfig
import app.providers.TrafficTypeConfig

/**
 * Holds no fields, so every provider is a plain constructor call; calling one twice yields two
 * separate objects, and keeping a single ConfigRepository or RemoteConfigLoader across consumers
 * is up to the caller.
 */
internal object ConfigModule {

    fun provideApiConfigLoader(
        apiServiceProvider: ApiServices,
        appLoadingLogger: AppLoadingLogger
    ): ApiConfigLoader {
        // Takes the same ApiServices and AppLoadingLogger argument types as
        // provideApiAuthConfigLoader; this loader is the network source handed to
        // provideConfigRepository as its second argument.
        return ApiConfigLoader(apiServiceProvider, appLoadingLogger)
    }

    fun provideDefaultMisaRexProvider(
        remoteConfigLoader: RemoteConfigLoader
    ): DefaultMisaRexProvider {
        // The result is an input to provideInstallTradingToolsUseCase, so a RemoteConfigLoader has
        // to exist before the install-time trading tools use case can be built.
        return DefaultMisaRexProvider(remoteConfigLoader)
    }

    fun provideResourcesAuthConfigLoader(
        context: Context,
        gson: Gson
    ): ResourcesAuthConfigLoader {
        // Resource-backed counterpart of ApiAuthConfigLoader; both go into
        // provideAuthConfigRepository alongside AuthConfigStorage.
        return ResourcesAuthConfigLoader(context, gson)
    }

    /**
     * Returns GoogleProviderNames built over AuthConfigRepository. That repository in turn needs both
     * auth loaders and AuthConfigStorage, so those are built first.
     */
    fun provideAuthConfigService(
        authConfigRepository: AuthConfigRepository
    ): GoogleProviderNames {
        return GoogleProviderNames(authConfigRepository)
    }

    fun provideTradingToolsAvailabilityConfig(
        featureToggle: FeatureToggle,
        fttRestrictionConfig: FttRestrictionConfig,
        configRepository: ConfigRepository,
        remoteConfigLoader: RemoteConfigLoader,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
    ): TradingToolsAvailabilityConfig {
        // Needs ConfigRepositories and RemoteConfig, so it can only be built after
        // provideConfigRepository. Arguments go by position in the order listed.
        return TradingToolsAvailabilityConfig(
            featureToggle,
            fttRestrictionConfig,
            configRepository,
            remoteConfigLoader,
            reviewerModeAvailabilityUseCase
        )
    }

    fun provideResourcesConfigLoader(
        context: Context,
        gson: Gson,
    ): ResourcesConfigLoader {
        // Takes the same Context and Gson inputs as the auth resources loader, but this one feeds
        // the general ConfigRepository rather than AuthConfigRepository.
        return ResourcesConfigLoader(context, gson)
    }

    fun provideConfigUpdater(
        scope: AppScope,
        configRepository: ConfigRepository
    ): ConfigUpdater {
        // ConfigRepository here is the aliased app.auth.ConfigRepositories type, so it has to come
        // from provideConfigRepository first; the AppScope is the same type that provider takes as
        // its first argument.
        return ConfigUpdater(scope, configRepository)
    }

    fun provideInstallTradingToolsUseCase(
        installConversionUseCase: InstallConversionUseCase,
        defaultMisaRexProvider: DefaultMisaRexProvider,
        trafficTypeConfig: TrafficTypeConfig
    ): InstallTradingToolsUseCase {
        // DefaultMisaRexProvider comes from provideDefaultMisaRexProvider, so a RemoteConfigLoader
        // precedes this; InstallConversionUseCase and TrafficTypeConfig are not built by this
        // module.
        return InstallTradingToolsUseCase(
            installConversionUseCase,
            defaultMisaRexProvider,
            trafficTypeConfig
        )
    }

    fun provideApiAuthConfigLoader(
        apiServiceProvider: ApiServices,
        appLoadingLogger: AppLoadingLogger
    ): ApiAuthConfigLoader {
        // Network source for auth config; it becomes the first argument to
        // provideAuthConfigRepository.
        return ApiAuthConfigLoader(apiServiceProvider, appLoadingLogger)
    }

    fun provideConfigRepository(
        scope: AppScope,
        apiConfigLoader: ApiConfigLoader,
        resourcesConfigLoader: ResourcesConfigLoader,
        privateConfigStorage: PrivateConfigStorage,
    ): ConfigRepository {
        // Arguments are positional, so scope, API loader, resources loader and storage must stay
        // in this order to match the constructor. The returned instance is the one
        // provideConfigUpdater, provideTradingToolsAvailabilityConfig and
        // provideTradingToolsAvailabilityChecker take, so it sits at the root of the general
        // config chain.
        return ConfigRepository(
            scope,
            apiConfigLoader,
            resourcesConfigLoader,
            privateConfigStorage,
        )
    }

    fun provideTradingToolsAvailabilityChecker(
        configRepository: ConfigRepository,
        fttRestrictionConfig: FttRestrictionConfig,
        tradingToolsAvailabilityConfig: TradingToolsAvailabilityConfig
    ): TradingToolsAvailabilityChecker {
        // MisaRexAvailability already holds ConfigRepositories and FttRestriction,
        // yet the checker also takes both directly. The config must therefore be built before the
        // checker.
        return TradingToolsAvailabilityChecker(
            configRepository,
            fttRestrictionConfig,
            tradingToolsAvailabilityConfig,
        )
    }

    fun providePaymentsRestrictionProvider(
        remoteConfigLoader: RemoteConfigLoader,
        paymentsRestrictionConfig: PaymentsRestrictionConfig,
        reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
    ): PaymentsRestrictionProvider {
        // Shares RemoteConfigLoader and ReviewerModeAvailabilityUseCase with
        // TradingToolsAvailabilityConfig; none of its three inputs come from another provider in
        // this module, so no other provider here has to run first.
        return PaymentsRestrictionProvider(
            remoteConfigLoader,
            paymentsRestrictionConfig,
            reviewerModeAvailabilityUseCase
        )
    }

    fun provideAuthConfigRepository(
        apiAuthConfigLoader: ApiAuthConfigLoader,
        resourcesAuthConfigLoader: ResourcesAuthConfigLoader,
        authConfigStorage: AuthConfigStorage
    ): AuthConfigRepository {
        // Positional order is API loader, resources loader, storage, mirroring the
        // loader-then-storage layout of provideConfigRepository but without the AppScope argument.
        return AuthConfigRepository(
            apiAuthConfigLoader,
            resourcesAuthConfigLoader,
            authConfigStorage
        )
    }
}
