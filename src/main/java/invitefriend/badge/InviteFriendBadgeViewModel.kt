/*
 * Turns the invite-friend badge state into a settings badge count. observeCount returns a combined
 * flow of the repository's visibility flag and the availability use case. getSortOrder reads both
 * current values synchronously and applies the same rule.
 */
package invitefriend.badge

import invitefriend2.InviteFriendAvailabilityUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.badge3.SettingsItem
import app.badge3.SettingsSection

class InviteFriendBadgeViewModel(
    private val badgesRepository: InviteFriendBadgesRepository,
    private val availabilityUseCase: InviteFriendAvailabilityUseCase,
) : SettingsItem {

    override val type: SettingsSection = SettingsSection.INVITE_FRIEND

    /**
     * combine emits nothing until both sources have emitted at least once, then re-emits on every
     * change from either.
     */
    private val countFlow: Flow<Int> = combine(
        badgesRepository.visibleFlow,
        availabilityUseCase.inviteFriendAvailable,
        ::getBadgeCount,
    )

    /** The badge counts as one only while it is visible and the feature is available. */
    private fun getBadgeCount(isInviteFriendBadgeVisible: Boolean, isInviteFriendAvailable: Boolean): Int {
        return if (isInviteFriendBadgeVisible && isInviteFriendAvailable) {
            1
        } else {
            0
        }
    }

    /**
     * This is always 0 or 1, for example 0 when the badge is visible but the feature is
     * unavailable.
     */
    override fun getSortOrder(): Int = getBadgeCount(
        badgesRepository.isInviteFriendBadgeVisible,
        availabilityUseCase.isInviteFriendAvailableNow(),
    )

    override fun observeCount(): Flow<Int> = countFlow
}
