/*
 * Tracks the selected trading asset and an index of assets grouped by MisaRex, both fed by flows
 * from AssetsByToolStore. onResume starts collectors in the injected scope. The grouped map
 * replaces the index, single-asset updates and status changes swap in fresher copies of the
 * selection, and account type changes re-select the current asset from the index. Explicit
 * selection goes through selectAsset, which persists the asset via AssetProvider and notifies
 * update listeners with the old and new values. onStop cancels the scope's context, which ends
 * every collector.
 */
package app.auth.popup

import app.trading.assets.AssetChangeListener
import app.trading.assets.AssetCallback
import app.trading.assets.AssetListener
import app.trading.assets.AssetProvider
import app.trading.assets.Asset
import app.assets2.AssetsByToolStore
import app.trading.lifecycle.TradingLifecycleObserver
import assets.tabs.TradingToolsManager
import com.mimenex.trading.data.types.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import delegates.asDelegate
import RenbeTo.AccountManager
import app.trading.assets.isSameAsset
import java.util.concurrent.CopyOnWriteArraySet

typealias AssetSelector = TabManager

class TabManager(
    private val scope: CoroutineScope,
    private val assetProvider: AssetProvider,
    private val assetsUseCase: AssetsByToolStore,
    private val assetsMetaGroupRepository: TradingToolsManager,
    private val accountTypeManager: AccountManager
) : TradingLifecycleObserver {

    /**
     * Holds null until the first selection; all three public flow accessors expose this same
     * state.
     */
    private val currentAssetState = MutableStateFlow<Asset?>(null)
    private val currentAssetFlow: Flow<Asset?> = currentAssetState

    var currentAsset: Asset? by currentAssetState.asDelegate()
        private set

    /**
     * Replaced wholesale by setAssets; findAsset, getAssetsForTradingTools and getIconForRic read
     * only this index.
     */
    private val assetsByMisaRex = mutableMapOf<Config.MisaRex, List<Asset>>()

    /**
     * A copy-on-write set lets dispatchAssetUpdated iterate a snapshot, so a listener may add or
     * remove listeners during its callback; the other two sets have no such protection.
     */
    private val assetUpdatedListeners = CopyOnWriteArraySet<AssetChangeListener>()
    private val assetChangedListeners = mutableSetOf<AssetCallback>()
    private val assetDisabledListeners = mutableSetOf<AssetListener>()

    /**
     * The collectors are launched before loadInitialAsset so that a selection made from the first
     * grouped map reaches the waiting coroutine.
     */
    override fun onResume() {
        observeUseCases()
        observeAccountTypes()
        loadInitialAsset()
    }

    override fun onStop() {
        scope.coroutineContext.cancel()
    }

    /**
     * When nothing is selected yet, the asset stored in the provider is selected, and that
     * selection is saved and dispatched. Later maps leave an existing selection unchanged.
     */
    private fun setAssets(assetsByMisaRex: Map<Config.MisaRex, List<Asset>>) {
        this.assetsByMisaRex.clear()
        this.assetsByMisaRex.putAll(assetsByMisaRex)

        if (currentAsset == null) {
            assetProvider.currentAssetFromProvider()?.let { selectAsset(it) }
        }
    }

    private fun notifyAssetUpdated(newAsset: Asset) {
        updateCurrentAssetIfMatches(newAsset)
        assetChangedListeners.forEach {
            it.accept(newAsset)
        }
    }

    private fun notifyAssetDisabled(disabledAsset: Asset) {
        updateCurrentAssetIfMatches(disabledAsset)
        assetDisabledListeners.forEach {
            it.onAssetChanged(disabledAsset)
        }
    }

    /**
     * The selection matches only when both ric and misaRex are equal. It is replaced directly
     * without selectAsset, so flow observers see the new copy, but nothing is saved and update
     * listeners are not called.
     */
    private fun updateCurrentAssetIfMatches(newAsset: Asset) {
        if (currentAsset?.ric == newAsset.ric && currentAsset?.misaRex == newAsset.misaRex) {
            currentAsset = newAsset
        }
    }

    private fun dispatchAssetUpdated(oldAsset: Asset?, newAsset: Asset) {
        assetUpdatedListeners.forEach { listener ->
            listener.onAssetChanged(oldAsset, newAsset)
        }
    }

    /**
     * Looks up a fresh copy in the index. If the asset is no longer indexed, the selection stays
     * as it is; otherwise it is re-selected, saved and dispatched.
     */
    private fun refreshCurrentAsset() {
        currentAsset?.let { asset ->
            findAsset(asset.misaRex, asset.ric)?.let { refreshedAsset ->
                selectAsset(refreshedAsset)
            }
        }
    }

    private fun observeUseCases() {
        assetsUseCase.assetsByMisaRexState
            .onEach(::setAssets)
            .launchIn(scope)

        assetsUseCase.assets
            .onEach(::notifyAssetUpdated)
            .launchIn(scope)


        assetsUseCase.assetsByStatus
            .onEach(::notifyAssetDisabled)
            .launchIn(scope)
        assetsUseCase.restartCollection()
    }

    private fun observeAccountTypes() {
        // distinctUntilChanged stops a repeated emission of the same account type from
        // re-selecting.
        accountTypeManager.getCurrentAccountTypeState()
            .distinctUntilChanged()
            .onEach { refreshCurrentAsset() }
            .launchIn(scope)
    }

    /**
     * Acts on only the first non-null selection after each resume.
     */
    private fun loadInitialAsset() {
        scope.launch {
            // Waits for the first selected asset and passes its tool type on to the repository
            val initialAsset = getAssetFlow().filterNotNull().first()
            val toolType = assetsMetaGroupRepository.getEffectiveToolType(initialAsset)
            assetsMetaGroupRepository.enableTool(toolType)
        }
    }


    fun getAssetFlow(): Flow<Asset?> {
        return currentAssetFlow
    }

    /**
     * Without the rename, this getter would compile to the same JVM method as getAssetFlow().
     */
    @get:JvmName("assetFlowValue")
    val assetFlow: Flow<Asset?> get() = currentAssetFlow

    val selectedAsset: Flow<Asset?> get() = currentAssetFlow

    val currentAsset2: Asset? get() = currentAsset

    /**
     * For tools {A, B} with A mapped to [x, y] and B absent, the result is [x, y]; missing groups
     * are skipped.
     */
    fun getAssetsForTradingTools(availableTradingTools: Set<Config.MisaRex>): List<Asset> {
        return availableTradingTools.mapNotNull { tool ->
            assetsByMisaRex[tool]
        }.flatten()
    }

    /**
     * Returns null when the group is absent or has no asset with this ric.
     */
    fun findAsset(misaRex: Config.MisaRex, ric: String): Asset? {
        return assetsByMisaRex[misaRex]?.firstOrNull { it.ric == ric }
    }

    /**
     * The state is set before saving and dispatching, so listeners that read currentAsset see the
     * new asset. Dispatch happens even when the same asset is selected again.
     */
    fun selectAsset(asset: Asset) {
        val oldAsset = currentAsset
        currentAsset = asset

        assetProvider.saveSelectedAsset(asset)

        dispatchAssetUpdated(oldAsset, asset)
    }

    fun isAccountTypeAllowed(misaRex: Config.MisaRex, accountType: String): Boolean {
        return assetProvider.supportsAccountType(misaRex, accountType)
    }

    fun addAssetUpdatedListener(listener: AssetChangeListener) {
        // A listener already registered is not added twice.
        if (!assetUpdatedListeners.contains(listener)) {
            assetUpdatedListeners.add(listener)
        }
    }

    fun removeAssetUpdatedListener(listener: AssetChangeListener) {
        assetUpdatedListeners.remove(listener)
    }

    fun addAssetChangedListener(listener: AssetCallback) {
        assetChangedListeners.add(listener)
    }

    fun removeAssetChangedListener(listener: AssetCallback) {
        assetChangedListeners.remove(listener)
    }

    fun addAssetDisabledListener(listener: AssetListener) {
        assetDisabledListeners.add(listener)
    }

    fun removeAssetDisabledListener(listener: AssetListener) {
        assetDisabledListeners.remove(listener)
    }

    fun isCurrentAsset(asset: Asset): Boolean {
        return asset.isSameAsset(currentAsset)
    }

    /**
     * Searches every group and returns the icon of the first ric match, whatever its group; null
     * if no asset matches.
     */
    fun getIconForRic(ric: String): Asset.Icon? {
        return assetsByMisaRex.values.asSequence().flatMap { it.asSequence() }
            .firstOrNull { it.ric == ric }?.icon
    }


}
