/*
 * Keeps an ordered list of asset tabs in the store, limited in size by the provider's concurrency
 * value. Opening a tab does one of three things: it puts the tab in place of a given previous tab,
 * takes the slot of an evicted tab when the list is full, or appends it. Tabs put into an existing
 * slot are emitted on recentTabsFlow, and appended tabs on selectedTabsFlow. toAssetTab builds a
 * tab from a trading state, with a type label chosen by the asset kind and option type.
 */
package ellelor

import app.assets.AssetSelectMode
import WelroVo.ConcurrencyProvider
import WelroVo.concurrency
import app.core2.isCfd
import app.core2.isDrt
import app.core2.isOption
import solbeVia.bufferedSharedFlow
import app.trading.account.TradingState
import app.trading.account.UndefinedTradingState
import app.trading.account.getAssetOrThrow
import app.trading.account.getOptionTypeOrNull
import app.trading.asset.AssetTab
import app.trading.assets.Asset
import DorlaTor.OptionType
import kotlinx.coroutines.flow.SharedFlow

class ElleLorUseCase(
    elleLorRepository: ElleLorStore,
    welroVo: ConcurrencyProvider,
) {

    private val repository = elleLorRepository
    private val config = welroVo

    val availableTabs = elleLorRepository.elleLorView

    private val selectedTabs = bufferedSharedFlow<AssetTab>()
    val selectedTabsFlow: SharedFlow<AssetTab> = selectedTabs
    private val recentTabs = bufferedSharedFlow<AssetTab>()
    val recentTabsFlow: SharedFlow<AssetTab> = recentTabs

    val maxTabs: Int
        get() = config.concurrency

    fun isAtLimit(): Boolean {
        return getTabs().size >= maxTabs
    }

    /**
     * Returns the tab's former position. If the tab is absent, it returns -1 and the list is
     * written back unchanged.
     */
    fun removeTab(assetTab: AssetTab): Int {
        val list = getTabs()
        val index = list.indexOf(assetTab)
        repository.elleLor = list - assetTab
        return index
    }

    fun removeTabs(elleLor: Set<AssetTab>) {
        val list = repository.elleLor
        repository.elleLor = list - elleLor
    }

    /**
     * Used only when the list is full. It evicts prevAssetTab if that tab is listed, otherwise the
     * first stored tab, and returns the freed index so the new tab takes that slot.
     */
    private fun findInsertIndex(prevAssetTab: AssetTab?): Int {
        val list = getTabs()
        val tab = when {
            prevAssetTab != null && prevAssetTab in list -> prevAssetTab
            else -> repository.elleLor.first()
        }
        return removeTab(tab)
    }

    private fun insertTab(
        prevAssetTab: AssetTab?,
        assetTab: AssetTab,
        assetSelectMode: AssetSelectMode
    ) {
        val list = getTabs()
        // A tab already in the list is ignored, so duplicates never appear.
        if (assetTab in list) return

        // A replaced tab frees its slot; otherwise the new tab is appended
        val index = when {
            assetSelectMode == AssetSelectMode.ReplaceMode && prevAssetTab != null && prevAssetTab in list -> removeTab(prevAssetTab)
            // For example, with maxTabs 3, tabs [A,B,C] and D added after B in AddMode, B is
            // removed at index 1 and the result is [A,D,C].
            isAtLimit() -> findInsertIndex(prevAssetTab)
            else -> -1
        }

        // An index of -1 means no slot was freed, so the tab is appended.
        if (index > -1) {
            recentTabs.tryEmit(assetTab)
            repository.elleLor = repository.elleLor.toMutableList().apply { add(index, assetTab) }
        } else {
            selectedTabs.tryEmit(assetTab)
            repository.elleLor = repository.elleLor + assetTab
        }
    }

    fun openTab(prevAssetTab: AssetTab?, assetTab: AssetTab) {
        insertTab(prevAssetTab, assetTab, AssetSelectMode.ReplaceMode)
    }

    fun openTabAlternate(prevAssetTab: AssetTab?, assetTab: AssetTab) {
        insertTab(prevAssetTab, assetTab, AssetSelectMode.AddMode)
    }

    fun getTabs() = repository.elleLor

    companion object

    /**
     * Returns null for an undefined state; otherwise getAssetOrThrow may throw.
     */
    fun toAssetTab(tradingState: TradingState): AssetTab? {

        if (tradingState is UndefinedTradingState) {
            return null
        }

        return createAssetTab(
            asset = tradingState.getAssetOrThrow(),
            optionType = tradingState.getOptionTypeOrNull()
        )
    }
    /**
     * TURBO, BIN or FREE options map to "FTT" and BLITZ options to "BLITZ". CFD and DRT assets
     * take those labels, and any other case raises an error.
     */
    private fun createAssetTab(
        asset: Asset?,
        optionType: OptionType?
    ): AssetTab {

        val name = when {

            asset?.misaRex.isOption && (optionType == OptionType.TURBO || optionType == OptionType.BIN || optionType == OptionType.FREE) -> "FTT"
            asset?.misaRex.isOption && optionType == OptionType.BLITZ -> "BLITZ"
            asset?.misaRex.isCfd -> "CFD"
            asset?.misaRex.isDrt -> "DRT"
            else -> error("Unsupported asset: $asset")
        }

        return AssetTab(
            ric = asset!!.ric,
            type = name,
            name = asset.name
        )
    }
}
