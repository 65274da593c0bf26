/*
 * Keeps one locale's error messages in memory for translate; both load paths replace the whole map
 * rather than merging, and they differ only in which repository call supplies the data.
 */
package app.locale

import com.mimenex.trading.data.rest.api.response.ErrorTranslations

class ErrorTranslationsUseCase(
    private val errorTranslationsRepository: TranslationsRepository,
    private val errorTranslationsRedefiner: DealErrorMessages,
) {

    /**
     * Empty until a load finishes, so earlier translate calls return redefined messages or the key
     * itself.
     */
    private var translations = mapOf<String, String>()

    // Only string-valued messages are kept as translations
    private fun updateTranslations(errorTranslations: ErrorTranslations) {
        translations = errorTranslations.messages
            .filterValues { it is String }
            .mapValues { (_, value) -> value.toString() }
    }

    suspend fun loadTranslations(locale: String) {
        updateTranslations(errorTranslationsRepository.refreshIfExpired(locale).errorTranslations)
    }

    // Redefined messages take precedence; an unknown key is returned as is
    fun translate(key: String): String {
        return errorTranslationsRedefiner.getMessage(key) ?: translations[key] ?: key
    }

    suspend fun refreshTranslations(locale: String) {
        // Unlike loadTranslations, this calls getTranslations instead of refreshIfExpired.
        updateTranslations(errorTranslationsRepository.getTranslations(locale).errorTranslations)
    }
}
