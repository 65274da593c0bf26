/*
 * Tracks which trading-tool ids are offered and which ones the user has enabled. Availability is
 * rebuilt on each call from two availability sources. Enabled ids are loaded once and then held
 * both in memory and in preferences. enableTool is the only writer: it records the id, stores it
 * as the meta group and publishes it on tools.
 */
package assets.tabs

import app.core2.isCfd
import app.core2.isDrt
import app.core2.isOption
import app.trading.assets.Asset
import app.misarex.restriction.MisaRexAvailability
import blitz.BlitzAvailabilityUseCase
import com.mimenex.trading.R
import kotlinx.coroutines.flow.SharedFlow
import flowutils.replayedSharedFlow

private typealias MetaGroups = Int

class TradingToolsManager(
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
    private val blitzAvailabilityUseCase: BlitzAvailabilityUseCase,
    private val assetsMetaGroupsPrefs: MetaGroupPreferences
) {
    /**
     * Backs the read-only tools flow; only enableTool emits into it.
     */
    private val toolsState = replayedSharedFlow<MetaGroups>()
    val tools: SharedFlow<MetaGroups> = toolsState

    /**
     * Read once at construction; stored strings are parsed with toInt, which throws on a
     * non-numeric entry.
     */
    private var enabledIds: Set<Int> = loadEnabledIds()

    // Tool ids: 0 fixed-time trades, 1 CFD, 2 FST, 3 DRT
    private fun buildAvailableIds(): Set<Int> {
        return buildSet {
            if (tradingToolsAvailabilityConfig.isOptionAvailable()) {
                add(0)
            }
            if (blitzAvailabilityUseCase.isAvailable()) {
                add(2)
            }
            if (tradingToolsAvailabilityConfig.isCfdAvailable()) {
                add(3)
            }
            if (tradingToolsAvailabilityConfig.isFallbackAvailable()) {
                add(1)
            }
        }
    }

    private fun loadEnabledIds(): Set<Int> {
        return assetsMetaGroupsPrefs.selectedMetaGroups.map { it.toInt() }.toSet()
    }

    private fun saveEnabledIds(value: Set<Int>) {
        enabledIds = value
        assetsMetaGroupsPrefs.selectedMetaGroups = value.map { it.toString() }.toSet()
    }

    /**
     * The checks run in the order option, CFD, DRT, and the first match wins; an asset that
     * matches none of them throws IllegalStateException.
     */
    private fun resolveToolType(currentAsset: Asset?): Int = with(currentAsset) {
        when {
            this?.misaRex.isOption() -> 0
            this?.misaRex.isCfd() -> 1
            this?.misaRex.isDrt() -> 3
            else -> throw IllegalStateException("Undefined trading tool.")
        }
    }

    /**
     * Only available ids get a label, inserted in the order 0, 2, 3, 1.
     */
    fun getToolLabels(): Map<Int, Int> {
        val available = buildAvailableIds()
        return buildMap {
            if (available.contains(0)) {
                put(0, R.string.fixed_time_trades)
            }
            if (available.contains(2)) {
                put(2, R.string.fst)
            }
            if (available.contains(3)) {
                put(3, R.string.drt)
            }
            if (available.contains(1)) {
                put(1, R.string.cfd)
            }
        }
    }

    /**
     * The stored choice for the asset's group wins only if it is currently available. For example,
     * if group 1 has stored 2, this returns 2 when 2 is available and 1 otherwise.
     */
    fun getEffectiveToolType(currentAsset: Asset?): Int {
        val metaGroup = resolveToolType(currentAsset)

        val selectedToolType = assetsMetaGroupsPrefs.getMetaGroup(metaGroup)
        return if (buildAvailableIds().contains(selectedToolType)) {
            selectedToolType
        } else {
            metaGroup
        }
    }

    fun enableTool(id: Int) {
        saveEnabledIds(enabledIds + id)
        assetsMetaGroupsPrefs.setMetaGroup(id)
        toolsState.tryEmit(id)
    }
}
