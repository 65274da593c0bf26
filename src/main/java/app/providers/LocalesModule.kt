package app.providers

import android.content.Context
import app.providers.ApiServiceProvider
import kotlinx.coroutines.CoroutineScope
import app.locale.DealErrorMessages
import app.locales.ErrorTranslationsManager
import app.locale.LocaleSyncLauncher
import app.locale.LocaleManager
import app.locale.LocalesRepository
import app.locales.LocalesStore
import app.locale.TranslationRepository
import app.locale.TranslationsRepository
import app.startup.RequestLogStore
import app.payments2.PaymentAvailabilityConfig
import app.validation.ExpirationValidator
import com.google.gson.Gson
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader
import dagger.Module
import dagger.Provides

@Module
object LocalesModule {

    /**
     * Takes the same four dependencies as provideLocalesStore but returns TranslationsRepository,
     * which ErrorTranslationsManager uses. The two repositories are separate objects.
     */
    @Provides
    fun provideLocalesRepository(
        localesStorage: LocalesStore,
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
     * Resolving this pulls in LocaleManager and ErrorTranslationsManager, and through them both
     * repositories. So one request builds most of this module's graph.
     */
    @Provides
    fun provideLocalesController(
        scope: CoroutineScope,
        localeUseCase: LocaleManager,
        errorTranslationsUseCase: ErrorTranslationsManager
    ): LocaleSyncLauncher {
        return LocaleSyncLauncher(
            scope,
            localeUseCase,
            errorTranslationsUseCase
        )
    }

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
     * LocalesRepository feeds LocaleManager. Its arguments match provideLocalesRepository, so a
     * change to one list usually belongs in the other.
     */
    @Provides
    fun provideLocalesStore(
        localesStorage: LocalesStore,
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

    @Provides
    fun provideLocalesAvailability(
        context: Context,
        paymentsAvailabilityConfig: PaymentAvailabilityConfig
    ): DealErrorMessages {
        return DealErrorMessages(context, paymentsAvailabilityConfig)
    }

    @Provides
    fun provideLocalesCache(
        context: Context,
        localesRepository: LocalesRepository
    ): LocaleManager {
        return LocaleManager(context, localesRepository)
    }

    /**
     * Unscoped here, so each repository that needs a TranslationRepository gets its own instance
     * rather than a shared one.
     */
    @Provides
    fun provideRemoteLocalesLoader(
        apiServiceProvider: ApiServiceProvider,
        appLoadingLogger: RequestLogStore
    ): TranslationRepository {
        return TranslationRepository(apiServiceProvider, appLoadingLogger)
    }

    /**
     * Consumed by LocaleSyncLauncher together with LocaleManager.
     */
    @Provides
    fun provideErrorTranslations(
        errorTranslationsRepository: TranslationsRepository,
        errorTranslationsRedefiner: DealErrorMessages
    ): ErrorTranslationsManager {
        return ErrorTranslationsManager(
            errorTranslationsRepository,
            errorTranslationsRedefiner
        )
    }
}
