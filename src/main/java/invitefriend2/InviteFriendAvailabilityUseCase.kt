/*
 * Decides whether the invite-friend feature is offered and whether the user may invite. One rule,
 * isInviteFriendAvailable, runs two ways: as a combined flow that re-evaluates whenever user
 * status, trading permission or invite-friend status emits, and on demand from current snapshot
 * values. Both config switches are read inside the rule rather than combined, so a change in them
 * alone does not make the flow emit.
 */
package invitefriend2

import kotlinx.coroutines.flow.combine

import app.payments2.PaymentAvailabilityConfig
import app.status.StatusViewModel
import app.status.TradingAccessGate

import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree

class InviteFriendAvailabilityUseCase(
    private val statusUseCase: StatusViewModel,
    private val inviteFriendRepository: InviteFriendViewModel,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val inviteFriendAvailabilityConfig: InviteFriendAvailabilityConfig
) {
    val inviteFriendAvailable = combine(
        statusUseCase.userStatusFlow,
        statusesAvailabilityUseCase.allowedState,
        inviteFriendRepository.statusFlow,
        ::isInviteFriendAvailable
    )

    fun isInviteFriendAvailableNow(): Boolean {
        return isInviteFriendAvailable(
            statusUseCase.userStatus,
            statusesAvailabilityUseCase.isTradingAllowed(),
            inviteFriendRepository.inviteFriendStatus
        )
    }

    /**
     * All five checks must pass, and a null invite-friend status yields false; a non-referral
     * status also needs isNotFree to be true, and a null user status counts as not paid.
     */
    private fun isInviteFriendAvailable(
        userStatus: UserStatus?,
        isStatusesAvailable: Boolean,
        inviteFriendStatus: InviteFriendStatus?
    ): Boolean = inviteFriendAvailabilityConfig.isAvailable
            && paymentsAvailabilityConfig.isRestricted
            && isStatusesAvailable
            && inviteFriendStatus?.isAvailable == true
            && (inviteFriendStatus.isReferral || hasPaidStatus(userStatus))

    fun canInviteFriendNow(): Boolean {
        // A missing invite-friend status means no invitation is possible, whatever the user's
        // status.
        return inviteFriendRepository.inviteFriendStatus?.let { canInviteFriend(it) } ?: false
    }

    private fun canInviteFriend(inviteFriendStatus: InviteFriendStatus) =
        isPaidUser() && inviteFriendStatus.canInvite

    private fun hasPaidStatus(userStatus: UserStatus?): Boolean =
        userStatus?.isNotFree ?: false

    fun isPaidUser(): Boolean = hasPaidStatus(statusUseCase.userStatus)
}
