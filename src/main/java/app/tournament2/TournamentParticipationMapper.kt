/*
 * Turns a tournament into the texts and button state of a participation card, in one of two forms.
 * The countdown form has a disabled button labelled with the remaining time. The open form has an
 * enabled start button. The localized strings are read once, when the mapper is built. Both forms
 * share the prize line, which uses the first prize's amount in the current currency.
 */
package app.tournament2

import android.content.Context
import app.currency.CurrencyManager
import app.datetime.CountdownFormatter
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament

class TournamentParticipationMapper(
    context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val timerFormatter: CountdownFormatter,
    private val currencyRepository: CurrencyManager,
) {

    private val startSoonText = context.getString(R.string.tournament_will_start_soon)
    private val openText = context.getString(R.string.tournament_is_open)
    private val startTradingFormat = context.getString(R.string.start_trading_tournament)
    private val startsInFormat = context.getString(R.string.to_start_t)
    private val startButtonText = context.getString(R.string.start)

    /**
     * The remaining time goes through the countdown formatter, then into the starts-in format
     * string.
     */
    fun buildCountdownParticipation(
        tournament: Tournament,
        tournamentTimerValue: Long,
    ): TournamentParticipationVO = TournamentParticipationVO(
        headerText = startSoonText,
        descriptionText = formatPrizeText(tournament),
        actionButtonText = String.format(startsInFormat, timerFormatter.formatRemainingTime(tournamentTimerValue)),
        isActionButtonEnabled = false,
    )

    fun buildOpenParticipation(tournament: Tournament): TournamentParticipationVO = TournamentParticipationVO(
        headerText = openText,
        descriptionText = formatPrizeText(tournament),
        actionButtonText = startButtonText,
        isActionButtonEnabled = true,
    )

    private fun formatPrizeText(tournament: Tournament): String {
        // first() throws on an empty prize list, and getValue throws when amounts has no entry for
        // the current currency ISO.
        val prizeAmount = tournament.prizes
            .first()
            .amounts
            .getValue(currencyRepository.getCurrencyIso())
            .toLong()
        return String.format(startTradingFormat, moneyFormatter.format(prizeAmount))
    }
}
