/*
 * Derives the MisaRex trading tool from the asset currently chosen in an AssetSelector.
 * Synchronous reads go through currentAsset, while toolFlow maps assetFlow through a private Flow
 * wrapper and drops consecutive repeats.
 */
package app.ui.components2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import app.auth.popup.AssetSelector
import app.core2.isDrt
import app.core2.isOption
import app.trading.assets.Asset
import com.mimenex.trading.data.types.Config.MisaRex

class MisaRexProvider(
    private val tabManager: AssetSelector,
) {

    /**
     * Two assets in a row with an equal MisaRex produce only one emission.
     */
    val toolFlow: Flow<MisaRex?> = MisaRexFlow(tabManager.assetFlow).distinctUntilChanged()

    val misaRex: MisaRex?
        get() = tabManager.currentAsset?.misaRex

    fun requireMisaRex(): MisaRex {
        // Throws IllegalStateException when no asset is selected or when its misaRex is null.
        return misaRex ?: error("Required MisaRex is null")
    }

    fun isToolEnabled(): Boolean {
        return tabManager.currentAsset?.misaRex.isOption
    }

    fun isToolLocked(): Boolean {
        return tabManager.currentAsset?.misaRex.isDrt
    }

    // Emits the trading tool of each selected asset, or null when no asset is selected.
    private class MisaRexFlow(
        private val assets: Flow<Asset?>,
    ) : Flow<MisaRex?> {

        override suspend fun collect(collector: FlowCollector<MisaRex?>) {
            // Each collection subscribes anew to the asset flow, wrapping the downstream
            // collector.
            assets.collect(MisaRexCollector(collector))
        }

        private class MisaRexCollector(
            private val collector: FlowCollector<MisaRex?>,
        ) : FlowCollector<Asset?> {
            override suspend fun emit(value: Asset?) {
                collector.emit(value?.misaRex)
            }
        }
    }
}
