package app.tournament.leaderboard

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.Currency
import com.mimenex.trading.data.types.TournamentParticipant
import com.mimenex.trading.data.types.TournamentPrize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The tournament leaderboard rows - the header, participants by position (nickname or masked id, prize in
 * the account currency, own row in the accent colour) - and the short list of the top rows plus the own row.
 */
@RunWith(AppHostRunner::class)
class TournamentLeaderboardRowsTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    private fun participant(id: Long, position: Int, nick: String?, value: String?, prize: TournamentPrize?, me: Boolean = false) =
        TournamentParticipant(id, 7L, nick, "ID***$id", me, position, value, prize)

    @Test
    fun rowsAreSortedByPositionAndTheOwnRowIsKeptBelowTheTop() = runBlocking {
        // The account currency EUR, from the stored config (the same in every test: the app's graph is shared).
        root.configCache.save(Config(true, emptyList(), Config.Currencies("USD", "EUR", listOf(Currency(limits = emptyMap(), summs = emptyMap()),
            Currency("EUR", "€", emptyMap(), emptyMap()))), null, null, "GB", Config.BlockingSettings(false)))
        root.configRepository.refreshConfigState()
        ServerRule.runUntil(5_000) { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "EUR" }
        val graph = root.graph
        val context = root.context
        val money = graph.moneyFormatter

        val prize = TournamentPrize("money", mapOf("USD" to 9_000L, "EUR" to 5_000L))
        val rows = graph.leaderboardMapper.buildRows(listOf(
            participant(3, 3, "Cid", "300", null),
            participant(1, 1, "Ann", "1000", prize),
            participant(9, 9, null, null, TournamentPrize("money", mapOf("USD" to 1L)), me = true),
            participant(2, 2, "Bob", "500", prize),
            participant(4, 4, "Dan", "200", prize),
        ))

        assertEquals(listOf(context.getString(R.string.place), "1", "2", "3", "4", "9"), rows.map { it.place })
        assertEquals(listOf(context.getString(R.string.first_name), "Ann", "Bob", "Cid", "Dan", "ID***9"), rows.map { it.name })
        // The prize is the amount of the account currency (EUR), a missing prize or currency a formatted zero.
        assertEquals(money.formatAmount(5_000L), rows[1].prize)
        assertEquals(money.formatAmount(0L), rows[3].prize)
        assertEquals(money.formatAmount(0L), rows[5].prize)
        assertEquals(money.formatParsed("1000"), rows[1].balance)
        assertEquals("", rows[5].balance)
        assertEquals(context.getColor(R.color.textAccent), rows[5].textColor)
        assertEquals(context.getColor(R.color.textPrimary), rows[1].textColor)

        // The short list: the first four rows, then the own row from further down.
        val short = graph.tournamentLeaderboardViewModel.limitToTopWithUser(rows)
        assertEquals(listOf(-1L, 1L, 2L, 3L, 9L), short.map { it.id })
    }
}
