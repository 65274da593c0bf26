/*
 * Builds the asset panel display model by combining four flows: the selected asset, the option
 * type, whether any meta group shows its new badge, and an enabled signal. On each emission the
 * mapper turns the latest four values into one AssetPanelVO.
 */
package cashier.additionalinfo2

import app.assets.InvertedSignalHolder
import app.auth.popup.AssetSelector
import app.trading.assets.Asset
import gardaZa.MetaGroup
import assets.tabs.ElleLorController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import DorlaTor.ExpirationTracker
import DorlaTor.OptionType

class AssetPanelFlowHolder(
    tabManager: AssetSelector,
    expirationsManager: ExpirationTracker,
    assetsPanelMapper: AssetPanelTitles,
    assetsMetaGroupUseCase: ElleLorController,
    assetSelectionEnabledUseCase: InvertedSignalHolder
) {

    /**
     * combine emits nothing until all four sources have emitted once; null assets are skipped and
     * repeats of the same asset are suppressed.
     */
    val assetsPanel: Flow<AssetPanelVO> = combine(
        tabManager.assetFlow.filterNotNull().distinctUntilChanged(),
        expirationsManager.optionTypeFlow,
        assetsMetaGroupUseCase.metaGroupItemsFlow
            .map { assetsMetaGroups ->
                assetsMetaGroups.anyGroupEnabled()
            },
        assetSelectionEnabledUseCase.signalFlow
    ) { asset: Asset, optionType: OptionType, anyGroupEnabled: Boolean, assetSelectionEnabled: Boolean ->
        assetsPanelMapper.createItem(
            asset,
            optionType,
            anyGroupEnabled,
            assetSelectionEnabled
        )
    }

    /**
     * An empty group list yields false.
     */
    private fun List<MetaGroup>.anyGroupEnabled(): Boolean {
        return any(MetaGroup::isNewBadgeVisible)
    }
}
