/*
 * Converts a tournament's prizes into PrizeVo rows, merging places whose formatted amount in the
 * current currency is equal into one row labelled as a single place or a range. Colors are read
 * once at construction; a row is accented only when the tournament is finished and the user's
 * one-based position lies in its range.
 */
package app.tournament.ui

import android.content.Context
import app.contextutil.getColorCompat
import app.currency.CurrencyManager
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import tournament.vo.PrizeVo

class TournamentPrizesMapper(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val currencyRepository: CurrencyManager,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator
) {

    companion object {}

    private val accentColor = context.getColorCompat(R.color.textAccent)
    private val primaryColor = context.getColorCompat(R.color.textPrimary)

    /**
     * getValue throws NoSuchElementException when a prize has no amount for the current currency
     * ISO; grouping compares formatted strings, in order of first occurrence.
     */
    fun toPrizes(tournament: Tournament): List<PrizeVo> {
        // Group places with same prize amounts
        val placesChunks = tournament.prizes
            .withIndex()
            .groupBy { (_, prize) ->
                prize.amounts
                    .getValue(currencyRepository.getCurrencyIso())
                    .toLong()
                    .let(moneyFormatter::formatAmount)
            }
            .map { (amount, placesPairs) ->
                val places = placesPairs
                    .map { (pos) -> pos }
                    .run { Pair(min(), max()) }
                // Each group keeps its lowest and highest zero-based index, e.g. equal prizes at
                // 0, 1, 2 become (0, 2); non-adjacent equal places are also merged into one span.
                Pair(amount, places)
            }

        return placesChunks.map { (prize, places) ->
            val label = formatPlaces(places)
            val textColor = placeColor(tournament, places)
            return@map PrizeVo(
                placeNumber = label,
                amountText = prize,
                amountColor = textColor
            )
        }
    }

    /**
     * For example, (3, 3) passes 4 to the n_place string, while (3, 5) becomes "4-6".
     */
    private fun formatPlaces(places: Pair<Int, Int>): String {
        // Positions are zero-based, so shift them up by one
        return if (places.first == places.second) {
            context.getString(R.string.n_place)
                .format(places.first + 1)
        } else {
            "%s-%s".format(places.first + 1, places.second + 1)
        }
    }

    private fun placeColor(
        tournament: Tournament,
        places: Pair<Int, Int>
    ): Int {
        // userPosition is compared one-based, so (0, 2) matches positions 1 to 3.
        val isMyPrize = tournamentTimelineStatusHelper.isFinished(tournament) &&
            tournament.userPosition in IntRange(places.first + 1, places.second + 1)

        return if (isMyPrize) accentColor else primaryColor
    }
}
