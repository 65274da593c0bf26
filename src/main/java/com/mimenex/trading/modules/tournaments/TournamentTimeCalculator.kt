/*
 * Classifies a tournament's phase and computes its countdown and progress from server time. Each
 * public method reads the clock once, then uses private extension predicates on dateFrom and
 * dateTo. These predicates treat the start instant as started and the end instant as still in
 * progress.
 */
package com.mimenex.trading.modules.tournaments

import app.core2.ServerTimeProvider
import com.mimenex.trading.data.types.Tournament
import kotlin.math.roundToInt

class TournamentTimeCalculator(
    private val serverTimeProvider: ServerTimeProvider,
) {
    fun getRemainingMs(tournament: Tournament): Long {
        val nowMs = serverTimeProvider.getServerTimeMs()
        // Before the start this counts down to dateFrom, and afterwards to dateTo. Once the end
        // has passed, the result is negative.
        val targetMs = if (tournament.hasStarted(nowMs)) tournament.dateTo.time else tournament.dateFrom.time
        return targetMs - nowMs
    }

    fun isUpcoming(tournament: Tournament): Boolean {
        return tournament.isBeforeStart(serverTimeProvider.getServerTimeMs())
    }

    fun isFinished(tournament: Tournament): Boolean {
        return tournament.hasEnded(serverTimeProvider.getServerTimeMs())
    }

    fun isNotFinished(tournament: Tournament): Boolean {
        return !isFinished(tournament)
    }

    fun isLive(tournament: Tournament): Boolean {
        return tournament.isInProgress(serverTimeProvider.getServerTimeMs())
    }

    fun getProgressPercent(tournament: Tournament): Int {
        val nowMs = serverTimeProvider.getServerTimeMs()
        val startTimeMs = tournament.dateFrom.time
        val endTimeMs = tournament.dateTo.time
        val elapsedMs = nowMs - startTimeMs

        // Requiring a nonzero elapsed time while in progress means now is after the start and not
        // after the end, so the divisor is positive. Example: from 1000, to 3000, now 2000 gives
        // 1000 / 2000 * 100 = 50.
        val progressPercent = if (tournament.isInProgress(nowMs) && elapsedMs != 0L) {
            elapsedMs.toDouble() / (endTimeMs - startTimeMs) * 100
        } else {
            0.0
        }

        return progressPercent
            .roundToInt()
            .coerceIn(0..100)
    }

    // True when the timeline status reported for the tournament lags behind its dates.
    fun isRelevantNow(tournament: Tournament): Boolean {
        val nowMs = serverTimeProvider.getServerTimeMs()
        val hasStartedButStillFuture =
            tournament.hasStarted(nowMs) && tournament.timelineStatus == "future"
        val hasEndedButNotFinished =
            tournament.hasEnded(nowMs) && tournament.timelineStatus != "finished"
        return hasStartedButStillFuture || hasEndedButNotFinished
    }

    private fun Tournament.hasStarted(currentTimeMs: Long): Boolean {
        return currentTimeMs >= dateFrom.time
    }

    private fun Tournament.hasEnded(currentTimeMs: Long): Boolean {
        return currentTimeMs > dateTo.time
    }

    private fun Tournament.isBeforeStart(currentTimeMs: Long): Boolean {
        return currentTimeMs < dateFrom.time
    }

    private fun Tournament.isInProgress(currentTimeMs: Long): Boolean {
        return hasStarted(currentTimeMs) && !hasEnded(currentTimeMs)
    }
}
