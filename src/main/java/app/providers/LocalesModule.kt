/*
 * Dagger bindings for loading locales and error translations. TranslationRepository takes
 * ApiServices and, together with the resource loader, storage and expiration validator, feeds two
 * separate repositories: LocalesRepository behind LocaleUseCase and TranslationsRepository behind
 * ErrorTranslationsUseCase. LocaleSyncLauncher then takes both use cases along with AppScope. No
 * method carries a scope annotation, so Dagger calls a provider again for each injection point.
 * Resolving the launcher, for instance, builds TranslationRepository and ResourcesLocalesLoader
 * twice, once per repository.
 */
package app.providers

import android.content.Context
import network.ApiServices
import app.providers.AppScope
import app.locale.DealErrorMessages
import app.locale.ErrorTranslationsUseCase
import app.locale.LocaleSyncLauncher
import app.providers.LocaleUseCase
import app.locale.LocalesRepository
import app.locale.LocaleStore
import app.locale.TranslationRepository
import app.locale.TranslationsRepository
import app.providers.AppLoadingLogger
import app.payments2.PaymentAvailabilityConfig
import app.validation.ExpirationValidator
import com.google.gson.Gson
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader
import dagger.Module
import dagger.Provides

@Module
internal object LocalesModule {

    /**
     * Takes the same four dependencies as provideLocalesStore but returns TranslationsRepository,
     * which ErrorTranslationsUseCase uses. The two repositories are separate objects.
     */
    @Provides
    fun provideLocalesRepository(
        localesStorage: LocaleStore,
        remoteLocalesLoader: TranslationRepository,
        resourcesLocalesLoader: ResourcesLocalesLoader,
        expirationValidator: ExpirationValidator
    ): TranslationsRepository {
        return TranslationsRepository(
            localesStorage,
            remoteLocalesLoader,
            resourcesLocalesLoader,
            expirationValidator
        )
    }

    /**
     * Resolving this pulls in LocaleUseCase and ErrorTranslationsUseCase, and through them both
     * repositories. So one request builds most of this module's graph.
     */
    @Provides
    fun provideLocalesController(
        scope: AppScope,
        localeUseCase: LocaleUseCase,
        errorTranslationsUseCase: ErrorTranslationsUseCase
    ): LocaleSyncLauncher {
        return LocaleSyncLauncher(
            scope,
            localeUseCase,
            errorTranslationsUseCase
        )
    }

    /**
     * Both repository providers take this loader, so each of them gets its own instance built from
     * the same Context and Gson.
     */
    @Provides
    fun provideResourcesLocalesLoader(
        context: Context,
        gson: Gson
    ): ResourcesLocalesLoader {
        return ResourcesLocalesLoader(
            context,
            gson
        )
    }

    /**
     * Only provideLocalesCache consumes this LocalesRepository; the error-translation path goes
     * through TranslationsRepository instead.
     */
    @Provides
    fun provideLocalesStore(
        localesStorage: LocaleStore,
        remoteLocalesLoader: TranslationRepository,
        resourcesLocalesLoader: ResourcesLocalesLoader,
        expirationValidator: ExpirationValidator
    ): LocalesRepository {
        return LocalesRepository(
            localesStorage,
            remoteLocalesLoader,
            resourcesLocalesLoader,
            expirationValidator
        )
    }

    /**
     * Combines Context with PaymentAvailabilityConfig, and the result reaches
     * ErrorTranslationsUseCase under the parameter name errorTranslationsRedefiner.
     */
    @Provides
    fun provideLocalesAvailability(
        context: Context,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig
    ): DealErrorMessages {
        return DealErrorMessages(context, paymentsAvailabilityConfig)
    }

    /**
     * Gives LocaleUseCase its LocalesRepository plus Context; LocaleSyncLauncher is its consumer
     * in this module.
     */
    @Provides
    fun provideLocalesCache(
        context: Context,
        localesRepository: LocalesRepository
    ): LocaleUseCase {
        return LocaleUseCase(context, localesRepository)
    }

    /**
     * The only binding in this module that takes ApiServices, paired here with AppLoadingLogger;
     * both repository providers request it.
     */
    @Provides
    fun provideRemoteLocalesLoader(
        apiServiceProvider: ApiServices,
        appLoadingLogger: AppLoadingLogger
    ): TranslationRepository {
        return TranslationRepository(apiServiceProvider, appLoadingLogger)
    }

    /**
     * Joins TranslationsRepository with DealErrorMessages; LocaleSyncLauncher receives the result
     * alongside LocaleUseCase.
     */
    @Provides
    fun provideErrorTranslations(
        errorTranslationsRepository: TranslationsRepository,
        errorTranslationsRedefiner: DealErrorMessages
    ): ErrorTranslationsUseCase {
        return ErrorTranslationsUseCase(
            errorTranslationsRepository,
            errorTranslationsRedefiner
        )
    }
}
