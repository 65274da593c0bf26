/*
 * Turns a tournament's timing into participation view objects: a countdown while it is upcoming,
 * and an open state otherwise. computeStatus picks the case through the time calculator and passes
 * the remaining milliseconds to the mapper. observeStatus repeats that check in a cold flow, so
 * each collector runs its own polling loop.
 */
package tournament

import app.tournament2.TournamentParticipationMapper
import app.tournament2.TournamentParticipationVO
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TournamentStatusProvider(
    private val tournamentParticipationMapper: TournamentParticipationMapper,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator
) {
    companion object {}

    private fun computeStatus(tournament: Tournament): TournamentParticipationVO =
        if (tournamentTimelineStatusHelper.isUpcoming(tournament)) {
            tournamentTimelineStatusHelper.getRemainingMs(tournament).let { remainingMs ->
                tournamentParticipationMapper.buildCountdownParticipation(tournament, remainingMs)
            }
        } else {
            tournamentParticipationMapper.buildOpenParticipation(tournament)
        }

    // Re-emits every 500 ms while the tournament is upcoming, then emits once more and completes.
    fun observeStatus(tournament: Tournament): Flow<TournamentParticipationVO>
            = flow {
        while (true) {
            if (tournamentTimelineStatusHelper.isUpcoming(tournament)) {
                emit(computeStatus(tournament))
                // delay is cancellable, so cancelling collection stops the loop here.
                delay(500)
            } else {
                // computeStatus checks isUpcoming again, so this value follows that second check.
                emit(computeStatus(tournament))
                break
            }
        }
    }
}
