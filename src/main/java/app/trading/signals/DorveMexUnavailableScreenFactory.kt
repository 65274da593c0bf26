/*
 * Builds the unavailable-screen value by reading the current trading state once, deriving two
 * flags from its account type and option type, and passing them to the mapper for the string
 * choice.
 */
package app.trading.signals

import app.trading.account.AssetTradingState
import app.trading.account.TradingStateUseCase
import DorlaTor.OptionType

internal class DorveMexUnavailableScreenFactory(
    private val tradingStateUseCase: TradingStateUseCase,
    private val dorveMexUnavailableMapper: DorveMexUnavailableMapper
) {

    fun createScreen(): DorveMexUnavailableScreenVO {

        val tradingState = tradingStateUseCase.getCurrentTradingState()

        // True only for a "real" account on an AssetTradingState with TURBO, BIN or FREE options.
        val isRealFtt = tradingState.accountType == "real" &&
                tradingState is AssetTradingState &&
                (tradingState.optionType == OptionType.TURBO ||
                        tradingState.optionType == OptionType.BIN ||
                        tradingState.optionType == OptionType.FREE) &&
                !(tradingState is AssetTradingState && tradingState.optionType == OptionType.BLITZ)

        // Holds for FREE regardless of account type, so a real FREE state maps without error.
        val isRiskFreeTradesAvailable = tradingState is AssetTradingState &&
                tradingState.optionType == OptionType.FREE

        return dorveMexUnavailableMapper.map(
            isRealFtt = isRealFtt,
            isRiskFreeTradesAvailable = isRiskFreeTradesAvailable
        )
    }
}
