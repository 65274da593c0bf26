package app.trading.account

import app.trading.assets.Asset
import app.trading.assets.CfdAsset
import app.trading.assets.DrtAsset

/**
 * Trading state for CFD accounts.
 */
data class CfdTradingState(
    override val asset: CfdAsset,
    override val accountType: String
) : TradingState

/**
 * Trading state for DRT accounts.
 */
data class DrtTradingState(
    override val asset: DrtAsset,
    override val accountType: String
) : TradingState

/**
 * Trading state without an asset.
 */
data class UndefinedTradingState(
    override val accountType: String
) : TradingState {
    /**
     * Always null here, so readers of a trading state must handle a missing asset.
     */
    override val asset: Asset? = null
}

/**
 * Base interface for different trading states.
 */
sealed interface TradingState {
    /**
     * Nullable for UndefinedTradingState; the CFD and DRT states override it with non-null types.
     */
    val asset: Asset?
    val accountType: String
}
