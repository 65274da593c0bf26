/*
 * Serves indicator lists and tab entries for two meta groups by delegating to an
 * AvailableIndicatorsBuilder and an IndicatorsController. getMetaGroups builds both entries with
 * live counts and a selection flag, getIndicators returns the list for one group id, and
 * activeMetaGroupState chooses which group should start selected.
 */
package indicators3

import app.chart.indicators2.TimeFrame
import app.indicator.AvailableIndicatorsBuilder
import app.indicators.IndicatorsController
import gardaZa.MetaGroup
import com.mimenex.trading.R
import java.security.InvalidParameterException

// Meta group ids: 0 = available indicators, 1 = active indicators.
class IndicatorsManager(
    private val availableIndicatorsUseCase: AvailableIndicatorsBuilder,
    private val activeIndicatorsUseCase: IndicatorsController
) {

    /**
     * Yields 1 only when some indicators are active and no available one is badged; for example,
     * three active with a badge gives 0, and so does zero active.
     */
    val activeMetaGroupState: Int
        get() {
            if (activeIndicatorsUseCase.getIndicatorCount() != 0
                && !availableIndicatorsUseCase.hasBadgedIndicators()
            ) {
                return 1
            }

            return 0
        }

    fun setActiveIndicator(id: Int) {
        activeIndicatorsUseCase.showIndicator(id)
    }

    fun isEnabled(key: String): Boolean {
        return activeIndicatorsUseCase.isTechnicalLimitReached(key)
    }

    /**
     * Any id other than 0 or 1, such as 2, throws InvalidParameterException.
     */
    fun getIndicators(metaGroupId: Int): List<out TimeFrame> {
        return when (metaGroupId) {
            0 -> availableIndicatorsUseCase.getIndicatorItems()
            1 -> activeIndicatorsUseCase.getActiveIndicators()
            else -> throw InvalidParameterException("Unknown metaGroupId: $metaGroupId")
        }
    }

    val hasActiveIndicators: Boolean
        get() = activeIndicatorsUseCase.isIndicatorLimitReached()

    fun toggleIndicator(id: Int) {
        activeIndicatorsUseCase.hideIndicator(id)
    }

    /**
     * Always returns two entries, available first, with counts read on every call; an id such as 2
     * selects neither entry.
     */
    fun getMetaGroups(selectedMetaGroupId: Int): List<MetaGroup> {
        return listOf(
            availableGroup.copy(
                isSelected = selectedMetaGroupId == 0,
                itemsCount = availableIndicatorsUseCase.getVisibleIndicatorCount()
            ),
            activeGroup.copy(
                isSelected = 1 == selectedMetaGroupId,
                itemsCount = activeIndicatorsUseCase.getIndicatorCount()
            )
        )
    }

    companion object {

        /**
         * Templates whose ids match the when branches in getIndicators; copy leaves them
         * unchanged.
         */
        private val availableGroup =
            MetaGroup(
                id = 0,
                nameRes = R.string.available
            )

        private val activeGroup =
            MetaGroup(
                id = 1,
                nameRes = R.string.active
            )
    }
}
