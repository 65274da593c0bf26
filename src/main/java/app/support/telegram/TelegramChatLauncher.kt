/*
 * Opens the Telegram support chat for the user's country and records the click in analytics.
 * Unlike the channel launcher, there is no fallback. With no profile, no country code or no chat
 * set up for that country, the link is null, canOpenChat returns false and openChat throws.
 */
package app.support.telegram

import android.content.Context
import android.net.Uri
import app.contextutil.openUriLink
import app.profile.UserProfileManager
import app.reviewmode.ReviewerModeChecker
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.modules.support.external.telegram.TelegramChatConfig

class TelegramChatLauncher(
    private val context: Context,
    private val appAnalytics: AnalyticsTracker,
    private val telegramChatConfig: TelegramChatConfig,
    private val profileRepository: UserProfileManager,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    private fun resolveChatUri(): Uri? {
        val countryIso = resolveUserCountry()
        if (countryIso != null) {
            return telegramChatConfig.getChannelUri(countryIso)
        }
        return null
    }

    private fun resolveUserCountry(): String? {
        val profile = profileRepository.monolithProfile
        return profile?.countryIso
    }

    fun openChat() {
        val countryIso = resolveUserCountry()
        if (countryIso != null) {
            appAnalytics.trackTelegramChatClick(countryIso)
        }
        // requireNotNull throws IllegalArgumentException when resolveChatUri gives null, so
        // openChat is only safe to call after canOpenChat returned true.
        val uri = requireNotNull(resolveChatUri())
        context.openUriLink(uri)
    }

    fun canOpenChat(): Boolean = reviewerModeAvailabilityUseCase.isNotReviewer && resolveChatUri() != null
}
