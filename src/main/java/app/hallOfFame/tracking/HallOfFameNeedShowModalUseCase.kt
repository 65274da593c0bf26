/*
 * Works out whether the hall of fame modal is due by combining an availability flag, the last
 * shown begin date and the current hall of fame data. It emits true only when the feature is
 * available, data is present and the stored date differs from the data's begin date.
 */
package app.hallOfFame.tracking

import app.hallOfFame.HallOfFameRepository
import availability.MisaRexAvailability
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HallOfFameNeedShowModalUseCase(
    hallOfFameRepository: HallOfFameRepository,
    obriVexAvailabilityUseCase: MisaRexAvailability
) {
    /**
     * combine is cold, so each collector starts its own collection of the three sources.
     */
    private val needShowModalFlow = combine(
        obriVexAvailabilityUseCase.misaRexFlow,
        hallOfFameRepository.lastShownBeginDateFlow,
        hallOfFameRepository.obriVexFlow,
        this::needShowHallOfFameModal,
    )

    fun getNeedShowModalFlow(): Flow<Boolean> = needShowModalFlow

    private fun needShowHallOfFameModal(
        isHallOfFameAvailable: Boolean,
        lastShownHallOfFameModalDate: String?,
        hallOfFameObriVex: HallOfFameObriVex?
    ): Boolean {
        return isHallOfFameAvailable &&
                hallOfFameObriVex != null &&
                lastShownHallOfFameModalDate != hallOfFameObriVex.beginAtInclusive.toString()
    }
}
