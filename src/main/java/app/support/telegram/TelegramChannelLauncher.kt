/*
 * Finds the Telegram channel link for the signed-in user and opens it, sending an analytics click
 * keyed by the user's country. The channel is looked up by the profile's country code, then by
 * "EN". canOpenChannel gates the entry point on reviewer mode and on a link existing, and
 * openChannel relies on that check having passed.
 */
package app.support.telegram

import android.content.Context
import android.net.Uri
import app.contextutil.openUriLink
import app.profile.UserProfileManager
import app.reviewmode.ReviewerModeChecker
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.modules.support.external.telegram.TelegramChannelConfig

class TelegramChannelLauncher(
    private val context: Context,
    private val appAnalytics: AnalyticsTracker,
    private val telegramChannelConfig: TelegramChannelConfig,
    private val profileRepository: UserProfileManager,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    // Falls back to the "EN" channel when the user's country has none
    private fun resolveChannelUri(): Uri? {
        // Null when there is no profile or the profile has no country code; in that case only the
        // "EN" lookup is tried.
        val countryIso = resolveUserCountry()
        if (countryIso != null) {
            telegramChannelConfig.getChannelUri(countryIso)?.let {
                return it
            }
        }
        return telegramChannelConfig.getChannelUri("EN")
    }

    private fun resolveUserCountry(): String? {
        val profile = profileRepository.monolithProfile
        return profile?.countryIso
    }

    fun openChannel() {
        val countryIso = resolveUserCountry()
        if (countryIso != null) {
            appAnalytics.trackTelegramChannelClick(countryIso)
        }
        // Throws IllegalArgumentException when neither the user's country nor "EN" has a channel,
        // so callers must check canOpenChannel first; by then the analytics click has already been
        // sent.
        val uri = requireNotNull(resolveChannelUri())
        context.openUriLink(uri)
    }

    fun canOpenChannel(): Boolean = reviewerModeAvailabilityUseCase.isNotReviewer && resolveChannelUri() != null

    companion object
}
