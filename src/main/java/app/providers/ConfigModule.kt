package app.providers

import android.content.Context
import app.providers.ApiServiceProvider
import kotlinx.coroutines.CoroutineScope
import app.startup.RequestLogStore
import app.install.InstallConversionStore
import authconfig.ProviderNames
import com.google.gson.Gson
import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader
import com.mimenex.trading.modules.config.ResourcesConfigLoader
import app.auth.AuthConfigLoader
import app.auth.ConfigLoader
import app.auth.AuthConfigRepository
import app.auth.AuthConfigCache
import app.auth.ConfigRepositories
import app.auth.ConfigSyncManager
import app.auth.ConfigCache
import app.flags.FeatureFlags
import app.providers.PaymentsRestrictionConfig
import app.payments2.PaymentAvailabilityConfig
import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker
import app.misarex.restriction.MisaRexProvider
import app.misarex.restriction.FttRestriction
import app.misarex.restriction.MisaRexComparator
import app.misarex.restriction.ElleLorUseCase
import app.misarex.restriction.MisaRexAvailability
import lottery.flags.LotteryFeatureGate

/**
 * Every function calls a constructor directly, so each call returns a new instance. Nothing here
 * caches, so sharing one object between consumers is up to the caller.
 */
object ConfigModule {

    fun provideApiConfigLoader(
        apiServiceProvider: ApiServiceProvider,
        appLoadingLogger: RequestLogStore
    ): ConfigLoader {
        return ConfigLoader(apiServiceProvider, appLoadingLogger)
    }

    fun provideDefaultMisaRexProvider(
        remoteConfigLoader: RemoteConfig
    ): MisaRexProvider {
        return MisaRexProvider(remoteConfigLoader)
    }

    fun provideResourcesAuthConfigLoader(
        context: Context,
        gson: Gson
    ): ResourcesAuthConfigLoader {
        return ResourcesAuthConfigLoader(context, gson)
    }

    /**
     * Returns ProviderNames built over AuthConfigRepository. That repository in turn needs both
     * auth loaders and AuthConfigCache, so those are built first.
     */
    fun provideAuthConfigService(
        authConfigRepository: AuthConfigRepository
    ): ProviderNames {
        return ProviderNames(authConfigRepository)
    }

    fun provideTradingToolsAvailabilityConfig(
        featureToggle: FeatureFlags,
        fttRestrictionConfig: FttRestriction,
        configRepository: ConfigRepositories,
        remoteConfigLoader: RemoteConfig,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker
    ): MisaRexAvailability {
        // Needs ConfigRepositories and RemoteConfig, so it can only be built after
        // provideConfigRepository. Arguments go by position in the order listed.
        return MisaRexAvailability(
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
        return ResourcesConfigLoader(context, gson)
    }

    /**
     * Depends on ConfigRepositories, so provideConfigRepository has to run before this.
     */
    fun provideConfigUpdater(
        scope: CoroutineScope,
        configRepository: ConfigRepositories
    ): ConfigSyncManager {
        return ConfigSyncManager(scope, configRepository)
    }

    fun provideInstallTradingToolsUseCase(
        installConversionUseCase: InstallConversionStore,
        defaultMisaRexProvider: MisaRexProvider,
        trafficTypeConfig: LotteryFeatureGate
    ): MisaRexComparator {
        return MisaRexComparator(
            installConversionUseCase,
            defaultMisaRexProvider,
            trafficTypeConfig
        )
    }

    fun provideApiAuthConfigLoader(
        apiServiceProvider: ApiServiceProvider,
        appLoadingLogger: RequestLogStore
    ): AuthConfigLoader {
        return AuthConfigLoader(apiServiceProvider, appLoadingLogger)
    }

    fun provideConfigRepository(
        scope: CoroutineScope,
        apiConfigLoader: ConfigLoader,
        resourcesConfigLoader: ResourcesConfigLoader,
        privateConfigStorage: ConfigCache,
    ): ConfigRepositories {
        // Arguments are passed by position and must keep the constructor's order: scope, API
        // loader, resources loader, storage. Both loaders have to exist first, so this follows
        // provideApiConfigLoader and provideResourcesConfigLoader.
        return ConfigRepositories(
            scope,
            apiConfigLoader,
            resourcesConfigLoader,
            privateConfigStorage,
        )
    }

    fun provideTradingToolsAvailabilityChecker(
        configRepository: ConfigRepositories,
        fttRestrictionConfig: FttRestriction,
        tradingToolsAvailabilityConfig: MisaRexAvailability
    ): ElleLorUseCase {
        // MisaRexAvailability already holds ConfigRepositories and FttRestriction,
        // yet the checker also takes both directly. The config must therefore be built before the
        // checker.
        return ElleLorUseCase(
            configRepository,
            fttRestrictionConfig,
            tradingToolsAvailabilityConfig,
        )
    }

    fun providePaymentsRestrictionProvider(
        remoteConfigLoader: RemoteConfig,
        paymentsRestrictionConfig: PaymentsRestrictionConfig,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker
    ): PaymentAvailabilityConfig {
        return PaymentAvailabilityConfig(
            remoteConfigLoader,
            paymentsRestrictionConfig,
            reviewerModeAvailabilityUseCase
        )
    }

    fun provideAuthConfigRepository(
        apiAuthConfigLoader: AuthConfigLoader,
        resourcesAuthConfigLoader: ResourcesAuthConfigLoader,
        authConfigStorage: AuthConfigCache
    ): AuthConfigRepository {
        // Order is API loader, resources loader, storage, the same as the parameters. Swapping the
        // two loaders would not compile because their types differ.
        return AuthConfigRepository(
            apiAuthConfigLoader,
            resourcesAuthConfigLoader,
            authConfigStorage
        )
    }
}
