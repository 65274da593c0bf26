/*
 * Decides risk-free trade eligibility from the repository's active risk-free trades, the account
 * type and the option type. Two entry points apply the same rule: one takes an asset plus the
 * current option type, the other takes a trading state.
 */
package app.expiry

import RenbeTo.AccountManager
import app.auth.popup.AssetSelector
import app.bonus.view.ActiveRiskFreeTradesRepository
import expirations.ExpirationsManager
import DorlaTor.OptionType
import app.trading.account.AssetTradingState
import app.trading.account.TradingState
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.data.types.RiskFreeTrades
import kotlinx.coroutines.flow.Flow

class RiskFreeTradesUseCase(
    private val activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
    private val accountTypeManager: AccountManager,
    private val expirationsManager: ExpirationsManager,
    private val tabManager: AssetSelector
) {
    val tradesFlow: Flow<RiskFreeTrades?> = activeRiskFreeTradesRepository.getActiveRiskFreeTradesFlow()

    /**
     * Throws IllegalArgumentException with this message when no trades are loaded.
     */
    val requiredTrades: RiskFreeTrades
        get() = requireNotNull(trades) { "Required RiskFreeTrades was null" }

    val trades get() = activeRiskFreeTradesRepository.activeRiskFreeTrades

    fun isEligible(asset: Asset?, optionType: OptionType): Boolean {
        return asset is BinAsset
            && accountTypeManager.isReal()
            && (optionType == OptionType.TURBO
                || optionType == OptionType.BIN
                || optionType == OptionType.FREE)
            && hasTradesLeft
    }

    /**
     * Defaults to the selected asset, so the controller calls it with no arguments.
     */
    fun isAssetEligible(asset: Asset? = tabManager.currentAsset): Boolean {
        return isEligible(asset, expirationsManager.currentOptionType)
    }

    /**
     * Here the real-account check compares the state's account type with the string "real" instead
     * of asking the account manager.
     */
    fun isRiskFreeAvailable(tradingState: TradingState): Boolean {
        return tradingState is AssetTradingState
            && (tradingState.optionType == OptionType.TURBO
                || tradingState.optionType == OptionType.BIN
                || tradingState.optionType == OptionType.FREE)
            && tradingState.accountType == "real"
            && hasTradesLeft
    }

    /**
     * With null trades this is false; left = 2 gives true, and left = 0 gives false.
     */
    val hasTradesLeft: Boolean
        get() = trades != null && trades?.left != 0
}
