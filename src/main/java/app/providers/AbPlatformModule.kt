/*
 * Builds the objects behind the A/B test platform: test loaders, test initializers, the manager
 * that holds them, a conversation checker, an activation runner and the prefs store. Every
 * function lives in the companion object and only constructs one object from its arguments,
 * keeping no state of its own. A loader made here feeds an initializer, which shares it with a new
 * repository. Named initializers then go into the manager, and the checker takes that manager.
 */
package app.providers

import ab.platform.AbPlatformInitializer
import ab.platform.AbPlatformManager
import ab.platform.AbPlatformServiceCreator
import ab.platform.ApiAbPlatformInitializer
import abtest.AbTestIdsProvider
import abtest.AbTestsLoader
import abtest.AbTestsRepository
import abtest.MultiConversationChecker
import bootstrap.activation.ActivationRunner
import bootstrap.activation.Activator
import auth.token2.TokenManager
import com.google.gson.Gson
import com.mimenex.trading.models.abplatform.AbPlatformPrefs
import app.providers.ApiServicesInitializer
import network.ApiServicesProvider
import NorraFen.RemoteConfig
import app.providers.AppLoadingLogger

/**
 * The class is never instantiated for its members, since all of its functions are companion
 * members.
 */
internal abstract class AbPlatformModule {

    companion object {

        fun createAbPlatformMediator(
            authTokenUseCase: TokenManager,
            abPlatformServices: Map<String, @JvmSuppressWildcards AbPlatformInitializer>
        ): AbPlatformManager {
            return AbPlatformManager(authTokenUseCase, abPlatformServices)
        }

        // Loads A/B tests through the authorized API service
        fun createAuthorizedAbTestsLoader(
            apiServiceProvider: ApiServicesProvider,
            apPlatformPrefs: AbPlatformPrefs,
            appLoadingLogger: AppLoadingLogger
        ): AbTestsLoader {
            return AbTestsLoader(
                apiServiceProvider::authorizedAbPlatformApiService,
                apPlatformPrefs,
                appLoadingLogger
            )
        }

        // Loads A/B tests through the unauthorized API service
        fun createUnauthorizedAbTestsLoader(
            apiServiceProvider: ApiServicesProvider,
            apPlatformPrefs: AbPlatformPrefs,
            appLoadingLogger: AppLoadingLogger
        ): AbTestsLoader {
            return AbTestsLoader(
                apiServiceProvider::unauthorizedAbPlatformApiService,
                apPlatformPrefs,
                appLoadingLogger
            )
        }

        fun createAbPlatformService(
            abTestsLoader: AbTestsLoader,
            abTestProvider: AbTestIdsProvider,
            apiServicesInitializer: ApiServicesInitializer
        ): AbPlatformInitializer {
            // The same loader goes both to the initializer and into a new repository, so both use
            // one loader.
            return ApiAbPlatformInitializer(
                abTestsLoader,
                AbTestsRepository(abTestsLoader, abTestProvider),
                apiServicesInitializer
            )
        }

        fun createRemoteConfigMediator(
            remoteConfigLoader: RemoteConfig,
            abPlatformMediator: AbPlatformManager
        ): MultiConversationChecker {
            return MultiConversationChecker(remoteConfigLoader, abPlatformMediator)
        }

        /**
         * The activator map is handed to the runner as is, with no copy made here.
         */
        fun createActivatorRegistry(activators: MutableMap<Activator.EntryPoint, Activator>):
                ActivationRunner {
            return ActivationRunner(activators)
        }

        fun createAbTestsService(
            abTestsLoader: AbTestsLoader,
            abTestProvider: AbTestIdsProvider,
            apiServicesInitializer: ApiServicesInitializer
        ): AbPlatformInitializer {
            // Takes the same inputs as createAbPlatformService but builds a different
            // AbPlatformInitializer implementation.
            return AbPlatformServiceCreator(
                abTestsLoader,
                AbTestsRepository(abTestsLoader, abTestProvider),
                apiServicesInitializer
            )
        }

        fun createAbPlatformPrefs(gson: Gson): AbPlatformPrefs {
            return AbPlatformPrefs(gson)
        }
    }
}
