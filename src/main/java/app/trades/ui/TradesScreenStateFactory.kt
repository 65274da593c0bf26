/*
 * Builds the empty-trades screen state from the selected meta group, payment availability, help
 * center availability and the current asset.
 */
package app.trades.ui

import app.sollarel.EmptyTradesVo
import app.auth.popup.AssetSelector
import app.core2.isOption
import app.deals.mapping.EmptyHistoryStateBuilder
import app.payments2.PaymentAvailability

class TradesScreenStateFactory internal constructor(
    private val tabManager: AssetSelector,
    private val emptyTradesViewMapper: EmptyHistoryStateBuilder,
    private val tradesHelpCenterUseCase: TradesHelpCenterUseCase,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
) {

    private fun isEmptyStateRequired() =
        tradesHelpCenterUseCase.isHelpCenterAvailable() &&
                tabManager.currentAsset2?.misaRex.isOption()

    fun buildScreenState(isFttMetaGroupSelected: Boolean): EmptyTradesVo {
        // The stock view is on only when the FTT group is selected and payments are available.
        val isStockAssetSelected = isFttMetaGroupSelected && paymentsAvailabilityUseCase.isAvailable
        return emptyTradesViewMapper.buildState(
            isFttEmptyViewEnabled = isStockAssetSelected,
            isDescriptionVisible = !isStockAssetSelected || isEmptyStateRequired(),
        )
    }
}
