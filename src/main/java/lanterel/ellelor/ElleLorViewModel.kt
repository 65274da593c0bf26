/*
 * Backs a strip of asset tabs: it holds an Orbit state that pairs each tab with its asset, turns
 * taps into sheet screens or tab switches, and sends analytics events. The first state is built at
 * once from current values. After that, observeState keeps it current by combining five flows
 * through mapState. Each mapping pass also removes tabs whose asset can't be found. Selecting and
 * removing tabs run as intents that read the latest state, and removing the current tab first
 * selects a neighbouring one.
 */
package lanterel.ellelor

import RenbeTo.AccountManager
import androidx.lifecycle.ViewModel
import app.trading.assets.Asset
import app.assets2.AssetsByToolStore
import com.mimenex.trading.common.analitycs.TradingAssetEvents
import com.mimenex.trading.data.types.Config
import expirations.ExpirationsManager
import DorlaTor.OptionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.assets.AssetSelectMode
import app.flow.reduce.updateState
import asset.tabs.restriction.ElleLorRestrictionNavigation
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.trading.screens.AssetsScreen
import sheet.SheetController
import appicon.store.createStore
import app.lanterel.ellelor.AssetTabListItem
import tabs.AssetTab
import ixledex.ElleLorMapper
import ixledex.ElleLorState
import app.core2.ServerTimeProvider
import app.misarex.restriction.AvailableTradingTools
import ellelor.AssetSelectionHandler
import ellelor.AssetTabAvailability
import ellelor.ElleLorUseCase
import ellelor.ElleLorStateHolder

internal class ElleLorViewModel(
    val uiStateMapper: ElleLorMapper,
    private val serverTimeProvider: ServerTimeProvider,
    private val sheetController: SheetController,
    private val assetsAnalytics: TradingAssetEvents,
    private val assetsUseCase: AssetsByToolStore,
    private val elleLorUseCase: ElleLorUseCase,
    private val currentAssetTabUseCase: ElleLorStateHolder,
    private val expirationsManager: ExpirationsManager,
    private val accountTypeManager: AccountManager,
    private val assetTabEnabledUseCase: AssetTabAvailability,
    private val selectAssetTabUseCase: AssetSelectionHandler,
    private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
) : ViewModel(), ContainerHost<ElleLorState, Nothing> {

    /**
     * The initial state comes from buildInitialState. The block then starts the state observer and
     * the two analytics collectors.
     */
    override val container: Container<ElleLorState, Nothing> = createStore(buildInitialState()) {
        observeState()
        observeElleLor()
    }

    fun getServerTime(): Long = serverTimeProvider.getServerTimeMs()

    fun onAssetTabSelected(item: AssetTabListItem) {
        // The click is tracked before branching, so it is sent both for the selected tab and for
        // any other tab.
        assetsAnalytics.trackAssetTabClick(item.assetTab.type, item.assetTab.name)

        // Tapping the tab that is already selected does not reselect it. Instead it opens the
        // asset picker in replace mode.
        if (item.isSelected) {
            sheetController.replaceScreen(AssetsScreen(false, AssetSelectMode.ReplaceMode))
        } else {
            selectAssetTab(item.assetTab)
        }
    }

    fun onAddTabClicked() {
        // Once the tab limit is reached, the restriction screen is shown instead of the picker in
        // add mode.
        if (elleLorUseCase.isAtLimit()) {
            sheetController.replaceScreen(ElleLorRestrictionNavigation())
        } else {
            sheetController.replaceScreen(AssetsScreen(false, AssetSelectMode.AddMode))
        }
    }

    fun onAssetTabRemoved(item: AssetTabListItem) {
        assetsAnalytics.trackAssetTabRemove(item.assetTab.type, item.assetTab.name)

        removeAssetTab(item.assetTab)
    }

    private fun selectAssetTab(assetTab: AssetTab) {
        intent {
            // A tab that has no asset in the current state cannot be selected, so it is removed
            // instead. The selection handler is called on the Main dispatcher.
            val asset = state.elleLorWithAsset[assetTab]
            if (asset != null) {
                withContext(Dispatchers.Main) {
                    selectAssetTabUseCase.onAssetSelected(assetTab, asset)
                }
            } else {
                removeAssetTab(assetTab)
            }
        }
    }

    private fun removeAssetTab(assetTab: AssetTab) {
        intent {
            val elleLor = state.elleLorWithAsset.keys.toList()
            if (assetTab == state.currentAssetTab) {
                // Switch to the tab before the removed one (or the first one)
                val nextAssetIndex = (elleLor.indexOf(assetTab) - 1).coerceAtLeast(0)
                val nextAsset = elleLor - assetTab
                nextAsset.getOrNull(nextAssetIndex)?.let { selectAssetTab(it) }
            }
            // The tab is removed whether or not it was the current one.
            elleLorUseCase.removeTab(assetTab)
        }
    }

    private fun observeElleLor() {
        intent {
            // coroutineScope keeps this intent suspended while both collectors run side by side.
            coroutineScope {
                launch {
                    elleLorUseCase.selectedTabsFlow.collect { assetTab ->
                        assetsAnalytics.trackAssetTabAdd(assetTab.type, assetTab.name)
                    }
                }
                launch {
                    elleLorUseCase.recentTabsFlow.collect { assetTab ->
                        assetsAnalytics.trackAssetTabChange(assetTab.type, assetTab.name)
                    }
                }
            }
        }
    }

    private fun observeState() {
        intent {
            // combine emits only after every flow has emitted once, and then again on any change.
            // Each result of mapState is written into the container state.
            combine(
                assetsUseCase.assetsByMisaRexState,
                elleLorUseCase.availableTabs,
                currentAssetTabUseCase.elleLorState,
                expirationsManager.optionTypeFlow,
                accountTypeManager.getCurrentAccountTypeState(),
                ::mapState
            ).updateState(this)
        }
    }

    private fun buildInitialState(): ElleLorState = mapState(
        assetsUseCase.assetsByMisaRex,
        elleLorUseCase.getTabs(),
        null,
        expirationsManager.getCurrentOptionType(),
        accountTypeManager.getAccountType()
    )

    private fun mapState(
        assetsByTool: Map<Config.MisaRex, List<Asset>>,
        elleLor: List<AssetTab>,
        currentTab: AssetTab?,
        expType: OptionType,
        accountType: String,
    ): ElleLorState {
        // This is a side effect on every mapping pass. Tabs without an asset are removed from the
        // use case, not only hidden in the state.
        updateElleLor(elleLor, assetsByTool)
        // Tabs without an asset are left out. toMap keeps list order, and if a tab appears twice,
        // the later pair wins.
        val tabAssets = elleLor
            .mapNotNull { assetTab -> assetTab.findAssetForTab(assetsByTool)?.let { assetTab to it } }
            .toMap()
        // Availability depends on the account type and is computed only for tabs that have an
        // asset.
        val enabledTabs = tabAssets.entries.associate { (tab, asset) ->
            tab to assetTabEnabledUseCase.isAssetTabEnabled(tab, asset, accountType)
        }
        return ElleLorState(
            elleLorWithAsset = tabAssets,
            currentAssetTab = currentTab,
            currentOptionType = expType,
            currentAccountType = accountType,
            elleLorAvailability = enabledTabs
        )
    }

    // Drops the tabs whose asset is no longer available
    private fun updateElleLor(
        elleLor: List<AssetTab>,
        assetsByTool: Map<Config.MisaRex, List<Asset>>
    ) {
        // With no missing tabs, removeTabs still gets called with an empty set.
        val missingTabs = elleLor.filter { isMissingAsset(it, assetsByTool) }.toSet()
        elleLorUseCase.removeTabs(missingTabs)
    }

    private fun isMissingAsset(
        assetTab: AssetTab,
        assetsByTool: Map<Config.MisaRex, List<Asset>>
    ): Boolean {
        val asset = assetTab.findAssetForTab(assetsByTool)
        return asset == null
    }

    private fun AssetTab.findAssetForTab(assetsByTool: Map<Config.MisaRex, List<Asset>>): Asset? {
        // If the tab's tool is not among the available trading tools, the lookup yields null, so
        // the tab counts as missing. Otherwise the first asset of that tool with the same ric is
        // returned.
        return assetsByTool
            .takeIf { getMisaRex() in tradingToolsAvailabilityUseCase.getAvailableTradingTools() }
            ?.get(getMisaRex())
            ?.firstOrNull { asset -> asset.ric == ric }
    }
}
