/*
 * Counts how many of the currently available indicators the repository marks as visible, either
 * once on request or as a flow. The flow is rebuilt from two sources with combine: the provider's
 * indicator list and the repository's visibility flow. A new count is emitted whenever either
 * source emits.
 */
package eltabex

import app.indicator.AvailableIndicatorsProvider
import app.indicator.IndicatorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class BadgeCountFlow(
    private val availableIndicatorsProvider: AvailableIndicatorsProvider,
    private val eltaBexRepository: EltaBexRepository
) {
    /**
     * The emitted visibility map is ignored. Each count re-reads visibility through isVisible, so
     * the repository flow serves only to trigger recounting.
     */
    private val badgeCount = availableIndicatorsProvider.indicatorsFlow
        .combine(eltaBexRepository.getVisibilityFlow()) { availableIndicators, _ ->
            countVisibleBadges(availableIndicators)
        }

    private fun countVisibleBadges(availableIndicators: List<IndicatorType>): Int {
        return availableIndicators.count { isVisible(it) }
    }

    fun getBadgeCount(): Int {
        return countVisibleBadges(availableIndicatorsProvider.availableIndicators)
    }

    /**
     * Writing false changes the repository's visibility state. That change lets the count flow
     * emit again, one lower if the indicator was visible and available.
     */
    fun hideIndicator(availableIndicator: IndicatorType) {
        eltaBexRepository.setVisible(availableIndicator, false)
    }

    fun isVisible(availableIndicator: IndicatorType): Boolean {
        return eltaBexRepository.isVisible(availableIndicator)
    }

    fun getBadgeCountFlow(): Flow<Int> {
        return badgeCount
    }
}
