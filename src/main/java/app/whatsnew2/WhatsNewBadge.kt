/*
 * Supplies the WHATS_NEW settings entry with an unseen-posts count, both as a Flow for
 * observeCount and as a one-off value for getSortOrder, and routes each through visibleCount.
 */
package app.whatsnew2

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WhatsNewBadge(private val unseenWhatsNewPostsUseCase: UnseenPostsCounter, private val whatsNewAvailabilityConfig: ReviewerModeChecker):
    SettingsItem {

    override val type: SettingsSection = SettingsSection.WHATS_NEW

    private val unseenCountFlow = unseenWhatsNewPostsUseCase.unseenCount.map {
        visibleCount(it)
    }

    // The count is only shown when the availability check passes; otherwise 0.
    private fun visibleCount(unseenPostsCount: Int?) =
        if (unseenPostsCount == null || !whatsNewAvailabilityConfig.isReviewerModeEnabled()) 0 else unseenPostsCount

    /**
     * The sort order reuses the gated count read once, so 5 unseen posts with
     * isReviewerModeEnabled() false sort as 0.
     */
    override fun getSortOrder(): Int = visibleCount(unseenWhatsNewPostsUseCase.unseenPostsCount)

    override fun observeCount(): Flow<Int> = unseenCountFlow
}
