package app.obrivex

import availability.MisaRexAvailability
import app.hallOfFame.HallOfFameRepository

class ObriVexSeenSync(
    private val obriVexRepository: ObriVexRepository,
    private val hallOfFameRepository: HallOfFameRepository,
    private val obriVexAvailabilityUseCase: MisaRexAvailability
) {
    /**
     * Refreshes without checking availability.
     */
    suspend fun refreshObriVex() {
        obriVexRepository.refresh()
    }

    /**
     * Does nothing unless the tool is fully enabled; only then is hall-of-fame data refreshed.
     */
    suspend fun markSeenIfAvailable() {
        if (obriVexAvailabilityUseCase.isFullyEnabled()) {
            hallOfFameRepository.refreshObriVex()
        }
    }
}

/** The top-traders use case: refreshes the list and marks the hall of fame seen. */
typealias ObriVexUseCase = ObriVexSeenSync
