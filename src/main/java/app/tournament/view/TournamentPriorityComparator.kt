/*
 * Sorts tournaments by priority and then by dates, using the timeline helper only to tell whether
 * both tournaments being compared are live.
 */
package app.tournament.view

import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator

class TournamentPriorityComparator(
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
) : Comparator<Tournament> {

    // Higher priority first; two live tournaments are ordered by end date, all others by start date.
    override fun compare(first: Tournament, second: Tournament): Int {
        // A missing priority counts as 0, so priority 5 against null returns a negative value and
        // the prioritized tournament comes first.
        val firstPriority = first.priority ?: 0L
        val secondPriority = second.priority ?: 0L
        if (firstPriority != secondPriority) {
            return secondPriority.compareTo(firstPriority)
        }

        // If only one of the two is live, the pair still falls through to the start-date order.
        if (tournamentTimelineStatusHelper.isLive(first) && tournamentTimelineStatusHelper.isLive(second)) {
            return compareByEndDate(first, second)
        }

        return compareByStartDate(first, second)
    }

    /**
     * The earlier start comes first. On equal starts the later end comes first, and after that the
     * higher id.
     */
    private fun compareByStartDate(first: Tournament, second: Tournament): Int {
        if (first.dateFrom.time != second.dateFrom.time) {
            return first.dateFrom.time.compareTo(second.dateFrom.time)
        }

        if (first.dateTo.time != second.dateTo.time) {
            return second.dateTo.time.compareTo(first.dateTo.time)
        }

        return second.id.compareTo(first.id)
    }

    /**
     * Mirrors the start-date order: earlier end first, then later start, then higher id. In both
     * orders, only equal ids yield 0.
     */
    private fun compareByEndDate(first: Tournament, second: Tournament): Int {
        if (first.dateTo.time != second.dateTo.time) {
            return first.dateTo.time.compareTo(second.dateTo.time)
        }

        if (first.dateFrom.time != second.dateFrom.time) {
            return second.dateFrom.time.compareTo(first.dateFrom.time)
        }

        return second.id.compareTo(first.id)
    }
}
