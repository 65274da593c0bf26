/*
 * Drives the invite-friend screen by merging the user's status stream with invite-friend state
 * into a screen model, and by turning user actions into sheet, tab, custom-tab, share and cashier
 * calls. screenState rebuilds the model through inviteFriendMapper whenever either source emits.
 * observeStatusChanges keeps lastStatusName between emissions, so its output depends on what it
 * has already seen. The suspend methods only delegate to their collaborators.
 */
package invitefriend3

import app.browser.tabs.CustomTabsLauncher
import app.cashier.CashierLauncher
import app.invitefriend3.InviteFriendGuideFragmentFactory
import app.invitefriend3.InviteFriendSecurityCheckFragmentFactory
import app.invitefriend3.InviteFriendSharePresenter
import app.invitefriend3.InviteFriendStatHelpFragmentFactory
import app.sheet.SheetController
import app.status.StatusCalculator
import app.status.StatusViewModel
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoFragment
import invitefriend.reward.InviteFriendRewardPresenter2
import invitefriend2.InviteFriendViewModel
import invitefriend2.InviteLinkBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class InviteFriendPresenter2(
    inviteFriendRepository: InviteFriendViewModel,
    private val statusUseCase: StatusViewModel,
    private val statusDepositUseCase: StatusCalculator,
    private val inviteFriendMapper: InviteFriendStateBuilder,
    private val inviteFriendLoadingUseCase: InviteFriendController,
    private val cashierLauncher: CashierLauncher,
    private val chromeCustomTabController: CustomTabsLauncher,
    private val inviteFriendLinksProvider: InviteLinkBuilder,
    private val inviteFriendShareLinkLauncher: InviteFriendSharePresenter,
    private val sheetController: SheetController,
    private val tabNavigationController: TabNavigationController,
    private val inviteFriendRewardUseCase: InviteFriendRewardPresenter2,
) {

    /**
     * Written only by observeStatusChanges. It stays null until that flow maps its first status,
     * and every collector of that flow shares it.
     */
    private var lastStatusName: String? = null

    /**
     * combine emits nothing until both flows have produced a value. After that, it re-maps with
     * the latest pair on each new emission from either side.
     */
    val screenState: Flow<InviteFriendScreenVO> =
        statusUseCase.userStatusFlow
            .distinctUntilChanged()
            .combine(inviteFriendRepository.state, ::mapInviteFriendScreenVO)

    suspend fun loadInviteFriendData() {
        inviteFriendLoadingUseCase.runFullSync()
    }

    fun showSecurityCheckError() {
        // replaceScreen is used for the sheet screens here, while openInfoScreen pushes onto the
        // tab stack instead.
        sheetController.replaceScreen(
            InviteFriendSecurityCheckFragmentFactory(InviteFriendSecurityCheckInfoFragment.CheckInfoType.ERROR),
        )
    }

    fun showSecurityCheckInfo() {
        sheetController.replaceScreen(
            InviteFriendSecurityCheckFragmentFactory(InviteFriendSecurityCheckInfoFragment.CheckInfoType.INFO),
        )
    }

    fun openInfoScreen() {
        tabNavigationController.addScreen(InviteFriendGuideFragmentFactory())
    }

    fun shareInviteLink() {
        chromeCustomTabController.openUrl(inviteFriendLinksProvider.buildBaseUrl())
    }

    fun onBackClicked() {
        // Starts the invite-code share through the share presenter; this method itself does no
        // back navigation.
        inviteFriendShareLinkLauncher.shareInviteCode()
    }

    suspend fun navigateToCashier(isDepositToVip: Boolean) {
        cashierLauncher.launchCashier(
            openFrom = "invite_friend",
            amount = if (isDepositToVip) {
                // Only the VIP case queries the calculator; otherwise the literal -1L is sent as
                // the amount.
                statusDepositUseCase.getDepositsRemaining(statusName = Status.Name.vip)
            } else {
                -1L
            },
        )
    }

    // Emits true when the user's status name differs from the one seen before.
    fun observeStatusChanges(): Flow<Boolean> {
        return statusUseCase.userStatusFlow
            .distinctUntilChanged()
            .map { userStatus ->
                val needToRequest = lastStatusName?.takeIf { it != userStatus.name } != null
                lastStatusName = userStatus.name
                needToRequest
            }
    }

    fun showEmptyState() {
        sheetController.replaceScreen(InviteFriendStatHelpFragmentFactory())
    }
    suspend fun claimReward() {
        inviteFriendRewardUseCase.loadStats()
    }

    /**
     * Asks for the remaining deposit of the standard status on every combined emission, so the
     * amount reflects the calculator at mapping time.
     */
    private fun mapInviteFriendScreenVO(userStatus: UserStatus, inviteFriendState: InviteFriendData): InviteFriendScreenVO = inviteFriendMapper.createInviteFriendState(
        userStatus = userStatus,
        data = inviteFriendState,
        requiredDepositAmount = statusDepositUseCase.getDepositsRemaining(statusName = Status.Name.standard),
    )

}
