package app.locale

import app.validation.ExpirationValidator
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader

class TranslationsRepository(
    private val localesStorage: LocaleStore,
    private val remoteLocalesLoader: TranslationRepository,
    private val resourcesLocalesLoader: ResourcesLocalesLoader,
    private val expirationValidator: ExpirationValidator,
) {

    /**
     * Kept for the instance's lifetime and not keyed by locale, so once set, calls with another
     * locale return the same value.
     */
    private var cachedTranslations: ErrorTranslationsExpiringValue? = null

    suspend fun getTranslations(locale: String): ErrorTranslationsExpiringValue {
        if (cachedTranslations == null) {
            cachedTranslations = loadLocalTranslations(locale)
        }
        return requireNotNull(cachedTranslations)
    }

    suspend fun refreshIfExpired(locale: String): ErrorTranslationsExpiringValue {
        loadLocalTranslations(locale).also {
            // Only an expired local value triggers a remote fetch; otherwise the in-memory cache
            // keeps whatever it already held, or takes the local value when it holds nothing yet.
            if (expirationValidator.isExpired(it)) cachedTranslations = fetchRemoteAndCache(locale)
            else if (cachedTranslations == null) cachedTranslations = it
        }
        return requireNotNull(cachedTranslations)
    }

    private suspend fun fetchRemoteAndCache(locale: String): ErrorTranslationsExpiringValue {
        val value = remoteLocalesLoader.fetchErrorTranslations(locale).let {
            ErrorTranslationsExpiringValue(it, expirationValidator.expiresAt())
        }
        // Persisted so the next local load returns this copy instead of the bundled resources.
        localesStorage.saveLocaleTranslations(locale, value)
        return value
    }

    // Stored translations first; otherwise the bundled resources, marked with no expiration time.
    private suspend fun loadLocalTranslations(locale: String): ErrorTranslationsExpiringValue {
        return localesStorage.getLocaleErrors(locale) ?: resourcesLocalesLoader
            .loadErrorTranslations(locale).let { ErrorTranslationsExpiringValue(it, 0L) }
    }
}
