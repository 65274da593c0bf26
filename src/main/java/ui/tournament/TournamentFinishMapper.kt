/*
 * Builds the tournament-finish view object: a header stating the user's position, plus the prize
 * and participant counts as strings. The header uses the results template when a prize can be
 * found for that position and the over template otherwise. In both cases the inserted values are
 * handed to colorSpans with the accent color.
 */
package ui.tournament

import android.content.Context
import com.mimenex.trading.R
import contextutil.getColorCompat
import app.core2.colorSpans
import app.currency.CurrencyManager
import app.money.MoneyFormatter

class TournamentFinishMapper(
  private val context: Context,
  private val moneyFormatter: MoneyFormatter,
  private val currencyRepository: CurrencyManager
) {
  /**
   * Resolved once from the context when the mapper is created, not on each mapping.
   */
  private val textAccentColor = context.getColorCompat(R.color.textAccent)

  fun toFinishVo(tournament: com.mimenex.trading.data.types.Tournament) = TournamentFinishVO(
    headerText = buildResultText(tournament),
    prizesCount = tournament.prizes.size.toString(),
    participantsCount = tournament.usersCount.toString()
  )

  private fun buildResultText(tournament: com.mimenex.trading.data.types.Tournament): CharSequence {
    val position = tournament.userPosition
    val prize = formatUserPrize(tournament)
    val positionText = position.toString()
    return if (prize != null) {
      colorSpans(
        source = context.getString(R.string.tournament_results, positionText, prize),
        color = textAccentColor,
        paramStrings = listOf(positionText, prize)
      )
    } else {
      colorSpans(
        source = context.getString(R.string.tournament_over, positionText),
        color = textAccentColor,
        paramStrings = listOf(positionText)
      )
    }
  }

  private fun formatUserPrize(tournament: com.mimenex.trading.data.types.Tournament): String? {
    val position = tournament.userPosition ?: return null
    // Positions are 1-based: with three prizes, position 3 reads index 2, while position 4 or 0
    // yields no prize.
    if (tournament.prizes.size < position || position <= 0) return null
    // Throws if the prize has no amount in the current currency
    val prize = tournament.prizes[position - 1].amounts.getValue(currencyRepository.getCurrencyIso())
    return moneyFormatter.format(prize.toLong())
  }
}
