/*
 * Decides whether an asset tab can be used in the current trading state. It returns a reason code
 * when AssetTabAvailability rejects the tab, and null otherwise. The state's subtype and option
 * type pick which availability query runs, and the first failing check decides the result.
 */
package app.trading.chart

import DorlaTor.OptionType
import app.trading.account.AssetTradingState
import app.trading.account.CfdTradingState
import app.trading.account.DrtTradingState
import app.trading.account.TradingState
import app.trading.asset.AssetTab
import ellelor.AssetTabAvailability

class AssetTabAvailabilityChecker(
  private val assetTabEnabledUseCase: AssetTabAvailability,
) {

  fun checkAvailability(tradingState: TradingState, assetTab: AssetTab?): UnavailableReason? {
    // A null tab is never reported as unavailable.
    if (assetTab == null) {
      return null
    }

    // TURBO, BIN and FREE share one check. A BLITZ state skips this block and goes to its own
    // check below.
    if (tradingState is AssetTradingState &&
      (tradingState.optionType == OptionType.TURBO ||
        tradingState.optionType == OptionType.BIN ||
        tradingState.optionType == OptionType.FREE)
    ) {
      val isTabAvailable = assetTabEnabledUseCase.isFttTabEnabled(assetTab, tradingState)
      if (!isTabAvailable) {
        return UnavailableReason.UNAVAILABLE_FTT_ASSET
      }
    }

    if (tradingState is AssetTradingState &&
      tradingState.optionType == OptionType.BLITZ &&
      !assetTabEnabledUseCase.isFttNonTournamentTab(assetTab, tradingState)
    ) {
      return UnavailableReason.UNAVAILABLE_BLITZ_ASSET
    }

    if (tradingState is CfdTradingState && !assetTabEnabledUseCase.isCfdTabEnabled(assetTab, tradingState)) {
      return UnavailableReason.UNAVAILABLE_CFD_ASSET
    }

    if (tradingState is DrtTradingState && !assetTabEnabledUseCase.isDrtTabEnabled(assetTab, tradingState)) {
      return UnavailableReason.UNAVAILABLE_DRT_ASSET
    }

    // Other states and option types count as available, as do tabs that pass their check.
    return null
  }

  enum class UnavailableReason {
    UNAVAILABLE_FTT_ASSET,
    UNAVAILABLE_BLITZ_ASSET,
    UNAVAILABLE_CFD_ASSET,
    UNAVAILABLE_DRT_ASSET,
  }
}
