/*
 * Turns a panel state into the panel's UI state: toViewModel combines an investment section, an
 * optional expiration mode and the count of risk-free trades left. Active risk-free trades take
 * precedence in both sections: they lock the amount to the trade's own amount and hide the
 * expiration selector. formatInvestment and formatExpiration are separate helpers that render the
 * resulting cents and times as text.
 */
package app.brivitec

import app.datetime.DateFormatter
import app.money.MoneyFormatter
import DorlaTor.OptionType
import app.trading.account.AssetTradingState
import app.trading.account.DrtTradingState
import java.util.Date

class TradeStateMapper(
    private val moneyFormatter: MoneyFormatter,
) {
    private fun buildAmountState(
        state: BriviTecPanelState
    ): BriviTecPanelUiState.Investment {
        // While risk-free trades are active, the amount comes from them and cannot be edited; a
        // null amount makes requireNotNull throw.
        state.activeRiskFreeTrades?.let {
            return BriviTecPanelUiState.Investment(
                isEnabled = false,
                cents = requireNotNull(it.amount).toLong()
            )
        }
        // getValue throws if no investment is stored for the current account type.
        val investment = state.selectedInvestments.getValue(state.tradingState.accountType)

        return BriviTecPanelUiState.Investment(
            isEnabled = state.isPanelEnabled,
            cents = investment.toLong()
        )
    }

    fun formatInvestment(investment: Long): String {
        return moneyFormatter.formatForAccount(investment)
    }

    fun formatExpiration(expirationTimeMs: Long): String {
        return DateFormatter.timeFormat.format(Date(expirationTimeMs))
    }

    private fun buildExpiryState(
        state: BriviTecPanelState
    ): BriviTecPanelUiState.ExpirationMode? {

        // A selected trading signal locks the expiration even when the panel is enabled.
        val expirationSelectorEnabled =
            state.isPanelEnabled &&
                    !state.isTradingSignalSelected

        // No expiration selector while risk-free trades are active
        if (state.activeRiskFreeTrades != null) {
            return null
        }

        val tradingState = state.tradingState
        if (tradingState is AssetTradingState && tradingState.optionType.let { it === OptionType.TURBO || it === OptionType.BIN || it === OptionType.FREE }) {
            return BriviTecPanelUiState.ExpirationMode.Time(
                isEnabled = expirationSelectorEnabled,
                timeMs = state.currentExpiration.expireAt.time
            )
        }
        if (tradingState is AssetTradingState && tradingState.optionType == OptionType.BLITZ) {
            return BriviTecPanelUiState.ExpirationMode.Blitz(isEnabled = expirationSelectorEnabled)
        }
        // Drt trading shows its expiry time read-only, whatever the panel's enabled flag is.
        if (state.tradingState is DrtTradingState) {
            return BriviTecPanelUiState.ExpirationMode.Time(
                isEnabled = false,
                timeMs = state.currentDrtExpiration.expireAt.time
            )
        }
        // Asset option types not matched above get no expiration section.
        return null
    }


    fun toViewModel(
        state: BriviTecPanelState,
    ): BriviTecPanelUiState {
        return BriviTecPanelUiState(
            investment = buildAmountState(state),
            expiration = buildExpiryState(state),
            rftCount = state.activeRiskFreeTrades?.left
        )
    }
}
