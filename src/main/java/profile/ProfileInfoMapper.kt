/*
 * Formats balances through MoneyFormatter and copies both profile cards from the domain state into
 * the UI state unchanged.
 */
package profile

import app.money.MoneyFormatter

class ProfileInfoMapper(
    private val moneyFormatter: MoneyFormatter
) {
    fun formatBalance(balance: Long): String = moneyFormatter.format(balance)

    fun toUiState(state: ProfileInfoState): ProfileInfoUiState {
        return ProfileInfoUiState(
            state.profileBalanceCardVO,
            state.profileStatusCardVO
        )
    }
}
