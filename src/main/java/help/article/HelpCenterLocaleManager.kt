package help.article

import app.locale.LocaleManager
import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HelpCenterLocaleManager(
    scope: CoroutineScope,
    localeUseCase: LocaleManager,
    private val gson: Gson,
    private val remoteConfigLoader: RemoteConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    companion object

    private var helpCenterUrl: String = ""

    /**
     * Each locale emission overwrites the URL. Until the first one is handled in scope, the URL
     * stays empty and the Help Center reports unavailable.
     */
    init {
        localeUseCase.localeFlow
            .onEach(::updateHelpCenterUrlByLocale)
            .launchIn(scope)
    }

    /**
     * Updates the Help Center URL based on the provided locale. The locale is looked up as a key
     * in the JSON configuration obtained from [remoteConfigLoader]. If a matching locale is found,
     * its URL is assigned; otherwise, the Help Center URL defaults to an empty string.
     *
     * @param locale The locale used to determine the appropriate Help Center URL.
     */
    private fun updateHelpCenterUrlByLocale(locale: String) {
        // A blank config or a locale missing from the JSON gives an empty string. Malformed JSON
        // makes fromJson throw.
        helpCenterUrl = remoteConfigLoader.getHelpCenterConfig()
            .takeIf { it.isNotBlank() }
            ?.let { gson.fromJson(it, JsonObject::class.java).get(locale) }
            ?.asString
            ?: ""
    }

    /**
     * Returns the Help Center URL resolved for the current locale.
     *
     * @return The stored URL, or an empty string if none was found.
     */
    @JvmName("storedHelpCenterUrl")
    fun getHelpCenterUrl(): String {
        return helpCenterUrl
    }

    /**
     * Determines whether the Help Center is available.
     *
     * The Help Center is considered available if the reviewer mode check passes
     * and the stored URL is not blank.
     *
     * @return `true` if the Help Center is available, `false` otherwise.
     */
    fun isHelpCenterAvailable(): Boolean {
        // A missing locale leaves the URL empty, which disables the Help Center even for
        // non-reviewers.
        return reviewerModeAvailabilityUseCase.isNotReviewer &&
               helpCenterUrl.isNotBlank()
    }
}
