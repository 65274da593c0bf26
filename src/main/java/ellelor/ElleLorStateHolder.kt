/*
 * Turns trading state into a stream of asset tabs and, for each distinct tab, opens it through
 * ElleLorUseCase in the way the stored select mode asks. Conflation drops intermediate tabs when
 * the consumer is slow, so only the latest tab is handled. Each tab is handled with its
 * predecessor and then republished as elleLorState.
 */
package ellelor

import app.assets.AssetSelectMode
import app.assets.AssetSelectModeStore
import app.trading.account.TradingStateUseCase
import app.trading.asset.AssetTab
import flowutils.zipWithPrevious
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ElleLorStateHolder(
    scope: CoroutineScope,
    tradingStateUseCase: TradingStateUseCase,
    private val elleLorUseCase: ElleLorUseCase,
    private val assetSelectedRepository: AssetSelectModeStore
) {

    // each asset tab arrives paired with the one before it
    private val pairs =
        tradingStateUseCase.observeTradingState()
            .mapNotNull(elleLorUseCase::toAssetTab)
            .distinctUntilChanged()
            .conflate()
            .zipWithPrevious()
            .onEach { (prevAssetTab, newAssetTab) ->
                updateElleLor(prevAssetTab, newAssetTab)
            }

    /**
     * Eager sharing starts collection on construction, so the tab-opening side effects run once
     * per tab even with no subscribers, and new subscribers replay the latest tab.
     */
    val elleLorState: Flow<AssetTab> =
        pairs.map { (_, newAssetTab) -> newAssetTab }.shareIn(scope, SharingStarted.Eagerly, 1)

    private fun updateElleLor(prevAssetTab: AssetTab?, newAssetTab: AssetTab) {
        when (assetSelectedRepository.getMode()) {
            AssetSelectMode.ReplaceMode -> {
                elleLorUseCase.openTab(prevAssetTab, newAssetTab)
            }

            AssetSelectMode.StandbyMode, AssetSelectMode.AddMode -> {
                elleLorUseCase.openTabAlternate(prevAssetTab, newAssetTab)
            }
        }
        // Resetting here makes a chosen mode apply only to the next tab change.
        assetSelectedRepository.resetMode()
    }
}
