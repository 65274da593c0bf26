/*
 * Serves locales from an in-memory cache that two entry points fill differently: from storage or
 * bundled resources without an expiry check, or from the remote loader when the cache is empty or
 * expired. Remote results are persisted before being cached.
 */
package app.locale

import app.validation.ExpirationValidator
import com.mimenex.trading.data.types.Locales
import com.mimenex.trading.modules.locales.ResourcesLocalesLoader

class LocalesRepository(
    private val localesStorage: LocaleStore,
    private val remoteLocalesLoader: TranslationRepository,
    private val resourcesLocalesLoader: ResourcesLocalesLoader,
    private val expirationValidator: ExpirationValidator
) {

    /**
     * Shared by both getters; null until the first load.
     */
    private var cachedLocales: LocalesExpiringValue? = null

    // Returns the cached locales, falling back to stored or bundled ones without checking expiry.
    suspend fun getLocales(): LocalesExpiringValue {
        if (cachedLocales == null) {
            cachedLocales = loadStoredLocales()
        }

        return requireNotNull(cachedLocales)
    }

    // Returns the cached locales, refreshing them from the remote loader when missing or expired.
    suspend fun getValidLocales(): LocalesExpiringValue {
        // Copied to a local so the smart cast from the null check holds for isExpired.
        val current = cachedLocales
        if (current == null || expirationValidator.isExpired(current)) {
            cachedLocales = fetchRemoteLocales()
        }

        return requireNotNull(cachedLocales)
    }

    /**
     * Storage wins; bundled resources are used only when storage returns null, tagged with expiry
     * 0L.
     */
    private suspend fun loadStoredLocales(): LocalesExpiringValue {
        return localesStorage.getExpiringLocales()
            ?: LocalesExpiringValue(resourcesLocalesLoader.loadLocales(), 0L)
    }

    private suspend fun fetchRemoteLocales(): LocalesExpiringValue {
        val remoteLocales: Locales = remoteLocalesLoader.fetchLocales()
        val expiringValue = LocalesExpiringValue(remoteLocales, expirationValidator.expiresAt())

        // Persisted so a new repository's getLocales finds these locales in storage.
        localesStorage.setExpiringLocales(expiringValue)

        return expiringValue
    }

}
