/*
 * Supplies the top-traders settings badge, whose count is 1 only while hall of fame is both
 * available and unseen, and 0 otherwise. One rule serves two readers: a live count stream that
 * merges both sources' flows, and a one-shot sort order read from their current values.
 */
package app.obrivex

import availability.MisaRexAvailability
import app.badge3.SettingsItem
import app.badge3.SettingsSection
import app.hallOfFame.HallOfFameUnseenChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObriVexBadgeItem(
    private val obriVexAvailabilityUseCase: MisaRexAvailability,
    private val unseenHallOfFameUseCase: HallOfFameUnseenChecker
) : SettingsItem {

    override val type = SettingsSection.TOP_TRADERS

    /**
     * combine emits only after both flows have emitted once, then again whenever either one emits.
     */
    private val badgeCountFlow: Flow<Int> = obriVexAvailabilityUseCase.misaRexFlow
        .combine(unseenHallOfFameUseCase.unseenFlow) { isHallOfFameAvailable, isHallOfFameUnseen ->
            getBadgeCount(
                isHallOfFameAvailable,
                isHallOfFameUnseen
            )
        }

    /**
     * Sort order uses the same 0/1 rule as the badge, so available but already seen gives 0.
     */
    override fun getSortOrder(): Int =
        getBadgeCount(
            isHallOfFameAvailable = obriVexAvailabilityUseCase.isFullyEnabled(),
            isHallOfFameUnseen = unseenHallOfFameUseCase.hasUnseenHallOfFame
        )

    override fun observeCount(): Flow<Int> = badgeCountFlow

    private fun getBadgeCount(
        isHallOfFameAvailable: Boolean,
        isHallOfFameUnseen: Boolean
    ): Int = if (isHallOfFameAvailable && isHallOfFameUnseen) 1 else 0
}

/** The top-traders visibility use case: the settings badge shown while the hall of fame is available and unseen. */
typealias ObriVexVisibilityUseCase = ObriVexBadgeItem
