/*
 * Builds the status line for a tournament: the text, tint and icon that match whether it is
 * upcoming, live or finished. The colors and the closed text are read from resources once, when
 * the mapper is built, and reused on every call. Upcoming and live statuses carry a countdown,
 * made from the time calculator's remaining milliseconds and formatted by the countdown formatter.
 */
package app.tournament.ui

import android.content.Context
import app.contextutil.getColorCompat
import app.datetime.CountdownFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import tournament.vo.TournamentStatusVO

class TournamentTimerStateMapper(
    private val context: Context,
    private val timerFormatter: CountdownFormatter,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
) {
    /**
     * Resolved eagerly in the initializer, so the context must be able to read resources when the
     * mapper is created, and later resource changes are not picked up.
     */
    private val secondaryActiveColor: Int = context.getColorCompat(R.color.iconSecondaryActive)
    private val primaryActiveColor: Int = context.getColorCompat(R.color.iconPrimaryActive)
    private val primaryAccentColor: Int = context.getColorCompat(R.color.iconPrimaryAccent)
    private val positiveColor: Int = context.getColorCompat(R.color.iconPositive)
    private val closedText: String = context.getString(R.string.tournament_closed)

    fun mapStatus(
        tournament: Tournament,
        isLightFutureStatus: Boolean,
    ): TournamentStatusVO {
        // The phases are tested in the order upcoming, live, finished; a tournament that matches
        // none of them makes mapping fail, with the tournament in the message.
        return when {
            tournamentTimelineStatusHelper.isUpcoming(tournament) -> {
                TournamentStatusVO(
                    text = formatStartsInText(tournament),
                    color = when {
                        // A light future status picks the primary tint; otherwise upcoming
                        // tournaments use the secondary tint.
                        !isLightFutureStatus -> secondaryActiveColor
                        else -> primaryActiveColor
                    },
                    iconResId = R.drawable.ic_clock,
                )
            }

            tournamentTimelineStatusHelper.isLive(tournament) -> {
                TournamentStatusVO(
                    text = formatEndsInText(tournament),
                    color = primaryAccentColor,
                    iconResId = R.drawable.ic_cup,
                )
            }

            tournamentTimelineStatusHelper.isFinished(tournament) -> {
                TournamentStatusVO(
                    text = closedText,
                    color = positiveColor,
                    iconResId = R.drawable.ic_flag,
                )
            }

            else -> error("Undefined timeline tournament status: $tournament")
        }
    }

    private fun formatStartsInText(tournament: Tournament): String {
        return context.getString(
            R.string.to_start_t,
            formatTimeLeft(tournament),
        )
    }

    private fun formatEndsInText(tournament: Tournament): String {
        return context.getString(
            R.string.to_end_t,
            formatTimeLeft(tournament),
        )
    }

    private fun formatTimeLeft(tournament: Tournament): String {
        // The start and end texts both use this one value; only the string resource around it
        // tells whether it counts down to the start or to the end.
        val remainingMs = tournamentTimelineStatusHelper.getRemainingMs(tournament)
        return timerFormatter.formatCountdown(remainingMs)
    }
}
