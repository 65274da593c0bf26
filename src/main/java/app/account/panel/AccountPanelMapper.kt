/*
 * Turns an AccountPanelState snapshot into the AccountPanelUiState the panel shows, and formats
 * balances. mapToUiState works out the status badge first and passes it to the tournament
 * decoration, so the tournament icon shows only when no badge is shown. The panel and the
 * tournament button are both made clickable by the same negated trading-signal flag.
 */
package app.account.panel

import app.money.MoneyFormatter
import app.text.styling.TextSource
import app.text.styling.resSource
import app.text.styling.stringSource
import com.mimenex.trading.R
import com.mimenex.trading.data.types.accountId
import com.mimenex.trading.data.types.isTournament
import com.mimenex.trading.data.types.status.isPremium
import com.mimenex.trading.data.types.status.isVip

class AccountPanelMapper(
    private val moneyFormatter: MoneyFormatter,
) {
    /**
     * Tournament balances get a currency symbol and no fraction digits; every other balance goes
     * through formatAmount.
     */
    fun formatBalance(balance: Long, isTournament: Boolean): String =
        if (isTournament) moneyFormatter.formatWithSymbolNoFraction(balance)
        else moneyFormatter.formatAmount(balance)

    fun mapToUiState(state: AccountPanelState): AccountPanelUiState {
        // The badge is worked out once here because buildTournamentDecoration needs it to decide
        // whether the icon shows.
        val statusBadge = resolveStatusBadge(state)
        return AccountPanelUiState(
            accountId = state.selectedAccount?.accountId.orEmpty(),
            accountTitle = resolveAccountTitle(state),
            balance = state.selectedAccount?.balance ?: 0L,
            isClickable = state.isTradingSignalNotSelected,
            statusDecoration = statusBadge,
            tournamentDecoration = buildTournamentDecoration(state, statusBadge),
        )
    }

    private fun resolveStatusBadge(state: AccountPanelState): AccountPanelUiState.StatusBadge? {
        // When statuses are unavailable, no badge is shown, even for a VIP user.
        if (!state.isStatusesAvailable) return null

        return when {
            // VIP is checked before Premium, so a user with both flags gets VIP.
            state.userStatus?.isVip == true -> AccountPanelUiState.StatusBadge.VIP
            state.userStatus?.isPremium == true -> AccountPanelUiState.StatusBadge.PREMIUM
            else -> null
        }
    }

    /**
     * A null or unrecognised account type, or a tournament account with no selected tournament
     * name, gets an empty title.
     */
    private fun resolveAccountTitle(state: AccountPanelState): TextSource =
        when (val accountType = state.selectedAccount?.accountType) {
            "demo" -> R.string.demo_account.resSource()
            "real" -> R.string.real_account.resSource()
            "tournament" -> state.selectedTournament?.name
                ?.stringSource()
                ?: "".stringSource()

            else -> "".stringSource()
        }

    private fun buildTournamentDecoration(
        state: AccountPanelState,
        statusDecoration: AccountPanelUiState.StatusBadge?,
    ): AccountPanelUiState.TournamentDecoration? =
        if (state.selectedAccount?.isTournament() == true) {
            AccountPanelUiState.TournamentDecoration(
                userPosition = state.selectedTournament?.userPosition,
                isIconVisible = statusDecoration == null,
                isButtonClickable = state.isTradingSignalNotSelected,
            )
        } else {
            null
        }
}
