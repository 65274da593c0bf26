/*
 * Picks the trade timer that matches the current option type, either as a flow that updates or as
 * a one-time read. Both paths use the same private selection: BLITZ gives the blitz timer, FREE
 * gives the risk-free timer, and any other or null type gives null.
 */
package app.blitz.deals

import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType
import kotlinx.coroutines.flow.combine
import timerstate.TradeTimer

class TradeTimerSelector(
    private val currentOptionTypeUseCase: ExpirationOptionSource,
    private val blitzTradeTimerUseCase: BlitzDealProcessor,
    private val riskFreeTradeTimerUseCase: RiskFreeDeals
) {

    /**
     * Emits again when any of the three sources emits. It emits nothing until each source has
     * emitted at least once.
     */
    val currentTradeTimerFlow = combine(
        currentOptionTypeUseCase.optionTypes,
        blitzTradeTimerUseCase.dealFlow,
        riskFreeTradeTimerUseCase.dealsFlow,
    ) { optionType, blitzTimer, riskFreeTimer ->
        getCurrentTradeTimer(optionType, blitzTimer, riskFreeTimer)
    }

    fun getCurrentTimer(): TradeTimer? {
        val optionType = currentOptionTypeUseCase.getCurrentOptionType()
        val blitzTimer = blitzTradeTimerUseCase.latestResult
        val riskFreeTimer = riskFreeTradeTimerUseCase.riskFreeDeal

        return getCurrentTradeTimer(optionType, blitzTimer, riskFreeTimer)
    }

    private fun getCurrentTradeTimer(
        optionType: OptionType?,
        blitzTimer: TradeTimer?,
        riskFreeTimer: TradeTimer?
    ): TradeTimer? = when (optionType) {
        OptionType.BLITZ -> blitzTimer
        OptionType.FREE -> riskFreeTimer
        else -> null
    }
}
