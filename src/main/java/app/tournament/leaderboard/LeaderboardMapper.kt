/*
 * Turns a tournament's participant list into display rows for a leaderboard adapter: a fixed
 * header row comes first, then one row per participant ordered by position. Colors and header
 * labels are read from the Context once at construction. Each participant's prize is looked up in
 * whatever currency the CurrencyManager reports when buildRows runs.
 */
package app.tournament.leaderboard

import android.content.Context
import contextutil.getColorCompat
import app.currency.CurrencyManager
import app.leaderboard.LeaderboardAdapterItem
import app.money.MoneyFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.TournamentParticipant
import com.mimenex.trading.data.types.TournamentPrize

class LeaderboardMapper(
    context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val currencyRepository: CurrencyManager
) {
    /**
     * Read once at construction, so each row reuses these values instead of asking the Context
     * again.
     */
    private val textPrimaryColor = context.getColorCompat(R.color.textPrimary)
    private val textAccentColor = context.getColorCompat(R.color.textAccent)
    // Column titles shown above the participant rows
    private val headerRow = LeaderboardAdapterItem(
        id = -1,
        place =  context.getString(R.string.place),
        name =  context.getString(R.string.first_name),
        balance = context.getString(R.string.balance),
        prize = context.getString(R.string.prize),
        textColor =  context.getColorCompat(R.color.textSecondary),
        isCurrentUser = false
    )

    fun buildRows(leaderboard: List<TournamentParticipant>): List<LeaderboardAdapterItem> {
        // The header always comes first, and an empty leaderboard yields only the header.
        // sortedWith is stable, so participants with equal positions keep their incoming order.
        return listOf(headerRow) + leaderboard.sortedWith(PositionComparator()).map(::mapParticipant)
    }

    private fun formatPrizeAmount(prize: TournamentPrize?): String {
        // If the prize is null, or its amounts have no key equal to getCurrencyIso(), 0L is
        // formatted, so the cell shows a formatted zero rather than staying blank.
        val prizeAmount = prize?.amounts?.get(currencyRepository.getCurrencyIso()) ?: 0L
        return moneyFormatter.formatAmount(prizeAmount)
    }

    private fun mapParticipant(participant: TournamentParticipant): LeaderboardAdapterItem =
        LeaderboardAdapterItem(
            id = participant.id,
            place = participant.position.toString(),
            name = participant.nickName ?: participant.maskedUserId,
            balance = formatValue(participant),
            prize = formatPrizeAmount(participant.prize),
            textColor = participantTextColor(participant),
            isCurrentUser = participant.isCurrentUser
        )

    private fun formatValue(participant: TournamentParticipant): String {
        // A null value becomes an empty string, whereas a missing prize still shows as a formatted
        // zero.
        return participant.value?.let(moneyFormatter::formatParsed).orEmpty()
    }

    private fun participantTextColor(participant: TournamentParticipant): Int {
        return if (participant.isCurrentUser) textAccentColor else textPrimaryColor
    }

    companion object {}

    /**
     * Sorts ascending by position via compareValues.
     */
    private class PositionComparator: Comparator<TournamentParticipant> {
        override fun compare(a: TournamentParticipant, b: TournamentParticipant): Int =
            compareValues(a.position, b.position)
    }

}
