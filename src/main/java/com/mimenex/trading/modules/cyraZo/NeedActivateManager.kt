/*
 * Holds the CyraZo need-activate flag in a state flow seeded from preferences, with every write
 * mirrored back to them. It also records which assets were shown. A separate in-memory pending
 * flag starts true for each instance and is never persisted.
 */
package com.mimenex.trading.modules.cyraZo

import delegates.stateFlowDelegate
import app.trading.assets.toCyraZoAssetData
import app.trading.assets.BinAsset
import app.trading.assets.CyraZoAssetData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class NeedActivateManager(
    private val cyraZoLoader: CyraZoLoader,
    private val cyraZoPrefs: CyraZoPreferences,
    private val cyraZoStorage: ShownAssetsRepository,
) {
    /**
     * Preferences are read only here, so later changes made directly to them are not seen by the
     * flow.
     */
    private val needActivateState = MutableStateFlow(cyraZoPrefs.needActivateCyraZo)
    private val needActivateStateFlow: Flow<Boolean> = needActivateState

    // Writes go to the state flow and are persisted to the preferences
    private var needActivateCyraZo by stateFlowDelegate(needActivateState) {
        cyraZoPrefs.needActivateCyraZo = it
    }

    val shownAssetsFlow: Flow<Set<CyraZoAssetData>?> = cyraZoStorage.observeShownAssets()

    /**
     * Resets to true whenever a new manager is created, whatever the persisted flag says.
     */
    private var needActivatePending = true

    fun getNeedActivate(): Boolean = needActivatePending

    fun markNeedActivateHandled() {
        needActivatePending = false
    }

    fun getNeedActivateFlow(): Flow<Boolean> = needActivateStateFlow

    fun disableNeedActivate() {
        setNeedActivate(false)
    }

    fun setNeedActivate(needActivate: Boolean) {
        this.needActivateCyraZo = needActivate
    }

    /**
     * Returns the loaded status without storing it, so callers must pass it to setNeedActivate.
     */
    suspend fun fetchNeedActivate(): Boolean = cyraZoLoader.fetchActivationStatus()

    suspend fun addShownAsset(shownAsset: BinAsset) {
        // A null stored set is treated as empty. Adding to a set merges an asset that is equal to
        // one already stored.
        val current = cyraZoStorage.loadShownAssets().orEmpty()
        val incomingAsset: CyraZoAssetData = shownAsset.toCyraZoAssetData()
        val updated = current + incomingAsset
        cyraZoStorage.saveShownAssets(updated)
    }
}
