/*
 * Builds the indicator entries to display from the provider's available list, dropping social
 * trading once a social-trading config already exists. Each entry gets its name from its string
 * resource and its badge flag from the badge source, then entries are sorted badged-first.
 * Visibility is recomputed on every access.
 */
package app.indicator

import android.content.Context
import app.indicator.config.IndicatorConfigsManager
import eltabex.BadgeCountFlow

class AvailableIndicatorsBuilder(
    private val context: Context,
    private val indicatorConfigsUseCase: IndicatorConfigsManager,
    private val availableIndicatorsProvider: AvailableIndicatorsProvider,
    private val eltaBexInteractor: BadgeCountFlow
) {
    // Social trading is offered only while no config for it exists yet
    private fun isIndicatorVisible(indicator: IndicatorType): Boolean =
            indicator != IndicatorType.SOCIAL_TRADING || !hasSocialTradingConfig()

    /**
     * True when any stored config's key matches the social-trading key; scans all configs on each
     * call.
     */
    private fun hasSocialTradingConfig(): Boolean =
            indicatorConfigsUseCase.getAvailableConfigs().values.any {
                it.key == IndicatorType.SOCIAL_TRADING.key
            }

    private val visibleIndicators: List<IndicatorType>
        get() = availableIndicatorsProvider.availableIndicators.filter { isIndicatorVisible(it) }

    /**
     * Uses the overall badge count, not the visible list.
     */
    fun hasBadgedIndicators(): Boolean =
            eltaBexInteractor.getBadgeCount() > 0

    fun getVisibleIndicatorCount(): Int =
            visibleIndicators.size

    fun getIndicatorItems(): List<AvailableIndicatorVO> =
            visibleIndicators
                    .map {
                        AvailableIndicatorVO(
                            it.key, context.getString(it.nameRes), it.icon,
                            eltaBexInteractor.isVisible(it)
                        )
                    }
                    .sortedWith(BadgeVisibilityComparator())

    // Orders items with a visible badge first
    class BadgeVisibilityComparator : Comparator<AvailableIndicatorVO> {
        // Swapped arguments put true before false; sortedWith is stable, so equally badged items
        // keep the provider's order.
        override fun compare(
            first: AvailableIndicatorVO,
            second: AvailableIndicatorVO
        ): Int = compareValues(second.isBadgeVisible, first.isBadgeVisible)
    }
}
