package app.locale

import android.content.Context
import com.mimenex.trading.data.types.Locales
import contextutil.getCurrentLocale
import kotlinx.coroutines.flow.asSharedFlow
import flowutil.bindToStateFlow
import flowutil.createMutableFlow
import java.util.Locale

class LocaleManager(
    private val context: Context,
    private val localesRepository: LocalesRepository,
) {
    private val mutableLocaleFlow = createMutableFlow<String>()

    val localeFlow = mutableLocaleFlow.asSharedFlow()

    /**
     * Holds "en" until updateLocale or syncLocale runs.
     */
    var locale: String by mutableLocaleFlow.bindToStateFlow(DEFAULT_LOCALE)
        private set

    suspend fun updateLocale() {
        applyAvailableLocale(localesRepository.getLocales().locales)
    }

    suspend fun syncLocale() {
        applyAvailableLocale(localesRepository.getValidLocales().locales)
    }

    private fun applyAvailableLocale(locales: Locales) {
        val systemLocaleString = normalizeLanguage(context.getCurrentLocale())
        // Compared against the normalized code, so availableLocales must hold codes like "br"
        // rather than "pt".
        val result = if (systemLocaleString !in locales.availableLocales) {
            // if system language is not presented in the "availableLocales",
            // then defaultLocale is used
            locales.defaultLocale
        } else {
            // otherwise, system language is used
            systemLocaleString
        }
        locale = result
    }

    companion object {
        private const val DEFAULT_LOCALE = "en"

        /**
         * Contains mapping from a single language identifier to corresponding
         * country identifier. If language code matches any key from this map,
         * then the corresponding country identifier is used for that language,
         * unless the locale's country is "ro".
         */
        private val languageCountryOverrides = mapOf(
            "vi" to "vn",
            "zh" to "cn",
            "in" to "id",
            "ko" to "kr",
            "ro" to "md",
            "sr" to "me",
            "uk" to "ua",
            "hi" to "in",
            "kk" to "kz",
            "pt" to "br",
        )
    }

    /**
     * Listed languages become a country code instead, e.g. Locale("pt", "BR") gives "br" while
     * Locale("de", "DE") gives "de". Only one lookup is done: "hi" gives "in", never "id".
     */
    private fun normalizeLanguage(locale: Locale): String {
        // Locale.US keeps lowercasing independent of the device locale.
        val language = locale.language.lowercase(Locale.US)
        if (language in languageCountryOverrides && locale.country.lowercase(Locale.US) != "ro") {
            return languageCountryOverrides.getValue(language)
        }
        return language
    }
}
