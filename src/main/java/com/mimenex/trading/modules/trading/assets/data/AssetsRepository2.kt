package com.mimenex.trading.modules.trading.assets.data

import app.core2.ServerTimeProvider
import app.loading.LoadingStateRepository
import com.mimenex.trading.data.types.asset.AssetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The asset catalogue: loaded from the server through [assetsLoader], kept in [assetsStorage] so the
 * last list is there at the next start, and patched by socket updates and personal payment rates.
 * Personal rates that have ended by server time are dropped whenever the list is stored.
 */
class AssetsRepository2(
    private val scope: CoroutineScope,
    private val assetsLoader: AssetsRepository,
    private val assetsStorage: AssetStore,
    private val serverTimeProvider: ServerTimeProvider,
) : LoadingStateRepository(scope) {

    /** Replays the last list; every store emits, also an equal list, so rates are re-read on time. */
    private val mutableAssets = MutableSharedFlow<List<AssetData>?>(replay = 1)

    private var assets: List<AssetData>? = null

    val assetsFlow: Flow<List<AssetData>?> = mutableAssets

    init {
        mutableAssets.tryEmit(null)
        scope.launch {
            val stored = assetsStorage.observeAssets().first()?.filterNotNull()
            if (assets == null && stored != null) publish(stored)
        }
    }

    fun getAssets(): Flow<List<AssetData>?> = assetsFlow

    /** Loads the catalogue from the server, then stores and publishes it. */
    suspend fun update() {
        store(assetsLoader.fetchAssets())
    }

    override fun doLoad() {
        if (loadingState in retryableStates) launchLoading(::update)
    }

    /** Puts [asset] in place of the one with its id, or adds it. */
    suspend fun updateAsset(asset: AssetData) {
        val current = assets.orEmpty()
        val updated = if (current.any { it.id == asset.id }) {
            current.map { if (it.id == asset.id) asset else it }
        } else {
            current + asset
        }
        store(updated)
    }

    /** Puts each of [changed] in place of the one with its id and publishes the list again. */
    suspend fun updateAssets(changed: List<AssetData>) {
        val byId = changed.associateBy { it.id }
        store(assets.orEmpty().map { byId[it.id] ?: it })
    }

    suspend fun addPaymentRates(assetId: Int, rates: List<AssetData.PersonalPaymentRate>) {
        if (rates.isEmpty()) return
        changeRates(assetId) { it.orEmpty() + rates }
    }

    suspend fun removePaymentRates(assetId: Int, rates: List<AssetData.PersonalPaymentRate>) {
        if (rates.isEmpty()) return
        changeRates(assetId) { current -> current?.filterNot { it in rates } }
    }

    private suspend fun changeRates(
        assetId: Int,
        change: (List<AssetData.PersonalPaymentRate>?) -> List<AssetData.PersonalPaymentRate>?,
    ) {
        store(assets.orEmpty().map {
            if (it.id == assetId) it.copy(personalUserPaymentRates = change(it.personalUserPaymentRates)) else it
        })
    }

    private suspend fun store(updated: List<AssetData>) {
        val now = serverTimeProvider.serverTimeMs
        val current = updated.map { asset ->
            val rates = asset.personalUserPaymentRates ?: return@map asset
            asset.copy(personalUserPaymentRates = rates.filter { it.endTime.time > now }.ifEmpty { null })
        }
        assetsStorage.saveAssets(current)
        publish(current)
    }

    private fun publish(list: List<AssetData>) {
        assets = list
        mutableAssets.tryEmit(list)
    }
}
