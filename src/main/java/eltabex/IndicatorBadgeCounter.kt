/*
 * Exposes the number of available indicators whose visibility is exactly true as a SettingsItem in
 * the indicator section. It offers this both as a synchronous value and as a flow. The flow
 * combines the provider's indicator list with the repository's visibility map and counts against
 * the map it receives.
 */
package eltabex

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import app.indicator.AvailableIndicatorsProvider
import app.indicator.IndicatorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class IndicatorBadgeCounter(
    private val availableIndicatorsProvider: AvailableIndicatorsProvider,
    private val eltaBexRepository: EltaBexRepository
) : SettingsItem {

    override val type = SettingsSection.INDICATOR
    private val badgeCount = availableIndicatorsProvider.indicatorsFlow
        .combine(eltaBexRepository.getVisibilityFlow()) { availableIndicators, eltaBexVisibility ->
            getBadgeCount(
                availableIndicators,
                eltaBexVisibility
            )
        }

    /**
     * The sort order is the current badge count, read directly from the provider and the
     * repository.
     */
    override fun getSortOrder(): Int {
        return getBadgeCount(
            availableIndicatorsProvider.availableIndicators,
            eltaBexRepository.getVisibility()
        )
    }

    private fun getBadgeCount(
        availableIndicators: List<IndicatorType>,
        eltaBexVisibility: Map<IndicatorType, Boolean>
    ): Int {
        // Missing entries and false are treated alike. For example, available [ADX, MOMENTUM] with
        // {ADX=true} gives 1.
        return availableIndicators.count { eltaBexVisibility[it] == true }
    }

    override fun observeCount(): Flow<Int> {
        return badgeCount
    }
}
