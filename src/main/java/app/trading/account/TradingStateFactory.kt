/*
 * Builds a TradingState from the selected asset, account type and option type, either as a live
 * stream or as a one-off snapshot. Both paths pass their three inputs to the same private mapper,
 * which picks the state class from the asset's type. The stream emits only after all three sources
 * have emitted once, and then recomputes the state whenever any of them emits. It drops equal
 * consecutive states and passes only the last state of a burst that falls within 10 ms.
 */
package app.trading.account

import RenbeTo.AccountManager
import app.auth.popup.AssetSelector
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import app.trading.assets.RangeAsset
import expirations.ExpirationsManager
import DorlaTor.OptionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.time.Duration.Companion.milliseconds

class TradingStateFactory(
    private val tabManager: AssetSelector,
    private val accountTypeManager: AccountManager,
    private val expirationsManager: ExpirationsManager,
) {
    private fun getTradingState(
        asset: Asset?,
        accountType: String,
        optionType: OptionType,
    ): TradingState {
        // The when has no else branch, so it compiles only because these branches cover every
        // possible Asset value; a new Asset subtype would need a branch here. Only the BinAsset
        // branch keeps the option type.
        return when (asset) {
            is BinAsset -> AssetTradingState(
                asset = asset,
                accountType = accountType,
                optionType = optionType,
            )
            is CfdAsset -> CfdTradingState(
                asset = asset,
                accountType = accountType,
            )
            is RangeAsset -> DrtTradingState(
                asset = asset,
                accountType = accountType,
            )
            // When no asset is selected, the state still carries the current account type.
            null -> UndefinedTradingState(
                accountType = accountType,
            )
        }
    }

    fun observeTradingState(): Flow<TradingState> {
        val combinedFlow = combine(
            tabManager.getAssetFlow(),
            accountTypeManager.getCurrentAccountTypeState(),
            expirationsManager.getOptionTypeFlow(),
            ::getTradingState,
        )

        // distinctUntilChanged compares states by equality, so an emission equal to the previous
        // state is dropped. debounce then waits 10 ms, so changes to several sources in quick
        // succession produce only the final combined state.
        return combinedFlow
            .distinctUntilChanged()
            .debounce(10.milliseconds)
    }

    /** [getCurrentTradingState] read as a property. */
    val currentTradingState: TradingState
        @JvmName("currentTradingStateValue") get() = getCurrentTradingState()

    /**
     * This reads each source's current value once, so unlike observeTradingState the result is
     * neither deduplicated nor debounced.
     */
    fun getCurrentTradingState(): TradingState {
        return getTradingState(
            asset = tabManager.currentAsset,
            accountType = accountTypeManager.getAccountType(),
            optionType = expirationsManager.getCurrentOptionType(),
        )
    }
}

/** The trading state (asset, account type, option type) under the name its callers use. */
typealias TradingStateUseCase = TradingStateFactory
