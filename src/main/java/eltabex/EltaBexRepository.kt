/*
 * Holds indicator badge visibility in memory as a state flow keyed by IndicatorType, backed by
 * string keys in EltaBexPrefs. The state is loaded once at construction. Reads and writes of
 * eltaBexVisibility go through asDelegate with saveVisibility as its callback, and saveVisibility
 * converts the keys back to strings for storage.
 */
package eltabex

import delegates.asDelegate
import com.mimenex.trading.modules.trading.charts.indicators.badges.EltaBexPrefs
import app.indicator.IndicatorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class EltaBexRepository(
    private val eltaBexPrefs: EltaBexPrefs
) {
    private val visibilityState = MutableStateFlow(loadVisibility())
    private val visibilityFlow: Flow<Map<IndicatorType, Boolean>> = visibilityState

    private var eltaBexVisibility: Map<IndicatorType, Boolean> by visibilityState
        .asDelegate(this::saveVisibility)

    private fun loadVisibility(): Map<IndicatorType, Boolean> {
        // Under mapKeys, if two stored strings resolve to the same IndicatorType, the later
        // entry's value wins.
        return eltaBexPrefs.eltaBexVisibility.mapKeys {
            IndicatorType.fromKey(it.key)
        }
    }

    private fun saveVisibility(visibility: Map<IndicatorType, Boolean>) {
        eltaBexPrefs.eltaBexVisibility = visibility.mapKeys { it.key.key }
    }

    fun getVisibility(): Map<IndicatorType, Boolean> {
        return eltaBexVisibility
    }

    fun isVisible(availableIndicator: IndicatorType): Boolean {
        // An indicator with no entry counts as hidden.
        return getVisibility()[availableIndicator] ?: false
    }

    fun setVisible(availableIndicator: IndicatorType, isVisible: Boolean) {
        // The plus operator builds a new map that replaces any existing entry. For example,
        // {ADX=true} + (ADX to false) gives {ADX=false}.
        eltaBexVisibility = getVisibility() + (availableIndicator to isVisible)
    }

    fun getVisibilityFlow(): Flow<Map<IndicatorType, Boolean>> {
        return visibilityFlow
    }
}
