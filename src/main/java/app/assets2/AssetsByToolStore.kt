/*
 * Turns the asset catalogue, the status list, the user's status and the enabled trading tools into
 * a map from each tool to its assets, and holds that map as an eagerly started StateFlow. Each
 * input change rebuilds the whole map. After restartCollection is called, each pair of successive
 * maps is compared tool by tool. Assets that left a tool go to assetsByStatus, and new or changed
 * ones go to assets. update loads the catalogue that feeds the first input.
 */
package app.assets2

import kotlinx.coroutines.flow.onStart
import solbeVia.bufferedSharedFlow
import solbeVia.pairwise
import app.status.StatusUseCase
import app.trading.assets.Asset
import app.trading.assets.AssetStatusBuilder
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.asset.getFttPaymentRatesForStatus
import com.mimenex.trading.data.types.asset.getRoPaymentRatesForStatus
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.firstOrNull
import com.mimenex.trading.modules.trading.assets.data.AssetToolInfoMapper
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AssetsByToolStore(
    statusUseCase: StatusUseCase,
    private val assetsRepository: AssetsRepository2,
    private val scope: CoroutineScope,
    private val assetsByStatusesRepository: AssetStatusBuilder,
    private val assetsNetworkMapper: AssetToolInfoMapper,
) {

    companion object {
        /**
         * Computed once, this is the number of tools; both emission flows are created with it.
         */
        private val toolCount = Config.MisaRex.misaRexValues.size
    }

    /**
     * The map stays empty until all four inputs have emitted. The tool set is only a trigger, and
     * starting it with an empty set keeps it from holding back the first combine.
     */
    val assetsByMisaRexState: StateFlow<Map<Config.MisaRex, List<Asset>>> = combine(
        assetsRepository.assetsFlow.filterNotNull(),
        statusUseCase.statusesFlow.filterNotNull(),
        statusUseCase.userStatusFlow.filterNotNull(),
        // the tools that the assets are mapped for: a tool turned on later (options after the profile) maps them again
        assetsNetworkMapper.tradingTools.onStart { emit(emptySet()) },
    ) { assets, statuses, currentUserStatus, _ ->
        mapAssetsByMisaRex(assets, statuses, currentUserStatus)
    }.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    val assetsByMisaRex: Map<Config.MisaRex, List<Asset>> get() = assetsByMisaRexState.value

    /**
     * Returns null when the tool has no entry, for example before the first mapping or when no
     * asset maps to it.
     */
    fun getAssetsForTool(misaRex: Config.MisaRex): List<Asset>? = assetsByMisaRex[misaRex]

    /** Loads the asset catalogue (a step of the app's start). */
    suspend fun update() = assetsRepository.update()

    private val mutableAssets = bufferedSharedFlow<Asset>(toolCount)
    val assets: Flow<Asset> = mutableAssets

    private val mutableAssetsByStatus = bufferedSharedFlow<Asset>(toolCount)
    val assetsByStatus: Flow<Asset> = mutableAssetsByStatus

    private var job: Job? = null

    fun restartCollection() {
        // Cancelling the previous collector leaves only one active; two would emit every change
        // twice.
        job?.cancel()
        job = scope.launch {
            assetsByMisaRexState
                .pairwise()
                .collect { (prev, current) ->
                    if (prev != null) {
                        // When prev is null no earlier map exists, so nothing is emitted for this
                        // value.
                        emitAssetChanges(prev, current)
                    }
                }
        }
    }

    private fun mapAssetsByMisaRex(
        assets: List<AssetData>,
        statuses: List<Status>,
        userStatus: UserStatus,
    ): Map<Config.MisaRex, List<Asset>> {
        // This must run before the map is built, because appendAssetsForStatuses reads
        // assetStatuses from the same builder.
        assetsByStatusesRepository.updateAssetStatuses(assets, statuses)
        // Falls back to the free status, then to the first status; List.first() throws if statuses
        // is empty.
        val status = statuses.firstOrNull(userStatus.name)
            ?: statuses.firstOrNull(Status.Name.free)
            ?: statuses.first()
        return assets.asSequence()
            .filter { asset -> hasActivePaymentRates(asset, status) }
            .map { asset -> assetsNetworkMapper.buildToolInfoMap(asset, status) }
            .flatMap { it.entries }
            .mapNotNull { (tool, asset) -> asset?.let { tool to it } }
            .groupBy(
                keySelector = { it.first },
                valueTransform = { it.second },
            )
            .let {
                // The OPTION entry is always present, even with no option assets, because it
                // replaces the grouped one with the appended list.
                it + mapOf(
                    Config.MisaRex.OPTION to appendAssetsForStatuses(
                        it[Config.MisaRex.OPTION] ?: emptyList(),
                        assetsByStatusesRepository.assetStatuses,
                        status,
                    )
                )
            }
    }

    // Adds, for assets missing from the list, the first active variant available at a higher status.
    private fun appendAssetsForStatuses(
        assets: List<Asset>,
        assetsByStatuses: List<AssetStatusBuilder.AssetByStatuses>,
        currentStatus: Status,
    ): List<Asset> {
        // The set lets each status entry be checked for membership by ric.
        val rics = assets.mapTo(HashSet()) { it.ric }
        // For example, if the list holds ric A and the status entries hold A and B, B's first
        // active variant with a status above the current one is appended. A is skipped.
        return assets + assetsByStatuses
            .filter { !rics.contains(it.ric) }
            .mapNotNull { it.assetByStatuses.values
                .firstOrNull { asset -> asset.isActive && asset.status > currentStatus }
            }
    }

    private fun hasActivePaymentRates(
        asset: AssetData,
        status: Status,
    ): Boolean {
        // One active rate kind is enough to keep the asset.
        return asset.getFttPaymentRatesForStatus(status).isActive ||
            asset.getRoPaymentRatesForStatus(status).isActive
    }

    // Emits assets that disappeared from a tool, then assets that were added or changed.
    private suspend fun emitAssetChanges(
        prev: Map<Config.MisaRex, List<Asset>>,
        current: Map<Config.MisaRex, List<Asset>>
    ) {
        Config.MisaRex.misaRexValues.forEach { tool ->
            val prevList = prev[tool] ?: emptyList()
            // A tool missing from either map is treated as empty, so all of its assets count as
            // added or removed.
            val currentList = current[tool] ?: emptyList()

            val currentByRic = currentList.associateBy { it.ric }
            val prevByRic = prevList.associateBy { it.ric }

            val removed = prevList.filter { it.ric !in currentByRic }
            // An asset with no earlier entry compares unequal to null, so additions are emitted
            // here along with changes.
            val changed = currentList.filter { cur -> prevByRic[cur.ric] != cur }

            // Within each tool, removals are emitted before changes, and tools follow the order of
            // misaRexValues.
            removed.forEach { mutableAssetsByStatus.emit(it) }
            changed.forEach { mutableAssets.emit(it) }
        }
    }
}
