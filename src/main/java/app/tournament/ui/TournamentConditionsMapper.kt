/*
 * Turns a Tournament into TournamentConditions display strings, formatting the start and end with
 * the medium-date, short-time format.
 */
package app.tournament.ui

import app.datetime.DateFormatter
import com.mimenex.trading.data.types.Tournament
import tournament.vo.TournamentConditions

class TournamentConditionsMapper(
    private val dateFormatter: DateFormatter
) {

    fun toConditions(tournament: Tournament): TournamentConditions {
        // usersCount feeds minParticipants and rebuysCount feeds maxBonuses, both as plain decimal
        // strings.
        return TournamentConditions(
            minParticipants = tournament.usersCount.toString(),
            maxBonuses = tournament.rebuysCount.toString(),
            dateStart = dateFormatter.formatMediumDateShortTime(tournament.dateFrom),
            dateEnd = dateFormatter.formatMediumDateShortTime(tournament.dateTo),
            description = tournament.content
        )
    }
}
