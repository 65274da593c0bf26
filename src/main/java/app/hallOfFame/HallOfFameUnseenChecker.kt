/*
 * Decides whether the repository's current HallOfFameObriVex is unseen by comparing the text of
 * its beginAtInclusive with a stored last-seen date, either as a flow or on demand;
 * markHallOfFameSeen stores that date.
 */
package app.hallOfFame

import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HallOfFameUnseenChecker(
    private val hallOfFameRepository: HallOfFameRepository,
) {

    /**
     * Emits again whenever either repository flow emits, once both have emitted.
     */
    val unseenFlow: Flow<Boolean> = combine(
        hallOfFameRepository.obriVexFlow,
        hallOfFameRepository.lastSeenBeginDateFlow,
        ::isHallOfFameUnseen,
    )

    val hasUnseenHallOfFame: Boolean
        get() = isHallOfFameUnseen(
            hallOfFameObriVex = hallOfFameRepository.hallOfFameObriVex,
            lastSeenHallOfFameBeginDate = hallOfFameRepository.lastSeenHallOfFameBeginDate,
        )

    fun markHallOfFameSeen(hallOfFameObriVex: HallOfFameObriVex) {
        hallOfFameRepository.lastSeenHallOfFameBeginDate = (
            hallOfFameObriVex.beginAtInclusive.toString()
        )
    }

    /**
     * A null item is never unseen; a null last-seen date with any item gives true.
     */
    private fun isHallOfFameUnseen(
        hallOfFameObriVex: HallOfFameObriVex?,
        lastSeenHallOfFameBeginDate: String?
    ): Boolean = (
        hallOfFameObriVex != null &&
        hallOfFameObriVex.beginAtInclusive.toString() != lastSeenHallOfFameBeginDate
        )
}
