/*
 * Limits the locale used by DeviceHeaderInterceptor to "tr" or "en". Any other value, including
 * null, becomes "en", because contains(null) is false before the !! is reached.
 */
package app.network3

import dagger.Lazy
import app.locale.LocaleManager
import app.money.AliasProvider

class LocaleHeaderInterceptor(
    deviceIdProvider: AliasProvider,
    private val localeUseCase: Lazy<LocaleManager>,
) : DeviceHeaderInterceptor(deviceIdProvider, localeUseCase) {

    companion object {
        private val SUPPORTED_LANGUAGES = setOf("tr", "en")
    }

    override val locale: String
        get() {
            val locale: String? = localeUseCase.get().locale

            return if (SUPPORTED_LANGUAGES.contains(locale)) {
                locale!!
            } else {
                "en"
            }
        }
}
