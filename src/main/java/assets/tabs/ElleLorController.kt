/*
 * Exposes an asset tab's meta-group list and favorite edits on top of an asset selector, a tool
 * repository and a favorite store. Each id emitted by the repository's tools flow is mapped
 * through buildMetaGroupItems into a fresh item list. Tool selection is written and read through
 * the same repository, with reads tied to the selector's current asset. Favorite edits convert the
 * asset before reaching the store.
 */
package assets.tabs

import app.assets.UsedAssetData
import app.auth.popup.AssetSelector
import app.trading.assets.Asset
import gardaZa.MetaGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import favorite.assets.store.FavoriteAssetStore

class ElleLorController internal constructor(
    private val tabManager: AssetSelector,
    private val assetsMetaGroupRepository: TradingToolsManager,
    private val favoriteAssetsRepository: FavoriteAssetStore,
) {

    // Turns every emitted current meta group id into the full list of tab items.
    class MetaGroupItemsFlow(
        private val tools: Flow<Int>,
        private val tabsController: ElleLorController,
    ) : Flow<List<MetaGroup>> {

        private class MetaGroupItemsCollector(
            private val collector: FlowCollector<List<MetaGroup>>,
            private val tabsController: ElleLorController,
        ) : FlowCollector<Int> {

            /**
             * Each upstream id re-reads the tool labels and produces exactly one downstream list,
             * so every id change rebuilds the whole list in the collecting coroutine.
             */
            override suspend fun emit(value: Int) {
                val metaGroupItems = tabsController.buildMetaGroupItems(value)
                collector.emit(metaGroupItems)
            }
        }

        /**
         * Nothing is read from tools until collect runs, and each collect subscribes to tools
         * again with its own collector.
         */
        override suspend fun collect(collector: FlowCollector<List<MetaGroup>>) =
            tools.collect(MetaGroupItemsCollector(collector, tabsController))
    }

    /**
     * Only items whose id equals the current id are selected, so none are selected if it matches
     * no label; the tool groups show no count.
     */
    private fun buildMetaGroupItems(currentAssetsMetaGroup: Int): List<MetaGroup> =
        assetsMetaGroupRepository
            .getToolLabels()
            .map { (metaGroupId, groupLabelId) -> MetaGroup(
                id = metaGroupId,
                nameRes = groupLabelId,
                isSelected = currentAssetsMetaGroup == metaGroupId,
                isCountVisible = false,
            ) }

    /**
     * Each read of this property builds a new flow wrapper.
     */
    val metaGroupItemsFlow: Flow<List<MetaGroup>>
        get() {
            val tools = assetsMetaGroupRepository.tools
            return MetaGroupItemsFlow(tools, this)
        }

    fun selectMetaGroup(id: Int) {
        assetsMetaGroupRepository.enableTool(id)
    }

    /**
     * Recomputed on every read from the selector's current asset, never cached here.
     */
    val selectedMetaGroup: Int
        get() = assetsMetaGroupRepository.getEffectiveToolType(tabManager.currentAsset2)

    /**
     * Only the misaRex value and ric are copied, and add and remove both build their entry this
     * same way.
     */
    private fun toFavoriteAsset(asset: Asset): UsedAssetData = UsedAssetData(
        misaRex = asset.misaRex.value,
        assetRic = asset.ric
    )

    fun addFavorite(account: String, asset: Asset) {
        favoriteAssetsRepository.addAsset(account, toFavoriteAsset(asset))
    }

    fun removeFavorite(account: String, asset: Asset) {
        favoriteAssetsRepository.removeAsset(account, toFavoriteAsset(asset))
    }
}
