/*
 * Builds the invite-friend profile button state from the availability use case and the badges
 * repository. One private mapping turns the two booleans into the value object, either as a single
 * snapshot or as a live flow.
 */
package app.invitefriend.button

import invitefriend.badge.InviteFriendBadgesRepository
import invitefriend2.InviteFriendAvailabilityUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class InviteFriendProfileButtonProvider(
    private val inviteFriendAvailabilityUseCase: InviteFriendAvailabilityUseCase,
    private val inviteFriendBadgesRepository: InviteFriendBadgesRepository,
) {
    /**
     * Recomputed on every read from the current values of both sources, with no subscription.
     */
    val inviteFriendProfileButtonVO: InviteFriendProfileButtonVO
        get() {
            return mapInviteFriendProfileButtonVO(
                isInviteFriendAvailable = inviteFriendAvailabilityUseCase.isInviteFriendAvailableNow(),
                isInviteFriendBadgeVisible = inviteFriendBadgesRepository.isInviteFriendBadgeVisible,
            )
        }

    /**
     * combine emits only after both flows have emitted once; after that, each new value from
     * either flow is paired with the other's latest value.
     */
    val buttonVOState: Flow<InviteFriendProfileButtonVO> =
        combine(
            flow = inviteFriendAvailabilityUseCase.inviteFriendAvailable,
            flow2 = inviteFriendBadgesRepository.visibleFlow,
        ) { isInviteFriendAvailable, isInviteFriendBadgeVisible ->
            mapInviteFriendProfileButtonVO(
                isInviteFriendAvailable = isInviteFriendAvailable,
                isInviteFriendBadgeVisible = isInviteFriendBadgeVisible,
            )
        }

    private fun mapInviteFriendProfileButtonVO(
        isInviteFriendAvailable: Boolean,
        isInviteFriendBadgeVisible: Boolean,
    ): InviteFriendProfileButtonVO {
        // Availability controls only isVisible, and badge visibility is copied separately, so the
        // badge flag can be true while the button is hidden.
        return InviteFriendProfileButtonVO(
            isVisible = isInviteFriendAvailable,
            isBadgeVisible = isInviteFriendBadgeVisible,
        )
    }
}
