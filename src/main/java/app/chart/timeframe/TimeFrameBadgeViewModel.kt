/*
 * Reports whether the time-frame badge is visible as a settings item: sort order and observed
 * count are 1 when it is visible and 0 when it is hidden.
 */
package app.chart.timeframe

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TimeFrameBadgeViewModel(
    private val timeFrameBadgesRepository: TimeFrameBadgeState,
) : SettingsItem {

    override val type = SettingsSection.TIMEFRAME

    override fun getSortOrder(): Int =
        timeFrameBadgesRepository.isTimeFrameBadgeVisible.toInt()

    /**
     * The mapped flow is built once per instance, and every observeCount call returns that same
     * flow.
     */
    private val visibilityFlow = timeFrameBadgesRepository.getTimeFrameBadgeVisibleFlow()
        .map { it.toInt() }

    override fun observeCount(): Flow<Int> {
        return visibilityFlow
    }

    private fun Boolean.toInt() = if (this) 1 else 0
}
