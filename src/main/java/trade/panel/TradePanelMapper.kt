/*
 * Turns a TradePanelState into the TradePanelUiState for the trade panel. toUiState works out one
 * income figure, passes it to the builders for the up, down and DRT buttons, and adds timer data
 * only while a trade timer exists. The kind of tradingState decides which buttons appear: up and
 * down only for AssetTradingState or CfdTradingState, DRT only for DrtTradingState. formatIncome
 * just hands an amount to the injected MoneyFormatter.
 */
package trade.panel

import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.Trend
import app.money.MoneyFormatter
import app.trading.assets.applyPaymentRate
import f4KBEBL6JQNGuWs2DOw787HuKSN.BriviTec
import timer.TradeTimer
import app.lanterel.timer.TradeTimerVO
import app.trading.account.AssetTradingState
import app.trading.account.CfdTradingState
import app.trading.account.DrtTradingState
import tradingstate.paymentRate
import java.util.concurrent.TimeUnit

class TradePanelMapper(private val moneyFormatter: MoneyFormatter) {

    /**
     * CFD buttons rely on this flag alone, without the timer and signal checks the Ftt buttons
     * add.
     */
    private val TradePanelState.isStateActive: Boolean
        get() = isPanelEnabled

    /**
     * Returns null, which hides the button, for any other tradingState; only the Ftt variant
     * carries the income.
     */
    private fun createUpButtonVO(state: TradePanelState, income: Long): BriviTec? {
        return when (state.tradingState) {
            is AssetTradingState -> BriviTec.Ftt(
                isEnabled = state.isTradeButtonEnabled(Trend.CALL),
                direction = BriviTec.Direction.UP,
                income = income,
            )

            is CfdTradingState -> BriviTec.Cfd(
                isEnabled = state.isStateActive,
                direction = BriviTec.Direction.UP,
            )
            else -> null
        }
    }

    private fun createDownButtonVO(state: TradePanelState, income: Long): BriviTec? {
        return when (state.tradingState) {
            is AssetTradingState -> BriviTec.Ftt(
                isEnabled = state.isTradeButtonEnabled(Trend.PUT),
                direction = BriviTec.Direction.DOWN,
                income = income,
            )

            is CfdTradingState -> BriviTec.Cfd(
                isEnabled = state.isStateActive,
                direction = BriviTec.Direction.DOWN,
            )
            else -> null
        }
    }

    /**
     * Enabled only while the panel is enabled and no DRT deal is open.
     */
    private fun createDrtButtonVO(state: TradePanelState, income: Long): BriviTec.Drt? {
        return when (state.tradingState) {
            is DrtTradingState -> BriviTec.Drt(
                isEnabled = state.isPanelEnabled && (state.currentDrtDeal == null),
                income = income,
            )
            else -> null
        }
    }

    private fun Signal?.matchesTrend(trend: Trend): Boolean {
        // No selected signal matches any trend
        return this == null || this.trend == trend
    }

    private fun TradePanelState.isTradeButtonEnabled(trend: Trend): Boolean {
        // A selected CALL signal leaves the down (PUT) button disabled, while no selected signal
        // leaves both directions open.
        return isPanelEnabled && tradeTimer == null && selectedTradingSignal.matchesTrend(trend)
    }

    private fun createTradeTimerVO(tradeTimer: TradeTimer): TradeTimerVO {
        val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(tradeTimer.remainedDuration)
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(tradeTimer.timerDuration)
        // toSeconds truncates, so one second is added and capped at the total: 4500 of 10000 ms
        // left shows "5", and a full 10000 ms shows "10", not "11".
        return TradeTimerVO(
            progress = tradeTimer.ratio,
            text = (remainingSeconds + 1)
                .coerceAtMost(totalSeconds)
                .toString(),
        )
    }

    fun toUiState(state: TradePanelState): TradePanelUiState {
        // Income for the traded amount (that of active risk-free trades, else the selected one) at the current payment rate
        val income = (state.riskFreeTrades?.amount ?: state.selectedInvestments.getValue(state.tradingState.accountType))
            .applyPaymentRate(paymentRate = state.tradingState.paymentRate() ?: 0)
        return TradePanelUiState(
            upButtonVO = createUpButtonVO(state, income),
            downButtonVO = createDownButtonVO(state, income),
            drtButtonVO = createDrtButtonVO(state, income),
            tradeTimerVO = state.tradeTimer?.let(::createTradeTimerVO),
        )
    }

    fun formatIncome(income: Long): String {
        return moneyFormatter.formatForAccount(income)
    }

}
