/*
 * Keeps the badge visibility for each chart type in memory as a state flow and mirrors it to
 * preferences keyed by ChartType.key strings. The flow is seeded from prefs at construction. Every
 * write replaces the whole map, so a single assignment updates the flow and saves to prefs.
 */
package trading.chart.badges

import solbeVia.FlowDelegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.mimenex.trading.modules.trading.charts.ChartType
import com.mimenex.trading.modules.trading.charts.chartType.badges.ChartTypeBadgesPrefs

class ChartTypeBadgesRepository(
    private val chartTypeBadgesPrefs: ChartTypeBadgesPrefs,
) {
    /**
     * getStoredVisibility runs during construction, so chartTypeBadgesPrefs must already be
     * readable then.
     */
    private val mutableVisibilityFlow = MutableStateFlow(getStoredVisibility())
    private val visibilityFlow: StateFlow<ChartTypeBadgesVisibility> = mutableVisibilityFlow

    // Backed by the state flow; every assignment is also written to the prefs.
    private var chartTypeBadgesVisibility by FlowDelegates.stateFlowProperty(mutableVisibilityFlow) { value ->
        saveVisibilityToPrefs(value)
    }

    fun getVisibilityFlow(): StateFlow<Map<ChartType, Boolean>> = visibilityFlow

    fun getVisibility(): Map<ChartType, Boolean> = chartTypeBadgesVisibility

    /**
     * A type missing from the map counts as not visible.
     */
    fun isBadgeVisible(chartType: ChartType): Boolean =
        getVisibility()[chartType] == true

    fun setBadgeVisible(chartType: ChartType, isVisible: Boolean) {
        // Builds a new map rather than changing the old one, so collectors receive a new value; an
        // existing entry for the type is replaced.
        val updated = getVisibility().plus(chartType to isVisible)
        storeVisibility(updated)
    }

    private fun getStoredVisibility(): ChartTypeBadgesVisibility {
        // If two stored keys convert to the same ChartType, mapKeys keeps the later one.
        return chartTypeBadgesPrefs.chartTypeBadgesVisibility.mapKeys { (key, _) ->
            ChartType.fromKey(key)
        }
    }

    private fun storeVisibility(visibility: ChartTypeBadgesVisibility) {
        chartTypeBadgesVisibility = visibility
    }

    private fun saveVisibilityToPrefs(visibility: ChartTypeBadgesVisibility) {
        // Converts the keys back to strings so the prefs hold the same form they are read from.
        chartTypeBadgesPrefs.chartTypeBadgesVisibility =
            visibility.mapKeys { (chartType, _) ->
                chartType.key
            }
    }
}

typealias ChartTypeBadgesVisibility = Map<ChartType, Boolean>
