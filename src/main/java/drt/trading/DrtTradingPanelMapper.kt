/*
 * Converts panel state into UI state and formats investment amounts by delegating to
 * MoneyFormatter. The formatter has two variants: an account-style one and a compact one.
 */
package drt.trading

import app.money.MoneyFormatter

class DrtTradingPanelMapper(
    private val moneyFormatter: MoneyFormatter
) {

    /**
     * Uses formatForAccount. The compact variant below uses formatAmount instead.
     */
    fun formatInvestment(investment: Long): String {
        return moneyFormatter.formatForAccount(investment)
    }

    fun formatInvestmentCompact(investment: Long): String {
        return moneyFormatter.formatAmount(investment)
    }

    /**
     * Copies all five fields one-to-one, because both types hold the same properties.
     */
    fun toUiState(state: DrtTradingPanelState): DrtTradingPanelUiState {
        return DrtTradingPanelUiState(
            isEnabled = state.isEnabled,
            assetPanelVO = state.assetPanelVO,
            investmentPanelVO = state.investmentPanelVO,
            expirationPanelVO = state.expirationPanelVO,
            drtDealButtonVO = state.drtDealButtonVO
        )
    }
}
