package app.chart.timeframe

import app.browser.tabs.CommonPreferences
import delegates.asDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TimeFrameBadgeState(private val commonPrefs: CommonPreferences) {
    /**
     * Read from preferences once, at construction; later values come only through the setter
     * below.
     */
    private val timeFrameBadgeVisibleState = MutableStateFlow(commonPrefs.isTimeFrameBadgeVisible)
    /**
     * Exposed read-only, so outside code cannot emit without the preference write.
     */
    private val timeFrameBadgeVisibleFlow: StateFlow<Boolean> = timeFrameBadgeVisibleState

    // Backed by the state flow; every new value is also written to the common preferences.
    var isTimeFrameBadgeVisible: Boolean by timeFrameBadgeVisibleState.asDelegate {
        commonPrefs.isTimeFrameBadgeVisible = it
    }

    fun getTimeFrameBadgeVisibleFlow(): StateFlow<Boolean> = timeFrameBadgeVisibleFlow
}
