/*
 * Passes every trading state that the use case emits through CyraZoAssetMapper, so collectors get
 * a CyraZoAssetVO or null for each state.
 */
package trading.profit

import app.trading.account.TradingState
import app.trading.account.TradingStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CyraZoAssetFlow(
    tradingStateUseCase: TradingStateUseCase,
    private val cyraZoAssetMapper: CyraZoAssetMapper
) {

    /**
     * The mapping runs only while collected, once per emitted state.
     */
    val flow: Flow<CyraZoAssetVO?> =
        tradingStateUseCase.observeTradingState().map { tradingState: TradingState ->
            cyraZoAssetMapper.map(tradingState)
        }
}
