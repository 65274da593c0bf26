/*
 * Drives the invite-friend sheet by merging the user status and the invite-friend status into
 * screen texts through the mapper. The single button either opens the details screen or shares the
 * invite code. The same free-plus-referral test picks both the shown variant and the click action,
 * but clicks read current values rather than the flow.
 */
package invitefriend.bait

import app.invitefriend3.InviteFriendFragmentFactory
import app.invitefriend3.InviteFriendSharePresenter
import app.status.StatusViewModel
import app.tabs.TabNavigationController
import com.mimenex.trading.common.analitycs.ReferralAnalytics
import com.mimenex.trading.data.types.invitefriend.InviteFriendStatus
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isFree
import invitefriend2.InviteFriendViewModel
import invitefriend3.InviteFriendController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class InviteFriendBaitViewModel(
    private val statusUseCase: StatusViewModel,
    private val inviteFriendRepository: InviteFriendViewModel,
    private val inviteFriendBaitMapper: InviteFriendBaitMapper,
    private val inviteFriendLoadingUseCase: InviteFriendController,
    private val inviteFriendAnalytics: ReferralAnalytics,
    private val tabNavigationController: TabNavigationController,
    private val inviteFriendShareLinkLauncher: InviteFriendSharePresenter
) {
    private enum class InviteFriendBaitAction {
        VIEW_DETAILS, SHARE_LINK
    }

    /**
     * combine emits only after both sources have emitted once, then again on each change of either
     * source. distinctUntilChanged drops repeated equal values so the mapper is not rerun for
     * them. An exception thrown by the mapper ends the flow for its collector.
     */
    val screenState: Flow<InviteFriendBaitScreenVO> = combine(
        statusUseCase.getUserStatusFlow().distinctUntilChanged(),
        inviteFriendRepository.statusFlow.distinctUntilChanged(),
        ::getInviteFriendBaitScreenVO
    )

    private fun isReferralWithFreeStatus(userStatus: UserStatus, isReferral: Boolean): Boolean =
        isReferral && userStatus.isFree

    private fun getInviteFriendBaitScreenVO(
        userStatus: UserStatus,
        inviteFriendStatus: InviteFriendStatus
    ): InviteFriendBaitScreenVO {
        val isReferralWithFreeStatus = isReferralWithFreeStatus(userStatus, inviteFriendStatus.isReferral)
        return inviteFriendBaitMapper.createScreenVO(userStatus, isReferralWithFreeStatus)
    }

    fun onButtonClick() {
        when (resolveAction()) {
            InviteFriendBaitAction.VIEW_DETAILS -> openLanteRel()
            InviteFriendBaitAction.SHARE_LINK -> shareInviteLink()
        }
    }

    /**
     * Suspends until the controller's sendIfAvailable returns.
     */
    suspend fun refresh() {
        inviteFriendLoadingUseCase.sendIfAvailable()
    }

    private fun resolveAction(): InviteFriendBaitAction {
        val userStatus = statusUseCase.requireUserStatus()
        val status = inviteFriendRepository.inviteFriendStatus
        // Throws IllegalArgumentException if the invite-friend status or its referral flag is
        // null.
        val inviteFriendStatus = requireNotNull(status?.isReferral)

        // Free referral users go to details, and everyone else shares the link.
        return when (isReferralWithFreeStatus(userStatus, inviteFriendStatus)) {
            true -> InviteFriendBaitAction.VIEW_DETAILS
            false -> InviteFriendBaitAction.SHARE_LINK
        }
    }

    private fun shareInviteLink() {
        inviteFriendAnalytics.trackReferralLinkClick(from = "bottom_sheet")
        inviteFriendShareLinkLauncher.shareInviteCode()
    }

    /**
     * Logs the click with source trade_room, then adds the invite-friend screen through the tab
     * navigation controller.
     */
    fun openLanteRel() {
        inviteFriendAnalytics.trackReferralViewDetailsClick(from = "trade_room")
        tabNavigationController.addScreen(InviteFriendFragmentFactory())
    }
}
