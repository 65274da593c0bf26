/*
 * Gives the marathon settings entry a badge count of 0 or 1. The count is 1 only while the
 * marathon is available and its event id differs from the last seen id.
 */
package com.mimenex.trading.modules.marathon

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import com.mimenex.trading.data.types.marathon.MarathonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class MarathonBadgeCounter(
    private val marathonRepository: MarathonRepository,
    private val marathonAvailabilityUseCase: MarathonAvailability
) : SettingsItem {
    override val type: SettingsSection = SettingsSection.MARATHON

    /**
     * Recomputes the count when any source emits, once all three have emitted at least once.
     */
    private val badgeCountFlow: Flow<Int> = combine(
        marathonAvailabilityUseCase.marathonAvailabilityFlow,
        marathonRepository.lastSeenIdFlow,
        marathonRepository.eventFlow,
        transform = this::getBadgeCount
    )

    override fun observeCount(): Flow<Int> {
        return badgeCountFlow
    }

    /**
     * Computes the same count from current values, so an unseen event sorts as 1.
     */
    override fun getSortOrder(): Int {
        return getBadgeCount(marathonAvailabilityUseCase.isAvailableNow(), marathonRepository.lastSeenMarathonId, marathonRepository.marathonEvent)
    }

    private fun getBadgeCount(isMarathonAvailable: Boolean, lastSeenMarathonId: String?, marathonEvent: MarathonEvent?): Int {
        if (isMarathonAvailable && marathonEvent != null) {
            // A null last seen id counts as unseen, so event "a" against null gives 1.
            return if (marathonEvent.id != lastSeenMarathonId) 1 else 0
        }

        return 0
    }
}
