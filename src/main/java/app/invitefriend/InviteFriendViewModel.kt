/*
 * Presents the invite-friend guide screen as a flow derived from repository state and forwards the
 * cashier and share actions. For each emitted state it looks up the remaining deposits and passes
 * both to InviteFriendGuideMapper.
 */
package app.invitefriend

import app.cashier.CashierLauncher
import app.invitefriend3.InviteFriendSharePresenter
import app.status.StatusCalculator
import com.mimenex.trading.data.types.status.Status
import invitefriend2.InviteFriendViewModel as InviteFriendRepository
import invitefriend3.InviteFriendData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InviteFriendViewModel(
    inviteFriendRepository: InviteFriendRepository,
    private val statusDepositUseCase: StatusCalculator,
    private val cashierLauncher: CashierLauncher,
    private val inviteFriendShareLinkLauncher: InviteFriendSharePresenter,
    private val inviteFriendGuideMapper: InviteFriendGuideMapper,
) {

    /**
     * The deposit lookup runs inside map, so it is repeated for every state emission and reflects
     * its value at that moment.
     */
    val items: Flow<InviteFriendGuideScreenVO> = inviteFriendRepository.state.map { state ->
        state.buildItem()
    }

    suspend fun launchCashier() {
        // The launch is tagged with the "invite_friend" origin.
        cashierLauncher.launchCashier(openFrom = "invite_friend")
    }

    private fun InviteFriendData.buildItem(): InviteFriendGuideScreenVO {
        // Remaining deposits are always queried for the standard status name, whatever the state
        // holds.
        val depositsAvailableCount = statusDepositUseCase.getDepositsRemaining(Status.Name.standard)

        return inviteFriendGuideMapper.toGuideScreenVO(this, depositsAvailableCount)
    }

    fun shareInvite() {
        inviteFriendShareLinkLauncher.shareInviteCode()
    }
}
